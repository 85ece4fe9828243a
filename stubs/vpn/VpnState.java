// Stand-in for the VPN SDK's connection state (not the real SDK).
package vpn;

/** Where the VPN connection stands. */
public enum VpnState {
    IDLE,
    CONNECTED
}
