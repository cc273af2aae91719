/*
 * Stores one gx-code history record: the code's id and title, load date and time, ip, province and
 * city. Extending LitePalSupport lets LitePal persist it, and the fastjson annotation lets it be
 * filled from JSON. Every value is kept as a string through plain accessors.
 */
package com.dorvenix.repository.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class GxmHistoryEntity extends LitePalSupport implements Serializable {

    /**
     * fastjson binds the JSON key "id" to the field sId; getId and setId expose that same field
     * under the id name.
     */
    @JSONField(name = "id")
    private String sId;
    private String city;
    /**
     * Date and time are kept as separate strings with no parsing or format check.
     */
    private String dataLoadDate;
    private String dataLoadTime;
    private String gxcodeId;
    private String gxcodeTitle;
    private String ip;
    private String province;

    public String getCity() {
        return this.city;
    }

    public String getDataLoadDate() {
        return dataLoadDate;
    }

    public String getDataLoadTime() {
        return dataLoadTime;
    }

    public String getGxcodeId() {
        return gxcodeId;
    }

    public String getGxcodeTitle() {
        return this.gxcodeTitle;
    }


    public String getId() {
        return sId;
    }

    public String getIp() {
        return ip;
    }

    public String getProvince() {
        return this.province;
    }



    public void setCity(String city) {
        this.city = city;
    }

    public void setDataLoadDate(String dataLoadDate) {
        this.dataLoadDate = dataLoadDate;
    }

    public void setDataLoadTime(String dataLoadTime) {
        this.dataLoadTime = dataLoadTime;
    }

    public void setGxcodeId(String gxcodeId) {
        this.gxcodeId = gxcodeId;
    }

    public void setGxcodeTitle(String gxcodeTitle) {
        this.gxcodeTitle = gxcodeTitle;
    }

    public void setId(String id) {
        this.sId = id;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
