/*
 * Static setters that push a boolean or a resource id onto a view. Each one forwards its value to
 * one setter of the given view; the board and control panel setters add no logic of their own.
 */
package app.ui.util;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebView;

import com.lorrafen.sudoku.gui.widgets.ControlPanelView;
import com.lorrafen.sudoku.gui.widgets.SudokuBoardView;

public class ViewSetters {

    @SuppressLint({"ResourceType"})
    public static void loadStringUrl(final WebView is_html, final int value) {
        // Ids of 0 or below are skipped, so nothing loads for an unset resource; a positive id is
        // resolved to a string and loaded as the URL.
        if (value > 0) {
            is_html.loadUrl(is_html.getContext().getString(value));
        }


    }

    public static void setSoundEnabled(final ControlPanelView is_html, final boolean value) {
        is_html.setHasSound(value);
    }

    public static void setHideUsedNumbers(final ControlPanelView is_html, final boolean value) {
        is_html.setHideUsedNumbers(value);
    }

    public static void setHighlightDuplicates(final SudokuBoardView is_html, final boolean value) {
        is_html.setHighlightDuplicates(value);
    }

    public static void setHighlightIdenticalNumbers(final SudokuBoardView is_html, final boolean value) {
        is_html.setHighlightIdenticalNumbers(value);
    }

    public static void setHighlightMistakes(final SudokuBoardView is_html, final boolean value) {
        is_html.setHighlightMistakes(value);
    }

    public static void setHighlightTouchedCell(final SudokuBoardView is_html, final boolean value) {
        is_html.setHighlightTouchedCell(value);
    }

    public static void setShowSolutions(final SudokuBoardView is_html, final boolean value) {
        is_html.setShowSolutions(value);
    }

    public static void setViewVisible(final View is_html, final boolean value) {
        // false maps to GONE rather than INVISIBLE, so the view also gives up its layout space.
        is_html.setVisibility(value ? View.VISIBLE : View.GONE);
    }
}
