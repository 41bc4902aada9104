/*
 * Predicate passing lifecycle pairs whose first element equals 102; ActivityStateFix's ongoing
 * chain applies it before extracting the activity from the pair.
 */
package rewarded.control;

import android.app.Activity;

import io.reactivex.functions.Predicate;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ResumeCodeFilter<T> implements Predicate<Pair<? extends Integer, ? extends Activity>> {
	public static final ResumeCodeFilter INSTANCE = new ResumeCodeFilter();

	@Override
	public final boolean test(@NotNull Pair<? extends Integer, ? extends Activity> t) {
		Intrinsics.checkNotNullParameter(t, "it");
		return ((Integer) t.getFirst()).intValue() == 102;
	}
}
