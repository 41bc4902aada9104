/*
 * Game listener that reacts only to state changes, mirroring each new GameState into an observable
 * field that bound views can watch. Every other game event is ignored. dispatch and trigger both
 * forward to the callback given at construction.
 */
package h.e.s.c0.popup;

import androidx.databinding.ObservableField;

import app.level.config.Cell;
import app.level.config.GameMulti;
import app.level.config.GameState;
import app.level.config.InputTipType;

public class StateListener implements GameMulti.GameListener {
    /**
     * Holds CREATED until the game reports its first state change.
     */
    public ObservableField<GameState> state = new ObservableField<>(GameState.CREATED);
    public final Callback2 callback;

    public StateListener(Callback2 callback) {
        this.callback = callback;
    }

    public void dispatch() {
        callback.call();
    }

    /**
     * Same effect as dispatch; both simply run the callback.
     */
    public void trigger() {
        dispatch();
    }

    @Override
    public void onStateChanged(GameState newState) {
        state.set(newState);
    }

    @Override
    public void onBoardReset() {
        // nothing
    }

    @Override
    public void onWrongAction(Cell cell, InputTipType inputTipType) {
        // nothing
    }

    @Override
    public void onNoteModeChanged(boolean noteMode, int selectedDigit) {
        // nothing
    }

    @Override
    public void onCellSelected(Cell cell) {
        // nothing
    }

    @Override
    public void onCellChanged(Cell cell) {
        // nothing
    }
}
