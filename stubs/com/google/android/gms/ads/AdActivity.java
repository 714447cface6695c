// Stand-in for the Google Mobile Ads SDK's AdActivity, which is not served here: the screen of an
// interstitial ad, left blank; Back closes it.
package com.google.android.gms.ads;

import android.app.Activity;

public class AdActivity extends Activity {
}
