package com.lorrafen.sudoku.tutorial.ui.activity;

import com.lorrafen.sudoku.tutorial.ui.pages.HowToPlayLogger;
import com.lorrafen.sudoku.tutorial.ui.pages.HowToPlayPages;

import h.e.s.c0.tutorial.TutorialLogger;
import h.e.s.c0.tutorial.TutorialPages;

import org.jetbrains.annotations.NotNull;

/**
 * The "How to play" screen (tablet layout): the tutorial pager with the how-to-play pages, opened
 * from the toolbar menu and on the first start ("firstStart" extra).
 */
public class TutorialActivity extends h.e.s.c0.tutorial.TutorialActivity {
    @NotNull
    private final TutorialLogger logger = new HowToPlayLogger();
    @NotNull
    private final TutorialPages pageProvider = new HowToPlayPages();

    @NotNull
    @Override
    public TutorialLogger getLogger() {
        return logger;
    }

    @NotNull
    @Override
    public TutorialPages getPageProvider() {
        return pageProvider;
    }
}
