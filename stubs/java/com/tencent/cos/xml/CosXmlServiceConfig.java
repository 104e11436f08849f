// A small replacement for Tencent COS's CosXmlServiceConfig (com.tencent.cos.xml), written for this build: says where uploads go.
package com.tencent.cos.xml;

public class CosXmlServiceConfig {
    private final boolean https;
    private final String host;

    private CosXmlServiceConfig(Builder builder) {
        https = builder.https;
        host = builder.host;
    }

    /**
     * The base URL uploads go to: the host as given when it holds a scheme ("http://127.0.0.1:8080"), else
     * http(s)://host; null when no host was set (there is no cloud storage to fall back on here).
     */
    public String getBaseUrl() {
        if (host == null || host.isEmpty()) {
            return null;
        }
        String base = host.contains("://") ? host : (https ? "https://" : "http://") + host;
        return base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
    }

    public static class Builder {
        private boolean https = true;
        private String host;

        /** The region only names the cloud host, which is never used here. */
        public Builder setRegion(String region) {
            return this;
        }

        public Builder isHttps(boolean https) {
            this.https = https;
            return this;
        }

        /** A host ("127.0.0.1:8080") or a base URL ("http://127.0.0.1:8080"). */
        public Builder setHost(String host) {
            this.host = host;
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
