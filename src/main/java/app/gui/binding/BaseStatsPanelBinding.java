package app.gui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

// Written by hand in the shape that the data-binding generator gives for
// layout_trophy_medal.xml: the abstract binding that StatsPanelBinding (the mapper's class for
// "layout/layout_trophy_medal_0") extends. The constructor takes the views in the order
// StatsPanelBinding passes them.
public abstract class BaseStatsPanelBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView statsText;

    @NonNull
    public final AppCompatImageView statsImage;

    @NonNull
    public final AppCompatTextView statsLabel;

    @NonNull
    public final FrameLayout statsFrame;

    @NonNull
    public final AppCompatImageView arrow;

    @NonNull
    public final AppCompatImageView statsIcon;

    protected BaseStatsPanelBinding(Object bindingComponent, View root, int localFieldCount,
                                    AppCompatTextView statsText, AppCompatImageView statsImage,
                                    AppCompatTextView statsLabel, FrameLayout statsFrame,
                                    AppCompatImageView arrow, AppCompatImageView statsIcon) {
        super(bindingComponent, root, localFieldCount);
        this.statsText = statsText;
        this.statsImage = statsImage;
        this.statsLabel = statsLabel;
        this.statsFrame = statsFrame;
        this.arrow = arrow;
        this.statsIcon = statsIcon;
    }
}
