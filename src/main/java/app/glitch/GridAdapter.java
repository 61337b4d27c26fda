/*
 * Fills a grid with thumbnails by loading each ImageItem's path through Glide into an ImageView
 * from the mywork_grid_item layout. Rows are recycled: a new view is inflated only when none is
 * offered, and its ImageView is cached in a ViewHolder stored as the view's tag.
 */
package app.glitch;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zallevex.photo.glitchphoto.effect.video.editor.R;

import java.util.ArrayList;

public final class GridAdapter extends ArrayAdapter<ImageItem> {

    public final int layoutRes;
    public final Context context;
    public ArrayList<ImageItem> items = new ArrayList<>();

    public GridAdapter(Context context, ArrayList<ImageItem> items) {
        super(context, R.layout.mywork_grid_item, items);
        this.layoutRes = R.layout.mywork_grid_item;
        this.context = context;
        // Same list reference handed to the superclass, so items.get(position) and the adapter's
        // own count read one list.
        this.items = items;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            // The cast requires the adapter to be built with an Activity; any other Context throws
            // ClassCastException here.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            view = inflater.inflate(layoutRes, parent, false);
            holder = new ViewHolder();
            holder.thumbnail = view.findViewById(R.id.Iv_details_img);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        ImageItem item = items.get(position);
        // Runs on every bind, including recycled views, so the old thumbnail is replaced by this
        // position's image.
        Glide.with(context).load(item.imagePath).into(holder.thumbnail);
        return view;
    }

    public static final class ViewHolder {
        public ImageView thumbnail;
    }
}
