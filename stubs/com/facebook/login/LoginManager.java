// Stand-in for the Facebook SDK's LoginManager: Facebook sign-in can't be had here. A login starts
// the stand-in login screen for a result; an OK result grants the permissions asked for, added to
// those the current token holds, and a cancelled one changes nothing.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.FacebookActivity;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class LoginManager {
    private static final int REQUEST_CODE = 64206;
    private static final LoginManager INSTANCE = new LoginManager();
    private Collection<String> pendingPermissions;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        logIn(activity, permissions);
    }

    public void logInWithPublishPermissions(Activity activity, Collection<String> permissions) {
        logIn(activity, permissions);
    }

    private void logIn(Activity activity, Collection<String> permissions) {
        pendingPermissions = permissions;
        activity.startActivityForResult(new Intent(activity, FacebookActivity.class), REQUEST_CODE);
    }

    /** Returns false for a result that no login of this manager asked for. */
    public boolean onActivityResult(int requestCode, int resultCode) {
        if (requestCode != REQUEST_CODE || pendingPermissions == null) {
            return false;
        }
        if (resultCode == Activity.RESULT_OK) {
            Set<String> granted = new HashSet<String>(pendingPermissions);
            AccessToken current = AccessToken.getCurrentAccessToken();
            if (current != null) {
                granted.addAll(current.getPermissions());
            }
            AccessToken.setCurrentAccessToken(new AccessToken(granted));
        }
        pendingPermissions = null;
        return true;
    }
}
