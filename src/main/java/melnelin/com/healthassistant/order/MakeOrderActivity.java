/*
 * Collects what is needed to book a doctor, namely schedule choice, patient details and memo, and
 * hands it to ConfirmOrderActivity. onCreate reads the Doctor and a doctor type from the starting
 * intent. Type 0 opens a per-day schedule page whose picks fill selectedDays; any other type shows
 * an earliest/latest date range preset by onDay1Click. All sub-pages report back through
 * onActivityResult, keyed by request codes 1000 (schedule), 1001 (confirm), 1002 (patient list)
 * and 1003 (single date). onConfirm validates the patient fields and the schedule, builds a
 * Patient and starts confirmation; a confirmed order leads on to MainActivity.
 */
package melnelin.com.healthassistant.order;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.migo.calendar.utils.DataValidator;
import com.melnelin.medical.protobuf.object.Doctor;
import com.melnelin.medical.protobuf.object.Patient;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import melnelin.com.healthassistant.MainActivity;
import melnelin.com.healthassistant.R;
import melnelin.com.healthassistant.common.BaseActivity;
import melnelin.com.healthassistant.doctor.DoctorModel;
import melnelin.com.healthassistant.doctor.DoctorScheduleActivity;
import melnelin.com.healthassistant.usercenter.PatientListActivity;
import melnelin.com.healthassistant.usercenter.UserModel;

public class MakeOrderActivity extends BaseActivity {
    @Bind(R.id.tv_doctor_name) TextView tvDoctorName;
    @Bind(R.id.tv_hospital_name) TextView tvHospitalName;
    @Bind(R.id.tv_department) TextView tvDepartment;
    @Bind(R.id.tv_doctor_level) TextView tvDoctorLevel;
    @Bind(R.id.sdv_doctor_pic) SimpleDraweeView sdvDoctorPic;
    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.et_memo) EditText etMemo;
    @Bind(R.id.tv_memo_suggest) TextView tvMemoSuggest;

    @Bind(R.id.et_patient_name) EditText etPatientName;
    @Bind(R.id.et_patient_sid) EditText etPatientSid;
    @Bind(R.id.et_patient_phone) EditText etPatientPhone;

    @Bind(R.id.cl_schedule_time) View clScheduleTime;
    @Bind(R.id.cl_schedule_time_for_suggest) View clScheduleTimeForSuggest;
    @Bind(R.id.ll_schedule_times) LinearLayout llScheduleTimes;

    @Bind(R.id.tv_schedule_time_start_title) TextView tvStartTime;
    @Bind(R.id.tv_schedule_time_end_title) TextView tvEndTime;

    @Bind(R.id.bt_schedule_day1) Button btDay1;
    @Bind(R.id.bt_schedule_day2) Button btDay2;
    @Bind(R.id.bt_schedule_day3) Button btDay3;

    /**
     * Read from the "Doctor" extra in onCreate. Its getters fill the header, and it is forwarded
     * to the schedule and confirmation pages.
     */
    protected Doctor doctor;
    /**
     * In type 0, holds the day strings returned by the schedule page. For other types, onConfirm
     * replaces its contents with the two date labels just before confirming. The delete buttons
     * built in updateSelectedDays also remove entries from it.
     */
    protected ArrayList<String> selectedDays;
    protected DoctorModel doctorModel;
    /**
     * Null until a patient is picked, loaded as the default, or built in onConfirm. onConfirm
     * rebuilds it from the typed fields on each confirm.
     */
    protected Patient selectedPatient;
    /**
     * Tells a request-1003 result which label to fill: true for the earliest date, false for the
     * latest.
     */
    boolean isModifyStart = false;
    /**
     * 0 means booking by day through DoctorScheduleActivity. Any other value uses the date-range
     * mode and is passed on to the calendar and confirmation pages.
     */
    protected int doctorType = 0;

    /**
     * Opens the picker that fits doctorType with request 1000, and both pickers receive the
     * current selectedDays. The Snackbar action in onConfirm also calls this, with a null view.
     */
    @OnClick(R.id.cl_schedule_time) protected void onSelectSchedule(View v) {
        if (doctorType == 0) {
            // 按天预约
            Intent intent = new Intent(this, DoctorScheduleActivity.class);
            intent.putExtra("Doctor", doctor);
            intent.putStringArrayListExtra("SelectedDays", selectedDays);
            startActivityForResult(intent, 1000);
        } else {
            Intent intent = new Intent(this, SelectDoctorDayCalendarActivity.class);
            intent.putExtra("DoctorId", doctor.getDoctorId());
            intent.putExtra("DoctorType", doctorType);
            intent.putStringArrayListExtra("SelectedDays", selectedDays);
            intent.putExtra("Memo", etMemo.getText().toString());
            startActivityForResult(intent, 1000);
        }
    }

    /**
     * Fills in a range from today to 3 days ahead and marks only the first button as selected. The
     * range buttons set 3, 7 or 14 days ahead.
     */
    @OnClick(R.id.bt_schedule_day1) void onDay1Click() {
        // Calendar.add rolls over month and year ends, so a range started near the end of a month
        // ends in the next month. Both dates come from the device clock at click time.
        Calendar latestDay = Calendar.getInstance();
        latestDay.add(Calendar.DATE, 3);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        // Each label prefix is three characters long, and onConfirm relies on that when it strips
        // them with substring(3).
        tvStartTime.setText("最早：" + sdf.format(date));
        tvEndTime.setText("最晚：" + sdf.format(latestDay.getTime()));
        btDay1.setSelected(true);
        btDay2.setSelected(false);
        btDay3.setSelected(false);
    }

    @OnClick(R.id.bt_schedule_day2) void onDay2Click() {
        Calendar latestDay = Calendar.getInstance();
        // Same steps as onDay1Click with a 7-day offset; only the second button is left selected.
        latestDay.add(Calendar.DATE, 7);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        tvStartTime.setText("最早：" + sdf.format(date));
        tvEndTime.setText("最晚：" + sdf.format(latestDay.getTime()));
        btDay1.setSelected(false);
        btDay2.setSelected(true);
        btDay3.setSelected(false);
    }

    @OnClick(R.id.bt_schedule_day3) void onDay3Click() {
        Calendar latestDay = Calendar.getInstance();
        // Same steps with a 14-day offset; only the third button is left selected.
        latestDay.add(Calendar.DATE, 14);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        tvStartTime.setText("最早：" + sdf.format(date));
        tvEndTime.setText("最晚：" + sdf.format(latestDay.getTime()));
        btDay1.setSelected(false);
        btDay2.setSelected(false);
        btDay3.setSelected(true);
    }

    /**
     * Starts the same date picker as onModifyEndTime with request 1003. The flag set first is what
     * tells onActivityResult which label the returned date replaces.
     */
    @OnClick(R.id.bt_modify_start_time) void onModifyStartTime() {
        isModifyStart = true;
        Intent intent = new Intent(this, SelectDoctorDayCalendarActivity.class);
        startActivityForResult(intent, 1003);
    }

    @OnClick(R.id.bt_modify_end_time) void onModifyEndTime() {
        isModifyStart = false;
        Intent intent = new Intent(this, SelectDoctorDayCalendarActivity.class);
        startActivityForResult(intent, 1003);
    }

    @OnClick(R.id.tv_select_patient) void onSelectPatient(View v) {
        // Starts the patient list with request 1002. onActivityResult reads the returned
        // "SelectedPatient" and copies its values into the three fields.
        Intent intent = new Intent(this, PatientListActivity.class);
        intent.putExtra("IsSelectPatient", true);
        startActivityForResult(intent, 1002);
    }

    /**
     * Checks run in field order and stop at the first failure, so only one error shows at a time;
     * each field that passes has any earlier error cleared. Name and ID number only need to be
     * non-empty, while the phone must also pass isValidMobile.
     */
    @OnClick(R.id.bt_confirm) protected void onConfirm(View v) {
        String patientName = etPatientName.getText().toString();
        if (patientName.length() == 0) {
            etPatientName.setError("无效的就诊人姓名");
            return;
        } else {
            etPatientName.setError(null);
        }
        String patientSid = etPatientSid.getText().toString();
        if (patientSid.length() == 0) {
            etPatientSid.setError("无效的身份证号码");
            return;
        } else {
            etPatientSid.setError(null);
        }
        String patientPhone = etPatientPhone.getText().toString();
        if (patientPhone.length() == 0 || !DataValidator.isValidMobile(patientPhone)) {
            etPatientPhone.setError("无效的手机号码");
            return;
        } else {
            etPatientPhone.setError(null);
        }

        if (doctorType == 0) {
            // 按天预约
            if (selectedDays.size() == 0) {
                Snackbar.make(llScheduleTimes, "请选择您期望的就诊时间", Snackbar.LENGTH_LONG)
                        .setAction("现在就选", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                onSelectSchedule(null);
                            }
                        }).show();
                return;
            }
        } else {
            // Drops the three-character prefix set by onDay*Click or by a 1003 result, leaving the
            // "yyyy-MM-dd" date to parse.
            String tvStartTimeTxt = tvStartTime.getText().toString().substring(3);
            String tvEndTimeTxt = tvEndTime.getText().toString().substring(3);

            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date d1 = formatter.parse(tvStartTimeTxt);
                Date d2 = formatter.parse(tvEndTimeTxt);

                Calendar c1 = Calendar.getInstance();
                c1.setTime(d1);
                Calendar c2 = Calendar.getInstance();
                c2.setTime(d2);

                // Equal dates pass; only a start later than the end stops here. The Snackbar
                // action then reopens the end-date picker.
                if (c1.after(c2)) {
                    Snackbar.make(llScheduleTimes, "最晚日期不能在最早日期还要早，请修改预约时间", Snackbar.LENGTH_LONG)
                            .setAction("现在就选", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    onModifyEndTime();
                                }
                            }).show();
                    return;
                }
            } catch (ParseException e) {
                // On a parse failure the exception is only logged, the range check is skipped and
                // the flow continues.
                e.printStackTrace();
            }
            // selectedDays ends with exactly two entries, the full start and end label texts
            // including their prefixes, in that order.
            selectedDays.clear();
            selectedDays.add(tvStartTime.getText().toString());
            selectedDays.add(tvEndTime.getText().toString());
        }

        // 确保Patient结构中的每个字段都是合理的
        if (selectedPatient != null) {
            // Starts from the chosen patient and overwrites only the fields whose typed value
            // differs.
            Patient.Builder patientBuilder = selectedPatient.toBuilder();
            if (!patientBuilder.getPatientName().equals(patientName)) {
                patientBuilder.setPatientName(patientName);
                // A changed name resets the patient id to 0, so the built patient no longer
                // carries the chosen patient's id.
                patientBuilder.setPatientId(0);
            }
            if (!patientBuilder.getIdCard().equals(patientSid)) {
                patientBuilder.setIdCard(patientSid);
                // Gender is the parity of the 17th digit of an 18-character number or the 15th
                // digit of a 15-character number (odd 1, even 0). For example, "...1234" with 18
                // characters gives the digit '3', so 1. Other lengths, or a non-digit in that
                // position, leave gender unchanged.
                if (patientSid.length() == 18 && Character.isDigit(patientSid.charAt(16))) {
                    patientBuilder.setPatientGender(Integer.parseInt(patientSid.substring(16, 17)) % 2);
                } else if (patientSid.length() == 15 && Character.isDigit(patientSid.charAt(14))) {
                    patientBuilder.setPatientGender(Integer.parseInt(patientSid.substring(14, 15)) % 2);
                }
            }
            if (!patientBuilder.getPhone().equals(patientPhone)) {
                patientBuilder.setPhone(patientPhone);
            }
            // Replaces selectedPatient, so a later confirm compares the fields against these
            // edited values.
            selectedPatient = patientBuilder.build();
        } else {
            // With no patient chosen, a new one is built from the typed fields using the same
            // gender rule, and its id is not set here.
            Patient.Builder patientBuilder = Patient.newBuilder();
            patientBuilder.setPatientName(patientName);
            patientBuilder.setPhone(patientPhone);
            patientBuilder.setIdCard(patientSid);
            if (patientSid.length() == 18 && Character.isDigit(patientSid.charAt(16))) {
                patientBuilder.setPatientGender(Integer.parseInt(patientSid.substring(16, 17)) % 2);
            } else if (patientSid.length() == 15 && Character.isDigit(patientSid.charAt(14))) {
                patientBuilder.setPatientGender(Integer.parseInt(patientSid.substring(14, 15)) % 2);
            }
            selectedPatient = patientBuilder.build();
        }

        // Request 1001 passes doctor, patient, days, type and memo. An OK result from this page
        // sends the user on to MainActivity.
        Intent intent = new Intent(this, ConfirmOrderActivity.class);
        intent.putExtra("Doctor", doctor);
        intent.putExtra("Patient", selectedPatient);
        intent.putStringArrayListExtra("SelectedDays", selectedDays);
        intent.putExtra("DoctorType", doctorType);
        intent.putExtra("Memo", etMemo.getText().toString());
        startActivityForResult(intent, 1001);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_order);
        // Must follow setContentView, since everything below uses the bound view fields.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Created before the mode branch because the day-mode schedule intent below is sent this
        // list.
        selectedDays = new ArrayList<String>();

        Intent intent = getIntent();
        // The Doctor's getters are called further down with no null check, so this extra must be
        // present.
        doctor = (Doctor) intent.getSerializableExtra("Doctor");

        doctorType = intent.getIntExtra("DoctorType", 0);

        if (doctorType == 0) {
            clScheduleTime.setVisibility(View.VISIBLE);
            clScheduleTimeForSuggest.setVisibility(View.GONE);
            llScheduleTimes.setVisibility(View.VISIBLE);

            // In day mode the schedule page opens at once, before the user sees this form.
            Intent intentGotoScheduleSelectPage = new Intent(this, DoctorScheduleActivity.class);
            intentGotoScheduleSelectPage.putExtra("Doctor", doctor);
            intentGotoScheduleSelectPage.putStringArrayListExtra("SelectedDays", selectedDays);
            startActivityForResult(intentGotoScheduleSelectPage, 1000);
        } else {
            clScheduleTime.setVisibility(View.GONE);
            clScheduleTimeForSuggest.setVisibility(View.VISIBLE);
            llScheduleTimes.setVisibility(View.GONE);

            // In range mode the form starts with the 3-day range selected, which also fills the
            // labels that onConfirm parses.
            onDay1Click();
        }

        tvDoctorName.setText(doctor.getDoctorName());
        tvDepartment.setText(doctor.getDepartmentName());
        tvHospitalName.setText(doctor.getHospitalName());
        // An empty grade shows a fixed placeholder text instead.
        if (doctor.getGrade().length() > 0) {
            tvDoctorLevel.setText(doctor.getGrade());
        } else {
            tvDoctorLevel.setText("专家包括:主任/副主任/教授/副教授");
        }

        try {
            // Rewrites the head image URL to a 192x192 resize path on the same host over http,
            // keeping only host and path. A malformed URL is logged and no image is set.
            URL url = new URL(doctor.getHeadUrl());
            Uri uri = Uri.parse(String.format("http://%s/resize_%dx%d/%s",
                    url.getHost(), 192, 192, url.getPath()));
            sdvDoctorPic.setImageURI(uri);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        // 初始化时拉取一次就诊人列表，获取第一个就诊人为默认就诊人，并且显示就诊人信息
        final UserModel um = UserModel.getInstance(this);
        // Loads the patient list asynchronously and uses the first patient as the default, unless
        // the user has already picked a patient or typed into the patient fields.
        um.getPatientList(um.new Callback() {
            @Override
            public void call(boolean succ, Throwable e) {
                if (succ) {
                    ArrayList<Patient> patientList = um.getPatientList();
                    if (patientList.size() > 0 && selectedPatient == null && etPatientName.length() == 0
                            && etPatientSid.length() == 0 && etPatientPhone.length() == 0) {
                        selectedPatient = patientList.get(0);
                        updatePatientInfo();
                    }
                }
            }
        });

        // Returning false leaves every editor action to the default handling.
        etMemo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                return false;
            }
        });
        // The hint text beside the memo is hidden while the memo has focus and shown otherwise.
        etMemo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    tvMemoSuggest.setVisibility(View.GONE);
                } else {
                    tvMemoSuggest.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * With no patient set, the fields are left untouched; otherwise all three are overwritten with
     * the patient's values.
     */
    protected void updatePatientInfo() {
        if (selectedPatient != null) {
            etPatientPhone.setText(selectedPatient.getPhone());
            etPatientName.setText(selectedPatient.getPatientName());
            etPatientSid.setText(selectedPatient.getIdCard());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            // 预约按天界面返回
            if (data != null) {
                // The list is cleared first, so a result with no or empty "SelectedDays" empties
                // the selection. The rows are then rebuilt from the list.
                selectedDays.clear();
                ArrayList<String> pickedDays = data.getStringArrayListExtra("SelectedDays");
                if (pickedDays != null && pickedDays.size() > 0) {
                    selectedDays.addAll(pickedDays);
                }

                updateSelectedDays();
            }
        } else if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            // 确认订单界面返回
            Intent mainIntent = new Intent(this, MainActivity.class);
            // Goes on to MainActivity; the order id is read but not used.
            long orderId = data.getLongExtra("OrderId", 0);
            startActivity(mainIntent);
        } else if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            // 选择就诊人界面返回
            selectedPatient = (Patient) data.getSerializableExtra("SelectedPatient");
            updatePatientInfo();
        } else if (requestCode == 1003 && resultCode == Activity.RESULT_OK) {
            // 选择开始/最晚日期界面返回
            String selectedDate = data.getStringExtra("SelectedDate");
            // An empty date leaves both labels unchanged.
            if (selectedDate.length() > 0) {
                if (isModifyStart) {
                    tvStartTime.setText("最早：" + selectedDate);
                } else {
                    tvEndTime.setText("最晚：" + selectedDate);
                }
            }
        }
    }

    /**
     * Rebuilds one row per entry. Each delete button removes its own row and the first equal
     * string from selectedDays, so with duplicate days each press removes one entry.
     */
    protected void updateSelectedDays() {
        llScheduleTimes.removeAllViews();
        for (int i = 0; i < selectedDays.size(); i ++) {
            final String day = selectedDays.get(i);
            // The row is inflated against llScheduleTimes for its layout params but not attached,
            // and is added explicitly below.
            final View item = getLayoutInflater().inflate(R.layout.item_order_selected_day, llScheduleTimes, false);
            TextView tvDay = (TextView) item.findViewById(R.id.tv_day);
            tvDay.setText(day);
            Button btDelete = (Button) item.findViewById(R.id.bt_delete);
            btDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    llScheduleTimes.removeView(item);
                    selectedDays.remove(day);
                }
            });
            llScheduleTimes.addView(item);
        }
    }

    @Override
    public String getMobTitle() {
        return "填写订单信息";
    }
}
