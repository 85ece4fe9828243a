// Stand-in for the embedded HTTP server wrapper (not the real library). The app never starts a
// server, so only stopping one is here.
package server;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.logging.Level;
import java.util.logging.Logger;

/** The embedded server's one-time set-up state and its running server, if any. */
public class NanoHttpd {
    public static boolean initialized;
    public static final Logger logger = Logger.getLogger(NanoHttpd.class.getName());
    public static String licenseText;

    /** The running server's socket; null while none runs. */
    public static ServerSocket serverSocket;

    /** Closes the running server, if any. */
    public static void stopServer() {
        if (serverSocket == null) {
            return;
        }
        try {
            serverSocket.close();
        } catch (IOException e) {
            logger.log(Level.WARNING, "Could not stop the server", e);
        }
        serverSocket = null;
    }
}
