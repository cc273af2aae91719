/*
 * Holds one hot key's name, pic, type and url as public fields.
 */
package com.dorvenix.repository.model;

public class HotKeyEntity {
    public String name;
    public String pic;
    public String type;
    public String url;
}
