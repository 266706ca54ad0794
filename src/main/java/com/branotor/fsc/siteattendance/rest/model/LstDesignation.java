/*
 * One designation with its id. OnBoardPagerActivity matches edit data against the designation
 * text, not the id, and sends that text when saving.
 */
package com.branotor.fsc.siteattendance.rest.model;

public class LstDesignation {

    private Integer designationId;
    private String designation;

    public Integer getDesignationId() {
        return designationId;
    }

    public String getDesignation() {
        return designation;
    }

    /** What a designation Spinner's drop-down shows. */
    @Override
    public String toString() {
        return designation;
    }
}
