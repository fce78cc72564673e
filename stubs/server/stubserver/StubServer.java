// Stand-in for the app's back end (its servers cannot be had here): one loopback HTTP and WebSocket server, built on okhttp's MockWebServer, that answers every path in the app's envelope with the data a run gives it and records what the app sent.
package stubserver;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Every HTTP path answers {"code":200,"msg":"success","message":"success","ok":true,"data":DATA}.
 * DATA comes, first found wins, from: put(path, json); the file DIR/PATH.json (PATH as requested,
 * e.g. /live/match/hot -> DIR/live/match/hot.json); the built-in answers below (domain config and
 * the socket token/info paths, which all name this server); else null (an empty success).
 * putBody(path, body) or DIR/PATH.body.json replace the whole body (e.g. code 20001, expired login).
 * WebSocket upgrades are accepted on any path: "0" is answered with "1" (the clients' heartbeat),
 * other frames are recorded; send(text) delivers a frame to every open socket, and each line of
 * DIR/ws-open.txt is sent to a socket when it opens.
 * Control paths for standalone runs: POST /_stub/send (body is sent as a frame), GET /_stub/requests.
 */
public class StubServer {

    /** One request the app sent: query decoded, body as sent, each "" when absent. */
    public static class Req {
        public final String method, path, query, body;
        /** The accessToken header (the signed-in user's token), "" when absent. */
        public String token = "";

        Req(String method, String path, String query, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + (query.isEmpty() ? "" : "?" + query) + (body.isEmpty() ? "" : " " + body);
        }
    }

    // MockWebServer logs every request at INFO; this server prints its own lines.
    private static final Logger MWS_LOG = Logger.getLogger(MockWebServer.class.getName());

    private final MockWebServer server = new MockWebServer();
    private final Map<String, String> bodies = new ConcurrentHashMap<>();
    private final List<Req> requests = new CopyOnWriteArrayList<>();
    private final Map<WebSocket, String> sockets = new ConcurrentHashMap<>();
    private final List<String> frames = new CopyOnWriteArrayList<>();
    private final File dir;

    public StubServer(File dataDir) {
        this.dir = dataDir;
        MWS_LOG.setLevel(Level.WARNING);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
    }

    public StubServer() {
        this(null);
    }

    /** Starts on 127.0.0.1; port 0 picks a free one. */
    public StubServer start(int port) throws IOException {
        server.start(InetAddress.getByName("127.0.0.1"), port);
        return this;
    }

    public void shutdown() throws IOException {
        for (WebSocket socket : sockets.keySet()) {
            socket.close(1001, "shutdown");
        }
        try {
            server.shutdown();
        } catch (IOException e) {
            // A connection thread still busy after 5 s (a request that arrived as the run ended) is left to die with it.
            log("shutdown: " + e.getMessage());
        }
    }

    public int port() {
        return server.getPort();
    }

    /** http://127.0.0.1:PORT, no trailing slash: the value for BuildConfig.domainUrls and every domain. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public String wsUrl() {
        return "ws://127.0.0.1:" + port();
    }

    /** Answer path with this data (any JSON text: object, array, string, number) in the envelope. */
    public void put(String path, String jsonData) {
        putBody(path, envelope(jsonData));
    }

    /** Answer path with exactly this body. */
    public void putBody(String path, String body) {
        bodies.put(normalize(path), body);
    }

    public static String envelope(String jsonData) {
        return "{\"code\":200,\"msg\":\"success\",\"message\":\"success\",\"ok\":true,\"data\":" + jsonData + "}";
    }

    /** Every request so far, oldest first (WebSocket upgrades included, control paths not). */
    public List<Req> requests() {
        return new ArrayList<>(requests);
    }

    /** The requests to one path, oldest first. */
    public List<Req> requests(String path) {
        List<Req> found = new ArrayList<>();
        for (Req req : requests) {
            if (req.path.equals(normalize(path))) found.add(req);
        }
        return found;
    }

    /** Text frames the app sent over any socket, heartbeats left out. */
    public List<String> frames() {
        return new ArrayList<>(frames);
    }

    public int openSockets() {
        return sockets.size();
    }

    /** The open sockets whose path and query contain target (as sendTo picks them). */
    public int openSockets(String target) {
        int n = 0;
        for (String address : sockets.values()) {
            if (address.contains(target)) n++;
        }
        return n;
    }

    /** Sends a text frame to every open socket. */
    public void send(String text) {
        sendTo("", text);
    }

    /** Sends a text frame to the open sockets whose path and query contain target, e.g. "token=football". */
    public void sendTo(String target, String text) {
        log("WS> " + (target.isEmpty() ? "" : "[" + target + "] ") + text);
        sockets.forEach((socket, address) -> {
            if (address.contains(target)) socket.send(text);
        });
    }

    private MockResponse answer(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = normalize(url.encodedPath());
        String body = request.getBody().clone().readUtf8();
        if (path.startsWith("/_stub/")) {
            if (path.equals("/_stub/send")) send(body);
            StringBuilder all = new StringBuilder();
            for (Req req : requests) all.append(req).append('\n');
            return new MockResponse().setBody(all.toString());
        }
        Req req = new Req(request.getMethod(), path, url.query() == null ? "" : url.query(), body);
        if (request.getHeader("accessToken") != null) req.token = request.getHeader("accessToken");
        requests.add(req);
        log("REQ " + req);
        if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
            return new MockResponse().withWebSocketUpgrade(socketListener(req.toString()));
        }
        return new MockResponse()
                .setHeader("Content-Type", "application/json;charset=utf-8")
                .setBody(bodyFor(req));
    }

    private String bodyFor(Req req) {
        String body = bodies.get(req.path);
        if (body != null) return body;
        if (dir != null) {
            String whole = read(new File(dir, req.path + ".body.json"));
            if (whole != null) return whole;
            String data = read(new File(dir, req.path + ".json"));
            if (data != null) return envelope(data);
        }
        return envelope(defaultData(req));
    }

    /** The built-in answers: everything that hands out an address names this server. */
    private String defaultData(Req req) {
        String u = quote(url());
        switch (req.path) {
            case "/api/apiDomain/config":
                return "{\"sportDomain\":" + u + ",\"tvDomain\":" + u + ",\"msgApiDomain\":" + u
                        + ",\"msgServerDomain\":" + u + "}";
            case "/api/domain/config":
                // ShareUtil asks with domainType=share and keeps data.domain as the share host.
                return "{\"domain\":" + u + "}";
            case "/api/config/domain/list":
                return "{\"apiDomain\":" + u + ",\"serverDomain\":" + u + "}";
            case "/chat/getToken":
            case "/chat/getGroupToken":
                // TokenUtil dials protocol://host:port?token=TOKEN; the token is the group asked for.
                String group = param(req, "group");
                String token = group == null ? "group" : group;
                return "{\"token\":" + quote(token) + ",\"lotteryAddress\":[{\"protocol\":\"ws\",\"host\":\"127.0.0.1\",\"port\":"
                        + port() + "}]}";
            case "/api/chat/info":
            case "/api/chat/matchWsInfo":
            case "/imapi/websocket":
                return "{\"url\":" + quote(wsUrl() + "/ws" + req.path + "?token=stub") + ",\"token\":\"stub\"}";
            default:
                return "null";
        }
    }

    private WebSocketListener socketListener(String address) {
        return new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                sockets.put(webSocket, address);
                log("WS open " + address);
                String lines = dir == null ? null : read(new File(dir, "ws-open.txt"));
                if (lines != null) {
                    for (String line : lines.split("\n")) {
                        if (!line.trim().isEmpty()) webSocket.send(line.trim());
                    }
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                if ("0".equals(text)) {
                    webSocket.send("1");
                    return;
                }
                frames.add(text);
                log("WS< " + text);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                sockets.remove(webSocket);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                sockets.remove(webSocket);
            }
        };
    }

    /** A parameter from the query or from a form body. */
    private static String param(Req req, String name) {
        HttpUrl url = HttpUrl.parse("http://x/?" + req.query + "&" + req.body);
        return url == null ? null : url.queryParameter(name);
    }

    /** Folds "//" (a domain ending in "/" plus a path) and drops a trailing "/". */
    private static String normalize(String path) {
        String p = ("/" + path).replaceAll("/+", "/");
        return p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static String read(File file) {
        try {
            return file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim() : null;
        } catch (IOException e) {
            return null;
        }
    }

    private static void log(String line) {
        System.out.println("[stub] " + line);
    }

    /** args: [port (0 = free port)] [data folder]. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        File dir = args.length > 1 ? new File(args[1]) : null;
        StubServer stub = new StubServer(dir).start(port);
        log("listening at " + stub.url() + (dir == null ? "" : " with data from " + dir.getAbsolutePath()));
        new CountDownLatch(1).await();
    }
}
