// Stand-in for the faces server that the app talks to: a small local HTTP server
// that answers the app's endpoints from the data file stubs/faces.json.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class FacesServer {
    private static final int PAGE = 6;

    private static final Gson GSON = new Gson();

    private static final class Face {
        int id; String name; int count; String lang, size, filename, imagePath, hash; // sent to the app
        String date, file; List<String> tags;                                          // server-only
    }
    private static final class Data { List<Face> faces; Map<String, List<Integer>> top; }

    private final HttpServer http;
    private final Data data;

    private FacesServer(HttpServer http, Data data) {
        this.http = http;
        this.data = data;
    }

    public static FacesServer start(int port) throws IOException {
        Data data;
        try (Reader in = Files.newBufferedReader(Paths.get("stubs", "faces.json"), StandardCharsets.UTF_8)) {
            data = GSON.fromJson(in, Data.class);
        }
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        FacesServer server = new FacesServer(http, data);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            if (!"GET".equals(ex.getRequestMethod())) {
                send(ex, 404, null, null);
            } else if (path.equals("/items.php")) {
                sendJson(ex, items(q));
            } else if (path.equals("/top.php")) {
                JsonArray out = new JsonArray();
                for (int id : data.top.getOrDefault(q.getOrDefault("cat", ""), List.of())) {
                    Face f = find(x -> x.id == id);
                    if (f != null) out.add(toJson(f));
                }
                sendJson(ex, out);
            } else if (path.equals("/tags.php")) {
                JsonArray out = new JsonArray();
                int id = number(q.get("id"), -1);
                Face f = find(x -> x.id == id);
                for (String tag : f == null ? List.<String>of() : f.tags) {
                    JsonObject o = new JsonObject();
                    o.addProperty("tag", tag);
                    out.add(o);
                }
                sendJson(ex, out);
            } else if (path.equals("/share.php")) {
                Face f = find(x -> x.hash.equals(q.get("token")));
                if (f == null) send(ex, 200, null, null);
                else sendJson(ex, toJson(f));
            } else if (path.startsWith("/faces/")) {
                String name = path.substring("/faces/".length());
                Face f = find(x -> x.filename.equals(name));
                if (f == null) send(ex, 404, null, null);
                else send(ex, 200, "application/octet-stream", f.file.getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, null, null);
            }
        }
    }

    private JsonArray items(Map<String, String> q) {
        List<String> langs = list(q.get("lang"));
        List<String> tags = list(q.get("tag"));
        List<Face> faces = new ArrayList<>();
        for (Face f : data.faces) {
            if ((langs.isEmpty() || langs.contains(f.lang))
                    && (tags.isEmpty() || f.tags.stream().anyMatch(tags::contains))) {
                faces.add(f);
            }
        }
        Comparator<Face> order;
        switch (q.getOrDefault("sort", "")) {
            case "date,asc": order = Comparator.comparing((Face f) -> f.date); break;
            case "size": order = Comparator.comparingInt((Face f) -> sizeOf(f)).reversed(); break;
            case "size,asc": order = Comparator.comparingInt(FacesServer::sizeOf); break;
            case "count": order = Comparator.comparingInt((Face f) -> f.count).reversed(); break;
            default: order = Comparator.comparing((Face f) -> f.date).reversed();
        }
        faces.sort(order.thenComparingInt(f -> f.id));
        JsonArray out = new JsonArray();
        int from = Math.max(0, number(q.get("id"), 0));
        for (int i = from; i < faces.size() && i < from + PAGE; i++) out.add(toJson(faces.get(i)));
        return out;
    }

    private Face find(Predicate<Face> test) {
        return data.faces.stream().filter(test).findFirst().orElse(null);
    }

    private static JsonObject toJson(Face f) {
        JsonObject o = GSON.toJsonTree(f).getAsJsonObject();
        for (String serverOnly : List.of("date", "file", "tags")) o.remove(serverOnly);
        return o;
    }

    private static int sizeOf(Face f) {
        return number(f.size.replaceAll("^\\s*(\\d+).*$", "$1"), 0);
    }

    private static int number(String s, int fallback) {
        try { return s == null ? fallback : Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return fallback; }
    }

    private static List<String> list(String s) {
        List<String> out = new ArrayList<>();
        if (s != null) for (String part : s.split(",")) if (!part.trim().isEmpty()) out.add(part.trim());
        return out;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            q.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
        }
        return q;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static void sendJson(HttpExchange ex, Object json) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body == null ? -1 : body.length);
        if (body != null) try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }
}
