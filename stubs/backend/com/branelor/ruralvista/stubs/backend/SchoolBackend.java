// Replacement school backend (stubs/backend): one small HTTP server on 127.0.0.1 that serves the endpoints the
// app's Retrofit interfaces declare (auth, public media side, forms, rooms, chat, files, attachments, badges
// GraphQL, feature flags) and the chat / badges websockets, from an in-memory store seeded from
// stubs/backend/seed.json. Not app code; see
// stubs/README.md. Start: SchoolBackend.start(0) in a test, or its main (prints the base URL).
package com.branelor.ruralvista.stubs.backend;

import com.branelor.ruralvista.stubs.backend.Http.Fail;
import com.branelor.ruralvista.stubs.backend.Http.Req;
import com.branelor.ruralvista.stubs.backend.Http.Res;
import com.branelor.ruralvista.stubs.backend.Http.Route;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class SchoolBackend implements AutoCloseable {
    private final Wire server;
    final Store store;
    final List<Route> routes = new ArrayList<>();
    final Sockets sockets;
    final RoomsRoutes rooms;
    private final boolean log;

    private SchoolBackend(Store store, boolean log) {
        this.store = store;
        this.log = log;
        this.sockets = new Sockets(this);
        authRoutes();
        mediaRoutes();
        formsRoutes();
        this.rooms = new RoomsRoutes(this);
        rooms.register();
        this.server = new Wire(this);
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port) with the default seed file. */
    public static SchoolBackend start(int port) throws IOException {
        return start(port, Store.defaultSeed());
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port) seeded from the given file. */
    public static SchoolBackend start(int port, Path seed) throws IOException {
        SchoolBackend backend = new SchoolBackend(Store.load(seed), Boolean.getBoolean("ruralvista.backend.log"));
        backend.server.start(port);
        return backend;
    }

    /** The base URL, e.g. http://127.0.0.1:41234/ (what BackendRoute / -Druralvista.backend takes). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.port() + "/";
    }

    public int port() {
        return server.port();
    }

    public void stop() {
        server.stop();
    }

    @Override
    public void close() {
        stop();
    }

    /** Starts the server (args: [port] [seed file]), prints its base URL and serves until killed. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        SchoolBackend backend = args.length > 1 ? start(port, Path.of(args[1])) : start(port);
        System.out.println(backend.baseUrl());
        System.out.flush();
        Thread.currentThread().join();
    }

    // ---- dispatch -----------------------------------------------------------------------------

    void route(String method, String path, Http.Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    /** Answers one HTTP request (never throws: failures become JSON error responses). */
    Res dispatch(Req req) {
        Res res;
        try {
            res = handle(req);
        } catch (Fail f) {
            res = Res.json(f.status, Http.error(f.getMessage()));
        } catch (Exception e) {
            res = Res.json(500, Http.error(e.toString()));
        }
        String[] order = answerOrder;
        if (order != null && req.rawPath.endsWith(order[1])) {
            answered.countDown();
        } else if (order != null && req.rawPath.endsWith(order[0])) {
            try {
                if (answered.await(10, java.util.concurrent.TimeUnit.SECONDS)) {
                    Thread.sleep(500);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        log(req.method + " " + req.rawPath + " -> " + res.status);
        return res;
    }

    private volatile String[] answerOrder;
    private volatile java.util.concurrent.CountDownLatch answered;

    /**
     * For a test that needs two answers in one order: from now on, the answers to requests whose path ends with
     * {@code path} wait until a request whose path ends with {@code after} has been answered (at most 10 s), and half a
     * second more, so that the app reads that answer first.
     */
    public void answerAfter(String path, String after) {
        answered = new java.util.concurrent.CountDownLatch(1);
        answerOrder = new String[] {path, after};
    }

    void log(String line) {
        if (log) {
            System.err.println("[school-backend] " + line);
        }
    }

    private Res handle(Req req) throws Exception {
        List<String> segments = req.segments;
        Route found = match(req, segments);
        // The media API base is https://schoolapp.example/api/: its paths also come with an "api" prefix.
        if (found == null && !segments.isEmpty() && segments.get(0).equals("api")) {
            found = match(req, segments.subList(1, segments.size()));
        }
        if (found == null) {
            boolean pathKnown = false;
            for (Route r : routes) {
                if (r.pattern.size() == segments.size()) {
                    pathKnown |= sameShape(r, segments);
                }
            }
            throw new Fail(pathKnown ? 405 : 404, "no route for " + req.method + " " + req.rawPath);
        }
        synchronized (store) {
            return found.handler.handle(req);
        }
    }

    private Route match(Req req, List<String> segments) {
        for (Route r : routes) {
            if (r.matches(req, segments)) {
                return r;
            }
        }
        return null;
    }

    private static boolean sameShape(Route r, List<String> segments) {
        for (int i = 0; i < segments.size(); i++) {
            String p = r.pattern.get(i);
            if (!p.contains("{") && !p.equals(segments.get(i))) {
                return false;
            }
        }
        return true;
    }

    // ---- auth helpers -------------------------------------------------------------------------

    /** The signed-in user of a request (bearer token in Authorization, or a token query parameter), else 401. */
    Store.User requireUser(Req req) {
        String header = req.header("Authorization");
        Store.Session s = store.session(header);
        if (s == null) {
            s = store.session(req.q("token"));
        }
        if (s == null) {
            throw new Fail(401, header == null ? "missing bearer token" : "invalid or expired token");
        }
        Store.User u = store.user(s.userId);
        if (u == null) {
            throw new Fail(401, "unknown user");
        }
        req.user = u;
        return u;
    }

    /** Like requireUser, and the path's user id must be the token's user. */
    Store.User requireSelf(Req req, String userIdParam) {
        Store.User u = requireUser(req);
        String given = req.p(userIdParam);
        // the app names the user by id, by numeric id, or by its own access token (time zone, device token calls)
        Store.Session named = store.session(given);
        boolean byToken = named != null && u.id().equals(named.userId);
        if (!u.id().equals(given) && !given.equals(Store.s(u.o, "numericId")) && !byToken) {
            throw new Fail(403, "token user " + u.id() + " may not act for user " + given);
        }
        return u;
    }

    int clientId() {
        return store.data.getAsJsonObject("client").get("id").getAsInt();
    }

    void requireClient(String given) {
        String urn = Store.s(store.data.getAsJsonObject("client"), "urn");
        if (!String.valueOf(clientId()).equals(given) && !given.equals(urn)) {
            throw new Fail(404, "client " + given + " not found");
        }
    }

    // ---- auth host (AuthApi, SubscriptionsApi, EmailVerificationApi) ---------------------------

    private void authRoutes() {
        route("POST", "oauth/token", this::token);
        // phone sign-in: {login: phone} sends a one-time code by "SMS" (see GET _stub/outbox); the code comes back
        // as {login, otp_attempt} or as an authorization_code grant ({grant_type, auth_code|code, code_verifier})
        route("POST", "auth/passwordless_session", req -> {
            JsonObject body = bodyOrForm(req);
            checkOauthClient(body);
            String phone = Store.s(body, "login");
            String code = firstOf(body, "otp_attempt", "auth_code", "code", "authCode");
            if (code == null || code.isEmpty()) {
                Store.User u = store.userByLogin(phone);
                if (phone == null || u == null || !phone.equals(u.str("phone"))) {
                    throw new Fail(404, "no account with that phone number");
                }
                store.sendCode("sms", phone, "login");
                // the session waits for the texted code: 401 asks the app for it
                return Res.json(401, oauthError("otp_required", "a code was sent to the phone number"));
            }
            if (phone == null) {
                phone = store.addressOfCode("login", code);
            }
            if (phone == null || !store.checkCode("login", phone, code)) {
                return Res.json(401, oauthError("invalid_grant", "the code is wrong or expired"));
            }
            Store.User u = store.userByLogin(phone);
            return Res.json(tokenBody(u, store.issue(u)));
        });
        route("POST", "auth/passwordless_session/resend_code", req -> {
            JsonObject body = bodyOrForm(req);
            String phone = Store.s(body, "login");
            String code = firstOf(body, "auth_code", "code", "authCode");
            if (phone == null && code != null) {
                phone = store.addressOfCode("login", code);
            }
            if (phone == null || !store.pendingCodes.containsKey("login:" + phone)) {
                throw new Fail(422, "no pending code to resend");
            }
            store.sendCode("sms", phone, "login");
            JsonObject o = new JsonObject();
            o.addProperty("message", "code sent");
            return Res.json(o);
        });
        route("POST", "users/password", req -> {
            Map<String, byte[]> parts = Http.multipart(req);
            String email = null;
            for (Map.Entry<String, byte[]> p : parts.entrySet()) {
                if (p.getKey().contains("email")) {
                    email = new String(p.getValue(), StandardCharsets.UTF_8).trim();
                }
            }
            Store.User u = store.userByLogin(email);
            if (email == null || u == null || !email.equalsIgnoreCase(u.str("email"))) {
                throw new Fail(404, "no account with that e-mail address");
            }
            store.sendCode("email", u.str("email"), "password_reset");
            JsonObject o = new JsonObject();
            o.addProperty("message", "password reset instructions sent to " + u.str("email"));
            return Res.json(o);
        });
        route("GET", "time_zones.json", req -> Res.json(Store.out(store.list("time_zones"))));
        route("GET", "api/v1/terms_of_use", req -> Res.json(Store.out(store.obj("terms_of_use"))));
        route("POST", "api/v1/users/{user_id}/accept_terms_of_use", req -> {
            Store.User u = requireSelf(req, "user_id");
            u.o.addProperty("pending_terms_of_use", false);
            u.o.addProperty("terms_accepted_at", Instant.now().toString());
            JsonObject o = new JsonObject();
            o.addProperty("accepted", true);
            o.addProperty("accepted_at", u.str("terms_accepted_at"));
            return Res.json(o);
        });
        route("PATCH", "api/v1/users/notification_preferences", req -> {
            Store.User u = requireUser(req);
            JsonObject pref = req.json().getAsJsonObject("notification_preference");
            if (pref == null || Store.s(pref, "service") == null || Store.s(pref, "channel") == null) {
                throw new Fail(422, "notification_preference needs service and channel");
            }
            JsonArray prefs = u.o.getAsJsonArray("notificationPreferences");
            if (prefs == null) {
                prefs = new JsonArray();
                u.o.add("notificationPreferences", prefs);
            }
            JsonObject target = null;
            for (JsonElement e : prefs) {
                JsonObject p = e.getAsJsonObject();
                if (Store.s(p, "service").equals(Store.s(pref, "service")) && Store.s(p, "channel").equals(Store.s(pref, "channel"))) {
                    target = p;
                }
            }
            if (target == null) {
                target = new JsonObject();
                target.addProperty("service", Store.s(pref, "service"));
                target.addProperty("channel", Store.s(pref, "channel"));
                prefs.add(target);
            }
            target.addProperty("enabled", Store.b(pref, "enabled"));
            return Res.json(target.deepCopy());
        });
        route("PATCH", "api/v1/users/{user_id}", req -> {
            Store.User u = requireSelf(req, "user_id");
            JsonObject data = req.json().getAsJsonObject("data");
            if (data == null || !"users".equals(Store.s(data, "type"))) {
                throw new Fail(422, "a JSON:API document of type users is required");
            }
            JsonObject attrs = data.getAsJsonObject("attributes");
            String tz = attrs == null ? null : Store.s(attrs, "time-zone");
            if (tz != null) {
                if (store.first("time_zones", "name", tz) == null) {
                    throw new Fail(422, "unknown time zone " + tz);
                }
                u.o.addProperty("timeZone", tz);
            }
            JsonObject doc = new JsonObject();
            JsonObject d = new JsonObject();
            d.addProperty("type", "users");
            d.addProperty("id", u.id());
            JsonObject a = new JsonObject();
            a.addProperty("email", u.str("email"));
            a.addProperty("time-zone", u.str("timeZone"));
            d.add("attributes", a);
            doc.add("data", d);
            return Res.jsonApi(doc);
        });
        route("GET", "api/v1/clients/{clientId}/mobile_settings", req -> {
            requireUser(req);
            requireClient(req.p("clientId"));
            return Res.json(Store.out(store.data.getAsJsonObject("client").get("mobile_settings")));
        });
        route("GET", "api/v1/clients/{clientId}/subscriptions", req -> {
            requireClient(req.p("clientId"));
            JsonObject c = store.data.getAsJsonObject("client");
            JsonObject o = new JsonObject();
            o.addProperty("name", clientId());
            o.addProperty("type", "client");
            o.add("subscriptions", Store.out(c.get("subscriptions")));
            return Res.json(o);
        });
        route("DELETE", "api/v1/users/{user_id}/device_tokens/{token_id}", req -> {
            Store.User u = requireSelf(req, "user_id");
            JsonArray devices = u.o.getAsJsonArray("_devices");
            String token = req.p("token_id");
            boolean removed = false;
            if (devices != null) {
                for (int i = devices.size() - 1; i >= 0; i--) {
                    JsonObject d = devices.get(i).getAsJsonObject();
                    if (token.equals(Store.s(d, "id")) || token.equals(Store.s(d, "device_token"))) {
                        devices.remove(i);
                        removed = true;
                    }
                }
            }
            if (!removed) {
                throw new Fail(404, "device token " + token + " not found");
            }
            return Res.empty(204);
        });
        route("POST", "api/v1/users/{user_id}/record_device", req -> {
            Store.User u = requireSelf(req, "user_id");
            JsonObject body = req.json();
            String token = Store.s(body, "device_token");
            if (token == null || token.isEmpty()) {
                throw new Fail(422, "device_token is required");
            }
            JsonArray devices = u.o.getAsJsonArray("_devices");
            if (devices == null) {
                devices = new JsonArray();
                u.o.add("_devices", devices);
            }
            JsonObject device = null;
            for (JsonElement e : devices) {
                if (token.equals(Store.s(e.getAsJsonObject(), "device_token"))) {
                    device = e.getAsJsonObject();
                }
            }
            boolean created = device == null;
            if (created) {
                device = new JsonObject();
                device.addProperty("id", store.newId("device"));
                devices.add(device);
            }
            device.addProperty("device_token", token);
            device.addProperty("application", Store.s(body, "application"));
            device.addProperty("client_id", Store.s(body, "client_id"));
            device.addProperty("recorded_at", Instant.now().toString());
            return Res.json(created ? 201 : 200, device.deepCopy());
        });
        // e-mail verification for the forms e-signature (EmailVerificationApi)
        route("POST", "api/v1/email_verification", req -> {
            JsonObject attrs = jsonApiAttributes(req.json());
            String email = Store.s(attrs, "email");
            if (email == null || !email.contains("@")) {
                throw new Fail(422, "a valid email is required");
            }
            String formId = Store.s(attrs, "form_unique_id");
            if (formId != null && findForm(formId) == null) {
                throw new Fail(404, "form " + formId + " not found");
            }
            store.sendCode("email", email.toLowerCase(Locale.ROOT), "email_verification");
            JsonObject o = new JsonObject();
            o.addProperty("success", true);
            return Res.json(o);
        });
        route("POST", "api/v1/otp_verification", req -> {
            JsonObject attrs = jsonApiAttributes(req.json());
            String email = Store.s(attrs, "email");
            String otp = Store.s(attrs, "otp");
            boolean ok = email != null && otp != null && store.checkCode("email_verification", email.toLowerCase(Locale.ROOT), otp);
            if (ok) {
                store.obj("verified_emails").addProperty(email.toLowerCase(Locale.ROOT), Instant.now().toString());
            }
            JsonObject o = new JsonObject();
            o.addProperty("success", ok);
            return Res.json(ok ? 200 : 422, o);
        });
        // what the stand-in "sent" (SMS / e-mail codes), for runs and tests that play the user
        route("GET", "_stub/outbox", req -> Res.json(store.outbox.deepCopy()));
        // web sign-in pages (LoginWebViewClient): a plain stand-in form that hands back the tokens as cookies
        route("GET", "users/sign_in", req -> Res.text(200, signInPage(null), "text/html; charset=utf-8"));
        route("POST", "users/sign_in", req -> {
            Map<String, List<String>> form = Http.parseQuery(req.text());
            String email = first(form, "user[email]", "email");
            String password = first(form, "user[password]", "password");
            Store.User u = store.userByLogin(email);
            if (u == null || password == null || !password.equals(u.str("_password"))) {
                return Res.text(401, signInPage("Invalid e-mail or password."), "text/html; charset=utf-8");
            }
            Store.Session s = store.issue(u);
            req.responseHeaders.add(new String[] {"Set-Cookie", "auth._token.branelor=" + s.access + "; Path=/"});
            req.responseHeaders.add(new String[] {"Set-Cookie", "auth._refresh_token.branelor=" + s.refresh + "; Path=/"});
            String html = "<!doctype html><html><body><p>Signed in.</p><script>"
                    + "localStorage.setItem('auth._token.branelor','Bearer " + s.access + "');"
                    + "localStorage.setItem('auth._refresh_token.branelor','" + s.refresh + "');"
                    + "</script></body></html>";
            return Res.text(200, html, "text/html; charset=utf-8");
        });
    }

    private static String firstOf(JsonObject body, String... names) {
        for (String n : names) {
            String v = Store.s(body, n);
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return null;
    }

    private static String first(Map<String, List<String>> form, String... names) {
        for (String n : names) {
            List<String> v = form.get(n);
            if (v != null && !v.isEmpty()) {
                return v.get(0);
            }
        }
        return null;
    }

    private static String signInPage(String error) {
        return "<!doctype html><html><body><h1>Sign in</h1>"
                + (error == null ? "" : "<p class=\"error\">" + error + "</p>")
                + "<form method=\"post\" action=\"/users/sign_in\">"
                + "<input name=\"user[email]\" type=\"email\"><input name=\"user[password]\" type=\"password\">"
                + "<button type=\"submit\">Sign in</button></form></body></html>";
    }

    private Res token(Req req) {
        JsonObject body = bodyOrForm(req);
        checkOauthClient(body);
        String grant = Store.s(body, "grant_type");
        if ("password".equals(grant)) {
            String username = Store.s(body, "username");
            String password = Store.s(body, "password");
            Store.User u = store.userByLogin(username);
            if (u == null || password == null || !password.equals(u.str("_password"))) {
                return Res.json(401, oauthError("invalid_grant", "The provided authorization grant is invalid: wrong e-mail or password."));
            }
            return Res.json(tokenBody(u, store.issue(u)));
        }
        if ("refresh_token".equals(grant)) {
            Store.Session old = store.refreshTokens.get(Store.s(body, "refresh_token"));
            if (old == null) {
                return Res.json(401, oauthError("invalid_grant", "The refresh token is invalid or was revoked."));
            }
            store.revoke(old);
            Store.User u = store.user(old.userId);
            return Res.json(tokenBody(u, store.issue(u)));
        }
        return Res.json(400, oauthError("unsupported_grant_type", "grant_type " + grant + " is not supported"));
    }

    private void checkOauthClient(JsonObject body) {
        String id = Store.s(body, "client_id");
        String secret = Store.s(body, "client_secret");
        for (JsonElement e : store.data.getAsJsonObject("settings").getAsJsonArray("oauth_clients")) {
            JsonObject c = e.getAsJsonObject();
            if (Store.s(c, "client_id").equals(id) && Store.s(c, "client_secret").equals(secret)) {
                return;
            }
        }
        throw new Fail(401, "invalid_client");
    }

    private JsonObject tokenBody(Store.User u, Store.Session s) {
        JsonObject o = new JsonObject();
        o.addProperty("access_token", s.access);
        o.addProperty("created_at", (int) Instant.now().getEpochSecond());
        o.addProperty("expires_in", store.ttlSeconds());
        o.addProperty("id_token", store.idToken(u));
        o.addProperty("refresh_token", s.refresh);
        o.addProperty("scope", "openid");
        o.addProperty("token_type", "Bearer");
        return o;
    }

    private static JsonObject oauthError(String code, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("error", code);
        o.addProperty("error_description", description);
        return o;
    }

    /** A JSON body, or a form-encoded one read into the same shape. */
    private static JsonObject bodyOrForm(Req req) {
        if (req.contentType().startsWith("application/x-www-form-urlencoded")) {
            JsonObject o = new JsonObject();
            Http.parseQuery(req.text()).forEach((k, v) -> o.addProperty(k, v.get(0)));
            return o;
        }
        return req.json();
    }

    private static JsonObject jsonApiAttributes(JsonObject body) {
        JsonObject data = body.getAsJsonObject("data");
        JsonElement attrs = data == null ? null : data.get("attributes");
        if (attrs == null || !attrs.isJsonObject()) {
            throw new Fail(422, "data.attributes is required");
        }
        return attrs.getAsJsonObject();
    }

    // ---- public media side (api host; schools, sections and their content) --------------------

    JsonObject school(long id) {
        for (JsonElement e : store.list("schools")) {
            if (Store.l(e.getAsJsonObject(), "id", -1) == id) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail(404, "school " + id + " not found");
    }

    /** The section with that id (in any school's custom_sections). */
    JsonObject section(long id) {
        for (JsonElement s : store.list("schools")) {
            for (JsonElement c : s.getAsJsonObject().getAsJsonArray("custom_sections")) {
                if (Store.l(c.getAsJsonObject(), "id", -1) == id) {
                    return c.getAsJsonObject();
                }
            }
        }
        throw new Fail(404, "section " + id + " not found");
    }

    JsonObject schoolOfSection(long sectionId) {
        for (JsonElement s : store.list("schools")) {
            for (JsonElement c : s.getAsJsonObject().getAsJsonArray("custom_sections")) {
                if (Store.l(c.getAsJsonObject(), "id", -1) == sectionId) {
                    return s.getAsJsonObject();
                }
            }
        }
        throw new Fail(404, "section " + sectionId + " not found");
    }

    /** Items of a collection that belong to a section (and, when filterId is given, to that section filter). */
    List<JsonObject> inSection(String collection, long sectionId, Long filterId) {
        section(sectionId);
        return store.where(collection, o -> Store.l(o, "_section_id", -1) == sectionId
                && (filterId == null || filterId == 0 || Store.contains(o, "_filter_ids", String.valueOf(filterId))));
    }

    static Long optLong(String v) {
        if (v == null || v.isEmpty() || v.equals("null")) {
            return null;
        }
        try {
            return Long.parseLong(v);
        } catch (NumberFormatException e) {
            throw new Fail(400, "bad number " + v);
        }
    }

    /** One page (page_no from 1) of items with meta.links first/last/next/previous as this path's URLs. */
    JsonObject page(Req req, String key, List<JsonObject> items) {
        int pageNo = Math.max(1, req.qInt("page_no", 1));
        int size = req.qInt("page_size", 10);
        if (size <= 0) {
            size = 10;
        }
        int pages = Math.max(1, (items.size() + size - 1) / size);
        int from = Math.min(items.size(), (pageNo - 1) * size);
        int to = Math.min(items.size(), from + size);
        JsonObject o = new JsonObject();
        o.add(key, Store.outAll(items.subList(from, to)));
        JsonObject links = new JsonObject();
        links.addProperty("first", pageLink(req, 1));
        links.addProperty("last", pageLink(req, pages));
        if (pageNo < pages) {
            links.addProperty("next", pageLink(req, pageNo + 1));
        } else {
            links.add("next", JsonNull.INSTANCE);
        }
        if (pageNo > 1) {
            links.addProperty("previous", pageLink(req, pageNo - 1));
        } else {
            links.add("previous", JsonNull.INSTANCE);
        }
        JsonObject meta = new JsonObject();
        meta.add("links", links);
        meta.addProperty("total_count", items.size());
        o.add("meta", meta);
        return o;
    }

    private static String pageLink(Req req, int page) {
        StringBuilder sb = new StringBuilder(req.rawPath).append("?page_no=").append(page);
        for (Map.Entry<String, List<String>> e : req.query.entrySet()) {
            if (!e.getKey().equals("page_no")) {
                for (String v : e.getValue()) {
                    sb.append('&').append(e.getKey()).append('=').append(java.net.URLEncoder.encode(v, StandardCharsets.UTF_8));
                }
            }
        }
        return sb.toString();
    }

    static List<JsonObject> newestFirst(List<JsonObject> items) {
        List<JsonObject> out = new ArrayList<>(items);
        out.sort(Comparator.comparing((JsonObject o) -> String.valueOf(Store.s(o, "_published_at"))).reversed());
        return out;
    }

    static List<JsonObject> limitImages(List<JsonObject> items, int max) {
        if (max <= 0) {
            return items;
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) {
            JsonObject c = o.deepCopy();
            JsonArray images = c.getAsJsonArray("live_feed_images");
            if (images != null && images.size() > max) {
                JsonArray cut = new JsonArray();
                for (int i = 0; i < max; i++) {
                    cut.add(images.get(i));
                }
                c.add("live_feed_images", cut);
            }
            out.add(c);
        }
        return out;
    }

    private void mediaRoutes() {
        route("GET", "v1/p/{parent_organization_id}/secondary_organizations.json", req -> {
            JsonObject parent = parentOrg(req.pLong("parent_organization_id"));
            List<JsonObject> schools = store.where("schools",
                    s -> Store.l(s, "_parent_organization_id", -1) == Store.l(parent, "id", -2));
            schools.sort(Comparator.comparingLong(s -> Store.l(s, "position", 0)));
            JsonObject o = new JsonObject();
            o.add("secondary_organizations", Store.outAll(schools));
            o.add("parent_organization_feature_flags", Store.out(parent.get("feature_flags")));
            return Res.json(o);
        });
        route("GET", "v4/o/{school_id}/cms/config", req -> {
            JsonObject s = school(req.pLong("school_id"));
            JsonObject o = Store.outObj(s.getAsJsonObject("_branding"));
            o.addProperty("secondary_organization_id", Store.l(s, "id", 0));
            o.addProperty("secondary_organization_name", Store.s(s, "name"));
            return Res.json(o);
        });
        route("GET", "v2/o/{school_id}/home.json", req -> Res.json(home(req, req.pLong("school_id"))));
        route("GET", "v2/s/{section_id}/combined_feeds.json", req -> {
            // the app's combined-feed section carries one section's id (the news section's): the feed gathers the
            // articles and live-feed posts of every section of that section's school
            Long filter = optLong(req.q("filter_id"));
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement c : schoolOfSection(req.pLong("section_id")).getAsJsonArray("custom_sections")) {
                long sectionId = Store.l(c.getAsJsonObject(), "id", -1);
                items.addAll(inSection("articles", sectionId, filter));
                items.addAll(inSection("live_feeds", sectionId, filter));
            }
            items = limitImages(newestFirst(items), req.qInt("max_images", 0));
            List<JsonObject> feed = new ArrayList<>();
            for (JsonObject o : items) {
                feed.add(asCombined(o));
            }
            return Res.json(page(req, "combined_feeds", feed));
        });
        route("GET", "v2/s/{id}/live_feeds.json", req -> {
            List<JsonObject> items = newestFirst(inSection("live_feeds", req.pLong("id"), optLong(req.q("filter_id"))));
            return Res.json(page(req, "live_feeds", limitImages(items, req.qInt("max_images", 0))));
        });
        route("GET", "v2/s/{news_section_id}/articles.json", req -> Res.json(page(req, "articles",
                newestFirst(inSection("articles", req.pLong("news_section_id"), optLong(req.q("filter_id")))))));
        route("GET", "v2/s/{events_section_id}/events.json", req -> {
            String date = req.q("date");
            List<JsonObject> items = new ArrayList<>(inSection("events", req.pLong("events_section_id"), optLong(req.q("filter_id"))));
            if (date != null && !date.isEmpty()) {
                String day = date.length() >= 10 ? date.substring(0, 10) : date;
                items.removeIf(e -> Store.s(e, "_date").compareTo(day) < 0);
            }
            items.sort(Comparator.comparing(e -> Store.s(e, "_date")));
            return Res.json(page(req, "events", items));
        });
        route("GET", "v2/s/{calendar_section_id}/calendar", req -> {
            long sectionId = req.pLong("calendar_section_id");
            int year = req.qInt("year", LocalDate.now().getYear());
            String filter = req.q("filter");
            List<JsonObject> items = new ArrayList<>();
            items.addAll(inSection("events", sectionId, null));
            items.addAll(inSection("scores_schedules", sectionId, null));
            java.util.TreeSet<String> dates = new java.util.TreeSet<>();
            for (JsonObject e : items) {
                String d = Store.s(e, "_date");
                if (d == null || !d.startsWith(year + "-")) {
                    continue;
                }
                if (filter != null && filter.matches("\\d+(\\s*,\\s*\\d+)*")) {
                    boolean any = false;
                    for (String f : filter.split(",")) {
                        any |= Store.contains(e, "_filter_ids", f.trim());
                    }
                    if (!any) {
                        continue;
                    }
                }
                dates.add(d);
            }
            JsonObject o = new JsonObject();
            o.add("dates", Store.strings(new ArrayList<>(dates)));
            return Res.json(o);
        });
        route("GET", "v2/s/{section_id}/scores_schedules.json", req -> {
            long sectionId = req.pLong("section_id");
            String filterIds = req.q("filter_id");
            List<JsonObject> items = new ArrayList<>(inSection("scores_schedules", sectionId, null));
            if (filterIds != null && !filterIds.isEmpty()) {
                items.removeIf(e -> {
                    for (String f : filterIds.split(",")) {
                        if (Store.contains(e, "_filter_ids", f.trim())) {
                            return false;
                        }
                    }
                    return true;
                });
            }
            String date = req.q("date");
            if (date != null && !date.isEmpty()) {
                String day = date.length() >= 10 ? date.substring(0, 10) : date;
                items.removeIf(e -> Store.s(e, "_date").compareTo(day) < 0);
            }
            items.sort(Comparator.comparing(e -> Store.s(e, "_date")));
            return Res.json(page(req, "scores_schedules", items));
        });
        route("GET", "v2/s/{sectionId}/directories.json", req -> {
            List<JsonObject> items = new ArrayList<>(inSection("directories", req.pLong("sectionId"), optLong(req.q("filter_id"))));
            items.sort(Comparator.comparing(e -> Store.s(e, "last") + " " + Store.s(e, "first")));
            return Res.json(page(req, "directories", items));
        });
        route("GET", "v2/s/{sectionId}/directories/search", req -> {
            String q = req.q("q") == null ? "" : req.q("q").toLowerCase(Locale.ROOT);
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject e : inSection("directories", req.pLong("sectionId"), optLong(req.q("filter_id")))) {
                String hay = (Store.s(e, "full_name") + " " + Store.s(e, "title") + " " + Store.s(e, "department") + " "
                        + Store.s(e, "email")).toLowerCase(Locale.ROOT);
                if (q.isEmpty() || hay.contains(q)) {
                    items.add(e);
                }
            }
            JsonObject o = new JsonObject();
            o.add("results", Store.outAll(items));
            return Res.json(o);
        });
        route("GET", "v2/s/{dining_section_id}/menus.json", req -> {
            long sectionId = req.pLong("dining_section_id");
            JsonObject section = section(sectionId);
            Long queryId = optLong(req.q("query_id"));
            List<JsonObject> items = new ArrayList<>(store.where("menus", m -> Store.l(m, "_section_id", -1) == sectionId
                    && (queryId == null || Store.l(m, "_query_id", -1) == queryId)));
            items.sort(Comparator.comparing(e -> Store.s(e, "date")));
            JsonObject o = page(req, "menus", items);
            JsonObject meta = o.getAsJsonObject("meta");
            meta.add("queries", Store.out(section.get("_menu_queries")));
            meta.add("disclaimer", Store.out(section.get("_disclaimer")));
            return Res.json(o);
        });
        route("GET", "v2/s/{notification_section_id}/notifications.json", req -> Res.json(page(req, "notifications",
                newestFirst(inSection("notifications", req.pLong("notification_section_id"), null)))));
        route("GET", "v1/o/{pages_school_id}/s/{pages_section_id}/pages.json", req -> {
            long sectionId = req.pLong("pages_section_id");
            if (Store.l(schoolOfSection(sectionId), "id", -1) != req.pLong("pages_school_id")) {
                throw new Fail(404, "section " + sectionId + " is not in school " + req.p("pages_school_id"));
            }
            List<JsonObject> items = new ArrayList<>(inSection("pages", sectionId, null));
            items.sort(Comparator.comparingLong(p -> Store.l(p, "position", 0)));
            JsonObject o = new JsonObject();
            o.add("pages", Store.outAll(items));
            return Res.json(o);
        });
        route("GET", "v1/o/{school_id}/s/{section_id}/documents.json", req -> {
            long sectionId = sectionOfSchool(req);
            JsonObject o = new JsonObject();
            o.add("folders", folders(sectionId, null));
            o.add("assets", assets(sectionId, null));
            return Res.json(o);
        });
        route("GET", "v1/o/{school_id}/s/{section_id}/documents/{folder_id}.json", req -> {
            long sectionId = sectionOfSchool(req);
            long folderId = req.pLong("folder_id");
            JsonObject folder = null;
            for (JsonObject f : store.where("document_folders", f -> Store.l(f, "_section_id", -1) == sectionId)) {
                if (Store.l(f, "id", -1) == folderId) {
                    folder = f;
                }
            }
            if (folder == null) {
                throw new Fail(404, "folder " + folderId + " not found");
            }
            JsonObject out = folderOut(folder);
            out.add("folders", folders(sectionId, folderId));
            out.add("assets", assets(sectionId, folderId));
            JsonObject o = new JsonObject();
            o.add("folder", out);
            return Res.json(o);
        });
        route("GET", "v2/s/{section_id}/documents/search", req -> {
            long sectionId = req.pLong("section_id");
            section(sectionId);
            String q = req.q("q") == null ? "" : req.q("q").toLowerCase(Locale.ROOT);
            List<JsonObject> hits = store.where("document_assets", a -> Store.l(a, "_section_id", -1) == sectionId
                    && Store.s(a, "file_name").toLowerCase(Locale.ROOT).contains(q));
            JsonObject o = new JsonObject();
            o.add("results", Store.outAll(hits));
            return Res.json(o);
        });
        route("GET", "assets/{a}/{b}", this::asset);
        route("GET", "assets/{a}/{b}/{c}", this::asset);
        // push alert groups and devices (GroupsApi)
        route("GET", "v1/p/{parent_organization_id}/groups.json", req -> {
            JsonObject parent = parentOrg(req.pLong("parent_organization_id"));
            JsonObject o = new JsonObject();
            o.add("groups", Store.out(parent.get("groups")));
            return Res.json(o);
        });
        route("POST", "v1/devices.json", req -> {
            String sku = req.q("sku");
            if (sku == null || sku.isEmpty()) {
                throw new Fail(422, "sku is required");
            }
            JsonObject body = req.json();
            String uuid = Store.s(body, "uuid");
            String token = Store.s(body, "token");
            if (uuid == null || token == null) {
                throw new Fail(422, "token and uuid are required");
            }
            JsonObject device = store.first("devices", "uuid", uuid);
            if (device == null) {
                device = new JsonObject();
                device.addProperty("id", store.newNumericId());
                device.addProperty("uuid", uuid);
                device.add("_groups", new JsonArray());
                store.list("devices").add(device);
            }
            device.addProperty("token", token);
            device.addProperty("platform", Store.s(body, "platform"));
            device.addProperty("sku", sku);
            JsonObject data = new JsonObject();
            data.addProperty("id", Store.l(device, "id", 0));
            data.addProperty("isEnable_notifications", true);
            JsonObject o = new JsonObject();
            o.addProperty("success", true);
            o.add("data", data);
            return Res.json(o);
        });
        route("POST", "v1/groups.json", req -> {
            JsonObject device = device(req);
            JsonObject group = req.json().getAsJsonObject("group");
            String name = group == null ? null : Store.s(group, "name");
            JsonObject found = groupByNameOrId(name);
            if (found == null) {
                throw new Fail(404, "group " + name + " not found");
            }
            String id = String.valueOf(Store.l(found, "id", 0));
            if (!Store.contains(device, "_groups", id)) {
                device.getAsJsonArray("_groups").add(id);
            }
            JsonObject o = new JsonObject();
            o.addProperty("success", true);
            return Res.json(o);
        });
        route("DELETE", "v1/groups/{alerts_group_id}.json", req -> {
            JsonObject device = device(req);
            String id = req.p("alerts_group_id");
            JsonArray groups = device.getAsJsonArray("_groups");
            boolean removed = false;
            for (int i = groups.size() - 1; i >= 0; i--) {
                if (groups.get(i).getAsString().equals(id)) {
                    groups.remove(i);
                    removed = true;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("success", removed);
            return Res.json(removed ? 200 : 404, o);
        });
        // a device's subscriptions, for runs and tests that check what was stored
        route("GET", "v1/devices/{device_id}.json", req -> {
            JsonObject device = store.first("devices", "id", req.p("device_id"));
            if (device == null) {
                throw new Fail(404, "device not found");
            }
            JsonObject o = Store.outObj(device);
            o.add("groups", device.getAsJsonArray("_groups").deepCopy());
            return Res.json(o);
        });
    }

    /** Placeholder art and files for the seed's {{base}}assets/... URLs (images are generated, one colour per path). */
    private Res asset(Req req) throws IOException {
        String path = String.join("/", req.segments.subList(1, req.segments.size()));
        String lower = path.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".gif")) {
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
            int rgb = 0x404040 | (path.hashCode() & 0xBFBFBF);
            for (int y = 0; y < 64; y++) {
                for (int x = 0; x < 64; x++) {
                    img.setRGB(x, y, rgb);
                }
            }
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            return Res.bytes(out.toByteArray(), "image/png");
        }
        if (lower.startsWith("pages/news/")) {
            String link = Http.BASE + "assets/" + path;
            JsonObject article = store.first("articles", "link", link);
            if (article == null) {
                throw new Fail(404, "no article at " + path);
            }
            return Res.text(200, "<!doctype html><html><body><h1>" + Store.s(article, "title") + "</h1>"
                    + Store.s(article, "content") + "</body></html>", "text/html; charset=utf-8");
        }
        String type = lower.endsWith(".pdf") ? "application/pdf" : "application/octet-stream";
        return Res.bytes(("%PDF-1.4\n% placeholder for " + path + "\n").getBytes(StandardCharsets.UTF_8), type);
    }

    private JsonObject device(Req req) {
        String id = req.q("device_id");
        JsonObject device = id == null ? null : store.first("devices", "id", id);
        if (device == null) {
            throw new Fail(404, "NOT_FOUND: device " + id + " is not registered");
        }
        return device;
    }

    private JsonObject groupByNameOrId(String name) {
        if (name == null) {
            return null;
        }
        for (JsonElement p : store.list("parent_organizations")) {
            for (JsonElement g : p.getAsJsonObject().getAsJsonArray("groups")) {
                JsonObject o = g.getAsJsonObject();
                if (name.equals(Store.s(o, "name")) || name.equals(Store.s(o, "id"))) {
                    return o;
                }
            }
        }
        return null;
    }

    JsonObject parentOrg(long id) {
        for (JsonElement e : store.list("parent_organizations")) {
            JsonObject p = e.getAsJsonObject();
            if (Store.l(p, "id", -1) == id || Store.contains(p, "_aliases", String.valueOf(id))) {
                return p;
            }
        }
        throw new Fail(404, "parent organization " + id + " not found");
    }

    private long sectionOfSchool(Req req) {
        long sectionId = req.pLong("section_id");
        if (Store.l(schoolOfSection(sectionId), "id", -1) != req.pLong("school_id")) {
            throw new Fail(404, "section " + sectionId + " is not in school " + req.p("school_id"));
        }
        return sectionId;
    }

    private JsonArray folders(long sectionId, Long parentId) {
        JsonArray a = new JsonArray();
        for (JsonObject f : store.where("document_folders", f -> Store.l(f, "_section_id", -1) == sectionId
                && (parentId == null ? !f.has("_parent_id") : Store.l(f, "_parent_id", -1) == parentId))) {
            a.add(folderOut(f));
        }
        return a;
    }

    private JsonObject folderOut(JsonObject f) {
        JsonObject o = Store.outObj(f);
        long id = Store.l(f, "id", -1);
        int count = store.where("document_assets", x -> Store.l(x, "_folder_id", -2) == id).size()
                + store.where("document_folders", x -> Store.l(x, "_parent_id", -2) == id).size();
        o.addProperty("items_count", count);
        return o;
    }

    private JsonArray assets(long sectionId, Long folderId) {
        return Store.outAll(store.where("document_assets", x -> Store.l(x, "_section_id", -1) == sectionId
                && (folderId == null ? !x.has("_folder_id") : Store.l(x, "_folder_id", -1) == folderId)));
    }

    private JsonObject asCombined(JsonObject o) {
        JsonObject c = o.deepCopy();
        if (!c.has("source")) {
            c.addProperty("source", c.has("live_feed_images") ? "live_feed" : "article");
        }
        if (c.has("avatar") && !c.has("author_avatar")) {
            c.add("author_avatar", c.get("avatar"));
        }
        return c;
    }

    private JsonObject home(Req req, long schoolId) {
        JsonObject school = school(schoolId);
        String today = LocalDate.now().toString();
        List<JsonObject> events = new ArrayList<>();
        List<JsonObject> feed = new ArrayList<>();
        List<JsonObject> menus = new ArrayList<>();
        for (JsonElement c : school.getAsJsonArray("custom_sections")) {
            long sid = Store.l(c.getAsJsonObject(), "id", -1);
            for (JsonObject e : store.where("events", x -> Store.l(x, "_section_id", -1) == sid)) {
                if (Store.s(e, "_date").compareTo(today) >= 0) {
                    JsonObject copy = e.deepCopy();
                    copy.addProperty("custom_section_id", sid);
                    events.add(copy);
                }
            }
            feed.addAll(store.where("articles", x -> Store.l(x, "_section_id", -1) == sid));
            feed.addAll(store.where("live_feeds", x -> Store.l(x, "_section_id", -1) == sid));
            for (JsonObject m : store.where("menus", x -> Store.l(x, "_section_id", -1) == sid)) {
                if (Store.s(m, "date").compareTo(today) >= 0) {
                    JsonObject copy = m.deepCopy();
                    LocalDate day = LocalDate.parse(Store.s(m, "date"));
                    copy.addProperty("month", day.getMonth().getDisplayName(java.time.format.TextStyle.SHORT, Locale.US));
                    copy.addProperty("dayOfWeek", day.getDayOfWeek().getDisplayName(java.time.format.TextStyle.SHORT, Locale.US));
                    copy.addProperty("dayOfMonth", String.valueOf(day.getDayOfMonth()));
                    menus.add(copy);
                }
            }
        }
        events.sort(Comparator.comparing(e -> Store.s(e, "_date")));
        menus.sort(Comparator.comparing(e -> Store.s(e, "date")));
        List<JsonObject> combined = new ArrayList<>();
        for (JsonObject o : newestFirst(feed)) {
            combined.add(asCombined(o));
        }
        int limit = store.data.getAsJsonObject("settings").get("home_items").getAsInt();
        JsonObject home = new JsonObject();
        home.add("events", Store.outAll(events.subList(0, Math.min(limit, events.size()))));
        home.add("combined_feed", Store.outAll(combined.subList(0, Math.min(limit, combined.size()))));
        home.add("menus", Store.outAll(menus.subList(0, Math.min(limit, menus.size()))));
        JsonObject meta = new JsonObject();
        meta.addProperty("school_name", Store.s(school, "name"));
        meta.addProperty("logo_url", Store.s(school, "logo_image_url"));
        JsonObject o = new JsonObject();
        o.add("home", home);
        o.add("meta", meta);
        return o;
    }

    // ---- forms: v1 (section forms at links.forms), v2 (JSON:API), brands -----------------------

    JsonObject findForm(String id) {
        for (JsonElement e : store.list("forms_v2")) {
            JsonObject f = e.getAsJsonObject();
            if (id.equals(Store.s(f, "id")) || id.equals(Store.s(f, "unique_id"))) {
                return f;
            }
        }
        return null;
    }

    private void formsRoutes() {
        // v1: the form a section links to (links.forms), fetched and submitted by URL
        route("GET", "v1/s/{section_id}/form.json", req -> {
            JsonObject f = formV1(req.pLong("section_id"));
            JsonObject o = new JsonObject();
            o.add("form", Store.out(f));
            return Res.json(o);
        });
        route("POST", "v1/s/{section_id}/form.json", req -> {
            JsonObject f = formV1(req.pLong("section_id"));
            // the app sends {"section": {"properties": {field name: answer}}}
            JsonObject answers = req.json().getAsJsonObject("section").getAsJsonObject("properties");
            JsonArray missing = new JsonArray();
            for (JsonElement e : f.getAsJsonArray("fields")) {
                JsonObject field = e.getAsJsonObject();
                String name = Store.s(field, "name");
                JsonElement v = answers.get(name);
                if (Store.b(field, "is_required") && (v == null || v.isJsonNull() || (v.isJsonPrimitive() && v.getAsString().isBlank()))) {
                    missing.add(name);
                }
            }
            JsonObject o = new JsonObject();
            if (missing.size() > 0) {
                o.addProperty("success", false);
                o.add("missing", missing);
                return Res.json(422, o);
            }
            JsonObject stored = new JsonObject();
            stored.addProperty("id", store.newId("form-response"));
            stored.addProperty("form_id", Store.l(f, "id", 0));
            stored.add("answers", answers);
            stored.addProperty("submitted_at", Instant.now().toString());
            store.list("form_v1_responses").add(stored);
            o.addProperty("success", true);
            return Res.json(o);
        });
        route("GET", "v1/s/{section_id}/form_responses.json", req -> {
            long id = Store.l(formV1(req.pLong("section_id")), "id", -1);
            return Res.json(Store.outAll(store.where("form_v1_responses", r -> Store.l(r, "form_id", -2) == id)));
        });
        // v2 (FormsApi, JSON:API documents)
        route("GET", "api/v1/forms", req -> {
            String scope = req.q("scope");
            Long schoolId = optLong(req.q("secondary_organization_id"));
            String query = req.q("query") == null ? "" : req.q("query").toLowerCase(Locale.ROOT);
            String status = req.q("status");
            int number = Math.max(1, req.qInt("page[number]", 1));
            int size = Math.max(1, req.qInt("page[size]", 20));
            List<JsonObject> forms = store.where("forms_v2", f ->
                    (schoolId == null || String.valueOf(schoolId).equals(Store.s(f, "secondary_organization_id")))
                            && (status == null || status.isEmpty() || status.equals(Store.s(f, "status")))
                            && visibleIn(f, scope)
                            && Store.s(f, "name").toLowerCase(Locale.ROOT).contains(query));
            forms.sort(Comparator.comparing(f -> Store.s(f, "name")));
            int from = Math.min(forms.size(), (number - 1) * size);
            int to = Math.min(forms.size(), from + size);
            boolean includeIcon = req.q("include") != null && req.q("include").contains("icon");
            JsonArray data = new JsonArray();
            JsonArray included = new JsonArray();
            java.util.Set<String> iconIds = new java.util.LinkedHashSet<>();
            for (JsonObject f : forms.subList(from, to)) {
                JsonObject attrs = Store.outObj(f);
                attrs.remove("id");
                attrs.remove("icon");
                JsonObject res = resource("form", Store.s(f, "id"), attrs);
                String iconId = Store.s(f, "_icon_id");
                if (iconId != null) {
                    JsonObject rel = new JsonObject();
                    JsonObject ref = new JsonObject();
                    ref.addProperty("type", "icon");
                    ref.addProperty("id", iconId);
                    JsonObject wrap = new JsonObject();
                    wrap.add("data", ref);
                    rel.add("icon", wrap);
                    res.add("relationships", rel);
                    iconIds.add(iconId);
                }
                data.add(res);
            }
            if (includeIcon) {
                for (String id : iconIds) {
                    JsonObject icon = store.need("form_icons", "id", id);
                    JsonObject attrs = Store.outObj(icon);
                    attrs.remove("id");
                    included.add(resource("icon", id, attrs));
                }
            }
            JsonObject doc = new JsonObject();
            doc.add("data", data);
            if (includeIcon) {
                doc.add("included", included);
            }
            JsonObject meta = new JsonObject();
            meta.addProperty("total_count", forms.size());
            meta.addProperty("total_pages", Math.max(1, (forms.size() + size - 1) / size));
            meta.addProperty("current_page", number);
            doc.add("meta", meta);
            // the app reads the page count from the last page's link (its page[number], brackets as written)
            JsonObject links = new JsonObject();
            links.addProperty("last", req.rawPath + "?page[number]=" + meta.get("total_pages").getAsInt() + "&page[size]=" + size);
            doc.add("links", links);
            return Res.jsonApi(doc);
        });
        route("GET", "api/v1/forms/{formId}/elements", req -> {
            JsonObject form = findForm(req.p("formId"));
            if (form == null) {
                throw new Fail(404, "form " + req.p("formId") + " not found");
            }
            List<JsonObject> elements = store.where("form_elements", e -> Store.s(form, "id").equals(Store.s(e, "_form_id")));
            elements.sort(Comparator.comparingLong(e -> Store.l(e, "position", 0)));
            boolean withChoices = req.q("include") != null && req.q("include").contains("element_choices");
            JsonArray data = new JsonArray();
            JsonArray included = new JsonArray();
            for (JsonObject e : elements) {
                JsonObject attrs = Store.outObj(e);
                attrs.remove("id");
                attrs.remove("element_choices");
                JsonObject res = resource("element", Store.s(e, "id"), attrs);
                JsonArray refs = new JsonArray();
                JsonArray choices = e.getAsJsonArray("element_choices");
                if (choices != null) {
                    for (JsonElement c : choices) {
                        JsonObject ref = new JsonObject();
                        ref.addProperty("type", "element_choice");
                        ref.addProperty("id", Store.s(c.getAsJsonObject(), "id"));
                        refs.add(ref);
                        if (withChoices) {
                            JsonObject ca = new JsonObject();
                            ca.addProperty("title", Store.s(c.getAsJsonObject(), "title"));
                            included.add(resource("element_choice", Store.s(c.getAsJsonObject(), "id"), ca));
                        }
                    }
                }
                JsonObject wrap = new JsonObject();
                wrap.add("data", refs);
                JsonObject rel = new JsonObject();
                rel.add("element_choices", wrap);
                res.add("relationships", rel);
                data.add(res);
            }
            JsonObject doc = new JsonObject();
            doc.add("data", data);
            if (withChoices) {
                doc.add("included", included);
            }
            return Res.jsonApi(doc);
        });
        route("POST", "api/v1/forms/{formId}/responses", req -> {
            JsonObject form = findForm(req.p("formId"));
            if (form == null) {
                throw new Fail(404, "form " + req.p("formId") + " not found");
            }
            if (!"SURVEY_STATUS_ACTIVE".equals(Store.s(form, "status"))) {
                throw new Fail(422, "form " + req.p("formId") + " is not open for responses");
            }
            Map<String, String> fileNames = new HashMap<>();
            Map<String, byte[]> parts = Http.multipart(req, fileNames);
            String otpEmail = req.header("X-otp-email");
            boolean needsSignature = !store.where("form_elements", e -> Store.s(form, "id").equals(Store.s(e, "_form_id"))
                    && "esignature".equals(Store.s(e, "element_type"))).isEmpty();
            if (needsSignature && (otpEmail == null || !store.obj("verified_emails").has(otpEmail.toLowerCase(Locale.ROOT)))) {
                throw new Fail(403, "the e-signature e-mail address has not been verified");
            }
            JsonObject stored = new JsonObject();
            stored.addProperty("id", store.newId("response"));
            stored.addProperty("form_id", Store.s(form, "id"));
            stored.addProperty("otp_email", otpEmail);
            JsonObject fields = new JsonObject();
            JsonArray files = new JsonArray();
            for (Map.Entry<String, byte[]> p : parts.entrySet()) {
                String text = new String(p.getValue(), StandardCharsets.UTF_8);
                if (!fileNames.containsKey(p.getKey()) && looksLikeText(p.getValue())) {
                    JsonElement parsed;
                    try {
                        parsed = JsonParser.parseString(text);
                    } catch (RuntimeException e) {
                        parsed = new com.google.gson.JsonPrimitive(text);
                    }
                    fields.add(p.getKey(), parsed);
                } else {
                    String fileId = store.newId("upload");
                    store.uploads.put(fileId, p.getValue());
                    JsonObject file = new JsonObject();
                    file.addProperty("part", p.getKey());
                    file.addProperty("id", fileId);
                    file.addProperty("name", fileNames.get(p.getKey()));
                    file.addProperty("size", p.getValue().length);
                    files.add(file);
                }
            }
            if (parts.isEmpty()) {
                throw new Fail(422, "the response has no answers");
            }
            stored.add("fields", fields);
            stored.add("files", files);
            stored.addProperty("submitted_at", Instant.now().toString());
            store.list("form_v2_responses").add(stored);
            JsonObject o = new JsonObject();
            o.addProperty("success", true);
            return Res.json(201, o);
        });
        route("GET", "api/v1/forms/{formId}/responses", req -> {
            JsonObject form = findForm(req.p("formId"));
            if (form == null) {
                throw new Fail(404, "form not found");
            }
            return Res.json(Store.outAll(store.where("form_v2_responses", r -> Store.s(form, "id").equals(Store.s(r, "form_id")))));
        });
        route("GET", "api/v1/public/brands/{brandId}", req -> Res.json(Store.out(store.need("brands", "id", req.p("brandId")))));
    }

    /** A form's visibility for a list scope: menu, mobile app or website (other scopes list every form). */
    private static boolean visibleIn(JsonObject form, String scope) {
        if (scope == null || scope.isEmpty()) {
            return true;
        }
        JsonObject settings = form.getAsJsonObject("settings");
        String s = scope.toLowerCase(Locale.ROOT);
        if (s.contains("menu")) {
            return Store.b(settings, "school_app_menu_visibility");
        }
        if (s.contains("mobile") || s.contains("app")) {
            return Store.b(settings, "school_mobile_app_visibility");
        }
        if (s.contains("web")) {
            return Store.b(settings, "school_website_visibility");
        }
        return true;
    }

    private static boolean looksLikeText(byte[] bytes) {
        for (byte b : bytes) {
            if (b == 0) {
                return false;
            }
        }
        return StandardCharsets.UTF_8.newDecoder().decode(java.nio.ByteBuffer.wrap(bytes), java.nio.CharBuffer.allocate(bytes.length + 1), true).isUnderflow();
    }

    private JsonObject formV1(long sectionId) {
        section(sectionId);
        List<JsonObject> forms = store.where("forms_v1", f -> Store.l(f, "_section_id", -1) == sectionId);
        if (forms.isEmpty()) {
            throw new Fail(404, "section " + sectionId + " has no form");
        }
        return forms.get(0);
    }

    static JsonObject resource(String type, String id, JsonObject attributes) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("id", id);
        o.add("attributes", attributes);
        return o;
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
