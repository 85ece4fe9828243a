package crypto;

/*
 * The real key that hides the video-call address (VideoCallConnectingActivity.encryptedHex) is not
 * part of the code base. aesKey is a 16-byte placeholder that decodes nothing: with it, decryptHex
 * returns no usable address and the connect step ends on its error path (ConnectErrorListener).
 */

/**
 * Keys used by the app's string decryption.
 */
public class Keys {
    /**
     * AES-128 key for VideoCallConnectingActivity.decryptHex. Not final, so a test can set its own
     * key together with its own encrypted address.
     */
    public static byte[] aesKey = new byte[16];
}
