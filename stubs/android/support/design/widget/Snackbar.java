/*
 * Stand-in for the Android Support Library's Snackbar (not served by any registry here):
 * a bar with the text and an optional action button, shown at the bottom of the screen's
 * content and gone after its duration or once its action is tapped.
 */
package android.support.design.widget;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class Snackbar {
    public static final int LENGTH_LONG = 0;
    private static final long LONG_DURATION_MS = 2750;

    private final ViewGroup parent;
    private final LinearLayout bar;

    private Snackbar(ViewGroup parent, CharSequence text) {
        this.parent = parent;
        bar = new LinearLayout(parent.getContext());
        bar.setBackgroundColor(Color.rgb(0x32, 0x32, 0x32));
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(24, 16, 24, 16);
        TextView message = new TextView(parent.getContext());
        message.setTextColor(Color.WHITE);
        message.setText(text);
        bar.addView(message, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    /** The bar goes into the screen's content frame, found from any view inside it. */
    public static Snackbar make(View view, CharSequence text, int duration) {
        ViewGroup frame = null;
        for (View v = view; v != null; ) {
            if (v instanceof FrameLayout) {
                frame = (ViewGroup) v;
                if (v.getId() == android.R.id.content) break;
            }
            ViewParent p = v.getParent();
            v = p instanceof View ? (View) p : null;
        }
        // The duration argument is ignored; the library honours it.
        return new Snackbar(frame, text);
    }

    /**
     * The library hides the action for empty text or a null listener; this stub adds it.
     */
    public Snackbar setAction(CharSequence text, final View.OnClickListener listener) {
        Button action = new Button(parent.getContext());
        action.setText(text);
        action.setTextColor(Color.rgb(0x90, 0xCA, 0xF9));
        action.setBackgroundColor(Color.TRANSPARENT);
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dismiss();
            }
        });
        bar.addView(action);
        return this;
    }

    public void show() {
        parent.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        bar.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, LONG_DURATION_MS);
    }

    public boolean isShown() {
        return bar.getParent() != null;
    }

    private void dismiss() {
        parent.removeView(bar);
    }
}
