/*
 * Holds one worker record as text fields filled by setters, pairing each coded choice (state,
 * district, skill, distance, desired and past industry types) with its display name. Every field
 * starts null, and nothing here converts or checks a value. A value is read through a getter or,
 * inside this package, through the field itself. The state, district and skill codes, the distance
 * code, and both halves of the desired and past industry-type pairs have setters but no getters in
 * this class.
 */
package com.galnelix.shramiksetu.HELPER;

/**
 * Plain holder for one registered worker as Get_Trand_Data lists it; names beside codes, all as text.
 */
public class EmployeeHelper
{

    /**
     * Record key kept as text, so compare it as a string, not as a number.
     */
    String id;
    String name;
    String phoneno;
    /**
     * Birth date as whatever text was set; the form fills it as day/month/year, e.g. "07/05/1990",
     * but this class neither parses nor checks it.
     */
    String dob;
    String houseno;
    String village;
    String tehsil;
    String rationcard;
    /**
     * A state's code and name are separate fields, so setting one never changes the other; keep
     * them in step when filling a record.
     */
    String stateid;
    String statename;
    String districtid;
    String districtname;
    String skillid;
    String skillname;
    /**
     * Experience is kept as text, so any unit or range is up to the code that sets it.
     */
    String experience;
    String industrytypedesired_id;
    String industrytypedesired_name;
    /**
     * Distance code paired with distanbcekms_name below; of the two, only the name has a getter.
     */
    String distanbcekms_id;
    String distanbcekms_name;
    String industrytypepastexp_id;
    String industrytypepastexpname;
    /**
     * Aadhar number kept as text, so leading zeros survive; its length and digits are not checked
     * here.
     */
    String aadharno;
    /**
     * The three "other" fields are free text stored as given; this class gives their values no
     * meaning.
     */
    String other;
    String otherindustry;
    String otherindustrytype;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneno() {
        return phoneno;
    }

    public void setPhoneno(String phoneno) {
        this.phoneno = phoneno;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getHouseno() {
        return houseno;
    }

    public void setHouseno(String houseno) {
        this.houseno = houseno;
    }

    public String getVillage() {
        return village;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    public String getTehsil() {
        return tehsil;
    }

    public void setTehsil(String tehsil) {
        this.tehsil = tehsil;
    }

    public String getRationcard() {
        return rationcard;
    }

    public void setRationcard(String rationcard) {
        this.rationcard = rationcard;
    }

    public void setStateid(String stateid) {
        this.stateid = stateid;
    }

    public String getStatename() {
        return statename;
    }

    public void setStatename(String statename) {
        this.statename = statename;
    }

    public void setDistrictid(String districtid) {
        this.districtid = districtid;
    }

    public String getDistrictname() {
        return districtname;
    }

    public void setDistrictname(String districtname) {
        this.districtname = districtname;
    }

    public void setSkillid(String skillid) {
        this.skillid = skillid;
    }

    public String getSkillname() {
        return skillname;
    }

    public void setSkillname(String skillname) {
        this.skillname = skillname;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public void setIndustrytypedesired_id(String industrytypedesired_id) {
        this.industrytypedesired_id = industrytypedesired_id;
    }

    public void setIndustrytypedesired_name(String industrytypedesired_name) {
        this.industrytypedesired_name = industrytypedesired_name;
    }

    public void setDistanbcekms_id(String distanbcekms_id) {
        this.distanbcekms_id = distanbcekms_id;
    }

    public String getDistanbcekms_name() {
        return distanbcekms_name;
    }

    public void setDistanbcekms_name(String distanbcekms_name) {
        this.distanbcekms_name = distanbcekms_name;
    }

    public void setIndustrytypepastexp_id(String industrytypepastexp_id) {
        this.industrytypepastexp_id = industrytypepastexp_id;
    }

    public void setIndustrytypepastexpname(String industrytypepastexpname) {
        this.industrytypepastexpname = industrytypepastexpname;
    }

    public String getAadharno() {
        return aadharno;
    }

    public void setAadharno(String aadharno) {
        this.aadharno = aadharno;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getOtherindustry() {
        return otherindustry;
    }

    public void setOtherindustry(String otherindustry) {
        this.otherindustry = otherindustry;
    }

    public String getOtherindustrytype() {
        return otherindustrytype;
    }

    public void setOtherindustrytype(String otherindustrytype) {
        this.otherindustrytype = otherindustrytype;
    }
}
