/*
 * Callback that AdBlockChecker calls each time a combined ad block result passes its filter.
 */
package app.adblock;

public interface AdBlockListener {

    void onAdBlockDetected();

}
