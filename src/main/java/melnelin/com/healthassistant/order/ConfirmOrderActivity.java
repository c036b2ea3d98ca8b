/*
 * Shows the doctor, patient, chosen days and memo passed in as extras and, on confirm, turns them
 * into one SubmitOrderReq sent through RetrofitHelper. The "DoctorType" extra picks how the days
 * are sent: type 0 sends a list of specified days, any other type sends a start and an end taken
 * from the first two entries. Success hands the returned order id back to the caller and closes
 * the screen; failure leaves it open with the error shown.
 */
package melnelin.com.healthassistant.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.melnelin.medical.protobuf.common.CommonRsp;
import com.melnelin.medical.protobuf.object.Doctor;
import com.melnelin.medical.protobuf.object.Patient;
import com.melnelin.medical.protobuf.object.User;
import com.melnelin.medical.protobuf.order.SubmitOrderReq;
import com.melnelin.medical.protobuf.order.SubmitOrderRsp;

import java.util.ArrayList;

import melnelin.com.healthassistant.R;
import melnelin.com.healthassistant.common.BaseActivity;
import melnelin.com.healthassistant.service.RetrofitHelper;
import melnelin.com.healthassistant.usercenter.UserModel;

/**
 * Shows the order filled in MakeOrderActivity and submits it; returns the new "OrderId".
 */
public class ConfirmOrderActivity extends BaseActivity {
    protected static String SUBMIT_ORDER_URL = "/order/submit";

    protected Doctor doctor;
    protected Patient patient;
    protected ArrayList<String> selectedDays;
    protected int doctorType;
    protected String memo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Intent intent = getIntent();
        doctor = (Doctor) intent.getSerializableExtra("Doctor");
        patient = (Patient) intent.getSerializableExtra("Patient");
        // Must not be null: it is joined for display here and read again in submitOrder.
        selectedDays = intent.getStringArrayListExtra("SelectedDays");
        // A missing "DoctorType" counts as 0, the specified-days kind.
        doctorType = intent.getIntExtra("DoctorType", 0);
        memo = intent.getStringExtra("Memo");

        ((TextView) findViewById(R.id.tv_doctor_name)).setText(doctor.getDoctorName());
        ((TextView) findViewById(R.id.tv_hospital_name)).setText(doctor.getHospitalName());
        ((TextView) findViewById(R.id.tv_department)).setText(doctor.getDepartmentName());
        ((TextView) findViewById(R.id.tv_name)).setText(patient.getPatientName() + "  "
                + patient.getIdCard() + "  " + patient.getPhone());
        ((TextView) findViewById(R.id.tv_day)).setText(TextUtils.join("\n", selectedDays));
        ((TextView) findViewById(R.id.tv_memo_suggest)).setText(memo);
        findViewById(R.id.bt_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitOrder();
            }
        });
    }

    protected void submitOrder() {
        // With no logged-in user the request goes out with uid 0.
        User user = UserModel.getInstance(this).getCurrentUser();
        SubmitOrderReq.Builder req = SubmitOrderReq.newBuilder()
                .setUid(user == null ? 0 : user.getUid())
                .setDoctorId(doctor.getDoctorId())
                .setHospitalId(doctor.getHospitalId())
                .setDepartmentId(doctor.getDepartmentId())
                .setOrderAmount(doctor.getFee())
                .setPatientName(patient.getPatientName())
                .setPatientGender(patient.getPatientGender())
                .setPatientIdCard(patient.getIdCard())
                .setPhone(patient.getPhone())
                .setPatientId(patient.getPatientId())
                .setAppointmentType(doctorType)
                .setDescription(memo);
        // Example: with type 0 and days D1 and D2 the request carries "D1,D2".
        if (doctorType == 0) {
            req.setAppointTimeSpecified(TextUtils.join(",", selectedDays));
        } else {
            // the range days carry their three-character labels "最早：" and "最晚："
            req.setAppointStartTime(selectedDays.get(0).substring(3));
            // The range needs at least two entries, the earliest first and the latest second; any
            // later entries are not sent.
            req.setAppointEndTime(selectedDays.get(1).substring(3));
        }
        RetrofitHelper helper = RetrofitHelper.getInstance(this);
        helper.sendRequest(SUBMIT_ORDER_URL, req.build(), helper.new Callback<SubmitOrderRsp>(SubmitOrderRsp.class) {
            @Override
            public void onSuccess(CommonRsp rsp) {
                super.onSuccess(rsp);
                // Runs on the main thread through RetrofitHelper's executor, so finishing here is
                // allowed; data is the unpacked SubmitOrderRsp.
                setResult(RESULT_OK, new Intent().putExtra("OrderId", data.getOrderId()));
                finish();
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                // The Snackbar is anchored to the confirm button and shows the back-end's msg when
                // the reply code was non-zero, or "HTTP" and the status when the body was missing.
                Snackbar.make(findViewById(R.id.bt_confirm), ex.getMessage(), Snackbar.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public String getMobTitle() {
        return "确认订单";
    }
}
