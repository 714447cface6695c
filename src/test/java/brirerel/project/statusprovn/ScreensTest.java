/*
 * Follows the bundled data from the launcher to the editor. Each next activity is built from the
 * intent the previous one started, since Robolectric records started activities without launching
 * them. The category tap sets AppConst fields that ListStatusActivity reads when it is built, so
 * that activity must be built after the tap.
 */
package brirerel.project.statusprovn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The three screens as the app joins them: categories, then statuses, then the editor. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void launcherListsTheCategoriesWithTheirTotals() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = main.findViewById(R.id.lstCategory);

        // There are 24 categories; row 4 shows its name and its count in the form "Total status :
        // N".
        assertEquals(24, list.getAdapter().getCount());
        View row = list.getAdapter().getView(4, null, list);
        assertEquals("Whatsapp Status", ((TextView) row.findViewById(R.id.tvTitleCat)).getText().toString());
        assertEquals("Total status : 1800", ((TextView) row.findViewById(R.id.tvTotalChapter)).getText().toString());
    }

    @Test
    public void aCategoryOpensItsStatusesAndAStatusOpensTheEditor() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView categories = main.findViewById(R.id.lstCategory);
        // Tapping row 0 makes Love Status, which has three statuses, the current category.
        categories.performItemClick(null, 0, 0);

        Intent toList = shadowOf(main).getNextStartedActivity();
        assertEquals(ListStatusActivity.class.getName(), toList.getComponent().getClassName());
        // The title and statuses come from the category fields set by the tap, not from the
        // intent, which carries no extras.
        ListStatusActivity list = Robolectric.buildActivity(ListStatusActivity.class, toList).setup().get();
        assertEquals("Love Status", list.getActionBar().getTitle().toString());
        ListView statuses = list.findViewById(R.id.lstStatus);
        assertEquals(3, statuses.getAdapter().getCount());
        // The status text keeps its trailing newline, as the reader splits it.
        String first = "You are the first thought of my morning\nand the last one of my night.\n";
        View row = statuses.getAdapter().getView(0, null, statuses);
        assertEquals(first, ((TextView) row.findViewById(R.id.tvStatusContent)).getText().toString());

        statuses.performItemClick(null, 0, 0);
        Intent toEditor = shadowOf(list).getNextStartedActivity();
        assertEquals(EditStatusActivity.class.getName(), toEditor.getComponent().getClassName());
        // The editor opens with the tapped status's full text.
        EditStatusActivity editor = Robolectric.buildActivity(EditStatusActivity.class, toEditor).setup().get();
        assertEquals(first, ((EditText) editor.findViewById(R.id.txtStatusContent)).getText().toString());
    }

    @Test
    public void theBannerPadsTheStatusListOnceLoaded() {
        ListStatusActivity list = Robolectric.buildActivity(ListStatusActivity.class).setup().get();
        // The banner's load is posted until its view is laid out, so idling here lets it finish;
        // the list's bottom padding then matches the banner height.
        shadowOf(Looper.getMainLooper()).idle();

        int bannerHeight = list.findViewById(R.id.adView).getHeight();
        assertTrue(bannerHeight > 0);
        assertEquals(bannerHeight, list.findViewById(R.id.lstStatus).getPaddingBottom());
    }
}
