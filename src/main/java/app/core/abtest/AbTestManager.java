package app.core.abtest;

import android.content.Context;

import app.abtest.AbTestGroups;
import app.abtest.model.AbTest;
import app.abtest.model.AbTestConfig;
import app.abtest.module.AbTestModule;
import app.abtest.storage.AbTestStorage;
import app.abtest.sync.AbGroupSync;
import app.config.ConfigManager;
import app.util.SingletonHolder;

import com.lorrafen.abtest.config.AbTestConfigDeserializerV1;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * The app's A/B test groups. Each config carries the tests ("ab_groups") with the group this user
 * is in; the groups are kept as the current groups of AbTestStorage, and AbGroupSync reports every
 * change as an ab_group event. Observers get the stored groups at once and then each change, so
 * on a first start they see an empty map until the first config arrives.
 */
public final class AbTestManager {

    @NotNull
    public static final Companion companion = new Companion();

    @NotNull
    public final AbTestStorage storage;

    public AbTestManager(@NotNull Context context) {
        this.storage = new AbTestStorage(context, new AbTestGroups());
        new AbGroupSync(this.storage).syncGroups();
        ConfigManager.getInstance()
                .observeConfig(AbTestConfig.class, new AbTestConfigDeserializerV1())
                .subscribeOn(Schedulers.io())
                .map(AbTestManager::toGroups)
                .doOnNext(configGroups -> {
                    synchronized (this) {
                        Map<String, String> groups = withAppliedGroups(configGroups);
                        AbTestModule.INSTANCE.info("A/B groups from config: " + groups);
                        this.storage.saveCurrentGroups(groups);
                    }
                })
                // A config that cannot be parsed ends the stream and keeps the stored groups.
                .subscribe(groups -> { }, error -> AbTestModule.INSTANCE.error("A/B config error", error));
    }

    /**
     * Test name to group, in the order of the config.
     */
    @NotNull
    public static Map<String, String> toGroups(@NotNull AbTestConfig config) {
        Map<String, String> groups = new LinkedHashMap<>();
        for (Map.Entry<String, AbTest> entry : config.getAbTests().entrySet()) {
            groups.put(entry.getKey(), entry.getValue().getGroup());
        }
        return groups;
    }

    /**
     * A group the app applied itself stays in the current groups until the config names a group
     * for that test.
     */
    @NotNull
    public Map<String, String> withAppliedGroups(@NotNull Map<String, String> configGroups) {
        Map<String, String> groups = new LinkedHashMap<>(this.storage.getAppliedGroups());
        groups.putAll(configGroups);
        return groups;
    }

    /**
     * Puts the user in a group chosen by the app (for example the out group of a test the config
     * gave no group for). The group becomes current at once, so AbGroupSync reports it.
     */
    public synchronized void applyGroup(@NotNull String testName, @NotNull String group) {
        Map<String, String> applied = new LinkedHashMap<>(this.storage.getAppliedGroups());
        applied.put(testName, group);
        this.storage.saveAppliedGroups(applied);
        Map<String, String> current = new LinkedHashMap<>(this.storage.getCurrentGroups());
        current.put(testName, group);
        this.storage.saveCurrentGroups(current);
    }

    @NotNull
    public static AbTestManager getInstance() {
        return companion.getInstance();
    }

    /**
     * The current groups: the stored map first, then each stored change.
     */
    @NotNull
    public Observable<Map<String, String>> observeGroups() {
        return this.storage.observeCurrentGroups();
    }

    /**
     * The group of one test, "" while the user is in none; repeated values are dropped.
     */
    @NotNull
    public Observable<String> getGroup(@NotNull String testName) {
        return observeGroups()
                .map(groups -> {
                    String group = groups.get(testName);
                    return group != null ? group : "";
                })
                .distinctUntilChanged();
    }

    /**
     * Built from the application context by the A/B test module at start (SdkModules).
     */
    public static final class Companion extends SingletonHolder<AbTestManager, Context> {
        public Companion() {
            super(AbTestManager::new);
        }

        @NotNull
        public AbTestManager init(@NotNull Context context) {
            return super.getInstance(context);
        }
    }
}
