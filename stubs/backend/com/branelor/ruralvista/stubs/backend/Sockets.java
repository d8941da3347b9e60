// Replacement school backend (stubs/backend), realtime part: the chat threads' GraphQL monitor (connection_ack, a
// "start" of monitorIDs on threads, "data" frames of their new messages) and the badges subscription
// (AppSync-style GraphQL over websocket: connection_init/ack, start/start_ack, data, stop/complete) on top of Wire.
// Not app code; see stubs/README.md.
package com.branelor.ruralvista.stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Sockets {
    enum Protocol { APPSYNC, MONITOR }

    private final SchoolBackend backend;
    private final Set<Wire.Conn> appsync = ConcurrentHashMap.newKeySet();
    private final Set<Wire.Conn> monitor = ConcurrentHashMap.newKeySet();

    Sockets(SchoolBackend backend) {
        this.backend = backend;
    }

    /** Which protocol a websocket path speaks: .../graphql is the chat threads' monitor, or badges on an appsync host. */
    Protocol protocolFor(Http.Req req) {
        if (req.segments.isEmpty()) {
            return null;
        }
        String last = req.segments.get(req.segments.size() - 1);
        String host = req.header("X-Original-Host");
        String offered = req.header("Sec-WebSocket-Protocol");
        if (last.equals("graphql") && ((host != null && host.contains("appsync")) || (offered != null && offered.contains("graphql-ws")))) {
            return Protocol.APPSYNC;
        }
        return last.equals("graphql") ? Protocol.MONITOR : null;
    }

    void opened(Wire.Conn conn, Protocol protocol) {
        Store.User u = userOf(conn.request.header("Authorization"), conn.request.q("token"));
        String header = conn.request.q("header");
        if (u == null && header != null) {
            // AppSync clients pass {"Authorization": ..., "host": ...} base64-encoded in the "header" parameter
            try {
                JsonObject h = JsonParser.parseString(new String(Base64.getDecoder().decode(header), StandardCharsets.UTF_8)).getAsJsonObject();
                u = userOf(Store.s(h, "Authorization"), null);
            } catch (RuntimeException ignored) {
                // not a header payload
            }
        }
        if (u != null) {
            conn.state.put("user", u.id());
        }
        if (protocol == Protocol.MONITOR) {
            // the monitor's clients send their init and subscription once the server acknowledges the connection
            monitor.add(conn);
            conn.send("{\"type\":\"connection_ack\"}");
        } else {
            appsync.add(conn);
        }
    }

    void closed(Wire.Conn conn) {
        appsync.remove(conn);
        monitor.remove(conn);
    }

    private Store.User userOf(String authorization, String token) {
        synchronized (backend.store) {
            Store.Session s = backend.store.session(authorization);
            if (s == null) {
                s = backend.store.session(token);
            }
            return s == null ? null : backend.store.user(s.userId);
        }
    }

    void received(Wire.Conn conn, Protocol protocol, String text) {
        JsonObject msg;
        try {
            msg = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        synchronized (backend.store) {
            if (protocol == Protocol.MONITOR) {
                monitorMessage(conn, msg);
            } else {
                appsyncMessage(conn, msg);
            }
        }
    }

    // ---- chat threads' monitor (GraphQL monitorIDs) ----------------------------------------------

    private static final Pattern ID_PAIR = Pattern.compile("\\{id:\\s*\"([^\"]+)\",\\s*chan:\\s*(\\d+)\\}");

    /** A "start" of monitorIDs(idPairs: [{id, chan}, ...]): the threads (channel 1, new messages) the user is in are watched. */
    private void monitorMessage(Wire.Conn conn, JsonObject msg) {
        String id = Store.s(msg, "id");
        Store.User u = conn.state.containsKey("user") ? backend.store.user((String) conn.state.get("user")) : null;
        JsonObject payload = msg.has("payload") && msg.get("payload").isJsonObject() ? msg.getAsJsonObject("payload") : null;
        if (!"start".equals(Store.s(msg, "type")) || id == null || u == null || payload == null || Store.s(payload, "query") == null) {
            return;
        }
        Matcher pair = ID_PAIR.matcher(Store.s(payload, "query"));
        while (pair.find()) {
            JsonObject t = backend.store.first("chat_threads", "id", pair.group(1));
            if (pair.group(2).equals("1") && t != null && Store.contains(t, "_participants", u.id())) {
                subs(conn).put(pair.group(1), id);
            }
        }
    }

    /** A new message in a thread: to every monitor watching the thread. */
    void messagePosted(JsonObject thread, JsonObject messageOut) {
        String threadId = Store.s(thread, "id");
        for (Wire.Conn c : monitor) {
            String subscription = subs(c).get(threadId);
            if (subscription != null) {
                // channel 1's body: {"type", "payload": the message}, as text
                JsonObject body = new JsonObject();
                body.addProperty("type", "message");
                body.add("payload", messageOut.deepCopy());
                JsonObject ids = new JsonObject();
                ids.addProperty("id", threadId);
                ids.addProperty("chan", 1);
                ids.addProperty("body", body.toString());
                ids.addProperty("dropped", false);
                JsonObject data = new JsonObject();
                data.add("monitorIDs", ids);
                JsonObject payload = new JsonObject();
                payload.add("data", data);
                JsonObject frame = new JsonObject();
                frame.addProperty("type", "data");
                frame.addProperty("id", subscription);
                frame.add("payload", payload);
                // the stored message's URLs resolved against the socket's host, as the HTTP answers resolve them (Http.write)
                c.send(frame.toString().replace(Http.BASE, c.request.baseUrl()));
            }
        }
        for (JsonElement p : thread.getAsJsonArray("_participants")) {
            badgesChanged(p.getAsString(), Store.s(thread, "class_id"), "messages");
        }
    }

    // ---- badges (AppSync-style) ---------------------------------------------------------------

    /** A socket's subscriptions: the monitor's thread ids to its subscription id, the badges' subscription ids to their user. */
    @SuppressWarnings("unchecked")
    private Map<String, String> subs(Wire.Conn conn) {
        return (Map<String, String>) conn.state.computeIfAbsent("subs", k -> new ConcurrentHashMap<String, String>());
    }

    private void appsyncMessage(Wire.Conn conn, JsonObject msg) {
        String type = Store.s(msg, "type");
        String id = Store.s(msg, "id");
        if ("connection_init".equals(type)) {
            conn.send("{\"type\":\"connection_ack\",\"payload\":{\"connectionTimeoutMs\":300000}}");
            // Only this one ka is sent here, right after the ack; AppSync itself keeps sending ka
            // messages at intervals so that clients don't time out after connectionTimeoutMs.
            conn.send("{\"type\":\"ka\"}");
        } else if ("start".equals(type) && id != null) {
            JsonObject payload = msg.getAsJsonObject("payload");
            Store.User u = conn.state.containsKey("user") ? backend.store.user((String) conn.state.get("user")) : null;
            JsonObject auth = payload == null || !payload.has("extensions") ? null
                    : payload.getAsJsonObject("extensions").getAsJsonObject("authorization");
            if (auth != null) {
                Store.User byToken = userOf(Store.s(auth, "Authorization"), null);
                if (byToken != null) {
                    u = byToken;
                }
            }
            String userId = null;
            try {
                JsonObject data = JsonParser.parseString(Store.s(payload, "data")).getAsJsonObject();
                userId = Store.s(data.getAsJsonObject("variables"), "userId");
            } catch (RuntimeException ignored) {
                // no variables
            }
            if (u == null || (userId != null && !backend.store.names(u, userId))) {
                conn.send(error(id, "Unauthorized"));
                return;
            }
            subs(conn).put(id, u.id());
            JsonObject ack = new JsonObject();
            ack.addProperty("type", "start_ack");
            ack.addProperty("id", id);
            conn.send(ack.toString());
        } else if ("stop".equals(type) && id != null) {
            subs(conn).remove(id);
            JsonObject done = new JsonObject();
            done.addProperty("type", "complete");
            done.addProperty("id", id);
            conn.send(done.toString());
        }
    }

    private static String error(String id, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("type", "error");
        e.addProperty("id", id);
        JsonObject payload = new JsonObject();
        com.google.gson.JsonArray errors = new com.google.gson.JsonArray();
        JsonObject one = new JsonObject();
        one.addProperty("errorType", message);
        one.addProperty("message", message);
        errors.add(one);
        payload.add("errors", errors);
        e.add("payload", payload);
        return e.toString();
    }

    /** A user's badge counts for a class changed: push onUpdateUserBadges to their badge subscriptions. */
    void badgesChanged(String userId, String classId, String badgeType) {
        Store.User u = backend.store.user(userId);
        if (u == null || classId == null) {
            return;
        }
        JsonObject counts = backend.rooms.badgeMap(u).getAsJsonObject(classId);
        if (counts == null) {
            return;
        }
        for (Wire.Conn c : appsync) {
            for (Map.Entry<String, String> sub : subs(c).entrySet()) {
                if (sub.getValue().equals(userId)) {
                    JsonObject update = new JsonObject();
                    update.addProperty("badges", counts.toString());
                    update.addProperty("class_id", classId);
                    update.addProperty("badge_type", badgeType);
                    update.addProperty("__typename", "UserBadges");
                    JsonObject data = new JsonObject();
                    data.add("onUpdateUserBadges", update);
                    JsonObject payload = new JsonObject();
                    payload.add("data", data);
                    JsonObject frame = new JsonObject();
                    frame.addProperty("id", sub.getKey());
                    frame.addProperty("type", "data");
                    frame.add("payload", payload);
                    c.send(frame.toString());
                }
            }
        }
    }
}
