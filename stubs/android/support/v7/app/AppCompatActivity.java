/*
 * Stand-in for the Android Support Library's AppCompatActivity (not served by any registry here):
 * a framework Activity whose support action bar is the framework one.
 */
package android.support.v7.app;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends Activity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        android.app.ActionBar actionBar = getActionBar();
        // A new wrapper each call; the library reuses one.
        return actionBar == null ? null : new ActionBar(actionBar);
    }
}
