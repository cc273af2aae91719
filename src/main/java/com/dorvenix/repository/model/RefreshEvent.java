/*
 * Event carrying a key string and an int position, which defaults to 0.
 */
package com.dorvenix.repository.model;

public class RefreshEvent {
    public String key;
    public int position;
}
