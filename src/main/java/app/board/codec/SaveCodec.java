/*
 * Routes saved boards to one of two codecs: text containing the cages delimiter, checked
 * case-sensitively, and GroupedCellBoard instances go through CagedBoardCodec, and everything else
 * goes through BoardCodec.
 */
package app.board.codec;

import app.level.config.Board;
import app.level.config.GroupedCellBoard;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SaveCodec {
    @Nullable
    public final Board decode(@NotNull final String data) {
        // Boards with cages are recognised by the cages delimiter
        return StringsKt.contains(data, "---cages_delimiter---", false)
                ? CagedBoardCodec.INSTANCE.deserialize(data, null)
                : BoardCodec.deserialize(data);
    }

    @NotNull
    public final String encode(@Nullable final Board board) {
        // A null board fails the instanceof test and so is handed to BoardCodec.serialize.
        return (board instanceof GroupedCellBoard) ? CagedBoardCodec.serialize(board) : BoardCodec.serialize(board);
    }
}
