/*
 * Binds the onboarding popup layout. The constructor looks up the event logo frames, pause icon,
 * postcard image, name and message texts, countdown and start button once by id. The static
 * factories either inflate the layout or wrap an existing view, and each path that makes a binding
 * builds an OnboardingPopupBinding over the view, which lets this class stay abstract. bind
 * returns a binding already tied to the view instead of making a second one.
 */
package app.core.game.databinding;

// Written by hand in the shape that the Android data-binding / view-binding
// generator gives for layout fragment_onboarding_popup.xml (no binding compiler runs in this build).

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorrafen.sudoku.R;

public abstract class FragmentOnboardingPopupBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout eventLogoLayout;

    @NonNull
    public final android.widget.FrameLayout eventLogoBg;

    @NonNull
    public final android.widget.ImageView pauseIcon;

    @NonNull
    public final android.widget.ImageView eventLogoPostcard;

    @NonNull
    public final android.widget.TextView eventName;

    @NonNull
    public final android.widget.TextView messageText;

    @NonNull
    public final com.lorrafen.sudoku.gui.widgets.CountdownView countdown;

    @NonNull
    public final android.widget.Button startButton;

    /**
     * localFieldCount is passed on to ViewDataBinding unchanged.
     */
    protected FragmentOnboardingPopupBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        // Each lookup runs once, so later code reads the stored views without searching the tree
        // again.
        this.eventLogoLayout = root.findViewById(R.id.eventLogoLayout);
        this.eventLogoBg = root.findViewById(R.id.eventLogoBg);
        this.pauseIcon = root.findViewById(R.id.pauseIcon);
        this.eventLogoPostcard = root.findViewById(R.id.eventLogoPostcard);
        this.eventName = root.findViewById(R.id.eventName);
        this.messageText = root.findViewById(R.id.messageText);
        this.countdown = root.findViewById(R.id.countdown);
        this.startButton = root.findViewById(R.id.startButton);
    }

    @NonNull
    public static FragmentOnboardingPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOnboardingPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflated with attachToRoot false, so the root only supplies layout params; attaching
        // happens just below, and only when a root was given.
        View view = inflater.inflate(R.layout.fragment_onboarding_popup, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        // component must be null or a DataBindingComponent, otherwise this cast throws
        // ClassCastException.
        return new app.core.sudoku.databinding.OnboardingPopupBinding((DataBindingComponent) component, view);
    }

    @NonNull
    public static FragmentOnboardingPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // With no root the view gets no layout params from a parent and is attached nowhere.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOnboardingPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflate(inflater, null, false, component);
    }

    @NonNull
    public static FragmentOnboardingPopupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOnboardingPopupBinding bind(@NonNull View view, @Nullable Object component) {
        // If the view already has a binding of this type it is returned, so repeated bind calls on
        // one view share one binding.
        ViewDataBinding existing = DataBindingUtil.getBinding(view);
        if (existing instanceof FragmentOnboardingPopupBinding) {
            return (FragmentOnboardingPopupBinding) existing;
        }
        return new app.core.sudoku.databinding.OnboardingPopupBinding((DataBindingComponent) component, view);
    }

}
