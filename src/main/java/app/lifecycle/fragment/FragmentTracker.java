/*
 * Bridges FragmentManager lifecycle callbacks into an RxJava PublishSubject. attachTo registers
 * this object on the activity's support fragment manager, or completes the stream at once when the
 * activity or manager is already gone. Each overridden callback then forwards its fragment with a
 * fixed code through emit, which logs the event and publishes the pair. detachFrom unregisters the
 * callbacks and completes the stream, so the expected order is attachTo, then events, then
 * detachFrom.
 */
package app.lifecycle.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.device.ActivityKt;
import app.lifecycle.log.LifecycleLogger;

import androidx.fragment.app.FragmentManager;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

import java.util.logging.Level;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Publishes the lifecycle events of the fragments of one activity as (event code, fragment) pairs.
 */
public final class FragmentTracker extends FragmentManager.FragmentLifecycleCallbacks {

    /**
     * Hot subject: subscribers only see events published after they subscribe, and once it
     * completes it delivers nothing more.
     */
    public final PublishSubject<Pair<Integer, Fragment>> events;

    public FragmentTracker() {
        events = PublishSubject.create();
    }

    @NotNull
    public final Observable<Pair<Integer, Fragment>> getEvents2() {
        return events;
    }

    public final void attachTo(@NotNull androidx.fragment.app.FragmentActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        // Nothing to track once the activity or its fragment manager is gone
        if (!ActivityKt.isActivityDead(activity) && !manager.isDestroyed()) {
            // The true flag also covers fragments in child fragment managers, so nested fragments
            // publish events too.
            manager.registerFragmentLifecycleCallbacks(this, true);
        } else {
            // The caller's stream then ends at once with no events, and a later detachFrom returns
            // early without unregistering anything.
            events.onComplete();
        }
    }

    /**
     * Codes 101 to 105 mark the creation path and 201 to 205 the teardown path. For example,
     * onFragmentStopped calls emit(fragment, 202), which logs "[Fragment] Stopped : " plus the
     * fragment's simple class name and publishes (202, fragment).
     */
    public final void emit(Fragment fragment, int event) {
        LifecycleLogger logger = LifecycleLogger.INSTANCE;
        // The name lookup and string building run only when INFO logging is enabled; the pair is
        // published either way.
        if (logger.isLoggable(Level.INFO)) {
            String name;
            switch (event) {
                case 101:
                    name = "Attached";
                    break;
                case 102:
                    name = "Created";
                    break;
                case 103:
                    name = "ViewCreated";
                    break;
                case 104:
                    name = "Started";
                    break;
                case 105:
                    name = "Resumed";
                    break;
                case 201:
                    name = "Paused";
                    break;
                case 202:
                    name = "Stopped";
                    break;
                case 203:
                    name = "ViewDestroyed";
                    break;
                case 204:
                    name = "Destroyed";
                    break;
                case 205:
                    name = "Detached";
                    break;
                // Any other code is still published; it is only labelled NotImplemented in the
                // log.
                default:
                    name = "NotImplemented";
                    break;
            }
            logger.info("[Fragment] " + name + " : " + fragment.getClass().getSimpleName());
        }
        events.onNext(new Pair<>(event, fragment));
    }

    public final void detachFrom(@NotNull androidx.fragment.app.FragmentActivity activity) {
        // Makes repeated calls no-ops once the stream has completed, whether detachFrom or
        // attachTo completed it.
        if (events.hasComplete()) {
            return;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        // Removing the callbacks drops the manager's reference to this tracker and stops further
        // callbacks for this activity.
        manager.unregisterFragmentLifecycleCallbacks(this);
        events.onComplete();
    }

    @Override
    public void onFragmentAttached(@NotNull FragmentManager fm, @NotNull Fragment fragment, @NotNull Context context) {
        emit(fragment, 101);
    }

    @Override
    public void onFragmentCreated(@NotNull FragmentManager fm, @NotNull Fragment fragment, @Nullable Bundle savedInstanceState) {
        emit(fragment, 102);
    }

    @Override
    public void onFragmentStarted(@NotNull FragmentManager fm, @NotNull Fragment fragment) {
        emit(fragment, 104);
    }

    @Override
    public void onFragmentResumed(@NotNull FragmentManager fm, @NotNull Fragment fragment) {
        emit(fragment, 105);
    }

    @Override
    public void onFragmentPaused(@NotNull FragmentManager fm, @NotNull Fragment fragment) {
        emit(fragment, 201);
    }

    @Override
    public void onFragmentStopped(@NotNull FragmentManager fm, @NotNull Fragment fragment) {
        emit(fragment, 202);
    }

    @Override
    public void onFragmentViewCreated(
            @NotNull FragmentManager fm,
            @NotNull Fragment fragment,
            @NotNull View v,
            @Nullable Bundle savedInstanceState
    ) {
        emit(fragment, 103);
    }

    @Override
    public void onFragmentViewDestroyed(@NotNull FragmentManager fm, @NotNull Fragment fragment) {
        emit(fragment, 203);
    }

    @Override
    public void onFragmentDestroyed(@NotNull FragmentManager fm, @NotNull Fragment fragment) {
        emit(fragment, 204);
    }

    @Override
    public void onFragmentDetached(@NotNull FragmentManager fm, @NotNull Fragment fragment) {
        emit(fragment, 205);
    }
}
