/*
 * Declares reactive reads of stored achievements: a one-shot list fetch and a count of completed
 * ones delivered as an Observable stream.
 */
package app.sudoku.db.dao;

import com.lorrafen.sudoku.achievement.Achievement;

import io.reactivex.Single;
import io.reactivex.Observable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface AchievementDao {

    @NotNull
    Single<List<Achievement>> get();

    // Number of achievements whose state is 2.
    @NotNull
    Observable<Integer> countCompleted();
}
