// Stand-in for the Facebook SDK's FacebookSdk: Facebook sign-in and the Graph server can't be had
// here, so initializing only keeps the application context.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static Context applicationContext;

    public static void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
