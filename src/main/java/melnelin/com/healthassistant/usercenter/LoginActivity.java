/*
 * Two buttons drive the shared UserModel: one asks for an SMS code for the typed phone, the other
 * logs in with the phone and the typed code. Both report through UserModel callbacks; a failure
 * shows the exception's message in a Snackbar and keeps the screen open, while a successful login
 * closes it.
 */
package melnelin.com.healthassistant.usercenter;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import melnelin.com.healthassistant.R;
import melnelin.com.healthassistant.common.BaseActivity;

/**
 * Logs in by phone and SMS code; closes once logged in.
 */
public class LoginActivity extends BaseActivity {
    protected EditText etPhone;
    protected EditText etCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etCode = (EditText) findViewById(R.id.et_code);
        final UserModel um = UserModel.getInstance(this);
        findViewById(R.id.bt_get_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone text is sent as typed; a success shows a fixed confirmation text
                // instead of an error message.
                um.getVerifyCode(etPhone.getText().toString(), um.new Callback() {
                    @Override
                    public void call(boolean success, Throwable e) {
                        showResult(success ? "验证码已发送" : e.getMessage());
                    }
                });
            }
        });
        findViewById(R.id.bt_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                um.login(etPhone.getText().toString(), etCode.getText().toString(), um.new Callback() {
                    @Override
                    public void call(boolean success, Throwable e) {
                        // e is read only when success is false.
                        if (success) {
                            finish();
                        } else {
                            showResult(e.getMessage());
                        }
                    }
                });
            }
        });
    }

    protected void showResult(String message) {
        // Anchored to the phone field, which is on screen for both requests.
        Snackbar.make(etPhone, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public String getMobTitle() {
        return "登录";
    }
}
