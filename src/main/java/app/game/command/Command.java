/*
 * Root of the undoable board actions: apply changes a board, undo reverts it and reports whether
 * anything changed, and the Externalizable methods store each command's data. The defaults do
 * nothing, return false and write no data.
 */
package app.game.command;

import app.analytics2.CrashReporter;

import app.level.config.Board;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Locale;

public class Command implements Externalizable {

    /**
     * Maps a simple class name, as written by CommandHistory, back to an empty instance. Only
     * these five names are known, so renaming a command class breaks reading saved histories; any
     * other name is logged and yields null.
     */
    public static Command fromName(String className) {
        if (className.equals(ClearCellsCommand.class.getSimpleName())) return new ClearCellsCommand();
        if (className.equals(SetValueCommand.class.getSimpleName())) return new SetValueCommand();
        if (className.equals(FillCandidatesCommand.class.getSimpleName())) return new FillCandidatesCommand();
        if (className.equals(ResetCellCommand.class.getSimpleName())) return new ResetCellCommand();
        if (className.equals(PlaceValueCommand.class.getSimpleName())) return new PlaceValueCommand();
        CrashReporter.logNonFatal(String.format(Locale.US, "Unknown command class '%s'.", className));
        return null;
    }

    public void apply(Board board) {

    }

    public boolean undo(Board board) {
        return false;
    }

    @Override
    public void readExternal(ObjectInput in) throws ClassNotFoundException, IOException {

    }

    @Override
    public void writeExternal(ObjectOutput oo) throws IOException {

    }

}
