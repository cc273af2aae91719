/* Part of the backend stand-in (see BackendServer): answers one path with the reply's data. */
package com.dorvenix.gxzg.backend;

public interface Handler {
    Object handle(Request request) throws Exception;
}
