/*
 * Reads and writes per-difficulty level counters through the DAO, and subscribes each call on the
 * IO scheduler.
 */
package app.games.stats;

import app.sudoku.db.dao.DcLevelCounterDao;
import app.level.generator.Difficulty;
import app.level.generator.LevelCounter;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

class LevelCounterRepository(
        private val dao: DcLevelCounterDao
) {

    fun insert(data: LevelCounter): Completable {
        return dao.insert(data)
                .subscribeOn(Schedulers.io())
    }

    /**
     * Rows are keyed by the difficulty's name. When no row exists, the empty result becomes a new
     * LevelCounter for that difficulty with 0.
     */
    fun getLevelCounter(complexity: Difficulty): Single<LevelCounter> {
        return dao.get(complexity.name)
                .subscribeOn(Schedulers.io())
                .toSingle(LevelCounter(complexity, 0))
    }
}
