/*
 * Animates a ProgressBar from its current value to a target at a fixed speed, so the time taken
 * grows with the distance moved.
 */
package app.ui.util.progress;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

public class ProgressAnimation extends Animation {
    public ProgressBar progressBar;
    public int startProgress;
    public int targetProgress;

    public long msPerUnit;

    public ProgressAnimation(ProgressBar progressBar, long ms) {
        this.progressBar = progressBar;
        // Integer division, fixed at construction: 2000 ms over a max of 100 gives 20 ms per unit.
        this.msPerUnit = ms / progressBar.getMax();
    }

    public void animateToProgress(int progress) {
        if (progress < 0) {
            progress = 0;
        }
        if (progress > this.progressBar.getMax()) {
            progress = this.progressBar.getMax();
        }
        this.targetProgress = progress;
        this.startProgress = this.progressBar.getProgress();

        // At 20 ms per unit, moving from 30 to 80 takes 1000 ms, and a target equal to the current
        // value gives a duration of 0.
        setDuration(this.msPerUnit * ((long) Math.abs(this.targetProgress - this.startProgress)));

        this.progressBar.startAnimation(this);
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        float progress = this.startProgress + ((this.targetProgress - this.startProgress) * interpolatedTime);
        // The cast truncates, so the bar reaches the target exactly only at the final frame.
        this.progressBar.setProgress((int) progress);
    }
}
