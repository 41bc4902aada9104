package app.util;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the one instance of T, built on first request from an argument A (usually a Context or the
 * Application) by the creator given to the constructor: a Kotlin Function1 or a constructor
 * reference such as {@code LanviTec::new}. Creation runs once, under a lock; later requests return
 * the same instance and ignore their argument.
 * <p>
 * The companions that extend this call it under several names: with an argument getInstance(arg),
 * get(arg), getWithArg(arg) and obtainInstance(arg) create the instance if needed; without one,
 * getInstance(), get() and requireInstance() return it and throw IllegalStateException if nothing
 * has created it yet. Subclasses may redeclare these with their own return type.
 */
public class SingletonHolder<T, A> {

    private Function1<? super A, ? extends T> creator;

    private volatile T instance;

    public SingletonHolder(@NotNull Function1<? super A, ? extends T> creator) {
        this.creator = creator;
    }

    @NotNull
    public T getInstance(A arg) {
        return create(arg);
    }

    @NotNull
    public T getInstance() {
        return existing();
    }

    @NotNull
    public T get(A arg) {
        return create(arg);
    }

    @NotNull
    public T get() {
        return existing();
    }

    @NotNull
    public T getWithArg(A arg) {
        return create(arg);
    }

    @NotNull
    public T obtainInstance(A arg) {
        return create(arg);
    }

    @NotNull
    public T requireInstance() {
        return existing();
    }

    /**
     * The instance, or null while nothing has created it.
     */
    public final T peekInstance() {
        return this.instance;
    }

    public final boolean isInitialized() {
        return this.instance != null;
    }

    private T create(A arg) {
        T current = this.instance;
        if (current != null) {
            return current;
        }
        synchronized (this) {
            current = this.instance;
            if (current == null) {
                current = this.creator.invoke(arg);
                if (current == null) {
                    throw new IllegalStateException(getClass().getName() + ": the creator returned null");
                }
                this.instance = current;
                // The creator is not needed any more; drop what it captured.
                this.creator = null;
            }
            return current;
        }
    }

    private T existing() {
        T current = this.instance;
        if (current == null) {
            throw new IllegalStateException(getClass().getName() + ": the instance is not created yet, call it with an argument first");
        }
        return current;
    }
}
