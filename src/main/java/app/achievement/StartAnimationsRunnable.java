/*
 * Runs the dialog's entrance after MedalViewerFragment has hidden the views and posted it. The
 * flare spins, the frame plays the shine sequence with the shadow view as the shine, and the texts
 * and card slide in.
 */
package app.achievement;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import app.gui.binding.ListItemBinding;

public final class StartAnimationsRunnable implements Runnable {
    public final ListItemBinding binding;
    public final View view;

    public StartAnimationsRunnable(ListItemBinding listItemBinding, MedalViewerFragment medalViewerFragment, View view) {
        this.binding = listItemBinding;
        this.view = view;

    }

    @Override
    public final void run() {
        {
            View flare = this.binding.separator;
            // 80000 ms per full turn, so the flare spins very slowly.
            AchievementViewsKt.startFlareAnimation(flare, 80000L);
        }

        {
            FrameLayout icon = this.binding.frame;
            View shine = this.binding.shadow;
            AchievementViewsKt.startShineAnimation(icon, shine);
        }

        {
            AppCompatTextView title = this.binding.value;
            // defaults 2 forces offset 0, so title and date move together. The card starts 300 ms
            // later and, with its 500 ms fade, is fully shown at 800 ms.
            AchievementViewsKt.slideInView(title, 0L, 2, (Object) null);
            AppCompatTextView date = this.binding.title;
            AchievementViewsKt.slideInView(date, 0L, 2, (Object) null);
            CardView okButton = this.binding.card;
            AchievementViewsKt.slideInView(okButton, 300L);
        }
    }
}
