package melnelin.com.healthassistant;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melnelin.medical.server.MedicalServer;

import java.util.function.BooleanSupplier;

/**
 * Test helpers: the back-end stand-in, started once per JVM, and a wait for its replies on the
 * main looper.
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
}
