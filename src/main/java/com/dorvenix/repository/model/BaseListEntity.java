/*
 * Generic list wrapper with public fields and no accessors; count is stored on its own and is
 * never derived from list.
 */
package com.dorvenix.repository.model;

import java.util.List;

public class BaseListEntity<Model> {

    public int count;
    public List<Model> list;
    public String url;
    public int groupCount;
    public String time;
    public int isDeepSearchOpen;


}
