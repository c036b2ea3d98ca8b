/*
 * Exercises the paged doctor list. Its RecyclerView shows two pinned rows, the recent and the
 * recommended doctor, above the first page, loads the next page when scrolled to the end, and
 * shows a Snackbar once there is nothing more to load. Setting the system property
 * "healthassistant.server" to an address where nothing answers makes loads fail, and tearDown
 * clears it so later tests reach the back-end again. A failed first load offers a retry view, and
 * a failed later page is asked for again at the next scroll to the end.
 */
package melnelin.com.healthassistant.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.melnelin.medical.protobuf.object.Doctor;

import melnelin.com.healthassistant.Backend;
import melnelin.com.healthassistant.R;
import melnelin.com.healthassistant.order.MakeOrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DoctorListActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    @After
    public void tearDown() {
        // A test that fails midway could leave the property set; clearing it here puts the next
        // test back on the default address.
        System.clearProperty("healthassistant.server");
    }

    private DoctorListActivity launch() {
        // Hospital 1 and department 1 are the pair whose names the row assertions expect.
        Intent it = new Intent().putExtra("HospitalId", 1L).putExtra("DepartmentId", 1L);
        return Robolectric.buildActivity(DoctorListActivity.class, it).setup().get();
    }

    private static String text(RecyclerView rc, int row, int id) {
        // row is a child index among the laid-out rows, not an adapter position.
        return ((TextView) rc.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static void toTheEndAgain(RecyclerView rc) {
        // Stepping back 100 px and then far forward makes the list move to its end again, so the
        // end-of-list handling runs a second time; a scroll that does not move the list would not
        // trigger it.
        rc.scrollBy(0, -100);
        rc.scrollBy(0, 100000);
    }

    private static long shown(DoctorListActivity activity, String text) {
        // Counts the shown TextViews in the whole window with exactly this text, which is how the
        // Snackbar message is found.
        return Backend.texts(activity.getWindow().getDecorView()).stream()
                .filter(view -> view.getText().toString().equals(text)).count();
    }

    @Test
    public void listsPinnedAndPagedDoctorsAndOpensThem() throws Exception {
        DoctorListActivity activity = launch();
        RecyclerView rc = activity.rcDoctorList;
        // 22 children are the two pinned rows plus twenty doctors from page one.
        Backend.await(() -> rc.getChildCount() == 22);
        // Row 0 is the recent doctor and row 1 the recommended one, both read from the loaded
        // model.
        assertEquals(activity.mDoctorList.getRecentDoctor().getDoctorName(), text(rc, 0, R.id.tv_doctor_name));
        assertEquals(activity.mDoctorList.getRecommendDoctor().getDoctorName(), text(rc, 1, R.id.tv_doctor_name));
        Doctor first = activity.mDoctorList.getDoctorList().get(0);
        assertEquals(first.getDoctorName(), text(rc, 2, R.id.tv_doctor_name));
        assertEquals(first.getGrade(), text(rc, 2, R.id.tv_doctor_level));
        assertEquals("浙江省人民医院", text(rc, 2, R.id.tv_hospital_name));
        assertEquals("心内科", text(rc, 2, R.id.tv_department));

        // scrolling to the end loads page 2, and scrolling there again while it loads says
        // nothing; past the last page a Snackbar says so, once while it shows
        rc.scrollBy(0, 100000);
        toTheEndAgain(rc);
        // The second scroll to the end comes while page 2 is still loading, and no end-of-list
        // message may appear then.
        assertEquals(0, shown(activity, "没有更多的医生了"));
        // 27 children: page 2 adds five doctors to the 22.
        Backend.await(() -> rc.getChildCount() == 27);
        rc.scrollBy(0, 100000);
        toTheEndAgain(rc);
        // Exactly one: reaching the end twice past the last page shows the Snackbar once while it
        // is up.
        assertEquals(1, shown(activity, "没有更多的医生了"));

        // Row 2 is the first paged doctor; tapping the row opens its details by id, while its
        // subscribe button opens booking with the whole doctor.
        Backend.click(rc.getChildAt(2));
        Intent info = shadowOf(activity).getNextStartedActivity();
        assertEquals(DoctorInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals(first.getDoctorId(), info.getLongExtra("DoctorId", 0));
        Backend.click(rc.getChildAt(2).findViewById(R.id.bt_subscribe));
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(MakeOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(first, order.getSerializableExtra("Doctor"));
    }

    @Test
    public void failedLoadOffersRetryThatReloads() throws Exception {
        // Nothing is expected to answer on port 1 of localhost, so the first load fails and the
        // retry view appears.
        System.setProperty("healthassistant.server", "http://localhost:1/");
        DoctorListActivity activity = launch();
        Backend.await(() -> Backend.find(activity.getWindow().getDecorView(), "重试") != null);
        // No rows at all: the pinned rows are not shown either when the first load fails.
        assertEquals(0, activity.rcDoctorList.getChildCount());

        System.clearProperty("healthassistant.server");
        Backend.click(Backend.find(activity.getWindow().getDecorView(), "重试"));
        Backend.await(() -> activity.rcDoctorList.getChildCount() == 22);

        // a page that failed to load is asked for again at the next scroll to the end
        System.setProperty("healthassistant.server", "http://localhost:1/");
        // The notice for the failed page is detected by the number of shown texts growing, not by
        // its wording.
        int texts = Backend.texts(activity.getWindow().getDecorView()).size();
        activity.rcDoctorList.scrollBy(0, 100000);
        Backend.await(() -> Backend.texts(activity.getWindow().getDecorView()).size() > texts);
        System.clearProperty("healthassistant.server");
        // The list already sits at its end after the failed page, so it needs the back-and-forth
        // scroll to ask again.
        toTheEndAgain(activity.rcDoctorList);
        Backend.await(() -> activity.rcDoctorList.getChildCount() == 27);
    }

    @Test
    public void recycledRowAndLastRowAreDrawnRight() throws Exception {
        DoctorListActivity activity = launch();
        RecyclerView rc = activity.rcDoctorList;
        Backend.await(() -> rc.getChildCount() == 22);

        // a row rebound to a doctor without grade shows none
        DoctorListActivity.DoctorHolder holder = activity.mDoctorListAdapter.onCreateViewHolder(rc, 2);
        holder.setData(Doctor.newBuilder().setDoctorName("甲").setGrade("主任医师").build(), 0);
        // Binding a doctor without a grade after one with a grade checks that setData clears the
        // old grade instead of keeping it.
        holder.setData(Doctor.newBuilder().setDoctorName("乙").build(), 0);
        assertEquals("", holder.tvDoctorLevel.getText().toString());

        // every row gets its bar, the last one too
        int[] bars = {0};
        // This Canvas only counts drawRect calls and draws nothing.
        Canvas canvas = new Canvas() {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                bars[0]++;
            }
        };
        // onDraw runs against the laid-out rows with a null state; the count must equal the child
        // count, so each row, the last included, gets one rectangle.
        activity.new Divider(activity).onDraw(canvas, rc, null);
        assertEquals(rc.getChildCount(), bars[0]);
    }
}
