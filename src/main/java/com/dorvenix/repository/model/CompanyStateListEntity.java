/*
 * Holds one company state record: ids, title and content, creator and updater details, times,
 * flags and a list of picture strings. Every scalar field, including the times, delFlag and
 * isShow, is a String, so any flag or date meaning belongs to whoever reads it. All values are
 * null until set, and the accessors are plain reads and writes with no checks.
 */
package com.dorvenix.repository.model;

import java.io.Serializable;
import java.util.List;

public class CompanyStateListEntity implements Serializable {

    private String memberId;
    private String projectName;
    private String authority;
    private String uniApi;
    private String title;
    private String content;
    /**
     * Under JavaBeans naming, getMDetailUrl and setMDetailUrl map to a property called MDetailUrl,
     * not mDetailUrl, because the two letters after get are both upper case.
     */
    private String mDetailUrl;
    private String idApi;
    private String updateUser;
    private String updateTime;
    private String createUser;
    /**
     * delFlag and isShow are strings, not booleans, so any test against them has to match the
     * exact text stored.
     */
    private String delFlag;
    private String id;
    /**
     * createTime and updateTime are unparsed text, so ordering records by them compares strings
     * unless the caller parses them first.
     */
    private String createTime;
    private String companyId;
    private String isShow;
    /**
     * Separate from createUser and not derived from it in this class.
     */
    private String createUserCut;
    private String moduleName;
    private List<String> pic;

    public String getAuthority() {
        return authority;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getCreateUserCut() {
        return createUserCut;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public String getId() {
        return id;
    }

    public String getIdApi() {
        return idApi;
    }

    public String getIsShow() {
        return isShow;
    }

    public String getMDetailUrl() {
        return mDetailUrl;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getModuleName() {
        return moduleName;
    }

    /**
     * Returns the same list reference that setPic stored, so changes made by a caller show up in
     * this object.
     */
    public List<String> getPic() {
        return pic;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getTitle() {
        return title;
    }

    public String getUniApi() {
        return uniApi;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setCreateUserCut(String createUserCut) {
        this.createUserCut = createUserCut;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdApi(String idApi) {
        this.idApi = idApi;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public void setMDetailUrl(String mDetailUrl) {
        this.mDetailUrl = mDetailUrl;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    /**
     * Stores the caller's list without copying it.
     */
    public void setPic(List<String> pic) {
        this.pic = pic;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUniApi(String uniApi) {
        this.uniApi = uniApi;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }
}
