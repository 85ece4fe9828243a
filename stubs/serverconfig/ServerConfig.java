// Stand-in for the embedded HTTP server's settings (not the real library).
package serverconfig;

/** Whether the embedded server may run. */
public class ServerConfig {
    public static boolean enabled;
}
