/*
 * Turns level data held as characters into int arrays in one of two formats. One format is a
 * single digit per character; the other is comma-separated decimal numbers that fill a square
 * grid. Both methods throw a plain Exception on null or empty input.
 */
package app.level.generator;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Парсер данных игры из строкового формата храниения в int массив
 **/
public final class LevelParser
{
    @NotNull
    public static final int[] parseLevelDigits( @Nullable char[] data )
            throws Exception
    {
        Exception exception;
        if (data != null && !(data.length == 0)) {
            int[] digit = new int[data.length];
            Arrays.fill( digit, 0 );
            int length = data.length;

            for (int i = 0; i < length; i++) {
                // Subtracts the code of '0' from each character, so "305" gives 3, 0, 5. Nothing
                // checks that the character is a digit.
                digit[i] = (char) (data[i] - '0');
            }
            return digit;
        } else {
            exception = new Exception("Pars level to ints: wrong init data");
            throw exception;
        }
    }

    @NotNull
    public static final int[] parseLevelGrid(@Nullable char[] data, int levelSize) throws Exception
    {
        Exception exception;
        if (data != null && !(data.length == 0) && levelSize > 0) {
            int levelGridSize = levelSize * levelSize;
            int position = 0;
            int[] dest = new int[levelGridSize];
            Arrays.fill(dest, 0);

            // A comma moves to the next cell, and each digit extends the current cell in base 10.
            // With levelSize 2, "1,12,0,3" gives 1, 12, 0, 3. A field left empty between two
            // commas stays 0.
            for (int separatorCode : data) {
                if (',' == separatorCode) {
                    position++;
                } else {
                    int helper = dest[position];
                    int neededNumber = separatorCode - '0';
                    dest[position] = helper * 10 + neededNumber;
                }
            }

            // The number of cells filled is the number of commas plus one, and any count other
            // than levelSize squared is rejected. Too many commas followed by a digit fail earlier
            // with an index out of bounds.
            int separatorCount = position + 1;
            if (levelGridSize != separatorCount) {
                String message = "Pars level to ints: wrong parsed array size: "
                        + levelGridSize + " != " + separatorCount;
                exception = new Exception(message);
                throw exception;
            }

            return dest;
        } else {
            exception = new Exception("Pars level to ints: wrong init data");
            throw exception;
        }
    }
}
