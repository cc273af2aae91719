/* Part of the backend stand-in (see BackendServer): a refused request, sent as {code, msg}. */
package com.dorvenix.gxzg.backend;

public class ApiError extends RuntimeException {
    public final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
