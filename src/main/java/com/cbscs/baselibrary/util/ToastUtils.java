/*
 * Shows the given text as a short-duration toast in the given context.
 */
package com.cbscs.baselibrary.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void showShort(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
