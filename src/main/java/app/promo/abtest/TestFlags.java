package app.promo.abtest;

/**
 * Both flags return false unconditionally and hold no state.
 */
public final class TestFlags {
    public static final boolean isEnabledInPromo() {
        return false;
    }

    public static final boolean isEnabledInTest() {
        return false;
    }
}
