// Stand-in for the BidMachine SDK (not served here): only what this app calls. Serves no real ads:
// this is the SDK's full-screen ad screen, showing a plain placeholder with a Close button.
package io.bidmachine.ads.networks.mraid;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import io.bidmachine.FullScreenAd;

public class MraidActivity extends Activity {

    private FullScreenAd<?, ?, ?> ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ad = FullScreenAd.takeShowing();
        if (ad == null) {
            finish();
            return;
        }
        FrameLayout page = new FrameLayout(this);
        page.setBackgroundColor(Color.rgb(0x45, 0x5a, 0x64));
        // The page takes the taps, as an ad's page does; the placeholder has nowhere to go.
        page.setOnClickListener(v -> ad.onClicked());
        TextView text = new TextView(this);
        text.setText("Test ad");
        text.setTextColor(Color.WHITE);
        text.setTextSize(32);
        page.addView(text, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(v -> finish());
        page.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setContentView(page);
        ad.onShown();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /** However the screen ends (its Close, Back, a close button that the app adds), the ad closes once. */
    @Override
    public void finish() {
        boolean closing = !isFinishing();
        super.finish();
        if (closing && ad != null) {
            ad.onDismissed();
        }
    }
}
