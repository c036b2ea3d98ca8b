/*
 * Stand-in for the Android Support Library's LinearLayoutManager (not served by any registry
 * here): answers from the rows the RecyclerView stand-in has laid out, top to bottom.
 */
package android.support.v7.widget;

import android.content.Context;
import android.view.View;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = 1;

    /**
     * Orientation and reverseLayout are ignored; rows always stack top down.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    }

    /** The adapter position of the last row wholly inside the visible area, or NO_POSITION. */
    public int findLastCompletelyVisibleItemPosition() {
        int top = recyclerView.getScrollY() + recyclerView.getPaddingTop();
        int bottom = recyclerView.getScrollY() + recyclerView.getHeight() - recyclerView.getPaddingBottom();
        for (int i = recyclerView.getChildCount() - 1; i >= 0; i--) {
            View child = recyclerView.getChildAt(i);
            if (child.getTop() >= top && child.getBottom() <= bottom) {
                return recyclerView.getChildAdapterPosition(child);
            }
        }
        return RecyclerView.NO_POSITION;
    }
}
