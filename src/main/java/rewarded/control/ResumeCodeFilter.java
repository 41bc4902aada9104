package rewarded.control;

import android.app.Activity;

import j.b.g0.Predicate;

import k.Pair;
import k.x.d.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Passes lifecycle pairs whose k() value is 102. The activity stream in ActivityStateFix uses this
 * filter.
 */
public final class ResumeCodeFilter<T> implements Predicate<Pair<? extends Integer, ? extends Activity>> {
	public static final ResumeCodeFilter INSTANCE = new ResumeCodeFilter();

	@Override
	public final boolean test(@NotNull Pair<? extends Integer, ? extends Activity> t) {
		Intrinsics.e(t, "it");
		return ((Integer) t.k()).intValue() == 102;
	}
}
