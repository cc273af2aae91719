/*
 * Generic result page: a list typed by Model, two int counts, and time and url strings, all public
 * fields.
 */
package com.dorvenix.gxzg.model;

import java.util.List;

public class BaseListEntity<Model> {
    public int count;
    public int groupCount;
    public String time;
    public String url;
    public List<Model> list;
}
