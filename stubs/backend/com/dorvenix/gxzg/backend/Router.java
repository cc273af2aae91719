/* Part of the backend stand-in (see BackendServer): the table of paths and their handlers. */
package com.dorvenix.gxzg.backend;

import java.util.HashMap;
import java.util.Map;

public final class Router {
    static final class Route {
        final Handler handler;
        final boolean raw;
        final String contentType;

        Route(Handler handler, boolean raw, String contentType) {
            this.handler = handler;
            this.raw = raw;
            this.contentType = contentType;
        }
    }

    private final Map<String, Route> routes = new HashMap<>();

    /** A form-encoded POST answered in the {code, msg, data} envelope. */
    public void post(String path, Handler handler) {
        routes.put("POST " + path, new Route(handler, false, null));
    }

    /** A GET whose handler's result is sent as it is (a plain JSON file). */
    public void getRaw(String path, Handler handler) {
        routes.put("GET " + path, new Route(handler, true, null));
    }

    /** A GET answered with the bytes the handler returns (an image, a page). */
    public void getBytes(String path, String contentType, Handler handler) {
        routes.put("GET " + path, new Route(handler, true, contentType));
    }

    Route find(String method, String path) {
        return routes.get(method + " " + path);
    }
}
