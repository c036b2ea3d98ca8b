/*
 * Shows one doctor's details. onCreate binds the views, reads the doctor id from the launching
 * intent and asks a DoctorModel to load that doctor. Only when its callback reports success does
 * initData copy name, department, hospital, picture, skill and experience into the views and add
 * one inflated row per schedule. The order button hands the model's doctor object to
 * MakeOrderActivity.
 */
package melnelin.com.healthassistant.doctor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melnelin.medical.protobuf.object.DoctorScheduleObj;

import java.util.List;

import melnelin.com.healthassistant.R;
import melnelin.com.healthassistant.common.BaseActivity;
import melnelin.com.healthassistant.order.MakeOrderActivity;

public class DoctorInfoActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.sdv_doctor_pic)
    SimpleDraweeView sdvDoctorPic;
    @Bind(R.id.tv_hospital_name)
    TextView tvHospital;
    @Bind(R.id.tv_department)
    TextView tvDepartment;
    @Bind(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @Bind(R.id.tv_skill)
    TextView tvSkill;
    @Bind(R.id.tv_exparience)
    TextView tvExparience;
    @Bind(R.id.ll_times)
    LinearLayout llSchedules;

    protected long doctorId = 0;
    protected DoctorModel doctor = null;

    @OnClick(R.id.bt_make_order)
    void onMakeOrder(View v) {
        Intent it = new Intent(this, MakeOrderActivity.class);
        it.putExtra("Doctor", doctor.getDoctorObject());
        // Type 0 is the same value the doctor list passes for its ordinary rows.
        it.putExtra("DoctorType",0);
        startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_info);
        // Binding must follow setContentView, since the annotated fields are looked up in the
        // layout it inflates.
        ButterKnife.bind(this);
        // 设置toolbar
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        Intent it = getIntent();
        // A missing extra yields 0, which is still passed to the model as the id.
        doctorId = it.getLongExtra("DoctorId", 0);
        doctor = new DoctorModel(this);
        // Callback is an inner class of DoctorModel, so it is created through this model instance.
        doctor.getDoctorInfo(doctorId, doctor.new Callback() {
            @Override
            public void call(boolean status, Throwable ex) {
                super.call(status, ex);
                // On failure nothing is filled in here, and the views keep whatever the layout
                // gave them.
                if( status )
                    initData();
            }
        });
    }

    protected void initData() {
        if( doctor != null ) {
            tvDoctorName.setText(doctor.getDoctorName());
            tvDepartment.setText(doctor.getDepartmentName());
            tvHospital.setText(doctor.getHospitalName());
            sdvDoctorPic.setImageURI(Uri.parse(doctor.getDoctorPicUrl(96,96)));
            tvSkill.setText(doctor.getSkill());
            tvExparience.setText(doctor.getExparience());
            // 预约信息
            List<DoctorScheduleObj> schedules = doctor.getSchedules();
            for(int i = 0; i < schedules.size(); i++) {
                // Inflating against llSchedules without attaching gives the row that container's
                // layout params; it is attached at the end of the loop.
                View child = getLayoutInflater().inflate(R.layout.item_doctor_schedules, llSchedules, false);
                TextView tvTime = (TextView) child.findViewById(R.id.tv_time);
                TextView tvDesp = (TextView) child.findViewById(R.id.tv_desp);
                DoctorScheduleObj schedule = schedules.get(i);
                tvTime.setText(schedule.getScheduleTime());
                // An empty price shows only the schedule type; otherwise a fee line follows, e.g.
                // type A and price 50 give A, a line break, then 挂号费：¥50.
                if( schedule.getSchedulePrice().length() == 0 ){
                    tvDesp.setText(schedule.getScheduleType());
                } else {
                    tvDesp.setText(schedule.getScheduleType()+"\r\n挂号费：¥" + schedule.getSchedulePrice());
                }
                // Rows are appended; existing children of llSchedules are not removed first.
                llSchedules.addView(child);
            }
        }

    }
}
