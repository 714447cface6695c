/*
 * Lets the user edit a status text, add icons to it from a grid, then copy it, share it through
 * another app, or post it to their Facebook feed. onCreate builds the icon list, binds it to the
 * grid and fills the text field from AppConst.CURRENT_STATUS_CONTENT, which ListStatusActivity
 * sets before starting this screen. Posting goes back and forth between updateStatusFB and
 * onActivityResult: a missing token or permission starts a Facebook login, and a successful login
 * result calls updateStatusFB again. A banner ad and an interstitial are requested when the screen
 * is created.
 */
package brirerel.project.statusprovn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import brirerel.project.statusprovn.adapter.IConAdapter;
import brirerel.project.statusprovn.helper.AppConst;
import brirerel.project.statusprovn.helper.ConnectionDetector;
import brirerel.project.statusprovn.object.ICon;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class EditStatusActivity extends Activity {

    private GridView gridImage;
    private EditText txtStatus;
    private ImageButton btStatus, btCopy, btShare;
    private IConAdapter iconAdapter;
    /**
     * Icon texts in grid order: entry i is paired with image file (i+1).jpg in
     * getAllFileFromAssets, so reordering or removing entries here changes which text each image
     * inserts.
     */
    private String[] iconData = new String[]{":)", ":D", ":(", ":'(", ":P", "O:)", "3:)", "o.O", ";)", ":O", "-_-", ">:O", ":*", "<3", "^_^", "8-)",
        "8|", "(^^^)", ":|]", ">:(", ":v", ":/", ":3", "☺", "(y)", ":poop:", ":putnam:", "<(\")",
        "✌", "☀", "☁", "☔", "⚡", "✨", "⭐", "✳", "⛄", "☕", "♨", "⛵", "⛽", "✈", "⛲", "⛺", "⛪", "☎",
        "✉", "✂", "\ud83d\udebd", "\ud83d\udec0", "\ud83d\udc59", "\ud83d\udc84", "\ud83d\udc55",
        "\ud83d\udc58", "\ud83d\udc57", "\ud83d\udc62", "\ud83d\udc60", "\ud83d\udc61", "\ud83d\udcbc",
        "\ud83d\udc5c", "\ud83d\udc54", "\ud83c\udfa9", "\ud83d\udc52", "\ud83d\udc51", "\ud83d\udc8d",
        "\ud83d\udead", "⚽", "⚾", "⛳", "\ud83c\udfc8", "\ud83c\udfc0", "\ud83c\udfbe", "\ud83c\udfb1",
        "\ud83c\udfaf", "\ud83c\udfbf", "\ud83c\udf8c", "\ud83c\udfc1", "\ud83c\udfc6", "⚠", "⛔", "❕", "❓", "❗", "❔", "❌", "❎", "✖", "♥", "♠", "♦",
        "♣", "\ud83d\udc4c", "\ud83d\udc4e", "✊", "☝", "✋", "\ud83d\ude4c", "\ud83d\udcaa", "\ud83d\udc4a", "\ud83d\udc4f", "\ud83d\udc46", "\ud83d\udc49",
        "\ud83d\udc48", "\ud83d\udc47", "\ud83d\udc94", "\ud83d\udc99", "\ud83d\udc9a", "\ud83d\udc9b", "\ud83d\udc9c", "\ud83d\udc97", "\ud83d\udc98",
        "\ud83d\udc93", "\ud83d\udc9d", "\ud83d\udc96", "\ud83d\udc9e", "\ud83d\udc9f", "\ud83d\udc8c", "\ud83d\udc91", "\ud83d\udc8b", "\ud83d\udc44",
        "\ud83d\ude0d", "\ud83d\ude18", "\ud83d\ude1a", "\ud83d\ude0a", "\ud83d\ude0f", "\ud83d\ude0c", "\ud83d\ude03", "\ud83d\ude04", "\ud83d\ude1e",
        "\ud83d\ude22", "\ud83d\ude37", "\ud83d\ude13", "\ud83d\ude30", "\ud83d\ude25", "\ud83d\ude2a", "\ud83d\ude28", "\ud83d\ude31",
        "\ud83d\ude35", "\ud83d\ude2d", "\ud83d\ude20", "\ud83d\ude33", "\ud83d\ude32", "\ud83d\ude24", "\ud83d\ude1c", "\ud83d\ude1d", "\ud83d\ude09",
        "\ud83d\ude14", "\ud83d\ude12", "\ud83d\ude02", "\ud83d\ude21", "\ud83d\udc7f", "\ud83d\udc7d",
        "\ud83d\udc7e", "\ud83d\udc7b", "\ud83d\udc7c", "\ud83d\udc6f", "\ud83d\udc82", "\ud83d\udc73", "\ud83c\udf85", "\ud83d\udc6e", "\ud83d\udc77",
        "\ud83d\udc78", "\ud83d\udc74", "\ud83d\udc75", "\ud83d\udc68", "\ud83d\udc69", "\ud83d\udc66", "\ud83d\udc67", "\ud83d\udc76", "\ud83d\udc71",
        "\ud83d\udc6b", "\ud83c\udf8e", "\ud83d\udc83", "\ud83d\udc42", "\ud83d\udc43", "\ud83d\udc40",
        "\ud83c\udf1f", "\ud83c\udf19", "\ud83c\udfb5", "\ud83c\udfb6", "\ud83d\udca4", "\ud83d\udd25", "\ud83d\udd14", "\ud83c\udf88", "\ud83c\udf89",
        "\ud83c\udf78", "\ud83c\udf7a", "\ud83c\udf7b", "\ud83c\udf76", "\ud83c\udf75", "\ud83c\udf74", "\ud83c\udf5e", "\ud83c\udf73", "\ud83c\udf5f", "\ud83c\udf72", "\ud83c\udf63", "\ud83c\udf5d", "\ud83c\udf5c", "\ud83c\udf70", "\ud83c\udf67", "\ud83c\udf66", "\ud83c\udf54",
        "\ud83c\udf4e", "\ud83c\udf53", "\ud83c\udf4a", "\ud83c\udf49", "\ud83c\udf45", "\ud83c\udf46", "\ud83c\udf31",
        "\ud83c\udf34", "\ud83c\udf35", "\ud83c\udf41", "\ud83c\udf42", "\ud83c\udf43", "\ud83c\udf38", "\ud83c\udf39", "\ud83c\udf37", "\ud83c\udf3b",
        "\ud83c\udf3a", "\ud83d\udc90", "\ud83c\udf84", "\ud83d\udc36", "\ud83d\udc3b", "\ud83d\udc35",
        "\ud83d\udc2d", "\ud83d\udc39", "\ud83d\udc3a", "\ud83d\udc2f", "\ud83d\udc34", "\ud83d\udc37", "\ud83d\udc31", "\ud83d\udc30", "\ud83d\udc29",
        "\ud83d\udc11", "\ud83d\udc27", "\ud83d\udc28", "\ud83d\udc2e", "\ud83d\udc17", "\ud83d\udc14", "\ud83d\udc25", "\ud83d\udc26", "\ud83d\udc18",
        "\ud83d\udc0e", "\ud83d\udc12", "\ud83d\udc2b", "\ud83d\udc2c", "\ud83d\udc33", "\ud83d\udc20", "\ud83d\udc1f",
        "\ud83d\udc21", "\ud83d\udc19", "\ud83d\udc1a", "\ud83d\udc38", "\ud83d\udc0d", "\ud83d\udc1b",
        "\ud83d\udca8", "\ud83c\udf0a", "\ud83d\udca6", "✴", "\ud83c\udf08", "\ud83d\udcde", "\ud83d\udce0", "\ud83d\udd08", "\ud83d\udcfb",
        "\ud83d\udcf7", "\ud83c\udfa5", "\ud83d\udcfc", "\ud83d\udce1", "\ud83d\udcfa", "\ud83d\udcbb", "\ud83d\udcbe", "\ud83d\udcc0", "\ud83d\udcf1",
        "\ud83c\udf81", "\ud83c\udf8f", "\ud83d\udca2", "\ud83d\udc85", "\ud83d\udc3e", "\ud83c\udf40", "\ud83c\udf93", "\ud83c\udf83", "\ud83d\udc80",
        "\ud83c\udfe7", "\ud83d\udcb0", "\ud83d\udcb5", "\ud83d\udcb4", "\ud83d\udeb2", "\ud83d\ude97", "\ud83d\ude99", "\ud83d\ude9a", "\ud83d\ude8c",
        "\ud83d\ude92", "\ud83d\ude93", "\ud83d\ude91", "\ud83d\ude95", "\ud83d\ude84", "\ud83d\ude83", "\ud83d\ude85", "\ud83d\ude89", "\ud83d\udea4",
        "\ud83d\udea2", "\ud83c\udfa2", "\ud83d\ude80", "\ud83c\udfab", "\ud83d\ude8f", "\ud83d\udea5", "\ud83d\udea7", "\ud83d\udc88", "\ud83d\udcf6",
        "\ud83d\udd1e", "\ud83d\udcf3", "\ud83d\udcf4", "\ud83c\udf05", "\ud83c\udf04", "\ud83c\udf07", "\ud83c\udf06", "\ud83c\udf03", "\ud83d\uddfb",
        "\ud83c\udfef", "\ud83c\udfe3", "\ud83c\udff0", "\ud83c\udfe6", "\ud83d\uddfd", "\ud83c\udfa1", "\ud83d\uddfc", "\ud83c\udfe8", "\ud83c\udfe9",
        "\ud83c\udfe2", "\ud83c\udfeb", "\ud83c\udfed", "\ud83c\udfe5", "\ud83c\udfec", "\ud83c\udfea", "\ud83d\udc92", "\ud83c\udfe1", "\ud83c\udfe0",
        "\ud83d\udcea", "\ud83d\udceb", "\ud83d\udcee",
        "\ud83d\udce9", "\ud83d\udce8", "\ud83d\udcdd", "\ud83c\udf92", "\ud83d\udcd6", "\ud83c\udfa8",
        "\ud83c\udfa4", "\ud83d\udce3", "\ud83c\udfa7", "\ud83c\udfb7", "\ud83c\udfba", "\ud83c\udfb8", "\ud83d\udce2", "\ud83d\udd12", "\ud83d\udd10",
        "\ud83d\udd11", "\ud83d\udd13", "\ud83d\udd0e", "\ud83d\udca1", "\ud83d\udcb2", "\ud83d\udd2b", "\ud83d\udca3", "\ud83d\udeac", "\ud83d\udc8a",
        "\ud83d\udc89", "\ud83c\udfad", "\ud83c\udfac", "\ud83c\udfa6", "\ud83d\udebb", "\ud83d\udeb9",
        "\ud83d\udeba", "\ud83d\udebc", "\ud83c\udd9a", "\ud83c\udd99", "\ud83c\udd92", "♿", "➿", "\ud83d\udebe", "㊗", "㊙", "\ud83c\ude02", "\ud83c\ude33",
        "\ud83c\ude01", "\ud83c\ude2f", "\ud83c\ude35", "\ud83c\ude39", "\ud83c\ude1a", "\ud83c\ude37", "\ud83c\ude36", "\ud83c\ude38", "\ud83c\ude3a",
        "\ud83c\ude50", "⬜", "⚪", "➡", "⬇", "⬅", "⬆", "↗", "↖", "↘", "↙", "⤴", "⤵", "\ud83c\udf80", "\ud83c\udf02", "\ud83d\udca7", "\ud83d\udd28", "\ud83d\udcba",
        "〽", "\ud83d\udd31", "\ud83d\udd30", "\ud83c\udc04", "\ud83d\udc8e", "\ud83d\udca0", "\ud83d\udd37", "\ud83d\udd36",};
    /**
     * Filled once by getAllFileFromAssets before the adapter is created; the grid's click position
     * is used directly as an index into this list.
     */
    private ArrayList<ICon> data = new ArrayList<ICon>();

    private InterstitialAd interstitial;
    /**
     * Receives the login results that onActivityResult forwards; it is created only after the SDK
     * has been initialized.
     */
    CallbackManager callbackManager;
    /**
     * Requested only when the current token lacks it, just before a post.
     */
    private static final List<String> PERMISSIONS = Arrays.asList("publish_actions");
    /**
     * Asked for on the first login, when there is no current token at all.
     */
    private static final List<String> READ_PERMISSIONS = Arrays.asList("user_friends");
    /**
     * Kept across calls and never reset, so once it is true, later presses skip the publish login
     * and go straight to posting.
     */
    boolean isGrant = false;
    /**
     * Built with the activity as its context; used only to decide whether the post button may go
     * ahead.
     */
    private ConnectionDetector detector = new ConnectionDetector(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android refuses window features once content has
        // been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The Facebook SDK is initialized before any of its objects, such as the callback manager
        // or tokens, are used.
        FacebookSdk.sdkInitialize(getApplicationContext());
        callbackManager = CallbackManager.Factory.create();
        setContentView(R.layout.activity_edit_status);
        gridImage = (GridView) findViewById(R.id.gridImage);
        txtStatus = (EditText) findViewById(R.id.txtStatusContent);

        AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Once the banner has a size, bottom padding equal to its height is added, so the
                // grid keeps that much space free at its end.
                gridImage.setPadding(0,0,0,adView.getHeight());
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });

        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitial.loadAd(adRequest);
        // The interstitial reuses the banner's request, and this listener shows it as soon as it
        // finishes loading, so it appears over the screen without any user action.
        interstitial.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                if (interstitial.isLoaded()) {
                    interstitial.show();
                }
            }
        });

        // Must run before the adapter is built, because the adapter is given this list.
        getAllFileFromAssets();
        iconAdapter = new IConAdapter(this, data);
        gridImage.setAdapter(iconAdapter);
        // Appending an empty string turns the shared static into a String; a null value would
        // appear as the text null.
        txtStatus.setText(AppConst.CURRENT_STATUS_CONTENT + "");
        btStatus = (ImageButton) findViewById(R.id.btStatus);
        btStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a connection the user gets only a toast, and no login starts.
                if (detector.isConnectingToInternet()) {
                    updateStatusFB();
                } else {
                    Toast.makeText(getBaseContext(), "No internet connection", Toast.LENGTH_LONG).show();
                }
            }
        });

        btCopy = (ImageButton) findViewById(R.id.btCopy);
        btCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyStatus(txtStatus.getText().toString());

            }
        });

        btShare = (ImageButton) findViewById(R.id.btShare);
        btShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareStatus();
            }
        });

        gridImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ICon obj = data.get(position);
                // The icon text and a trailing space are inserted at the start of the current
                // selection, so any selected text is kept rather than replaced.
                int mStart = txtStatus.getSelectionStart();
                txtStatus.getText().insert(mStart, obj.getData() + " ");
            }
        });

    }

    /**
     * Copies str to the system clipboard, using ClipData from API 11 onward and the older text
     * clipboard below it; the toast appears in both cases.
     */
    private void copyStatus(String str) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            android.content.ClipData clip = android.content.ClipData.newPlainText("label", str);
            clipboard.setPrimaryClip(clip);
        } else {
            android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(str);
        }
        Toast.makeText(getBaseContext(), "Copy icon to clipboard success", Toast.LENGTH_SHORT).show();

    }

    /**
     * Offers the field's text to any app that handles ACTION_SEND with text/plain, through a
     * chooser so the user picks the target each time.
     */
    private void shareStatus() {
        Intent mIntent = new Intent(Intent.ACTION_SEND);
        mIntent.setType("text/plain");
        mIntent.putExtra(Intent.EXTRA_SUBJECT, "Status for Facebook");
        mIntent.putExtra(Intent.EXTRA_TEXT, txtStatus.getText().toString());
        startActivity(Intent.createChooser(mIntent, "Status for Facebook"));
    }

    /**
     * Without a current token, a read-permission login starts, and this method runs again from
     * onActivityResult. With a token, publish_actions is requested if it is missing, and the post
     * waits for that login; otherwise the text field is posted to me/feed.
     */
    private void updateStatusFB() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();

        if (accessToken != null) {
            // Scans the token's granted permissions for publish_actions; a match sets the flag and
            // ends the scan.
            Set<String> permission = accessToken.getPermissions();
            for (String ss : permission) {
                if (ss.equals("publish_actions")) {
                    isGrant = true;
                    break;
                }
            }

            if (!isGrant) {
                LoginManager.getInstance().logInWithPublishPermissions(this, PERMISSIONS);
                // The flag is set before the login returns, so the call made later from
                // onActivityResult goes straight to posting.
                isGrant = true;
                return;
            }

            // The post body has a single message field holding the current text; if building it
            // fails, the error is only logged and the request is still sent.
            JSONObject params = new JSONObject();
            try {
                params.put("message", txtStatus.getText().toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The token is read again here; the callback runs after the request finishes and shows
            // either the Graph error message or a success toast.
            GraphRequest request = GraphRequest.newPostRequest(AccessToken.getCurrentAccessToken(), "me/feed", params, new GraphRequest.Callback() {
                @Override
                public void onCompleted(GraphResponse graphResponse) {
                    if (graphResponse.getError() != null) {
                        Toast.makeText(getBaseContext(), graphResponse.getError().getErrorMessage(), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getBaseContext(), "Publish status success", Toast.LENGTH_LONG).show();
                    }
                }
            });

            // Runs asynchronously; nothing in this method waits for the result.
            request.executeAsync();
        } else {
            LoginManager.getInstance().logInWithReadPermissions(this, READ_PERMISSIONS);
        }

    }

    /**
     * callbackManager must receive the result first, so LoginManager can update the current token
     * before updateStatusFB reads it. A cancelled login posts nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
        // Any OK result, whatever its request code, triggers another call to updateStatusFB.
        if (resultCode == RESULT_OK) {
            Toast.makeText(getBaseContext(), "Login facebook success", Toast.LENGTH_LONG).show();
            updateStatusFB();
        }
    }

    /**
     * Reads no assets: it pairs the file names 1.jpg through 416.jpg with iconData in order. For
     * example, index 1 gives 1.jpg with iconData[0], and index 416 gives 416.jpg with
     * iconData[415].
     */
    private void getAllFileFromAssets() {
        int index = 1;
        try {
            while (index <= 416) {
                ICon obj = new ICon();
                obj.setFileName(String.valueOf(index) + ".jpg");
                obj.setData(iconData[index - 1]);
                data.add(obj);
                index++;
            }
        } catch (Exception error) {
            error.printStackTrace();
        }
    }
}
