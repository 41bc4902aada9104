/*
 * Converts a cell's note numbers to and from comma-separated text, where "-" stands for a cell
 * with no notes. parse tokenizes on commas, skips "-" tokens and collects the integers into a set.
 * format writes each number followed by a comma, so a set {1, 5} gives text such as "1,5," whose
 * trailing comma parse's tokenizer simply drops.
 */
package app.board.codec;

import app.level.config.NumberSelection;

import java.util.HashSet;
import java.util.Set;
import java.util.StringTokenizer;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CellNoteCodec {
    public static final CellNoteCodec INSTANCE = new CellNoteCodec();

    @NotNull
    public final NumberSelection parse(@Nullable final String cellNote) {
        final Set<Integer> numbSt = new HashSet<>();
        if (cellNote != null && !Intrinsics.areEqual(cellNote, "")) {
            final StringTokenizer token = new StringTokenizer(cellNote, ",");
            while (token.hasMoreTokens()) {
                final String value = token.nextToken();
                if (!Intrinsics.areEqual(value, "-")) {
                    // A non-numeric token makes Integer.parseInt throw NumberFormatException;
                    // repeated numbers collapse in the set, and empty tokens from ",," never reach
                    // here because StringTokenizer skips them.
                    numbSt.add(Integer.parseInt(value));
                }
            }
        }
        return new NumberSelection(numbSt);
    }

    @NotNull
    public final String format(@NotNull final NumberSelection cellNote) {
        final StringBuilder sb = new StringBuilder();
        final Set<Integer> numbSt = cellNote.getNumbers();
        if (numbSt.size() == 0) {
            // "-" marks a cell without notes
            sb.append("-");
        } else {
            for (final Integer num : numbSt) {
                sb.append(num.intValue()).append(",");
            }
        }
        final String resp = sb.toString();
        return resp;
    }
}
