/* Part of the backend stand-in (see BackendServer): a group of paths of one area of the app. */
package com.dorvenix.gxzg.backend;

public interface Routes {
    void register(Router router);
}
