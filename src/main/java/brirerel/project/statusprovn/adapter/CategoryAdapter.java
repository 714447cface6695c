/*
 * Supplies list rows for a list of Category objects. Each row shows the category name, and either
 * a placeholder when the category's total is zero or the total itself. Each row view is inflated
 * from list_row the first time and reused after that, with its two TextView lookups cached in a
 * holder stored as the view's tag. The list passed in is kept by reference, so its size at call
 * time sets the number of rows.
 */
package brirerel.project.statusprovn.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import brirerel.project.statusprovn.R;
import brirerel.project.statusprovn.object.Category;

import java.util.ArrayList;

public class CategoryAdapter extends BaseAdapter {

    private ArrayList<Category> data;
    private Activity mActivity;
    private LayoutInflater mLayoutInflater;

    public CategoryAdapter(Activity activity, ArrayList<Category> data) {
        this.mActivity = activity;
        this.data = data;
        // The inflater is fetched once from the activity and reused by every getView call.
        this.mLayoutInflater = (LayoutInflater) mActivity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        // A null convertView means there is no view to recycle, so the row is inflated and its
        // views are looked up once. Otherwise the tag set on that first pass returns the same
        // views without another findViewById.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.list_row, null);
            mViewHolder = new ViewHolder();
            mViewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitleCat);
            mViewHolder.tvTotalStatus = (TextView) convertView.findViewById(R.id.tvTotalChapter);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        Category cat = data.get(position);
        mViewHolder.tvTitle.setText(cat.getName());
        // Example: a total of 0 shows "Coming soon...", and a total of 520 shows "Total status :
        // 520".
        if (cat.getTotal() == 0) {
            mViewHolder.tvTotalStatus.setText("Coming soon...");
        } else
            mViewHolder.tvTotalStatus.setText("Total status : " + cat.getTotal());

        return convertView;
    }

    /**
     * Only tvTitle and tvTotalStatus are assigned in this adapter.
     */
    private static class ViewHolder {
        public TextView tvTotalStatus;
        public ImageView imgCardHeader;
        public RatingBar rateBar;
        public TextView tvTitle;

    }
}
