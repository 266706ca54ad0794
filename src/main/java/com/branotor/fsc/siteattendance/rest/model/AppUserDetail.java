/*
 * Login reply that Gson fills from VerifyLogin: the supervisor's login details, of which the app
 * reads the first, and the sites on offer.
 */
package com.branotor.fsc.siteattendance.rest.model;

import java.util.List;

public class AppUserDetail {

    private List<LstAppLoginDetail> lstAppLoginDetails;
    private List<LstSiteDetail> lstSiteDetails;

    public List<LstAppLoginDetail> getLstAppLoginDetails() {
        return lstAppLoginDetails;
    }

    public List<LstSiteDetail> getLstSiteDetails() {
        return lstSiteDetails;
    }
}
