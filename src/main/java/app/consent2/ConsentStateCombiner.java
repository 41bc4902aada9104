package app.consent2;

import app.consent.model.ConsentAdsIab;

import j.b.g0.j_2;

/**
 * Stateless, so one shared INSTANCE serves every call.
 */
public final class ConsentStateCombiner implements j_2 {

    public static final ConsentStateCombiner INSTANCE = new ConsentStateCombiner();

    @Override
    public final Object a(Object firstState, Object secondState, Object firstFlag, Object secondFlag, Object firstText, Object secondText) {
        return new ConsentAdsIab((Integer) firstState, (Integer) secondState, (Boolean) firstFlag, (Boolean) secondFlag, (String) firstText, (String) secondText);
    }
}
