package com.galnelix.shramiksetu.HELPER;

/**
 * Plain holder for one industry type: id, name, image address and status ("1" ticked, "0" not).
 */
public class IndustryTypeHelper
{

    String it_id;
    String it_name;
    String photo;
    String status;

    public String getIt_id() {
        return it_id;
    }

    public void setIt_id(String it_id) {
        this.it_id = it_id;
    }

    public String getIt_name() {
        return it_name;
    }

    public void setIt_name(String it_name) {
        this.it_name = it_name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    // The job postings' type spinner prints the item through ArrayAdapter.
    @Override
    public String toString() {
        return it_name;
    }
}
