/*
 * Same test as ResumeCodeFilter, passing pairs whose first element is 102; it serves
 * ActivityStateFix's one-shot chain before ResumePairToActivityMapper.
 */
package rewarded.control;

import android.app.Activity;

import io.reactivex.functions.Predicate;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ResumeCodeFilter2<T> implements Predicate<Pair<? extends Integer, ? extends Activity>> {

	public static final ResumeCodeFilter2 INSTANCE = new ResumeCodeFilter2();

	@Override
	public final boolean test(@NotNull Pair<? extends Integer, ? extends Activity> t) {
		Intrinsics.checkNotNullParameter(t, "it");
		return ((Integer) t.getFirst()).intValue() == 102;
	}
}
