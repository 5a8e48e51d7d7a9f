package com.brilerio.android.nativepartnerapp.model;

import java.util.List;

/**
 * One partner-details answer: the partner's own details, and the company's about text and page links.
 */
public class AboutmeModel {

    private List<PartnerdetailsModel> partnerdetails;
    private String aboutcompany;
    private String facebook;
    private String youtube;
    private String linkedin;

    public List<PartnerdetailsModel> getPartnerdetails() {
        return partnerdetails;
    }

    public String getAboutcompany() {
        return aboutcompany;
    }

    public String getFacebook() {
        return facebook;
    }

    public String getYoutube() {
        return youtube;
    }

    public String getLinkedin() {
        return linkedin;
    }
}
