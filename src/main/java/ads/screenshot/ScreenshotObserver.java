/*
 * Turns changes in the external image media store into a stream of image URIs. Each subscription
 * registers its own content observer, emits matching URIs with their query removed, and
 * unregisters that observer when the subscriber disposes. Callbacks run on a dedicated
 * HandlerThread owned by the instance.
 */
package ads.screenshot;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.MediaStore;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ScreenshotObserver implements ObservableOnSubscribe<Uri> {

    public final ContentResolver contentResolver;
    public final Handler handler;

    public final String mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString();

    {
        // Started once per instance; onChange callbacks, and so every downstream emission, run on
        // this thread's looper.
        HandlerThread handlerThread = new HandlerThread("AdScreenshotObserver");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    public ScreenshotObserver(@NotNull ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    @Override
    public void subscribe(@NotNull final ObservableEmitter<Uri> emitter) {
        final ContentObserver observer = new ContentObserver(handler) {
            @Override
            public void onChange(boolean selfChange, @Nullable Uri uri) {
                super.onChange(selfChange, uri);

                if (uri == null) return;

                String uriPath = uri.toString();
                // Case-sensitive prefix match on the media URI; null or other URIs emit nothing.
                if (StringsKt.startsWith(uriPath, mediaUri, false)) {
                    // Removing the query makes the same image compare equal, so a media URI ending
                    // in /42 with a query and one without it count as one item downstream.
                    uri = uri.buildUpon().clearQuery().build();
                    emitter.onNext(uri);
                }
            }
        };

        // Passing true also delivers changes to descendant URIs, such as individual image rows.
        contentResolver.registerContentObserver(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                true,
                observer);

        emitter.setCancellable(new Cancellable() {
            @Override
            public final void cancel() {
                contentResolver.unregisterContentObserver(observer);
            }
        });
    }
}
