// Replacement school backend (stubs/backend), transport part: request/response types, the router and helpers used
// by the server in Wire.java. Not app code; see stubs/README.md.
package com.branelor.ruralvista.stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Http {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /** Stands for the running server's base URL in seed data; replaced in every response. */
    static final String BASE = "{{base}}";

    private Http() {}

    /** One parsed request: method, path segments, query, headers, body, and the {name} values of the route. */
    static final class Req {
        final String method;
        final String rawPath;
        final List<String> segments;
        final Map<String, List<String>> query;
        final Map<String, List<String>> headers;
        final byte[] body;
        final Map<String, String> params = new LinkedHashMap<>();
        /** Extra response headers a handler adds (e.g. Set-Cookie). */
        final List<String[]> responseHeaders = new ArrayList<>();
        Store.User user;

        /** target is the request-target (path and query); header names are kept lower-case. */
        Req(String method, String target, Map<String, List<String>> headers, byte[] body) {
            this.method = method.toUpperCase();
            int q = target.indexOf('?');
            this.rawPath = q < 0 ? target : target.substring(0, q);
            this.segments = splitPath(rawPath);
            this.query = parseQuery(q < 0 ? null : target.substring(q + 1));
            this.headers = headers;
            this.body = body;
        }

        String header(String name) {
            List<String> v = headers.get(name.toLowerCase(java.util.Locale.ROOT));
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        String q(String name) {
            List<String> values = query.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        int qInt(String name, int fallback) {
            String v = q(name);
            if (v == null || v.isEmpty()) {
                return fallback;
            }
            try {
                return Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw new Fail(400, "bad number in " + name + ": " + v);
            }
        }

        String p(String name) {
            return params.get(name);
        }

        long pLong(String name) {
            try {
                return Long.parseLong(p(name));
            } catch (NumberFormatException e) {
                throw new Fail(400, "bad id " + name + ": " + p(name));
            }
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        JsonObject json() {
            if (body.length == 0) {
                throw new Fail(400, "a JSON body is required");
            }
            try {
                JsonElement e = JsonParser.parseString(text());
                if (!e.isJsonObject()) {
                    throw new Fail(400, "the JSON body must be an object");
                }
                return e.getAsJsonObject();
            } catch (com.google.gson.JsonParseException e) {
                throw new Fail(400, "malformed JSON: " + e.getMessage());
            }
        }

        String contentType() {
            String ct = header("Content-Type");
            return ct == null ? "" : ct;
        }

        String baseUrl() {
            String host = header("Host");
            return "http://" + (host == null || host.isEmpty() ? "127.0.0.1" : host) + "/";
        }
    }

    /** A response: status plus a JSON tree, or raw text with its content type. */
    static final class Res {
        final int status;
        final JsonElement json;
        final String text;
        final String contentType;
        final byte[] bytes;

        private Res(int status, JsonElement json, String text, String contentType) {
            this(status, json, text, contentType, null);
        }

        private Res(int status, JsonElement json, String text, String contentType, byte[] bytes) {
            this.status = status;
            this.json = json;
            this.text = text;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        static Res bytes(byte[] body, String contentType) {
            return new Res(200, null, null, contentType, body);
        }

        static Res json(JsonElement body) {
            return new Res(200, body, null, "application/json; charset=utf-8");
        }

        static Res json(int status, JsonElement body) {
            return new Res(status, body, null, "application/json; charset=utf-8");
        }

        static Res jsonApi(JsonElement body) {
            return new Res(200, body, null, "application/vnd.api+json; charset=utf-8");
        }

        static Res text(int status, String text, String contentType) {
            return new Res(status, null, text, contentType);
        }

        static Res empty(int status) {
            return new Res(status, null, null, null);
        }
    }

    /** Thrown by handlers to answer with an error status and a JSON {"error": ...} body. */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    interface Handler {
        Res handle(Req req) throws Exception;
    }

    static final class Route {
        final String method;
        final List<String> pattern;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.pattern = splitPath(path);
            this.handler = handler;
        }

        boolean matches(Req req, List<String> segments) {
            if (!method.equals(req.method) || pattern.size() != segments.size()) {
                return false;
            }
            Map<String, String> found = new LinkedHashMap<>();
            for (int i = 0; i < pattern.size(); i++) {
                String p = pattern.get(i);
                String s = segments.get(i);
                int open = p.indexOf('{');
                if (open >= 0) {
                    // a segment like "{id}" or "{id}.json"
                    int close = p.indexOf('}');
                    String prefix = p.substring(0, open);
                    String suffix = p.substring(close + 1);
                    if (!s.startsWith(prefix) || !s.endsWith(suffix) || s.length() < prefix.length() + suffix.length() + 1) {
                        return false;
                    }
                    found.put(p.substring(open + 1, close), s.substring(prefix.length(), s.length() - suffix.length()));
                } else if (!p.equals(s)) {
                    return false;
                }
            }
            req.params.clear();
            req.params.putAll(found);
            return true;
        }
    }

    static List<String> splitPath(String path) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) {
                out.add(URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8));
            }
        }
        return out;
    }

    static Map<String, List<String>> parseQuery(String raw) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            out.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return out;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Writes a response (keep-alive unless close); HEAD and 204 carry no body. */
    static void write(OutputStream out, Req req, Res res, boolean close) throws IOException {
        byte[] bytes;
        String base = req == null ? "http://127.0.0.1/" : req.baseUrl();
        if (res.json != null) {
            bytes = GSON.toJson(res.json).replace(BASE, base).getBytes(StandardCharsets.UTF_8);
        } else if (res.bytes != null) {
            bytes = res.bytes;
        } else if (res.text != null) {
            bytes = res.text.replace(BASE, base).getBytes(StandardCharsets.UTF_8);
        } else {
            bytes = new byte[0];
        }
        boolean noBody = res.status == 204 || res.status == 304 || (req != null && "HEAD".equals(req.method));
        StringBuilder head = new StringBuilder();
        head.append("HTTP/1.1 ").append(res.status).append(' ').append(reason(res.status)).append("\r\n");
        if (res.contentType != null && (bytes.length > 0 || res.bytes != null)) {
            head.append("Content-Type: ").append(res.contentType).append("\r\n");
        }
        if (req != null) {
            for (String[] h : req.responseHeaders) {
                head.append(h[0]).append(": ").append(h[1]).append("\r\n");
            }
        }
        if (res.status != 204 && res.status != 304) {
            head.append("Content-Length: ").append(noBody ? 0 : bytes.length).append("\r\n");
        }
        head.append("Connection: ").append(close ? "close" : "keep-alive").append("\r\n\r\n");
        out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
        if (!noBody) {
            out.write(bytes);
        }
        out.flush();
    }

    /**
     * Codes not listed here, 304 among them, get the phrase "Status" (or "Server Error" from 500
     * up) instead of their standard reason phrases such as "Not Modified"; HTTP/1.1 clients are
     * meant to ignore the phrase, so only logs and traces show the difference.
     */
    static String reason(int status) {
        switch (status) {
            case 101: return "Switching Protocols";
            case 200: return "OK";
            case 201: return "Created";
            case 202: return "Accepted";
            case 204: return "No Content";
            case 400: return "Bad Request";
            case 401: return "Unauthorized";
            case 403: return "Forbidden";
            case 404: return "Not Found";
            case 405: return "Method Not Allowed";
            case 409: return "Conflict";
            case 422: return "Unprocessable Entity";
            default: return status >= 500 ? "Server Error" : "Status";
        }
    }

    static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return o;
    }

    /** Multipart/form-data parts: name -> value (text parts) and name -> raw bytes. */
    static Map<String, byte[]> multipart(Req req) {
        return multipart(req, new LinkedHashMap<>());
    }

    /** As {@link #multipart(Req)}, and the file name each file part was sent with, by its part's key, in fileNames. */
    static Map<String, byte[]> multipart(Req req, Map<String, String> fileNames) {
        String ct = req.contentType();
        int b = ct.indexOf("boundary=");
        if (!ct.startsWith("multipart/") || b < 0) {
            throw new Fail(400, "a multipart body is required");
        }
        String boundary = ct.substring(b + 9).replace("\"", "").trim();
        int semi = boundary.indexOf(';');
        if (semi >= 0) {
            boundary = boundary.substring(0, semi);
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, byte[]> parts = new LinkedHashMap<>();
        byte[] body = req.body;
        int pos = indexOf(body, delim, 0);
        int counter = 0;
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headerEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4;
            int dataEnd = next - 2; // CRLF before the delimiter
            byte[] data = java.util.Arrays.copyOfRange(body, dataStart, Math.max(dataStart, dataEnd));
            String name = null;
            String fileName = null;
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-disposition")) {
                    int n = line.indexOf(" name=\"");
                    if (n < 0) {
                        n = line.indexOf(";name=\"");
                    }
                    if (n >= 0) {
                        name = line.substring(n + 7, line.indexOf('"', n + 7));
                    }
                    int f = line.indexOf("filename=\"");
                    if (f >= 0) {
                        fileName = line.substring(f + 10, line.indexOf('"', f + 10));
                    }
                }
            }
            if (name == null) {
                name = "part" + counter;
            }
            if (parts.containsKey(name)) {
                name = name + "#" + counter;
            }
            parts.put(name, data);
            if (fileName != null) {
                fileNames.put(name, fileName);
            }
            counter++;
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
