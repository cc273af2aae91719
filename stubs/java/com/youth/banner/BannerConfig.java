// Stand-in for the Banner library 1.4-style API (com.youth.banner): not served by any registry; only the members this app calls.
package com.youth.banner;

/** Style and indicator-position values taken by Banner. */
public class BannerConfig {
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
    public static final int NUM_INDICATOR = 2;

    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;

    private BannerConfig() {
    }
}
