// Stand-in for the LaunchDarkly SDK's LDUser (com.launchdarkly.sdk), written for this project from the app's
// call in FeatureFlags: new LDUser.Builder(key).build().
package com.launchdarkly.sdk;

public final class LDUser {
    private final String key;

    private LDUser(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    /** The same user as a context (the stand-in client evaluates flags per context). */
    public LDContext toContext() {
        return LDContext.builder(key == null || key.isEmpty() ? "anonymous" : key).set("anonymous", key == null || key.isEmpty()).build();
    }

    public static final class Builder {
        private final String key;

        public Builder(String key) {
            this.key = key;
        }

        public LDUser build() {
            return new LDUser(key);
        }
    }
}
