/*
 * Stand-in for Firebase's instance-id service (a push-messaging service, not rebuilt here):
 * no Firebase project exists for this build, so no token is ever issued.
 */
package com.google.firebase.iid;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** The token of this app instance; null, as no token has been issued. */
    public String getToken() {
        return null;
    }
}
