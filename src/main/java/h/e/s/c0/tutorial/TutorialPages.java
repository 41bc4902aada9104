/*
 * Supplies tutorial page fragments by zero-based index, and their count, to the pager adapter.
 */
package h.e.s.c0.tutorial;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;

public interface TutorialPages {
    @NotNull
    Fragment createPage(int position);

    int getSize();
}
