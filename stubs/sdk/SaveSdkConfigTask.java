// Stand-in for the VPN SDK's config save (not the real SDK).
package sdk;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.UnifiedSDKConfig;

import java.util.concurrent.Callable;

/** Saves an SDK instance's client info and config under "client_info:NAME" and "config:NAME". */
public class SaveSdkConfigTask implements Callable<Void> {
    public final ConfigStore store;
    public final String name;
    public final ClientInfo clientInfo;
    public final UnifiedSDKConfig config;

    public SaveSdkConfigTask(ConfigStore store, String name, ClientInfo clientInfo, UnifiedSDKConfig config) {
        this.store = store;
        this.name = name;
        this.clientInfo = clientInfo;
        this.config = config;
    }

    @Override
    public Void call() {
        store.values.put("client_info:" + name, clientInfo);
        store.values.put("config:" + name, config);
        return null;
    }
}
