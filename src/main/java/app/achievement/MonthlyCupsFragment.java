/*
 * Builds a three-column grid of monthly cups, newest month first, walking back one month at a time
 * from today while DateRangeChecker accepts the month and year. For each month it looks up a cup
 * drawable and a month-name string by name and reads the month's finished game count from the
 * repository, blocking until it arrives. A cup is marked complete when that count reaches the
 * month's day count. A full-width year header goes in before each earlier December, and every
 * year's block is padded with empty cups so a header always starts a fresh row.
 */
package app.achievement;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ResourceIds2;
import app.games.stats.GameStatsRepository;
import app.storage.AppRepository;
import app.gui.binding.TrophyRoomChallengeBinding;
import h.e.s.d0.prefs.AppPrefs;
import app.ui.util2.DateRangeChecker;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MonthlyCupsFragment extends Fragment {
    public CupAdapter adapter;
    public final GameStatsRepository repository = AppRepository.Companion.getInstance().getGameStateStore();
    public HashMap findViewCache;

    public static final CupAdapter getAdapter(MonthlyCupsFragment fragment) {
        return fragment.adapter;
    }

    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Retaining the instance keeps the adapter field across configuration changes.
        setRetainInstance(true);
        Context context = this.requireContext();
        AppPrefs prefs = new AppPrefs(context);
        DateRangeChecker rangeChecker = new DateRangeChecker(prefs);
        TrophyRoomChallengeBinding binding = TrophyRoomChallengeBinding.inflate(inflater, container, false);
        Fragment parentFragment = this.getParentFragment();
        this.adapter = new CupAdapter(parentFragment);
        Context layoutContext = this.requireContext();
        // Three columns here must match the modulus in padRows and the span returned for year
        // headers, or headers and padding would not line up with rows.
        GridLayoutManager layoutManager = new GridLayoutManager(layoutContext, 3);
        layoutManager.setSpanSizeLookup(new LookupSpanSize());
        RecyclerView cups = binding.cups;
        cups.setAdapter(this.adapter);
        cups = binding.cups;
        cups.setLayoutManager(layoutManager);
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        int currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so March gives 2 + 1 = 3. The loop uses the 1-based month,
        // matching the resource names dc_cup_3 and month_3.
        int month = calendar.get(Calendar.MONTH) + 1;

        // Walk back month by month, from the current one, while the month is still in range
        while (rangeChecker.isInRange(month, currentYear)) {
            int cupRes = this.getResources().getIdentifier("dc_cup_" + month, "drawable", this.requireContext().getPackageName());
            int cupTextRes = this.getResources().getIdentifier("month_" + month, "string", this.requireContext().getPackageName());
            // GregorianCalendar wants the zero-based month again. For February 2024 this yields
            // 29, so the cup is complete only with 29 or more finished games.
            long countDay = new GregorianCalendar(currentYear, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
            // blockingGet holds the current thread until the count is emitted, so each loop pass
            // waits for one repository query.
            Integer daysCompleted = this.repository.observeFinishedDcGameCountForMonth(month, currentYear).blockingGet();
            if (month == 12) {
                // A new year begins: finish the current row and add a year header
                if (this.adapter.getItemCount() > 0) {
                    this.padRows();
                    CupAdapter headerAdapter = this.adapter;
                    if (headerAdapter != null) {
                        headerAdapter.addCup(new TrophyDcCup(currentYear));
                    }
                }
            }

            CupAdapter cupAdapter = this.adapter;
            if (cupAdapter != null) {
                int completed = daysCompleted;
                cupAdapter.addCup(new TrophyDcCup(cupRes, cupTextRes, completed >= countDay, currentYear, month));
            }

            // Stepping back from January wraps to December of the previous year. The next pass
            // then sees month 12 and inserts that year's header.
            if (--month < 1) {
                currentYear--;
                month = 12;
            }
        }

        // Pads the final partial row once the date range runs out.
        this.padRows();
        return binding.getRoot();
    }

    // Fills the last grid row (3 columns) with empty cups
    public final void padRows() {
        CupAdapter cupAdapter = this.adapter;
        if (cupAdapter != null) {
            // Counting from the adapter's trophy count, 7 cups gives two empty cups and a total of
            // 9. A multiple of 3 gives none.
            int cupsCount = cupAdapter.getTrophyCount();

            for (; cupsCount % 3 > 0; ++cupsCount) {
                cupAdapter.addCup(new TrophyDcCup());
            }
        }

    }

    public void clearFindViewByIdCache() {
        if (this.findViewCache != null) {
            this.findViewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearFindViewByIdCache();
    }

    // Year headers span the whole row
    final class LookupSpanSize extends GridLayoutManager.SpanSizeLookup {
        @Override
        public int getSpanSize(int position) {
            CupAdapter cupAdapter = MonthlyCupsFragment.getAdapter(MonthlyCupsFragment.this);
            // A header position takes all 3 spans and any other position takes 1. This puts each
            // year header on its own row.
            return cupAdapter != null && cupAdapter.getItemViewType(position) == ResourceIds2.cupYearItem ? 3 : 1;
        }

        LookupSpanSize() {
        }
    }
}
