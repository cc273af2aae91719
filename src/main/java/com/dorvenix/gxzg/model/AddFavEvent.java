/*
 * Plain holder for one public groupId string.
 */
package com.dorvenix.gxzg.model;

public class AddFavEvent {
    public String groupId;
}
