/*
 * Covers the booking form for both doctor types, the confirmation screen that submits an order,
 * and the calendar used to pick a start date. Type 0 books by schedule day: the form opens
 * DoctorScheduleActivity for a result during setup and lists the days it returns. Type 1 books by
 * a date range, with buttons that set the latest day. On confirm the form checks the name, the ID
 * number and the phone in that order, then the days or range, and only then starts
 * ConfirmOrderActivity with the doctor, patient, days, type and memo. setUp resets the UserModel
 * singleton so that no login from an earlier test carries over.
 */
package melnelin.com.healthassistant.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.melnelin.medical.protobuf.object.Doctor;
import com.melnelin.medical.protobuf.object.Patient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import melnelin.com.healthassistant.Backend;
import melnelin.com.healthassistant.MainActivity;
import melnelin.com.healthassistant.R;
import melnelin.com.healthassistant.doctor.DoctorScheduleActivity;
import melnelin.com.healthassistant.usercenter.UserModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MakeOrderActivityTest {
    // doctor 1 of the back-end stand-in
    static final Doctor DOCTOR = Doctor.newBuilder().setDoctorId(1).setDoctorName("王华").setHospitalId(1)
            .setHospitalName("浙江省人民医院").setDepartmentId(1).setDepartmentName("心内科").setGrade("副主任医师")
            .setFee(30).setHeadUrl("http://localhost/head/1.jpg").build();

    @Before
    public void setUp() throws Exception {
        Backend.start();
        // UserModel is a static singleton; clearing it makes it read this test's preferences
        // instead of keeping an earlier test's state.
        Backend.freshUserModel(Robolectric.buildActivity(Activity.class).get());
    }

    private static MakeOrderActivity launch(int type) {
        return Robolectric.buildActivity(MakeOrderActivity.class,
                new Intent().putExtra("Doctor", DOCTOR).putExtra("DoctorType", type)).setup().get();
    }

    /**
     * Formats today plus daysLater as yyyy-MM-dd; Calendar.add rolls over month ends, so day(3) on
     * the 30th of a 31-day month gives the 2nd of the next month.
     */
    private static String day(int daysLater) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, daysLater);
        return new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
    }

    private static void fillPatient(MakeOrderActivity activity, String name, String sid, String phone) {
        activity.etPatientName.setText(name);
        activity.etPatientSid.setText(sid);
        activity.etPatientPhone.setText(phone);
    }

    @Test
    public void byDayPicksDaysDeletesOneAndConfirms() throws Exception {
        MakeOrderActivity activity = launch(0);
        // Type 0 opens the schedule picker during setup before any tap, so it is taken from the
        // queue of activities started for a result.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(DoctorScheduleActivity.class.getName(), picker.intent.getComponent().getClassName());
        // receiveResult hands the intent to onActivityResult as if the user had picked the three
        // days.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("SelectedDays", new ArrayList<>(Arrays.asList("d1", "d2", "d3"))));
        assertEquals(3, activity.llScheduleTimes.getChildCount());
        // Deleting row 0 drops d1, so d2 moves to the top and only d2 and d3 go on to
        // confirmation.
        Backend.click(activity.llScheduleTimes.getChildAt(0).findViewById(R.id.bt_delete));
        assertEquals(2, activity.llScheduleTimes.getChildCount());
        assertEquals("d2", ((TextView) activity.llScheduleTimes.getChildAt(0).findViewById(R.id.tv_day)).getText().toString());

        fillPatient(activity, "张三", "330102199001011234", "13800138000");
        activity.etMemo.setText("胸闷");
        Backend.click(activity.findViewById(R.id.bt_confirm));
        Intent confirm = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals(DOCTOR, confirm.getSerializableExtra("Doctor"));
        Patient patient = (Patient) confirm.getSerializableExtra("Patient");
        assertEquals("张三", patient.getPatientName());
        // Gender 1 is derived from the ID number, which is why changing one of its digits to a
        // letter is tried below.
        assertEquals(1, patient.getPatientGender());
        // Only the two days left after the delete are passed on, in list order.
        assertEquals(Arrays.asList("d2", "d3"), confirm.getStringArrayListExtra("SelectedDays"));
        assertEquals(0, confirm.getIntExtra("DoctorType", -1));
        assertEquals("胸闷", confirm.getStringExtra("Memo"));

        // a letter where the gender digit stands leaves the gender as it was
        activity.etPatientSid.setText("33010219900101X234");
        Backend.click(activity.findViewById(R.id.bt_confirm));
        patient = (Patient) shadowOf(activity).getNextStartedActivity().getSerializableExtra("Patient");
        // The ID number is passed on unchanged even with a letter in it, and the gender stays 1.
        assertEquals("33010219900101X234", patient.getIdCard());
        assertEquals(1, patient.getPatientGender());
    }

    @Test
    public void confirmStopsAtTheFirstInvalidField() throws Exception {
        MakeOrderActivity activity = launch(0);
        // Drains the picker intent that type 0 starts during setup, so the null check at the end
        // sees only what confirm starts.
        shadowOf(activity).getNextStartedActivity();
        Backend.click(activity.findViewById(R.id.bt_confirm));
        // An empty form is stopped at the name.
        assertEquals("无效的就诊人姓名", activity.etPatientName.getError().toString());
        fillPatient(activity, "张三", "", "");
        Backend.click(activity.findViewById(R.id.bt_confirm));
        // Once the name is valid its error is cleared and the ID number is the field that gets
        // flagged.
        assertNull(activity.etPatientName.getError());
        assertEquals("无效的身份证号码", activity.etPatientSid.getError().toString());
        // This number has eleven digits and is still refused, so the phone check is more than a
        // length check.
        fillPatient(activity, "张三", "330102199001011234", "12345678901");
        Backend.click(activity.findViewById(R.id.bt_confirm));
        assertEquals("无效的手机号码", activity.etPatientPhone.getError().toString());
        // valid, but no day picked
        fillPatient(activity, "张三", "330102199001011234", "13800138000");
        Backend.click(activity.findViewById(R.id.bt_confirm));
        // With all fields valid, the missing day is reported in the window and no screen is
        // started.
        assertNotNull(Backend.find(activity.getWindow().getDecorView(), "请选择您期望的就诊时间"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void rangeFollowsButtonsAndCalendarAndBlocksEndBeforeStart() throws Exception {
        // Type 1 starts with today as the earliest day and three days later as the latest.
        MakeOrderActivity activity = launch(1);
        assertEquals("最早：" + day(0), activity.tvStartTime.getText().toString());
        assertEquals("最晚：" + day(3), activity.tvEndTime.getText().toString());
        // btDay3 sets the latest day 14 days out and btDay2 7 days out, counted here from today.
        Backend.click(activity.btDay3);
        assertEquals("最晚：" + day(14), activity.tvEndTime.getText().toString());
        Backend.click(activity.btDay2);
        assertEquals("最晚：" + day(7), activity.tvEndTime.getText().toString());

        // a start date picked in the calendar
        Backend.click(activity.findViewById(R.id.bt_modify_start_time));
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // 1003 is the request code the form uses for the start-date calendar.
        assertEquals(1003, pick.requestCode);
        // The start also shows up in the plain started-activity queue; draining it keeps the null
        // check at the end from seeing it.
        shadowOf(activity).getNextStartedActivity();
        // The calendar is built from the intent the form sent, so it gets the form's extras.
        SelectDoctorDayCalendarActivity calendar = Robolectric.buildActivity(SelectDoctorDayCalendarActivity.class, pick.intent).setup().get();
        Calendar later = Calendar.getInstance();
        later.add(Calendar.DATE, 20);
        ((android.widget.CalendarView) calendar.findViewById(R.id.cv_calendar)).setDate(later.getTimeInMillis());
        Backend.click(calendar.findViewById(R.id.bt_confirm));
        Intent picked = shadowOf(calendar).getResultIntent();
        // The calendar answers both with a single date and with a one-item day list.
        assertEquals(day(20), picked.getStringExtra("SelectedDate"));
        assertEquals(Arrays.asList(day(20)), picked.getStringArrayListExtra("SelectedDays"));
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        // Only the earliest day moves; the latest stays 7 days out and now lies before the start.
        assertEquals("最早：" + day(20), activity.tvStartTime.getText().toString());

        fillPatient(activity, "张三", "330102199001011234", "13800138000");
        Backend.click(activity.findViewById(R.id.bt_confirm));
        // With the start 20 days out and the end 7 days out, confirm refuses and starts nothing.
        assertNotNull(Backend.find(activity.getWindow().getDecorView(), "最晚日期不能在最早日期还要早，请修改预约时间"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void firstPatientFillsTheFormAndConfirmedOrdersGetNewIds() throws Exception {
        // Logs in with the code the back-end printed, so the patient added below belongs to this
        // user.
        UserModel um = Backend.login(Robolectric.buildActivity(Activity.class).get(), "13900139000");
        boolean[] added = {false};
        um.addNewPatient("李四", "330102198502025678", "13900139000", um.new Callback() {
            @Override
            public void call(boolean success, Throwable e) {
                added[0] = success;
            }
        });
        // The patient must be stored before the form opens, because the form fills itself from the
        // user's patients when it starts.
        Backend.await(() -> added[0]);

        MakeOrderActivity activity = launch(1);
        // The fields are filled from the first patient, which arrives asynchronously, so the test
        // waits on the name.
        Backend.await(() -> activity.etPatientName.getText().toString().equals("李四"));
        assertEquals("330102198502025678", activity.etPatientSid.getText().toString());
        assertEquals("13900139000", activity.etPatientPhone.getText().toString());
        Backend.click(activity.findViewById(R.id.bt_confirm));
        Intent confirm = shadowOf(activity).getNextStartedActivity();
        // For type 1 the days passed on are the two range labels, prefixes included, not bare
        // dates.
        assertEquals(Arrays.asList("最早：" + day(0), "最晚：" + day(3)), confirm.getStringArrayListExtra("SelectedDays"));

        // Submitting the same intent twice creates two orders; a positive first id and two
        // different ids show each submission gets its own id.
        long first = submit(confirm);
        long second = submit(confirm);
        assertTrue(first > 0);
        assertNotEquals(first, second);

        // after a confirmed order the app goes on to MainActivity
        shadowOf(activity).receiveResult(confirm, Activity.RESULT_OK, new Intent().putExtra("OrderId", first));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static long submit(Intent confirm) throws Exception {
        // setup only shows the summary; the order is sent on the confirm tap.
        ConfirmOrderActivity activity = Robolectric.buildActivity(ConfirmOrderActivity.class, confirm).setup().get();
        Backend.click(activity.findViewById(R.id.bt_confirm));
        // The wait ends when the activity finishes, which follows the back-end's answer.
        Backend.await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // A default of 0 makes a missing id fail the positive-id check in the caller.
        return shadowOf(activity).getResultIntent().getLongExtra("OrderId", 0);
    }

    @Test
    public void submitWithNobodyLoggedInShowsTheRefusal() throws Exception {
        // No gender is set, and setUp left no user logged in, so the refusal comes from the
        // missing login.
        Patient patient = Patient.newBuilder().setPatientName("张三").setIdCard("330102199001011234").setPhone("13800138000").build();
        Intent confirm = new Intent().putExtra("Doctor", DOCTOR).putExtra("Patient", patient).putExtra("DoctorType", 0)
                .putStringArrayListExtra("SelectedDays", new ArrayList<>(Arrays.asList("d1"))).putExtra("Memo", "");
        ConfirmOrderActivity activity = Robolectric.buildActivity(ConfirmOrderActivity.class, confirm).setup().get();
        Backend.click(activity.findViewById(R.id.bt_confirm));
        Backend.await(() -> Backend.find(activity.getWindow().getDecorView(), "请先登录") != null);
        // The screen stays open to show the refusal instead of returning a result.
        assertTrue(!activity.isFinishing());
    }
}
