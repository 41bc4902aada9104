package app.res;

import j.b.r;

import org.jetbrains.annotations.NotNull;

public interface SessionCounter {

    int getCount();

    /**
     * This interface enforces no range on the count.
     */
    void setCount(int count);

    @NotNull
    r<Integer> getEventStream();
}
