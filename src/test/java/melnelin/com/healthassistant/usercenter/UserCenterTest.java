/*
 * Tests the user-center page of MainActivity and the login screen: what the page shows logged out
 * and logged in, which screens its entries open, that a login survives a simulated restart until
 * logout, and that a wrong code shows the back-end's message. A restart is simulated with
 * Backend.freshUserModel, which drops the singleton so the user is read again from the saved
 * preferences. It also checks that WebBrowserActivity loads the "Url" extra and shows the "Title"
 * extra.
 */
package melnelin.com.healthassistant.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import melnelin.com.healthassistant.AppConfig;
import melnelin.com.healthassistant.Backend;
import melnelin.com.healthassistant.MainActivity;
import melnelin.com.healthassistant.R;
import melnelin.com.healthassistant.common.WebBrowserActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        // Each test starts with no UserModel left over from another test.
        Backend.freshUserModel(Robolectric.buildActivity(Activity.class).get());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Taps the view and returns the class name of the screen it started.
     */
    private static String started(Activity activity, int id) {
        Backend.click(activity.findViewById(id));
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void userCenterLeadsToLoginPatientsIntroAndDialer() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("个人中心", activity.getTitle().toString());
        assertEquals("未登录", text(activity, R.id.tv_name));
        assertEquals("登 录", text(activity, R.id.bt_log_in_out));
        // Logged out, the login button opens LoginActivity, and the person row opens the patient
        // list.
        assertEquals(LoginActivity.class.getName(), started(activity, R.id.bt_log_in_out));
        assertEquals(PatientListActivity.class.getName(), started(activity, R.id.rl_person));

        Backend.click(activity.findViewById(R.id.ll_service_intro));
        Intent intro = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebBrowserActivity.class.getName(), intro.getComponent().getClassName());
        // The service intro opens in the in-app browser with the URL from AppConfig and its title
        // as an extra.
        assertEquals(AppConfig.getInstance().getServiceIntroUrl(), intro.getStringExtra("Url"));
        assertEquals("服务介绍", intro.getStringExtra("Title"));

        Backend.click(activity.findViewById(R.id.ll_service));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The service row opens the dialer with the number filled in rather than placing a call.
        assertEquals("tel:4008001234", dial.getDataString());
    }

    @Test
    public void loginKeepsTheUserAcrossStartsUntilLogout() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.etPhone.setText("13812345678");
        // codeSentBy captures what the back-end prints while the code is requested and returns the
        // six-digit code, which is typed in as a user would.
        login.etCode.setText(Backend.codeSentBy(() -> Backend.click(login.findViewById(R.id.bt_get_code))));
        Backend.click(login.findViewById(R.id.bt_login));
        // The login screen finishes only after a successful login, so its finishing marks the
        // login as done.
        Backend.await(login::isFinishing);

        // a new start of the app reads the saved user back
        Backend.freshUserModel(login);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The saved user is shown with the middle four digits of the phone number masked.
        assertEquals("138****5678", text(activity, R.id.tv_name));
        assertEquals("退出登录", text(activity, R.id.bt_log_in_out));

        // The same button logs out, and the page updates at once, with no wait needed.
        Backend.click(activity.findViewById(R.id.bt_log_in_out));
        assertEquals("未登录", text(activity, R.id.tv_name));
        assertEquals("登 录", text(activity, R.id.bt_log_in_out));
        // A fresh read of the preferences finds no user, so logout also cleared the saved one.
        assertNull(Backend.freshUserModel(activity).getCurrentUser());
    }

    @Test
    public void wrongCodeShowsTheServersMessage() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.etPhone.setText("13812340000");
        // A code is requested so that the phone has one pending, and then a code that cannot match
        // it is typed.
        Backend.codeSentBy(() -> Backend.click(login.findViewById(R.id.bt_get_code)));
        login.etCode.setText("wrong");
        Backend.click(login.findViewById(R.id.bt_login));
        Backend.await(() -> Backend.find(login.getWindow().getDecorView(), "验证码错误") != null);
        // A failed login leaves no current user.
        assertNull(UserModel.getInstance(login).getCurrentUser());
    }

    @Test
    public void webPageLoadsTheUrlUnderItsTitle() {
        String url = AppConfig.getInstance().getServiceIntroUrl();
        WebBrowserActivity activity = Robolectric.buildActivity(WebBrowserActivity.class,
                new Intent().putExtra("Url", url).putExtra("Title", "服务介绍")).setup().get();
        assertEquals("服务介绍", activity.getTitle().toString());
        // The WebView shadow records the last URL passed to loadUrl, so the URL is checked without
        // any network.
        assertEquals(url, shadowOf((WebView) activity.findViewById(R.id.wv_content)).getLastLoadedUrl());
        assertNotNull(Backend.find(activity.getWindow().getDecorView(), "服务介绍"));
    }
}
