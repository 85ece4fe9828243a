// Stand-in for the VPN SDK's transport config (not the real SDK).
package sdk;

import spec.ClassSpec;

/** One VPN transport: its name and the classes that make it and its credentials. */
public class TransportConfig {
    public final String name;
    public final ClassSpec<?> transportFactory;
    public final ClassSpec<?> credentialsSource;

    public TransportConfig(String name, ClassSpec<?> transportFactory, ClassSpec<?> credentialsSource) {
        this.name = name;
        this.transportFactory = transportFactory;
        this.credentialsSource = credentialsSource;
    }
}
