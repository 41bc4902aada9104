/*
 * Predicate that passes a Boolean only when it is true; AdsManager uses it to wait until consent
 * is allowed.
 */
package ads.manager2;

import io.reactivex.functions.Predicate;

import org.jetbrains.annotations.NotNull;

public final class IdentityFilter<T> implements Predicate<Boolean> {

    public static final IdentityFilter INSTANCE = new IdentityFilter();

    @Override
    public boolean test(@NotNull Boolean it) {
        return it;
    }
}
