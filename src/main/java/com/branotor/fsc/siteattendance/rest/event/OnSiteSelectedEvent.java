/*
 * Immutable event that pairs a selected site's name string with its int id, both fixed at
 * construction. This type is not posted by ApiController.
 */
package com.branotor.fsc.siteattendance.rest.event;

public class OnSiteSelectedEvent {
    private final String selectedSite;
    private final int siteId;

    public OnSiteSelectedEvent(String selectedSite, int siteId) {
        this.selectedSite = selectedSite;
        this.siteId = siteId;
    }

    public String getSelectedSite() {
        return selectedSite;
    }

    public int getSiteId() {
        return siteId;
    }
}
