/*
 * Wraps file deletion and response-body writing in Completables that do their work only when
 * subscribed, on whatever thread the subscription runs. Deletion always completes, whether or not
 * it succeeded. Writing completes once the bytes are written, or signals an error for a null body
 * or an I/O failure. The alias methods return these same completables.
 */
package sdk.core.crosspromo.util;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

import java.io.File;
import java.io.FileOutputStream;

import sdk.core.crosspromo.log.CrossPromoLogs;
import kotlin.Unit;
import kotlin.io.FilesKt;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RxUtils {
    @NotNull
    public static final io.reactivex.Completable safeDeleteCompletable(@NotNull final File file) {
        // Nothing is deleted until subscription, and each new subscription runs the deletion
        // again.
        io.reactivex.Completable completable = io.reactivex.Completable.create(new CompletableOnSubscribe() {
            @Override // io.reactivex.CompletableOnSubscribe
            public final void subscribe(@NotNull CompletableEmitter emitter) {
                deleteAndComplete(file, emitter);
            }
        });
        return completable;
    }

    /**
     * Same as safeDeleteCompletable.
     */
    @NotNull
    public static final io.reactivex.Completable deleteFile(@NotNull File file) {
        return safeDeleteCompletable(file);
    }

    /**
     * Same as safeDeleteCompletable: a directory is deleted with everything in it.
     */
    @NotNull
    public static final io.reactivex.Completable removeDirectory(@NotNull File directory) {
        return safeDeleteCompletable(directory);
    }

    private static final void deleteAndComplete(File file, CompletableEmitter emitter) {
        CrossPromoLogs.logger.info("Safe delete is requested for file: " + file.getAbsolutePath());
        try {
            if (file.exists()) {
                // deleteRecursively removes a directory's contents before the directory itself and
                // reports partial failure through its Boolean result. That result is not used
                // here.
                FilesKt.deleteRecursively(file);
            }
        } catch (Exception ignored) {
            // Deletion failures are ignored; the completable always completes.
        } finally {
            emitter.onComplete();
        }
    }

    @NotNull
    public static final io.reactivex.Completable writeResponseCompletable(@NotNull final File file, @Nullable final ResponseBody body) {
        io.reactivex.Completable completable = io.reactivex.Completable.create(new CompletableOnSubscribe() {
            @Override // io.reactivex.CompletableOnSubscribe
            public final void subscribe(@NotNull CompletableEmitter emitter) {
                writeAndComplete(file, body, emitter);
            }
        });
        return completable;
    }

    /**
     * Same as writeResponseCompletable.
     */
    @NotNull
    public static final io.reactivex.Completable writeToFile(@NotNull File file, @Nullable ResponseBody body) {
        return writeResponseCompletable(file, body);
    }

    private static final void writeAndComplete(File file, ResponseBody body, CompletableEmitter emitter) {
        try {
            if (body == null) {
                emitter.onError(new RuntimeException("Can't write response, body is null"));
                return;
            }
            // getParentFile is null for a bare file name. The resulting exception is caught below
            // and reported as an error.
            File parentFile = file.getParentFile();
            if (!parentFile.exists()) {
                // The result of mkdirs is not checked; if it fails, the failure shows up when the
                // stream is opened.
                parentFile.mkdirs();
            }
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            Throwable failure = null;
            try {
                // body.bytes() loads the whole body into memory before writing. Completion is
                // signalled before the stream is closed.
                fileOutputStream.write(body.bytes());
                emitter.onComplete();
                Unit unit = Unit.INSTANCE;
            } catch (Throwable t) {
                failure = t;
                throw t;
            } finally {
                // Closes the stream, attaching a close failure to the original one if any.
                kotlin.io.CloseableKt.closeFinally(fileOutputStream, failure);
            }
        } catch (Exception e) {
            CrossPromoLogs.logger.error("Failed to save file: " + e.getLocalizedMessage());
            // Any exception, including a failure to open or write the file, reaches subscribers
            // wrapped in a RuntimeException.
            emitter.onError(new RuntimeException(e));
        }
    }
}
