// Stand-in for the VPN SDK's transport save (not the real SDK).
package sdk;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Saves the transport list in the config store under "transports". */
public class SaveTransportsTask implements Callable<Void> {
    public final ConfigStore store;
    public final List<TransportConfig> transports;

    public SaveTransportsTask(ConfigStore store, List<TransportConfig> transports) {
        this.store = store;
        this.transports = transports;
    }

    @Override
    public Void call() {
        store.values.put("transports", new ArrayList<>(transports));
        return null;
    }
}
