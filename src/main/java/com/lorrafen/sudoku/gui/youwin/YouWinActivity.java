/*
 * Shows the screen that follows a finished puzzle. loadContent reads the puzzle id from the
 * intent, loads the stored game synchronously and fills the stats card. A game with season id 0
 * gets the back button, the new-game button, the full stats, the continue button and a native ad
 * request. A game with a positive season id gets a continue label that goes through sendPostcard
 * and an event layout. waitForLayout stamps shownAt and, after the first layout pass, plays the
 * win sound and starts the intro animations; from then on isWaitOver holds back, new-game and
 * postcard actions for two seconds. Leaving through back opens the season screen through
 * tryShowPostcard or, failing that, the main gameplay screen, and then finishes.
 */
package com.lorrafen.sudoku.gui.youwin;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.achievement2.AchievementManager;
import app.ads.interstitial.controller.AdUnit;
import app.config.external.RemoteConfig;
import app.config.external.SeasonalEvent;
import app.config.external.SeasonalEvents;
import app.config2.EntryPoint;
import app.debug.BaseAdActivity;
import app.event.progress.EventLevelSettings;
import app.game.session.GameEventLogger;
import app.games.stats.GameStatsRepository;
import app.level.config.BoardConfig;
import app.level.config.GameMulti;
import app.level.config.GridCellDto;
import app.level.config.SeasonBrief;
import app.level.config.SeasonConfig;
import app.level.config.TrendsKt;
import app.level.generator.Difficulty;
import app.level.generator.GameSettings;
import app.newgame.GamePlace;
import app.newgame.NewGameDialog;
import com.lorrafen.sudoku.R;
import app.res.ResourceIds;
import app.puzzle.sudoku.sound.ActionSoundPlayer;
import app.sound.SoundEvent;
import app.storage.AppRepository;
import app.theme.ThemeAttrs;
import app.ui.animation.IntroAnimationController;
import app.ui.util.TimeFormatter;
import app.ui.util.ViewClicksKt;
import app.ui.util2.ContextUtilsKt;
import app.ui.util2.IntentExtras;
import app.ui.util2.ViewUtils;
import ads.manager2.Screen;
import seasons.event.tracking.LiveOpsAnalytics;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class YouWinActivity extends BaseAdActivity {

  /**
   * Written into the difficulty text when the loaded game gives no difficulty, including when no
   * stored game was found.
   */
  private static final String PLACEHOLDER = "";
  /**
   * Created only when the first layout pass runs in waitForLayout, so it is null before then;
   * onConfigurationChanged and onDestroy check for that.
   */
  public IntroAnimationController overlay;
  /**
   * Built anew on every loadContent; reportResult plays further events through it only while sound
   * is enabled in rewardGate.
   */
  public ActionSoundPlayer analytics;
  /**
   * Read by reportResult to decide whether any event sound plays.
   */
  public GameSettings rewardGate;
  /**
   * Wall-clock milliseconds stamped when waitForLayout registers its listener; isWaitOver measures
   * from this moment.
   */
  public long shownAt;
  /**
   * Kept so onDestroy can destroy the ad that addNativeAd received.
   */
  public AdUnit nativeAd;
  public final SeasonalEvents puzzleRepository = RemoteConfig.getInstance();
  public final GameStatsRepository statsRepository = AppRepository.getInstance().getGameStateStore();
  /**
   * Read from the launching intent in loadContent and used to load the game from statsRepository.
   */
  public int puzzleId = 0;
  /**
   * Season id of the loaded game, or 0 when no game was found; a positive value selects the event
   * layout and is the key that tryShowPostcard, sendPostcard and applyWindowBackground use to look
   * up the event.
   */
  public int gameId = 0;
  public AchievementManager achievementManager = AchievementManager.getInstance();

  /**
   * Routed through onBackPressed so the two-second wait applies to this button as well.
   */
  private void onBackClicked(View v) {
    this.onBackPressed();
  }

  /**
   * Subscriber of the throttled new-game clicks; the Unit emitted by the click stream is ignored.
   */
  private void onWinDialogDismissed(GameMulti game, Unit u) throws Exception {
    this.showWinDialog(game);
  }

  /**
   * Wraps the delivered ad in a new CardView and rewires the ConstraintLayout constraints around
   * it, then lets the ad unit render into the card with a tablet or phone layout.
   */
  private void addNativeAd(ViewGroup viewGroup, AdUnit unit) throws Exception {
    this.nativeAd = unit;

    CardView adNative = new CardView(this);
    int adWidth = isTablet() ? (int) getResources().getDimension(R.dimen.native_ad_tablet_width)
        : ViewGroup.LayoutParams.MATCH_PARENT;
    ConstraintLayout.LayoutParams adParams = new ConstraintLayout.LayoutParams(adWidth,
        ViewGroup.LayoutParams.WRAP_CONTENT);

    int margin = (int) getResources().getDimension(R.dimen.native_ad_margin);
    int topMargin = (int) getResources().getDimension(R.dimen.native_ad_top_margin);
    float cornerRadius = getResources().getDimension(R.dimen.native_ad_corner_radius);
    adNative.setId(ResourceIds.nativeAdCard);
    adNative.setRadius(cornerRadius);
    adParams.setMarginStart(margin);
    adParams.setMarginEnd(margin);
    adNative.setVisibility(View.VISIBLE);
    // Wide tablet layout: the ad goes beside the stats; otherwise it goes between the buttons.
    if (isTablet() && isLandscape()) {
      // Landscape tablet: the stats container's end is unset (-1) and pinned to the ad's start,
      // and the ad is centred vertically on the parent (0) between the stats container and the
      // parent's end.
      ViewGroup rootLayout = (ViewGroup) viewGroup.getParent();
      ConstraintLayout.LayoutParams statsParams = (ConstraintLayout.LayoutParams) viewGroup.getLayoutParams();
      statsParams.endToEnd = -1;
      statsParams.endToStart = adNative.getId();
      adParams.topToTop = adParams.bottomToBottom = 0;
      adParams.startToEnd = ResourceIds.statsContainer;
      adParams.endToEnd = 0;
      rootLayout.addView(adNative, adParams);
      rootLayout.requestLayout();
    } else {
      // Otherwise the ad is chained between the stats header and the buttons, and the buttons
      // layout is swapped for an inflated one that takes over the buttonsLayout id.
      View button = viewGroup.findViewById(ResourceIds.statsHeader);
      View buttonsLayout = viewGroup.findViewById(ResourceIds.buttonsLayout);
      ConstraintLayout.LayoutParams buttonParams = (ConstraintLayout.LayoutParams) button.getLayoutParams();
      ConstraintLayout.LayoutParams buttonsParams = (ConstraintLayout.LayoutParams) buttonsLayout.getLayoutParams();

      View cleared = LayoutInflater.from(viewGroup.getContext())
          .inflate(R.layout.buttons_with_ad, null);
      // The replacement gets the old id so that constraints naming buttonsLayout, including the
      // ad's bottomToTop, resolve to it.
      cleared.setId(ResourceIds.buttonsLayout);

      // The ad margin is reused here for the buttons, which get their own margin value.
      margin = (int) getResources().getDimension(R.dimen.win_buttons_margin);
      buttonsParams.setMarginStart(margin);
      buttonsParams.setMarginEnd(margin);
      buttonsParams.topToBottom = adNative.getId();
      buttonParams.bottomToTop = adNative.getId();
      adParams.topToBottom = ResourceIds.statsHeader;
      adParams.bottomToTop = ResourceIds.buttonsLayout;
      adParams.startToStart = 0;
      adParams.endToEnd = 0;
      adParams.topMargin = topMargin;
      // The old buttons view is removed before the replacement is added, so only one child carries
      // the buttonsLayout id; the replacement reuses the old params object.
      viewGroup.removeView(buttonsLayout);
      viewGroup.addView(adNative, adParams);
      viewGroup.addView(cleared, buttonsParams);
      viewGroup.requestLayout();
    }

    if (isTablet()) {
      unit.show(R.layout.native_ad_tablet, adNative);
    } else {
      unit.show(R.layout.native_ad_phone, adNative);
    }
  }

  /**
   * Logs the stats event, opens the after-game screen for this game and finishes this screen.
   */
  private void onContinueClicked(GameMulti game, View v) {
    GameEventLogger.sendStatsEvent(game);
    getNavigator().openAfterGame(this, game);
    finish();
  }

  private void onSendClicked(View v) {
    sendPostcard();
  }

  /**
   * After the theme applies, the header is painted white and the new-game text takes the theme's
   * accent colour; each view is skipped if it is absent.
   */
  @Override
  public void onThemeApplied() {
    super.onThemeApplied();
    View view = findViewById(ResourceIds.winHeader);
    if (view != null) {
      view.setBackgroundColor(0xffffffff);
    }
    view = findViewById(ResourceIds.newGameButton);
    if (view instanceof TextView) {
      ((TextView) view).setTextColor(
          ThemeAttrs.getColorAttr(this, android.R.attr.colorAccent));
    }
  }

  /**
   * Blocks on the stored-game lookup, so the screen is filled in a single pass; a null game gives
   * time 0, a null difficulty and season id 0.
   */
  public final void loadContent() {
    setContentView(R.layout.activity_you_win);
    puzzleId = IntentExtras.getPuzzleId(getIntent());
    setAdsEnabled(true);
    GameMulti game = statsRepository
        .observeGame(puzzleId)
        .blockingGet();
    // Settings are applied before elapsed time and difficulty are read from the game.
    if (game != null) {
      game.applySettings(new GameSettings(this));
    }
    long time = game != null ? game.getElapsedTime() : 0;
    Difficulty level = game != null ? game.getDifficulty() : null;
    View rootView = findViewById(android.R.id.content);
    gameId = game != null ? game.seasonId : 0;
    // Event games get the continue label; the rest get the back button and a new-game button whose
    // clicks are throttled to one per 700 ms.
    if (gameId > 0) {
      setupContinueText();
    } else {
      TextView backButton = rootView.findViewById(ResourceIds.backButton);
      if (backButton != null) {
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this::onBackClicked);
        backButton.setCompoundDrawablesWithIntrinsicBounds(
            androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.ic_back), null, null, null);
      }
      TextView detailedStats = rootView.findViewById(ResourceIds.newGameButton);
      if (detailedStats != null) {
        getCreateDisposable().add(
            ViewClicksKt.asThrottledClicks(detailedStats, 700L)
                .subscribe(x -> onWinDialogDismissed(game, x))
        );
      }
    }
    rewardGate = new GameSettings(this);
    analytics = new ActionSoundPlayer(this);
    analytics.playEffect(SoundEvent.WIN, SoundEvent.BUTTON);

    if (level != null) {
      ViewUtils.setTextResId(rootView, ResourceIds.difficultyText,
          level.getNameResId());
    } else {
      ViewUtils.setTextById(rootView, ResourceIds.difficultyText, PLACEHOLDER);
    }
    ViewGroup container = findViewById(ResourceIds.statsContainer);
    // The ad is requested only for season id 0; onErrorComplete turns a failed load into plain
    // completion, so addNativeAd is never called and the layout stays unchanged.
    if (gameId == 0) {
      String key = "native_win_screen";
      getCreateDisposable().add(getAdsManager().getNativeAds().get(key)
          .onErrorComplete()
          .subscribe(e -> addNativeAd(container, e)));
    }
    Group statisticsLayout = rootView.findViewById(ResourceIds.statisticsGroup);
    if (statisticsLayout != null) {
      TimeFormatter statsFormatter = new TimeFormatter();
      int rn = ResourceIds.timeValue;
      ViewUtils.setStatisticValueText(
          rootView,
          rn,
          statsFormatter.formatTime(time)
      );
      // Regular game: the best score and best time for the same difficulty are loaded
      // synchronously, and the trend text uses three neutral colours.
      if (gameId == 0) {
        GameMulti puzzle = game;
        int score = puzzle != null ? puzzle.getScore() : 0;
        int lastBScore = statsRepository.observeBestScore(level).blockingGet();
        long minTime = statsRepository.observeBestTime(level, false, false).blockingGet();
        ViewUtils.setStatisticValueText(rootView, ResourceIds.bestTimeValue, statsFormatter.formatTime(minTime));
        ViewUtils.setStatisticValueText(rootView, ResourceIds.scoreValue, ViewUtils.formatNumber(score));
        ViewUtils.setStatisticValueText(rootView, ResourceIds.bestScoreValue, ViewUtils.formatNumber(lastBScore));
        statisticsLayout.setVisibility(View.VISIBLE);
        TextView continueButton = rootView.findViewById(ResourceIds.continueButton);
        if (continueButton != null) {
          continueButton.setVisibility(View.VISIBLE);
          continueButton.setOnClickListener(
              x -> this.onContinueClicked(puzzle, x)
          );
          continueButton.setCompoundDrawablesWithIntrinsicBounds(
              androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.ic_continue), null, null, null);
        }
        ViewUtils.setTextResId(rootView, ResourceIds.titleText, R.string.you_win_title);
        ViewUtils.setColoredText(rootView, ResourceIds.trendText,
            TrendsKt.formatTrendText(game, rootView.getContext()),
            new int[] {R.color.stats_trend_neutral, R.color.stats_trend_neutral, R.color.stats_trend_neutral});
        TrendsKt.passThroughView(rootView, ResourceIds.titleText, game);
        rootView.invalidate();
      } else {
        statisticsLayout.setVisibility(View.GONE);
        // In this branch the season id is nonzero, so the flag is true only for positive ids.
        boolean isWeekly = gameId > 0;
        long minTime = statsRepository
            .observeBestTime(level, false, isWeekly)
            .blockingGet();
        ViewUtils.setStatisticValueText(rootView, ResourceIds.bestTimeValue, statsFormatter.formatTime(minTime));
        if (gameId > 0) {
          // With no event found for the id, the card keeps its default constraints and the score
          // views stay as they are.
          SeasonalEvent event = puzzleRepository.getEventAt(gameId);
          if (event != null) {
            ViewUtils.setVisibilityForIds(rootView, View.GONE,
                ResourceIds.scoreValue,
                ResourceIds.bestScoreValue
            );
            SeasonConfig brief = SeasonConfig.load(this, event);
            if (brief != null) {
              String name = brief.getTitle();
              if (name != null) {
                ViewUtils.setTextById(rootView, ResourceIds.difficultyText, name);
              }
            }
            // The stats card is stretched to the full width, with its bottom padding set to zero.
            View innerLayout = rootView.findViewById(ResourceIds.statsCard);
            ConstraintLayout.LayoutParams layoutParams =
                (ConstraintLayout.LayoutParams) innerLayout.getLayoutParams();
            layoutParams.leftToLeft = 0;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            innerLayout.setLayoutParams(layoutParams);
            int padding = getResources().getDimensionPixelSize(R.dimen.stats_card_padding);
            innerLayout.setPadding(padding, padding, padding, 0);

            View timeText = rootView.findViewById(ResourceIds.timeValue);
            ConstraintLayout.LayoutParams recordParams =
                (ConstraintLayout.LayoutParams) timeText.getLayoutParams();
            // A value of -1 clears a constraint; the time value loses its bottom link, and the
            // best time moves to the parent's top-right corner (0 is the parent).
            recordParams.bottomToTop = -1;
            timeText.setLayoutParams(recordParams);

            View bestRecord = rootView.findViewById(ResourceIds.bestTimeValue);
            ConstraintLayout.LayoutParams statsParams =
                (ConstraintLayout.LayoutParams) bestRecord.getLayoutParams();
            statsParams.topToBottom = -1;
            statsParams.bottomToBottom = -1;
            statsParams.leftToLeft = -1;
            statsParams.topToTop = 0;
            statsParams.rightToRight = 0;
            bestRecord.setLayoutParams(statsParams);
          }
        }
      }
    }
    applyWindowBackground();
    // Registered last, so shownAt is stamped only after all the content above has been set.
    waitForLayout(rootView);
  }

  /**
   * Elapsed time is truncated to whole seconds: 1999 ms gives 1 and returns false, while 2000 ms
   * gives 2 and returns true. Before waitForLayout runs, shownAt is 0, so this returns true.
   */
  public final boolean isWaitOver() {
    long time = System.currentTimeMillis() - shownAt;
    return (TimeUnit.MILLISECONDS.toSeconds(time) >= 2L);
  }

  @Override
  public Screen getAdProvider() {
    return Screen.win;
  }

  /**
   * Does nothing during the first two seconds; after that it plays the button sound, opens the
   * new-game dialog for the classic win place and logs the event.
   */
  public final void showWinDialog(GameMulti game) {
    if (isWaitOver()) {
      reportResult(SoundEvent.BUTTON);
      NewGameDialog dialog = new NewGameDialog(this);
      dialog.setPlace(GamePlace.WIN_CLASSIC);
      dialog.setGame(game);
      dialog.show();
      GameEventLogger.sendNewGameEvent(game);
    }
  }

  /**
   * Ignored during the wait. After that the default back runs, then either the season screen opens
   * or, when tryShowPostcard returns false, the main gameplay screen opens, and this screen
   * finishes.
   */
  @Override
  public void onBackPressed() {
    if (isWaitOver()) {
      super.onBackPressed();
      if (!tryShowPostcard()) {
        getNavigator().openGamePlayMain(this, null);
      }
      finish();
    }
  }

  /**
   * Re-reads the title size for the new configuration; a size of 0 leaves the text untouched.
   */
  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    View view = findViewById(ResourceIds.titleText);
    float size = getResources().getDimension(R.dimen.win_title_text_size);
    if (size != 0 && view instanceof TextView) {
      ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
      View content = findViewById(android.R.id.content);
      if (content != null) {
        content.invalidate();
      }
      view.invalidate();
    }
    if (overlay != null) {
      overlay.onConfigurationChanged(newConfig);
    }
  }

  /**
   * Logs the ignored-disable state before the content is built.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    achievementManager.logDisableIgnored();
    loadContent();
    // Each won game is an attempt of the custom rate prompt, which shows on this screen.
    getAdsManager().getStorage().tryShowDialog();
  }

  /**
   * Releases the native ad, the sound player and the running animations; the ad reference is
   * cleared so it is destroyed only once.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    if (nativeAd != null) {
      nativeAd.destroy();
      nativeAd = null;
    }
    analytics.release();
    if (overlay != null) {
      overlay.stopAnimations();
    }
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // loadContent reads getIntent(), so the new puzzle's intent is stored first.
    setIntent(intent);
    loadContent();
  }

  /**
   * On the tablet app, the orientation is unlocked while paused and locked again in onResume, so
   * it stays fixed only while this screen is in front.
   */
  @Override
  public void onPause() {
    if (ContextUtilsKt.isTabletApp(this)) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    if (ContextUtilsKt.isTabletApp(this)) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
    }
    // The class's simple name is the key passed to the screen ad request.
    showAdForScreen(YouWinActivity.class.getSimpleName());
  }

  /**
   * Plays the given event only when sound is enabled in rewardGate.
   */
  public final void reportResult(SoundEvent placement) {
    if (rewardGate.isSoundEnabled()) {
      analytics.playEvent(placement);
    }
  }

  /**
   * After the wait, a postcard intent records onboarding step 5 with the event name, or null when
   * no brief loads; then the back path runs and repeats its own wait check.
   */
  public final void sendPostcard() {
    if (isWaitOver()) {
      if (IntentExtras.isPostcardIntent(getIntent())) {
        SeasonBrief brief = SeasonBrief.Companion.loadBrief(this, RemoteConfig.getInstance().getEventAt(gameId));
        LiveOpsAnalytics analytics = new LiveOpsAnalytics(gameId,
            brief != null ? brief.getName() : null
        );
        analytics.trackOnboarding(5);
      }
      onBackPressed();
    }
  }

  /**
   * Returns true only if the navigator shows the season screen. A postcard event that is not the
   * active one must be finished: for example, a last grid cell with global number 9 and a current
   * level of 10 pass, while a missing or empty grid fails.
   */
  public final boolean tryShowPostcard() {
    if (gameId <= 0) {
      return false;
    }
    SeasonalEvent event = puzzleRepository.getEventAt(gameId);
    if (event == null) {
      return false;
    }
    if (event.getType() == EntryPoint.POSTCARD) {
      SeasonalEvent activeEvent = puzzleRepository.getActiveEvent();
      if (activeEvent == null || activeEvent.getId() != gameId) {
        EventLevelSettings settings =
            new EventLevelSettings(this, gameId);
        GridCellDto[] grid = settings.getPostcardGrid();
        if (grid == null || grid.length <= 0) {
          return false;
        }
        GridCellDto lastCell = grid[grid.length - 1];
        boolean finished = lastCell.getGlobalNum() == settings.getCurrentLevel() - 1;
        if (!finished) {
          return false;
        }
      }
    }
    boolean fromWin = IntentExtras.isPostcardIntent(getIntent());
    return getNavigator().showSeason(this,
        false, gameId, false, fromWin
    );
  }

  /**
   * One-shot listener that removes itself on its first call, so the win sound and the animations
   * start once for each registration.
   */
  public final void waitForLayout(final View content) {
    content.getViewTreeObserver().addOnGlobalLayoutListener(
        new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override
          public void onGlobalLayout() {
            if (content != null) {
              ViewTreeObserver obs = content.getViewTreeObserver();
              // Once the observer is no longer alive, the call returns without playing the sound
              // or starting the animations.
              if (!obs.isAlive()) {
                return;
              }
              obs.removeOnGlobalLayoutListener(this);
              reportResult(SoundEvent.WIN);
              overlay = new IntroAnimationController(content);
              overlay.startAnimations();
            }
          }
        });
    shownAt = System.currentTimeMillis();
  }

  /**
   * Hides the back button and turns the new-game button into continue, which goes through
   * sendPostcard.
   */
  public final void setupContinueText() {
    TextView backButton = findViewById(ResourceIds.backButton);
    if (backButton != null) {
      backButton.setVisibility(View.GONE);
    }
    TextView detailedStats = findViewById(ResourceIds.newGameButton);
    if (detailedStats != null) {
      detailedStats.setText(R.string.continue_label);
      detailedStats.setOnClickListener(this::onSendClicked);
    }
  }

  /**
   * A postcard event whose board config loads uses the config's drawable and returns early, after
   * reapplying the theme colours; every other case falls back to the theme's win background.
   */
  @Override
  public void applyWindowBackground() {
    View rootContent = findViewById(ResourceIds.background);
    if (gameId > 0) {
      SeasonalEvent event = puzzleRepository.getEventAt(gameId);
      if (event != null && event.getType() == EntryPoint.POSTCARD) {
        onThemeApplied();
        BoardConfig config =
            BoardConfig.loadBoardConfig(this, event, getColorTheme());
        if (config != null) {
          rootContent.setBackgroundDrawable(config.getBackgroundDrawable());
          return;
        }
      }
    }
    rootContent.setBackgroundResource(ThemeAttrs.getThemeResourceId(this, R.attr.winBackground));
  }

  public void onBannerVisibilityChanged(boolean visible) {
    // Nothing to adjust on this screen.
  }
}
