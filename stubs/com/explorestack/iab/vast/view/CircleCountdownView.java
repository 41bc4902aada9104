// Stand-in for the Explorestack IAB view library (not served here): only what this app calls.
package com.explorestack.iab.vast.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/** A plain image button: shows the image; the countdown progress is only kept. */
public class CircleCountdownView extends ImageView {

    private int percent;
    private int remaining;

    public CircleCountdownView(Context context) {
        super(context);
    }

    public void setImage(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }

    /** Sets the countdown progress (percent done, remaining count), named as the app calls it. */
    public void a(int percent, int remaining) {
        this.percent = percent;
        this.remaining = remaining;
    }
}
