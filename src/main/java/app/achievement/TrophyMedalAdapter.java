/*
 * Binds a list of trophy medals to recycler rows, each shown either as a single medal icon or as a
 * postcard with a small tier medal. The adapter owns a mutable medal list that setMedals replaces
 * wholesale before redrawing every row. onBindViewHolder passes each medal to its holder's bind,
 * which picks the layout from the medal's rank, sets the name and date text, and wires clicks to
 * the optional listener.
 */
package app.achievement;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrafen.sudoku.R;
import app.gui.binding.ObservableBinding;
import app.analytics2.CrashReporter;
import app.config2.EntryPoint;

import com.lorrafen.sudoku.gui.trophy.TrophyMedal;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TrophyMedalAdapter extends RecyclerView.Adapter<TrophyMedalAdapter.MedalViewHolder> {
    @Nullable
    public Function1<? super TrophyMedal, Unit> medalClickListener;
    @NotNull
    public List<TrophyMedal> medals = new ArrayList<>();

    public final class MedalViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final ObservableBinding binding;
        /**
         * Output formatter kept per holder; parsing uses a separate formatter built on each bind.
         */
        public final SimpleDateFormat dateFormat;

        public MedalViewHolder(@NotNull ObservableBinding observableBinding) {
            super(observableBinding.getRoot());
            this.binding = observableBinding;
            this.dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.US);
        }

        public final void bind(@NotNull TrophyMedal trophyMedal) {
            ObservableBinding observableBinding = this.binding;
            EntryPoint rank = trophyMedal.getRank();
            // MAP, UNIVERSAL and TUTORIAL use the plain icon layout and POSTCARD uses the postcard
            // layout; any other rank changes neither view, so a recycled row keeps its previous
            // visibility and listeners.
            switch (rank) {
                case MAP:
                case UNIVERSAL:
                case TUTORIAL: {
                    FrameLayout postcard = observableBinding.postcard;
                    // Visibility 8 is View.GONE and 0 is View.VISIBLE.
                    postcard.setVisibility(8);
                    AppCompatImageView appCompatImageView = observableBinding.medalIcon;
                    appCompatImageView.setVisibility(0);
                    appCompatImageView.setImageResource(trophyMedal.getValue());
                    AchievementViewsKt.awardFilter(appCompatImageView, trophyMedal.isHighlighted());
                    // Only highlighted medals are clickable; the else branch removes a listener
                    // left on a recycled row.
                    if (trophyMedal.isHighlighted()) {
                        appCompatImageView.setOnClickListener(view -> {
                            Function1<TrophyMedal, Unit> listener = getMedalClickListener();
                            if (listener != null) {
                                listener.invoke(trophyMedal);
                            }
                        });
                    } else {
                        appCompatImageView.setOnClickListener(null);
                    }
                    break;
                }
                case POSTCARD: {
                    ImageView imageView = observableBinding.medalIcon;
                    imageView.setVisibility(8);
                    FrameLayout postcard = observableBinding.postcard;
                    postcard.setVisibility(0);
                    observableBinding.postcardIcon.setImageResource(trophyMedal.getValue());
                    AppCompatImageView appCompatImageView2 = observableBinding.postcardMedalIcon;
                    int medalIconRes;
                    // Each tier maps to its small medal drawable; the default branch throws.
                    switch (trophyMedal.getTier()) {
                        case GOLD:
                            medalIconRes = R.drawable.ic_medal_gold_small;
                            break;
                        case SILVER:
                            medalIconRes = R.drawable.ic_medal_silver_small;
                            break;
                        case BRONZE:
                            medalIconRes = R.drawable.ic_medal_bronze_small;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    appCompatImageView2.setImageResource(medalIconRes);
                    // Postcards are clickable whatever their highlight state.
                    observableBinding.postcard.setOnClickListener(view -> {
                        Function1<TrophyMedal, Unit> listener = getMedalClickListener();
                        if (listener != null) {
                            listener.invoke(trophyMedal);
                        }
                    });
                    break;
                }
                default:
                    break;
            }
            TextView textView = observableBinding.medalName;
            TextView nameView = this.binding.medalName;
            // The title is formatted with the name view's context.
            Context context = nameView.getContext();
            textView.setText(trophyMedal.formatTitle(context));
            TextView textView2 = observableBinding.medalDate;
            // The label is parsed and then reformatted with the same dd.MM.yyyy pattern; if
            // parsing fails, the error is reported as non-fatal and the raw label is shown.
            String date = trophyMedal.getLabel();
            try {
                Date parsedDate = new SimpleDateFormat("dd.MM.yyyy", Locale.US).parse(date);
                if (parsedDate != null) {
                    String formatted = this.dateFormat.format(parsedDate);
                    if (formatted != null) {
                        date = formatted;
                    }
                }
            } catch (ParseException e) {
                CrashReporter.reportNonFatal(e);
            }
            textView2.setText(date);
        }
    }

    @Nullable
    public final Function1<TrophyMedal, Unit> getMedalClickListener() {
        return (Function1<TrophyMedal, Unit>) this.medalClickListener;
    }

    @Override
    public int getItemCount() {
        return this.medals.size();
    }

    @Override
    public void onBindViewHolder(@NotNull MedalViewHolder holder, int position) {
        holder.bind(this.medals.get(position));
    }

    @Override
    @NotNull
    public MedalViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        ObservableBinding inflate = ObservableBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new MedalViewHolder(inflate);
    }

    public final void setMedalClickListener(@Nullable Function1<? super TrophyMedal, Unit> listener) {
        this.medalClickListener = listener;
    }

    /**
     * Copies the elements into the owned list, so later changes to the caller's list do not show,
     * then redraws every row.
     */
    public final void setMedals(@NotNull List<TrophyMedal> value) {
        this.medals.clear();
        this.medals.addAll(value);
        notifyDataSetChanged();
    }
}
