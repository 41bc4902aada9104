/*
 * Binds the daily challenge screen's views. These are a toolbar, a month header with arrows and
 * month labels, lists for week days and month days, and a play button. They also cover a trophy
 * area with ray circles, sparkles and a cup, a collect button and a board container. The class has
 * no inflate or bind methods: a subclass passes the inflated root to its constructor, which stores
 * it as dcRoot and searches it once for every other view.
 */
package app.gui.binding;

// Written by hand in the shape that the Android data-binding / view-binding
// generator gives for layout fragment_dc.xml (no binding compiler runs in this build).

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorrafen.sudoku.R;

public abstract class DailyScreenBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Not a view but a nested binding, so the toolbar's own views are reached through it.
     */
    @NonNull
    public final com.lorrafen.sudoku.databinding.ToolbarDcBinding toolbarDc;

    @NonNull
    public final android.widget.LinearLayout dcLayoutSlideCalendarTablet;

    @NonNull
    public final android.widget.LinearLayout monthHeader;

    @NonNull
    public final android.widget.ImageView arrowPrev;

    @NonNull
    public final android.widget.TextView prevMonth;

    @NonNull
    public final android.widget.TextView currentMonth;

    @NonNull
    public final android.widget.TextView landHeaderTitle;

    @NonNull
    public final android.widget.TextView nextMonth;

    @NonNull
    public final android.widget.ImageView arrowNext;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView weekDays;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView daysOfMonth;

    @NonNull
    public final android.widget.Button playButton;

    @NonNull
    public final android.widget.FrameLayout raysAndCircle;

    @NonNull
    public final android.widget.ImageView dcRaysCircle1;

    @NonNull
    public final android.widget.ImageView dcRaysCircle2;

    @NonNull
    public final android.widget.ImageView dcRaysCircle3;

    @NonNull
    public final android.widget.FrameLayout dcTrophyFrameAnimaCupAndStar;

    @NonNull
    public final android.widget.ImageView dcBlueCircle;

    @NonNull
    public final android.widget.ImageView locked;

    @NonNull
    public final android.widget.ImageView dcSparcle1;

    @NonNull
    public final android.widget.ImageView dcSparcle2;

    @NonNull
    public final android.widget.ImageView dcSparcle3;

    @NonNull
    public final android.widget.ImageView dcSparcle4;

    @NonNull
    public final android.widget.ImageView dcSparcle5;

    @NonNull
    public final android.widget.FrameLayout cupContainer;

    @NonNull
    public final android.widget.ImageView cupFrameImage;

    @NonNull
    public final android.widget.ImageView imageViewWhiteCup;

    @NonNull
    public final android.view.View cupOverlay;

    @NonNull
    public final android.widget.Button dcBtnCollect;

    @NonNull
    public final android.widget.FrameLayout boardContainer;

    /**
     * The root view itself rather than a child found by ID.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout dcRoot;

    /**
     * localFieldCount goes unchanged to ViewDataBinding. Root must be a ConstraintLayout, or the
     * first cast throws ClassCastException before any lookup.
     */
    protected DailyScreenBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        this.dcRoot = (androidx.constraintlayout.widget.ConstraintLayout) root;
        // The toolbar's root is found by the toolbar_dc ID and passed to ToolbarDcBinding.bind,
        // which builds the nested binding from it.
        this.toolbarDc = com.lorrafen.sudoku.databinding.ToolbarDcBinding.bind(root.findViewById(R.id.toolbar_dc));
        this.dcLayoutSlideCalendarTablet = root.findViewById(R.id.dcLayoutSlideCalendarTablet);
        this.monthHeader = root.findViewById(R.id.monthHeader);
        this.arrowPrev = root.findViewById(R.id.arrowPrev);
        this.prevMonth = root.findViewById(R.id.prevMonth);
        this.currentMonth = root.findViewById(R.id.currentMonth);
        this.landHeaderTitle = root.findViewById(R.id.landHeaderTitle);
        this.nextMonth = root.findViewById(R.id.nextMonth);
        this.arrowNext = root.findViewById(R.id.arrowNext);
        this.weekDays = root.findViewById(R.id.weekDays);
        this.daysOfMonth = root.findViewById(R.id.daysOfMonth);
        this.playButton = root.findViewById(R.id.playButton);
        this.raysAndCircle = root.findViewById(R.id.raysAndCircle);
        // The three ray circle IDs keep their underscore form while the fields use camel case, so
        // renaming one side does not rename the other.
        this.dcRaysCircle1 = root.findViewById(R.id.dc_rays_circle_1);
        this.dcRaysCircle2 = root.findViewById(R.id.dc_rays_circle_2);
        this.dcRaysCircle3 = root.findViewById(R.id.dc_rays_circle_3);
        this.dcTrophyFrameAnimaCupAndStar = root.findViewById(R.id.dcTrophyFrameAnimaCupAndStar);
        this.dcBlueCircle = root.findViewById(R.id.dcBlueCircle);
        this.locked = root.findViewById(R.id.locked);
        // The five sparkle fields are separate lookups rather than a list, so adding a sixth means
        // a new field and a new line here.
        this.dcSparcle1 = root.findViewById(R.id.dcSparcle1);
        this.dcSparcle2 = root.findViewById(R.id.dcSparcle2);
        this.dcSparcle3 = root.findViewById(R.id.dcSparcle3);
        this.dcSparcle4 = root.findViewById(R.id.dcSparcle4);
        this.dcSparcle5 = root.findViewById(R.id.dcSparcle5);
        this.cupContainer = root.findViewById(R.id.cupContainer);
        this.cupFrameImage = root.findViewById(R.id.cupFrameImage);
        this.imageViewWhiteCup = root.findViewById(R.id.imageViewWhiteCup);
        this.cupOverlay = root.findViewById(R.id.cupOverlay);
        this.dcBtnCollect = root.findViewById(R.id.dcBtnCollect);
        // Each findViewById searches the whole tree under root once. A view whose type differs
        // from its field throws ClassCastException at its assignment.
        this.boardContainer = root.findViewById(R.id.boardContainer);
    }

}
