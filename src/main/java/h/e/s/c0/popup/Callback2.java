/*
 * Single no-argument callback that StateListener runs from dispatch and trigger.
 */
package h.e.s.c0.popup;

public interface Callback2 {
    void call();
}
