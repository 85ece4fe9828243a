// Stand-in for the VPN SDK's partner client info (not the real SDK): the backend urls and carrier id.
package com.anchorfree.partner.api;

import java.util.ArrayList;
import java.util.List;

/** Which backend the VPN SDK talks to: its urls and the carrier id. */
public class ClientInfo {
    public final List<String> urls;
    public final String carrierId;

    ClientInfo(Builder builder) {
        urls = new ArrayList<>(builder.urls);
        carrierId = builder.carrierId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public final List<String> urls = new ArrayList<>();
        public String carrierId;

        public Builder addUrl(String url) {
            urls.add(url);
            return this;
        }

        public Builder carrierId(String carrierId) {
            this.carrierId = carrierId;
            return this;
        }

        public ClientInfo build() {
            return new ClientInfo(this);
        }
    }
}
