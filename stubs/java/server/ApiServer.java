package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

/**
 * Stand-in for the app's web API server: a small HTTP server on 127.0.0.1 that answers each route
 * from the data files under stubs/data. A request for /a/b?k=v is answered with
 * stubs/data/a/b/k=v.json (query pairs sorted and joined with '&'), one without a query with
 * stubs/data/a/b, or stubs/data/a/b.json. With no such file, /api/theme?key=k is answered with the
 * theme of key k in the theme list (stubs/data/api/themes/category=.json). Anything else is 404.
 * Its threads end with the run.
 */
public final class ApiServer {
    private static HttpServer server;
    private static final Path ROOT = Paths.get("stubs", "data");
    private static final Path THEMES = ROOT.resolve("api/themes/category=.json");

    /** Starts the server at the base URL's port unless it runs already. */
    public static synchronized void start(String baseUrl) throws IOException {
        if (server != null) {
            return;
        }
        URI uri = URI.create(baseUrl);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", uri.getPort()), 0);
        server.createContext("/", ApiServer::answer);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static Path fileFor(URI uri) {
        Path path = ROOT.resolve(uri.getPath().substring(1)).normalize();
        if (uri.getRawQuery() != null) {
            String[] pairs = uri.getQuery().split("&");
            Arrays.sort(pairs);
            return path.resolve(String.join("&", pairs) + ".json");
        }
        return Files.isRegularFile(path) ? path : Paths.get(path + ".json");
    }

    /** The theme list's answer with its data narrowed to the theme whose key the query names, or null. */
    private static byte[] themeByKey(String query) throws IOException {
        JsonObject list = JsonParser.parseString(new String(Files.readAllBytes(THEMES), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement theme : list.getAsJsonObject("data").getAsJsonArray("themeList")) {
            if (("key=" + theme.getAsJsonObject().get("key").getAsString()).equals(query)) {
                list.add("data", theme);
                return list.toString().getBytes(StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static void answer(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        Path file = fileFor(uri);
        byte[] body = !file.startsWith(ROOT) ? null : Files.isRegularFile(file) ? Files.readAllBytes(file)
                : uri.getPath().equals("/api/theme") ? themeByKey(uri.getQuery()) : null;
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String name = file.getFileName().toString();
        exchange.getResponseHeaders().set("Content-Type", name.endsWith(".json") ? "application/json" : "application/octet-stream");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
