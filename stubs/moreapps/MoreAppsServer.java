// Stands in for the more-apps web server: answers GET /apps from apps.json and serves the listed images from img/.
package moreapps;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class MoreAppsServer {

    // Arguments: [port (8080, the port of R.string.more_apps_url)] [data file (stubs/moreapps/apps.json)]
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File data = new File(args.length > 1 ? args[1] : "stubs/moreapps/apps.json");
        HttpServer server = start(port, data);
        System.out.println("More-apps server on http://127.0.0.1:" + server.getAddress().getPort() + "/apps");
    }

    /**
     * Starts the server on 127.0.0.1 (port 0 takes a free one: see getAddress().getPort()); the images are
     * read from the img folder beside the data file. Stop it with stop(0).
     */
    public static HttpServer start(int port, File data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String imageUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/img/";
        File images = new File(data.getParentFile(), "img");

        server.createContext("/apps", exchange -> {
            try {
                send(exchange, 200, "application/json", apps(data, query(exchange.getRequestURI().getRawQuery()), imageUrl)
                        .toString().getBytes(StandardCharsets.UTF_8));
            } catch (JSONException e) {
                throw new IOException(e);
            }
        });

        server.createContext("/img/", exchange -> {
            File image = new File(images, new File(exchange.getRequestURI().getPath()).getName());
            if (image.isFile()) {
                send(exchange, 200, "image/png", Files.readAllBytes(image.toPath()));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        });

        server.start();
        return server;
    }

    // The apps of the asked language (kids apps only when kids_only=1), leaving out the asking package.
    static JSONObject apps(File data, Map<String, String> query, String imageUrl) throws IOException, JSONException {
        JSONArray apps = new JSONObject(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8))
                .getJSONArray("app");
        JSONArray answer = new JSONArray();
        for (int i = 0; i < apps.length(); i++) {
            JSONObject app = apps.getJSONObject(i);
            if ("1".equals(query.get("kids_only")) && !app.getBoolean("kids")
                    || query.containsKey("lang") && !app.getString("lang").equals(query.get("lang"))
                    || app.getString("googleplay").equals(query.get("package"))) {
                continue;
            }
            answer.put(new JSONObject()
                    .put("name", app.getString("name"))
                    .put("category", app.getString("category"))
                    .put("img", imageUrl + app.getString("img"))
                    .put("googleplay", app.getString("googleplay")));
        }
        return new JSONObject().put("app", answer);
    }

    static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] nameValue = pair.split("=", 2);
                query.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8),
                        nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
