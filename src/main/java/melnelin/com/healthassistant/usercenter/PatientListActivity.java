/*
 * Keeps a list of patient rows in step with UserModel. Loading, adding and deleting each call the
 * model with a fresh callback from updateList, which on success throws away every row and rebuilds
 * them from the model's current list, and on failure shows the message. When opened with
 * "IsSelectPatient" true, each row also returns its patient and closes the screen when tapped.
 */
package melnelin.com.healthassistant.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnelin.medical.protobuf.object.Patient;

import melnelin.com.healthassistant.R;
import melnelin.com.healthassistant.common.BaseActivity;

/**
 * Lists, adds and deletes the user's patients; with "IsSelectPatient" a tap on a row returns it
 * as "SelectedPatient".
 */
public class PatientListActivity extends BaseActivity {
    protected LinearLayout llPatients;
    protected EditText etName;
    protected EditText etSid;
    protected EditText etPhone;
    protected UserModel um;
    /**
     * Read once in onCreate; false when the extra is absent, so rows only offer delete.
     */
    protected boolean isSelectPatient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_list);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        isSelectPatient = getIntent().getBooleanExtra("IsSelectPatient", false);
        llPatients = (LinearLayout) findViewById(R.id.ll_patients);
        etName = (EditText) findViewById(R.id.et_patient_name);
        etSid = (EditText) findViewById(R.id.et_patient_sid);
        etPhone = (EditText) findViewById(R.id.et_patient_phone);
        um = UserModel.getInstance(this);
        findViewById(R.id.bt_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a logged-in user the add is refused locally: the failure goes through
                // the same callback path, so it shows like a back-end error and no request is
                // sent.
                if (um.getCurrentUser() == null) {
                    updateList().call(false, new SecurityException("用户信息过期，请重新登录"));
                    return;
                }
                um.addNewPatient(etName.getText().toString(), etSid.getText().toString(),
                        etPhone.getText().toString(), updateList());
            }
        });
        // The first fill of the list; until it calls back the list is empty.
        um.getPatientList(updateList());
    }

    /** Redraws the list on success; shows the error's message otherwise. */
    protected UserModel.Callback updateList() {
        return um.new Callback() {
            @Override
            public void call(boolean success, Throwable e) {
                if (!success) {
                    Snackbar.make(llPatients, e.getMessage(), Snackbar.LENGTH_LONG).show();
                    return;
                }
                // Clearing first keeps rows from piling up, since every successful load, add or
                // delete redraws the whole list.
                llPatients.removeAllViews();
                for (final Patient patient : um.getPatientList()) {
                    // attachToRoot false lets the inflater use llPatients' layout parameters while
                    // the row is added by hand below.
                    View item = getLayoutInflater().inflate(R.layout.item_patient, llPatients, false);
                    ((TextView) item.findViewById(R.id.tv_name)).setText(patient.getPatientName());
                    ((TextView) item.findViewById(R.id.tv_id_card)).setText(patient.getIdCard());
                    ((TextView) item.findViewById(R.id.tv_phone)).setText(patient.getPhone());
                    item.findViewById(R.id.bt_delete).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each row's delete captures its own patient, and the redraw it
                            // triggers replaces every row.
                            um.deletePatient(patient, updateList());
                        }
                    });
                    if (isSelectPatient) {
                        item.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The whole patient object is returned, so the caller gets its
                                // name, id card and phone without another request.
                                setResult(RESULT_OK, new Intent().putExtra("SelectedPatient", patient));
                                finish();
                            }
                        });
                    }
                    llPatients.addView(item);
                }
            }
        };
    }

    @Override
    public String getMobTitle() {
        return "就诊人";
    }
}
