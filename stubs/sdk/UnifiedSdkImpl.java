// Stand-in for the VPN SDK's instance (not the real SDK): keeps the client info and config it is made with.
package sdk;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.UnifiedSDKConfig;

/** An SDK instance for one backend. */
public class UnifiedSdkImpl extends UnifiedSdk {
    public final ClientInfo clientInfo;
    public final UnifiedSDKConfig config;

    public UnifiedSdkImpl(ClientInfo clientInfo, UnifiedSDKConfig config) {
        this.clientInfo = clientInfo;
        this.config = config;
    }
}
