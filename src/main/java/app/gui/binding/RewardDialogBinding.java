/*
 * Gives typed access to the image, title and message views of the dialog_reward layout through
 * plain view binding. inflate creates the view tree and passes it to bind. bind looks the three
 * views up in order and builds the holder only when all are present. Each call creates a new
 * holder; nothing is cached on the view.
 */
package app.gui.binding;

// Written by hand in the shape that the Android data-binding / view-binding
// generator gives for layout dialog_reward.xml (no binding compiler runs in this build).

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lorrafen.sudoku.R;

public final class RewardDialogBinding implements ViewBinding {

    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.ImageView rewardImage;

    @NonNull
    public final android.widget.TextView rewardTitle;

    @NonNull
    public final android.widget.TextView rewardMessage;

    /**
     * Private, so every instance comes from bind with all three views already confirmed non-null.
     */
    private RewardDialogBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView rewardImage, @NonNull android.widget.TextView rewardTitle, @NonNull android.widget.TextView rewardMessage) {
        this.rootView = rootView;
        this.rewardImage = rewardImage;
        this.rewardTitle = rewardTitle;
        this.rewardMessage = rewardMessage;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RewardDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below, and only when attachToParent is true and parent is
        // non-null.
        View root = inflater.inflate(R.layout.dialog_reward, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RewardDialogBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the view currently being checked, so a break leaves the first missing
        // one recorded.
        missingId: {
            id = R.id.rewardImage;
            android.widget.ImageView rewardImage = rootView.findViewById(id);
            if (rewardImage == null) {
                break missingId;
            }
            id = R.id.rewardTitle;
            android.widget.TextView rewardTitle = rootView.findViewById(id);
            if (rewardTitle == null) {
                break missingId;
            }
            id = R.id.rewardMessage;
            android.widget.TextView rewardMessage = rootView.findViewById(id);
            if (rewardMessage == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new RewardDialogBinding((android.widget.LinearLayout) rootView, rewardImage, rewardTitle, rewardMessage);
        }
        // Example: if rewardImage and rewardTitle are found but rewardMessage is not, id holds
        // R.id.rewardMessage and the exception message names that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
