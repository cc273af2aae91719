/*
 * Holds an image width and height as public ints, both 0 by default.
 */
package com.dorvenix.repository.model;

public class ImageSizeEntity {
    public int width;
    public int height;
}
