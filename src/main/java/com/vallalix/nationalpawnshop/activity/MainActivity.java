/*
 * Main screen that requires a stored token: without one it opens LoginActivity and finishes,
 * otherwise it shows the stored user name.
 */
package com.vallalix.nationalpawnshop.activity;

import android.content.Intent;
import android.widget.TextView;

import com.cbscs.baselibrary.base.BaseActivity;
import com.cbscs.baselibrary.util.StringUtils;
import com.vallalix.nationalpawnshop.R;
import com.vallalix.nationalpawnshop.base.User;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_main)
public class MainActivity extends BaseActivity {
    @ViewInject(R.id.tv_user_name)
    private TextView tvUserName;

    @Override
    protected void init() {
        if (StringUtils.isEmpty(User.getToken(this))) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            // finish does not stop init, so the return is what keeps a signed-out screen from
            // going on to set the name.
            return;
        }
        tvUserName.setText(User.getUserName(this));
    }
}
