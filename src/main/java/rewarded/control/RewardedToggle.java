/*
 * Exposes separate client and server enable flags, plus a stream of their combined enabled state.
 */
package rewarded.control;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

public interface RewardedToggle {

	boolean isServerEnabled();

	boolean isClientEnabled();

	void setClientEnabled(boolean clientEnabled);

	void setServerEnabled(boolean serverEnabled);

	@NotNull
	Observable<Boolean> observeEnabled();
}
