/*
 * Carries one search key string, set at construction and left publicly mutable.
 */
package com.dorvenix.gxzg.model.dimen;

public class DimenSearchEvent {

    public DimenSearchEvent(String key) {
        this.key = key;
    }

    public String key;

}
