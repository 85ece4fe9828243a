// Stand-in for the VPN SDK's config store (not the real SDK): keeps what it is given in memory.
package sdk;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The SDK's saved settings, by key: "transports", "client_info:NAME", "config:NAME",
 * "notification_config" and "mode". Save tasks handed its one-thread executor run in order; the
 * map may be read from any thread.
 */
public class ConfigStore {
    public final Executor executor = Executors.newSingleThreadExecutor();
    public final Map<String, Object> values = new ConcurrentHashMap<>();
}
