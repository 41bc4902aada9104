/*
 * Holds the app's single AchievementManager, created by Companion through ManagerConstructor from
 * an Application. It reads achievements from the board store of the AppRepository singleton.
 * Disabling an achievement is a no-op that only writes a debug log.
 */
package app.achievement2;

import android.app.Application;

import com.lorrafen.sudoku.achievement.Achievement;

import app.util.SingletonHolder;
import app.games.stats.AchievementRepository;
import app.storage.AppRepository;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class AchievementManager {
    public static final Companion Companion = new Companion();
    /**
     * Both fields are resolved when the manager is constructed, so AppRepository must already be
     * obtainable at that point; the Application argument is not stored.
     */
    public final AppRepository repository = AppRepository.Companion.getInstance();
    public final AchievementRepository dataSource = repository.getBoardStore();

    public AchievementManager(Application app) {}

    @NotNull
    public final Completable disableAchievement(@NotNull Achievement achievement) {
        // The achievement argument is ignored: the method logs and returns an already-completed
        // Completable, so subscribers finish at once with nothing changed.
        timber.log.Timber.d("Achievements. disable. Ignore");
        return Completable.complete();
    }

    public final void logDisableIgnored() {
        timber.log.Timber.d("Achievements. disable. Ignore");
    }

    @NotNull
    public final Single<List<Achievement>> getAchievements() {
        // Delegates directly to the board store; no caching or filtering happens here.
        return dataSource.getAchievements();
    }

    @NotNull
    public static AchievementManager getInstance() {
        return Companion.getInstance();
    }

    public static final class Companion extends SingletonHolder<AchievementManager, Application> {
        public Companion() {
            super(ManagerConstructor.INSTANCE);
        }

        @NotNull
        public AchievementManager getInstance() {
            // Hands back the instance that SingletonHolder keeps, through requireInstance.
            return super.requireInstance();
        }

        @NotNull
        public AchievementManager init(@NotNull Application arg) {
            // Passes the Application to obtainInstance, whose factory is ManagerConstructor.
            return super.obtainInstance(arg);
        }
    }
}
