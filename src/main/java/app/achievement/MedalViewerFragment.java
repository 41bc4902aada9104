/*
 * Shows one TrophyMedal in a frameless dialog over a blurred snapshot of the activity.
 * Launcher.show puts the medal in the arguments, onCreate reads it back, and onViewCreated fills
 * the binding by rank and tier, hides the animated views and posts StartAnimationsRunnable for the
 * entrance. The binding lives from onCreateView to onDestroyView and is read by
 * GlobalLayoutListener through getBinding. After a configuration change, that listener clears the
 * animations and posts RevealRunnable to restart the flare and rebuild the background.
 */
package app.achievement;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.res.ResourceIds;
import com.lorrafen.sudoku.R;
import app.gui.binding.ListItemBinding;
import app.theme.ThemeAttrs;
import app.ui.util.BitmapUtils;

import com.lorrafen.sudoku.gui.trophy.TrophyMedal;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Dialog that shows a single award with animations.
 */
public final class MedalViewerFragment extends DialogFragment {
    /**
     * Only cleared here, through clearFindViewByIdCache, and may be null.
     */
    public HashMap viewCache;

    // Static access to the binding, used by the layout listener.
    public static final ListItemBinding getBinding(MedalViewerFragment fragment) {
        // Returns null once onDestroyView has run, so callers must check.
        return fragment.binding;
    }

    @Override
    public void onConfigurationChanged(@NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Each change registers a new GlobalLayoutListener. Since it removes itself on its first
        // callback, one re-layout after the change replays the reveal once.
        if (null != binding) {
            ViewGroup root = binding.getRoot();
            if (root != null) {
                ViewTreeObserver viewTreeObserver = root.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    viewTreeObserver.addOnGlobalLayoutListener(new GlobalLayoutListener(this));
                }
            }
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    public ListItemBinding binding;
    /**
     * Read from the arguments in onCreate. It stays null without arguments, and then onViewCreated
     * only sets the blurred background.
     */
    public TrophyMedal medal;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies a frameless style using the resource that the theme's trophyDialogStyle
        // attribute resolves to.
        setStyle(STYLE_NO_FRAME, ThemeAttrs.getThemeResourceId(requireContext(), R.attr.trophyDialogStyle));
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The key must match the one Launcher.show writes.
            medal = arguments.getParcelable("arg.viewer.award");
        }
    }


    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the dialog attaches the returned root itself.
        binding = ListItemBinding.inflate(inflater, container, false);
        ConstraintLayout root = binding.getRoot();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the binding lets getBinding, and so GlobalLayoutListener, see that the view is
        // gone.
        binding = null;
        clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ListItemBinding viewBinding = binding;

        if (viewBinding != null) {
            TrophyMedal medal = this.medal;
            if (medal != null) {
                // Rank picks where the image goes. MAP, TUTORIAL and UNIVERSAL show the medal
                // value as the plain icon. POSTCARD shows it in the badge inside a frame chosen by
                // tier. Any other rank keeps the layout's visibility and sets no image.
                switch (medal.getRank()) {
                    case MAP:
                    case TUTORIAL:
                    case UNIVERSAL: {
                        ImageView postcardImage = viewBinding.badge;
                        postcardImage.setVisibility(View.INVISIBLE);
                        ImageView postcardFrame = viewBinding.arrow;
                        postcardFrame.setVisibility(View.INVISIBLE);

                        ImageView medalImage = viewBinding.icon;
                        medalImage.setVisibility(View.VISIBLE);
                        viewBinding.icon.setImageResource(medal.getValue());
                    }
                    break;
                    case POSTCARD: {
                        View flare = viewBinding.separator;
                        // The flare is enlarged by 1.4 on both axes only for postcards.
                        flare.setScaleX(1.4f);
                        View flare2 = viewBinding.separator;
                        flare2.setScaleY(1.4f);
                        ImageView postcardImage = viewBinding.badge;
                        postcardImage.setVisibility(View.VISIBLE);
                        ImageView postcardFrame = viewBinding.arrow;
                        postcardFrame.setVisibility(View.VISIBLE);

                        ImageView medalImage = viewBinding.icon;
                        medalImage.setVisibility(View.INVISIBLE);
                        viewBinding.badge.setImageResource(medal.getValue());
                        AppCompatImageView postcardFrameIcon = viewBinding.arrow;
                        // A tier with no case leaves the frame image as inflated.
                        switch (medal.getTier()) {
                            case BRONZE:
                                postcardFrameIcon.setImageResource(ResourceIds.postcardFrameBronze);
                                break;
                            case SILVER:
                                postcardFrameIcon.setImageResource(ResourceIds.postcardFrameSilver);
                                break;
                            case GOLD:
                                postcardFrameIcon.setImageResource(ResourceIds.postcardFrameGold);
                                break;
                        }
                    }
                    break;
                    default:
                        break;
                }
                // The subtitle and label texts are set for every rank, including ranks with no
                // image case.
                viewBinding.value.setText(medal.getSubtitleRes());
                TextView date = viewBinding.title;
                date.setText(medal.getLabel());
                // Both the container and the subtitle dismiss the dialog.
                viewBinding.container.setOnClickListener(new CloseClickListener(viewBinding, this, view));
                viewBinding.subtitle.setOnClickListener(new DismissClickListener(viewBinding, this, view));
                {
                    // These views start INVISIBLE so none shows before its animation. slideInView
                    // and startShineAnimation set each one back to VISIBLE. Posting runs the start
                    // from the main thread's queue instead of inside onViewCreated.
                    View flare3 = viewBinding.separator;
                    flare3.setVisibility(View.INVISIBLE);
                    FrameLayout icon = viewBinding.frame;
                    icon.setVisibility(View.INVISIBLE);
                    TextView title = viewBinding.value;
                    title.setVisibility(View.INVISIBLE);
                    TextView date2 = viewBinding.title;
                    date2.setVisibility(View.INVISIBLE);
                    FrameLayout okButton = viewBinding.card;
                    okButton.setVisibility(View.INVISIBLE);
                    view.post(new StartAnimationsRunnable(viewBinding, this, view));

                }
            }

            {
                TrophyRoomDialog.Launcher takeSnapshot = TrophyRoomDialog.Companion;
                FragmentActivity requireActivity = requireActivity();
                // Runs whether or not a medal was read. A null capture leaves the divider's
                // background as inflated; otherwise the blurred snapshot becomes its background.
                Bitmap capture = takeSnapshot.captureSnapshot(requireActivity);
                if (capture != null) {
                    Context requireContext = requireContext();
                    Context applicationContext = requireContext.getApplicationContext();
                    Bitmap blur = BitmapUtils.blurBitmap(capture, applicationContext);
                    View blurView = viewBinding.divider;
                    blurView.setBackground(new BitmapDrawable(this.getResources(), blur));
                }
            }

        }
    }

    public void clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Shared Launcher instance that callers use to open the dialog.
     */
    public static final Launcher Companion = new Launcher((DefaultConstructorMarker) null);

    public static final class Launcher {
        public Launcher() {
        }

        /**
         * Adds a new dialog under the tag award_viewer, with the medal parcelled into its
         * arguments. commit schedules the transaction rather than running it at once.
         */
        public final void show(@NotNull FragmentManager fragmentManager, @NotNull TrophyMedal award) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            MedalViewerFragment fragment = new MedalViewerFragment();
            Bundle args = new Bundle();
            args.putParcelable("arg.viewer.award", award);
            fragment.setArguments(args);
            transaction.add(fragment, "award_viewer");
            transaction.commit();
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }
    }


}
