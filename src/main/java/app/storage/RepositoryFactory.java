/*
 * Function object that builds an AppRepository from an Application. AppRepository's companion
 * hands INSTANCE to its singleton holder, which calls invoke to create the instance. getName,
 * getOwner and getSignature describe it as a reference to AppRepository's constructor that takes
 * an Application.
 */
package app.storage;

import android.app.Application;

import kotlin.reflect.KDeclarationContainer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;

// Constructor reference that the singleton holder uses to build the repository
public final class RepositoryFactory extends Lambda<AppRepository> implements Function1<Application, AppRepository> {
    public static final RepositoryFactory INSTANCE = new RepositoryFactory();

    @Override
    @NotNull
    public final AppRepository invoke(@NotNull Application application) {
        Intrinsics.checkParameterIsNotNull(application, "p1");
        return new AppRepository(application, null);
    }

    public RepositoryFactory() {
        // Arity 1 matches the single Application parameter of Function1.
        super(1);
    }

    public final String getName() {
        return "<init>";
    }

    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(AppRepository.class);
    }

    public final String getSignature() {
        return "<init>(Landroid/app/Application;)V";
    }
}
