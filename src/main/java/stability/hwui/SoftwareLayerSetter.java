/*
 * Acts as a shared single-argument Kotlin function that switches a view to software layer
 * rendering; invoke casts its argument to View and returns Unit.
 */
package stability.hwui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class SoftwareLayerSetter extends Lambda implements Function1 {

    public static final SoftwareLayerSetter INSTANCE = new SoftwareLayerSetter();

    public final void setSoftwareLayerType(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // 1 is View.LAYER_TYPE_SOFTWARE, and a null paint keeps default layer painting.
        view.setLayerType(1, null);
    }

    @Override
    public Object invoke(Object o) {
        this.setSoftwareLayerType((View) o);
        return Unit.INSTANCE;
    }

    public SoftwareLayerSetter() {
        super(1);
    }
}
