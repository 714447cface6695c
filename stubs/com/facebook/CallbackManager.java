// Stand-in for the Facebook SDK's CallbackManager: hands an activity result on to the stand-in
// LoginManager, which finishes the login that it started.
package com.facebook;

import android.content.Intent;

import com.facebook.login.LoginManager;

public class CallbackManager {

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return LoginManager.getInstance().onActivityResult(requestCode, resultCode);
    }

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}
