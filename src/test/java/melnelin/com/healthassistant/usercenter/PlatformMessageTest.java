/*
 * Asks the back-end for the platform info through UserModel and checks that its scroll messages
 * are joined into one string, each followed by six spaces.
 */
package melnelin.com.healthassistant.usercenter;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.atomic.AtomicReference;

import melnelin.com.healthassistant.Backend;
import melnelin.com.healthassistant.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlatformMessageTest {

    @Test
    public void platformInfoJoinsTheServersScrollMessages() throws Exception {
        Backend.start();
        // Clearing the static field makes getInstance build a new UserModel bound to this test's
        // MainActivity.
        UserModel.instance = null;
        UserModel um = UserModel.getInstance(Robolectric.buildActivity(MainActivity.class).setup().get());
        // A null value means no answer yet, so the wait ends on a failed answer as well as on
        // success.
        AtomicReference<Boolean> result = new AtomicReference<>();
        um.getPlatformInfo(um.new Callback() {
            @Override
            public void call(boolean success, Throwable e) {
                result.set(success);
            }
        });
        Backend.await(() -> result.get() != null);

        assertEquals(true, result.get());
        assertEquals("欢迎使用预约挂号服务      就诊当天请携带身份证原件      客服热线 400-800-1234      ",
                um.getPlatformMessage());
    }
}
