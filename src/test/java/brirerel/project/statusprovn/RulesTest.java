/*
 * Checks two rules outside the screen flow: how TextReader splits a category's text into statuses,
 * and how CategoryAdapter shows a category whose total is zero.
 */
package brirerel.project.statusprovn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import brirerel.project.statusprovn.adapter.CategoryAdapter;
import brirerel.project.statusprovn.helper.TextReader;
import brirerel.project.statusprovn.object.Category;
import brirerel.project.statusprovn.object.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void theReaderSplitsOnTheMarkerAndDropsWhatFollowsTheLastOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextReader reader = new TextReader(activity);

        // src/test/assets/data/rules.txt
        List<Status> statuses = reader.getAllStatusByCat("rules");
        // Each status keeps its lines, newline endings included, up to a marker. Text after the
        // last marker is dropped, so a file that does not end on a marker loses that tail.
        assertEquals(2, statuses.size());
        assertEquals("First line\nsecond line\n", statuses.get(0).getContent());
        assertEquals("One line\n", statuses.get(1).getContent());

        // An unknown category yields an empty list rather than an error.
        assertTrue(reader.getAllStatusByCat("no_such_category").isEmpty());
    }

    @Test
    public void aCategoryWithNoStatusesIsComingSoon() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Category empty = new Category();
        empty.setName("Empty");
        empty.setTotal(0);
        ArrayList<Category> data = new ArrayList<Category>();
        data.add(empty);

        ListView parent = new ListView(activity);
        // A zero total replaces the count line with the coming-soon text.
        TextView total = new CategoryAdapter(activity, data).getView(0, null, parent).findViewById(R.id.tvTotalChapter);
        assertEquals("Coming soon...", total.getText().toString());
    }
}
