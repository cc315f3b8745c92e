/*
 * Binding port 0 on loopback takes a free port, which listUrl reads back, so each instance has its
 * own URL. The handler takes the request name from the query string and the fields from the form
 * body, both URL-decoded by fields(); an unknown name or a missing field gets 400, a JSON failure
 * 500. The maps are touched only in synchronized methods, because tests add orders from their own
 * thread while the server's thread answers.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the game's backend behind IPUtil's list URL, which can't be had here. It listens on
 * loopback and answers the two request names this project sends, each a form POST to
 * /api/list?name=NAME: user_login (one uuid per unionid, isNewUser only the first time) and
 * pay_unConfirmOrder (the orders held for a uuid, none unless a test's own call adds one).
 */
public class GameBackend {
    private final HttpServer server;
    private final Map<String, String> uuids = new HashMap<>();
    private final Map<String, JSONArray> unconfirmedOrders = new HashMap<>();

    public GameBackend() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/list", this::handle);
        server.start();
    }

    /** The list URL to point OkHttpClientUtil.LIST_URL_PROPERTY at. */
    public String listUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/list";
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized void addUnconfirmedOrder(String uuid, String orderId, String payId, String purchaseToken)
            throws JSONException {
        unconfirmedOrders.computeIfAbsent(uuid, key -> new JSONArray())
                .put(new JSONObject().put("orderId", orderId).put("payId", payId).put("purchaseToken", purchaseToken));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String name = fields(exchange.getRequestURI().getRawQuery()).get("name");
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Map<String, String> form = fields(body);
        int status = 200;
        String answer;
        try {
            if ("user_login".equals(name) && form.containsKey("unionid")) {
                answer = login(form.get("unionid"));
            } else if ("pay_unConfirmOrder".equals(name) && form.containsKey("uuid")) {
                answer = unconfirmed(form.get("uuid"));
            } else {
                status = 400;
                answer = new JSONObject().put("code", 400).put("msg", "bad request: " + name).toString();
            }
        } catch (JSONException e) {
            status = 500;
            answer = "{\"code\":500}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized String login(String unionid) throws JSONException {
        boolean isNewUser = !uuids.containsKey(unionid);
        String uuid = uuids.computeIfAbsent(unionid, key -> UUID.randomUUID().toString());
        return new JSONObject().put("data", new JSONObject()
                .put("uuid", uuid)
                .put("login_code", UUID.randomUUID().toString())
                .put("access_token", UUID.randomUUID().toString())
                .put("refresh_token", UUID.randomUUID().toString())
                .put("unionid", unionid)
                .put("isNewUser", isNewUser)).toString();
    }

    private synchronized String unconfirmed(String uuid) throws JSONException {
        JSONArray orders = unconfirmedOrders.get(uuid);
        return new JSONObject().put("data", orders == null ? new JSONArray() : orders).toString();
    }

    private static Map<String, String> fields(String encoded) {
        Map<String, String> fields = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return fields;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }
}
