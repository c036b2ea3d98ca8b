/*
 * Shows the account page inside the main activity: a masked phone number or a logged-out label, a
 * version line, and rows that open the patient list, a service-intro web page or the phone dialer.
 * Login state is read from the shared UserModel each time the fragment resumes, so a login
 * finished in LoginActivity shows up on return. The login/logout button opens LoginActivity when
 * nobody is logged in, and otherwise logs out at once and resets the labels itself.
 */
package melnelin.com.healthassistant.usercenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnelin.medical.protobuf.object.User;

import melnelin.com.healthassistant.AppConfig;
import melnelin.com.healthassistant.MainActivity;
import melnelin.com.healthassistant.R;
import melnelin.com.healthassistant.common.WebBrowserActivity;

public class UserCenterFragment extends MainActivity.MainFragmentBase {

    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.bt_log_in_out)
    Button btLoginOut;

    @OnClick(R.id.rl_person)
    void onPatientManager(View view) {
        startActivity(new Intent(getActivity(), PatientListActivity.class));
    }

    @OnClick(R.id.ll_service_intro)
    void onServiceIntro(View view) {
        Intent featureIntent = new Intent(getActivity(), WebBrowserActivity.class);
        // The page address and its heading travel to WebBrowserActivity as the "Url" and "Title"
        // extras.
        featureIntent.putExtra("Url", AppConfig.getInstance().getServiceIntroUrl());
        featureIntent.putExtra("Title", "服务介绍");
        startActivity(featureIntent);
    }

    @OnClick(R.id.ll_service)
    void onCallService(View view) {
        String phoneNum = getResources().getString(R.string.service_phone);
        diallPhone(phoneNum);
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to the
     * user, so no call permission is needed.
     */
    protected void diallPhone(String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + number);
        intent.setData(data);
        startActivity(intent);
    }

    @OnClick(R.id.bt_log_in_out)
    void onLoginout(View view){
        // A null current user means logged out, so the button acts as login. Otherwise the labels
        // are reset here, because onResume does not run again while this fragment stays in front.
        if(UserModel.getInstance(getActivity()).getCurrentUser()==null){
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }else{
            UserModel.getInstance(getActivity()).logout();
            tvName.setText("未登录");
            btLoginOut.setText("登 录");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_user_center, container, false);
        // Binding must come before the text is set below, since the @Bind fields are null until
        // then.
        ButterKnife.bind(this, v);
        tvPhone.setText("当前版本：2.03");
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        User user = UserModel.getInstance(getActivity()).getCurrentUser();
        if(user == null){
            tvName.setText("未登录");
            btLoginOut.setText("登 录");
        }else {
            int len = user.getPhone().length();
            // Keeps the first three and last four characters and masks the rest, so an 11-digit
            // 13812345678 becomes 138****5678.
            tvName.setText(user.getPhone().substring(0, 3) + "****" + user.getPhone().substring(len - 4, len));
            btLoginOut.setText("退出登录");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public void onButtonPressed(Uri uri) {
    }

    @Override
    public String getTitle() {
        return "个人中心";
    }
}
