package melnelin.com.healthassistant.common;

import android.app.Activity;

/**
 * Base of the models: they send their requests and read preferences through the activity that
 * uses them.
 */
public class BaseModel {
    /**
     * The activity passed in, kept for as long as the model lives.
     */
    protected Activity context;

    public BaseModel(Activity activity) {
        context = activity;
    }
}
