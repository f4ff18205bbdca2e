/*
 * Tests the start screen, which loads ad images, counts down on a skip label and then opens
 * MainActivity. The four cases are normal progress through each ad, skipping before the ads
 * arrive, resuming after a pause, and being unable to reach the server.
 */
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

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StartPageActivityTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        TestSupport.start();
    }

    /**
     * Width of the shown bitmap, or 0 while the view holds no bitmap; the tests tell the ads apart
     * by width.
     */
    private static int shownWidth(ImageView view) {
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() : 0;
    }

    @Test
    public void showsEachStartAdThenOpensTheMainScreenOnce() {
        StartPageActivity activity = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        ImageView bg = activity.findViewById(R.id.iv_bg);
        TextView skip = activity.findViewById(R.id.tv_skip);
        // A width of 90 marks the first ad, and 120 the second.
        waitFor(() -> shownWidth(bg) == 90);
        String counted = skip.getText().toString();
        // The label ends with the seconds suffix and the skip text, and its first character is the
        // remaining count.
        assertTrue(counted, counted.endsWith("s  跳过"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After one second the leading digit is one lower: for '5', '5' - 1 gives the code of '4'.
        // This only works while the count has a single digit.
        assertEquals(counted.charAt(0) - 1, skip.getText().charAt(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One more second brings the second ad.
        waitFor(() -> shownWidth(bg) == 120);

        // Two more seconds end the countdown; exactly one start is recorded, because the second
        // getNextStartedActivity returns null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertNull(shadow.getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void skipOpensTheMainScreenAtOnceAndTheAdsArrivingLaterOpenItNoMore() throws Exception {
        String port = System.getProperty("http.proxyPort");
        // A local socket that the test answers by hand replaces the server, so the test decides
        // when the ad reply arrives.
        try (ServerSocket server = new ServerSocket(0)) {
            // The property is changed before setup, so the app's ad request goes to this socket.
            System.setProperty("http.proxyPort", String.valueOf(server.getLocalPort()));
            ActivityController<StartPageActivity> controller = Robolectric.buildActivity(StartPageActivity.class).setup();
            // Skip is tapped before any ad reply exists.
            click(controller.get(), R.id.tv_skip);
            assertEquals(MainActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
            assertTrue(controller.get().isFinishing());
            // Pausing puts the screen in the background before the late reply arrives.
            controller.pause();
            try (Socket socket = server.accept()) {
                BufferedReader request = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                // Reads and discards the request headers up to the blank line.
                while (!request.readLine().isEmpty()) {
                }
                String body = "{\"Status\":1,\"ResultObject\":[{\"TitleImg\":\"ad1.png\"}]}";
                // An HTTP/1.0 reply with a Content-Length lets the client read exactly the body.
                socket.getOutputStream().write(("HTTP/1.0 200 OK\r\nContent-Length: " + body.length() + "\r\n\r\n" + body).getBytes());
                // Keeps the socket open while the app's network thread reads the reply.
                Thread.sleep(1000);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            // The late ad reply does not open MainActivity a second time.
            assertNull(shadowOf(controller.get()).getNextStartedActivity());
        } finally {
            // Restores the port for the other tests, which share the JVM's system properties.
            System.setProperty("http.proxyPort", port);
        }
    }

    @Test
    public void goesOnAfterComingBackFromTheBackground() {
        ActivityController<StartPageActivity> controller = Robolectric.buildActivity(StartPageActivity.class).setup();
        TextView skip = controller.get().findViewById(R.id.tv_skip);
        // A non-empty label shows that the countdown has started.
        waitFor(() -> skip.getText().length() > 0);
        // After pause and resume, five more seconds must still end with the screen finishing.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void opensTheMainScreenWhenTheAdsCannotBeHad() {
        String port = System.getProperty("http.proxyPort");
        // Pointing the proxy at port 1, where the test expects no listener, makes the ad request
        // fail.
        System.setProperty("http.proxyPort", "1");
        try {
            StartPageActivity activity = Robolectric.buildActivity(StartPageActivity.class).setup().get();
            // Even when the request fails, the screen must finish and open MainActivity.
            waitFor(activity::isFinishing);
            assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }
}
