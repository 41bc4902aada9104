/*
 * Contract for anything that builds a new GameMulti; implementations must not return null.
 */
package app.game.setup;

import app.level.config.GameMulti;

import org.jetbrains.annotations.NotNull;

public interface GameFactory {

    @NotNull
    GameMulti create();

}
