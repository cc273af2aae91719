/*
 * Serializable holder for one search row, extending BaseDimenEntity, with plain text fields,
 * accessors and no checks.
 */
package com.dorvenix.gxzg.model.dimen;

import java.io.Serializable;

/**
 * A Taiwan company found by the dimension search (type 2); the row opens taiWanDetailUrl.
 */
public class TaiwanComEntity extends BaseDimenEntity implements Serializable {

    /**
     * id : 主键
     * companyName : 公司名称
     * uniformNo : 统一编号
     * representative : 代表人
     * address : 公司所在地
     * status : 公司状况
     * taiWanDetailUrl : 详情页地址
     */

    private String id;
    private String companyName;
    /**
     * Text, so leading zeros of the number are kept.
     */
    private String uniformNo;
    private String representative;
    /**
     * A single text line, not split into parts.
     */
    private String address;
    /**
     * Free text as received rather than a code, so comparing it means comparing strings.
     */
    private String status;
    /**
     * Stored unchanged and not checked here, so a row opened with a null or empty value has
     * nowhere to go.
     */
    private String taiWanDetailUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getUniformNo() {
        return uniformNo;
    }

    public void setUniformNo(String uniformNo) {
        this.uniformNo = uniformNo;
    }

    public String getRepresentative() {
        return representative;
    }

    public void setRepresentative(String representative) {
        this.representative = representative;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTaiWanDetailUrl() {
        return taiWanDetailUrl;
    }

    public void setTaiWanDetailUrl(String taiWanDetailUrl) {
        this.taiWanDetailUrl = taiWanDetailUrl;
    }
}
