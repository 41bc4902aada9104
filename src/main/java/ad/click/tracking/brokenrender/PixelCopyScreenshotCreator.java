/*
 * Takes a screenshot of a view by copying its area of the activity's window with PixelCopy,
 * wrapped in a Maybe. createScreenshot returns an empty Maybe when there is no window or the view
 * has no size; otherwise it allocates a bitmap the size of the view, reads the view's position and
 * leaves the copy to PixelCopyEmitter until subscription. The emitter yields the filled bitmap on
 * success and otherwise recycles it and completes empty, so a failed copy shows up as an empty
 * result rather than an error.
 */
package ad.click.tracking.brokenrender;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.View;
import android.view.Window;

import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PixelCopyScreenshotCreator implements ScreenshotCreator {

    // Copies the view's area of the window into the bitmap; completes empty when the copy fails
    public static final class PixelCopyEmitter implements MaybeOnSubscribe<Bitmap> {
        public final Bitmap bitmap;
        public final PixelCopyScreenshotCreator creator;
        public final int[] location;
        public final View view;
        public final Window window;

        public PixelCopyEmitter(Window window, int[] location, Bitmap bitmap, PixelCopyScreenshotCreator pixelCopyScreenshotCreator, View view) {
            this.window = window;
            this.location = location;
            this.bitmap = bitmap;
            this.creator = pixelCopyScreenshotCreator;
            this.view = view;
        }

        @Override
        public final void subscribe(@NotNull MaybeEmitter<Bitmap> emitter) {
            Intrinsics.checkNotNullParameter(emitter, "emitter");
            Object result;
            try {
                kotlin.Result.Companion companion = kotlin.Result.Companion;
                // The source rectangle is the view's position in the window plus its current size;
                // a view at (0, 200) sized 1080x300 gives Rect(0, 200, 1080, 500).
                PixelCopy.request(this.window, new Rect(this.location[0], this.location[1], this.location[0] + this.view.getWidth(), this.location[1] + this.view.getHeight()), this.bitmap, new PixelCopy.OnPixelCopyFinishedListener() {
                    @Override
                    public final void onPixelCopyFinished(int copyResult) {
                        // 0 is PixelCopy.SUCCESS; the filled bitmap then passes to the subscriber,
                        // which becomes responsible for recycling it.
                        if (copyResult == 0) {
                            emitter.onSuccess(PixelCopyEmitter.this.bitmap);
                        } else {
                            // On any other result the bitmap will not be emitted, so it is freed
                            // here before completing empty.
                            PixelCopyEmitter.this.bitmap.recycle();
                            emitter.onComplete();
                        }
                    }
                }, new Handler(Looper.getMainLooper()));
                result = Unit.INSTANCE;
            } catch (Throwable th) {
                kotlin.Result.Companion companion = kotlin.Result.Companion;
                result = ResultKt.createFailure(th);
            }
            // If request itself throws, no bitmap reaches the subscriber, so it is recycled and
            // the Maybe completes empty instead of failing.
            if (result instanceof kotlin.Result.Failure) {
                this.bitmap.recycle();
                emitter.onComplete();
            }
        }
    }

    @Override
    @NotNull
    public Maybe<Bitmap> createScreenshot(@NotNull Activity activity, @NotNull View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(view, "view");
        Window window = activity.getWindow();
        if (window == null) {
            Maybe<Bitmap> empty = Maybe.empty();
            Intrinsics.checkNotNullExpressionValue(empty, "Maybe.empty()");
            return empty;
        }
        // RGB_565 has no alpha channel and uses 2 bytes per pixel. A view with zero width or
        // height has nothing to copy, so an empty Maybe is returned.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            Maybe<Bitmap> empty = Maybe.empty();
            Intrinsics.checkNotNullExpressionValue(empty, "Maybe.empty()");
            return empty;
        }
        // The bitmap is allocated when createScreenshot is called, not when the Maybe is
        // subscribed.
        Bitmap screenshotBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        int[] location = new int[2];
        // The position is read now, while the view size is read again inside subscribe, so the two
        // can reflect different layout states.
        view.getLocationInWindow(location);
        return Maybe.create(new PixelCopyEmitter(window, location, screenshotBitmap, this, view));
    }
}
