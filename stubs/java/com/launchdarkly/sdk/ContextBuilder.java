// Stand-in for the LaunchDarkly SDK's ContextBuilder (com.launchdarkly.sdk), written for this project from the
// app's calls: LDContext.builder(key).set(name, value).build().
package com.launchdarkly.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Key or anonymous become plain attributes here; LaunchDarkly's builder sets built-in context
 * fields for them.
 */
public final class ContextBuilder {
    private final String key;
    private final Map<String, LDValue> attributes = new LinkedHashMap<>();

    ContextBuilder(String key) {
        this.key = key;
    }

    public ContextBuilder set(String name, LDValue value) {
        if (value == null || value.isNull()) {
            attributes.remove(name);
        } else {
            attributes.put(name, value);
        }
        return this;
    }

    public ContextBuilder set(String name, String value) {
        return set(name, LDValue.of(value));
    }

    public ContextBuilder set(String name, boolean value) {
        return set(name, LDValue.of(value));
    }

    public LDContext build() {
        return new LDContext(key, attributes);
    }
}
