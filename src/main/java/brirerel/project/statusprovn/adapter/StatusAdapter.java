/*
 * Feeds a list of Status objects to a list view. getCount sizes the list from the data. getView
 * inflates a row only when no recycled row is offered, caching the row's TextView in a ViewHolder
 * kept as the view's tag, so reused rows skip the lookup.
 */
package brirerel.project.statusprovn.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import brirerel.project.statusprovn.R;
import brirerel.project.statusprovn.object.Status;

import java.util.ArrayList;

/**
 * Adapter for the status list: each row of R.layout.list_row_status shows a status text.
 */
public class StatusAdapter extends BaseAdapter {

    private ArrayList<Status> data;
    private Activity mActivity;
    private LayoutInflater mLayoutInflater;

    public StatusAdapter(Activity activity, ArrayList<Status> data) {
        this.mActivity = activity;
        // The caller's list is kept as given, so getCount and getView read whatever it holds when
        // they are called.
        this.data = data;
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
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.list_row_status, null);
            mViewHolder = new ViewHolder();
            mViewHolder.tvContent = (TextView) convertView.findViewById(R.id.tvStatusContent);
            // Every row built here gets its holder as the tag, which the cast in the recycled
            // branch depends on.
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        // Runs for new and recycled rows alike, so a reused row always shows this position's text.
        mViewHolder.tvContent.setText(data.get(position).getContent());
        return convertView;
    }

    private static class ViewHolder {
        public TextView tvContent;
    }
}
