/*
 * Runs the platform's onCreate, then xUtils injection of the layout, annotated views and click
 * handlers, then the subclass's init, so init can use injected fields.
 */
package com.cbscs.baselibrary.base;

import android.app.Activity;
import android.os.Bundle;

import org.xutils.x;

public abstract class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        init();
    }

    protected abstract void init();
}
