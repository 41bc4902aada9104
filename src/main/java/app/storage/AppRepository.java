/*
 * Owns the app's single Room database and the repositories built on its DAOs. The companion is a
 * singleton holder that builds the instance through RepositoryFactory. create(application) passes
 * the Application the factory needs, while get() and getInstance() call the holder without one.
 * The constructor opens "sudoku.db" with a migration chain and a logging callback, then wraps each
 * DAO in a repository. runInTransaction lets work that spans several repositories commit or roll
 * back as one unit.
 */
package app.storage;

import android.app.Application;

import com.lorrafen.sudoku.game.db.AppDatabase;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.database.migration.Migration10To11;
import app.database.migration.Migration11To12;
import app.database.migration.Migration12To13;
import app.database.migration.Migration13To14;
import app.database.migration.Migration14To15;
import app.database.migration.Migration15To16;
import app.database.migration.Migration16To17;
import app.database.migration.Migration1To2;
import app.database.migration.Migration2To3;
import app.database.migration.Migration3To4;
import app.database.migration.Migration4To5;
import app.database.migration.Migration5To7;
import app.database.migration.Migration7To8;
import app.database.migration.Migration8To9;
import app.database.migration.Migration9To10;

import app.games.stats.AchievementRepository;
import app.games.stats.GameStatsRepository;
import app.games.stats.LevelCounterRepository;
import app.games.stats.LevelRepository;
import app.games.stats.SeasonMedalRepository;
import app.games.stats.TrendRepository;

import app.ui.util2.ContextUtilsKt;

import app.util.SingletonHolder;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppRepository {
    public static final Companion Companion = new Companion(null);
    /**
     * Alias of Companion; both names refer to the same holder object.
     */
    public static final Companion factory = Companion;
    public final AppDatabase database;
    @NotNull
    public final GameStatsRepository gameStateStore;
    @NotNull
    public final TrendRepository gameTargetStore;
    @NotNull
    public final AchievementRepository boardStore;
    @NotNull
    public final LevelCounterRepository medalStore;
    @NotNull
    public final SeasonMedalRepository progressStore;
    @NotNull
    public final LevelRepository statisticsStore;

    public static final class Companion extends SingletonHolder<AppRepository, Application> {
        public Companion() {
            // The holder calls RepositoryFactory.INSTANCE with the Application to construct the
            // repository.
            super(RepositoryFactory.INSTANCE);
        }

        @NotNull
        public AppRepository get() {
            return super.getInstance();
        }

        @NotNull
        public AppRepository create(@NotNull Application application) {
            Intrinsics.checkParameterIsNotNull(application, "arg");
            return super.getInstance(application);
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @NotNull
    public GameStatsRepository getGameStateStore() {
        return this.gameStateStore;
    }

    @NotNull
    public TrendRepository getGameTargetStore() {
        return this.gameTargetStore;
    }

    @NotNull
    public AchievementRepository getBoardStore() {
        return this.boardStore;
    }

    @NotNull
    public LevelCounterRepository getMedalStore() {
        return this.medalStore;
    }

    @NotNull
    public LevelRepository getStatisticsStore() {
        return this.statisticsStore;
    }

    @NotNull
    public SeasonMedalRepository getProgressStore() {
        return this.progressStore;
    }

    public AppRepository(Application application) {
        RoomDatabase.Builder builder = Room.databaseBuilder(application, AppDatabase.class, "sudoku.db");
        // Without this, Room throws when a query runs on the main thread.
        builder.allowMainThreadQueries();
        // The chain covers every step from schema 1 to 17, with 5 to 7 done in one step. Room
        // applies only the migrations needed from the installed version. Migration16To17 is built
        // with the default game type read from the Application.
        builder.addMigrations(new Migration1To2(), new Migration2To3(), new Migration3To4(), new Migration4To5(),
                new Migration5To7(), new Migration7To8(), new Migration8To9(), new Migration9To10(),
                new Migration10To11(), new Migration11To12(), new Migration12To13(), new Migration13To14(),
                new Migration14To15(), new Migration15To16(),
                new Migration16To17(ContextUtilsKt.getDefaultGameType(application)));
        // The callback only logs when the database is created and when it is opened.
        builder.addCallback(new DbCallback());
        RoomDatabase roomDatabase = builder.build();
        Intrinsics.checkExpressionValueIsNotNull(roomDatabase, "Room.databaseBuilder(\n  \u2026  })\n            .build()");
        this.database = (AppDatabase) roomDatabase;
        // Each repository is created after the database so it can receive its DAO.
        // AchievementRepository also receives the Application.
        this.gameStateStore = new GameStatsRepository(this.database.sudokuGameDao());
        this.progressStore = new SeasonMedalRepository(this.database.seasonMedalDao());
        this.gameTargetStore = new TrendRepository(this.database.trendRecordDao());
        this.statisticsStore = new LevelRepository(this.database.gameLevelDao());
        this.medalStore = new LevelCounterRepository(this.database.dcLevelCounterDao());
        this.boardStore = new AchievementRepository(application, this.database.achievementDao());
    }

    public final void runInTransaction(@NotNull Runnable runnable) {
        Intrinsics.checkParameterIsNotNull(runnable, "runnable");
        // Room runs the runnable inside one transaction. If the runnable throws, the transaction
        // is not marked successful, so its writes are rolled back.
        this.database.runInTransaction(runnable);
    }

    public AppRepository(Application application, DefaultConstructorMarker defaultConstructorMarker) {
        // Overload used by RepositoryFactory; the marker argument is ignored.
        this(application);
    }

    @NotNull
    public static AppRepository getInstance() {
        return Companion.get();
    }
}
