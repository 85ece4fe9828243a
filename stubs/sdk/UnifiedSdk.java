// Stand-in for the VPN SDK's entry point (not the real SDK): the created instances by name.
package sdk;

import java.util.HashMap;
import java.util.Map;

/** A configured SDK instance. Callers lock {@link #instances} while they look up or add one. */
public abstract class UnifiedSdk {
    public static final Map<String, UnifiedSdk> instances = new HashMap<>();
}
