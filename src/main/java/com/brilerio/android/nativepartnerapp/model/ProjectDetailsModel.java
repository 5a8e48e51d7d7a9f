/*
 * Groups the five lists of one project's details: gallery, floor plans, brochures, banners and
 * payment plans; the class only returns the lists it holds.
 */
package com.brilerio.android.nativepartnerapp.model;

import java.util.List;

/**
 * The lists of one project's details.
 */
public class ProjectDetailsModel {

    /**
     * Each gallery, floor plan, brochure and banner element pairs a file name with a description.
     */
    private List<GalleryModel> gallery;
    private List<FloorPlanModel> floorplan;
    private List<BrochureModel> brochure;
    private List<BannersModel> banners;
    private List<PaymentPlanModel> paymentplan;

    public List<GalleryModel> getGallery() {
        return gallery;
    }

    public List<FloorPlanModel> getFloorplan() {
        return floorplan;
    }

    public List<BrochureModel> getBrochure() {
        return brochure;
    }

    public List<BannersModel> getBanners() {
        return banners;
    }

    public List<PaymentPlanModel> getPaymentplan() {
        return paymentplan;
    }
}
