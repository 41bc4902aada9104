package com.lorrafen.sudoku.tutorial.ui.activity;

/**
 * The "How to play" screen on phones; TutorialLauncher picks it when the app is not the tablet
 * one.
 */
public final class TutorialActivityPhone extends TutorialActivity {
}
