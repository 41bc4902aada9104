/*
 * Actions a NewGamePresenter calls on its dialog: start, restart, menu, dismiss.
 */
package app.newgame;

import app.level.generator.Difficulty;

public interface NewGameView
{
    void startGame(Difficulty difficulty);

    void restartGame();

    void showNewGameMenu();

    void dismiss();
}
