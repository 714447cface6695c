/*
 * Drives EditStatusActivity through Robolectric: icon insertion, copy, share, posting to the
 * me/feed Graph path with its logins, and the ads. openEditor clears the access token and seeds
 * the editor's text before each test. The token and the posted feed are static and outlive a test,
 * so each test sets the token it needs and reads only the newest post or a change in the post
 * count. Logins never finish by themselves; loginAnswers hands the editor the result of the login
 * screen it started.
 */
package brirerel.project.statusprovn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import brirerel.project.statusprovn.helper.AppConst;

import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.facebook.GraphRequest;
import com.google.android.gms.ads.AdActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;

@RunWith(RobolectricTestRunner.class)
public class EditStatusActivityTest {

    private EditStatusActivity editor;
    private EditText text;

    @Before
    public void openEditor() {
        AccessToken.setCurrentAccessToken(null);
        // The editor reads this when it is built, so it must be set before buildActivity.
        AppConst.CURRENT_STATUS_CONTENT = "Hello";
        editor = Robolectric.buildActivity(EditStatusActivity.class).setup().get();
        // Runs posted work such as the ad loads, so the interstitial has already opened before any
        // test body starts.
        shadowOf(Looper.getMainLooper()).idle();
        text = editor.findViewById(R.id.txtStatusContent);
    }

    @Test
    public void theGridShowsEveryIconAndATapInsertsItsTextAtTheCursor() {
        GridView grid = editor.findViewById(R.id.gridImage);
        // 416 icons sit at positions 0 to 415; rendering the last one checks that its image
        // resolves.
        assertEquals(416, grid.getAdapter().getCount());
        ImageView last = grid.getAdapter().getView(415, null, grid).findViewById(R.id.imgItem);
        assertNotNull(last.getDrawable());

        // With the cursor after "He", the icon at position 1 inserts ":D " there, which gives "He"
        // + ":D " + "llo".
        text.setSelection(2);
        grid.performItemClick(null, 1, 0);
        assertEquals("He:D llo", text.getText().toString());
    }

    @Test
    public void copyPutsTheEditedTextOnTheClipboard() {
        text.setText("Copied");
        editor.findViewById(R.id.btCopy).performClick();

        ClipboardManager clipboard = (ClipboardManager) editor.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Copied", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copy icon to clipboard success", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOffersTheEditedTextToOtherApps() {
        // Setup already started the interstitial's screen, so clearing leaves only what the click
        // starts.
        shadowOf(editor).clearNextStartedActivities();
        text.setText("Shared");
        editor.findViewById(R.id.btShare).performClick();

        Intent chooser = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Shared", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void postWithoutAConnectionOnlySaysSo() {
        ConnectivityManager connectivity = (ConnectivityManager) editor.getSystemService(Context.CONNECTIVITY_SERVICE);
        // ConnectionDetector reads a null active network as no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        shadowOf(editor).clearNextStartedActivities();
        editor.findViewById(R.id.btStatus).performClick();

        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivityForResult());
    }

    @Test
    public void postLogsInThenPublishesTheEditedText() {
        text.setText("Posted");
        editor.findViewById(R.id.btStatus).performClick();
        // Two logins run in turn and each is answered OK. Each OK result adds the permissions it
        // asked for to the current token, so the token ends with the union of both.
        loginAnswers(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Login facebook success", ShadowToast.getTextOfLatestToast());
        loginAnswers(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(new HashSet<String>(Arrays.asList("user_friends", "publish_actions")),
                AccessToken.getCurrentAccessToken().getPermissions());
        assertEquals("Posted", lastFeedMessage());
        assertEquals("Publish status success", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTokenWithPublishPermissionPostsWithNoNewLogin() {
        // With publish_actions already held, the click skips both logins and posts at once.
        AccessToken.setCurrentAccessToken(new AccessToken(new HashSet<String>(Arrays.asList("publish_actions"))));
        text.setText("Straight");
        shadowOf(editor).clearNextStartedActivities();
        editor.findViewById(R.id.btStatus).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(editor).getNextStartedActivityForResult());
        assertEquals("Straight", lastFeedMessage());
        assertEquals("Publish status success", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCancelledLoginPostsNothingAndARefusedPostSaysSo() {
        // Counted first because earlier tests may already have posted to the shared feed.
        int posted = GraphRequest.getPosted("me/feed").size();
        shadowOf(editor).clearNextStartedActivities();
        editor.findViewById(R.id.btStatus).performClick();
        // Cancelling the first login ends the attempt, and no second login follows.
        loginAnswers(Activity.RESULT_CANCELED);
        assertNull(shadowOf(editor).getNextStartedActivityForResult());

        // A token without publish_actions starts a login again, and that one is cancelled too. The
        // next click starts no login but posts anyway, and the request fails with the permission
        // error, shown as a toast.
        AccessToken.setCurrentAccessToken(new AccessToken(new HashSet<String>(Arrays.asList("user_friends"))));
        editor.findViewById(R.id.btStatus).performClick();
        loginAnswers(Activity.RESULT_CANCELED);
        editor.findViewById(R.id.btStatus).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(editor).getNextStartedActivityForResult());
        assertEquals(posted, GraphRequest.getPosted("me/feed").size());
        assertEquals("Posting needs the publish_actions permission", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theInterstitialShowsOnceLoadedAndTheBannerPadsTheGrid() {
        // The idle in openEditor let the interstitial's load callback run, so the first activity
        // the editor started is the ad screen.
        Intent ad = shadowOf(editor).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), ad.getComponent().getClassName());

        int bannerHeight = editor.findViewById(R.id.adView).getHeight();
        assertTrue(bannerHeight > 0);
        // Once the banner loads, the grid's bottom padding equals the banner's height.
        assertEquals(bannerHeight, editor.findViewById(R.id.gridImage).getPaddingBottom());
    }

    private void loginAnswers(int resultCode) {
        // Robolectric records the login screen instead of running it, so its result is handed back
        // here. The editor's handling of that result updates the shared token only on RESULT_OK.
        IntentForResult login = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(FacebookActivity.class.getName(), login.intent.getComponent().getClassName());
        shadowOf(editor).receiveResult(login.intent, resultCode, null);
    }

    private String lastFeedMessage() {
        List<JSONObject> feed = GraphRequest.getPosted("me/feed");
        // getPosted returns a copy with the oldest post first, so the newest post is the last
        // element.
        return feed.get(feed.size() - 1).optString("message");
    }
}
