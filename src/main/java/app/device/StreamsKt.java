/*
 * Reads a whole InputStream into a String and closes the reader and stream on every path. An
 * overload swaps in UTF-8 when its mask has bit 1 set.
 */
package app.device;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;

import org.jetbrains.annotations.NotNull;

public final class StreamsKt {

    @NotNull
    public static final String readAndClose(@NotNull InputStream $this$readAndClose, @NotNull Charset charset) {
        InputStreamReader inputReader = new InputStreamReader($this$readAndClose, charset);
        BufferedReader reader = new BufferedReader(inputReader, 8192);
        Throwable error = null;

        String text;
        try {
            text = TextStreamsKt.readText(reader);
        } catch (Throwable e) {
            // Recording the failure lets closeFinally add a close error as suppressed instead of
            // hiding the original.
            error = e;
            throw e;
        } finally {
            CloseableKt.closeFinally(reader, error);
        }

        return text;
    }

    /**
     * marker is unused; mask 0 keeps the given charset.
     */
    public static String readAndClose(InputStream stream, Charset charset, int mask, Object marker) {
        if ((mask & 1) != 0) {
            charset = Charsets.UTF_8;
        }

        return readAndClose(stream, charset);
    }
}
