// Stand-in for the VPN SDK's OpenVPN (Caketube) transport factory (not the real SDK). Only its class is named.
package com.northghost.caketube;

/** Transport factory of the OpenVPN transports; the app names it in a TransportConfig only. */
public class CaketubeTransportFactory {
}
