/*
 * Turns each touch-down or drag on the preview into a call to the effect toolbox of whichever
 * screen hosts the listener. The touch point is first scaled into fractions of the view's size.
 */
package listeners;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.zallevex.photo.glitchphoto.effect.video.editor.Camera2PhotoActivity;
import com.zallevex.photo.glitchphoto.effect.video.editor.CameraPhotoActivity;
import com.zallevex.photo.glitchphoto.effect.video.editor.PhotoEdit_Activity;

import app.glitch.EffectToolbox;

/**
 * Dragging on the preview sets the selected effect's two values: the touch position as fractions
 * of the view's width and height.
 */
public final class PreviewTouchListener implements View.OnTouchListener {
    public final Activity activity;

    public PreviewTouchListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The masked action drops the pointer index, so multi-touch events compare correctly
        // against the constants.
        int action = event.getActionMasked();
        // Only down and move update the effect; up and cancel leave the last values in place.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // Picks the toolbox by screen type; any screen other than the two camera screens must
            // be a PhotoEdit_Activity.
            EffectToolbox toolbox = activity instanceof CameraPhotoActivity ? ((CameraPhotoActivity) activity).effectToolbox
                    : activity instanceof Camera2PhotoActivity ? ((Camera2PhotoActivity) activity).effectToolbox
                    : ((PhotoEdit_Activity) activity).toolbox;
            // For example, a touch at x=270, y=960 on a 540×1920 view passes 0.5 and 0.5.
            toolbox.applyStrength(event.getX() / v.getWidth(), event.getY() / v.getHeight());
        }
        // Returning true consumes the down event, which is what keeps the following move events
        // coming to this listener.
        return true;
    }
}
