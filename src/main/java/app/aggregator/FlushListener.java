/*
 * Callback that FlushTimer invokes on each tick; EventAggregator implements it.
 */
package app.aggregator;

public interface FlushListener {

    public void flush();
}
