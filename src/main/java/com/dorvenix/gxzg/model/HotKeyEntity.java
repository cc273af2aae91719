package com.dorvenix.gxzg.model;

/**
 * type holds its codes (1 to 4) as strings, so compare against "1" through "4", not against ints.
 */
public class HotKeyEntity {

    /**
     * type : 1=软文,2=问答,3=帖子,4=论坛
     * name : 热点的名称
     * pic : 配图
     */

    public String type;
    public String name;
    public String pic;
}
