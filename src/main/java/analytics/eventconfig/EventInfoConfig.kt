/*
 * Holds the event configuration parsed from CSV text and keeps it current. At construction it
 * loads a stored CSV on the io scheduler, or the bundled asset if none is stored, and applies it.
 * It then completes configCompletable on the main thread, or ends it with an error. Each session
 * state that passes ActiveStateFilter, once connectivity is reported true, triggers a fetch keyed
 * by the custom id; the fetch first waits for the startup load. Every successful parse replaces
 * config and pushes its aggregate event names into eventNamesSubject, and lookups read the config
 * applied last.
 */
package analytics.eventconfig

import android.content.Context
import app.adid.IdentityProvider
import analytics.event.EventInfo
import h.e.c.logging.AnalyticsModule
import app.consentinfo.ConnectionManager
import app.device.AppInfoKt
import app.device.StreamsKt
import app.lifecycle.session.SessionManager
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.subjects.CompletableSubject
import io.reactivex.subjects.PublishSubject
import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import java.util.concurrent.Callable
import io.reactivex.Single
import org.apache.commons.csv.CSVFormat
import org.apache.commons.csv.CSVRecord

internal class EventInfoConfig(
    context: Context,
    sessionTracker: SessionManager,
    private val identificationApi: IdentityProvider,
    private val settings: ConfigSettings,
    connectionManager: ConnectionManager = ConnectionManager.getInstance(context),
    private val eventsFilename: String = "sdk/analytics_events.csv"
) {

    private val context = context
    private val configCompletable: CompletableSubject = CompletableSubject.create()
    private val eventNamesSubject : PublishSubject<Set<String>> = PublishSubject.create()
    /**
     * Starts as defaults so lookups can answer before the startup load finishes, and is replaced
     * only when a CSV parses.
     */
    private var config: EventConfig =
        EventConfig.DEFAULTS.createDefault()
    private val configFetcher = ConfigFetcher(
        context,
        connectionManager,
        AppInfoKt.getVersionName(context),
        settings
    )

    init {
        Single.fromCallable(Callable<String> {
            // If the recorded version differs from the running app's version name, the stored CSV
            // is cleared and the new version is recorded, so text saved under another version is
            // not reused.
            if (settings.getCachedConfig() != AppInfoKt.getVersionName(context)) {
                AnalyticsModule.instance.info("[EventInfoConfig] app version changed, clear stored config")
                settings.setConfigKey("")
                settings.setCachedConfig(AppInfoKt.getVersionName(context))
            }

            val storedConfig = settings.getConfigKey()
            // An empty stored value counts as absent, so the asset at eventsFilename is read
            // instead.
            if (storedConfig.isNotEmpty()) {
                AnalyticsModule.instance.info("[EventInfoConfig] Stored config found")
                storedConfig
            } else {
                AnalyticsModule.instance.info("[EventInfoConfig] Stored config not found, using default config from assets")
                StreamsKt.readAndClose(context.assets.open(eventsFilename), Charsets.UTF_8)
            }
        })
            .doOnSuccess(Consumer { applyConfig(it, saveInSettings = false) })
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .ignoreElement()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnComplete(Action { configCompletable.onComplete() })
            .doOnError(Consumer {
                // Startup load failures end the config completable with an error, so anyone
                // waiting on it sees the failure. The event names subject stays open for fetches.
                configCompletable.onError(it)
            })
            .subscribe(Action {}, Consumer {
                // Logging here keeps the startup error from going unhandled; doOnError has already
                // ended configCompletable with it.
                AnalyticsModule.instance.warning("[EventInfoConfig] cannot load startup config: $it")
            })

        // Sessions are subscribed right after the load is scheduled, but each fetch still waits on
        // configCompletable before it runs.
        subscribeSessions(sessionTracker, connectionManager)
    }

    /**
     * Parses the trimmed text and, on success, saves it only when asked (fetched configs), swaps
     * config and emits the aggregate names. A parse failure is only logged, so the previous config
     * and stored text stay as they were.
     */
    private fun applyConfig(csv: String, saveInSettings: Boolean) {
        val trimmedCsv = csv.trim()
        runCatching {
            parseCsv(trimmedCsv)
        }
            .onSuccess {
                if (saveInSettings) {
                    settings.setConfigKey(trimmedCsv)
                }
                config = it
                // A PublishSubject does not replay, so a subscriber added later misses this set,
                // including the one from the startup load.
                eventNamesSubject.onNext(it.getEventsForAggregation())
            }
            .onFailure {
                AnalyticsModule.instance.warning("[EventInfoConfig] cannot parse csv: $it")
            }
    }

    /**
     * Answers from the config applied last, which is the defaults until a CSV has parsed.
     */
    fun containsEvent(eventName: String): Boolean {
        return config.getEventInfoMap().containsKey(eventName)
    }

    fun getEventNamesSubject(): PublishSubject<Set<String>> {
        return eventNamesSubject
    }

    fun getEventInfo(eventName: String): EventInfo? {
        return config.getEventInfoMap()[eventName]
    }

    /**
     * A CompletableSubject keeps its terminal event, so late subscribers still see completion or
     * the startup error.
     */
    fun getConfigCompletable(): CompletableSubject {
        return configCompletable
    }

    /**
     * The first CSV line is skipped as a header, and columns are named by position after the
     * EventParameter constants.
     */
    private fun parseCsv(csv: String): EventConfig {
        val infoMap: MutableMap<String, EventInfo> = mutableMapOf()
        val builder: CSVFormat = CSVFormat.DEFAULT.withDelimiter(',').withFirstRecordAsHeader()
            .withHeader(EventParameter::class.java)
        val inputStream = ByteArrayInputStream(csv.toByteArray())
        val buffer: Iterable<CSVRecord> =
            builder.parse(InputStreamReader(inputStream))
        val eventsForAggregation = mutableSetOf<String>()
        for (row in buffer) {
            // Rows with fewer fields than there are EventParameter constants are dropped; with
            // five constants, a four-field row is logged and skipped.
            if (row.size() < EventParameter.values().size) {
                AnalyticsModule.instance.warning("[EventInfoConfig] Invalid csv record: $row")
                continue
            }
            val eventName = row[EventParameter.EVENT_NAME]
            val eventInfo = EventInfoMapper.INSTANCE.toEventInfo(row)

            // Rows with a blank name or no mappable EventInfo are skipped, and a repeated name
            // overwrites the earlier row in infoMap.
            if (eventName.isNullOrEmpty() || eventInfo == null) {
                AnalyticsModule.instance.warning("[EventInfoConfig] Invalid csv record: $row")
                continue
            }
            infoMap[eventName] = eventInfo
            if (eventInfo.isAggregate()) {
                eventsForAggregation += eventName
            }
        }

        // A CSV with only a header still parses into an empty map, and that empty map replaces the
        // current config.
        return EventConfigImpl(
            infoMap,
            eventsForAggregation
        )
    }

    private fun subscribeSessions(
        sessionTracker: SessionManager,
        connectionManager: ConnectionManager
    ) {
        sessionTracker
            .observeSession()
            .flatMap(
                SessionStateMapper
            )
            .filter(
                ActiveStateFilter
            )
            .flatMap(SessionStartHandler(connectionManager))
            .flatMapSingle { identificationApi.observeCustomId() }
            .flatMapCompletable{ easyAppId ->
                AnalyticsModule.instance.info("[EventInfoConfig] All conditions met: starting config request",)
                // onErrorComplete lets the fetch run even if the startup load failed, and
                // observeOn moves the work off the main thread where configCompletable finishes. A
                // fetch error is logged and swallowed for that attempt only, so later sessions can
                // still fetch.
                configCompletable.onErrorComplete()
                    .observeOn(io.reactivex.schedulers.Schedulers.io())
                    .andThen(configFetcher.fetchConfig(easyAppId))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .doOnSuccess { csv ->
                        AnalyticsModule.instance.debug("[EventInfoConfig] Config updated")
                        // Fetched text is saved to settings only if it parses.
                        applyConfig(csv, saveInSettings = true)
                    }
                    .doOnError(ConfigErrorLogger)
                    .ignoreElement()
                    .onErrorComplete()
            }
            .subscribe()

    }


}
