/*
 * Login screen: fills the user name from User, checks that both fields are non-empty, then posts
 * them to the LOGIN URL as query parameters q0 and q1. On a successful reply the result object is
 * saved through User, MainActivity is opened and this activity finishes. Failure replies and
 * errors are toasted by MyCommonCallback. A separate link opens RegisterActivity.
 */
package com.vallalix.nationalpawnshop.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.cbscs.baselibrary.base.BaseActivity;
import com.cbscs.baselibrary.http.MyCommonCallback;
import com.cbscs.baselibrary.util.StringUtils;
import com.cbscs.baselibrary.util.ToastUtils;
import com.vallalix.nationalpawnshop.R;
import com.vallalix.nationalpawnshop.base.User;
import com.vallalix.nationalpawnshop.http.response.LoginResponse;

import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import static com.vallalix.nationalpawnshop.http.PawnShopUrl.LOGIN;

@ContentView(R.layout.activity_login)
public class LoginActivity extends BaseActivity {
    @ViewInject(R.id.et_user_name)
    private EditText etUserName;
    @ViewInject(R.id.et_password)
    private EditText etPassword;

    @Override
    protected void init() {
        // init runs after injection, so etUserName is already bound here.
        etUserName.setText(User.getUserName(this));
    }

    @Event(R.id.btn_login)
    private void loginClick(View v) {
        String userName = etUserName.getText().toString();
        String password = etPassword.getText().toString();
        // The checks run in order, so with both fields empty only the user-name prompt is shown,
        // and no request is sent.
        if (StringUtils.isEmpty(userName)) {
            ToastUtils.showShort(this, "请输入用户名");
        } else if (StringUtils.isEmpty(password)) {
            ToastUtils.showShort(this, "请输入密码");
        } else {
            RequestParams params = new RequestParams(LOGIN);
            params.addQueryStringParameter("q0", userName);
            params.addQueryStringParameter("q1", password);
            x.http().post(params, new MyCommonCallback<LoginResponse>(this) {
                @Override
                protected void success(LoginResponse result) {
                    // Saved before MainActivity starts, since its init sends the user back to
                    // login when User.getToken gives an empty value.
                    User.saveInfo(LoginActivity.this, result.getResultObject());
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    // Finishing removes the login screen from the back stack, so Back from the
                    // main screen does not return here.
                    finish();
                }
            });
        }
    }

    @Event(R.id.tv_register)
    private void registerClick(View v) {
        startActivity(new Intent(this, RegisterActivity.class));
    }
}
