/*
 * Lets only state 101 through, which is the value CampaignManager's session stream waits for
 * before caching campaigns again.
 */
package app.lanvitec.campaign;

import io.reactivex.functions.Predicate;

import org.jetbrains.annotations.NotNull;

public final class SessionStartFilter implements Predicate<Integer> {
    public static final SessionStartFilter INSTANCE = new SessionStartFilter();

    @Override
    public final boolean test(@NotNull Integer it) {
        return it.intValue() == 101;
    }
}
