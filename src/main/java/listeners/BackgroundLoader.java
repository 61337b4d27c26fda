package listeners;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.zallevex.photo.glitchphoto.effect.video.editor.R;

/**
 * Runs on its own thread: through the screen's Handler it shows the "touch here" hint once the
 * screen has set its views, and hides it a few seconds later.
 */
public class BackgroundLoader implements Runnable {
    public final Activity activity;
    public final Handler handler;

    public BackgroundLoader(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.postDelayed(() -> showHint(View.VISIBLE), 500);
        handler.postDelayed(() -> showHint(View.GONE), 3500);
    }

    private void showHint(int visibility) {
        activity.findViewById(R.id.touch_here_lay).setVisibility(visibility);
    }
}
