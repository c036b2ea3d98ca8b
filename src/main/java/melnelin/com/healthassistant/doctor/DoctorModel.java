/*
 * Fetches one doctor's introduction from the back-end and keeps the reply for the getters.
 * getDoctorInfo packs the id into a request, sends it through the shared RetrofitHelper, stores
 * the unpacked reply in doctorIntro and then reports to the caller's Callback. The getters all
 * read that stored reply, so they serve the last successful fetch and need one to have happened.
 */
package melnelin.com.healthassistant.doctor;

import android.app.Activity;

import com.melnelin.medical.protobuf.common.CommonRsp;
import com.melnelin.medical.protobuf.doctor.GetDoctorIntroReq;
import com.melnelin.medical.protobuf.doctor.GetDoctorIntroRsp;
import com.melnelin.medical.protobuf.object.Doctor;
import com.melnelin.medical.protobuf.object.DoctorScheduleObj;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import melnelin.com.healthassistant.common.BaseModel;
import melnelin.com.healthassistant.service.RetrofitHelper;

/**
 * Holds one doctor's profile and schedules from the last /doctor/intro reply.
 */
public class DoctorModel extends BaseModel {
    protected static String GET_DOCTOR_INTRO_URL = "/doctor/intro";

    /**
     * Replaced only on success; a failed fetch keeps the previous reply.
     */
    protected GetDoctorIntroRsp doctorIntro = null;

    /**
     * An inner class, so instances are made as model.new Callback(); the default call does nothing
     * and callers override it.
     */
    public class Callback {
        public void call(boolean status, Throwable ex){}
    }

    public DoctorModel(Activity activity) {
        super(activity);
    }

    public void getDoctorInfo(long doctorId, final Callback callback) {
        GetDoctorIntroReq req = GetDoctorIntroReq.newBuilder().setDoctorId(doctorId).build();
        RetrofitHelper helper = RetrofitHelper.getInstance(context);
        helper.sendRequest(GET_DOCTOR_INTRO_URL, req, helper.new Callback<GetDoctorIntroRsp>(GetDoctorIntroRsp.class) {
            @Override
            public void onSuccess(CommonRsp rsp) {
                // The base onSuccess unpacks the reply into data, which must happen before it is
                // stored here; a reply without data sets doctorIntro to null.
                super.onSuccess(rsp);
                doctorIntro = data;
                if( callback != null) {
                    callback.call(true, null);
                }
            }
            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                if( callback != null) {
                    callback.call(false, ex);
                }
            }
        });
    }

    /**
     * Null until getDoctorInfo has called back with success.
     */
    public Doctor getDoctorObject() {
        return doctorIntro == null ? null : doctorIntro.getDoctorIntro().getDoctor();
    }

    public String getDoctorName() {
        return getDoctorObject().getDoctorName();
    }

    public String getDepartmentName() {
        return getDoctorObject().getDepartmentName();
    }

    public String getHospitalName() {
        return getDoctorObject().getHospitalName();
    }

    /**
     * The head image resized to width x height on the same host; "" when its address is malformed.
     */
    public String getDoctorPicUrl(int width, int height) {
        try {
            // Only host and path are kept: the scheme becomes http, and any port, query or
            // fragment of the head URL is dropped. Width and height are written as decimal
            // numbers, for example 120 and 160 give resize_120x160.
            URL url = new URL(getDoctorObject().getHeadUrl());
            return String.format("http://%s/resize_%dx%d/%s", url.getHost(), width, height, url.getPath());
        } catch (MalformedURLException e) {
            return "";
        }
    }

    public String getSkill() {
        return doctorIntro.getDoctorIntro().getSkill();
    }

    public String getExparience() {
        return doctorIntro.getDoctorIntro().getExperience();
    }

    public List<DoctorScheduleObj> getSchedules() {
        return doctorIntro.getDoctorScheduleList();
    }
}
