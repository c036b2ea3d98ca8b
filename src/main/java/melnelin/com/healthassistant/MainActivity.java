package melnelin.com.healthassistant;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import melnelin.com.healthassistant.common.BaseActivity;
import melnelin.com.healthassistant.usercenter.UserCenterFragment;

/**
 * The launcher: shows the user center and its title.
 */
public class MainActivity extends BaseActivity {

    /**
     * A page of the main screen; its title is the screen's title.
     */
    public static abstract class MainFragmentBase extends android.app.Fragment {
        public abstract String getTitle();
    }

    /**
     * Created with the activity, so getMobTitle can use it during BaseActivity.onCreate, before
     * the page is added. Its getTitle must therefore not need its view.
     */
    protected MainFragmentBase fragment = new UserCenterFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // After a recreation the fragment manager restores the page itself.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.fl_content, fragment).commit();
        }
    }

    @Override
    public String getMobTitle() {
        return fragment.getTitle();
    }
}
