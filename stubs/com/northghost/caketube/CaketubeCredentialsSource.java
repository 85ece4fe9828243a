// Stand-in for the VPN SDK's OpenVPN (Caketube) credentials source (not the real SDK). Only its class is named.
package com.northghost.caketube;

/** Credentials source of the OpenVPN transports; the app names it in a TransportConfig only. */
public class CaketubeCredentialsSource {
}
