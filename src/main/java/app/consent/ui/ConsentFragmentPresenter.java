/*
 * Shows every consent page in one ConsentDialogFragment hosted by the given activity, and forwards
 * that fragment's events into the inherited subject. Each show method calls showConsentFragment,
 * which first emits a type-1 event for the page. It then rebinds the page on an added fragment, or
 * finds or creates one and subscribes to its events. close dismisses an attached fragment and
 * drops the reference, so the next show starts over.
 */
package app.consent.ui;

import android.app.Activity;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.consent2.ConsentDialogFragment;
import app.consent.model.ConsentPageEvent;
import app.device.ActivityKt;
import app.device.LooperKt;

import com.lorrafen.consent.model.ConsentPage;

import androidx.fragment.app.FragmentActivity;

public class ConsentFragmentPresenter extends ConsentEventSource {

    public final Activity activity;

    public ConsentDialogFragment fragment;

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // CONSTRUCTOR
    public ConsentFragmentPresenter(@NonNull Activity activity) {
        this.activity = activity;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // OVERRIDDEN METHODS
    @Override
    public void showTerms(ConsentPage page) {
        showConsentFragment(page);
    }

    @Override
    public void showPrivacy(ConsentPage page) {
        showConsentFragment(page);
    }

    @Override
    public void showSettings(ConsentPage page) {
        showConsentFragment(page);
    }

    @Override
    public void close() {
        // A null fragment makes close a no-op, so repeated calls do nothing.
        if (fragment != null) {
            // the fragment may not be added yet
            if (fragment.isAdded()) {
                fragment.dismiss();
            }
            fragment = null;

            LooperKt.keepLooperAlive(Looper.myLooper());
        }
    }

    @Override
    public void showAds(ConsentPage page) {
        showConsentFragment(page);
    }

    @Override
    public void showGdpr(ConsentPage page) {
        showConsentFragment(page);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // UTILS
    private void showConsentFragment(ConsentPage page) {
        // basic checks
        if (ActivityKt.isActivityDead(activity) || !(activity instanceof FragmentActivity)) {
            // Dead activities and hosts that are not FragmentActivity get no event and no
            // fragment.
            return;
        }
        final FragmentActivity compatActivity = (FragmentActivity) activity;

        // notify that we are about to open new page
        events.onNext(new ConsentPageEvent(page, 1));

        // The type-1 event above is already sent even when this state check fails and nothing is
        // shown.
        if (ActivityKt.isStateOk(compatActivity)) {
            if (fragment != null && fragment.isAdded()) {
                fragment.bindPage(page);
            } else {
                // find fragment in FragmentManager, or create new one according to page
                final Fragment frag = compatActivity.getSupportFragmentManager().findFragmentByTag(ConsentDialogFragment.class.getSimpleName());
                // The tag lookup reuses a fragment already registered under the class simple name
                // instead of creating a second one.
                if (frag instanceof ConsentDialogFragment) {
                    fragment = (ConsentDialogFragment) frag;
                } else {
                    // A new fragment gets the page from newInstance; a found fragment keeps its
                    // current page, since bindPage is not called on this path.
                    fragment = ConsentDialogFragment.newInstance(compatActivity, page);
                }

                // This guard stops a second subscription to the same fragment, which would push
                // every event twice into this presenter's subject.
                if (!fragment.hasEvents()) {
                    fragment.getEvents()
                            .doOnNext(events::onNext)
                            .doOnError(e -> {
                            })
                            .subscribe();
                }
            }
        }
    }
}
