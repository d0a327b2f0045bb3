/*
 * Holds route fragments that begin with "#!/"; each one follows a base URL ending in "/", and
 * PRODUCT_TRANSACTION needs a key value appended after its "key=".
 */
package com.pelvotor.app.config;

public class WebApp {
    public static final String PRODUCT_TRANSACTION = "#!/prize/legal/?key=";
    public static final String FEEDBACK = "#!/home/feedback";
    public static final String CHANGE_PASSWORD = "#!/account/change-password";
    public static final String REQUEST_ACCESS = "#!/register/request-access";
    public static final String REGISTER = "#!/register?mobile=true";
}
