/*
 * Pairs a difficulty with a changeable current level id and compares instances by value on both
 * fields.
 */
package app.level.generator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class LevelCounter
{
    @NotNull
    public Difficulty complexity;

    public int currentId;

    /**
     * DcLevelCounter constructor.
     */
    public LevelCounter( @NotNull Difficulty complexity, int currentId )
    {
        Intrinsics.checkParameterIsNotNull( complexity, "complexity" );
        this.complexity = complexity;
        this.currentId = currentId;
    }

    @NotNull
    public final Difficulty getComplexity()
    {
        return this.complexity;
    }

    public final int getCurrentId()
    {
        return this.currentId;
    }

    public final void setCurrentId( int levelId )
    {
        this.currentId = levelId;
    }

    public LevelCounter( Difficulty complexity, int currentId, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker )
    {
        // Bit 2 of mask selects the default id: mask 2 gives currentId 0 whatever value is passed,
        // and mask 0 keeps the passed value. The marker is never read.
        this( complexity, ( mask & 2 ) != 0 ? 0 : currentId );
    }

    @Override
    public boolean equals( @Nullable Object other )
    {
        if( this != other )
        {
            if( other instanceof LevelCounter )
            {
                LevelCounter counter = (LevelCounter)other;
                // Two counters are equal only when both the difficulty and the id match; the same
                // reference is equal straight away.
                if( !Intrinsics.areEqual( this.complexity, counter.complexity ) || this.currentId != counter.currentId )
                    return false;
            }
            else
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        Difficulty currentComplexity = this.complexity;
        // Combines the two fields as the difficulty's hash times 31 plus the id, so counters that
        // are equal have equal hashes.
        return ( ( currentComplexity != null ? currentComplexity.hashCode() : 0 ) * 31 + this.currentId );
    }

    @Override
    @NotNull
    public String toString()
    {
        return "DcLevelCounter(complexity=" + this.complexity + ", currentId=" + this.currentId + ")";
    }
}
