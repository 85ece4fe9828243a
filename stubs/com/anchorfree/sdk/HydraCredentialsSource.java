// Stand-in for the VPN SDK's Hydra credentials source (not the real SDK). Only its class is named.
package com.anchorfree.sdk;

/** Credentials source of the "hydra" transport; the app names it in a TransportConfig only. */
public class HydraCredentialsSource {
}
