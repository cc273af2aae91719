/*
 * Mutable pair of int dimensions, width and height, both defaulting to 0.
 */
package com.dorvenix.gxzg.model;

public class ImageSizeEntity {
    public int width;
    public int height;
}
