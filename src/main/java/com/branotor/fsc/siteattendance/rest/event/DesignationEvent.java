/*
 * Immutable bus event that wraps the DesignationModel ApiController.getDesignation receives on a
 * 2xx response and hands it to subscribers as received.
 */
package com.branotor.fsc.siteattendance.rest.event;

import com.branotor.fsc.siteattendance.rest.model.DesignationModel;

public class DesignationEvent {
    private final DesignationModel designationModel;

    public DesignationEvent(DesignationModel designationModel) {
        this.designationModel = designationModel;
    }

    public DesignationModel getDesignationModel() {
        return designationModel;
    }
}
