/*
 * One-argument function object that builds a new AchievementManager from an Application on each
 * invoke. It serves as the factory passed to AchievementManager.Companion. Its getName, getOwner
 * and getSignature describe it as the manager's Application-taking constructor; here they are
 * plain methods, since the class only implements Function1.
 */
package app.achievement2;

import android.app.Application;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import org.jetbrains.annotations.NotNull;

public final class ManagerConstructor implements Function1<Application, AchievementManager> {
    public static final ManagerConstructor INSTANCE = new ManagerConstructor();

    @Override
    @NotNull
    public final AchievementManager invoke(@NotNull Application application) {
        return new AchievementManager(application);
    }

    public ManagerConstructor() {
    }

    public final String getName() {
        return "<init>";
    }

    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(AchievementManager.class);
    }

    public final String getSignature() {
        return "<init>(Landroid/app/Application;)V";
    }
}
