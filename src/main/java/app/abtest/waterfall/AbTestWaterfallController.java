/*
 * Defers reporting a changed A/B test group until a later session begins. The constructor
 * subscribes to two streams: group values for the "ab_waterfall" test, and sessions that pass
 * ActiveSessionFilter. A new group is stored in WaterfallSettings along with the id of the next
 * session. When an active session with that id or a higher one arrives, the scheduled id is
 * cleared and the stored group is sent once through GroupSender. WaterfallSettings is the only
 * state the two paths share, so it must persist between the calls.
 */
package app.abtest.waterfall;

import app.core.abtest.AbTestManager;
import h.e.c.logging.AnalyticsModule;
import app.lifecycle.session.Session;
import app.lifecycle.session.SessionManager;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class AbTestWaterfallController {

    public final SessionManager sessionTracker;

    public final GroupSender logger;

    public final WaterfallSettings settings;

    public AbTestWaterfallController(
            @NotNull AbTestManager abTestManager,
            @NotNull SessionManager sessionTracker,
            @NotNull GroupSender logger,
            @NotNull WaterfallSettings settings
    ) {
        this.sessionTracker = sessionTracker;
        this.logger = logger;
        this.settings = settings;
        sessionTracker.observeSession()
                .filter(ActiveSessionFilter.INSTANCE)
                .doOnNext(new FunctionConsumer<Session>(session -> {
                    onNewSession(session);
                    return Unit.INSTANCE;
                }))
                .subscribe();
        abTestManager.getGroup("ab_waterfall")
                .doOnNext(new FunctionConsumer<String>(group -> {
                    onAbTestGroupChanged(group);
                    return Unit.INSTANCE;
                }))
                .subscribe();
    }

    /**
     * A value equal to the stored group returns early, so repeated emissions do not push the
     * schedule forward. Example: during session 7 a new group arrives, so it is stored and
     * scheduled for session 8.
     */
    public final void onAbTestGroupChanged(String newGroup) {
        if (settings.getGroup().equals(newGroup)) {
            return;
        }

        int scheduledSessionId = sessionTracker.getSession().getId() + 1;
        AnalyticsModule.instance.info("AbTestWaterfallController scheduling send group: " + newGroup + " on session: " + scheduledSessionId);
        settings.setScheduledSession(scheduledSessionId);
        settings.setGroup(newGroup);
    }

    public final void onNewSession(Session newSession) {
        int sessionId = newSession.getId();
        int scheduledSessionId = settings.getScheduledSession();
        // Zero means nothing is scheduled. The check uses >= so that a session id past the
        // scheduled one also triggers the send. The schedule is reset before sending, so each
        // scheduled change is sent at most once.
        if (scheduledSessionId != 0 && sessionId >= scheduledSessionId) {
            // Reset scheduled session
            settings.setScheduledSession(0);

            String group = settings.getGroup();
            if (group.isEmpty()) {
                AnalyticsModule.instance.error("AbTestWaterfallController ERROR: event should be sent but group is empty");
            } else {
                // Send group event
                logger.send(group);
            }
        }
    }

}
