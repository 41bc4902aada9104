/*
 * A function object that creates a ZoomInfoDialog through its no-argument constructor.
 * ZoomInfoDialog.Companion hands the shared INSTANCE to FragmentLauncher as its factory.
 */
package app.whatsnew;

import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;

public final class ZoomInfoDialogConstructor extends FunctionReference implements Function0 {
    public static final ZoomInfoDialogConstructor INSTANCE = new ZoomInfoDialogConstructor();

    public ZoomInfoDialogConstructor() {
        // The arity of 0 matches Function0, since invoke() takes no arguments.
        super(0);
    }

    /**
     * The name, owner and signature below describe the referenced no-argument constructor of
     * ZoomInfoDialog for Kotlin reflection.
     */
    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ZoomInfoDialog.class);
    }

    @Override
    public final String getSignature() {
        return "<init>()V";
    }

    @Override
    @NotNull
    public final ZoomInfoDialog invoke() {
        return new ZoomInfoDialog();
    }
}
