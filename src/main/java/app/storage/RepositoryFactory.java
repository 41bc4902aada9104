package app.storage;

import android.app.Application;

import k.b0.KDeclarationContainer;

import k.x.c.Function1;
import k.x.d.FunctionReference;
import k.x.d.Intrinsics;
import k.x.d.Reflection;

import org.jetbrains.annotations.NotNull;

// Constructor reference that the singleton holder uses to build the repository
public final class RepositoryFactory extends FunctionReference implements Function1<Application, AppRepository> {
    public static final RepositoryFactory INSTANCE = new RepositoryFactory();

    /**
     * Builds a new repository on every call. How often it is called is up to the singleton holder.
     */
    @Override
    @NotNull
    public final AppRepository invoke(@NotNull Application application) {
        Intrinsics.f(application, "p1");
        return new AppRepository(application, null);
    }

    public RepositoryFactory() {
        super(1);
    }

    @Override
    public final String l() {
        return "<init>";
    }

    @Override
    public final KDeclarationContainer m() {
        return Reflection.b(AppRepository.class);
    }

    /**
     * Name and JVM signature identify the referenced constructor: one Application argument and a
     * void return.
     */
    @Override
    public final String o() {
        return "<init>(Landroid/app/Application;)V";
    }
}
