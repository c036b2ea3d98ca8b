package melnelin.com.healthassistant;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnelin.medical.server.MedicalServer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Test helpers: the back-end stand-in, started once per JVM, a wait for its replies on the main
 * looper, and the texts a screen shows.
 */
public final class Backend {
    private static MedicalServer server;

    public static synchronized MedicalServer start() throws Exception {
        if (server == null) {
            server = MedicalServer.start();
        }
        return server;
    }

    /** Runs the main looper until done answers true, at most ten seconds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }

    /** Taps view, then runs the main looper so that ButterKnife takes taps again. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown TextViews (buttons included) under root, in drawing order. */
    public static List<TextView> texts(View root) {
        List<TextView> found = new ArrayList<>();
        if (root.isShown() && root instanceof TextView) {
            found.add((TextView) root);
        } else if (root.isShown() && root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return found;
    }

    /** The shown TextView under root with this text, or null. */
    public static TextView find(View root, String text) {
        for (TextView view : texts(root)) {
            if (view.getText().toString().equals(text)) return view;
        }
        return null;
    }
}
