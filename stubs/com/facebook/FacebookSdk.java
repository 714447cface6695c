// Stand-in for the Facebook SDK's FacebookSdk: Facebook sign-in and the Graph server can't be had
// here, so there is nothing to initialize.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    public static void sdkInitialize(Context context) {
    }
}
