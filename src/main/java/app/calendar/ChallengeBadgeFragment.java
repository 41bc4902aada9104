/*
 * Keeps a BadgeCounter showing a live count while the fragment is resumed. onCreate sets up the
 * preference sources. onResume subscribes to the award event stream, combining it with the board
 * store's count when the test flag is on. Each distinct value is written to the counter and
 * logged. A counter must be set with setBadgeCounter before onResume, or nothing is subscribed.
 */
package app.calendar;

import android.os.Bundle;

import com.lorrafen.sudoku.gui.widgets.BadgeCounter;
import app.res.SessionCounter;
import app.achievement.settings.ToggleSetting;
import app.promo.abtest.TestFlags;
import h.e.s.d0.prefs.AppPrefs;
import app.games.stats.AchievementRepository;
import app.storage.AppRepository;
import app.launch.RecreatingFragment;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Fragment that keeps a bound BadgeCounter updated with the award count
 * and, when enabled, the achievement count.
 */
public class ChallengeBadgeFragment extends RecreatingFragment {
	
	/**
	 * The store is taken from the repository factory when the fragment is constructed, not in
	 * onCreate.
	 */
	@NotNull public final AchievementRepository dailyChallengeStore = AppRepository.factory.get().getBoardStore();
	
	/**
	 * The flag is read once, at construction; onResume uses it to pick the combined stream or the
	 * single stream.
	 */
	public final boolean dailyChallengeEnabled = TestFlags.isEnabledInTest();
	
	@NotNull public ToggleSetting achievementsPreferences;
	
	@NotNull public SessionCounter gamePreferences;
	
	@Nullable public BadgeCounter badgeCounter;
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// One AppPrefs object fills both fields, so it must act as both a ToggleSetting and a
		// SessionCounter.
		AppPrefs preferences = new AppPrefs(requireContext());
		gamePreferences = preferences;
		achievementsPreferences = preferences;
	}
	
	/**
	 * The method only writes a verbose log line; the listeners set the counter themselves before
	 * calling it.
	 */
	public void updateBadge(int user, int oos) {
		timber.log.Timber.v("update badge -> awards = %d, achievements = %d", user, oos);
	}
	
	@Override public void onResume() {
		super.onResume();
		// If no counter is set yet, nothing is subscribed until the next resume.
		if(badgeCounter != null) {
			Observable countStream;
			if(dailyChallengeEnabled) {
				// combineLatest emits nothing until both streams have emitted once. After that,
				// each emission from either stream pairs it with the latest value of the other.
				Observable combined = Observable.combineLatest(gamePreferences.getEventStream(), dailyChallengeStore.observeCount(), PairCombiner.INSTANCE);
				// distinctUntilChanged compares Pairs by value, so a repeated (3, 2) does not
				// reset the badge.
				countStream = combined.distinctUntilChanged().doOnNext(new BadgeUpdateListener(badgeCounter, this));
			} else {
				countStream = gamePreferences.getEventStream().distinctUntilChanged().doOnNext(new BadgeCountListener(badgeCounter, this));
			}
			// The subscription has no consumer of its own; the doOnNext listener does the work.
			// Its lifetime is handed to the resume disposable container.
			getResumeDisposable().add(countStream.subscribe());
		}
	}
	
	@NotNull public final ToggleSetting getAchievementsPreferences() {
		return achievementsPreferences;
	}
	
	public final void setBadgeCounter(@Nullable BadgeCounter badgeCounter) {
		this.badgeCounter = badgeCounter;
	}
	
	@Override public void onDestroyView() {
		super.onDestroyView();
		_$_clearFindViewByIdCache();
	}
	
	/**
	 * Sets the badge to the sum of both counts.
	 */
	private static final class BadgeUpdateListener<T> implements Consumer {
		private final ChallengeBadgeFragment fragment;
		public final void accept(Pair it) {
			// The badge shows the sum: 3 awards and 2 achievements give 5.
			final int count = ((Number) it.getFirst()).intValue() + ((Number) it.getSecond()).intValue();
			counter.setCount(count);
			fragment.updateBadge(((Number) it.getFirst()).intValue(), ((Number) it.getSecond()).intValue());
		}
		private final BadgeCounter counter;
		
		public BadgeUpdateListener(BadgeCounter counter, ChallengeBadgeFragment fragment) {
			this.counter = counter;
			this.fragment = fragment;
		}
		/**
		 * This raw Consumer bridge casts each item to Pair, so only the combined stream may feed
		 * this listener.
		 */
		public void accept(Object it) {
			this.accept((Pair)it);
		}
	}
	
	/**
	 * Sets the badge to the award count alone.
	 */
	private static final class BadgeCountListener<T> implements Consumer<Integer> {
		/**
		 * The badge shows the award value alone, and updateBadge is told there are zero
		 * achievements.
		 */
		private final ChallengeBadgeFragment fragment;public final void accept(Integer it) {
			counter.setCount(it);
			fragment.updateBadge(it, 0);
		}
		
		public BadgeCountListener(BadgeCounter counter, ChallengeBadgeFragment fragment) {
			this.counter = counter;
			this.fragment = fragment;
		}
	private final BadgeCounter counter;
	}
	
	/**
	 * A stateless singleton that serves as the BiFunction for combineLatest.
	 */
	private static final class PairCombiner<T1, T2, R> implements BiFunction {
		public static final PairCombiner INSTANCE = new PairCombiner();
		
		@NotNull public final Pair<Integer, Integer> combine(int user, int oos) {
			return new Pair(Integer.valueOf(user), Integer.valueOf(oos));
		}
		
		@Override
		public Object apply(Object user, Object oos) {
			// Arguments are unboxed through Number, so any boxed numeric type works: (4, 1)
			// becomes Pair(4, 1).
			return combine(((Number)user).intValue(), ((Number)oos).intValue());
		}
	}
	
	// This fragment caches no found views, so there is nothing to clear.
	@Override
	public void _$_clearFindViewByIdCache() {
	}
}
