package rewarded.control;

import android.app.Activity;

import j.b.g0.Predicate;

import k.Pair;
import k.x.d.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Same test as ResumeCodeFilter, passing k() value 102. subscribeStateStream uses this one.
 */
public final class ResumeCodeFilter2<T> implements Predicate<Pair<? extends Integer, ? extends Activity>> {

	public static final ResumeCodeFilter2 INSTANCE = new ResumeCodeFilter2();

	@Override
	public final boolean test(@NotNull Pair<? extends Integer, ? extends Activity> t) {
		Intrinsics.e(t, "it");
		return ((Integer) t.k()).intValue() == 102;
	}
}
