// Stand-in for the LaunchDarkly SDK's LDContext (com.launchdarkly.sdk), written for this project from the app's
// calls (LoginResultStep: a keyed context with client_id / entity_type attributes, validity check).
package com.launchdarkly.sdk;

import com.google.gson.JsonObject;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class LDContext {
    private final String key;
    private final Map<String, LDValue> attributes;
    private final String error;

    LDContext(String key, Map<String, LDValue> attributes) {
        this.key = key;
        this.attributes = Collections.unmodifiableMap(new LinkedHashMap<>(attributes));
        this.error = key == null || key.isEmpty() ? "context key must not be empty" : null;
    }

    public static ContextBuilder builder(String key) {
        return new ContextBuilder(key);
    }

    public static LDContext create(String key) {
        return new ContextBuilder(key).build();
    }

    public String getKey() {
        return key;
    }

    public boolean isValid() {
        return error == null;
    }

    public String getError() {
        return error;
    }

    public LDValue getValue(String attribute) {
        if ("key".equals(attribute)) {
            return LDValue.of(key);
        }
        LDValue v = attributes.get(attribute);
        return v == null ? LDValue.ofNull() : v;
    }

    /** The context as JSON (kind, key, attributes): what the stand-in client sends to the flag endpoint. */
    public JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.addProperty("kind", "user");
        o.addProperty("key", key);
        attributes.forEach((k, v) -> o.add(k, v.toJsonElement()));
        return o;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof LDContext)) {
            return false;
        }
        LDContext c = (LDContext) other;
        return java.util.Objects.equals(key, c.key) && attributes.equals(c.attributes);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(key, attributes);
    }

    @Override
    public String toString() {
        return toJson().toString();
    }
}
