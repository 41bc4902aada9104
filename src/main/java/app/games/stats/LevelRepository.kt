/*
 * Stores, lists and deletes generated game levels grouped by difficulty. Each call passes the
 * difficulty's name to the DAO as the key and moves the work onto the IO scheduler, so callers may
 * subscribe from any thread.
 */
package app.games.stats;

import app.sudoku.db.dao.GameLevelDao;
import app.level.generator.Difficulty;
import app.level.generator.GameLevel;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

class LevelRepository(
    private val dao: GameLevelDao
) {

    /**
     * Insert new game level in storage
     */
    fun insert(data: GameLevel): Completable {
        return dao.insert(data)
            .subscribeOn(Schedulers.io())
    }

    fun getByComplexity(complexity: Difficulty): Single<List<GameLevel>> {
        return dao.get(complexity.name)
            .subscribeOn(Schedulers.io())
    }

    fun deleteByComplexity(complexity: Difficulty): Completable {
        return dao.delete(complexity.name)
            .subscribeOn(Schedulers.io())
    }
}
