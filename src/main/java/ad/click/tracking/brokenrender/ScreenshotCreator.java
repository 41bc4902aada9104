/*
 * Contract for producing a bitmap of a view inside an activity as a Maybe, which may complete
 * empty when no screenshot can be taken.
 */
package ad.click.tracking.brokenrender;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import io.reactivex.Maybe;

import org.jetbrains.annotations.NotNull;

public interface ScreenshotCreator {
    @NotNull
    Maybe<Bitmap> createScreenshot(@NotNull Activity activity, @NotNull View view);
}
