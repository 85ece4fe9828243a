// Stand-in for the app's config server (not the real one): serves, from a data file, the ad config
// and the local-ads list per package name, and the location lookup.
// Run: mvn -q compile exec:java -Dexec.mainClass=configserver.ConfigServer [-Dexec.args="PORT DATA_FILE"]
package configserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class ConfigServer {
    /** The data file's contents: "configs" and "localAds" keyed by package name, and "location". */
    public final JsonObject data;
    public final HttpServer server;

    public ConfigServer(int port, String dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/list", exchange -> reply(exchange, data.getAsJsonObject("configs").get(packageName(exchange))));
        server.createContext("/localAds", exchange -> reply(exchange, data.getAsJsonObject("localAds").get(packageName(exchange))));
        server.createContext("/location", exchange -> reply(exchange, data.get("location")));
        server.start();
    }

    public static String packageName(HttpExchange exchange) {
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("package=")) {
                return URLDecoder.decode(pair.substring(8), StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    /** Sends the value as JSON, or 404 when there is none. */
    public static void reply(HttpExchange exchange, JsonElement value) throws IOException {
        byte[] body = (value == null ? "{}" : value.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(value == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 5178;
        String dataFile = args.length > 1 ? args[1] : "stubs/configserver/config.json";
        new ConfigServer(port, dataFile);
        System.out.println("Config server on http://127.0.0.1:" + port + "/ serving " + dataFile);
    }
}
