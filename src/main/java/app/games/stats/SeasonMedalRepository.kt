/*
 * Keeps the player's season medals and answers questions about a season's gold medal, running each
 * DAO call on the IO scheduler. Medal dates are text in dd.MM.yyyy, and getGoldMedalTime parses
 * them with US conventions. migrateDateFormat rewrites stored dates that begin with an Arabic
 * character into that US form, using SeasonMedalFlattener, ValidDateFilter and MedalErrorLogger as
 * its stream steps.
 */
package app.games.stats;

import app.sudoku.db.dao.SeasonMedalDao;
import app.storage.AppRepository;
import app.level.generator.ThemeMedal;

import com.lorrafen.sudoku.game.store.SeasonMedal;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Locale;

class SeasonMedalRepository(
        private val dao: SeasonMedalDao
) {

    /**
     * Add [SeasonMedal] in [SeasonMedalRepository]
     */
    fun insert(data: SeasonMedal): Completable {
        return dao.insert(data)
                .subscribeOn(Schedulers.io())
    }

    /**
     * Get all [SeasonMedal] from [SeasonMedalRepository]
     */
    fun getAll(): Single<List<SeasonMedal>> = dao.get()
            .subscribeOn(Schedulers.io())

    /**
     * Returns the time of [SeasonMedal.date] of the Gold medal for the season or 0L otherwise
     *
     * @param seasonId
     */
    fun getGoldMedalTime(seasonId: Int): Single<Long> = dao.getDate(seasonId, ThemeMedal.GOLD)
            .subscribeOn(Schedulers.io())
            .map {
                // An empty stored date, a date that fails to parse, and a season with no gold
                // medal row (the toSingle default) each yield 0L.
                if (it.isEmpty())
                    return@map 0L

                try {
                    SimpleDateFormat("dd.MM.yyyy", Locale.US)
                            .parse(it)
                            ?.time
                } catch (throwable: Throwable) {
                    null
                } ?: 0L
            }
            .toSingle(0L)

    /**
     * Check if player has Gold medal
     *
     * @param seasonId
     */
    fun hasGoldMedal(seasonId: Int): Single<Boolean> = dao.countByMedal(seasonId, ThemeMedal.GOLD)
            .subscribeOn(Schedulers.io())
            .toSingle(0)
            .map { it > 0 }

    fun migrateDateFormat() =
            Completable.create { emitter ->
                val arabicFormat = SimpleDateFormat("dd.MM.yyyy", Locale("ar"))
                val usFormat = SimpleDateFormat("dd.MM.yyyy", Locale.US)

                // The update stream is blocked on here so that every update runs on this thread
                // before the transaction ends. An error is logged, rethrown by blockingAwait,
                // leaves the transaction uncommitted and reaches the returned Completable as
                // onError.
                AppRepository.getInstance().database.runInTransaction {

                    dao.get()
                        .flatMapObservable(SeasonMedalFlattener)
                        .filter(ValidDateFilter)
                        .map {
                            // The date is read with the Arabic locale and written back in the same
                            // pattern under Locale.US, which is the form getGoldMedalTime parses.
                            val newDate: String = arabicFormat
                                .parse(it.date)!!
                                .let { date ->
                                    usFormat.format(date)
                                }

                            it.date = newDate

                            return@map it
                        }
                        .flatMapCompletable {
                            return@flatMapCompletable dao.update(it)
                        }
                        .doOnError(MedalErrorLogger)
                        .blockingAwait()

                    emitter.onComplete()
                }
            }
                .subscribeOn(Schedulers.io())
}
