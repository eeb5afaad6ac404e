/*
 * Stand-in for the app's own backend server, which can't be had: a small JDK HttpServer on
 * 127.0.0.1 (a free port) that does the real work of the calls the app makes through
 * base/ApiClient, and serves its web pages and the members' avatar (stubs/server/avatar.png).
 * Every JSON reply is the envelope {err, msg, data}.
 * Runs in-process in the start and the tests; base/ServerConfig's setting points the app at it.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class BackendServer {
    /** The app's name, as the web pages show it. */
    static final String APP_NAME = "微信不折叠输入法";

    private final HttpServer server;
    private final JSONObject appParams;
    private final Map<String, JSONObject> membersByCode = new HashMap<>();
    private final Map<String, JSONObject> membersByToken = new HashMap<>();
    private final Map<String, JSONObject> orders = new HashMap<>();
    private int nextMemberId = 10001;

    /** Starts the server with the settings file stubs/server/app-params.json. */
    public BackendServer() throws IOException {
        appParams = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/server/app-params.json")),
                StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL, without a trailing slash. */
    public String getHost() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The settings that online/index hands out; a test may change them. */
    public JSONObject getAppParams() {
        return appParams;
    }

    public void stop() {
        server.stop(0);
    }

    /** Marks the order paid and makes its member a forever VIP: only a test's own call does this. */
    public synchronized void markPaid(String prepayId) {
        JSONObject order = orders.get(prepayId);
        order.put("paid", true);
        order.getJSONObject("member").put("isForeverVIP", 1);
    }

    /** The member a token belongs to, or null. */
    public synchronized JSONObject memberOf(String token) {
        return membersByToken.get(token);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/ycindex/")) {
            page(exchange, path.substring("/ycindex/".length()));
            return;
        }
        if (path.equals("/avatar.png")) {
            send(exchange, "image/png", Files.readAllBytes(Paths.get("stubs/server/avatar.png")));
            return;
        }
        JSONObject body = new JSONObject();
        if ("POST".equals(exchange.getRequestMethod())) {
            try (InputStream in = exchange.getRequestBody()) {
                String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                if (!text.isEmpty()) {
                    body = JSON.parseObject(text);
                }
            }
        }
        JSONObject member = membersByToken.get(exchange.getRequestHeaders().getFirst("Authorization"));
        switch (path) {
            case "/online/index":
                reply(exchange, ok(new JSONObject().fluentPut("appParams", appParams)));
                break;
            case "/login/mp":
                reply(exchange, login(body.getString("code")));
                break;
            case "/member/index":
                reply(exchange, member == null ? error("登录已失效，请重新登录")
                        : ok(new JSONObject().fluentPut("member", member)));
                break;
            case "/wx_pay/prePay":
                reply(exchange, member == null ? error("登录已失效，请重新登录") : prePay(member, body));
                break;
            default:
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
        }
    }

    /** Finds or creates the member of this WeChat code and issues a fresh token. */
    private JSONObject login(String code) {
        if (code == null || code.isEmpty()) {
            return error("缺少授权码");
        }
        JSONObject member = membersByCode.get(code);
        if (member == null) {
            int id = nextMemberId++;
            member = new JSONObject()
                    .fluentPut("id", id)
                    .fluentPut("nickname", "微信用户" + id)
                    .fluentPut("icon", getHost() + "/avatar.png")
                    .fluentPut("isForeverVIP", 0)
                    .fluentPut("vipValidDate", "");
            membersByCode.put(code, member);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        membersByToken.put(token, member);
        return ok(new JSONObject().fluentPut("token", token).fluentPut("member", member));
    }

    /** Creates an unpaid order for the member. */
    private JSONObject prePay(JSONObject member, JSONObject body) {
        String prepayId = "wx" + UUID.randomUUID().toString().replace("-", "");
        orders.put(prepayId, new JSONObject()
                .fluentPut("payId", body.getString("payId"))
                .fluentPut("content", body.getString("content"))
                .fluentPut("member", member)
                .fluentPut("paid", false));
        return ok(new JSONObject()
                .fluentPut("prepayId", prepayId)
                .fluentPut("wxPayParams", new JSONObject().fluentPut("prepay_id", prepayId)));
    }

    private void page(HttpExchange exchange, String name) throws IOException {
        String title;
        switch (name) {
            case "protocol":
                title = "服务协议";
                break;
            case "agreement":
                title = "隐私政策";
                break;
            case "privacy_agreement":
                title = "用户协议与隐私政策";
                break;
            default:
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
        }
        String html = "<html><head><meta charset=\"utf-8\"><title>" + APP_NAME + title + "</title></head><body><h1>"
                + APP_NAME + "</h1><h2>" + title + "</h2><p>" + APP_NAME + "的" + title + "。</p></body></html>";
        send(exchange, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static JSONObject ok(JSONObject data) {
        return new JSONObject().fluentPut("err", 0).fluentPut("msg", "").fluentPut("data", data);
    }

    private static JSONObject error(String msg) {
        return new JSONObject().fluentPut("err", 1).fluentPut("msg", msg);
    }

    private static void reply(HttpExchange exchange, JSONObject envelope) throws IOException {
        send(exchange, "application/json; charset=utf-8", envelope.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
