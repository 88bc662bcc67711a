package com.galnelix.shramiksetu.HELPER;

/**
 * Plain holder for one district row; id "0" with the name "Select" stands for no pick.
 */
public class DistrictHelper
{

    String dist_id;
    String dist_name;

    public String getDist_id() {
        return dist_id;
    }

    public void setDist_id(String dist_id) {
        this.dist_id = dist_id;
    }

    public String getDist_name() {
        return dist_name;
    }

    public void setDist_name(String dist_name) {
        this.dist_name = dist_name;
    }

    // Spinners print the item through ArrayAdapter, and getIndex matches a saved name against it.
    @Override
    public String toString() {
        return dist_name;
    }
}
