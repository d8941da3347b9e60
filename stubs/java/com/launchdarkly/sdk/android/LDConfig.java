// Stand-in for the LaunchDarkly Android SDK's LDConfig (com.launchdarkly.sdk.android), written for this project
// from the app's call in FeatureFlags: new LDConfig.Builder().mobileKey(key).build().
package com.launchdarkly.sdk.android;

public final class LDConfig {
    /** Where the stand-in client asks for flags; BackendRoute sends it to the replacement backend. */
    public static final String DEFAULT_BASE_URL = "https://clientsdk.launchdarkly.example/";

    private final String mobileKey;
    private final String baseUrl;

    private LDConfig(String mobileKey, String baseUrl) {
        this.mobileKey = mobileKey;
        this.baseUrl = baseUrl;
    }

    public String getMobileKey() {
        return mobileKey;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public static final class Builder {
        private String mobileKey;
        private String baseUrl = DEFAULT_BASE_URL;

        public Builder mobileKey(String mobileKey) {
            this.mobileKey = mobileKey;
            return this;
        }

        public LDConfig build() {
            return new LDConfig(mobileKey, baseUrl);
        }
    }
}
