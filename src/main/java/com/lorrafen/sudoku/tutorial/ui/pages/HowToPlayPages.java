package com.lorrafen.sudoku.tutorial.ui.pages;

import androidx.fragment.app.Fragment;

import h.e.s.c0.tutorial.TutorialPages;

import org.jetbrains.annotations.NotNull;

/**
 * The three how-to-play pages: select a cell, fill it with a number, and the rule of rows, columns
 * and blocks.
 */
public final class HowToPlayPages implements TutorialPages {

    @NotNull
    @Override
    public Fragment createPage(int position) {
        return HowToPlayStepFragment.newInstance(position);
    }

    @Override
    public int getSize() {
        return HowToPlayStepFragment.STEP_COUNT;
    }
}
