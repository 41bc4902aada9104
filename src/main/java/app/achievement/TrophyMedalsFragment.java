/*
 * Shows the player's season medals in a three-column grid. The adapter is built in onCreateView,
 * and tapping a medal opens MedalViewerFragment through the child fragment manager. On every
 * resume all medals are fetched from the repository and delivered on the main thread. The list is
 * wrapped into TrophyMedal items for the adapter, or the empty view is shown if there are none.
 * The binding is kept in a field so that asynchronous callback can reach the views, and it is
 * nulled when the view is destroyed.
 */
package app.achievement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.games.stats.SeasonMedalRepository;
import app.storage.AppRepository;
import app.core.sudoku.databinding.TrophyMedalsBinding;

import com.lorrafen.sudoku.game.store.SeasonMedal;
import com.lorrafen.sudoku.gui.trophy.TrophyMedal;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TrophyMedalsFragment extends Fragment {
    public final SeasonMedalRepository repository = AppRepository.Companion.getInstance().getProgressStore();
    public TrophyMedalAdapter adapter;
    public TrophyMedalsBinding binding;
    public HashMap findViewCache;

    public static final TrophyMedalAdapter getAdapter(TrophyMedalsFragment fragment) {
        return fragment.adapter;
    }

    public static final TrophyMedalsBinding getBinding(TrophyMedalsFragment fragment) {
        return fragment.binding;
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.setRetainInstance(true);
        TrophyMedalsBinding binding = TrophyMedalsBinding.inflate(inflater, container, false);
        TrophyMedalAdapter medalAdapter = new TrophyMedalAdapter();
        medalAdapter.setMedalClickListener(new Function1<TrophyMedal, Unit>() {
            @Override
            public Unit invoke(@NotNull TrophyMedal medal) {
                // The child fragment manager ties the viewer's lifetime to this fragment rather
                // than to the activity.
                MedalViewerFragment.Companion.show(TrophyMedalsFragment.this.getChildFragmentManager(), medal);
                return Unit.INSTANCE;
            }
        });
        this.adapter = medalAdapter;
        RecyclerView medals = binding.medals;
        medals.setAdapter(this.adapter);
        medals = binding.medals;
        medals.setLayoutManager(new GridLayoutManager(this.requireContext(), 3));
        // Stored only after the grid is wired, so the onResume callback never sees a
        // half-configured binding.
        this.binding = binding;
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the binding lets the medal callback in onResume detect that the view is gone and
        // skip view updates.
        this.binding = null;
        this.clearFindViewByIdCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so medals earned elsewhere appear when the user comes back. Results
        // are delivered on the main thread because the callback touches views.
        this.repository.getAll().observeOn(AndroidSchedulers.mainThread()).doOnSuccess(new Consumer<List<SeasonMedal>>() {
            @Override
            public final void accept(List<SeasonMedal> medals) {
                TrophyMedalsBinding medalsBinding = TrophyMedalsFragment.getBinding(TrophyMedalsFragment.this);
                if (medalsBinding != null) {
                    LinearLayout emptyView = medalsBinding.emptyView;
                    if (emptyView != null) {
                        // Visibility 0 is View.VISIBLE and 8 is View.GONE. An empty list leaves
                        // the empty view visible and does not touch the adapter, while any medals
                        // hide it.
                        boolean empty = medals.isEmpty();
                        int visibility = 0;
                        if (!empty) {
                            TrophyMedalAdapter medalAdapter = TrophyMedalsFragment.getAdapter(TrophyMedalsFragment.this);
                            Collection<TrophyMedal> trophyMedals = new ArrayList<>(medals.size());
                            for (SeasonMedal medal : medals) {
                                trophyMedals.add(new TrophyMedal(medal, false, 2, null));
                            }

                            // Replaces the adapter's whole list with the freshly converted medals
                            // instead of appending to it.
                            medalAdapter.setMedals(new ArrayList<>(trophyMedals));
                            visibility = 8;
                        }

                        emptyView.setVisibility(visibility);
                    }
                }

            }
        }).subscribe(medals -> { }, throwable -> { });
    }

    public void clearFindViewByIdCache() {
        if (this.findViewCache != null) {
            this.findViewCache.clear();
        }

    }
}
