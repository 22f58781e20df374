package com.ky.medical.reference.constant;

/** Keys in the config preferences. */
public final class PrefKeys {
    /** Milliseconds of the last automatic check for a new version. */
    public static final String KEY_LAST_VERSION_CHECK = "last_version_check";
    /** Set once the screen after the first login was shown. */
    public static final String LOGIN_SUCCESS_SHOWN = "login_success_shown";
    /** Name of the chosen medical-insurance region. */
    public static final String REGION = "region";

    private PrefKeys() {
    }
}
