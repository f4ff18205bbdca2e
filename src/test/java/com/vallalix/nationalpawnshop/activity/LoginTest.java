/*
 * End-to-end login test against the server process that TestSupport starts. It registers a fresh
 * phone outside the app and checks that a signed-out MainActivity hands over to LoginActivity. It
 * then takes the form through its empty-field prompts, a wrong password and the right one, ending
 * on a MainActivity that shows the name.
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
import android.widget.EditText;
import android.widget.TextView;

import com.vallalix.nationalpawnshop.R;
import com.vallalix.nationalpawnshop.TestSupport;
import com.vallalix.nationalpawnshop.base.User;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        TestSupport.start();
    }

    @Test
    public void logsInFromTheMainScreenAndShowsTheName() throws Exception {
        // The phone is built from the nanosecond clock, for example nanoTime 5000000123456 gives
        // 123456 and so "138123456", so repeated runs against the same server get new numbers.
        String phone = "138" + System.nanoTime() % 100000000;
        TestSupport.register(phone, "secret");
        // Robolectric starts each test with empty preferences, so there is no token and
        // MainActivity redirects at once.
        MainActivity signedOut = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent intent = shadowOf(signedOut).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(signedOut.isFinishing());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ShadowActivity shadow = shadowOf(login);
        EditText userName = login.findViewById(R.id.et_user_name);
        EditText password = login.findViewById(R.id.et_password);
        // The register link is only checked for the activity it starts; it is not followed.
        click(login, R.id.tv_register);
        assertEquals(RegisterActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        click(login, R.id.btn_login);
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        userName.setText(phone);
        click(login, R.id.btn_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        password.setText("wrong");
        click(login, R.id.btn_login);
        // The reply arrives on a network thread, so waitFor runs the main looper until
        // MyCommonCallback toasts the server's message.
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A failed login starts nothing and leaves the screen open.
        assertNull(shadow.getNextStartedActivity());
        assertFalse(login.isFinishing());

        password.setText("secret");
        click(login, R.id.btn_login);
        waitFor(() -> login.isFinishing());
        assertEquals(phone, User.getUserName(login));
        assertFalse(User.getUserId(login).isEmpty());
        assertFalse(User.getToken(login).isEmpty());
        // MainActivity is built from the intent that login started; it now finds the saved token
        // and stays open.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadow.getNextStartedActivity()).setup().get();
        assertEquals(phone, ((TextView) main.findViewById(R.id.tv_user_name)).getText().toString());
        assertFalse(main.isFinishing());
    }
}
