package com.brilerio.android.nativepartnerapp.model;

/**
 * One floor plan of a project: its file name and description.
 */
public class FloorPlanModel {

    private String floorplanimage;
    private String floorplandesc;

    public String getFloorplanimage() {
        return floorplanimage;
    }

    public String getFloorplandesc() {
        return floorplandesc;
    }
}
