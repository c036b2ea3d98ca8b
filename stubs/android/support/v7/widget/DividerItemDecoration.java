/*
 * Stand-in for the Android Support Library's DividerItemDecoration (not served by any registry
 * here): keeps the drawable it is given.
 */
package android.support.v7.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    protected Drawable divider;

    /**
     * Orientation is ignored and nothing is drawn, unlike the library.
     */
    public DividerItemDecoration(Context context, int orientation) {
    }

    public void setDrawable(Drawable drawable) {
        divider = drawable;
    }
}
