package com.vallalix.nationalpawnshop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import com.vallalix.nationalpawnshop.http.PawnShopUrl;

/** Runs stubs/PawnShopServer on the port that the tests' http.proxyPort names, reads what it prints, and drives the app. */
public class TestSupport {
    private static final List<String> output = new CopyOnWriteArrayList<>();
    private static Process process;

    public static synchronized void start() throws Exception {
        if (process == null) {
            process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/PawnShopServer.java",
                    System.getProperty("http.proxyPort")).redirectErrorStream(true).start();
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
            String first = reader.readLine();
            if (first == null || !first.startsWith("listening")) {
                throw new AssertionError("stand-in: " + first);
            }
            Thread thread = new Thread(() -> reader.lines().forEach(output::add));
            thread.setDaemon(true);
            thread.start();
        }
    }

    /** The SMS code that the stand-in printed last for this phone. */
    public static String codeFor(String phone) {
        String[] code = new String[1];
        waitFor(() -> {
            for (String line : output) {
                if (line.startsWith("SMS to " + phone + " ")) {
                    code[0] = line.substring(line.lastIndexOf(' ') + 1);
                }
            }
            return code[0] != null;
        });
        return code[0];
    }

    /** Registers an account on the stand-in the way the app does, outside the app. */
    public static void register(String phone, String password) throws Exception {
        post(PawnShopUrl.GET_VERIFYCODE, phone, "APP注册");
        post(PawnShopUrl.GET_VERIFYCODE_ACTIVE, phone, codeFor(phone));
        post(PawnShopUrl.REGISTER, phone, password);
    }

    private static void post(String url, String q0, String q1) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url + "&q0=" + q0 + "&q1="
                + URLEncoder.encode(q1, "UTF-8") + "&q2=").openConnection();
        connection.setRequestMethod("POST");
        String body = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (!body.contains("\"Status\":1")) {
            throw new AssertionError(body);
        }
    }

    /** Taps a view; xUtils drops a tap within 300 ms of the last one, on a clock that Robolectric keeps still. */
    public static void click(Activity activity, int id) {
        try {
            Field last = Class.forName("org.xutils.view.EventListenerManager$DynamicHandler").getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        activity.findViewById(id).performClick();
    }

    /** Runs the main looper's due tasks until the condition holds, as the app's network threads answer. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
