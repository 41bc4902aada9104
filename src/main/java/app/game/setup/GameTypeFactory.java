/*
 * Builds a GameMulti for the type string given at construction. create goes through getGameType,
 * so a subclass that overrides that getter changes the type of every game created.
 */
package app.game.setup;

import app.level.config.GameMulti;

import org.jetbrains.annotations.NotNull;

public class GameTypeFactory implements GameFactory {

    @NotNull
    public final String gameType;

    public GameTypeFactory(@NotNull String defaultGameType) {
        this.gameType = defaultGameType;
    }

    @NotNull
    public String getGameType() {
        return gameType;
    }

    @NotNull
    @Override
    public GameMulti create() {
        return new GameMulti(getGameType());
    }

}
