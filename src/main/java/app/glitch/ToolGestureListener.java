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
            RecyclerView.ViewHolder vh = RecyclerView.getChildViewHolderInt(child);
            // Stays -1 when the holder has no owning RecyclerView, so onItemClick must accept -1.
            int adapterPosition = -1;
            if (vh != null) {
                RecyclerView owner = vh.mOwnerRecyclerView;
                if (owner != null) {
                    adapterPosition = owner.G(vh);
                }
            }
            toolbox.onItemClick(adapterPosition);
        }
        return false;
    }

    @Override
    public void a(MotionEvent e) {
    }

    @Override
    public void b() {
    }
}
