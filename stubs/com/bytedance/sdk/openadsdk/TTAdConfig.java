package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for ByteDance's ad SDK config (not rebuilt; no ad is ever shown): holds what the app
 * sets.
 */
public class TTAdConfig {
    private String appId;
    private String appName;
    private String data;

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getData() {
        return data;
    }

    public static class Builder {
        private final TTAdConfig mConfig = new TTAdConfig();

        public Builder appId(String appId) {
            mConfig.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            mConfig.appName = appName;
            return this;
        }

        /** Personalisation settings as JSON. */
        public Builder data(String data) {
            mConfig.data = data;
            return this;
        }

        public TTAdConfig build() {
            return mConfig;
        }
    }
}
