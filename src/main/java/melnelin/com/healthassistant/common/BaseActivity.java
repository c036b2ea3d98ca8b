package melnelin.com.healthassistant.common;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

/**
 * Base of the screens: shows getMobTitle() as the title and closes the screen when the toolbar's
 * up arrow is tapped.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * The screen's title; by default the activity's label.
     */
    public String getMobTitle() {
        return getTitle().toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs inside each subclass's super.onCreate, so an override of getMobTitle may only use
        // the intent and fields set at construction.
        setTitle(getMobTitle());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
