/*
 * Converts stored values to and from their database forms. A CommandHistory becomes a byte array
 * through Java object streams and is read back the same way. Four enums map to and from their
 * constant names. The byte conversions catch stream errors and print the stack trace, so callers
 * get an empty array or an empty CommandHistory instead of an exception.
 */
package app.storage;

import app.game.command.CommandHistory;
import app.level.config.GameState;
import app.level.config.GridTarget;
import app.level.generator.Difficulty;
import app.level.generator.ThemeMedal;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SaveConverter {
    @NotNull
    public final byte[] serialize(@Nullable CommandHistory commandHistory) {
        // Starts empty, so an IOException makes the method return zero bytes.
        byte[] bArr = new byte[0];
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            try {
                // ObjectOutputStream writes a stream header when it is constructed. A null history
                // therefore still yields a header-only array, not an empty one.
                ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
                try {
                    if (commandHistory != null) {
                        commandHistory.writeExternal(objectOutputStream);
                    }
                    // ObjectOutputStream buffers block data, so without this flush toByteArray
                    // could miss the tail of the history.
                    objectOutputStream.flush();
                    bArr = byteArrayOutputStream.toByteArray();
                    Intrinsics.checkExpressionValueIsNotNull(bArr, "bos.toByteArray()");
                    Unit unit = Unit.INSTANCE;
                    CloseableKt.closeFinally(objectOutputStream, null);
                } catch (Throwable th) {
                    try {
                        throw th;
                    } catch (Throwable th2) {
                        // Closes the stream with the failure attached, then rethrows it. Only
                        // IOException is caught further out; other errors reach the caller.
                        CloseableKt.closeFinally(objectOutputStream, th);
                        throw th2;
                    }
                }
                CloseableKt.closeFinally(byteArrayOutputStream, null);
            } catch (Throwable th3) {
                try {
                    throw th3;
                } catch (Throwable th4) {
                    CloseableKt.closeFinally(byteArrayOutputStream, th3);
                    throw th4;
                }
            }
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        return bArr;
    }

    @NotNull
    public final CommandHistory deserialize(@Nullable byte[] bArr) {
        if (bArr != null) {
            try {
                // Constructing ObjectInputStream reads and checks the header. An empty or
                // headerless array throws an IOException there, which leads to the empty-history
                // fallback.
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bArr);
                try {
                    ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
                    try {
                        CommandHistory commandHistory = new CommandHistory();
                        // readExternal reads back the data that serialize wrote through
                        // writeExternal, filling a fresh instance.
                        commandHistory.readExternal(objectInputStream);
                        CloseableKt.closeFinally(objectInputStream, null);
                        CloseableKt.closeFinally(byteArrayInputStream, null);
                        return commandHistory;
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } catch (Throwable th2) {
                            CloseableKt.closeFinally(objectInputStream, th);
                            throw th2;
                        }
                    }
                } catch (Throwable th3) {
                    try {
                        throw th3;
                    } catch (Throwable th4) {
                        CloseableKt.closeFinally(byteArrayInputStream, th3);
                        throw th4;
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e2) {
                e2.printStackTrace();
            }
        }
        // A null input or any caught failure gives a new empty CommandHistory, never null.
        return new CommandHistory();
    }

    @NotNull
    public final Difficulty parseComplexity(@NotNull String str) {
        Intrinsics.checkParameterIsNotNull(str, "data");
        // valueOf needs an exact, case-sensitive constant name and throws IllegalArgumentException
        // otherwise. Each parse method reverses its format counterpart, which stores name().
        return Difficulty.valueOf(str);
    }

    @NotNull
    public final String formatComplexity(@NotNull Difficulty difficulty) {
        Intrinsics.checkParameterIsNotNull(difficulty, "gameComplexity");
        // The stored text is the constant name, so renaming a constant makes rows stored under the
        // old name fail to parse.
        return difficulty.name();
    }

    @NotNull
    public final GameState parseState(@NotNull String str) {
        Intrinsics.checkParameterIsNotNull(str, "data");
        return GameState.valueOf(str);
    }

    @NotNull
    public final String formatState(@NotNull GameState gameState) {
        Intrinsics.checkParameterIsNotNull(gameState, "gameState");
        return gameState.name();
    }

    @NotNull
    public final GridTarget parseTarget(@NotNull String str) {
        Intrinsics.checkParameterIsNotNull(str, "data");
        return GridTarget.valueOf(str);
    }

    @NotNull
    public final String formatTarget(@NotNull GridTarget gridTarget) {
        Intrinsics.checkParameterIsNotNull(gridTarget, "gameTarget");
        return gridTarget.name();
    }

    @NotNull
    public final ThemeMedal parseMedal(@NotNull String str) {
        Intrinsics.checkParameterIsNotNull(str, "data");
        return ThemeMedal.valueOf(str);
    }

    @NotNull
    public final String formatMedal(@NotNull ThemeMedal themeMedal) {
        Intrinsics.checkParameterIsNotNull(themeMedal, "medal");
        return themeMedal.name();
    }
}
