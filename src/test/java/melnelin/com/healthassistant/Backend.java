package melnelin.com.healthassistant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnelin.medical.server.MedicalServer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import melnelin.com.healthassistant.usercenter.UserModel;

/**
 * Test helpers: the back-end stand-in, started once per JVM, a wait for its replies on the main
 * looper, logging in, and the texts a screen shows.
 */
public final class Backend {
    /**
     * Shared by every test class in the JVM, so patients and orders made by one test are still
     * there in the next.
     */
    private static MedicalServer server;

    /**
     * Synchronized so two callers never both see null and start a second server.
     */
    public static synchronized MedicalServer start() throws Exception {
        if (server == null) {
            server = MedicalServer.start();
        }
        return server;
    }

    /** Runs the main looper until done answers true, at most ten seconds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Wall-clock deadline of 10000 ms. The looper is idled before each check so that replies
        // already posted to the main thread are delivered before done is asked.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Gives background threads 20 ms to progress between checks.
            Thread.sleep(20);
        }
    }

    /** Runs ask, which asks for an SMS code, and returns the code the back-end prints. */
    public static String codeSentBy(Runnable ask) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush is on, so each println reaches printed at once and the polling below can see
        // it.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        // Reset on every poll over all output so far. A printed line "验证码 123456" yields "123456".
        Matcher code = Pattern.compile("验证码 (\\d{6})").matcher("");
        try {
            ask.run();
            await(() -> code.reset(new String(printed.toByteArray(), StandardCharsets.UTF_8)).find());
        } finally {
            // Restored in finally, so a timeout never leaves System.out captured for later tests.
            System.setOut(out);
        }
        // Valid because await only returns after find() succeeded on this matcher.
        return code.group(1);
    }

    /** A UserModel read afresh from the saved preferences, as at a new start of the app. */
    public static UserModel freshUserModel(Activity activity) throws Exception {
        // Clears the singleton so getInstance builds a new one from the saved preferences.
        java.lang.reflect.Field instance = UserModel.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        return UserModel.getInstance(activity);
    }

    /** Logs phone in through UserModel with the code the back-end sent. */
    public static UserModel login(Activity activity, String phone) throws Exception {
        UserModel um = freshUserModel(activity);
        String code = codeSentBy(() -> um.getVerifyCode(phone, null));
        // An array because the anonymous callback can only write through a final reference. A
        // failed login leaves it false, so await times out.
        boolean[] done = {false};
        um.login(phone, code, um.new Callback() {
            @Override
            public void call(boolean success, Throwable e) {
                done[0] = success;
            }
        });
        await(() -> done[0]);
        return um;
    }

    /** Taps view, then runs the main looper so that ButterKnife takes taps again. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown TextViews (buttons included) under root, in drawing order. */
    public static List<TextView> texts(View root) {
        List<TextView> found = new ArrayList<>();
        // isShown is false if any ancestor is hidden, so hidden subtrees are skipped whole. A
        // TextView's own children are not searched.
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
