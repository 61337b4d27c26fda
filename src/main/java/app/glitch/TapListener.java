package app.glitch;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class TapListener extends GestureDetector.SimpleOnGestureListener {
    private final androidx.recyclerview.widget.RecyclerView view;
    final ToolGestureListener.ItemClickListener listener;

    public TapListener(androidx.recyclerview.widget.RecyclerView recyclerView,
                ToolGestureListener.ItemClickListener itemClickListener) {
        this.view = recyclerView;
        this.listener = itemClickListener;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        View child = view.findChildViewUnder(e.getX(), e.getY());
        if (child != null && listener != null) {
            listener.onItemLongClick();
        }
    }
}
