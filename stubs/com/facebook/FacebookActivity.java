// Stand-in for the Facebook SDK's login screen: Facebook sign-in can't be had here, so the screen
// accepts the login at once and returns RESULT_OK to the activity that started it.
package com.facebook;

import android.app.Activity;
import android.os.Bundle;

public class FacebookActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK);
        finish();
    }
}
