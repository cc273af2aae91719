/*
 * Public fields with no accessors or checks are read and written directly, and each stays null
 * until assigned.
 */
package com.dorvenix.gxzg.model;

import java.io.Serializable;

/**
 * One block of a product's introduction: a text paragraph, a picture, or both.
 */
public class IntroEntity implements Serializable {
    public String id;
    public String title;
    public String content;
    public String pic;
}
