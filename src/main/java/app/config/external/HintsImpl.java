/*
 * Hint count provider that holds one fixed count for each of four Difficulty constants and picks
 * one with a switch in getHintsCount. toString, hashCode and equals all use the four counts, so
 * two instances with the same counts are interchangeable.
 */
package app.config.external;

import app.level.generator.Difficulty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HintsImpl implements HintsCountProvider {

    public final int hintsEasy;
    public final int hintsMedium;
    public final int hintsHard;
    public final int hintsExpert;

    @Override
    public int getHintsCount(@Nullable Difficulty difficulty) {
        // Checked before the switch because switching on a null enum throws NullPointerException;
        // null gets the same fallback of 1 as an unmatched constant.
        if(difficulty == null){
            return 1;
        }
        switch(difficulty) {
            case EASY:
                return getHintsEasy();
            case MEDIUM:
                return getHintsMedium();
            case HARD:
                return getHintsHard();
            case EXPERT:
                return getHintsExpert();
        }
        // Reached by any Difficulty constant without a case above.
        return 1;
    }

    public int getHintsEasy() { return this.hintsEasy; }

    public int getHintsExpert() { return this.hintsExpert; }

    public int getHintsHard() { return this.hintsHard; }

    public int getHintsMedium() { return this.hintsMedium; }

    public HintsImpl(int hintsEasy, int hintsMedium, int hintsHard, int hintsExpert) {
        this.hintsEasy = hintsEasy;
        this.hintsMedium = hintsMedium;
        this.hintsHard = hintsHard;
        this.hintsExpert = hintsExpert;
    }

    @Override
    @NotNull
    public String toString() {
        return "HintsImpl(hintsEasy=" + this.getHintsEasy() + ", hintsMedium=" + this.getHintsMedium() + ", hintsHard=" + this.getHintsHard() + ", hintsExpert=" + this.getHintsExpert() + ")";
    }

    @Override
    public int hashCode() {
        // Example: counts 3, 2, 1, 0 give ((3 * 31 + 2) * 31 + 1) * 31 + 0 = 91326.
        int result = this.getHintsEasy();
        result = result * 31 + this.getHintsMedium();
        result = result * 31 + this.getHintsHard();
        result = result * 31 + this.getHintsExpert();
        return result;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Falling out of the labeled block through break means equal; return false inside it
        // covers a different type or any differing count.
        if (this != o) {
            same: {
                if (o instanceof HintsImpl) {
                    HintsImpl other = (HintsImpl)o;
                    if (this.getHintsEasy() == other.getHintsEasy() && this.getHintsMedium() == other.getHintsMedium() && this.getHintsHard() == other.getHintsHard() && this.getHintsExpert() == other.getHintsExpert()) {
                        break same;
                    }
                }

                return false;
            }
        }

        return true;
    }
}
