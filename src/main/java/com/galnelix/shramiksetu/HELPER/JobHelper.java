/*
 * Holds one record's values as plain strings, each with a getter and setter that store or return
 * it unchanged, with no validation or conversion. A caller fills it through the setters and reads
 * it back through the getters, and any field never set stays null.
 */
package com.galnelix.shramiksetu.HELPER;

public class JobHelper
{

    /**
     * These fields have no access modifier, so other classes in this package can read and write
     * them directly, bypassing the setters.
     */
    String ID;
    String Industrial_TypeID;
    String Industrytype;
    String MobileNo;
    String MobileNo1;
    /**
     * The employee count is kept as text, so a caller needing a number must parse it; nothing here
     * rejects empty or non-numeric values.
     */
    String No_Of_EMployee;
    String Industrytype_Image;
    String Status;
    /**
     * Codes and names are separate fields, and nothing keeps a code matching its name.
     */
    String state_code;
    String state_name;
    String district_code;
    String district_name;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getState_code() {
        return state_code;
    }

    public void setState_code(String state_code) {
        this.state_code = state_code;
    }

    public String getState_name() {
        return state_name;
    }

    public void setState_name(String state_name) {
        this.state_name = state_name;
    }

    public String getDistrict_code() {
        return district_code;
    }

    public void setDistrict_code(String district_code) {
        this.district_code = district_code;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        // The parameter name differs from the field only in case, so the bare name on the left
        // refers to the field.
        MobileNo = mobileNo;
    }

    public String getIndustrial_TypeID() {
        return Industrial_TypeID;
    }

    public void setIndustrial_TypeID(String industrial_TypeID) {
        Industrial_TypeID = industrial_TypeID;
    }

    public String getIndustrytype() {
        return Industrytype;
    }

    public void setIndustrytype(String industrytype) {
        Industrytype = industrytype;
    }

    public String getMobileNo1() {
        return MobileNo1;
    }

    public void setMobileNo1(String mobileNo1) {
        MobileNo1 = mobileNo1;
    }

    public String getNo_Of_EMployee() {
        return No_Of_EMployee;
    }

    public void setNo_Of_EMployee(String no_Of_EMployee) {
        No_Of_EMployee = no_Of_EMployee;
    }

    public String getIndustrytype_Image() {
        return Industrytype_Image;
    }

    public void setIndustrytype_Image(String industrytype_Image) {
        Industrytype_Image = industrytype_Image;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        // Any string is accepted, since no set of allowed status values is enforced.
        Status = status;
    }
}
