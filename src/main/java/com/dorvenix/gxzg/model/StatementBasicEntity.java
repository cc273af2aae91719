/*
 * Public-field record for one statement, with an image list, a detail link, text and update
 * metadata; when it is serialized, the pic list implementation must be serializable too.
 */
package com.dorvenix.gxzg.model;

import java.io.Serializable;
import java.util.List;

public class StatementBasicEntity implements Serializable {
    /**
     * 声明信息id
     */
    public String id;
    /**
     * 模块名称
     */
    public String moduleName;
    /**
     * 来源
     */
    public int comeFrom;
    public String title;
    public String projectName;
    public List<String> pic;
    /**
     * 是否显示:0=否,1=是
     */
    public int isShow;
    /**
     * 声明详情
     */
    public String  mDetailUrl;
    public String content;
    /**
     * 更新时间
     */
    public String updateTime;
    public String sid;
    public String uni;

    public String companyId;
    public String updateUser;
}
