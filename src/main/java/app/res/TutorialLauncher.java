/*
 * Singleton navigator that opens the tutorial screen, choosing the tablet or phone activity with a
 * device check.
 */
package app.res;

import android.content.Context;
import android.content.Intent;

import app.launch.NavigatorImpl;
import app.ui.util2.ContextUtilsKt;

import com.lorrafen.sudoku.tutorial.ui.activity.TutorialActivity;
import com.lorrafen.sudoku.tutorial.ui.activity.TutorialActivityPhone;

import org.jetbrains.annotations.NotNull;

public final class TutorialLauncher extends NavigatorImpl {

    public static final TutorialLauncher INSTANCE = new TutorialLauncher();

    @Override
    public void openStats(@NotNull Context cnt, boolean isTutorial) {
        Intent intent;
        // Tablets get TutorialActivity, and other devices get the phone variant.
        if (ContextUtilsKt.isTabletApp(cnt)) {
            intent = new Intent(cnt, TutorialActivity.class);
        } else {
            intent = new Intent(cnt, TutorialActivityPhone.class);
        }
        // NO_HISTORY drops the screen from the back stack once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.putExtra("firstStart", isTutorial);
        cnt.startActivity(intent);
    }
}
