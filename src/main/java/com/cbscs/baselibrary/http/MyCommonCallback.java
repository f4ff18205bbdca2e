/*
 * Adapts the xUtils callback to BaseResponse replies: a reply with success status goes to the
 * subclass's success, while a null reply, a failure status or a transport error becomes a short
 * toast, unless the callback was built with showToast false. Cancel and finish do nothing.
 */
package com.cbscs.baselibrary.http;

import android.content.Context;

import com.cbscs.baselibrary.util.ToastUtils;

import org.xutils.common.Callback;

public abstract class MyCommonCallback<T extends BaseResponse> implements Callback.CommonCallback<T> {
    private final Context context;
    private final boolean showToast;

    public MyCommonCallback(Context context) {
        // The one-argument form always shows toasts.
        this(context, true);
    }

    public MyCommonCallback(Context context, boolean showToast) {
        this.context = context;
        this.showToast = showToast;
    }

    protected abstract void success(T result);

    @Override
    public void onSuccess(T result) {
        if (result != null && result.isSuccess()) {
            success(result);
        } else {
            // With a null reply there is no message, so null is passed as the toast text.
            toast(result == null ? null : result.getMessage());
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        toast(ex.getMessage());
    }

    @Override
    public void onCancelled(CancelledException cex) {
    }

    @Override
    public void onFinished() {
    }

    private void toast(String message) {
        if (showToast) {
            ToastUtils.showShort(context, message);
        }
    }
}
