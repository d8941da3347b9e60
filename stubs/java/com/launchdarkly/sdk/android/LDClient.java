// Stand-in for the LaunchDarkly Android SDK's LDClient (com.launchdarkly.sdk.android), written for this project
// from the app's calls (FeatureFlags: init + boolVariation; LoginResultStep: identify). It fetches the flag values
// for the current context from the replacement backend (GET msdk/evalx/contexts/{base64url context}, served by
// stubs/backend) through BackendRoute; with no backend named it makes no call and every flag is its default.
package com.launchdarkly.sdk.android;

import android.app.Application;
import com.branelor.ruralvista.stubs.BackendRoute;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.launchdarkly.sdk.LDContext;
import com.launchdarkly.sdk.LDUser;
import com.launchdarkly.sdk.LDValue;
import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class LDClient implements Closeable {
    private static volatile LDClient instance;

    private final LDConfig config;
    private final OkHttpClient http;
    private final Map<String, LDValue> flags = new ConcurrentHashMap<>();
    private volatile LDContext context;
    private volatile boolean closed;

    private LDClient(LDConfig config, LDContext context) {
        this.config = config;
        this.context = context;
        this.http = BackendRoute.install(new OkHttpClient.Builder()).build();
    }

    /** Starts the client for a user; waits up to startWaitSeconds for the first flag values (0 = don't wait). */
    public static LDClient init(Application application, LDConfig config, LDUser user, int startWaitSeconds) {
        return init(application, config, user.toContext(), startWaitSeconds);
    }

    public static LDClient init(Application application, LDConfig config, LDContext context, int startWaitSeconds) {
        LDClient client = new LDClient(config, context);
        instance = client;
        Future<Void> first = client.refresh();
        if (startWaitSeconds > 0) {
            try {
                first.get(startWaitSeconds, TimeUnit.SECONDS);
            } catch (Exception ignored) {
                // flags stay at their defaults until the fetch completes
            }
        }
        return client;
    }

    public static LDClient get() throws LaunchDarklyException {
        LDClient c = instance;
        if (c == null) {
            throw new LaunchDarklyException("LDClient.get() was called before init()");
        }
        return c;
    }

    public boolean boolVariation(String flagKey, boolean defaultValue) {
        LDValue v = flags.get(flagKey);
        if (v == null || v.isNull()) {
            return defaultValue;
        }
        // A flag holding a value that is not a boolean gives false in this stub, not defaultValue,
        // which the LaunchDarkly SDK returns for a value of the wrong type.
        return v.booleanValue();
    }

    public String stringVariation(String flagKey, String defaultValue) {
        LDValue v = flags.get(flagKey);
        // Any JSON primitive comes back as its string form in this stub, so a number 3 gives "3",
        // and an object or array gives null; the LaunchDarkly SDK returns defaultValue for any
        // value that is not a string.
        return v == null || v.isNull() ? defaultValue : v.stringValue();
    }

    /** Switches to another context and fetches its flag values; the future completes when they are in. */
    public Future<Void> identify(LDContext newContext) {
        if (newContext == null || !newContext.isValid()) {
            CompletableFuture<Void> failed = new CompletableFuture<>();
            failed.completeExceptionally(new LaunchDarklyException("Invalid context: "
                    + (newContext == null ? "null" : newContext.getError())));
            return failed;
        }
        this.context = newContext;
        return refresh();
    }

    public boolean isInitialized() {
        // In this stub this is true only once a fetch has stored at least one flag, so an empty
        // flag set from the backend leaves it false.
        return !flags.isEmpty();
    }

    @Override
    public void close() throws IOException {
        closed = true;
        if (instance == this) {
            instance = null;
        }
    }

    private Future<Void> refresh() {
        CompletableFuture<Void> done = new CompletableFuture<>();
        LDContext forContext = context;
        if (closed || BackendRoute.backend() == null || config.getMobileKey() == null) {
            done.complete(null);
            return done;
        }
        Thread t = new Thread(() -> {
            try {
                fetch(forContext);
                done.complete(null);
            } catch (Exception e) {
                done.completeExceptionally(e);
            }
        }, "ld-stand-in-fetch");
        t.setDaemon(true);
        t.start();
        return done;
    }

    private void fetch(LDContext forContext) throws IOException {
        String encoded = Base64.getUrlEncoder().withoutPadding()
                .encodeToString(forContext.toJson().toString().getBytes(StandardCharsets.UTF_8));
        Request request = new Request.Builder()
                .url(config.getBaseUrl() + "msdk/evalx/contexts/" + encoded)
                .header("Authorization", "api_key " + config.getMobileKey())
                .build();
        try (Response response = http.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("flag request failed: HTTP " + response.code());
            }
            JsonObject body = JsonParser.parseString(response.body().string()).getAsJsonObject();
            if (forContext != context) {
                return; // a newer identify() superseded this fetch
            }
            flags.clear();
            for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                JsonElement value = e.getValue().isJsonObject() ? e.getValue().getAsJsonObject().get("value") : e.getValue();
                flags.put(e.getKey(), LDValue.fromJson(value));
            }
        }
    }
}
