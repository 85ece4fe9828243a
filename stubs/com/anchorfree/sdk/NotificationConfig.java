// Stand-in for the VPN SDK's notification config (not the real SDK): the VPN notification's title.
package com.anchorfree.sdk;

/** What the VPN's status notification shows. */
public class NotificationConfig {
    public final String title;

    NotificationConfig(Builder builder) {
        title = builder.title;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public String title;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public NotificationConfig build() {
            return new NotificationConfig(this);
        }
    }
}
