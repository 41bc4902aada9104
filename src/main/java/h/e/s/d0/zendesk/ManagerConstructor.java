package h.e.s.d0.zendesk;

import android.app.Application;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import org.jetbrains.annotations.NotNull;

/**
 * {@link ManagerConstructor} instantiates {@link ZendeskSupportManager}.
 */
public final class ManagerConstructor
        implements Function2<Application, ZendeskConfigSource, ZendeskSupportManager> {

    /**
     * Kotlin function reference to the ZendeskSupportManager constructor, handed to BaseFactory.
     */
    public static final ManagerConstructor INSTANCE = new ManagerConstructor();

    public ManagerConstructor() {
    }

    @Override
    @NotNull
    public final ZendeskSupportManager invoke(@NotNull Application p1, @NotNull ZendeskConfigSource p2) {
        // Builds the manager directly; the name, owner and signature below only describe the
        // reference.
        return new ZendeskSupportManager(p1, p2);
    }

    public final String getName() {
        return "<init>";
    }

    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ZendeskSupportManager.class);
    }

    public final String getSignature() {
        return "<init>(Landroid/app/Application;Lcom/example/sudoku/sdk/zendesk/ZendeskConfigurator;)V";
    }
}
