package com.vallalix.nationalpawnshop.activity;

import static com.vallalix.nationalpawnshop.TestSupport.click;
import static com.vallalix.nationalpawnshop.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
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

@RunWith(RobolectricTestRunner.class)
public class StartPageActivityTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        TestSupport.start();
    }

    private static int shownWidth(ImageView view) {
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() : 0;
    }

    @Test
    public void showsEachStartAdThenOpensTheMainScreenOnce() {
        StartPageActivity activity = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        ImageView bg = activity.findViewById(R.id.iv_bg);
        TextView skip = activity.findViewById(R.id.tv_skip);
        waitFor(() -> shownWidth(bg) == 90);
        String counted = skip.getText().toString();
        assertTrue(counted, counted.endsWith("s  跳过"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(counted.charAt(0) - 1, skip.getText().charAt(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> shownWidth(bg) == 120);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertNull(shadow.getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void skipOpensTheMainScreenAtOnce() {
        StartPageActivity activity = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        click(activity, R.id.tv_skip);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
