/*
 * Keeps the stack of executed commands for a board and stores it as a count followed by each
 * command's simple class name and data. execute pushes and then applies; undo pops until one
 * command reports a change.
 */
package app.game.command;

import app.level.config.Board;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Stack;

public class CommandHistory implements Externalizable {

    public Stack<Command> commands = new Stack<>();

    public void clear() {
        commands.clear();
    }

    public void execute(Command command, Board board) {
        commands.push(command);
        command.apply(board);
    }

    /**
     * Commands whose undo returns false are dropped rather than kept. Example: with [SetValue,
     * PlaceValue] on the stack, PlaceValue's undo returns false, so it is discarded and SetValue
     * is undone in the same call, followed by board.validate.
     */
    public boolean undo(Board board) {
        while (!commands.empty()) {
            Command cmd = commands.pop();
            if (cmd.undo(board)) {
                board.validate();
                return true;
            }
        }
        return false;
    }

    @Override
    public void readExternal(ObjectInput in) throws ClassNotFoundException, IOException {
        int commandCount = in.readInt();
        for (int i = 0; i < commandCount; i++) {
            String className = in.readUTF();
            Command command = Command.fromName(className);
            if (command == null) {
                // unknown command class: stop reading the history
                return;
            }
            command.readExternal(in);
            // Stack.add appends, so commands keep the bottom-to-top order in which writeExternal
            // iterated them.
            commands.add(command);
        }
    }

    @Override
    public String toString() {
        return commands.toString();
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeInt(commands.size());
        for (Command command : commands) {
            Class<? extends Command> commandClass = command.getClass();
            out.writeUTF(commandClass.getSimpleName());
            command.writeExternal(out);
        }
    }

}
