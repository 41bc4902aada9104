/*
 * Inflates a layout resource through the context's LayoutInflater. The second overload takes a bit
 * mask choosing which arguments fall back to defaults, then delegates to the first.
 */
package app.device;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InflaterKt {

    @NotNull
    public static final View inflate2(@NotNull android.content.Context $this$inflate, int resource, @Nullable ViewGroup root, boolean attachToRoot) {
        LayoutInflater inflater = LayoutInflater.from($this$inflate);
        ViewGroup viewGroup = root;
        View v = inflater.inflate(resource, viewGroup, attachToRoot);
        if (v == null) {
            throw new NullPointerException();
        }
        return v;
    }

    /**
     * Bit 2 forces a null root and bit 4 forces attachToRoot false; marker is ignored. Mask 6 thus
     * inflates detached, whatever root was passed.
     */
    public static View inflate2(Context context, int resource, ViewGroup root, boolean attachToRoot, int mask, Object marker) {
        if ((mask & 2) != 0) {
            root = (ViewGroup) null;
        }

        if ((mask & 4) != 0) {
            attachToRoot = false;
        }

        return inflate2(context, resource, root, attachToRoot);
    }
}
