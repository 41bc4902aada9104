package app.time;

/**
 * The device clock: System.currentTimeMillis().
 */
public final class Calendar2Impl implements Calendar2 {

    @Override
    public long now() {
        return System.currentTimeMillis();
    }
}
