package sdk.core.crosspromo.util;

import j.b.c;
import j.b.e_2;

import java.io.File;
import java.io.FileOutputStream;

import sdk.core.crosspromo.log.CrossPromoLogs;
import k.r;
import k.w.m_2;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RxUtils {
    @NotNull
    public static final j.b.b safeDeleteCompletable(@NotNull final File file) {
        j.b.b completable = j.b.b.l(new e_2() {
            @Override // j.b.e_2
            public final void a(@NotNull c emitter) {
                deleteAndComplete(file, emitter);
            }
        });
        return completable;
    }

    private static final void deleteAndComplete(File file, c emitter) {
        CrossPromoLogs.logger.info("Safe delete is requested for file: " + file.getAbsolutePath());
        try {
            // A missing file is not an error, and completion is signalled either way.
            if (file.exists()) {
                m_2.i(file);
            }
        } catch (Exception ignored) {
            // Deletion failures are ignored; the completable always completes.
        } finally {
            emitter.onComplete();
        }
    }

    @NotNull
    public static final j.b.b writeResponseCompletable(@NotNull final File file, @Nullable final ResponseBody body) {
        j.b.b completable = j.b.b.l(new e_2() {
            @Override // j.b.e_2
            public final void a(@NotNull c emitter) {
                writeAndComplete(file, body, emitter);
            }
        });
        return completable;
    }

    private static final void writeAndComplete(File file, ResponseBody body, c emitter) {
        try {
            // A null body fails without creating the file or its directory.
            if (body == null) {
                emitter.onError(new RuntimeException("Can't write response, body is null"));
                return;
            }
            // A path with no parent gives a null parentFile. The resulting exception is reported
            // through onError like any other failure.
            File parentFile = file.getParentFile();
            if (!parentFile.exists()) {
                // If mkdirs fails, the FileOutputStream constructor below throws and the error
                // reaches onError.
                parentFile.mkdirs();
            }
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            Throwable failure = null;
            try {
                // The whole body is read into memory before writing. onComplete fires before the
                // stream is closed.
                fileOutputStream.write(body.bytes());
                emitter.onComplete();
                r unit = r.a;
            } catch (Throwable t) {
                failure = t;
                throw t;
            } finally {
                // Closes the stream, attaching a close failure to the original one if any.
                k.w.c.a(fileOutputStream, failure);
            }
        } catch (Exception e) {
            CrossPromoLogs.logger.error("Failed to save file: " + e.getLocalizedMessage());
            // Failures are wrapped in RuntimeException before reaching the emitter.
            emitter.onError(new RuntimeException(e));
        }
    }
}
