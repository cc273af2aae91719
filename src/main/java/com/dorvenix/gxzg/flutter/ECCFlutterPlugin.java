// Stand-in for the Flutter side of the app: the Flutter engine is a host that cannot be had, so the plugin's channel is a plain stand-in whose invokeMethod logs the call.
package com.dorvenix.gxzg.flutter;

import unnamed.LogUtil;

/**
 * The app's Flutter plugin: its channel carries calls to the Flutter side (e.g. "addScanRecord").
 */
public class ECCFlutterPlugin {
    /**
     * The one shared instance; callers reach the channel through it.
     */
    public static final ECCFlutterPlugin instance = new ECCFlutterPlugin();

    /**
     * Named once at creation; the name appears in every line invokeMethod logs.
     */
    public final MethodChannel channel = new MethodChannel("com.dorvenix.gxzg/ecc");

    /**
     * The channel to the Flutter side; with no engine the calls are logged.
     */
    public static class MethodChannel {
        private final String name;

        public MethodChannel(String name) {
            this.name = name;
        }

        /**
         * Sends nothing; it only writes one info log line joining the channel name, the method and
         * the arguments, with null arguments printed as "null".
         */
        public void invokeMethod(String method, Object arguments) {
            LogUtil.i("flutter channel " + name + " (no engine): " + method + " " + arguments);
        }
    }
}
