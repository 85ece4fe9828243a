// Stand-in for the VPN SDK's Hydra transport factory (not the real SDK). Only its class is named.
package com.anchorfree.vpnsdk.transporthydra;

/** Transport factory of the "hydra" transport; the app names it in a TransportConfig only. */
public class HydraTransportFactory {
}
