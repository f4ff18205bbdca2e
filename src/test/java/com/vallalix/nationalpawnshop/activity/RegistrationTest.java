/*
 * End-to-end registration test: the RegisterActivity form is checked for its empty-phone and
 * empty-password prompts, and its intent then opens VerifyActivity, which is expected to request a
 * code and disable its button with a countdown. A wrong code is refused. The code read from the
 * server's output completes registration and opens LoginActivity with CLEAR_TOP and the phone
 * filled in. After 60 seconds the button is enabled again.
 */
package com.vallalix.nationalpawnshop.activity;

import static com.vallalix.nationalpawnshop.TestSupport.click;
import static com.vallalix.nationalpawnshop.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.vallalix.nationalpawnshop.R;
import com.vallalix.nationalpawnshop.TestSupport;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        TestSupport.start();
    }

    /**
     * Sets an EditText's text by its view id.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void registersWithTheSmsCodeAndReturnsToLogin() {
        // The 139 prefix differs from LoginTest's 138, so the two tests never pick the same
        // number.
        String phone = "139" + System.nanoTime() % 100000000;
        RegisterActivity form = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(form, R.id.btn_next);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_phone, phone);
        click(form, R.id.btn_next);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_password, "secret");
        type(form, R.id.et_inv_code, "INV1");
        click(form, R.id.btn_next);
        // The extras are not read here; the phone label in VerifyActivity shows that they arrived.
        Intent intent = shadowOf(form).getNextStartedActivity();

        VerifyActivity verify = Robolectric.buildActivity(VerifyActivity.class, intent).setup().get();
        ShadowActivity shadow = shadowOf(verify);
        Button getCode = verify.findViewById(R.id.btn_get_verify);
        assertEquals(phone, ((TextView) verify.findViewById(R.id.tv_phone)).getText().toString());
        // Waits, while running the main looper, until VerifyActivity has disabled the code button.
        waitFor(() -> !getCode.isEnabled());
        // Both 60 and 59 seconds are accepted, since a countdown tick may pass while waiting.
        assertTrue(getCode.getText().toString().matches("获取验证码 \\((60|59)s\\)"));
        // codeFor takes the code from the SMS line that the server process printed for this phone.
        String code = TestSupport.codeFor(phone);

        click(verify, R.id.btn_complete);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(verify, R.id.et_code, "wrong");
        click(verify, R.id.btn_complete);
        // The server refuses the wrong code, and its message is toasted.
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadow.getNextStartedActivity());

        type(verify, R.id.et_code, code);
        click(verify, R.id.btn_complete);
        waitFor(() -> "注册成功".equals(ShadowToast.getTextOfLatestToast()));
        Intent login = shadow.getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // CLEAR_TOP means a LoginActivity already on the stack is brought back and the screens
        // above it are removed.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        LoginActivity loginActivity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        // The login field shows the phone, which LoginActivity.init reads through
        // User.getUserName.
        assertEquals(phone, ((EditText) loginActivity.findViewById(R.id.et_user_name)).getText().toString());

        // Advancing the looper's clock by 60 seconds runs the whole countdown, after which the
        // button's plain text returns and it is enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(getCode.isEnabled());
        assertEquals("获取验证码", getCode.getText().toString());
        // Registration did not finish VerifyActivity; tapping its back view does.
        assertFalse(verify.isFinishing());
        click(verify, R.id.iv_back);
        assertTrue(verify.isFinishing());
    }
}
