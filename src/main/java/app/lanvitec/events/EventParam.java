/*
 * Keys for the values LanviTecTracker puts into each analytics event.
 */
package app.lanvitec.events;

public enum EventParam {
    id,
    rewarded,
    app,
    count,
    statusCode,
    errorCode,
    errorCount
}
