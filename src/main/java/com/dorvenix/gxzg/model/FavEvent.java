/*
 * Holds one public focusId string, null until assigned.
 */
package com.dorvenix.gxzg.model;

public class FavEvent {

    public String focusId;
}
