/*
 * Lets the user tick days from a doctor's schedule. It fetches the doctor named by the "Doctor"
 * extra through DoctorModel, adds one CheckBox per schedule when the reply arrives, and on confirm
 * gathers the times of the ticked boxes. The schedule time string links the incoming selection,
 * each box's tag and the returned list.
 */
package melnelin.com.healthassistant.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.melnelin.medical.protobuf.object.Doctor;
import com.melnelin.medical.protobuf.object.DoctorScheduleObj;

import java.util.ArrayList;

import melnelin.com.healthassistant.R;
import melnelin.com.healthassistant.common.BaseActivity;

/**
 * Lists the doctor's schedules to tick, the "SelectedDays" already ticked; confirm returns the
 * ticked schedule times as "SelectedDays".
 */
public class DoctorScheduleActivity extends BaseActivity {
    protected LinearLayout llSchedules;
    protected DoctorModel doctorModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_schedule);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        llSchedules = (LinearLayout) findViewById(R.id.ll_schedules);
        final ArrayList<String> selectedDays = getIntent().getStringArrayListExtra("SelectedDays");
        // The "Doctor" extra is required; its id is read at once.
        Doctor doctor = (Doctor) getIntent().getSerializableExtra("Doctor");
        doctorModel = new DoctorModel(this);
        doctorModel.getDoctorInfo(doctor.getDoctorId(), doctorModel.new Callback() {
            @Override
            public void call(boolean status, Throwable ex) {
                // On failure no boxes are added, so confirming returns an empty list.
                if (!status) return;
                for (DoctorScheduleObj schedule : doctorModel.getSchedules()) {
                    CheckBox item = new CheckBox(DoctorScheduleActivity.this);
                    item.setTag(schedule.getScheduleTime());
                    item.setText(schedule.getScheduleTime() + "  " + schedule.getScheduleType());
                    // Pre-ticks by exact string match against the passed-in times; a missing extra
                    // leaves every box unticked.
                    item.setChecked(selectedDays != null && selectedDays.contains(schedule.getScheduleTime()));
                    llSchedules.addView(item);
                }
            }
        });
        findViewById(R.id.bt_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> days = new ArrayList<String>();
                // Walks the boxes in the order they were added, so the result follows the schedule
                // order, not the order of ticking; every child is cast to CheckBox.
                for (int i = 0; i < llSchedules.getChildCount(); i++) {
                    CheckBox item = (CheckBox) llSchedules.getChildAt(i);
                    if (item.isChecked()) {
                        days.add((String) item.getTag());
                    }
                }
                setResult(RESULT_OK, new Intent().putStringArrayListExtra("SelectedDays", days));
                finish();
            }
        });
    }

    @Override
    public String getMobTitle() {
        return "选择就诊日期";
    }
}
