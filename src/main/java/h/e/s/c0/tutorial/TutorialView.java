/*
 * Screen operations PagerState calls: advance, finish, page count, and close at a page.
 */
package h.e.s.c0.tutorial;

public interface TutorialView {
    void next();

    void finishTutorial();

    int getCount();

    void closeAt(int position);
}
