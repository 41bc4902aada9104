/*
 * Contract for stepping through a list of retry delays, with a reset; StrategyRetryTimeout
 * implements it.
 */
package rewarded.control;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface RetryTimeout {

	public void setStrategy(@NotNull List<Long> list);

	public long nextDelay();

	public void reset();
}
