package com.brilerio.android.nativepartnerapp.model;

/**
 * One gallery image of a project: its file name and description.
 */
public class GalleryModel {

    private String galleryimage;
    private String gallerydesc;

    public String getGalleryimage() {
        return galleryimage;
    }

    public String getGallerydesc() {
        return gallerydesc;
    }
}
