/*
 * Walks the app from launch to the main screen and prints what each screen shows, asserting
 * nothing. Runner swaps in the Backend lifecycle, whose static block launches a local backend
 * process and sets backend.url and speed.url. start() then drives SplashActivity to
 * PrivacyActivity, back to splash and on to MainActivity, waiting between steps with
 * AppTestRunner.runUntil.
 */
package com.lordalio.man;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.DefaultTestLifecycle;
import org.robolectric.Robolectric;
import org.robolectric.TestLifecycle;

/**
 * Starts the app: the backend stand-in on this machine, then BeeApp and SplashActivity under
 * Robolectric, through the privacy screen to the main screen, printing what each screen shows.
 * Run it with: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(StartApp.Runner.class)
public class StartApp {
    /**
     * Differs from AppTestRunner only in its lifecycle class; loading Backend runs its static
     * block before the test body.
     */
    public static class Runner extends AppTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected Class<? extends TestLifecycle> getTestLifecycleClass() {
            return Backend.class;
        }
    }

    /** Starts java stubs/backend/Backend.java on a free port and points the app at it. */
    public static class Backend extends DefaultTestLifecycle {
        static {
            try {
                int port;
                // Binding port 0 makes the OS choose a free port; the socket is closed so the
                // child process can bind that port.
                try (ServerSocket socket = new ServerSocket(0)) {
                    port = socket.getLocalPort();
                }
                // Merging stderr into stdout lets one reader see all output, and the shutdown hook
                // kills the child when the JVM exits.
                Process process = new ProcessBuilder("java", "stubs/backend/Backend.java", String.valueOf(port)).redirectErrorStream(true).start();
                Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
                BufferedReader output = new BufferedReader(new InputStreamReader(process.getInputStream()));
                // Blocks until the process prints its first line, so the URLs are published only
                // after the backend has written something.
                System.out.println("backend: " + output.readLine());
                // The daemon thread keeps draining output so the child never stalls on a full
                // pipe, and it does not keep the JVM alive.
                Thread echo = new Thread(() -> output.lines().forEach(line -> System.out.println("backend: " + line)));
                echo.setDaemon(true);
                echo.start();
                System.setProperty("backend.url", "http://127.0.0.1:" + port);
                System.setProperty("speed.url", "http://127.0.0.1:" + port);
            } catch (Exception e) {
                // Wrapped unchecked because a static initializer cannot throw checked exceptions.
                throw new IllegalStateException(e);
            }
        }
    }

    @Test
    public void start() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(splash);
        Intent privacyIntent = nextStarted(splash);
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, privacyIntent).setup().get();
        show(privacy);
        System.out.println("tap: Agree");
        privacy.findViewById(2131296783).performClick();
        // The privacy screen's own result code is handed back to splash as the answer to the
        // intent it started.
        shadowOf(splash).receiveResult(privacyIntent, shadowOf(privacy).getResultCode(), null);
        // Splash continues only once its progress bar reaches 5000.
        AppTestRunner.runUntil(() -> splash.getBinding().getProgressBar().getProgress() >= 5000);
        show(splash);
        Intent mainIntent = nextStarted(splash);
        show(splash);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();
        // Waits until the info text leaves "Choose a server", meaning a node has been chosen.
        AppTestRunner.runUntil(() -> !main.getBinding().getInfoText().getText().toString().equals("Choose a server"));
        show(main);
    }

    private static Intent nextStarted(Activity activity) throws InterruptedException {
        // Polls with peek so the intent stays queued, then takes it once it is there.
        AppTestRunner.runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void show(Activity activity) {
        StringBuilder text = new StringBuilder("== " + activity.getClass().getSimpleName() + ":");
        collect(activity.getWindow().getDecorView(), text);
        System.out.println(text);
    }

    private static void collect(View view, StringBuilder text) {
        // An invisible view hides its whole subtree; other views are walked depth-first, appending
        // each non-empty text in brackets.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(" [").append(((TextView) view).getText()).append("]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text);
        }
    }
}
