/*
 * Returns the activity held as the second element of a lifecycle pair; the one-shot chain applies
 * it right after ResumeCodeFilter2.
 */
package rewarded.control;

import android.app.Activity;

import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ResumePairToActivityMapper<T, R> implements Function<Pair<? extends Integer, ? extends Activity>, Activity> {
	public static final ResumePairToActivityMapper INSTANCE = new ResumePairToActivityMapper();

	@Override
	public final Activity apply(@NotNull Pair<? extends Integer, ? extends Activity> t) {
		Intrinsics.checkNotNullParameter(t, "it");
		return t.getSecond();
	}
}
