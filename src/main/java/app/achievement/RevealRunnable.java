/*
 * Restarts the reveal after GlobalLayoutListener has cleared the dialog's animations. The flare
 * spins again, and the blurred background is rebuilt from a fresh activity snapshot and shown. It
 * reaches the fragment through the listener, so the fragment must still be attached when this
 * runs, since requireActivity and requireContext throw otherwise.
 */
package app.achievement;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import app.gui.binding.ListItemBinding;
import app.ui.util.BitmapUtils;

import androidx.fragment.app.FragmentActivity;

public final class RevealRunnable implements Runnable {
    public final ListItemBinding binding;
    public final GlobalLayoutListener listener;

    public RevealRunnable(ListItemBinding listItemBinding, GlobalLayoutListener globalLayoutListener, GlobalLayoutListener globalLayoutListener2) {
        this.binding = listItemBinding;
        this.listener = globalLayoutListener;

    }

    @Override
    public final void run() {
        View flare = binding.separator;
        // 80000 ms per full turn, the same speed as the first entrance in StartAnimationsRunnable.
        AchievementViewsKt.startFlareAnimation(flare, 80000L);
        TrophyRoomDialog.Launcher takeSnapshot = TrophyRoomDialog.Companion;
        FragmentActivity requireActivity = this.listener.fragment.requireActivity();
        Bitmap capture = takeSnapshot.captureSnapshot(requireActivity);
        if (capture != null) {
            Context requireContext = this.listener.fragment.requireContext();
            Context applicationContext = requireContext.getApplicationContext();
            Bitmap blur = BitmapUtils.blurBitmap(capture, applicationContext);
            View blurView = binding.divider;
            blurView.setBackground(new BitmapDrawable(this.listener.fragment.getResources(), blur));
        }
        // The divider is shown even when the capture is null, and then it keeps its earlier
        // background. Only the flare is restarted; the other views keep the visibility they had
        // when their animations were cleared.
        View blurView2 = binding.divider;
        blurView2.setVisibility(View.VISIBLE);
        binding.divider.requestFocus();
        binding.divider.invalidate();
    }
}
