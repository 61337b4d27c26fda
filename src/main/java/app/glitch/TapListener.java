/*
 * Supplies the gesture callbacks that ToolGestureListener's detector uses for a RecyclerView. A
 * tap is confirmed to the detector, and a long press over a child row notifies the listener,
 * without giving a position.
 */
package app.glitch;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class TapListener extends GestureDetector.SimpleOnGestureListener {
    private final RecyclerView view;
    final ToolGestureListener.ItemClickListener listener;

    public TapListener(RecyclerView recyclerView,
                ToolGestureListener.ItemClickListener itemClickListener) {
        this.view = recyclerView;
        this.listener = itemClickListener;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Returning true makes GestureDetector.onTouchEvent report true on a tap's up event, which
        // is what lets ToolGestureListener fire onItemClick.
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // Only checks that some child is under the press; which child it is gets discarded.
        View child = view.findChildViewUnder(e.getX(), e.getY());
        if (child != null && listener != null) {
            listener.onItemLongClick();
        }
    }
}
