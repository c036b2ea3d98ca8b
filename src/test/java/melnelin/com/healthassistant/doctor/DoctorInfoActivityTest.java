/*
 * Drives the doctor detail screen and the day picker against the back-end that Backend.start
 * launches, waiting with Backend.await while the main looper handles the asynchronous replies. One
 * test checks that doctor 1's profile and schedule rows are shown and that the booking button
 * starts MakeOrderActivity with the doctor and type 0. Another checks that an unknown id leaves
 * the layout's empty defaults. A third checks that DoctorScheduleActivity returns the tags of the
 * ticked rows and pre-ticks the days passed in.
 */
package melnelin.com.healthassistant.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.melnelin.medical.protobuf.object.Doctor;

import java.util.ArrayList;
import java.util.Arrays;

import melnelin.com.healthassistant.Backend;
import melnelin.com.healthassistant.R;
import melnelin.com.healthassistant.order.MakeOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DoctorInfoActivityTest {

    @Before
    public void setUp() throws Exception {
        // The server is created on the first call only, so every test class can call this in setUp
        // without starting a second one.
        Backend.start();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void showsProfileAndSchedulesAndBooks() throws Exception {
        // setup() runs the activity through create and resume, which starts the load for the
        // "DoctorId" extra; the views fill only once the reply is handled on the main looper.
        DoctorInfoActivity activity = Robolectric.buildActivity(DoctorInfoActivity.class,
                new Intent().putExtra("DoctorId", 1L)).setup().get();
        // Doctor 1 has three schedule rows on the back-end; await idles the looper until they are
        // there, or fails after ten seconds.
        Backend.await(() -> activity.llSchedules.getChildCount() == 3);
        // The expected name is read from the loaded model, so the check holds whatever name the
        // back-end gives doctor 1.
        Doctor doctor = activity.doctor.getDoctorObject();
        assertEquals(1L, doctor.getDoctorId());
        assertEquals(doctor.getDoctorName(), text(activity.tvDoctorName));
        assertEquals("浙江省人民医院", text(activity.tvHospital));
        assertEquals("心内科", text(activity.tvDepartment));
        assertEquals("擅长心内科常见病、多发病的诊治", text(activity.tvSkill));
        assertEquals("从事心内科临床工作11年", text(activity.tvExparience));
        String time = text((TextView) activity.llSchedules.getChildAt(0).findViewById(R.id.tv_time));
        assertEquals(activity.doctor.getSchedules().get(0).getScheduleTime(), time);
        // with a fee the row says it on a second line; without one (the third) only the type
        assertEquals("专家门诊\r\n挂号费：¥30", text((TextView) activity.llSchedules.getChildAt(0).findViewById(R.id.tv_desp)));
        assertEquals("专家门诊", text((TextView) activity.llSchedules.getChildAt(2).findViewById(R.id.tv_desp)));

        // click idles the looper after the tap, so the tap's handler has run before the started
        // intent is read.
        Backend.click(activity.findViewById(R.id.bt_make_order));
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(MakeOrderActivity.class.getName(), order.getComponent().getClassName());
        // The doctor goes over as a Serializable extra, and protobuf message equality compares
        // every field.
        assertEquals(doctor, order.getSerializableExtra("Doctor"));
        // -1 as the default makes a missing extra fail the check instead of passing as 0.
        assertEquals(0, order.getIntExtra("DoctorType", -1));
    }

    @Test
    public void unknownDoctorKeepsTheLayoutDefaults() throws Exception {
        DoctorInfoActivity activity = Robolectric.buildActivity(DoctorInfoActivity.class,
                new Intent().putExtra("DoctorId", 9999L)).setup().get();
        boolean[] answered = {false};
        // The test asks for the same unknown id again with its own callback and waits on that
        // reply.
        activity.doctor.getDoctorInfo(9999L, activity.doctor.new Callback() {
            @Override
            public void call(boolean status, Throwable ex) {
                // A false status alone would also match a network error; checking the message ties
                // the pass to the back-end's not-found reply.
                answered[0] = !status && ex.getMessage().equals("医生不存在");
            }
        });
        Backend.await(() -> answered[0]);
        // An empty name and no schedule rows show that the failed load wrote nothing into the
        // views.
        assertEquals("", text(activity.tvDoctorName));
        assertEquals(0, activity.llSchedules.getChildCount());
    }

    @Test
    public void dayPickerReturnsTheTickedSchedules() throws Exception {
        // Only the id is set, and that is enough here for the picker to load doctor 2's three
        // rows.
        Doctor doctor = Doctor.newBuilder().setDoctorId(2).build();
        ArrayList<String> none = new ArrayList<>();
        // An empty "SelectedDays" list means no row starts ticked.
        DoctorScheduleActivity activity = Robolectric.buildActivity(DoctorScheduleActivity.class,
                new Intent().putExtra("Doctor", doctor).putStringArrayListExtra("SelectedDays", none)).setup().get();
        Backend.await(() -> activity.llSchedules.getChildCount() == 3);
        // Each row is a CheckBox whose tag is the day string that goes back in the result.
        CheckBox first = (CheckBox) activity.llSchedules.getChildAt(0);
        CheckBox third = (CheckBox) activity.llSchedules.getChildAt(2);
        Backend.click(first);
        Backend.click(third);
        Backend.click(activity.findViewById(R.id.bt_confirm));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result holds the tags of the ticked rows in row order, here the first and then the
        // third.
        assertEquals(Arrays.asList(first.getTag(), third.getTag()),
                shadowOf(activity).getResultIntent().getStringArrayListExtra("SelectedDays"));

        // the days already picked come ticked; none ticked returns an empty list
        ArrayList<String> picked = new ArrayList<>(Arrays.asList((String) third.getTag()));
        DoctorScheduleActivity again = Robolectric.buildActivity(DoctorScheduleActivity.class,
                new Intent().putExtra("Doctor", doctor).putStringArrayListExtra("SelectedDays", picked)).setup().get();
        Backend.await(() -> again.llSchedules.getChildCount() == 3);
        // Row 2 carries the tag passed in, so it starts ticked, and the tap below unticks it.
        CheckBox ticked = (CheckBox) again.llSchedules.getChildAt(2);
        assertTrue(ticked.isChecked());
        Backend.click(ticked);
        Backend.click(again.findViewById(R.id.bt_confirm));
        // With nothing ticked the result still carries a list; it is empty, not missing, or
        // isEmpty would fail with a null.
        assertTrue(shadowOf(again).getResultIntent().getStringArrayListExtra("SelectedDays").isEmpty());
    }
}
