/*
 * Test helper that keeps static state per class loader: one BackendServer, the last Application
 * seen and every activity launched for it. server() must run before the app makes any request,
 * since ServerConfig reads the wxkeyboad.server property on each call. launch, follow and
 * tapDialog all drive the app through runUntil, which steps Robolectric's paused main looper so
 * that callbacks posted from HTTP threads are delivered.
 */
package com.renvefen.wxkeyboad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.renvefen.wxkeyboad.util.PrefsUtils;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Does the Android host's part for the start and the tests: starts the backend stand-in and points
 * the app at it, runs the main looper while the app's background calls answer, and launches each
 * activity that the app starts, as the system would.
 */
public final class AppHost {
    /**
     * Null until the first server() call, then reused by every later call.
     */
    private static BackendServer server;
    /**
     * The application seen at the last launch; a different one tells launch that a new test has
     * begun.
     */
    private static Application application;
    /**
     * Every activity launched since that application appeared, kept so that their EventBus
     * registrations can be dropped when the next test starts.
     */
    private static final List<Activity> launched = new ArrayList<>();

    private AppHost() {
    }

    /**
     * The backend stand-in, started once per sandbox; the app's ServerConfig setting is pointed at
     * it on each call, since that setting is the JVM's and other sandboxes have their own.
     */
    public static BackendServer server() {
        if (server == null) {
            try {
                // The IOException from starting the server is rethrown unchecked, so callers need
                // no throws clause.
                server = new BackendServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("wxkeyboad.server", server.getHost());
        return server;
    }

    /** Signs in at the backend stand-in with a WeChat code and saves the token, as the login does; returns the member. */
    public static JSONObject signIn(String code) {
        // Posts the code as JSON to /login/mp with its own OkHttpClient, synchronously on the test
        // thread, so no looper run is needed.
        Request request = new Request.Builder().url(server().getHost() + "/login/mp")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"code\":\"" + code + "\"}")).build();
        try {
            // Expects an envelope whose data holds token and member; a reply without data ends in
            // a NullPointerException rather than the IllegalStateException below.
            JSONObject data = JSON.parseObject(new OkHttpClient().newCall(request).execute().body().string()).getJSONObject("data");
            // Written through PrefsUtils into the current test's Application, the same store the
            // IME tests use via put and get.
            PrefsUtils.put(RuntimeEnvironment.getApplication(), "token", data.getString("token"));
            return data.getJSONObject("member");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper, its clock and the real one, until the condition holds or ms pass. */
    public static boolean runUntil(BooleanSupplier condition, long ms) {
        // Each step advances the looper clock by 10 ms and waited counts those steps, so ms is
        // measured in looper time, while the 5 ms sleep lets real background threads post their
        // results. With ms = 100 the condition is tested 10 times in the loop and once more after
        // it.
        for (long waited = 0; waited < ms; waited += 10) {
            // idleFor runs every task due within the next 10 ms of the paused clock, including
            // delayed posts such as repeating timers.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and gives up, reporting false.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        // A final check catches a result that arrived during the last sleep.
        return condition.getAsBoolean();
    }

    /**
     * Lets the app run for ms of looper time with no early exit, for waits that have nothing to
     * test.
     */
    public static void run(long ms) {
        runUntil(() -> false, ms);
    }

    /**
     * Launches an activity, talking to the backend stand-in, as the home screen or another app
     * would. What an earlier test (another application) left in the process is undone first, as
     * its process would have ended: its screens leave the EventBus, and ButterKnife's click
     * debounce, whose re-enable went to that test's looper, is on again.
     */
    public static <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        // Sets the server property before the activity's onCreate can issue requests.
        server();
        // Robolectric gives each test a new Application, so a change here marks the first launch
        // in a test.
        if (application != RuntimeEnvironment.getApplication()) {
            application = RuntimeEnvironment.getApplication();
            for (Activity stale : launched) {
                // Without this, a previous test's screens would still receive events posted in
                // this one, such as AuthCodeModel.
                EventBus.getDefault().unregister(stale);
            }
            launched.clear();
            // ButterKnife's enabled flag is static: each click clears it and posts a task that
            // sets it back, so a task left on the old looper would keep every later click ignored.
            ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        }
        // setup runs create, start, postCreate and resume and makes the window visible, so the
        // first screen is ready on return.
        T activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        launched.add(activity);
        return activity;
    }

    /** The next activity intent the app has started, or null. */
    public static Intent nextStarted() {
        // getNextStartedActivity removes the intent it returns, so each started activity is seen
        // only once.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the app until it starts another activity (at most ms), then launches it; null if none. */
    public static Activity follow(long ms) {
        // A one-element array lets the lambda keep the intent it polled, since a lambda cannot
        // assign a local variable.
        Intent[] next = new Intent[1];
        if (!runUntil(() -> (next[0] = nextStarted()) != null, ms)) {
            return null;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName());
            return launch(type, next[0]);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps a button of the app's alert or action sheet on top: 0.. as listed, -1 its cancel. */
    public static void tapDialog(Activity activity, int position) {
        // The first run lets the dialog attach and lay out before it is looked up.
        run(100);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The dialog is taken as the last child of the activity's content frame, so it must attach
        // there rather than in a separate window.
        View dialog = content.getChildAt(content.getChildCount() - 1);
        // A negative position taps the cancel view. Otherwise performItemClick is called on the
        // button list, with position also passed as the row id.
        if (position < 0) {
            dialog.findViewById(R.id.tvAlertCancel).performClick();
        } else {
            ((ListView) dialog.findViewById(R.id.alertButtonListView)).performItemClick(null, position, position);
        }
        // The longer run gives the tapped action time for its requests and for any screen it
        // starts.
        run(1000);
    }

    /** The texts a person sees on the activity and on a dialog over it. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        // Only the latest dialog is read, and only while it shows, so a dismissed dialog adds no
        // text.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    /**
     * Depth-first walk in child order. A view that is not VISIBLE hides its whole subtree, and an
     * empty TextView adds nothing; buttons count because they are TextViews.
     */
    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
