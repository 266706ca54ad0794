/*
 * GetDesignation reply holding the designations that fill OnBoardPagerActivity's spinner.
 */
package com.branotor.fsc.siteattendance.rest.model;

import java.util.List;

public class DesignationModel {

    private List<LstDesignation> lstDesignation;

    public List<LstDesignation> getLstDesignation() {
        return lstDesignation;
    }
}
