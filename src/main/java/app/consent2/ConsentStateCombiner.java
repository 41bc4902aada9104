/*
 * Packs six values from a combined stream into one ConsentAdsIab, casting them in order to two
 * Integers, two Booleans and two Strings; a wrong type throws ClassCastException.
 */
package app.consent2;

import app.consent.model.ConsentAdsIab;

import io.reactivex.functions.Function6;

public final class ConsentStateCombiner implements Function6 {

    public static final ConsentStateCombiner INSTANCE = new ConsentStateCombiner();

    @Override
    public final Object apply(Object firstState, Object secondState, Object firstFlag, Object secondFlag, Object firstText, Object secondText) {
        return new ConsentAdsIab((Integer) firstState, (Integer) secondState, (Boolean) firstFlag, (Boolean) secondFlag, (String) firstText, (String) secondText);
    }
}
