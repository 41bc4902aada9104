/*
 * Abstract base holding one int fixed at construction; finalize is final and empty, so subclasses
 * cannot override it.
 */
package app.level.config;

public abstract class Numbered {

    public final int value;

    public Numbered(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    @Override
    public final void finalize() throws Throwable {
    }
}
