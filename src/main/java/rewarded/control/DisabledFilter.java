/*
 * Predicate that negates its input; RewardedToggleImpl uses it in skipWhile to drop leading false
 * values.
 */
package rewarded.control;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DisabledFilter<T> implements Predicate<Boolean> {

	public static final DisabledFilter INSTANCE = new DisabledFilter();

	@Override
	public final boolean test(@NotNull Boolean bool) {
		Intrinsics.checkNotNullParameter(bool, "it");
		return !bool.booleanValue();
	}
}
