/*
 * Parameter keys EventLogger attaches to every event: request count, config version and view
 * count.
 */
package app.rate.event;

public enum RateParam {
    count,
    id,
    viewCount
}
