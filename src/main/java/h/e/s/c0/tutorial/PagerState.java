/*
 * Presenter state for the tutorial pager. It records the current page, and on each page change it
 * updates canGoNext and logs the step. It forwards navigation and closing to the TutorialView it
 * was built with.
 */
package h.e.s.c0.tutorial;

import androidx.databinding.ObservableBoolean;

import org.jetbrains.annotations.NotNull;

public final class PagerState {
    /**
     * Zero-based page index; change it through setPosition so canGoNext stays in sync.
     */
    public int position;
    public final TutorialView view;
    public final boolean firstStart;
    public final TutorialLogger logger;
    @NotNull
    public final ObservableBoolean canGoNext;

    public PagerState(@NotNull TutorialView view, boolean firstStart, @NotNull TutorialLogger logger) {
        this.view = view;
        this.firstStart = firstStart;
        this.logger = logger;
        canGoNext = new ObservableBoolean(false);
    }

    public final int getPosition() {
        return position;
    }

    public final boolean isFirstStart() {
        return firstStart;
    }

    public final void finishView() {
        view.finishTutorial();
    }

    public final void goNext() {
        view.next();
    }

    public final void setPosition(int position) {
        this.position = position;
        // True only on the last page. For example, with 5 pages position 4 sets it true. While
        // getCount is 0 the last index is -1, so it stays false.
        canGoNext.set(position == view.getCount() - 1);
        // Converts to a 1-based step, so page 0 logs 1, matching the logStep(1) the fragment sends
        // on creation.
        logger.logStep(position + 1);
    }

    public final void onClose() {
        view.closeAt(position);
    }
}
