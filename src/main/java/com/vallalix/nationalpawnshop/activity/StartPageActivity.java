/*
 * Splash screen that asks the NEWS endpoint for a list of items, shows each item's title image in
 * turn as the background, then opens MainActivity and finishes. Two CountDownTimers share the
 * image list: the skip timer rewrites the skip label every second and opens MainActivity when it
 * ends, while the image timer swaps the picture every two seconds. Both run for 2000 ms per image.
 * If the request brings back no items, no timers are made and the request's onFinished callback
 * moves straight on. Tapping the skip label leaves at any time.
 */
package com.vallalix.nationalpawnshop.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cbscs.baselibrary.http.MyCommonCallback;
import com.cbscs.baselibrary.util.ListUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.vallalix.nationalpawnshop.R;
import com.vallalix.nationalpawnshop.http.response.NewsRespones;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import static com.vallalix.nationalpawnshop.http.PawnShopUrl.H5_ROOT_URL;
import static com.vallalix.nationalpawnshop.http.PawnShopUrl.NEWS;

public class StartPageActivity extends Activity {
    @ViewInject(R.id.iv_bg)
    private ImageView ivBg;
    @ViewInject(R.id.tv_skip)
    private TextView tvSkip;

    /**
     * Title image paths in server order; null until the request succeeds, and read by the image
     * timer by index.
     */
    private List<String> imageUrls;
    /**
     * Non-null only once images were loaded, which onFinished uses to tell a load with images from
     * one without.
     */
    private CountDownTimer skipTimer;
    private CountDownTimer imageTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_page);
        x.view().inject(this);
        loadNews();
    }

    @Event(R.id.tv_skip)
    private void skipClick(View view) {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // start() runs a countdown again from its full length, so after a pause the ads play from
        // the beginning.
        if (skipTimer != null) {
            skipTimer.start();
        }
        if (imageTimer != null) {
            imageTimer.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (skipTimer != null) {
            skipTimer.cancel();
        }
        if (imageTimer != null) {
            imageTimer.cancel();
        }
    }

    private void loadNews() {
        RequestParams params = new RequestParams(NEWS);
        params.addQueryStringParameter("q0", "启动广告");
        params.addQueryStringParameter("q1", "");
        params.addQueryStringParameter("q2", "0");
        x.http().post(params, new MyCommonCallback<NewsRespones>(this, false) {
            @Override
            protected void success(NewsRespones result) {
                List<NewsRespones.News> resultObject = result.getResultObject();
                // The isFinishing check stops timers from being made after the user has already
                // skipped away.
                if (!ListUtils.isEmpty(resultObject) && !isFinishing()) {
                    imageUrls = new ArrayList<>();
                    for (NewsRespones.News news : resultObject) {
                        imageUrls.add(news.getTitleImg());
                    }
                    ImageLoader.getInstance().displayImage(H5_ROOT_URL + imageUrls.get(0), ivBg);
                    // For 3 images this lasts 6000 ms and ticks once a second, so the label counts
                    // down in whole seconds.
                    skipTimer = new CountTimer(imageUrls.size() * 2000, 1000, true).start();
                    imageTimer = new CountTimer(imageUrls.size() * 2000, 2000, false).start();
                }
            }

            @Override
            public void onFinished() {
                // Runs when the request ends; a null skipTimer means no images were loaded, so go
                // straight to MainActivity, and skipClick ignores its View so null is fine.
                if (skipTimer == null && !isFinishing()) {
                    skipClick(null);
                }
            }
        });
    }


    // Either updates the skip countdown label or rotates through the ad images
    class CountTimer extends CountDownTimer {
        private int position = 0;
        private boolean isSkipTimer;

        public CountTimer(long millisInFuture, long countDownInterval, boolean isSkipTimer) {
            super(millisInFuture, countDownInterval);
            this.isSkipTimer = isSkipTimer;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (isSkipTimer) {
                tvSkip.setText(millisUntilFinished / 1000 + "s  跳过");
            } else {
                LogUtil.d("position:" + position);
                // Clamp so extra ticks keep the last image: with 3 images, a position of 3 or more
                // shows index 2.
                if (position >= imageUrls.size()) {
                    position = imageUrls.size() - 1;
                }
                ImageLoader.getInstance().displayImage(H5_ROOT_URL + imageUrls.get(position), ivBg);
                position++;
            }
        }

        @Override
        public void onFinish() {
            if (!isSkipTimer) return;
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        }
    }
}
