/*
 * Bundles a company's detail sections, each held as its own EnterPriseListEntity, together with
 * one updateTime string. Nothing is computed: each accessor pair reads or replaces one field.
 * Sections the payload leaves out stay null, so readers must check each one. Field names double as
 * the keys a name-based mapper matches, so spellings such as courtanouncement, getlicense and
 * geticp must stay as they are.
 */
package com.dorvenix.gxzg.model;

import java.io.Serializable;

/**
 * Java serialization also writes each non-null section, so EnterPriseListEntity must be
 * serializable too, or writing this object throws NotSerializableException.
 */
public class CompanyDetailMultiInfoListEntity implements Serializable {

    /**
     * All 23 section fields share one type; adding a section here takes a field of that type plus
     * its getter and setter.
     */
    private EnterPriseListEntity investor;
    private EnterPriseListEntity staff;
    private EnterPriseListEntity branch;
    private EnterPriseListEntity changeinfo;
    private EnterPriseListEntity importexport;
    private EnterPriseListEntity checkinfo;
    private EnterPriseListEntity taxcredit;
    private EnterPriseListEntity certificate;
    private EnterPriseListEntity getlicense;
    private EnterPriseListEntity geticp;
    private EnterPriseListEntity trademark;
    private EnterPriseListEntity patent;
    private EnterPriseListEntity copyright;
    private EnterPriseListEntity copyregworks;
    /**
     * The spelling courtanouncement is shared by the field, its getter and its setter, and is the
     * key a mapper matches against the payload.
     */
    private EnterPriseListEntity courtanouncement;
    private EnterPriseListEntity getlawsuit;
    private EnterPriseListEntity bulletincourt;
    private EnterPriseListEntity dishonest;
    private EnterPriseListEntity executedperson;
    private EnterPriseListEntity taxesnotice;
    private EnterPriseListEntity abnoinfo;
    private EnterPriseListEntity adminsanction;
    private EnterPriseListEntity seriousillegal;
    /**
     * The only field not of type EnterPriseListEntity; it is kept as a raw string and never parsed
     * here.
     */
    private String updateTime;

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * Stores the string unchecked, so any format is accepted.
     */
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Returns null when the payload had no investor section; the same holds for every section
     * getter below.
     */
    public EnterPriseListEntity getInvestor() {
        return investor;
    }

    public void setInvestor(EnterPriseListEntity investor) {
        this.investor = investor;
    }

    public EnterPriseListEntity getStaff() {
        return staff;
    }

    public void setStaff(EnterPriseListEntity staff) {
        this.staff = staff;
    }

    public EnterPriseListEntity getBranch() {
        return branch;
    }

    public void setBranch(EnterPriseListEntity branch) {
        this.branch = branch;
    }

    public EnterPriseListEntity getChangeinfo() {
        return changeinfo;
    }

    public void setChangeinfo(EnterPriseListEntity changeinfo) {
        this.changeinfo = changeinfo;
    }

    public EnterPriseListEntity getImportexport() {
        return importexport;
    }

    public void setImportexport(EnterPriseListEntity importexport) {
        this.importexport = importexport;
    }

    public EnterPriseListEntity getCheckinfo() {
        return checkinfo;
    }

    public void setCheckinfo(EnterPriseListEntity checkinfo) {
        this.checkinfo = checkinfo;
    }

    public EnterPriseListEntity getTaxcredit() {
        return taxcredit;
    }

    public void setTaxcredit(EnterPriseListEntity taxcredit) {
        this.taxcredit = taxcredit;
    }

    public EnterPriseListEntity getCertificate() {
        return certificate;
    }

    public void setCertificate(EnterPriseListEntity certificate) {
        this.certificate = certificate;
    }

    /**
     * Named getGetlicense because the field itself is getlicense, so the bean property is
     * getlicense; renaming the method would change that property name.
     */
    public EnterPriseListEntity getGetlicense() {
        return getlicense;
    }

    public void setGetlicense(EnterPriseListEntity getlicense) {
        this.getlicense = getlicense;
    }

    /**
     * Follows the field name geticp literally; the accessor and field spellings must match for
     * accessor-based mapping.
     */
    public EnterPriseListEntity getGeticp() {
        return geticp;
    }

    public void setGeticp(EnterPriseListEntity geticp) {
        this.geticp = geticp;
    }

    public EnterPriseListEntity getTrademark() {
        return trademark;
    }

    public void setTrademark(EnterPriseListEntity trademark) {
        this.trademark = trademark;
    }

    public EnterPriseListEntity getPatent() {
        return patent;
    }

    public void setPatent(EnterPriseListEntity patent) {
        this.patent = patent;
    }

    public EnterPriseListEntity getCopyright() {
        return copyright;
    }

    public void setCopyright(EnterPriseListEntity copyright) {
        this.copyright = copyright;
    }

    public EnterPriseListEntity getCopyregworks() {
        return copyregworks;
    }

    public void setCopyregworks(EnterPriseListEntity copyregworks) {
        this.copyregworks = copyregworks;
    }

    public EnterPriseListEntity getCourtanouncement() {
        return courtanouncement;
    }

    public void setCourtanouncement(EnterPriseListEntity courtanouncement) {
        this.courtanouncement = courtanouncement;
    }

    /**
     * As with getlicense, the doubled prefix comes from the field getlawsuit and maps to the
     * property getlawsuit.
     */
    public EnterPriseListEntity getGetlawsuit() {
        return getlawsuit;
    }

    public void setGetlawsuit(EnterPriseListEntity getlawsuit) {
        this.getlawsuit = getlawsuit;
    }

    public EnterPriseListEntity getBulletincourt() {
        return bulletincourt;
    }

    public void setBulletincourt(EnterPriseListEntity bulletincourt) {
        this.bulletincourt = bulletincourt;
    }

    public EnterPriseListEntity getDishonest() {
        return dishonest;
    }

    public void setDishonest(EnterPriseListEntity dishonest) {
        this.dishonest = dishonest;
    }

    public EnterPriseListEntity getExecutedperson() {
        return executedperson;
    }

    public void setExecutedperson(EnterPriseListEntity executedperson) {
        this.executedperson = executedperson;
    }

    public EnterPriseListEntity getTaxesnotice() {
        return taxesnotice;
    }

    public void setTaxesnotice(EnterPriseListEntity taxesnotice) {
        this.taxesnotice = taxesnotice;
    }

    public EnterPriseListEntity getAbnoinfo() {
        return abnoinfo;
    }

    public void setAbnoinfo(EnterPriseListEntity abnoinfo) {
        this.abnoinfo = abnoinfo;
    }

    public EnterPriseListEntity getAdminsanction() {
        return adminsanction;
    }

    public void setAdminsanction(EnterPriseListEntity adminsanction) {
        this.adminsanction = adminsanction;
    }

    public EnterPriseListEntity getSeriousillegal() {
        return seriousillegal;
    }

    public void setSeriousillegal(EnterPriseListEntity seriousillegal) {
        this.seriousillegal = seriousillegal;
    }


}
