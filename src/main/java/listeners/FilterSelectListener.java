/*
 * Handles a tap on a filter row by branching on the screen type. On each screen it refreshes the
 * list so the new selection is drawn, then replaces the current filter in that screen's render
 * pipeline. The two camera screens also record the tapped index in filterIndex, which the edit
 * screen does not. The selection itself is kept in a static on FilterAdapter, so it is shared by
 * whichever list is showing.
 */
package listeners;

import android.app.Activity;

import com.zallevex.photo.glitchphoto.effect.video.editor.Camera2PhotoActivity;
import com.zallevex.photo.glitchphoto.effect.video.editor.CameraPhotoActivity;
import com.zallevex.photo.glitchphoto.effect.video.editor.PhotoEdit_Activity;

import app.glitch.FilterAdapter;
import app.glitch.ToolGestureListener;

/**
 * A tap in a screen's filter list: selects the row and swaps the screen's filter in its pipeline
 * for the effect at that index.
 */
public final class FilterSelectListener implements ToolGestureListener.ItemClickListener {
    public final Activity activity;

    public FilterSelectListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // -1 is ignored, leaving the selection and the filter unchanged.
        if (position == -1) {
            return;
        }
        // Set before notifyDataSetChanged so the adapter redraws with the new row marked.
        FilterAdapter.selectedIndex = position;
        if (activity instanceof CameraPhotoActivity) {
            CameraPhotoActivity screen = (CameraPhotoActivity) activity;
            screen.filterAdapter.notifyDataSetChanged();
            screen.filterIndex = position;
            // The old filter must be removed while currentFilter still points at it. Once it is
            // reassigned, the old filter could no longer be taken out of the pipeline.
            screen.previewSource.removeFilterRender(screen.currentFilter);
            screen.currentFilter = screen.effectToolbox.selectTool(position);
            screen.previewSource.addFilterRender(screen.currentFilter);
        } else if (activity instanceof Camera2PhotoActivity) {
            Camera2PhotoActivity screen = (Camera2PhotoActivity) activity;
            screen.filterAdapter.notifyDataSetChanged();
            screen.filterIndex = position;
            // previewSource is reached through the class, not the instance, on this screen.
            Camera2PhotoActivity.previewSource.removeFilterRender(screen.currentFilter);
            screen.currentFilter = screen.effectToolbox.selectTool(position);
            Camera2PhotoActivity.previewSource.addFilterRender(screen.currentFilter);
        } else {
            // Any activity other than the two camera screens is cast to PhotoEdit_Activity, so
            // another type would throw ClassCastException.
            PhotoEdit_Activity screen = (PhotoEdit_Activity) activity;
            screen.filterAdapter.notifyDataSetChanged();
            screen.renderer.removeFilterRender(screen.currentFilter);
            screen.currentFilter = screen.toolbox.selectTool(position);
            screen.renderer.addFilterRender(screen.currentFilter);
        }
    }

    /**
     * Long presses do nothing.
     */
    @Override
    public void onItemLongClick() {
    }
}
