package com.lorrafen.sudoku;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.time.Duration;
import java.util.function.Predicate;
import java.util.function.Supplier;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Drives the app as a user would: lets its threads and main loop run, reads and taps texts. */
final class Screens {
    /** The screens that open() showed, the top one last, as a device's task holds them. */
    private static final java.util.Deque<ActivityController<?>> task = new java.util.ArrayDeque<>();

    private Screens() {
    }

    /**
     * How long a wait for the app may take on the wall clock: the machines are shared and busy, and
     * background work (database, backend, Rx timers, animations) takes as long as the machine needs.
     */
    private static final Duration PATIENCE = Duration.ofMinutes(3);

    /** Lets background work and the main loop run for about the given seconds of app time. */
    static void idle(int seconds) {
        for (int i = 0; i < seconds * 2; i++) {
            step();
        }
    }

    /** A tenth of a second for the app's other threads, then half a second of app time. */
    private static void step() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        settle();
    }

    /**
     * Lets the app run in small steps until what read gives is done, and returns it; fails with
     * what it last read when that takes longer than PATIENCE.
     */
    static <T> T until(String what, Supplier<T> read, Predicate<T> done) {
        long start = System.nanoTime();
        T seen = read.get();
        while (!done.test(seen)) {
            if (System.nanoTime() - start > PATIENCE.toNanos()) {
                throw new AssertionError("waited " + PATIENCE + " for " + what + "; saw " + seen);
            }
            step();
            seen = read.get();
        }
        return seen;
    }

    /** The visible texts under a view once they hold each of the given parts. */
    static String shows(View view, String... parts) {
        return until(java.util.Arrays.toString(parts), () -> texts(view),
                texts -> java.util.Arrays.stream(parts).allMatch(texts::contains));
    }

    /** The dialog on top once it shows the given text. */
    static android.app.Dialog dialog(String text) {
        until("a dialog with [" + text + "]", () -> {
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return dialog == null || !dialog.isShowing() ? "no dialog" : texts(dialog.getWindow().getDecorView());
        }, texts -> texts.contains("[" + text + "]"));
        return org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    /**
     * Taps a text until a dialog shows, as a user taps again where a screen takes no tap yet (the
     * hub takes one New Game tap in 0.7 s of the real clock, the win screen none in its first two
     * seconds); the dialog that showed.
     */
    static android.app.Dialog tapUntilDialog(View view, String text) {
        return until("a dialog after [" + text + "]", () -> {
            android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            if (shown == null || !shown.isShowing()) {
                org.junit.Assert.assertTrue(text, tap(view, text));
                return null;
            }
            return shown;
        }, shown -> shown != null);
    }

    /** The next screen that the app starts, after a second of app time at least. */
    static Intent nextStarted() {
        idle(1);
        return until("a screen to start",
                () -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(),
                next -> next != null);
    }

    /**
     * First start as a user: the launcher, the consent dialog (Agree), then the screen that
     * follows it, created and shown.
     */
    static android.app.Activity firstStart() {
        installApp();
        // A device has been up for a while before the app starts (the config request waits 10 s
        // from boot on the elapsed-realtime clock); Robolectric's clock starts at zero.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
        launch();
        Intent consent = nextStarted();
        org.junit.Assert.assertNotNull("the splash screen opens no screen", consent);
        org.junit.Assert.assertEquals(com.lorrafen.consent.ConsentActivity.class.getName(),
                consent.getComponent().getClassName());
        open(consent);
        org.junit.Assert.assertTrue(tap(dialog("Agree").getWindow().getDecorView(), "Agree"));
        return open(nextStarted());
    }

    /** Starts the app from the launcher icon: its launcher screen, SplashActivity. */
    static android.app.Activity launch() {
        return open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(),
                        com.lorrafen.sudoku.gui.splash.SplashActivity.class));
    }

    /**
     * Creates the app (the test class has a lazy application) once its install-time permissions
     * are granted, as a device grants them before the first start; Robolectric grants none.
     */
    static void installApp() {
        // All before the app exists, as on a device: Adjust reads its urls as it starts, and the
        // app asks Play services for the advertising id as it starts.
        org.junit.Assert.assertNull("the app was created too early", RuntimeEnvironment.application);
        // Frames come as the clock passes, as a display's do: a screen that animates without end
        // (the daily win's rays) then can't keep the main loop busy forever.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        AttributionHost.install();
        try {
            PlayServicesDevice.install();
            Object instrumentation = org.robolectric.shadow.api.Shadow.extract(
                    androidx.test.platform.app.InstrumentationRegistry.getInstrumentation());
            java.lang.reflect.Method grant = instrumentation.getClass()
                    .getDeclaredMethod("grantPermissions", String[].class);
            grant.setAccessible(true);
            grant.invoke(instrumentation, (Object) new String[] {
                    android.Manifest.permission.INTERNET,
                    android.Manifest.permission.ACCESS_NETWORK_STATE,
                    android.Manifest.permission.RECEIVE_BOOT_COMPLETED});
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        org.junit.Assert.assertNull("the app was created too early", RuntimeEnvironment.application);
        RuntimeEnvironment.getApplication();
    }

    /**
     * Creates and shows the screen that an intent names, as Android would: cleared screens that
     * are already stopped are destroyed first; the screen below is paused, the new one created,
     * started and resumed, then the one below stopped (and destroyed if it has finished).
     */
    @SuppressWarnings("unchecked")
    static android.app.Activity open(Intent intent) {
        org.junit.Assert.assertNotNull("no screen was started", intent);
        try {
            Class<? extends android.app.Activity> type = (Class<? extends android.app.Activity>)
                    Class.forName(intent.getComponent().getClassName());
            // A screen started to clear the top finishes its older copy and all above it.
            boolean clear = false;
            for (java.util.Iterator<ActivityController<?>> it = task.iterator(); it.hasNext(); ) {
                ActivityController<?> screen = it.next();
                clear |= (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                        && screen.get().getClass() == type;
                if (clear) {
                    screen.get().finish();
                    if (screen != task.peekLast()) {
                        it.remove();
                        screen.destroy();
                    }
                }
            }
            ActivityController<?> below = task.peekLast();
            if (below != null) {
                below.pause();
            }
            task.addLast(org.robolectric.Robolectric.buildActivity(type, intent).setup());
            // its first frame: the screen is laid out and shown before a finger can reach it
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (below != null) {
                below.saveInstanceState(new android.os.Bundle()).stop();
            }
            settle();
            return task.peekLast().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen on top. */
    static android.app.Activity top() {
        return task.peekLast().get();
    }

    /** The device's Back key on the screen on top. */
    static void back() {
        top().onBackPressed();
        idle(1);
    }

    /** Closes every screen, top first, as swiping the app away from the recent apps does. */
    static void closeAll() {
        if (!task.isEmpty()) {
            task.peekLast().pause().stop();
        }
        while (!task.isEmpty()) {
            task.pollLast().destroy();
        }
        idle(1);
    }

    /**
     * Destroys the screens that have finished, as Android does: one below the top at once; the
     * top one once it opens no other screen, and then the screen below it comes back.
     */
    private static void settle() {
        for (java.util.Iterator<ActivityController<?>> it = task.iterator(); it.hasNext(); ) {
            ActivityController<?> screen = it.next();
            if (screen != task.peekLast() && screen.get().isFinishing()) {
                it.remove();
                screen.destroy();
            }
        }
        ActivityController<?> top = task.peekLast();
        if (top != null && top.get().isFinishing() && shadowOf(RuntimeEnvironment.getApplication())
                .peekNextStartedActivity() == null) {
            task.pollLast();
            top.pause();
            ActivityController<?> below = task.peekLast();
            if (below != null) {
                below.restart().resume();
            }
            top.stop().destroy();
        }
    }

    /**
     * Touches a number pad button (the view tagged with the number) as a finger does: down and
     * up on the touch area around it, which is what the pad listens to.
     */
    static boolean touchNumber(View root, int number) {
        View button = tagged(root, number);
        if (button == null) {
            return false;
        }
        View area = null;
        for (View v = button; area == null && v.getParent() instanceof View; ) {
            v = (View) v.getParent();
            area = v.findViewById(R.id.touch_area);
        }
        long now = android.os.SystemClock.uptimeMillis();
        area.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now,
                android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        area.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now,
                android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        return true;
    }

    private static View tagged(View view, Object tag) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (tag.equals(view.getTag())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = tagged(((ViewGroup) view).getChildAt(i), tag);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The visible texts under a view, in layout order. */
    static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        collect(view, texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append('[').append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * Taps the first visible text, once it shows, as a finger would: the click goes to the text's
     * view or to the nearest clickable view around it.
     */
    static boolean tap(View view, String text) {
        View target = until("a visible [" + text + "]", () -> find(view, text), found -> found != null);
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        // a button may get its click listener a moment after its screen shows, as on a device's
        // next frame (a tab or a check box takes its click itself)
        View clickable = target;
        if (clickable instanceof android.widget.Button && !(clickable instanceof android.widget.CompoundButton)) {
            until("a click listener on [" + text + "]", clickable::hasOnClickListeners, set -> set);
        }
        return target.performClick();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The next screen that the app starts; when an interstitial ad opens first (the BidMachine
     * stand-in's ad screen), it is closed as a user closes it and the screen after it is returned.
     */
    static Intent nextStartedPastAd() {
        Intent next = nextStarted();
        if (next != null && next.getComponent().getClassName().equals(
                io.bidmachine.ads.networks.mraid.MraidActivity.class.getName())) {
            org.junit.Assert.assertTrue(tap(open(next).getWindow().getDecorView(), "Close"));
            next = nextStarted();
        }
        return next;
    }

    /**
     * The messages that the app sent to a Unity host's object, one "object.method(json)" a line,
     * once they hold the expected text.
     */
    static String unityMessages(String gameObject, String expected) {
        return until("[" + expected + "] sent to " + gameObject, () -> {
            StringBuilder lines = new StringBuilder();
            for (com.unity3d.player.UnityPlayer.Message m : com.unity3d.player.UnityPlayer.getSentMessages()) {
                if (m.gameObject.equals(gameObject)) {
                    lines.append(m).append('\n');
                }
            }
            return lines.toString();
        }, sent -> sent.contains(expected));
    }

    /**
     * Waits until the app has reported its attribution id at the backend, as on a device that has
     * had the app open long enough (the packs go only once the id is known in a session), then
     * turns the screen off, so the app goes to the background and sends its events, and returns
     * the event packs that the backend received once one names the given event.
     */
    static String eventsSentInBackground(stubs.server.BackendServer backend, String event) {
        until("the attribution id reported", () -> String.join("\n", backend.received("api")),
                requests -> requests.contains("\"action\":\"adid\""));
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(android.os.PowerManager.class)).setIsInteractive(false);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        return until("the event " + event + " sent", () -> String.join("\n", backend.received("events")),
                events -> events.contains("\"" + event + "\""));
    }
}
