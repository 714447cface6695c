/*
 * Builds model lists: categories from AppConst's parallel tables, and statuses from one text asset
 * per category. getAllStatusByCat reads data/<catID>.txt line by line. It collects lines until one
 * contains the separator, which completes a status. On an I/O failure it logs the error and
 * returns whatever it had collected, which may be an empty list.
 */
package brirerel.project.statusprovn.helper;

import android.content.Context;
import android.util.Log;

import brirerel.project.statusprovn.object.Category;
import brirerel.project.statusprovn.object.Status;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class TextReader {
    private Context context;

    public TextReader(Context context) {
        this.context = context;
    }

    public List<Category> getAllCategory() {
        List<Category> result = new ArrayList<Category>();
        // The loop is bounded by the names array, so the id and total arrays must be at least as
        // long.
        for (int i = 0; i < AppConst.ARRAY_CAT_NAME.length; i++) {
            Category cat = new Category();
            cat.setName(AppConst.ARRAY_CAT_NAME[i]);
            cat.setId(AppConst.ARRAY_CAT_ID[i]);
            cat.setTotal(AppConst.ARRAY_TOTAL_STATUS[i]);
            result.add(cat);
        }
        return result;
    }

    public List<Status> getAllStatusByCat(String catID) {
        List<Status> result = new ArrayList<Status>();

        InputStreamReader streamReader = null;
        BufferedReader readerBuf = null;
        try {
            streamReader = new InputStreamReader(
                    context.getAssets().open("data/" + catID + ".txt"));
            readerBuf = new BufferedReader(streamReader);
            String readLine = null;
            Status status = new Status();
            StringBuilder stringBuilder = new StringBuilder();
            readLine = readerBuf.readLine();
            // a line containing SPLIT_CHAR ends the current status
            while (readLine != null) {
                // Every line gets a newline, including the separator line, so each status ends
                // with "\n".
                stringBuilder.append(readLine).append("\n");
                if (readLine.contains(AppConst.SPLIT_CHAR)) {
                    status = new Status();
                    // Example: the lines "Hi" and "there#@#" give "Hi\nthere\n". Lines after the
                    // last separator are never added to the result.
                    status.setContent(stringBuilder.toString().replace(AppConst.SPLIT_CHAR, ""));
                    result.add(status);
                    stringBuilder = new StringBuilder();
                }
                readLine = readerBuf.readLine();
            }
            streamReader.close();
        } catch (IOException e) {
            // Statuses already added stay in the result, so a read error part-way through returns
            // a partial list.
            Log.d("Error", e.getMessage());
        } finally {
            try {
                // readerBuf stays null if opening the asset failed, so there is nothing to close.
                if (readerBuf != null) {
                    readerBuf.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
