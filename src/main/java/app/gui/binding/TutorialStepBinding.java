/*
 * View binding for fragment_tutorial_step: a background image, a square image and a bubble text
 * inside a FrameLayout root. inflate creates the layout and delegates to bind. bind looks up each
 * required view and either builds the binding or throws, naming the first view it could not find.
 * No existing binding is reused and nothing is tagged on the view.
 */
package app.gui.binding;

// Written by hand in the shape that the Android data-binding / view-binding
// generator gives for layout fragment_tutorial_step.xml (no binding compiler runs in this build).

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lorrafen.sudoku.R;

public final class TutorialStepBinding implements ViewBinding {

    @NonNull
    private final android.widget.FrameLayout rootView;

    @NonNull
    public final android.widget.ImageView backgroundImage;

    @NonNull
    public final android.widget.ImageView squareImage;

    @NonNull
    public final android.widget.TextView bubbleText;

    private TutorialStepBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.ImageView backgroundImage, @NonNull android.widget.ImageView squareImage, @NonNull android.widget.TextView bubbleText) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.squareImage = squareImage;
        this.bubbleText = bubbleText;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TutorialStepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TutorialStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_tutorial_step, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TutorialStepBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path, while id keeps
        // the id of the lookup that failed.
        missingId: {
            id = R.id.backgroundImage;
            android.widget.ImageView backgroundImage = rootView.findViewById(id);
            if (backgroundImage == null) {
                break missingId;
            }
            id = R.id.squareImage;
            android.widget.ImageView squareImage = rootView.findViewById(id);
            if (squareImage == null) {
                break missingId;
            }
            id = R.id.bubbleText;
            android.widget.TextView bubbleText = rootView.findViewById(id);
            if (bubbleText == null) {
                break missingId;
            }
            // The cast requires the root to be a FrameLayout. Any other root type throws
            // ClassCastException even when all three views exist.
            return new TutorialStepBinding((android.widget.FrameLayout) rootView, backgroundImage, squareImage, bubbleText);
        }
        // For example, with squareImage absent, id still holds R.id.squareImage, and the message
        // ends with its full resource name, of the form package:id/squareImage.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
