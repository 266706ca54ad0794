/*
 * A site the supervisor may choose: LandingFragment shows siteName and posts siteId for
 * HomeActivity to store.
 */
package com.branotor.fsc.siteattendance.rest.model;

public class LstSiteDetail {

    private Integer siteId;
    private String siteName;

    public Integer getSiteId() {
        return siteId;
    }

    public String getSiteName() {
        return siteName;
    }
}
