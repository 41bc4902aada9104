package app.games.stats;

import android.content.Context;

import app.sudoku.db.dao.AchievementDao;

import com.lorrafen.sudoku.achievement.Achievement;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.CompletableSubject;

/**
 * Both queries are held back until initializationSubject completes, then subscribe to the DAO on
 * the io scheduler.
 */
class AchievementRepository(
        private val context: Context,
        private val dao: AchievementDao
) {

    /**
     * Sign that data initialization was complete
     */
    private val initializationSubject = CompletableSubject.create()

    /**
     * The table needs no data step beyond the database's own migrations, so initialization is
     * complete once the repository exists.
     */
    init {
        initializationSubject.onComplete()
    }

    /**
     * Returns a list of all game achievements.
     */
    fun getAchievements(): Single<List<Achievement>> = initializationSubject
            .andThen(dao.get())
            .subscribeOn(Schedulers.io())

    /**
     * Emits the number of completed achievements once initialization has been signalled.
     */
    fun observeCount(): Observable<Int> = initializationSubject
            .andThen(dao.countCompleted())
            .subscribeOn(Schedulers.io())

}
