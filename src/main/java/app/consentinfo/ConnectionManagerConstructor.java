package app.consentinfo;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import org.jetbrains.annotations.NotNull;

// Function reference to the ConnectionManager constructor.
public final class ConnectionManagerConstructor extends FunctionReferenceImpl implements Function1<Context, ConnectionManager> {
    public static final ConnectionManagerConstructor INSTANCE = new ConnectionManagerConstructor();

    public ConnectionManagerConstructor() {
        // Arity 1, and a JVM descriptor naming the ConnectionManager(Context) constructor. If that
        // constructor's parameters change, this descriptor and invoke must change with it.
        super(1, ConnectionManager.class, "<init>", "<init>(Landroid/content/Context;)V", 0);
    }

    @Override
    @NotNull
    public final ConnectionManager invoke(@NotNull Context context) {
        return new ConnectionManager(context);
    }
}
