package com.galnelix.shramiksetu.HELPER;

/**
 * Plain holder for one state row: code and name, as the service sends them.
 */
public class StateHelper
{

    String state_id;
    String state_name;

    public String getState_id() {
        return state_id;
    }

    public void setState_id(String state_id) {
        this.state_id = state_id;
    }

    public String getState_name() {
        return state_name;
    }

    public void setState_name(String state_name) {
        this.state_name = state_name;
    }

    // Spinners print the item through ArrayAdapter, and getIndex matches a saved name against it.
    @Override
    public String toString() {
        return state_name;
    }
}
