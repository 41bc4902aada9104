package app.games.stats;

import app.sudoku.db.dao.ProfileDao;
import app.level.generator.TrendRecord;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.schedulers.Schedulers;

class TrendRepository(
    private val dao: ProfileDao
) {

    /**
     * Insert new trend record in storage
     */
    fun insert(data: TrendRecord): Completable {
        return dao.insert(data)
            .subscribeOn(Schedulers.io())
    }

    /**
     * Updates existing trend record in storage
     */
    fun update(data: TrendRecord) {
        dao.update(data)
    }

    /**
     * Removes trend record by given name.
     */
    fun deleteByName(name: String): Completable {
        return dao.delete(name)
            .subscribeOn(Schedulers.io())
    }

    /**
     * Get trend record by given name
     */
    fun observeByName(name: String): Maybe<TrendRecord> {
        // Completes empty, not with an error, when no record has this name.
        return dao.get(name).subscribeOn(Schedulers.io())
    }

    /**
     * Get trend record by given name
     */
    fun getByName(name: String): TrendRecord? {
        // Runs on the caller's thread and gives null when nothing is found.
        return dao.findByKey(name)
    }

}
