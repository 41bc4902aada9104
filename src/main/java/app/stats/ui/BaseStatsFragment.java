/*
 * Provides the shared base for statistics screens: the view binding lifecycle, section and row
 * builders, percent formatting and the reset flow. onCreateView inflates the binding and calls the
 * subclass's updateStats. updateStats is expected to call addSection and then addRow on each
 * returned section, and rows appear in call order. The reset button opens StatsResetDialog with
 * this fragment as its listener and logs an analytics event. When the dialog calls onReset,
 * updateStats runs again.
 */
package app.stats.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.lorrafen.sudoku.R;
import app.res.ResourceIds2;
import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsParam;
import app.level.generator.Difficulty;
import com.game.app.databinding.StatsBinding;
import app.ui.util2.ContextUtilsKt;
import analytics.event.Event.EventBuilder;

import java.util.Arrays;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Base class for the statistics fragments.
 *
 * Sections are added to the binding's container; each section holds rows
 * made of an icon, a title and a value. The reset button opens the reset dialog.
 */
public abstract class BaseStatsFragment
    extends Fragment
    implements View.OnClickListener, StatsResetDialog.ResetListener
{
    /**
     * One stateless instance is shared by every statistics fragment and only sends the reset
     * analytics event.
     */
    public static final ResetLauncher resetLauncher = new ResetLauncher();

    /**
     * Non-null only between onCreateView and onDestroyView; section builders and subclasses check
     * for null before using it.
     */
    @Nullable
    public StatsBinding binding;

    @Override
    public void onClick(@NotNull View v)
    {
        // The dialog is built for the current tab's difficulty, so subclasses must register this
        // click listener only when getComplexity() returns a valid value.
        StatsResetDialog dc = StatsResetDialog.Companion.newInstance(this.getComplexity());
        dc.setListener(this);
        dc.show(this.requireFragmentManager(),"ResetStatisticsDialog");
        resetLauncher.showResetDialog(this.getComplexity());
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState)
    {
        // Keeps the fragment instance across configuration changes, while onDestroyView still
        // clears the binding each time the view is torn down.
        this.setRetainInstance(true);
        this.binding = StatsBinding.inflate(inflater,container,false);
        this.updateStats();
        ViewDataBinding binding = (ViewDataBinding)this.binding;
        if(binding == null)
            throw new NullPointerException();
        return binding.getRoot();
    }

    public abstract void updateStats();

    @Nullable
    public final StatsBinding getBinding()
    {
        return this.binding;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // With the binding cleared, a later onReset from the dialog does nothing in subclasses
        // that check getBinding() for null.
        this.binding = (StatsBinding)null;
        this.clearFindViewByIdCache();
    }

    @NotNull
    public final Difficulty[] getComplexities()
    {
        Context context = this.requireContext();
        return ContextUtilsKt.getDefaultComplexityValues(context);
    }

    public abstract void clearFindViewByIdCache();

    @Override
    public void onReset()
    {
        this.updateStats();
    }

    /**
     * Formats a percentage with one decimal; negative values are shown as zero.
     */
    @NotNull
    public final String formatPercent(float value)
    {
        // %% is a literal percent sign, and Locale.US fixes the decimal separator to a dot. For
        // example, 12.345f becomes "12.3 %", or "% 12.3" when the sign leads.
        String format = ContextUtilsKt.isPercentSignLeading() ? "%% %.1f" : "%.1f %%";
        Locale locale = Locale.US;
        Object[] objects = new Object[]{0.0F};
        // NaN is not less than zero, so it passes through and prints as NaN rather than zero.
        if(!(value < 0))
        {
            objects[0] = value;
        }
        String result = String.format(locale,format,Arrays.copyOf(objects,1));
        return result;
    }

    @NotNull
    public abstract Difficulty getComplexity();

    /**
     * Calls addRow, using false for topDivider when bit 0x10 of mask is set.
     */
    public static void addRow$default(BaseStatsFragment fragment, View group,
            StatKind ids, int titleId, String valueText, boolean topDivider,
            int mask, Object marker)
    {
        if(marker != null)
        {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addRow");
        }
        // The statistics screen always passes mask 16 (0x10), so topDivider is forced to false
        // whatever the caller gives.
        fragment.addRow(group,ids,titleId,valueText,
                (mask & 0x10) != 0?false:topDivider);
    }

    public final void addRow(@NotNull View group,
            @NotNull StatKind ids, int titleId, @Nullable String valueText,
            boolean topDivider)
    {
        Context context = this.getContext();
        if(context != null)
        {
            // The row is inflated without a parent and is attached only by the addView call below.
            // If getContext() returns null, the whole row is skipped.
            View v = LayoutInflater.from(context).inflate(R.layout.stats_row,(ViewGroup)
                    null);
            // When true, the row's divider is set to INVISIBLE (4), so it keeps its space in the
            // layout but draws nothing.
            if(topDivider)
            {
                View divider = v.findViewById(ResourceIds2.rowDivider);
                if(divider != null)
                    divider.setVisibility(4);
            }
            // StatKind gives a drawable resource id for the current activity, which
            // AppCompatResources resolves against this context.
            Drawable drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context,ids.forTheme(
                    this.getActivity()));
            ((ImageView)v.findViewById(ResourceIds2.rowIcon))
                    .setImageDrawable(drawable);
            TextView textView = (TextView)v.findViewById(ResourceIds2.rowTitle);
            if(textView != null)
            {
                textView.setText(titleId);
            }
            TextView valueTextView = (TextView)v.findViewById(ResourceIds2.rowValue);
            if(valueTextView != null)
            {
                valueTextView.setText((CharSequence)valueText);
            }
            // group must be a view returned by addSection, because the row goes into its
            // sectionRows layout. A view without that id silently drops the row.
            LinearLayout section = (LinearLayout)group.findViewById(ResourceIds2.sectionRows);
            if(section != null)
                section.addView(v);
        }
    }

    @NotNull
    public final View addSection(int sectionTitleId)
    {
        Context context = this.requireContext();
        View v = LayoutInflater.from(context)
                .inflate(R.layout.stats_section,(ViewGroup)null);
        TextView titleView = (TextView)v.findViewById(ResourceIds2.sectionTitle);
        if(titleView != null)
        {
            titleView.setText(sectionTitleId);
        }
        // Without a binding, the section is still built and returned but never attached, so rows
        // added to it are not shown.
        StatsBinding binding = this.binding;
        if(binding != null)
        {
            LinearLayout linearLayout = binding.container;
            if(linearLayout != null)
                linearLayout.addView(v);
        }
        return v;
    }

    public static final class ResetLauncher
    {
        /**
         * Logs the analytics event for a statistics reset.
         *
         * @param complexity Game difficulty level.
         */
        public final void showResetDialog(@NotNull Difficulty complexity)
        {
            // Only the analytics event is sent here; onClick has already shown the dialog.
            AnalyticsEvent.stats_screen_reset
                    .send(new ComplexityUpdater(complexity));
        }

        static final class ComplexityUpdater
            implements kotlin.jvm.functions.Function1<EventBuilder, EventBuilder>
        {
            private final Difficulty complexity;

            public ComplexityUpdater(Difficulty complexity)
            {
                this.complexity = complexity;
            }

            @Override
            @NotNull
            public final EventBuilder invoke(@NotNull EventBuilder builder)
            {
                // Adds the difficulty's enum constant name as the difficulty parameter and returns
                // the builder so the event chain can continue.
                return (EventBuilder)builder.putValue(AnalyticsParam.difficulty,this.complexity.name());
            }
        }
    }
}//end BaseStatsFragment
