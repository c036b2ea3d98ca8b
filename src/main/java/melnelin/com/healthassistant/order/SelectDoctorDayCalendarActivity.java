/*
 * Lets the user pick a single day on a CalendarView that starts at today and hands it back
 * formatted as yyyy-MM-dd, in both a single-string extra and a one-entry list, so callers reading
 * either form get the same value.
 */
package melnelin.com.healthassistant.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CalendarView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import melnelin.com.healthassistant.R;
import melnelin.com.healthassistant.common.BaseActivity;

/**
 * A calendar; confirm returns the picked day as "SelectedDate" (yyyy-MM-dd) and as the one entry
 * of "SelectedDays".
 */
public class SelectDoctorDayCalendarActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_calendar);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        final CalendarView cvCalendar = (CalendarView) findViewById(R.id.cv_calendar);
        // One second before now, so earlier days cannot be picked while today still can.
        cvCalendar.setMinDate(System.currentTimeMillis() - 1000);
        findViewById(R.id.bt_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getDate gives the selected day in milliseconds; it is formatted in the device's
                // default time zone.
                String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(cvCalendar.getDate()));
                ArrayList<String> days = new ArrayList<String>();
                days.add(date);
                Intent data = new Intent();
                data.putExtra("SelectedDate", date);
                data.putStringArrayListExtra("SelectedDays", days);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    @Override
    public String getMobTitle() {
        return "选择日期";
    }
}
