/* Part of the backend stand-in (see BackendServer): a request's path, form fields and token. */
package com.dorvenix.gxzg.backend;

import java.util.Map;

public final class Request {
    public final String path;
    public final String token;
    /** This server's address as the client reached it, e.g. "http://127.0.0.1:18080/". */
    public final String baseUrl;
    private final Map<String, String> params;

    Request(String path, Map<String, String> params, String token, String baseUrl) {
        this.path = path;
        this.params = params;
        this.token = token;
        this.baseUrl = baseUrl;
    }

    /** A seed path such as "/ad/start.png" made into a full URL on this server. */
    public String absolute(String url) {
        return url != null && url.startsWith("/") ? baseUrl + url.substring(1) : url;
    }

    /** A form or query field, or "" when absent. */
    public String param(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    public int intParam(String name, int defaultValue) {
        String v = params.get(name);
        try {
            return v == null || v.isEmpty() ? defaultValue : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new ApiError(400, name + " is not a number");
        }
    }

    /** The field, refusing the request when it is missing or empty. */
    public String required(String name) {
        String v = param(name);
        if (v.isEmpty()) {
            throw new ApiError(400, name + " is required");
        }
        return v;
    }
}
