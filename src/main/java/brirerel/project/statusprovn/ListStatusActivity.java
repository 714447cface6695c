/*
 * Lists the statuses of the category whose id is in AppConst.CURRENT_CAT_ID, loaded through
 * TextReader, with a banner ad below the list. Tapping a row copies its content into
 * AppConst.CURRENT_STATUS_CONTENT, then starts EditStatusActivity, which reads that static field
 * in its onCreate. Both category fields must already be set when this screen starts.
 */
package brirerel.project.statusprovn;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import brirerel.project.statusprovn.adapter.StatusAdapter;
import brirerel.project.statusprovn.helper.AppConst;
import brirerel.project.statusprovn.helper.TextReader;
import brirerel.project.statusprovn.object.Status;

import java.util.ArrayList;

public class ListStatusActivity extends Activity {

    ListView lstStatus;
    ArrayList<Status> dataStatus;
    StatusAdapter adapter;
    private InterstitialAd interstitial;
    private TextReader textReader = new TextReader(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_status);
        lstStatus = (ListView) findViewById(R.id.lstStatus);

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
                // After the banner loads, bottom padding equal to its height is added so the list
                // leaves that space free.
                lstStatus.setPadding(0,0,0,adView.getHeight());
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
        // getActionBar exists only from Honeycomb onward, so older devices keep the default title.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB){
            getActionBar().setTitle(AppConst.CURRENT_CAT_NAME);
        }

        // The cast needs the reader's result to be an ArrayList at runtime; the same list backs
        // the adapter, so click positions index into it.
        dataStatus = (ArrayList<Status>) textReader.getAllStatusByCat(AppConst.CURRENT_CAT_ID);
        adapter = new StatusAdapter(this, dataStatus);
        lstStatus.setAdapter(adapter);
        lstStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Status mStatus = dataStatus.get(position);
                // The content must be stored before startActivity, because the edit screen reads
                // it as soon as it is created.
                AppConst.CURRENT_STATUS_CONTENT = mStatus.getContent();
                Intent i = new Intent(getBaseContext(), EditStatusActivity.class);
                startActivity(i);
            }
        });

    }
}
