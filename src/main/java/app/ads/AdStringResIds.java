/*
 * Four integer string resource ids as compile-time constants, inlined into each reading class.
 */
package app.ads;

public final class AdStringResIds {

    public static final int adTitleStringId = 2131951858;
    public static final int adBodyStringId = 2131951863;
    public static final int adCtaStringId = 2131952128;
    public static final int adErrorStringId = 2131952134;
}
