/*
 * Supplies a newly created 1x1 ARGB_8888 bitmap, made on every call, as the web view's default
 * video poster in place of the built-in one.
 */
package sdk.core.crosspromo.ui.web;

import android.graphics.Bitmap;
import android.webkit.WebChromeClient;

import org.jetbrains.annotations.Nullable;

public final class PlaceholderWebChromeClient extends WebChromeClient {
    public PlaceholderWebChromeClient() {
    }

    @Override // android.webkit.WebChromeClient
    @Nullable
    public Bitmap getDefaultVideoPoster() {
        return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    }
}
