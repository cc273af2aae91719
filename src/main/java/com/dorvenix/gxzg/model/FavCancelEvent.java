/*
 * Holds two public strings, focusId and favGroupId, both null until assigned.
 */
package com.dorvenix.gxzg.model;

public class FavCancelEvent {
    public String focusId;
    public String favGroupId;
}
