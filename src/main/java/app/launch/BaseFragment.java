/*
 * Fragment base that gives subclasses three RxJava disposable containers scoped to lifecycle
 * spans: resumeDisposable is cleared in onPause, startDisposable in onStop, and all three are
 * disposed in onDestroy. The containers are created in onCreate, so subclasses must not add to
 * them before super.onCreate has run. getNavigator needs the fragment to be attached, because
 * requireContext throws otherwise.
 */
package app.launch;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.ui.util2.ContextUtilsKt;

import io.reactivex.disposables.CompositeDisposable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BaseFragment extends Fragment {
    @NotNull public CompositeDisposable createDisposable;
    @NotNull public CompositeDisposable startDisposable;
    @NotNull public CompositeDisposable resumeDisposable;

    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createDisposable = new CompositeDisposable();
        startDisposable = new CompositeDisposable();
        resumeDisposable = new CompositeDisposable();
    }

    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

    public void onPause() {
        super.onPause();
        // clear disposes the current subscriptions but leaves the container usable for the next
        // resume; dispose, used only in onDestroy, makes it dispose anything added afterwards at
        // once.
        resumeDisposable.clear();
    }

    public void onStop() {
        super.onStop();
        startDisposable.clear();
    }

    public void onDestroy() {
        super.onDestroy();
        resumeDisposable.dispose();
        startDisposable.dispose();
        createDisposable.dispose();
    }

    @NotNull
    public final CompositeDisposable getCreateDisposable() {
        return createDisposable;
    }

    @NotNull
    public final Navigator getNavigator() {
        final Context context = requireContext();
        return ContextUtilsKt.getNavigator(context);
    }

    @NotNull
    public final CompositeDisposable getResumeDisposable() {
        return resumeDisposable;
    }

    public void _$_clearFindViewByIdCache() {
    }
}
