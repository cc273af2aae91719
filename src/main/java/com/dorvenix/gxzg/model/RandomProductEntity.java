/*
 * Serializable product summary with id, name and image, all stored as strings.
 */
package com.dorvenix.gxzg.model;

import java.io.Serializable;

public class RandomProductEntity implements Serializable {
    public String id;
    public String name;
    public String image;
}
