/*
 * Gives typed access to the two buttons of the dialog_reminder_achievement layout using plain view
 * binding, with no data-binding variables or observers. inflate builds the view tree and hands it
 * to bind. bind checks that both buttons exist before creating the holder, so every constructed
 * instance has non-null button fields.
 */
package app.gui.binding;

// Written by hand in the shape that the Android data-binding / view-binding
// generator gives for layout dialog_reminder_achievement.xml (no binding compiler runs in this build).

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lorrafen.sudoku.R;

public final class ReminderAchievementBinding implements ViewBinding {

    @NonNull
    private final android.widget.FrameLayout rootView;

    @NonNull
    public final android.widget.Button buttonLater;

    @NonNull
    public final android.widget.Button buttonTrophyRoom;

    /**
     * Private, so each instance goes through the null checks in bind.
     */
    private ReminderAchievementBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.Button buttonLater, @NonNull android.widget.Button buttonTrophyRoom) {
        this.rootView = rootView;
        this.buttonLater = buttonLater;
        this.buttonTrophyRoom = buttonTrophyRoom;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReminderAchievementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReminderAchievementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is attached to parent by hand only when attachToParent is true and parent is
        // non-null.
        View root = inflater.inflate(R.layout.dialog_reminder_achievement, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // Every inflate ends in bind, so a layout missing either button fails here with a
        // NullPointerException.
        return bind(root);
    }

    @NonNull
    public static ReminderAchievementBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block keeps id set to the view being searched, and breaking out leaves the
        // first missing id for the error message.
        missingId: {
            id = R.id.buttonLater;
            android.widget.Button buttonLater = rootView.findViewById(id);
            if (buttonLater == null) {
                break missingId;
            }
            id = R.id.buttonTrophyRoom;
            android.widget.Button buttonTrophyRoom = rootView.findViewById(id);
            if (buttonTrophyRoom == null) {
                break missingId;
            }
            // The root is cast to FrameLayout, so binding a view whose root is another type throws
            // ClassCastException.
            return new ReminderAchievementBinding((android.widget.FrameLayout) rootView, buttonLater, buttonTrophyRoom);
        }
        // Example: if buttonLater is found but buttonTrophyRoom is not, id still holds
        // R.id.buttonTrophyRoom, and the message ends with its full resource name, of the form
        // package:id/buttonTrophyRoom.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
