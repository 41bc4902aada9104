/*
 * Predicate passing only the value 101, so StrategyRetryTimeout resets its delays on that
 * visibility event alone.
 */
package rewarded.control;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ErrorCodeFilter<T> implements Predicate<Integer> {

	public static final ErrorCodeFilter INSTANCE = new ErrorCodeFilter();

	@Override
	public final boolean test(@NotNull Integer num) {
		Intrinsics.checkNotNullParameter(num, "it");
		return num.intValue() == 101;
	}
}
