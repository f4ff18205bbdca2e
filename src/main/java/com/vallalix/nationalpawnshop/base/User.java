/*
 * Keeps the signed-in user's id, token and name in shared preferences under fixed keys, and reads
 * them back with an empty-string fallback.
 */
package com.vallalix.nationalpawnshop.base;

import android.content.Context;

import com.cbscs.baselibrary.util.SharedPreferenceUtils;
import com.vallalix.nationalpawnshop.http.response.LoginResponse;

public class User {

    public final static String KEY_USER_ID = "KEY_USER_ID";
    public final static String KEY_TOKEN = "KEY_TOKEN";
    public final static String KEY_USER_NAME = "KEY_USER_NAME";
    /**
     * The password and invite-code keys also serve as Intent extra names when sign-up data is
     * passed to VerifyActivity.
     */
    public final static String KEY_PASSWORD = "KEY_PASSWORD";
    public final static String KEY_INV_CODE = "KEY_INV_CODE";


    /**
     * Writes only the id, token and name; resultObject must not be null, since it is read without
     * a check.
     */
    public static void saveInfo(Context context, LoginResponse.Login resultObject) {
        SharedPreferenceUtils.put(context, KEY_USER_ID, resultObject.getId());
        SharedPreferenceUtils.put(context, KEY_TOKEN, resultObject.getToken());
        SharedPreferenceUtils.put(context, KEY_USER_NAME, resultObject.getUserName());
    }

    public static String getUserName(Context context) {
        return SharedPreferenceUtils.get(context, KEY_USER_NAME, "");
    }

    public static String getUserId(Context context) {
        return SharedPreferenceUtils.get(context, KEY_USER_ID, "");
    }

    public static String getToken(Context context) {
        return SharedPreferenceUtils.get(context, KEY_TOKEN, "");
    }
}
