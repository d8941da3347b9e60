// Stand-in for the LaunchDarkly SDK's LDValue (com.launchdarkly.sdk), written for this project from the app's
// calls: a JSON-like attribute/flag value. Only the members the app uses, plus what the stand-in client needs.
package com.launchdarkly.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonPrimitive;

public final class LDValue {
    private final JsonElement json;

    private LDValue(JsonElement json) {
        this.json = json == null ? JsonNull.INSTANCE : json;
    }

    public static LDValue of(String value) {
        return new LDValue(value == null ? JsonNull.INSTANCE : new JsonPrimitive(value));
    }

    public static LDValue of(boolean value) {
        return new LDValue(new JsonPrimitive(value));
    }

    public static LDValue of(int value) {
        return new LDValue(new JsonPrimitive(value));
    }

    public static LDValue of(long value) {
        return new LDValue(new JsonPrimitive(value));
    }

    public static LDValue of(double value) {
        return new LDValue(new JsonPrimitive(value));
    }

    public static LDValue ofNull() {
        return new LDValue(JsonNull.INSTANCE);
    }

    /** Wraps a parsed JSON value (used by the stand-in client for flag values it fetched). */
    public static LDValue fromJson(JsonElement json) {
        return new LDValue(json == null ? null : json.deepCopy());
    }

    public boolean isNull() {
        return json.isJsonNull();
    }

    public boolean booleanValue() {
        return json.isJsonPrimitive() && json.getAsJsonPrimitive().isBoolean() && json.getAsBoolean();
    }

    public String stringValue() {
        return json.isJsonPrimitive() ? json.getAsString() : null;
    }

    public JsonElement toJsonElement() {
        return json.deepCopy();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LDValue && ((LDValue) other).json.equals(json);
    }

    @Override
    public int hashCode() {
        return json.hashCode();
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
