/*
 * Abstract game mode that carries only a Difficulty. Its two nested final subclasses, ClassicMode
 * and KillerMode, each pass a fixed mode name to the base constructor.
 */
package app.level.config;

import org.jetbrains.annotations.NotNull;

import app.level.generator.Difficulty;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class GameMode {
    @NotNull
    public final Difficulty complexity;

    public final static class ClassicMode extends GameMode {
        public ClassicMode(@NotNull Difficulty complexity) {
            super("classic", complexity);
        }
    }

    public final static class KillerMode extends GameMode {
        public KillerMode(@NotNull Difficulty complexity) {
            super("killer", complexity);
        }
    }

    /**
     * The name argument is accepted but not stored, so the kind of mode can be told apart only by
     * its subclass.
     */
    public GameMode(String name, Difficulty complexity) {
        this.complexity = complexity;
    }

    @NotNull
    public final Difficulty getComplexity() {
        return this.complexity;
    }

    public GameMode(String name, Difficulty complexity, DefaultConstructorMarker marker) {
        this(name, complexity);
    }
}
