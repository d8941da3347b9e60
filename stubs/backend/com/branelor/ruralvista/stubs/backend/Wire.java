// Replacement school backend (stubs/backend), wire part: a small HTTP/1.1 server on 127.0.0.1 (keep-alive,
// Content-Length and chunked bodies) that also accepts WebSocket upgrades (RFC 6455 framing) and hands them to
// Sockets. Not app code; see stubs/README.md.
package com.branelor.ruralvista.stubs.backend;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

final class Wire {
    private final SchoolBackend backend;
    private ServerSocket serverSocket;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "school-backend-conn");
        t.setDaemon(true);
        return t;
    });
    private final Set<Socket> open = ConcurrentHashMap.newKeySet();
    private volatile boolean running;

    Wire(SchoolBackend backend) {
        this.backend = backend;
    }

    void start(int port) throws IOException {
        serverSocket = new ServerSocket();
        serverSocket.setReuseAddress(true);
        serverSocket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        running = true;
        Thread acceptor = new Thread(this::acceptLoop, "school-backend-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    int port() {
        return serverSocket.getLocalPort();
    }

    void stop() {
        running = false;
        try {
            serverSocket.close();
        } catch (IOException ignored) {
            // closing anyway
        }
        for (Socket s : open) {
            try {
                s.close();
            } catch (IOException ignored) {
                // closing anyway
            }
        }
        pool.shutdownNow();
    }

    private void acceptLoop() {
        while (running) {
            try {
                Socket s = serverSocket.accept();
                open.add(s);
                try {
                    pool.execute(() -> serve(s));
                } catch (RejectedExecutionException stopped) {
                    // accepted while the server stops: closed, so the client isn't left waiting for an answer
                    s.close();
                    return;
                }
            } catch (IOException e) {
                if (!running) {
                    return;
                }
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            while (running) {
                String requestLine = readLine(in);
                if (requestLine == null) {
                    return;
                }
                if (requestLine.isEmpty()) {
                    continue;
                }
                String[] parts = requestLine.split(" ");
                if (parts.length < 3) {
                    Http.write(out, null, Http.Res.json(400, Http.error("bad request line")), true);
                    return;
                }
                Map<String, List<String>> headers = new LinkedHashMap<>();
                String line;
                while ((line = readLine(in)) != null && !line.isEmpty()) {
                    int colon = line.indexOf(':');
                    if (colon > 0) {
                        headers.computeIfAbsent(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), k -> new ArrayList<>())
                                .add(line.substring(colon + 1).trim());
                    }
                }
                String target = parts[1];
                if (target.startsWith("http://") || target.startsWith("https://")) {
                    int slash = target.indexOf('/', target.indexOf("//") + 2);
                    target = slash < 0 ? "/" : target.substring(slash);
                }
                String upgrade = first(headers, "upgrade");
                if (upgrade != null && upgrade.equalsIgnoreCase("websocket")) {
                    Http.Req req = new Http.Req(parts[0], target, headers, new byte[0]);
                    upgrade(req, in, out);
                    return;
                }
                byte[] body = readBody(in, headers);
                Http.Req req = new Http.Req(parts[0], target, headers, body);
                Http.Res res = backend.dispatch(req);
                String connection = first(headers, "connection");
                boolean close = (connection != null && connection.equalsIgnoreCase("close")) || parts[2].equals("HTTP/1.0");
                Http.write(out, req, res, close);
                if (close) {
                    return;
                }
            }
        } catch (IOException e) {
            // the client went away
        } finally {
            open.remove(socket);
        }
    }

    private static String first(Map<String, List<String>> headers, String name) {
        List<String> v = headers.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') {
                break;
            }
            if (c != '\r') {
                buf.write(c);
            }
        }
        if (c == -1 && buf.size() == 0) {
            return null;
        }
        return buf.toString(StandardCharsets.ISO_8859_1);
    }

    private static byte[] readBody(InputStream in, Map<String, List<String>> headers) throws IOException {
        String te = first(headers, "transfer-encoding");
        if (te != null && te.toLowerCase(Locale.ROOT).contains("chunked")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            while (true) {
                String sizeLine = readLine(in);
                if (sizeLine == null) {
                    throw new EOFException();
                }
                int semi = sizeLine.indexOf(';');
                int size = Integer.parseInt((semi < 0 ? sizeLine : sizeLine.substring(0, semi)).trim(), 16);
                if (size == 0) {
                    String trailer;
                    while ((trailer = readLine(in)) != null && !trailer.isEmpty()) {
                        // trailers are ignored
                    }
                    return out.toByteArray();
                }
                out.write(readN(in, size));
                readLine(in);
            }
        }
        String cl = first(headers, "content-length");
        if (cl == null) {
            return new byte[0];
        }
        return readN(in, Integer.parseInt(cl.trim()));
    }

    private static byte[] readN(InputStream in, int n) throws IOException {
        byte[] data = new byte[n];
        int off = 0;
        while (off < n) {
            int r = in.read(data, off, n - off);
            if (r < 0) {
                throw new EOFException();
            }
            off += r;
        }
        return data;
    }

    // ---- WebSocket ----------------------------------------------------------------------------

    /** One open WebSocket: text frames out (synchronized), with the state its protocol keeps. */
    static final class Conn {
        final Http.Req request;
        private final OutputStream out;
        final Map<String, Object> state = new ConcurrentHashMap<>();
        volatile boolean closed;

        Conn(Http.Req request, OutputStream out) {
            this.request = request;
            this.out = out;
        }

        synchronized void send(String text) {
            if (closed) {
                return;
            }
            try {
                writeFrame(out, 0x1, text.getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                closed = true;
            }
        }

        synchronized void close(int code, String reason) {
            if (closed) {
                return;
            }
            byte[] r = reason.getBytes(StandardCharsets.UTF_8);
            byte[] payload = new byte[2 + r.length];
            payload[0] = (byte) (code >> 8);
            payload[1] = (byte) code;
            System.arraycopy(r, 0, payload, 2, r.length);
            try {
                writeFrame(out, 0x8, payload);
            } catch (IOException ignored) {
                // closing anyway
            }
            closed = true;
        }

        synchronized void pong(byte[] payload) throws IOException {
            writeFrame(out, 0xA, payload);
        }
    }

    private void upgrade(Http.Req req, InputStream in, OutputStream out) throws IOException {
        String key = req.header("Sec-WebSocket-Key");
        Sockets.Protocol protocol = key == null ? null : backend.sockets.protocolFor(req);
        if (protocol == null) {
            Http.write(out, req, Http.Res.json(key == null ? 400 : 404, Http.error("no websocket endpoint at " + req.rawPath)), true);
            return;
        }
        String accept;
        try {
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            accept = Base64.getEncoder().encodeToString(
                    sha1.digest((key.trim() + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1)));
        } catch (Exception e) {
            throw new IOException(e);
        }
        StringBuilder head = new StringBuilder("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n");
        head.append("Sec-WebSocket-Accept: ").append(accept).append("\r\n");
        String offered = req.header("Sec-WebSocket-Protocol");
        if (offered != null && !offered.isEmpty()) {
            head.append("Sec-WebSocket-Protocol: ").append(offered.split(",")[0].trim()).append("\r\n");
        }
        head.append("\r\n");
        out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
        backend.log("WS " + req.rawPath + " open (" + protocol.name() + ")");
        Conn conn = new Conn(req, out);
        backend.sockets.opened(conn, protocol);
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        int messageOpcode = 0;
        try {
            while (!conn.closed) {
                int b0 = in.read();
                int b1 = in.read();
                if (b0 < 0 || b1 < 0) {
                    break;
                }
                boolean fin = (b0 & 0x80) != 0;
                int opcode = b0 & 0x0F;
                boolean masked = (b1 & 0x80) != 0;
                long len = b1 & 0x7F;
                if (len == 126) {
                    len = ((in.read() & 0xFF) << 8) | (in.read() & 0xFF);
                } else if (len == 127) {
                    len = 0;
                    for (int i = 0; i < 8; i++) {
                        len = (len << 8) | (in.read() & 0xFF);
                    }
                }
                byte[] mask = masked ? readN(in, 4) : null;
                byte[] payload = readN(in, (int) len);
                if (mask != null) {
                    for (int i = 0; i < payload.length; i++) {
                        payload[i] ^= mask[i % 4];
                    }
                }
                if (opcode == 0x8) {
                    conn.close(1000, "");
                    break;
                } else if (opcode == 0x9) {
                    conn.pong(payload);
                } else if (opcode == 0xA) {
                    continue;
                } else {
                    if (opcode != 0) {
                        messageOpcode = opcode;
                        message.reset();
                    }
                    message.write(payload);
                    if (fin) {
                        String text = message.toString(StandardCharsets.UTF_8);
                        message.reset();
                        if (messageOpcode == 0x1 || messageOpcode == 0x2) {
                            backend.sockets.received(conn, protocol, text);
                        }
                    }
                }
            }
        } catch (SocketException | EOFException e) {
            // the client went away
        } finally {
            conn.closed = true;
            backend.sockets.closed(conn);
            backend.log("WS " + req.rawPath + " closed");
        }
    }

    static void writeFrame(OutputStream out, int opcode, byte[] payload) throws IOException {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write(0x80 | opcode);
        if (payload.length < 126) {
            frame.write(payload.length);
        } else if (payload.length < 65536) {
            frame.write(126);
            frame.write(payload.length >> 8);
            frame.write(payload.length);
        } else {
            frame.write(127);
            for (int i = 7; i >= 0; i--) {
                frame.write((int) ((long) payload.length >> (8 * i)));
            }
        }
        frame.write(payload);
        out.write(frame.toByteArray());
        out.flush();
    }
}
