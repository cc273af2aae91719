/*
 * Stand-in for the app's backend, which cannot be had: a small HTTP server on 127.0.0.1 (JDK
 * com.sun.net.httpserver) that serves the paths the app calls, working on in-memory state seeded
 * from the JSON files under backend/ on the class path. Replies use the app's envelope
 * {code, msg, data}; code 200 is success.
 */
package com.dorvenix.gxzg.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class BackendServer {
    /** Route groups, one per area of the app; each registers its paths. */
    private static final String[] ROUTE_GROUPS = {
            "AppRoutes", "WebRoutes", "CaptureRoutes", "SearchRoutes", "CompanyRoutes",
            "HomeProductRoutes", "MineUserRoutes", "BuyRoutes", "MiscRoutes"};

    private final HttpServer server;
    private final Router router = new Router();

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        for (String group : ROUTE_GROUPS) {
            Class<?> type;
            try {
                type = Class.forName(BackendServer.class.getPackage().getName() + "." + group);
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                ((Routes) type.getDeclaredConstructor().newInstance()).register(router);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(group, e);
            }
        }
        server.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1 (port 0 picks a free one). */
    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer(port);
        backend.server.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The address the app's base_url setting is pointed at. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        String host = exchange.getRequestHeaders().getFirst("Host");
        Request request = new Request(path, params, exchange.getRequestHeaders().getFirst("token"),
                "http://" + (host == null ? "127.0.0.1:" + port() : host) + "/");
        Router.Route route = router.find(exchange.getRequestMethod(), path);
        byte[] body;
        int status = 200;
        String type = "application/json; charset=utf-8";
        if (route == null) {
            status = 404;
            body = envelope(404, "no such path: " + path, null);
        } else {
            try {
                Object data = route.handler.handle(request);
                if (route.contentType != null) {
                    type = route.contentType;
                    body = (byte[]) data;
                } else {
                    body = route.raw ? JSON.toJSONString(data).getBytes(StandardCharsets.UTF_8) : envelope(200, "ok", data);
                }
            } catch (ApiError e) {
                body = envelope(e.code, e.getMessage(), null);
            } catch (Exception e) {
                status = 500;
                body = envelope(500, String.valueOf(e), null);
            }
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(body);
        }
    }

    private static byte[] envelope(int code, String msg, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("msg", msg);
        o.put("data", data);
        return JSON.toJSONString(o).getBytes(StandardCharsets.UTF_8);
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            into.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    /** Form decoding that keeps text with a stray '%' as it is. */
    private static String decode(String s) throws IOException {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Runs the server on the port given (default 18080) until the process is stopped. */
    public static void main(String[] args) throws Exception {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("backend replacement on " + backend.baseUrl());
    }
}
