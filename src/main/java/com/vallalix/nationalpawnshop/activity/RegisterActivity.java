/*
 * First registration step: checks that the phone and password are non-empty, then passes the
 * phone, the password and the etInvCode text to VerifyActivity as intent extras under User's key
 * names. No request is sent from this screen.
 */
package com.vallalix.nationalpawnshop.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.cbscs.baselibrary.base.BaseActivity;
import com.cbscs.baselibrary.util.StringUtils;
import com.cbscs.baselibrary.util.ToastUtils;
import com.vallalix.nationalpawnshop.R;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import static com.vallalix.nationalpawnshop.base.User.KEY_INV_CODE;
import static com.vallalix.nationalpawnshop.base.User.KEY_PASSWORD;
import static com.vallalix.nationalpawnshop.base.User.KEY_USER_NAME;

@ContentView(R.layout.activity_register)
public class RegisterActivity extends BaseActivity {
    @ViewInject(R.id.et_phone)
    private EditText etPhone;
    @ViewInject(R.id.et_password)
    private EditText etPassword;
    @ViewInject(R.id.et_inv_code)
    private EditText etInvCode;

    @Override
    protected void init() {
    }

    @Event(R.id.btn_next)
    private void nextClick(View v) {
        String phone = etPhone.getText().toString();
        String password = etPassword.getText().toString();
        // The phone is checked before the password, so with both empty only the phone prompt
        // shows; etInvCode may stay empty and is passed on as an empty string.
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showShort(this, "请输入手机号");
        } else if (StringUtils.isEmpty(password)) {
            ToastUtils.showShort(this, "请输入密码");
        } else {
            // This activity is not finished, so going back from VerifyActivity returns to the
            // filled form.
            startActivity(new Intent(this, VerifyActivity.class)
                    .putExtra(KEY_USER_NAME, phone)
                    .putExtra(KEY_PASSWORD, password)
                    .putExtra(KEY_INV_CODE, etInvCode.getText().toString()));
        }
    }
}
