package app.ui.util2;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the one instance of T, built on first request from two arguments (an Application and the
 * configuration of the component) by the creator given to the constructor. Creation runs once,
 * under a lock; later requests return the same instance and ignore their arguments.
 * <p>
 * With arguments, get(a, b) and getOrCreate(a, b) create the instance if needed; without them,
 * get() returns it and throws IllegalStateException if nothing has created it yet.
 */
public class BaseFactory<T, A, B> {

    private Function2<? super A, ? super B, ? extends T> creator;

    private volatile T instance;

    public BaseFactory(@NotNull Function2<? super A, ? super B, ? extends T> creator) {
        this.creator = creator;
    }

    @NotNull
    public T get() {
        T current = this.instance;
        if (current == null) {
            throw new IllegalStateException(getClass().getName() + ": the instance is not created yet, call it with its arguments first");
        }
        return current;
    }

    @NotNull
    public T get(A arg1, B arg2) {
        return getOrCreate(arg1, arg2);
    }

    @NotNull
    public T getOrCreate(A arg1, B arg2) {
        T current = this.instance;
        if (current != null) {
            return current;
        }
        synchronized (this) {
            current = this.instance;
            if (current == null) {
                current = this.creator.invoke(arg1, arg2);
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
}
