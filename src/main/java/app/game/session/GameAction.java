/*
 * Inputs that GameStateMachine dispatches; each state handles some and skips the rest.
 */
package app.game.session;

public enum GameAction {
    START,
    RESUME,
    PAUSE,
    FINISH,
    RESET,
    INTERRUPT,
    INVALIDATE
}
