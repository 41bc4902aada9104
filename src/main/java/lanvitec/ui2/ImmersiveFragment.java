/*
 * Keeps a campaign dialog full-screen while the fragment is started. onStart puts immersive flags
 * on the dialog's decor view, sets the activity's decor view to the normal flags and saves the
 * activity's previous flags once, and onStop writes those saved flags back. uiVisible records the
 * state last requested. A listener registered in onViewCreated reapplies that state when the
 * system reports a visibility change, and onDestroyView removes the listener.
 */
package lanvitec.ui2;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.lorrafen.lanvitec.model.Campaign;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ImmersiveFragment<CampaignT extends Campaign> extends LanviTecBaseFragment<CampaignT>
{
    public int immersiveUiFlags;
    public final int normalUiFlags;
    /**
     * Activity decor-view flags captured by the first hideSystemUi after a restore. They stay 0
     * until then, so showSystemUi before any hide writes 0 to the activity.
     */
    public int savedUiFlags;
    /**
     * Tracks the requested state, not the one observed: false after hideSystemUi, true after
     * showSystemUi. The visibility listener compares against it.
     */
    public boolean uiVisible;
    // True while savedUiFlags holds the activity's own flags not yet written back.
    private boolean savedUiFlagsHeld;

    public ImmersiveFragment()
    {
        // Stable fullscreen layout with hidden navigation; immersive mode from API 19.
        this.immersiveUiFlags = 1798;
        this.normalUiFlags = 6;
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 19)
        {
            this.immersiveUiFlags |= 2048;
        }

        this.uiVisible = true;
    }

    public final void hideSystemUi()
    {
        // uiVisible changes even when there is no dialog window yet; in that case no flags are
        // applied and nothing is saved.
        this.uiVisible = false;
        Dialog dialog = getDialog();
        Window window;
        if (dialog != null)
        {
            window = dialog.getWindow();
        } else
        {
            window = null;
        }

        if (window != null)
        {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(this.immersiveUiFlags);

            View activityDecorView;
            findActivityDecorView:
            {
                Activity activity = this.getActivity();
                if (activity != null)
                {
                    Window activityWindow = activity.getWindow();
                    if (activityWindow != null)
                    {
                        activityDecorView = activityWindow.getDecorView();
                        break findActivityDecorView;
                    }
                }

                activityDecorView = null;
            }

            // Remember the activity's flags so they can be restored later.
            if (activityDecorView != null)
            {
                // Only the first hide since the last restore captures flags. Without this, a later
                // hide (from onStart again or from the listener) would save the normal flags it
                // had already set, and showSystemUi could not bring back the activity's own flags.
                if (!this.savedUiFlagsHeld)
                {
                    this.savedUiFlags = activityDecorView.getSystemUiVisibility();
                    this.savedUiFlagsHeld = true;
                }
                activityDecorView.setSystemUiVisibility(this.normalUiFlags);
            }

            window.setLayout(-1, -1);
        }

    }

    /**
     * Only the activity's decor view is restored; the dialog's decor view keeps the immersive
     * flags. Clearing savedUiFlagsHeld lets the next hide capture fresh flags.
     */
    public final void showSystemUi()
    {
        this.uiVisible = true;
        View decorView;
        findDecorView:
        {
            Activity activity = this.getActivity();
            if (activity != null)
            {
                Window window = activity.getWindow();
                if (window != null)
                {
                    decorView = window.getDecorView();
                    break findDecorView;
                }
            }

            decorView = null;
        }

        if (decorView != null)
        {
            decorView.setSystemUiVisibility(this.savedUiFlags);
            this.savedUiFlagsHeld = false;
        }

    }

    @Override
    public void onDestroyView()
    {
        // The listener is detached before teardown, so a late visibility change can no longer call
        // hideSystemUi or showSystemUi on a fragment that is losing its view.
        Dialog dialog = this.getDialog();
        if (dialog != null)
        {
            Window window = dialog.getWindow();
            if (window != null)
            {
                View decorView = window.getDecorView();
                if (decorView != null)
                {
                    decorView.setOnSystemUiVisibilityChangeListener((View.OnSystemUiVisibilityChangeListener) null);
                }
            }
        }

        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // This runs on every start, so coming back from the background enters immersive mode
        // again.
        this.hideSystemUi();
    }

    @Override
    public void onStop()
    {
        // Undoes onStart's hide before the base stop handling, so the activity gets its own flags
        // back while the fragment is stopped.
        this.showSystemUi();
        super.onStop();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null)
        {
            Window window = dialog.getWindow();
            if (window != null)
            {
                View decorView = window.getDecorView();
                if (decorView != null)
                {
                    decorView.setOnSystemUiVisibilityChangeListener((View.OnSystemUiVisibilityChangeListener) (new View.OnSystemUiVisibilityChangeListener()
                    {
                        @Override
                        public final void onSystemUiVisibilityChange(int visibility)
                        {
                            // Bit 4 clear with uiVisible false reapplies the hide, e.g. visibility
                            // 0 triggers hideSystemUi. Bit 4 set with uiVisible true restores the
                            // activity flags. Any other combination already matches the request
                            // and does nothing.
                            if ((visibility & 4) == 0)
                            {
                                if (!uiVisible)
                                {
                                    hideSystemUi();
                                }
                            } else if (uiVisible)
                            {
                                showSystemUi();
                            }

                        }
                    }));
                }
            }
        }

    }
}
