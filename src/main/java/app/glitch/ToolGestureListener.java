package app.glitch;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ToolGestureListener implements RecyclerView.OnItemTouchListener {
    public final ItemClickListener toolbox;
    public final GestureDetector detector;

    public interface ItemClickListener {
        void onItemClick(int position);
        void onItemLongClick();
    }

    public ToolGestureListener(Context context, RecyclerView recyclerView, ItemClickListener listener) {
        this.toolbox = listener;
        this.detector = new GestureDetector(context,
                new app.glitch.TapListener(recyclerView, listener));
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        if (child != null && toolbox != null && detector.onTouchEvent(e)) {
            // -1 when the child has no adapter position, so onItemClick must accept -1.
            toolbox.onItemClick(rv.getChildAdapterPosition(child));
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
