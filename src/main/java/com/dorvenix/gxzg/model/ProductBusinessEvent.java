/*
 * Carries a url, an int count and a time kept as text.
 */
package com.dorvenix.gxzg.model;

public class ProductBusinessEvent {
    public String url;
    public int count;
    public String time;
}
