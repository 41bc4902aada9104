/*
 * A concrete binding for a stats panel that binds no variables. It maps seven views, passes six to
 * BaseStatsPanelBinding and keeps the root LinearLayout itself. Its dirty flags only record
 * whether a pass is pending, and executeBindings() clears them without changing any view.
 */
package app.gui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.res.ResourceIds2;
import androidx.databinding.DataBindingComponent;

public class StatsPanelBinding extends BaseStatsPanelBinding {

    /**
     * Null because the layout has no included layouts.
     */
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Each child view is found by id and given a fixed slot from 1 to 6. Slot 0 is the root,
        // found through its binding tag.
        viewIdMap.put(ResourceIds2.statsImage, 1);
        viewIdMap.put(ResourceIds2.statsFrame, 2);
        viewIdMap.put(ResourceIds2.statsIcon, 3);
        viewIdMap.put(ResourceIds2.arrow, 4);
        viewIdMap.put(ResourceIds2.statsLabel, 5);
        viewIdMap.put(ResourceIds2.statsText, 6);
    }

    /**
     * -1 marks every bit dirty until invalidateAll() narrows the mask to 0x1.
     */
    public long dirtyFlags = -1L;

    // views
    @NonNull
    public final LinearLayout rootLayout;

    public StatsPanelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIdMap));
    }

    public StatsPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which handles no ids.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[6]
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[5]
                , (FrameLayout) bindings[2]
                , (AppCompatImageView) bindings[4]
                , (AppCompatImageView) bindings[3]
        );

        // Clears the root's binding tag and then tags the root with this binding.
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x1 and queues a pass that only resets it.
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    /**
     * No observables are registered, so this always returns false.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
