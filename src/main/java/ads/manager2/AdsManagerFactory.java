package ads.manager2;

import android.app.Application;

import k.b0.c;
import k.x.c.p_2;
import k.x.d.i_2;
import k.x.d.u;

import org.jetbrains.annotations.NotNull;

/**
 * Two-argument factory that AdsManager.Companion hands to BaseFactory; super(2) states that arity.
 */
public final class AdsManagerFactory extends i_2 implements p_2<Application, AdsManagerConfiguration, AdsManager> {

    public static final AdsManagerFactory INSTANCE = new AdsManagerFactory();

    public AdsManagerFactory() {
        super(2);
    }

    @NotNull
    @Override
    public final AdsManager invoke(@NotNull Application p1, @NotNull AdsManagerConfiguration p2) {
        // Every invoke builds a new AdsManager.
        return new AdsManager(p1, p2);
    }

    @Override
    public final String l() {
        return "<init>";
    }

    @Override
    public final c m() {
        return u.b(AdsManager.class);
    }

    @Override
    public final String o() {
        return "<init>(Landroid/app/Application;Lcom/lorrafen/sudoku/sdk/AdsManagerConfiguration;)V";
    }
}
