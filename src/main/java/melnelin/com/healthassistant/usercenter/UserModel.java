/*
 * Holds the login session and the user's patient list as one shared instance, and wraps each
 * account, patient and message endpoint in a request sent through RetrofitHelper. The logged-in
 * user is cached in memory and also stored as Base64-encoded protobuf bytes under "UserInfo" in
 * the "User" preferences. The constructor reads that value back, login writes it and logout clears
 * it. Network methods are asynchronous and report through the optional Callback. Adding or
 * deleting a patient chains into a list refresh, so the callback fires only after mPatients is
 * reloaded.
 */
package melnelin.com.healthassistant.usercenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import com.google.protobuf.InvalidProtocolBufferException;
import com.melnelin.medical.protobuf.account.CaptchaLoginReq;
import com.melnelin.medical.protobuf.account.GetCaptchaReq;
import com.melnelin.medical.protobuf.account.LoginRsp;
import com.melnelin.medical.protobuf.account.LogoutReq;
import com.melnelin.medical.protobuf.common.CommonRsp;
import com.melnelin.medical.protobuf.message.GetScrollMessageReq;
import com.melnelin.medical.protobuf.message.GetScrollMessageRsp;
import com.melnelin.medical.protobuf.object.Patient;
import com.melnelin.medical.protobuf.object.User;
import com.melnelin.medical.protobuf.patient.GetPatientListReq;
import com.melnelin.medical.protobuf.patient.GetPatientListRsp;
import com.melnelin.medical.protobuf.patient.OperatePatientInfoReq;

import java.util.ArrayList;

import melnelin.com.healthassistant.common.BaseModel;
import melnelin.com.healthassistant.service.RetrofitHelper;

public class UserModel extends BaseModel {

    protected static String USER_CAPTCHA_URL = "/account/getCaptcha";
    protected static String USER_CAPTCHA_LOGIN_URL = "/account/captchaLogin";
    protected static String USER_LOGOUT = "/account/logout";
    protected static String PATIENT_LIST_URL = "/patient/list";
    protected static String PATIENT_OP_URL = "/patient/operate";
    protected static String GET_SCROLL_MESSAGE = "/message/getScrollMessage";

    /**
     * Single shared instance. getInstance replaces its context with the latest activity on every
     * call, so requests and preference writes use that activity.
     */
    protected static UserModel instance;

    /**
     * The same list object is kept and refilled in place, so a reference taken from
     * getPatientList() sees later refreshes.
     */
    protected ArrayList<Patient> mPatients;
    protected User mCurrentUser = null;
    /**
     * Concatenated scroll messages from the last successful getPlatformInfo; stays empty until
     * then.
     */
    protected String platformMessage = "";

    /**
     * Inner, non-static class, so callers create it through a UserModel instance. It gets true
     * with a null Throwable on success, or false with the error.
     */
    public abstract class Callback {
        public abstract void call(boolean success, Throwable e);
    }

    /**
     * The first call builds the model with this activity. Later calls keep the existing user and
     * patients and only swap the context.
     */
    public static UserModel getInstance(Activity activity) {
        if (instance == null) {
            instance = new UserModel(activity);
        } else {
            instance.context = activity;
        }
        return instance;
    }

    private UserModel(Activity activity) {
        super(activity);

        // An empty string means nothing is stored; logout's null write removes the key. In that
        // case the user stays null and no parsing is tried.
        String userInfo = activity.getSharedPreferences("User", Context.MODE_PRIVATE).getString("UserInfo", "");
        if (userInfo.length() > 0) {
            try {
                // A parse failure is only logged and leaves mCurrentUser null, which sends the
                // user to LoginActivity just below.
                mCurrentUser = User.parseFrom(Base64.decode(userInfo, Base64.DEFAULT));
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
            if (mCurrentUser == null)
                activity.startActivity(new Intent(activity, LoginActivity.class));

        }

        mPatients = new ArrayList<Patient>();

    }

    public String getPlatformMessage() {
        return platformMessage;
    }

    public void getPlatformInfo(final Callback callback) {
        GetScrollMessageReq req = GetScrollMessageReq.newBuilder().build();

        RetrofitHelper helper = RetrofitHelper.getInstance(context);
        helper.sendRequest(GET_SCROLL_MESSAGE, req, helper.new Callback<GetScrollMessageRsp>(GetScrollMessageRsp.class) {
            @Override
            public void onSuccess(CommonRsp rsp) {
                super.onSuccess(rsp);
                StringBuilder messageBuilder = new StringBuilder();
                // Joins all messages into one string with six spaces after each, so messages A and
                // B give "A      B      ".
                for (int i = 0; i < data.getMessageListList().size(); i++) {
                    messageBuilder.append(data.getMessageList(i) + "      ");
                }
                platformMessage = messageBuilder.toString();

                if (callback != null)
                    callback.call(true, null);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (callback != null)
                    callback.call(false, e);
            }
        });

    }

    public void login(String phone, String verifyCode, final Callback callback) {
        CaptchaLoginReq req = CaptchaLoginReq.newBuilder().setPhone(phone).setCaptcha(verifyCode).build();

        RetrofitHelper helper = RetrofitHelper.getInstance(context);
        helper.sendRequest(USER_CAPTCHA_LOGIN_URL, req, helper.new Callback<LoginRsp>(LoginRsp.class) {
            @Override
            public void onSuccess(CommonRsp rsp) {
                super.onSuccess(rsp);

                // Saved where the constructor reads it back and logout clears it.
                mCurrentUser = data.getUser();
                context.getSharedPreferences("User", Context.MODE_PRIVATE).edit()
                        .putString("UserInfo", Base64.encodeToString(mCurrentUser.toByteArray(), Base64.DEFAULT))
                        .apply();

                if (callback != null)
                    callback.call(true, null);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (callback != null)
                    callback.call(false, e);
            }
        });
    }

    public void getVerifyCode(String phone, final Callback callback) {
        GetCaptchaReq req = GetCaptchaReq.newBuilder().setPhone(phone).build();

        RetrofitHelper helper = RetrofitHelper.getInstance(context);
        helper.sendRequest(USER_CAPTCHA_URL, req, helper.new Callback<CommonRsp>(CommonRsp.class) {
            @Override
            public void onSuccess(CommonRsp rsp) {
                // Success here only reports that the captcha request went through; no response
                // fields are read.
                if (callback != null)
                    callback.call(true, null);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (callback != null)
                    callback.call(false, e);
            }
        });

    }

    public void autoLogin() {

    }

    /**
     * Returns the cached list without a network call; it stays empty until
     * getPatientList(Callback) succeeds.
     */
    public ArrayList<Patient> getPatientList() {
        return mPatients;
    }

    public void getPatientList(final Callback callback) {
        // Without a logged-in user there is no uid to send, so the callback gets false with a
        // SecurityException and no request is made.
        if(mCurrentUser==null){
            if (callback != null)
                callback.call(false, new SecurityException("用户信息过期，请重新登录"));
            return;
        }
        GetPatientListReq req = GetPatientListReq.newBuilder().setUid(mCurrentUser.getUid()).build();

        RetrofitHelper helper = RetrofitHelper.getInstance(context);
        helper.sendRequest(PATIENT_LIST_URL, req, helper.new Callback<GetPatientListRsp>(GetPatientListRsp.class) {
            @Override
            public void onSuccess(CommonRsp rsp) {
                super.onSuccess(rsp);
                // Clear followed by addAll replaces the contents while keeping the same list
                // object that callers may hold.
                mPatients.clear();
                mPatients.addAll(data.getPatientListList());

                if (callback != null)
                    callback.call(true, null);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (callback != null)
                    callback.call(false, e);
            }
        });

    }

    public User getCurrentUser() {
        return mCurrentUser;
    }

    public void logout() {
        LogoutReq req = LogoutReq.newBuilder().build();

        RetrofitHelper helper = RetrofitHelper.getInstance(context);
        // Local state is cleared before the request is sent, so the app counts as logged out at
        // once even if the server call fails. Both the stored user and the "Session" value are
        // removed from preferences.
        mCurrentUser = null;
        context.getSharedPreferences("User", Context.MODE_PRIVATE).edit()
                .putString("UserInfo", null)
                .putString("Session", null)
                .apply();
        helper.sendRequest(USER_LOGOUT, req, helper.new Callback<CommonRsp>(CommonRsp.class) {
            @Override
            public void onSuccess(CommonRsp rsp) {
                super.onSuccess(rsp);
                // Both outcomes also reset the helper's session to an empty string, so a server
                // failure still ends the session locally.
                mCurrentUser = null;
                helper.setSession("");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mCurrentUser = null;
                helper.setSession("");
            }
        });
    }

    /**
     * Builds a patient owned by the current user with a fixed city value, then delegates.
     * mCurrentUser must be non-null here, because its uid is read.
     */
    public void addNewPatient(String name, String idNum, String phoneNum, final Callback callback) {
        Patient patient = Patient.newBuilder()
                .setPatientName(name)
                .setPhone(phoneNum)
                .setIdCard(idNum)
                .setUid(mCurrentUser.getUid())
                .setCity("浙江")
                .build();
        addNewPatient(patient, callback);
    }

    public void addNewPatient(Patient patient, final Callback callback) {
        // This sends optType 1 with patientId 0. deletePatient sends optType 2 and the patient's
        // own id to the same PATIENT_OP_URL.
        OperatePatientInfoReq req = OperatePatientInfoReq.newBuilder()
                .setOptType(1)
                .setPatient(patient)
                .setPatientId(0)
                .build();

        RetrofitHelper helper = RetrofitHelper.getInstance(context);
        helper.sendRequest(PATIENT_OP_URL, req, helper.new Callback<CommonRsp>(CommonRsp.class) {
            @Override
            public void onSuccess(CommonRsp rsp) {
                super.onSuccess(rsp);

                // Passes the caller's callback on to the reload, so it fires once: after mPatients
                // holds the new list, or with the reload's error.
                getPatientList(callback);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (callback != null)
                    callback.call(false, e);
            }
        });

    }

    public void deletePatient(Patient patient, final Callback callback) {
        OperatePatientInfoReq req = OperatePatientInfoReq.newBuilder()
                .setPatientId(patient.getPatientId())
                .setPatient(patient)
                .setOptType(2)
                .build();

        RetrofitHelper helper = RetrofitHelper.getInstance(context);
        helper.sendRequest(PATIENT_OP_URL, req, helper.new Callback<CommonRsp>(CommonRsp.class) {
            @Override
            public void onSuccess(CommonRsp rsp) {
                super.onSuccess(rsp);

                // As in addNewPatient, the callback is answered by the list reload rather than by
                // this request.
                getPatientList(callback);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (callback != null)
                    callback.call(false, e);
            }
        });
    }
}
