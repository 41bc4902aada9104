/*
 * Static helpers that bind Achievement data to image, text and progress views, and run the
 * entrance animations of the award dialog. Images and texts are found at run time by the
 * achievement's resource name, and incomplete achievements are dimmed with a shared grayscale
 * filter. Each animation helper makes its view VISIBLE before it starts, so a view an earlier step
 * set INVISIBLE still appears. startShineAnimation starts a chain of listeners, ShineEndListener
 * then WobbleEndListener then SlideOutEndListener, and each one launches the next animation when
 * the previous one ends.
 */
package app.achievement;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.lorrafen.sudoku.R;
import app.ui.util.Flip3dAnimation;

import com.lorrafen.sudoku.achievement.Achievement;

import kotlin.text.Regex;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public final class AchievementViewsKt {

    /**
     * Returns the same view so calls can be chained. Enabled means fully opaque with no filter.
     * Disabled means alpha 0.2 plus a SRC_ATOP tint from R.color.award_filter.
     */
    @NotNull
    public static final ImageView awardFilter(@NotNull ImageView awardFilter, boolean enabled) {
        if (enabled) {
            awardFilter.setAlpha(1f);
            awardFilter.clearColorFilter();
        } else {
            awardFilter.setAlpha(0.2f);
            awardFilter.setColorFilter(ContextCompat.getColor(awardFilter.getContext(), R.color.award_filter));
        }
        return awardFilter;
    }

    /**
     * Built once in the static block with saturation 0, which maps each pixel to its luminance so
     * colors become gray. Every grayscale call shares this one filter.
     */
    public static final ColorMatrixColorFilter grayscaleFilter;

    static {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0f);
        grayscaleFilter = new ColorMatrixColorFilter(matrix);
    }

    /**
     * Mask views with gray-scale filter
     *
     * @param condition   flag, which indicates if view should be shown in color.
     * @param enabledView alpha used while the view is shown in gray-scale.
     */
    @NotNull
    public static final ImageView awardGrayFilter(@NotNull ImageView awardGrayFilter,
                                                  boolean condition,
                                                  float enabledView) {
        // Both branches set alpha and filter, so a view switched from gray back to color also
        // loses the old dimming.
        if (condition) {
            awardGrayFilter.setAlpha(1f);
            awardGrayFilter.clearColorFilter();
        } else {
            awardGrayFilter.setAlpha(enabledView);
            awardGrayFilter.setColorFilter(grayscaleFilter);
        }
        return awardGrayFilter;
    }

    // Uses an alpha of 0.5 when bit 2 of defaults is set.
    public static ImageView awardGrayFilter(ImageView imageView,
                                            boolean condition,
                                            float enabledView, int defaults, Object marker) {
        if ((defaults & 2) != 0) {
            enabledView = 0.5f;
        }
        // Delegates with the alpha that may have been replaced. For example, defaults 2 with
        // enabledView 0f gives 2 & 2 = 2, so the gray view ends at alpha 0.5.
        awardGrayFilter(imageView, condition, enabledView);
        return imageView;
    }


    /**
     * Sets the achievement's drawable by name and grays it when incomplete. Because it goes
     * through the defaults overload with 2, the 0f passed is always replaced and the gray alpha is
     * 0.5.
     */
    public static final void setAchievementImageBitmap(@NotNull AppCompatImageView setAchievementImageBitmap,
                                                      @NotNull Achievement achievement) {
        Resources resources = setAchievementImageBitmap.getResources();
        String resName = achievement.getResName();
        Context context = setAchievementImageBitmap.getContext();
        // getIdentifier returns 0 when no drawable of that name exists in the app package, which
        // is why the check is img > 0.
        int img = resources.getIdentifier(resName, "drawable", context.getPackageName());

        if (img > 0)
            setAchievementImageBitmap.setImageResource(img);
        else {
            Timber.i("Drawable not found, res name = %s", achievement.getResName());
            // Resource id 0 clears the image, so a previous drawable is not left showing.
            setAchievementImageBitmap.setImageResource(0);
        }

        AchievementViewsKt.awardGrayFilter(setAchievementImageBitmap, achievement.isCompleted(), 0f, 2, null);

    }

    /**
     * Uses the same lookup as setAchievementImageBitmap. An incomplete achievement here stays
     * fully opaque (alpha 1f) and is only desaturated.
     */
    public static final void setAchievementImageResource(@NotNull AppCompatImageView setAchievementImageResource,
                                                         @NotNull Achievement achievement) {
        Resources resources = setAchievementImageResource.getResources();
        String resName = achievement.getResName();
        Context context = setAchievementImageResource.getContext();
        int img = resources.getIdentifier(resName, "drawable", context.getPackageName());

        if (img > 0)
            setAchievementImageResource.setImageResource(img);
        else {
            Timber.i("Drawable not found, res name = %s", achievement.getResName());
            setAchievementImageResource.setImageResource(0);
        }

        AchievementViewsKt.awardGrayFilter(setAchievementImageResource, achievement.isCompleted(), 1f);

    }

    public static final void setAchievementText(@NotNull AppCompatTextView setAchievementText,
                                                @NotNull Achievement achievement) {
        Resources resources = setAchievementText.getResources();
        String resName = achievement.getResName();
        Context context = setAchievementText.getContext();
        // The title string is looked up under the same resource name as the drawable, in the
        // string type instead.
        int textId = resources.getIdentifier(resName, "string", context.getPackageName());

        if (textId > 0)
            setAchievementText.setText(textId);
        else {
            Timber.i("String not found, res name = %s", achievement.getResName());
            // setText(null) shows empty text, so a missing string leaves the view blank.
            setAchievementText.setText(null);
        }

    }

    /**
     * Shows progress only when the target is positive. Otherwise both views become GONE and keep
     * whatever progress and text they had.
     */
    public static final void setProgressUI(@NotNull Achievement setProgressUI, @NotNull ProgressBar progressBar, @NotNull AppCompatTextView progressText) {
        boolean isVisible = false;

        if (setProgressUI.getTarget() > 0) {
            // Float division keeps the fraction before scaling. For example, progress 3 of target
            // 4 gives 3/4*100 = 75, where integer division would give 0.
            progressBar.setProgress((int) ((float) setProgressUI.getProgress() / setProgressUI.getTarget() * 100f));
            String textTemplate = progressBar.getContext().getString(R.string.achievement_n_of_n);
            // Replaces the literal placeholders (N1) and (N2) in the template. The parentheses are
            // escaped because a regex would read them as a group. With progress 3 and target 4,
            // the placeholders become 3 and 4.
            String text = new Regex("\\(N1\\)").replace(textTemplate, String.valueOf(setProgressUI.getProgress()));
            text = new Regex("\\(N2\\)").replace(text, String.valueOf(setProgressUI.getTarget()));
            progressText.setText(text);
            isVisible = true;
        }

        progressBar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        progressText.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }


    /**
     * Fades the view in and slides it along y from achievement_slide_distance back to 0, both
     * starting after offset milliseconds.
     */
    public static final void slideInView(@NotNull View slideInView, long offset) {
        slideInView.setVisibility(View.VISIBLE);

        // true shares the decelerate interpolator with both children. The fade runs 500 ms and the
        // slide 300 ms from the same offset, so with offset 300 the slide ends at 600 ms and the
        // fade at 800 ms.
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());


        {//prepare input (alpha) animation
            // The animation alpha multiplies the view alpha, so fading the animation to 1 makes a
            // view dimmed beforehand fade in to that alpha, not to 1.
            AlphaAnimation alpha = new AlphaAnimation(0f, 1f);
            alpha.setDuration(500);

            {
                alpha.setStartOffset(offset);
            }

            set.addAnimation(alpha);
        }

        {//prepare input (slide) animation
            float startY = slideInView.getContext().getResources().getDimension(R.dimen.achievement_slide_distance);
            float endY = 0f;
            TranslateAnimation slide = new TranslateAnimation(0, 0, startY, endY);
            slide.setDuration(300);

            {
                slide.setStartOffset(offset);
            }

            set.addAnimation(slide);
        }

        slideInView.startAnimation(set);
    }

    // Uses no start offset when bit 2 of defaults is set.
    public static void slideInView(View view, long offset, int defaults, Object marker) {
        if ((defaults & 2) != 0) {
            offset = 0;
        }
        // StartAnimationsRunnable passes defaults 2, so its title and date slides start at once
        // whatever offset it gives.
        slideInView(view, offset);
    }


    /**
     * Fades the view in over 1 s while spinning it about its own center, one full turn every
     * duration milliseconds.
     */
    public static final void startFlareAnimation(@NotNull View startFlareAnimation, long duration) {
        startFlareAnimation.setVisibility(View.VISIBLE);

        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new LinearInterpolator());

        {//prepare input (alpha) animation
            AlphaAnimation alpha = new AlphaAnimation(0f, 1f);
            alpha.setDuration(1000);


            set.addAnimation(alpha);
        }

        {//prepare spin animation
            // Going from 360 down to 0 degrees turns the view counterclockwise.
            float startAngle = 360f;
            float endAngle = 0f;

            RotateAnimation spin = new RotateAnimation(startAngle,endAngle,RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            spin.setDuration(duration);
            // Keeps spinning until clearAnimation is called on the view, as GlobalLayoutListener
            // does.
            spin.setRepeatCount(Animation.INFINITE);


            set.addAnimation(spin);
        }

        startFlareAnimation.startAnimation(set);
    }

    /**
     * Plays a short flip of the view, then hands off to ShineEndListener, which receives the pivot
     * and the shine view for the later steps.
     */
    public static final void startShineAnimation(@NotNull View startShineAnimation, @NotNull View shine) {
        startShineAnimation.setVisibility(View.VISIBLE);

        // Uses the measured size, so the view must already be measured. An unmeasured view gives a
        // pivot of 0, 0.
        float centerX = startShineAnimation.getMeasuredWidth() / 2.0f;
        float centerY = startShineAnimation.getMeasuredHeight() / 2.0f;
        final Flip3dAnimation anim = new Flip3dAnimation(0.0f, 10.0f, centerX, centerY, 0.0f);
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(100);
        // One repeat in REVERSE plays the flip forward and then back, 100 ms each, so the view
        // ends where it began before the listener fires.
        anim.setRepeatCount(1);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setAnimationListener(new ShineEndListener(anim, startShineAnimation, centerX, centerY, shine));

        startShineAnimation.startAnimation(anim);
    }
}
