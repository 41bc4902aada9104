/*
 * Base class for tutorial step fragments: it builds one step's view from two images and an HTML
 * string resource, and clears cached view lookups when the view is destroyed.
 */
package app.tutorial;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import app.launch.RecreatingFragment;
import app.res.ResourceIds;
import app.gui.binding.TutorialStepBinding;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class TutorialFragment extends RecreatingFragment
{
    @CallSuper
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Cleared after the view is gone, so a recreated view is looked up afresh.
        _$_clearFindViewByIdCache();
    }

    @NotNull
    public final TutorialStepBinding inflateStep(
            @DrawableRes final int backgroundImage,
            @DrawableRes final int squareImage,
            @StringRes final int tutorialText,
            @NotNull final LayoutInflater inflater,
            @Nullable final ViewGroup container)
    {
        // Inflated without attaching; the caller adds the returned root to the container.
        final TutorialStepBinding binding = TutorialStepBinding.inflate(inflater, container, false);
        binding.backgroundImage.setImageResource(backgroundImage);
        binding.squareImage.setImageResource(squareImage);
        // The string resource is parsed as HTML, so any markup in it becomes styled text.
        binding.bubbleText.setText(Html.fromHtml(getString(tutorialText)));
        // The bubble background is loaded as a vector drawable through VectorDrawableCompat, with
        // no theme.
        binding.bubbleText.setBackground(VectorDrawableCompat.create(getResources(), ResourceIds.bubble_background, null));
        return binding;
    }
}
