/*
 * Shows a bottom sheet that offers a new game at a chosen difficulty or a restart of the current
 * level, and launches the matching activity intent. Callers set the place, the game and optionally
 * an ad through showAd before the sheet is created. This order matters because onCreate hands the
 * place to a NewGamePresenter bound to the layout and inflates the ad at that point. The presenter
 * routes button taps back through the NewGameView methods. Each launch builds an intent, tags it
 * with a start type from GameStartType, and either starts it at once when ad-free or passes it
 * through an interstitial, finishing the owner activity where isStartAllowed agrees.
 */
package app.newgame;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import app.ads.interstitial.controller.AdUnit;
import app.analytics2.CrashReporter;
import app.device.ActivityKt;
import app.device.AppInfoKt;
import app.game.ui.GameActivity;
import app.games.stats.GameStatsRepository;
import app.gui.binding.GameLayoutBinding;
import app.level.config.GameMulti;
import app.level.generator.Difficulty;
import com.lorrafen.sudoku.R;
import app.storage.AppRepository;
import app.theme.ThemeAttrs;
import app.ui.util2.ContextUtilsKt;
import app.ui.util2.IntentExtras;
import app.ui.util2.ViewUtils;
import ads.manager2.AdsManager;
import ads.manager2.Screen;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.jetbrains.annotations.NotNull;

import static app.analytics2.GameOverEvents.trackNewGameMenuTap;
import static app.game.session.GameAction.INTERRUPT;
import static app.level.generator.Difficulty.EASY;
import static app.level.generator.Difficulty.EXPERT;
import static app.level.generator.Difficulty.HARD;
import static app.level.generator.Difficulty.MEDIUM;
import static app.newgame.GamePlace.GAME_OVER;
import static app.newgame.GamePlace.GAME_PLAY;
import static app.newgame.GamePlace.MAIN;
import static app.newgame.GamePlace.WIN_CLASSIC;
import static app.newgame.GameStartType.restartTypeFor;
import static app.newgame.GameStartType.startTypeFor;
import static app.res.ResourceIds2.level_input;
import static app.res.ResourceIds3.dialog_new_game_question;
import static app.res.ResourceIds3.dialog_new_game_title;
import app.ui.util2.ContextBundles;

public class NewGameDialog extends BottomSheetDialog
        implements NewGameView
{
    /**
     * Ads manager singleton: decides whether a launch skips ads, shows interstitials and records
     * the current screen.
     */
    @NonNull public final AdsManager settings;
    @NonNull public final GameStatsRepository preferences;
    /**
     * Created in onCreate, so it is null before the sheet is first shown.
     */
    public NewGamePresenter presenter;
    public GamePlace place;
    public CharSequence title;
    public GameLayoutBinding binding;
    /**
     * Set from the context in initOwner; picks the tablet or the phone ad layout.
     */
    public boolean tablet;
    public AdUnit ad;
    /**
     * Empty means no answer was set, and tap tracking and game interruption are then skipped.
     */
    @NonNull public String answer = "";
    public GameMulti game;

    public NewGameDialog(@NotNull Context context)
    {
        super(context);

        settings = AdsManager.getInstance();
        preferences = AppRepository.getInstance().getGameStateStore();

        // Without an Activity context no owner is set, and startIntent then launches nothing.
        initOwner(context);
    }

    public void setAnswerFromCode(final int actionCode)
    {
        // Maps the sign of the code: -2 gives "no", 3 gives "yes", 0 gives "time_out".
        this.answer = actionCode < 0
                ? "no"
                : (actionCode > 0
                ? "yes"
                : "time_out");
    }

    public void showAd(final AdUnit ad)
    {
        // Stored before show so that onCreate can inflate it into the ad container.
        this.ad = ad;
        show();
    }

    public void setGame(final GameMulti game)
    {
        this.game = game;
    }

    public void setPlace(final GamePlace place)
    {
        this.place = place;
        // Waits synchronously for the stored unfinished-game flag; onCreate reads it again the
        // same way.
        final boolean hasUnfinishedDaily = (Boolean) preferences.observeHasUnfinishedStandardGame().blockingGet();
        // Asks a question when a game would be left behind: always during play, and on the main
        // screen only with an unfinished game; every other case gets the plain title.
        @StringRes int titleResId = (MAIN.equals(place) && hasUnfinishedDaily || GAME_PLAY.equals(place))
                ? dialog_new_game_question
                : dialog_new_game_title;
        setTitle(titleResId);
    }

    @Override
    public void setTitle(final CharSequence title)
    {
        super.setTitle(title);
        // Kept so that onCreate can copy it into the custom layout's title view.
        this.title = title;
    }

    @Override
    public void setTitle(final int titleId)
    {
        super.setTitle(titleId);
        // Resolved to text here because onCreate reads the text, not the resource id.
        title = getContext().getText(titleId);
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState)
    {
        final View root = getLayoutInflater().inflate(R.layout.bottom_sheet_new_game, null);
        // The content view is set before super.onCreate, and the binding is made on this same
        // root.
        setContentView(root);
        super.onCreate(savedInstanceState);

        binding = GameLayoutBinding.bind(root);

        @NonNull final String predefinedGame = ContextUtilsKt.getDefaultGameType(getContext());
        final boolean isClassic = predefinedGame.equals("classic");
        // Create presenter and attach it to the binding.
        presenter = new NewGamePresenter(this, place, isClassic);
        binding.setPresenter(presenter);

        if (title != null)
        {
            binding.title.setText(title);
        }
        // Without an unfinished game on the main screen there is nothing to continue.
        final boolean hasUnfinishedDaily = (Boolean) preferences.observeHasUnfinishedStandardGame().blockingGet();
        if (MAIN.equals(place) && !hasUnfinishedDaily)
        {
            binding.continueButton.setVisibility(View.GONE);
        }

        if (ad != null)
        {
            binding.adContainer.setVisibility(View.VISIBLE);
            if (tablet)
            {
                ad.show(R.layout.ad_new_game_tablet, binding.adContainer);
            }
            else
            {
                ad.show(R.layout.ad_new_game_phone, binding.adContainer);
            }
        }
        else
        {
            binding.adContainer.setVisibility(View.GONE);
        }

        ViewUtils.setBottomSheetPeekHeight(root);
    }

    public final boolean hasActiveGame()
    {
        // True only for a game that has a Dc date; this selects the Dc variants of the game-over
        // start types.
        return game != null && game.hasDcDate();
    }

    @Override
    public void startGame(Difficulty difficulty)
    {
        // The tap is tracked with the difficulty name, and a game-over game is interrupted, only
        // when an answer was set.
        if (answer.length() > 0)
        {
            trackNewGameMenuTap(difficulty.name(), answer);
            interruptFinishedGame();
        }

        // Start new game.
        final Intent intent = ContextUtilsKt.getNavigator(getContext()).createNewGameIntent(getContext(), difficulty);
        // For GAME_PLAY, startTypeFor returns null, so the intent carries a null start type there.
        IntentExtras.setStartType(intent, startTypeFor(place, hasActiveGame()));

        // Ad-free users launch at once; others go through startGameIntent, which may show an
        // interstitial first.
        if (settings.isAdFree())
        {
            startIntent(intent);
        }
        else
        {
            startGameIntent(intent);
        }
    }

    public final void interruptFinishedGame()
    {
        // Only the game-over screen interrupts, and it takes the game from the owner GameActivity
        // rather than this dialog's own game field.
        if (GAME_OVER.equals(place))
        {
            final Activity activity = getOwnerActivity();
            if (activity instanceof GameActivity)
            {
                interruptGame(((GameActivity) activity).game);
            }
        }
    }

    /**
     * Restart current level.
     */
    @Override
    public void restartGame()
    {
        if (game == null)
        {
            // With no game there is no level to reset, so this logs the event and launches
            // nothing.
            CrashReporter.logNonFatal("BottomSheet: reset game is null.");
            return;
        }

        if (answer.length() > 0)
        {
            trackNewGameMenuTap("reset", answer);
            interruptFinishedGame();
        }

        // Reset game.
        final Intent intent = ContextUtilsKt.getNavigator(getContext()).createResetGameIntent(
                getContext(),
                game.getLevelId(),
                game.getDifficulty(),
                game.getDcDate(),
                game.getTarget()
        );
        // The reset intent rebuilds the same level from its id, difficulty, Dc date and target;
        // restartTypeFor gives the Restart variant, and null for GAME_PLAY.
        IntentExtras.setStartType(intent, restartTypeFor(place, hasActiveGame()));

        if (settings.isAdFree())
        {
            startIntent(intent);
        }
        else
        {
            startGameIntent(intent);
        }
    }

    /**
     * Show level difficulties menu.
     */
    @Override
    public void showNewGameMenu()
    {
        // Index 0 (EASY) matches both the item checked initially and the default tag set below.
        final String[] difficulties =
                {
                        EASY.name(),
                        MEDIUM.name(),
                        HARD.name(),
                        EXPERT.name()
                };
        final View view = LayoutInflater.from(getContext()).inflate(
                R.layout.dialog_level_input,
                (ViewGroup) binding.getRoot(),
                false
        );
        final EditText levelEditor = view.findViewById(level_input);
        final String defaultDifficulty = difficulties[0];
        // The editor's tag under level_input carries the chosen difficulty name to the OK handler.
        levelEditor.setTag(level_input, defaultDifficulty);

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext(), ThemeAttrs.getThemeResourceId(getContext(), R.attr.dialogTheme));
        builder.setView(view);
        // Each choice overwrites the tag; for example, tapping index 2 stores HARD.
        builder.setSingleChoiceItems(difficulties, 0, (dialog, which) -> {
            levelEditor.setTag(level_input, difficulties[which]);
        });
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> startGameFromInput(levelEditor, dialog, which));
        builder.show();
    }

    @Override
    public void cancel()
    {
        // The ad is destroyed and the cancel event is logged after the sheet itself is cancelled.
        super.cancel();
        destroyAd();
        presenter.onCancel();
    }

    private void startGameFromInput(EditText levelEditor, DialogInterface dialog, int which)
    {
        final Editable editable = levelEditor.getText();
        // Empty input gives level id -1.
        final int levelId = !TextUtils.isEmpty(editable)
                ? Integer.parseInt(editable.toString())
                : -1;
        // Reads the name stored by the single-choice list, which is EASY if the user never changed
        // it.
        final String difficultyName = (String) levelEditor.getTag(level_input);
        final Intent intent = ContextUtilsKt.getNavigator(getContext()).createNewDcGameIntent(getContext(), difficultyName, levelId);
        // Launched directly, with no interstitial and no start type set.
        startIntent(intent);
    }

    public void interruptGame(GameMulti game)
    {
        // Completed or already interrupted games are left as they are.
        if (game != null && !game.isCompleted() && !game.isInterrupted())
        {
            game.setHintState(INTERRUPT);
        }
    }

    public final void initOwner(Context context)
    {
        tablet = AppInfoKt.isTablet(context);

        if (context instanceof Activity)
        {
            setOwnerActivity((Activity) context);
        }
    }

    public final boolean isStartAllowed(final Intent intent)
    {
        final String action = intent.getAction();
        // Because && binds tighter than ||, WIN_CLASSIC and MAIN always allow finishing. GAME_OVER
        // allows it unless the action is reset-game, and for the new-game action only with a
        // Dc-dated game; GAME_PLAY never does. For example, GAME_OVER with the new-game action and
        // no Dc date gives false.
        return WIN_CLASSIC.equals(place)
                || MAIN.equals(place)
                || GAME_OVER.equals(place)
                && !"com.lorrafen.sudoku.action.RESET_GAME".equals(action)
                && (hasActiveGame() || !"com.lorrafen.sudoku.action.NEW_GAME".equals(action));
    }

    public final void startIntent(Intent intent)
    {
        final Activity activity = getOwnerActivity();
        // The ad is released before launching, even when the activity is gone and nothing starts.
        destroyAd();
        if (activity != null && !ActivityKt.isActivityDead(activity))
        {
            // Started with the options bundle from ContextBundles; the owner is then finished only
            // where isStartAllowed permits.
            activity.startActivity(intent, ContextBundles.INSTANCE.fetchSecondaryBundle(activity));
            if (isStartAllowed(intent))
            {
                activity.finish();
            }
        }
    }

    public final void destroyAd()
    {
        if (ad != null)
        {
            ad.destroy();
            ad = null;
        }
    }

    @Override
    public void onWindowFocusChanged(final boolean hasFocus)
    {
        if (hasFocus)
        {
            // Each time the sheet regains focus, it reports the new-game screen to the ads
            // manager.
            settings.setCurrentScreen(Screen.new_game_actions);
        }
    }

    @Override
    public void show()
    {
        final Activity activity = getOwnerActivity();
        // An owner that is finishing suppresses showing; with no owner the sheet shows regardless.
        if (activity != null)
        {
            if (!activity.isFinishing())
            {
                super.show();
            }
        }
        else
        {
            super.show();
        }
    }

    public final void startGameIntent(final Intent intent)
    {
        if (isStartAllowed(intent))
        {
            // Marks the intent as finishing when the owner would be finished, so the ad path
            // carries that flag with it.
            IntentExtras.setFinishing(intent, true);
        }
        final String showFrom = NewGameDialog.class.getSimpleName();
        final String type = "start_level";
        // A false return means no interstitial was shown, so the dialog starts the intent itself.
        if (!settings.showInterstitialWithIntent(type, showFrom, intent))
        {
            startIntent(intent);
        }
    }
}
