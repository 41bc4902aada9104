/*
 * Picks level difficulties in two ways: rollDifficulty draws one at random from the integer
 * weights of a ProbabilitySet, and computeLevel turns the player's completed-game counts into a
 * 1-based difficulty number. When too few games are recorded, computeLevel returns a fallback
 * value instead. The two variant methods only fix that fallback at 1 or 2. One shared Random,
 * created in the static initializer, serves every roll.
 */
package app.level.generator;

import app.config.external.ProbabilitySet;
import app.level.config.StatsComplexity;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ComplexityRoller
{
    public static final ComplexityRoller instance;
    public static final Random random;

    public final int computeLevelVariantOne( int completePercentMin, int levelsMin, @NotNull List<StatsComplexity> statsComplexity )
    {
        Intrinsics.checkParameterIsNotNull(statsComplexity, "statsComplexity");
        return computeLevel(1, completePercentMin, levelsMin, statsComplexity);
    }

    @NotNull
    public static final Difficulty rollDifficulty( @NotNull ProbabilitySet probabilitySet )
    {
        Intrinsics.checkParameterIsNotNull( probabilitySet, "probabilitySet" );
        int sizeEasy = probabilitySet.getEasy();
        int sizeMedium = probabilitySet.getMedium();
        int sizeHard = probabilitySet.getHard();
        int sizeExpert = probabilitySet.getExpert();
        int sizeMediumBottom = sizeMedium + sizeEasy;
        int sizeHardBottom = sizeHard + sizeMediumBottom;
        int sizeExpertBottom = sizeExpert + sizeHardBottom;

        // nextInt needs a positive bound, so weights that sum to zero or less throw
        // IllegalArgumentException; otherwise roll lies in 0 to total minus one.
        int roll = random.nextInt( sizeExpertBottom );

        Difficulty difficulty;
        // The weights become cumulative bounds: easy 50, medium 30, hard 15 and expert 5 give
        // bounds 50, 80, 95 and 100, so a roll of 72 gives MEDIUM and a roll of 97 gives EXPERT.
        if ( roll < sizeEasy )
            difficulty = Difficulty.EASY;
        else if ( roll < sizeMediumBottom )
            difficulty = Difficulty.MEDIUM;
        else if ( roll < sizeHardBottom )
            difficulty = Difficulty.HARD;
        else if ( roll <= sizeExpertBottom )
            difficulty = Difficulty.EXPERT;
        else
            difficulty = Difficulty.EASY;

        return difficulty;
    }

    public static final int computeLevelVariantTwo( int completePercentMin, int levelsMin, @NotNull List<StatsComplexity> statsComplexity )
    {
        Intrinsics.checkParameterIsNotNull( statsComplexity, "statsComplexity" );
        return computeLevel( 2, completePercentMin, levelsMin, statsComplexity );
    }

    /**
     * result is returned unchanged when the counted games total less than levelsMin; otherwise it
     * is replaced by the computed value.
     */
    public static final int computeLevel( int result, int completePercentMin, int levelsMin, @NotNull List<StatsComplexity> statsComplexity )
    {
        Intrinsics.checkParameterIsNotNull( statsComplexity, "statsComplexity" );
        int[] counts = new int[Difficulty.values().length];
        Iterator iterator = statsComplexity.iterator();
        int levelsAll = 0;
        int indexMax = 0;
        while( iterator.hasNext() )
        {
            StatsComplexity st = (StatsComplexity)iterator.next();
            Difficulty complument = st.getComplexity();
            // FAST and GIANT entries count toward neither the total nor the maximum.
            if( Difficulty.FAST != complument && Difficulty.GIANT != complument )
            {
                // Each slot is the ordinal minus one; a repeated difficulty overwrites its slot,
                // while levelsAll still adds every entry.
                int idx = complument.ordinal() - 1;
                counts[ idx ] = st.getGamesComplete();
                levelsAll += counts[ idx ];
                // The strict comparison keeps the lowest index among equal maxima.
                if( counts[ indexMax ] < counts[ idx ] )
                    indexMax = idx;
            }
        }

        if( levelsAll >= levelsMin ) {
            result = indexMax;
            // levelsMin is not needed after the check and is reused as the loop bound.
            levelsMin = counts.length;

            // Moves result to the highest index above the maximum whose count is at least
            // completePercentMin percent of that maximum. For example, counts 10, 8 and 3 at
            // indexes 0 to 2 with 50 percent give a threshold of 5.0, so index 1 is chosen and the
            // method returns 2.
            for( int i = indexMax + 1; i < levelsMin; ++i )
            {
                if ( counts[ i ] >= counts[ indexMax ] * completePercentMin / 100.0D )
                    result = i;
            }
            // Turns the zero-based slot index into the 1-based value that is returned.
            result++;
        }
        return result;
    }

    static
    {
        ComplexityRoller roller = new ComplexityRoller();
        instance = roller;
        random = new Random();
    }
}
