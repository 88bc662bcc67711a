package com.galnelix.shramiksetu.HELPER;

/**
 * Plain holder for one skill row; id "0" with the name "Select" stands for no pick.
 */
public class SkillsHelper
{

    String skill_id;
    String skill_name;

    public String getSkill_id() {
        return skill_id;
    }

    public void setSkill_id(String skill_id) {
        this.skill_id = skill_id;
    }

    public String getSkill_name() {
        return skill_name;
    }

    public void setSkill_name(String skill_name) {
        this.skill_name = skill_name;
    }

    // Spinners print the item through ArrayAdapter, and getIndex matches a saved name against it.
    @Override
    public String toString() {
        return skill_name;
    }
}
