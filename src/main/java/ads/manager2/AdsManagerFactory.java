/*
 * Kotlin two-argument function that builds an AdsManager from an application and a configuration;
 * AdsManager.Companion hands it to BaseFactory. The name, owner and signature methods describe the
 * wrapped constructor as metadata: the name "<init>", the AdsManager Kotlin class obtained from
 * Reflection, and a JVM descriptor string.
 */
package ads.manager2;

import android.app.Application;

import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;

/**
 * Two-argument factory that AdsManager.Companion hands to BaseFactory.
 */
public final class AdsManagerFactory implements Function2<Application, AdsManagerConfiguration, AdsManager> {

    public static final AdsManagerFactory INSTANCE = new AdsManagerFactory();

    public AdsManagerFactory() {
    }

    @NotNull
    @Override
    public final AdsManager invoke(@NotNull Application p1, @NotNull AdsManagerConfiguration p2) {
        return new AdsManager(p1, p2);
    }

    public final String getName() {
        return "<init>";
    }

    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(AdsManager.class);
    }

    public final String getSignature() {
        return "<init>(Landroid/app/Application;Lcom/lorrafen/sudoku/sdk/AdsManagerConfiguration;)V";
    }
}
