/*
 * GetSiteEmployees reply: the site's employee rows, or null if the JSON has no list.
 */
package com.branotor.fsc.siteattendance.rest.model;

import java.util.List;

public class SiteEmployeeDataModel {

    private List<LstSiteEmployeeDetails> lstSiteEmployeeDetails;

    public List<LstSiteEmployeeDetails> getLstSiteEmployeeDetails() {
        return lstSiteEmployeeDetails;
    }
}
