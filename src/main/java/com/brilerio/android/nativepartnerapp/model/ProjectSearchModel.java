package com.brilerio.android.nativepartnerapp.model;

public class ProjectSearchModel
{
    /**
     * Package-private with no modifier, so other classes in this model package can read and write
     * it without the accessors.
     */
    String projectname;

    public String getProjectname() {
        return projectname;
    }

    public void setProjectname(String projectname) {
        this.projectname = projectname;
    }
}
