/*
 * Checks a logged-in user's patient list: adding a patient through the form fields, deleting a
 * row, and, when the list is opened from the booking form, choosing a patient whose name, ID
 * number and phone then fill that form. Each add and delete goes to the back-end, so every step
 * waits on the row count. Without a login the list shows the expiry message and no rows.
 */
package melnelin.com.healthassistant.usercenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.melnelin.medical.protobuf.object.Patient;

import melnelin.com.healthassistant.Backend;
import melnelin.com.healthassistant.R;
import melnelin.com.healthassistant.order.MakeOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PatientListActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    /**
     * Fills the three fields and taps add; the row appears only after the back-end answers, so
     * callers wait on llPatients.
     */
    private static void add(PatientListActivity activity, String name, String sid, String phone) {
        activity.etName.setText(name);
        activity.etSid.setText(sid);
        activity.etPhone.setText(phone);
        Backend.click(activity.findViewById(R.id.bt_add));
    }

    @Test
    public void addsDeletesAndSelectsPatients() throws Exception {
        // The phone number is used by no other test shown, so this user's list starts empty and
        // one add gives one row.
        Backend.login(Robolectric.buildActivity(Activity.class).get(), "13700137000");
        PatientListActivity activity = Robolectric.buildActivity(PatientListActivity.class).setup().get();
        add(activity, "王五", "330102197003031111", "13700137001");
        Backend.await(() -> activity.llPatients.getChildCount() == 1);
        add(activity, "赵六", "330102197004042222", "13700137002");
        Backend.await(() -> activity.llPatients.getChildCount() == 2);
        // Deleting row 0, the first patient added, leaves only the second.
        Backend.click(activity.llPatients.getChildAt(0).findViewById(R.id.bt_delete));
        Backend.await(() -> activity.llPatients.getChildCount() == 1);
        assertEquals("赵六", ((TextView) activity.llPatients.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        // chosen from the booking form, the patient fills its fields
        MakeOrderActivity order = Robolectric.buildActivity(MakeOrderActivity.class, new Intent()
                .putExtra("Doctor", com.melnelin.medical.protobuf.object.Doctor.getDefaultInstance())
                .putExtra("DoctorType", 1)).setup().get();
        // The form's patient selector starts PatientListActivity, and the list built from that
        // intent returns a tapped patient as its result.
        Backend.click(order.findViewById(R.id.tv_select_patient));
        Intent select = shadowOf(order).getNextStartedActivity();
        PatientListActivity selecting = Robolectric.buildActivity(PatientListActivity.class, select).setup().get();
        Backend.await(() -> selecting.llPatients.getChildCount() == 1);
        // Tapping the row itself, not its delete button, returns the patient as "SelectedPatient".
        Backend.click(selecting.llPatients.getChildAt(0));
        Patient selected = (Patient) shadowOf(selecting).getResultIntent().getSerializableExtra("SelectedPatient");
        assertEquals("赵六", selected.getPatientName());
        // Hands that result to the form, as the system would when the list closes.
        shadowOf(order).receiveResult(select, Activity.RESULT_OK, shadowOf(selecting).getResultIntent());
        assertEquals("赵六", ((TextView) order.findViewById(R.id.et_patient_name)).getText().toString());
        assertEquals("330102197004042222", ((TextView) order.findViewById(R.id.et_patient_sid)).getText().toString());
        assertEquals("13700137002", ((TextView) order.findViewById(R.id.et_patient_phone)).getText().toString());
    }

    @Test
    public void nobodyLoggedInShowsTheExpiryMessage() throws Exception {
        // Clears the singleton so that no login from an earlier test in this JVM is kept.
        Backend.freshUserModel(Robolectric.buildActivity(Activity.class).get());
        PatientListActivity activity = Robolectric.buildActivity(PatientListActivity.class).setup().get();
        Backend.await(() -> Backend.find(activity.getWindow().getDecorView(), "用户信息过期，请重新登录") != null);
        // No rows are loaded when there is no current user.
        assertEquals(0, activity.llPatients.getChildCount());
    }
}
