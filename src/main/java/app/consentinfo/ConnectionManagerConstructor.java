/*
 * Adapts the ConnectionManager constructor to a Kotlin Function1 so the SingletonHolder-based
 * factory can create instances through one stateless shared INSTANCE.
 */
package app.consentinfo;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import org.jetbrains.annotations.NotNull;

// Function reference to the ConnectionManager constructor.
public final class ConnectionManagerConstructor implements Function1<Context, ConnectionManager> {
    public static final ConnectionManagerConstructor INSTANCE = new ConnectionManagerConstructor();

    public ConnectionManagerConstructor() {
    }

    @Override
    @NotNull
    public final ConnectionManager invoke(@NotNull Context context) {
        // Each call builds a new manager with its own cache and HTTP client.
        return new ConnectionManager(context);
    }
}
