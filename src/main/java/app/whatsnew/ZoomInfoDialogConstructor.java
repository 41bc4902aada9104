package app.whatsnew;

import k.b0.KDeclarationContainer;
import k.x.c.Function0;
import k.x.d.FunctionReference;
import k.x.d.Reflection;

import org.jetbrains.annotations.NotNull;

/**
 * Function object that builds a ZoomInfoDialog through its no-argument constructor; Companion
 * hands it to the launcher.
 */
public final class ZoomInfoDialogConstructor extends FunctionReference implements Function0<ZoomInfoDialog> {
    public static final ZoomInfoDialogConstructor INSTANCE = new ZoomInfoDialogConstructor();

    public ZoomInfoDialogConstructor() {
        super(0);
    }

    @Override
    public final String l() {
        return "<init>";
    }

    @Override
    public final KDeclarationContainer m() {
        return Reflection.b(ZoomInfoDialog.class);
    }

    @Override
    public final String o() {
        // JVM descriptor of that constructor: no parameters, void return.
        return "<init>()V";
    }

    @Override
    @NotNull
    public final ZoomInfoDialog invoke() {
        return new ZoomInfoDialog();
    }
}
