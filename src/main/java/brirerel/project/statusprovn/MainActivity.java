/*
 * Shows the launcher list of categories and, on a tap, opens ListStatusActivity for the chosen
 * one. The categories are read once in onCreate from TextReader.getAllCategory. The same list
 * backs both the CategoryAdapter and the click handler, so a row's position indexes the same
 * Category in each.
 */
package brirerel.project.statusprovn;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import brirerel.project.statusprovn.adapter.CategoryAdapter;
import brirerel.project.statusprovn.helper.AppConst;
import brirerel.project.statusprovn.helper.TextReader;
import brirerel.project.statusprovn.object.Category;

import java.util.ArrayList;

public class MainActivity extends Activity {

    ListView lstCategory;
    ArrayList<Category> dataCategory;
    CategoryAdapter adapter;
    /**
     * Built during field initialization, before onCreate runs, with the activity itself as the
     * reader's context.
     */
    private TextReader textReader = new TextReader(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        lstCategory = (ListView) findViewById(R.id.lstCategory);

        // The click handler below indexes this same list by row position, so it must stay in the
        // adapter's order.
        dataCategory = (ArrayList<Category>) textReader.getAllCategory();
        adapter = new CategoryAdapter(this, dataCategory);
        lstCategory.setAdapter(adapter);
        lstCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Category mCategory = dataCategory.get(position);
                // ListStatusActivity reads the chosen category from these static fields in onCreate.
                AppConst.CURRENT_CAT_ID = mCategory.getId();
                AppConst.CURRENT_CAT_NAME = mCategory.getName();
                // The intent carries no extras, so the category fields must be written before
                // startActivity.
                Intent i = new Intent(getBaseContext(), ListStatusActivity.class);
                startActivity(i);
            }
        });
    }
}
