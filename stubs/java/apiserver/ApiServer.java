// Stand-in for the app's own API server at Constants.apiUrl, which can't be had here. A small
// working replacement on the JDK's HTTP server, on a free loopback port: it stores what the app
// saves and answers the app's lookups from that store.
package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ApiServer {
    private final HttpServer server;
    private final Map<String, String> licenses = new ConcurrentHashMap<>();
    private final Map<String, String> registrations = new ConcurrentHashMap<>();

    private ApiServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static ApiServer start() throws IOException {
        return new ApiServer();
    }

    /** The base URL, ending in a slash, as Constants.apiUrl is. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = readForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String endpoint = exchange.getRequestURI().getPath().substring(1);
        switch (endpoint) {
            case "license":
                reply(exchange, 200, find(licenses, params.get("license_no")));
                break;
            case "registration":
                reply(exchange, 200, find(registrations, params.get("reg_no")));
                break;
            case "save_license":
                reply(exchange, 200, save(licenses, params.get("license_info_json"), params.get("license_no"), "License"));
                break;
            case "save_registration":
                JsonObject registration = readObject(params.get("registration_info_json"));
                String number = registration != null && registration.get("registrationno") != null
                        && registration.get("registrationno").isJsonPrimitive()
                        ? registration.get("registrationno").getAsString() : null;
                reply(exchange, 200, save(registrations, params.get("registration_info_json"), number, "Registration"));
                break;
            default:
                reply(exchange, 404, status("failure", "No such endpoint: " + endpoint));
        }
    }

    private static String find(Map<String, String> store, String number) {
        String record = number == null ? null : store.get(number);
        if (record == null) {
            JsonObject notFound = new JsonObject();
            notFound.addProperty("message", "Not found in our database");
            return notFound.toString();
        }
        return record;
    }

    private static String save(Map<String, String> store, String json, String number, String what) {
        if (number == null || number.isEmpty()) {
            return status("failure", what + " number is missing");
        }
        if (readObject(json) == null) {
            return status("failure", what + " details are missing or not JSON");
        }
        store.put(number, json);
        return status("success", what + " " + number + " saved");
    }

    private static JsonObject readObject(String json) {
        if (json == null) {
            return null;
        }
        try {
            JsonElement element = JsonParser.parseString(json);
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String status(String status, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("message", message);
        return reply.toString();
    }

    private static Map<String, String> readForm(String body) {
        Map<String, String> params = new HashMap<>();
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                params.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static void reply(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
