/*
 * Serializable list of key/value rows plus a dataSources string. data starts as an empty
 * ArrayList, so it is non-null unless a caller assigns null.
 */
package com.dorvenix.gxzg.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DimenDetailEntity implements Serializable {
    public List<ContentEntity> data = new ArrayList<>();
    public String dataSources;

    public static class ContentEntity implements Serializable {
        public String key;
        public String value;
    }
}
