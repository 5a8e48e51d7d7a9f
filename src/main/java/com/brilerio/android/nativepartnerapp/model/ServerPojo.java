/*
 * Bean holding per-client server settings: logo strings for the home and login screens, a license
 * code, a client name, a cloud code and a server URL. Each is a String that stays null until set.
 * Each setter names its parameter with a lower-case first letter, so it assigns to the field
 * without needing this.
 */
package com.brilerio.android.nativepartnerapp.model;

public class ServerPojo {
    private String Client_Logo_For_Home_Screen;

    private String Mobile_License_Code;

    private String Mobile_Client_Name;

    private String Client_Server_Cloud_Code;

    private String Client_Logo_For_Login_Screen;

    private String Client_Server_URL;

    public String getClient_Logo_For_Home_Screen() {
        return Client_Logo_For_Home_Screen;
    }

    /**
     * Renaming the parameter to match the field exactly would shadow it and make this assignment
     * store the value into the parameter itself.
     */
    public void setClient_Logo_For_Home_Screen(String client_Logo_For_Home_Screen) {
        Client_Logo_For_Home_Screen = client_Logo_For_Home_Screen;
    }

    public String getMobile_License_Code() {
        return Mobile_License_Code;
    }

    public void setMobile_License_Code(String mobile_License_Code) {
        Mobile_License_Code = mobile_License_Code;
    }

    public String getMobile_Client_Name() {
        return Mobile_Client_Name;
    }

    public void setMobile_Client_Name(String mobile_Client_Name) {
        Mobile_Client_Name = mobile_Client_Name;
    }

    public String getClient_Server_Cloud_Code() {
        return Client_Server_Cloud_Code;
    }

    public void setClient_Server_Cloud_Code(String client_Server_Cloud_Code) {
        Client_Server_Cloud_Code = client_Server_Cloud_Code;
    }

    public String getClient_Logo_For_Login_Screen() {
        return Client_Logo_For_Login_Screen;
    }

    public void setClient_Logo_For_Login_Screen(String client_Logo_For_Login_Screen) {
        Client_Logo_For_Login_Screen = client_Logo_For_Login_Screen;
    }

    public String getClient_Server_URL() {
        return Client_Server_URL;
    }

    public void setClient_Server_URL(String client_Server_URL) {
        Client_Server_URL = client_Server_URL;
    }
}
