/*
 * Public-field record of one statement entry, with a picture list, source, visibility flag and
 * detail URL; it has no accessors or behaviour.
 */
package com.dorvenix.repository.model;

import java.io.Serializable;
import java.util.List;

public class StatementBasicEntity implements Serializable {

    public String content;
    public String uni;
    public String id;
    public String projectName;
    public List<String> pic;
    public String moduleName;
    public String title;
    public String updateUser;
    public String updateTime;

    public int comeFrom;//来源
    public String companyId;
    public int isShow;
    public String mDetailUrl;
    public String sid;
}
