// Stand-in for the Adjust attribution SDK (com.adjust.sdk): nothing is sent anywhere; only the
// members the app calls, plus plain test hooks.
package com.adjust.sdk;

import android.content.Context;

/** Start-up settings given to Adjust.onCreate. The stand-in only keeps them. */
public class AdjustConfig {

    public static final String ENVIRONMENT_SANDBOX = "sandbox";
    public static final String ENVIRONMENT_PRODUCTION = "production";

    private final String appToken;
    private final String environment;

    public AdjustConfig(Context context, String appToken, String environment) {
        this.appToken = appToken;
        this.environment = environment;
    }

    public String getAppToken() {
        return appToken;
    }

    public String getEnvironment() {
        return environment;
    }
}
