package com.galnelix.shramiksetu.HELPER;

/**
 * Plain holder for one distance row; id "0" with the name "Select" stands for no pick.
 */
public class DistanceKmsHelper
{

    String dm_id;
    String dm_name;

    public String getDm_id() {
        return dm_id;
    }

    public void setDm_id(String dm_id) {
        this.dm_id = dm_id;
    }

    public String getDm_name() {
        return dm_name;
    }

    public void setDm_name(String dm_name) {
        this.dm_name = dm_name;
    }

    // Spinners print the item through ArrayAdapter, and getIndex matches a saved name against it.
    @Override
    public String toString() {
        return dm_name;
    }
}
