/*
 * Feeds the filter RecyclerView: each row inflates filter_item and shows one name from the given
 * list. The row whose position equals the static selectedIndex gets the control colour background.
 * A change to selectedIndex shows only after the rows are bound again.
 */
package app.glitch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallevex.photo.glitchphoto.effect.video.editor.R;

import java.util.ArrayList;

/**
 * The filter list: one label per EffectToolbox index, the selected one highlighted. Taps reach
 * the screen through ToolGestureListener.
 */
public final class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.Holder> {
    /** The selected index, shared by every screen's list. */
    public static int selectedIndex;

    public final Context context;
    /**
     * The list is used as given, and its size is the item count, so adding to it or removing from
     * it needs a notify call on this adapter.
     */
    public final ArrayList<String> names;

    public FilterAdapter(Context context, ArrayList<String> names) {
        this.context = context;
        this.names = names;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.filter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.name.setText(names.get(position));
        // Setting resource 0 clears the background of a reused row, so a highlight from an earlier
        // position does not stay.
        holder.name.setBackgroundResource(position == selectedIndex ? R.color.control : 0);
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;

        public Holder(View view) {
            super(view);
            // If filter_item has no view with the id filter_name, name is null and binding fails.
            name = view.findViewById(R.id.filter_name);
        }
    }
}
