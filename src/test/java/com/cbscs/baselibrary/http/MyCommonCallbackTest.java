/*
 * Robolectric test of MyCommonCallback toasts: a callback built with showToast false stays silent
 * for both a failure reply and a network error. A toasting callback shows the exception message,
 * and no path reaches success.
 */
package com.cbscs.baselibrary.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyCommonCallbackTest {
    /**
     * Collects what success receives, so the test can assert that failure paths never call it.
     */
    private final List<BaseResponse> succeeded = new ArrayList<>();

    private MyCommonCallback<BaseResponse> callback(Context context, boolean showToast) {
        return new MyCommonCallback<BaseResponse>(context, showToast) {
            @Override
            protected void success(BaseResponse result) {
                succeeded.add(result);
            }
        };
    }

    private static BaseResponse parse(String json) {
        // Goes through the real Gson parser so the reply is built from JSON, as in the app; the
        // ResultObject key is ignored because BaseResponse has no such field.
        return (BaseResponse) new JsonResponseParser().parse(BaseResponse.class, BaseResponse.class, json);
    }

    @Test
    public void theSilencedFormShowsNoToastAndANetworkErrorIsToasted() {
        Context context = RuntimeEnvironment.getApplication();
        MyCommonCallback<BaseResponse> silenced = callback(context, false);
        silenced.onSuccess(parse("{\"Status\":0,\"Message\":\"失败\",\"ResultObject\":null}"));
        silenced.onError(new IOException("timeout"), false);
        // No toast was shown at all, so ShadowToast reports null rather than an earlier text.
        assertNull(ShadowToast.getTextOfLatestToast());
        callback(context, true).onError(new IOException("timeout"), false);
        // The IOException's message becomes the toast text.
        assertEquals("timeout", ShadowToast.getTextOfLatestToast());
        assertEquals(0, succeeded.size());
    }
}
