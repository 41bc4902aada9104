package rewarded.control;

import j.b.g0.Predicate;

import k.x.d.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Passes only true. Each passing connectivity value resets StrategyRetryTimeout.
 */
public final class ConnectedFilter<T> implements Predicate<Boolean> {

	public static final ConnectedFilter INSTANCE = new ConnectedFilter();

	@Override
	public final boolean test(@NotNull Boolean bool) {
		Intrinsics.e(bool, "it");
		return bool.booleanValue();
	}
}
