/*
 * Builds each how-to-play page from a step index. newInstance stores the index as a fragment
 * argument. onCreateView then clamps it and picks the matching image and text from two parallel
 * arrays, over a background shared by every page.
 */
package com.lorrafen.sudoku.tutorial.ui.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrafen.sudoku.R;

import app.tutorial.TutorialFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One page of the how-to-play pager, chosen by its "step" argument (0-based).
 */
public final class HowToPlayStepFragment extends TutorialFragment {
    /**
     * This must equal the length of both arrays below, because HowToPlayPages reports it as the
     * page count.
     */
    public static final int STEP_COUNT = 3;
    private static final String ARG_STEP = "step";

    private static final int[] SQUARE_IMAGES = {R.drawable.cell_highlighted, R.drawable.number_background, R.drawable.win_board};
    private static final int[] TEXTS = {R.string.tutorial_page_1, R.string.tutorial_page_2, R.string.tutorial_page_3};

    @NotNull
    public static HowToPlayStepFragment newInstance(int step) {
        HowToPlayStepFragment fragment = new HowToPlayStepFragment();
        Bundle args = new Bundle();
        // The step goes into the arguments bundle rather than a field, so it is still there when
        // Android recreates the fragment.
        args.putInt(ARG_STEP, step);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Clamps the step into 0..STEP_COUNT-1 so the array lookups stay in range. For example,
        // step 5 gives 2, -1 gives 0, and a missing bundle or key gives 0.
        int step = Math.max(0, Math.min(STEP_COUNT - 1, args != null ? args.getInt(ARG_STEP, 0) : 0));
        return inflateStep(R.drawable.game_paused_background, SQUARE_IMAGES[step], TEXTS[step], inflater, container).getRoot();
    }
}
