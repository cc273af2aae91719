/*
 * Pairs a key string with an int position that defaults to 0, so an unset position looks the same
 * as index 0.
 */
package com.dorvenix.gxzg.model;

public class RefreshEvent {

    /**
     * 刷新key
     */
    public String key;
    /**
     * 刷新数据index
     */
    public int position;
}
