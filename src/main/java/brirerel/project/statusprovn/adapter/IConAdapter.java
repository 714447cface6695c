/*
 * Supplies grid cells for a list of ICon entries, each showing an image decoded from the assets
 * folder icons/ plus the entry's file name. The image is scaled to a square whose side is the
 * icon_size dimension and displayed center-cropped. Each cell is inflated from row_grid the first
 * time and recycled through a holder kept in the view tag. The bitmap is still decoded and scaled
 * again on every getView call. A failed read is only logged, so a recycled cell keeps the image it
 * showed before.
 */
package brirerel.project.statusprovn.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import brirerel.project.statusprovn.R;
import brirerel.project.statusprovn.object.ICon;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class IConAdapter extends BaseAdapter {
    private Context mContext;
    private Activity mActivity;
    private LayoutInflater mLayoutInflater;
    /**
     * The empty list is only an initial value; the constructor replaces it with the caller's list.
     */
    private ArrayList<ICon> data = new ArrayList<ICon>();
    public IConAdapter(Activity activity, ArrayList<ICon> data) {
        this.mActivity = activity;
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

    // shows the icon image of each item, scaled to the icon size
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            // if it's not recycled, initialize some attributes
            convertView = mLayoutInflater.inflate(R.layout.row_grid, null);
            holder = new ViewHolder();
            holder.mImageView = (ImageView) convertView.findViewById(R.id.imgItem);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ICon mICon = data.get(position);
        // The scale type is set on every call, so recycled and new cells look the same.
        holder.mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        try {
            InputStream ims = mActivity.getAssets().open("icons/" + mICon.getFileName());
            DisplayMetrics displayMetrics = new DisplayMetrics();
            mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // getDimension returns pixels for the current screen density, and the cast truncates
            // them. Example: 48dp at density 2.0 gives 96, so the bitmap is scaled to 96x96.
            int height = (int) mActivity.getResources().getDimension(R.dimen.icon_size);
            int width = height;
            // The stream is decoded fully before it is closed on the next line.
            Bitmap mBitmap = BitmapFactory.decodeStream(ims);
            ims.close();
            // Passing true filters while scaling, which smooths the result.
            holder.mImageView.setImageBitmap(Bitmap.createScaledBitmap(mBitmap,width,height,true));
        } catch (IOException e) {
            // Only IOException is caught here, such as a missing file under icons/.
            Log.d("Error read img", e.getMessage());
        }
        return convertView;
    }

    private class ViewHolder {
        public ImageView mImageView;
    }
}
