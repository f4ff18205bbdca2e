/*
 * Second step of sign-up: reads the user name (shown as the phone number), password and invite
 * code from the launching Intent, has the server send a code to that number, and once the user
 * enters it, has the server check the code and then registers the account. Requests chain through
 * success callbacks: getVerifyCodeClick, then verifyClick, then register, which saves the user
 * name and opens LoginActivity. A one-minute CodeTimer keeps the request button disabled after
 * each successful request.
 */
package com.vallalix.nationalpawnshop.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cbscs.baselibrary.base.BaseActivity;
import com.cbscs.baselibrary.http.BaseResponse;
import com.cbscs.baselibrary.http.MyCommonCallback;
import com.cbscs.baselibrary.util.SharedPreferenceUtils;
import com.cbscs.baselibrary.util.StringUtils;
import com.cbscs.baselibrary.util.ToastUtils;
import com.vallalix.nationalpawnshop.R;

import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import static com.vallalix.nationalpawnshop.base.User.KEY_INV_CODE;
import static com.vallalix.nationalpawnshop.base.User.KEY_PASSWORD;
import static com.vallalix.nationalpawnshop.base.User.KEY_USER_NAME;
import static com.vallalix.nationalpawnshop.http.PawnShopUrl.GET_VERIFYCODE;
import static com.vallalix.nationalpawnshop.http.PawnShopUrl.GET_VERIFYCODE_ACTIVE;
import static com.vallalix.nationalpawnshop.http.PawnShopUrl.REGISTER;

@ContentView(R.layout.activity_verify)
public class VerifyActivity extends BaseActivity {
    @ViewInject(R.id.tv_title)
    private TextView tvTitle;
    @ViewInject(R.id.tv_phone)
    private TextView tvPhone;
    @ViewInject(R.id.et_code)
    private EditText etCode;
    @ViewInject(R.id.btn_get_verify)
    private Button btnGetVerify;
    private String userName;
    private String password;
    private String invCode;
    /**
     * Latest countdown, kept so onDestroy can cancel it and stop it touching the button after the
     * screen is gone.
     */
    private CountDownTimer codeTimer;

    @Override
    protected void init() {
        tvTitle.setText("验证码");
        userName = getIntent().getStringExtra(KEY_USER_NAME);
        password = getIntent().getStringExtra(KEY_PASSWORD);
        invCode = getIntent().getStringExtra(KEY_INV_CODE);
        tvPhone.setText(userName);
        // Asks for a code as soon as the screen opens; the handler ignores its View argument, so
        // null is fine.
        getVerifyCodeClick(null);
    }


    @Event(R.id.btn_get_verify)
    private void getVerifyCodeClick(View v) {
        RequestParams params = new RequestParams(GET_VERIFYCODE);
        params.addQueryStringParameter("q0", userName);
        // The same purpose string is sent again when the code is checked in verifyClick.
        params.addQueryStringParameter("q1", "APP注册");
        x.http().post(params, new MyCommonCallback<BaseResponse>(this) {
            @Override
            protected void success(BaseResponse result) {
                // The countdown starts only after the server accepts the request, so a failed
                // request leaves the button usable.
                codeTimer = new CodeTimer(60000, 1000).start();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (codeTimer != null) {
            codeTimer.cancel();
        }
    }

    @Event(R.id.iv_back)
    private void backClick(View view) {
        finish();
    }

    @Event(R.id.btn_complete)
    private void verifyClick(View v) {
        String code = etCode.getText().toString();
        // Empty input is rejected here without sending a request.
        if (StringUtils.isEmpty(code)) {
            ToastUtils.showShort(this, "请输入验证码");
        } else {
            RequestParams params = new RequestParams(GET_VERIFYCODE_ACTIVE);
            params.addQueryStringParameter("q0", userName);
            params.addQueryStringParameter("q1", code);
            params.addQueryStringParameter("q2", "APP注册");
            x.http().post(params, new MyCommonCallback<BaseResponse>(this) {
                @Override
                protected void success(BaseResponse result) {
                    // The account is registered only after the server accepts the code.
                    register();
                }
            });
        }
    }

    private void register() {
        RequestParams params = new RequestParams(REGISTER);
        params.addQueryStringParameter("q0", userName);
        params.addQueryStringParameter("q1", password);
        params.addQueryStringParameter("q2", invCode);
        x.http().post(params, new MyCommonCallback<BaseResponse>(this) {
            @Override
            protected void success(BaseResponse result) {
                ToastUtils.showShort(VerifyActivity.this,"注册成功");
                SharedPreferenceUtils.put(VerifyActivity.this, KEY_USER_NAME, userName);
                // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing LoginActivity in
                // the task, this one included.
                VerifyActivity.this.startActivity(new Intent(VerifyActivity.this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });
    }

    class CodeTimer extends CountDownTimer {
        public CodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            // The button is disabled as soon as the timer is built and is re-enabled in onFinish.
            btnGetVerify.setEnabled(false);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // For example, 42500 ms left shows 获取验证码 (42s), since integer division drops the
            // fraction.
            btnGetVerify.setText("获取验证码" + " (" + millisUntilFinished / 1000 + "s)");
        }

        @Override
        public void onFinish() {
            btnGetVerify.setText("获取验证码");
            btnGetVerify.setEnabled(true);
        }
    }
}
