/*
 * Keeps A/B group maps as JSON strings under four keys in one SharedPreferences file: all,
 * current, applied and divergent groups. Reads parse the stored JSON back into a map, and a
 * missing key reads as an empty map. Writes serialize through the same helper. The all and current
 * keys can also be observed through an RxSharedPreferences wrapper over the same prefs object, so
 * every write made here reaches those observers. AbGroupSync combines the two observable streams.
 */
package app.abtest.storage;

import android.content.Context;
import android.content.SharedPreferences;

import app.abtest.AbTestGroups;
import app.device.PrefsKt;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import io.reactivex.Observable;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class AbTestStorage {
    /**
     * Converts between group maps and their JSON form for every read and write in this class.
     */
    public final AbTestGroups gsonHelper;
    public final SharedPreferences prefs;
    public final RxSharedPreferences rxPrefs;

    /**
     * The preference observable emits the stored value on subscription and again on each change to
     * the key, with "{}" standing in when the key is absent; parsing runs on the computation
     * scheduler.
     */
    @NotNull
    public final Observable<Map<String, String>> observeAllGroups() {
        Observable observable = this.rxPrefs.getString("all_ab_groups", "{}").asObservable().observeOn(io.reactivex.schedulers.Schedulers.computation()).map(new io.reactivex.functions.Function<String, Map<String, ? extends String>>() {
            @NotNull
            public final Map<String, String> apply(@NotNull String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return gsonHelper.parseGroups(it);
            }
        });
        Intrinsics.checkNotNullExpressionValue(observable, "rxPrefs.getString(KEY_AL…sonHelper.jsonToMap(it) }");
        return observable;
    }

    @NotNull
    public final Map<String, String> getAppliedGroups() {
        return this.readGroups("applied_ab_groups");
    }

    @NotNull
    public final Map<String, String> getCurrentGroups() {
        return this.readGroups("current_ab_groups");
    }

    /**
     * Works the same way as observeAllGroups but for the current-groups key, which AbGroupSync
     * pairs with the all-groups stream.
     */
    @NotNull
    public final Observable<Map<String, String>> observeCurrentGroups() {
        Observable observable = this.rxPrefs.getString("current_ab_groups", "{}").asObservable().observeOn(io.reactivex.schedulers.Schedulers.computation()).map(new io.reactivex.functions.Function<String, Map<String, ? extends String>>() {
            @NotNull
            public final Map<String, String> apply(@NotNull String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return gsonHelper.parseGroups(it);
            }
        });
        Intrinsics.checkNotNullExpressionValue(observable, "rxPrefs.getString(KEY_CU…sonHelper.jsonToMap(it) }");
        return observable;
    }

    @NotNull
    public final Map<String, String> getDivergentGroups() {
        return this.readGroups("divergent_ab_groups");
    }

    /**
     * A null from getString is replaced by "{}", so the parser always gets a JSON string and an
     * absent key gives an empty map.
     */
    public final Map<String, String> readGroups(String key) {
        String json = prefs.getString(key, "{}");
        if (json == null) {
            json = "{}";
        }

        Intrinsics.checkNotNullExpressionValue(json, "prefs.getString(key, EMPTY_OBJECT) ?: EMPTY_OBJECT");
        return gsonHelper.parseGroups(json);
    }

    /**
     * Tests for the key itself, not for a non-empty map; saveCurrentGroups never removes this key,
     * so once saved it stays present even when the saved map was empty.
     */
    public final boolean hasCurrentGroups() {
        return prefs.contains("current_ab_groups");
    }

    /**
     * With removeIfEmpty and an empty map the key is deleted, which readers then see as "{}";
     * otherwise the JSON is stored. apply() updates memory at once and writes to disk in the
     * background.
     */
    public final void writeGroups(String key, Map<String, String> groups, boolean removeIfEmpty) {
        SharedPreferences.Editor edit;
        if (groups.isEmpty() && removeIfEmpty) {
            edit = prefs.edit();
            Intrinsics.checkExpressionValueIsNotNull(edit, "editor");
            edit.remove(key).apply();
        } else {
            edit = prefs.edit();
            Intrinsics.checkExpressionValueIsNotNull(edit, "editor");
            edit.putString(key, gsonHelper.groupsToJson(groups)).apply();
        }
    }

    // Bit 4 of mask makes removeIfEmpty default to true
    public static void putGroups$default(AbTestStorage storage, String key, Map groups, boolean removeIfEmpty, int mask, Object marker) {
        // All three callers pass mask 4, so removeIfEmpty is always true through this path and
        // their literal false is ignored.
        storage.writeGroups(key, groups, (mask & 4) != 0 ? true : removeIfEmpty);
    }

    public final void saveAllGroups(@NotNull Map<String, String> abGroups) {
        Intrinsics.checkNotNullParameter(abGroups, "abGroups");
        putGroups$default(this, "all_ab_groups", abGroups, false, 4, (Object)null);
    }

    public final void saveAppliedGroups(@NotNull Map<String, String> abGroups) {
        Intrinsics.checkNotNullParameter(abGroups, "abGroups");
        putGroups$default(this, "applied_ab_groups", abGroups, false, 4, (Object)null);
    }

    /**
     * Calls writeGroups directly with removeIfEmpty false, so an empty map is stored as JSON
     * rather than removing the key; this keeps hasCurrentGroups true after an empty save.
     */
    public final void saveCurrentGroups(@NotNull Map<String, String> abGroups) {
        Intrinsics.checkNotNullParameter(abGroups, "abGroups");
        writeGroups("current_ab_groups", abGroups, false);
    }

    public final void saveDivergentGroups(@NotNull Map<String, String> abGroups) {
        Intrinsics.checkNotNullParameter(abGroups, "abGroups");
        putGroups$default(this, "divergent_ab_groups", abGroups, false, 4, (Object)null);
    }

    /**
     * Both fields are built over the same preferences object, so writes through prefs.edit() are
     * seen by the observables.
     */
    public AbTestStorage(@NotNull Context context, @NotNull AbTestGroups gsonHelper) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(gsonHelper, "gsonHelper");
        this.gsonHelper = gsonHelper;
        this.prefs = PrefsKt.getPrefs(context, "com.example.ads.SETTINGS");

        RxSharedPreferences rxPreferences = RxSharedPreferences.create(this.prefs);
        Intrinsics.checkNotNullExpressionValue(rxPreferences, "RxSharedPreferences.create(prefs)");
        this.rxPrefs = rxPreferences;
    }

    // Bit 2 of mask makes gsonHelper default to a new instance
    public AbTestStorage(Context context, AbTestGroups gsonHelper, int mask, DefaultConstructorMarker marker) {
        // With mask 2 the gsonHelper argument is ignored, even if it is not null.
        this(context, (mask & 2) != 0 ? new AbTestGroups() : gsonHelper);
    }
}
