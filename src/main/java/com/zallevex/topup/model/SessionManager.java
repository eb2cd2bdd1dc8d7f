package com.zallevex.topup.model;

/**
 * The login result (Gson-parsed from the server; kept as JSON in the preferences file
 * "com.mayerduwa.adminsharedprfs" under "aldk3iaxkfjsdkSuth"). The access token goes with each
 * server call.
 */
public final class SessionManager {

    /**
     * While this is null, ApiClient sends every call with no Authorization header.
     */
    public static SessionManager instance;

    private String access;

    private String status;

    private String response;

    /**
     * This is boxed and is null when the JSON has no is_otp, so unboxing it then throws.
     */
    private Boolean is_otp;

    public final String getAccess() {
        return this.access;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getResponse() {
        return this.response;
    }

    public final Boolean getIs_otp() {
        return this.is_otp;
    }
}
