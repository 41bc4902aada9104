/*
 * Predicate that passes only true values, so StrategyRetryTimeout resets its delays only on true
 * connectivity emissions.
 */
package rewarded.control;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ConnectedFilter<T> implements Predicate<Boolean> {

	public static final ConnectedFilter INSTANCE = new ConnectedFilter();

	@Override
	public final boolean test(@NotNull Boolean bool) {
		Intrinsics.checkNotNullParameter(bool, "it");
		return bool.booleanValue();
	}
}
