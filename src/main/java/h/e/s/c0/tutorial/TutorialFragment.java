/*
 * Tutorial screen that shows pages from a TutorialPages provider in a ViewPager with tabs. A
 * PagerState presenter tracks the current page and calls back through the TutorialView methods to
 * advance, finish or close. Logger events cover opening, each step, back presses, closing,
 * completion and, on first start, time spent. The fragment is retained across configuration
 * changes, so presenter, position and startTime survive while the view is rebuilt.
 */
package h.e.s.c0.tutorial;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.lorrafen.sudoku.R;
import com.studio.game.databinding.FragmentTutorialBinding;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TutorialFragment extends Fragment implements TutorialView {
    /**
     * Builds fragments with arguments plus the logger and page provider that the bundle cannot
     * hold.
     */
    public static final Factory FACTORY = new Factory();
    @NotNull
    public TutorialLogger logger;
    @NotNull
    public TutorialPages pageProvider;
    public TutorialPagerAdapter adapter;
    public FragmentTutorialBinding binding;
    public PagerState presenter;
    public HashMap viewCache;
    /**
     * Wall-clock start in milliseconds, set in onCreate and passed to logTimeSpent.
     */
    public long startTime = -1L;

    @Override
    public void next() {
        // Does nothing once the view is destroyed.
        if (binding != null) {
            int currentItem = binding.viewPager.getCurrentItem();
            // Scrolls smoothly; the resulting page selection reaches the presenter through the
            // page listener.
            binding.viewPager.setCurrentItem(currentItem + 1, true);
        }
    }

    @Override
    public void finishTutorial() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
        // binding is still set here because finish only schedules the teardown, so logProgress
        // below still logs.
        logger.logDone(isFirstStart());
        logProgress();
    }

    @Override
    public int getCount() {
        // Zero before onCreateView creates the adapter.
        return adapter != null ? adapter.getCount() : 0;
    }

    @Override
    public void closeAt(int position) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
        logger.logClose(isFirstStart(), position);
        logProgress();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        boolean firstStart = arguments != null ? arguments.getBoolean("first.start", false) : false;
        // The Factory sets logger and pageProvider. A fragment that the system restores after the
        // process was killed has neither, so it takes them from its host, as the Factory did.
        if (logger == null) {
            TutorialActivity host = (TutorialActivity) requireActivity();
            setLogger(host.getLogger());
            setPageProvider(host.getPageProvider());
        }
        // Created here rather than in onCreateView so it outlives view recreation; onCreateView
        // needs it to restore the page.
        presenter = new PagerState(this, firstStart, logger);
        startTime = System.currentTimeMillis();
        logger.logScreen(firstStart);
        // The pager does not report a selection for the initial page, so step 1 is logged by hand.
        logger.logStep(1);
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Retained fragments skip onCreate on recreation, which keeps presenter and startTime and
        // avoids logging the screen again.
        setRetainInstance(true);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tutorial, container, false);
        // The manager this fragment belongs to, not a child manager; it is null only when the
        // fragment is detached.
        FragmentManager fm = getFragmentManager();
        if (fm == null) {
            throw new NullPointerException();
        }
        adapter = new TutorialPagerAdapter(fm, pageProvider);
        if (binding != null && binding.viewPager != null) {
            binding.viewPager.setAdapter(adapter);
        }
        if (binding != null && binding.viewPager != null) {
            // Returns to the page the presenter remembers, for example after rotation.
            binding.viewPager.setCurrentItem(presenter.getPosition());
        }
        if (binding != null && binding.tabLayout != null) {
            binding.tabLayout.setupWithViewPager(binding.viewPager);
        }
        if (binding != null && binding.viewPager != null) {
            binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // Every page change goes through the presenter, which updates canGoNext and
                    // logs the 1-based step.
                    presenter.setPosition(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // nothing here
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // nothing here
                }
            });
        }
        if (binding != null) {
            // Exposes the presenter to the layout's binding expressions.
            binding.setPresenter(presenter);
        }
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding turns later next and logProgress calls into no-ops.
        binding = null;
        _$_clearFindViewByIdCache();
    }

    public final boolean isFirstStart() {
        // False until onCreate has built the presenter.
        return presenter != null && presenter.isFirstStart();
    }

    /**
     * Logs exit whenever a view exists, and on first start also the time since startTime with the
     * zero-based current page. For example, leaving on the third page passes 2.
     */
    public final void logProgress() {
        FragmentTutorialBinding current = binding;
        if (current != null) {
            logger.logExit(isFirstStart());
            if (isFirstStart()) {
                logger.logTimeSpent(startTime, current.viewPager.getCurrentItem());
            }
        }
    }

    /**
     * Requires the view to exist. Back from page 2 moves to page 1 and returns true. On page 0 it
     * logs progress and returns false so the activity performs its default back.
     */
    public final boolean handleBack() {
        int position = binding.viewPager.getCurrentItem();
        logger.logBack(isFirstStart(), position);
        if (position > 0) {
            binding.viewPager.setCurrentItem(position - 1);
            return true;
        }
        logProgress();
        return false;
    }

    public final void setLogger(@NotNull TutorialLogger logger) {
        this.logger = logger;
    }

    public final void setPageProvider(@NotNull TutorialPages provider) {
        this.pageProvider = provider;
    }

    public void _$_clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    public static final class Factory {
        public Factory() {}

        @NotNull
        public final TutorialFragment newInstance(boolean firstStart, @NotNull TutorialLogger logger, @NotNull TutorialPages pageProvider) {
            TutorialFragment fragment = new TutorialFragment();
            Bundle args = new Bundle();
            args.putBoolean("first.start", firstStart);
            fragment.setArguments(args);
            fragment.setLogger(logger);
            fragment.setPageProvider(pageProvider);
            return fragment;
        }
    }
}
