// Stand-in for the VPN SDK's notification config save (not the real SDK).
package sdk;

import com.anchorfree.sdk.NotificationConfig;

import java.util.concurrent.Callable;

/** Saves the notification config in the config store under "notification_config". */
public class SaveNotificationConfigTask implements Callable<Void> {
    public final ConfigStore store;
    public final NotificationConfig config;

    public SaveNotificationConfigTask(ConfigStore store, NotificationConfig config) {
        this.store = store;
        this.config = config;
    }

    @Override
    public Void call() {
        store.values.put("notification_config", config);
        return null;
    }
}
