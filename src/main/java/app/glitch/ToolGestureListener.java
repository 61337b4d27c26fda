/*
 * Turns taps on RecyclerView rows into onItemClick calls with the row's adapter position, and long
 * presses into onItemLongClick through TapListener. Every touch passes through
 * onInterceptTouchEvent, which feeds the gesture detector but never claims the event.
 */
package app.glitch;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ToolGestureListener implements RecyclerView.OnItemTouchListener {
    public final ItemClickListener listener;
    public final GestureDetector detector;

    public interface ItemClickListener {
        void onItemClick(int position);
        void onItemLongClick();
    }

    public ToolGestureListener(Context context, RecyclerView recyclerView, ItemClickListener listener) {
        this.listener = listener;
        // The same listener goes to TapListener, so taps and long presses report to one callback
        // object.
        this.detector = new GestureDetector(context,
                new TapListener(recyclerView, listener));
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        // The detector sees an event only when it lands on a child, so a gesture that starts over
        // empty space is not tracked at all.
        if (child != null && listener != null && detector.onTouchEvent(e)) {
            // -1 when the child has no adapter position, so onItemClick must accept -1.
            listener.onItemClick(rv.getChildAdapterPosition(child));
        }
        // Never intercepting leaves scrolling and child touches to the RecyclerView, and it also
        // means RecyclerView does not route later events to onTouchEvent below.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
