/*
 * Sends gameplay analytics events, one static method per event. Each method gives send a callback
 * that adds parameters to the event builder; each value is put as a string, and nullable arguments
 * such as nextStatus and orientation are passed through as they are. g_count holds different data
 * per event: the given position for the toolbar and miss-click events, and for the hint events the
 * board size, row mistakes, hints used or column hits. Every hint event adds the complexity label
 * from LogFormatKt, and the zero, add and ended hint events also add the elapsed time formatted
 * with the 5-second step.
 */
package app.sudoku.grid;

import analytics.event.Event;
import h.e.c.timestep.TimeFormatter;
import h.e.c.timestep.TimeStep;

import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsParam;
import app.level.config.GameMulti;
import app.level.generator.LogFormatKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GameEvents {

  /**
   * Sends whichever event the caller passes, with the position, the game's complexity, hint_add
   * fixed at "1", and nextStatus as type.
   */
  public static final void logEvent(@NotNull final AnalyticsEvent event, final int position, @NotNull final GameMulti game, @Nullable final String nextStatus) {
    Intrinsics.checkParameterIsNotNull(event, "event");
    Intrinsics.checkParameterIsNotNull(game, "game");

    // The callback captures the final arguments and returns the builder produced by the chain of
    // put calls.
    event.send(new Function1<Event.EventBuilder, Event.EventBuilder>() {
      @Override
      @NotNull
      public final Event.EventBuilder invoke(@NotNull Event.EventBuilder it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The position is sent as its decimal string, so 12 goes out as "12".
        Event.EventBuilder builder = it.put(AnalyticsParam.g_count, String.valueOf(position));
        builder = builder.put(AnalyticsParam.difficulty, LogFormatKt.toLogComplexity(game));
        builder = builder.put(AnalyticsParam.hint_add, "1");
        builder = builder.put(AnalyticsParam.type, nextStatus);
        return builder;
      }
    });
  }

  /**
   * The undo, pencil-on, pencil-off and erase toolbar events carry only the position as g_count.
   */
  public static final void logUndo(final int position) {
    AnalyticsEvent.g_toolbar_undo.send(new Function1<Event.EventBuilder, Event.EventBuilder>() {
      @Override
      @NotNull
      public final Event.EventBuilder invoke(@NotNull Event.EventBuilder it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        Event.EventBuilder builder = it.put(AnalyticsParam.g_count, String.valueOf(position));
        return builder;
      }
    });
  }

  public static final void logPencilOn(final int position) {
    AnalyticsEvent.g_toolbar_pencilOn.send(new Function1<Event.EventBuilder, Event.EventBuilder>() {
      @Override
      @NotNull
      public final Event.EventBuilder invoke(@NotNull Event.EventBuilder it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        Event.EventBuilder builder = it.put(AnalyticsParam.g_count, String.valueOf(position));
        return builder;
      }
    });
  }

  public static final void logPencilOff(final int position) {
    AnalyticsEvent.g_toolbar_pencilOff.send(new Function1<Event.EventBuilder, Event.EventBuilder>() {
      @Override
      @NotNull
      public final Event.EventBuilder invoke(@NotNull Event.EventBuilder it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        Event.EventBuilder builder = it.put(AnalyticsParam.g_count, String.valueOf(position));
        return builder;
      }
    });
  }

  public static final void logErase(final int position) {
    AnalyticsEvent.g_toolbar_erase.send(new Function1<Event.EventBuilder, Event.EventBuilder>() {
      @Override
      @NotNull
      public final Event.EventBuilder invoke(@NotNull Event.EventBuilder it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        Event.EventBuilder builder = it.put(AnalyticsParam.g_count, String.valueOf(position));
        return builder;
      }
    });
  }

  /**
   * Adds the caller's orientation string next to the position.
   */
  public static final void logMissClick(final int position, @Nullable final String orientation) {
    AnalyticsEvent.g_number_missClick.send(new Function1<Event.EventBuilder, Event.EventBuilder>() {
      @Override
      @NotNull
      public final Event.EventBuilder invoke(@NotNull Event.EventBuilder it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        Event.EventBuilder builder = it.put(AnalyticsParam.g_count, String.valueOf(position));
        builder = builder.put(AnalyticsParam.orientation, orientation);
        return builder;
      }
    });
  }

  /**
   * In this event g_count carries the board size, not a position.
   */
  public static final void logHint(@NotNull final GameMulti game) {
    Intrinsics.checkParameterIsNotNull(game, "game");
    AnalyticsEvent.g_toolbar_hint2.send(new Function1<Event.EventBuilder, Event.EventBuilder>() {
      @Override
      @NotNull
      public final Event.EventBuilder invoke(@NotNull Event.EventBuilder it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        Event.EventBuilder builder = it.put(AnalyticsParam.g_count, String.valueOf(game.getDifficultyConfig().getSize()));
        builder = builder.put(AnalyticsParam.difficulty, LogFormatKt.toLogComplexity(game));
        return builder;
      }
    });
  }

  /**
   * Sends the row-mistake count as g_count, along with the elapsed time, the complexity and
   * hint_add "1".
   */
  public static final void logHintZero(@NotNull final GameMulti game) {
    Intrinsics.checkParameterIsNotNull(game, "game");
    AnalyticsEvent.g_toolbar_hint2_zero.send(new Function1<Event.EventBuilder, Event.EventBuilder>() {
      @Override
      @NotNull
      public final Event.EventBuilder invoke(@NotNull Event.EventBuilder it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        Event.EventBuilder builder = it.put(AnalyticsParam.g_count, String.valueOf(game.getRowMistakes()));
        // The elapsed time goes through TimeFormatter with STEP_5S, the same format the add and
        // ended hint events use.
        builder = builder.put(AnalyticsParam.time_5s, TimeFormatter.format(game.getElapsedTime(), TimeStep.STEP_5S));
        builder = builder.put(AnalyticsParam.difficulty, LogFormatKt.toLogComplexity(game));
        builder = builder.put(AnalyticsParam.hint_add, "1");
        return builder;
      }
    });
  }

  /**
   * Here g_count is the number of hints used so far.
   */
  public static final void logHintAdd(@NotNull final GameMulti game) {
    Intrinsics.checkParameterIsNotNull(game, "game");
    AnalyticsEvent.g_toolbar_hint2_add.send(new Function1<Event.EventBuilder, Event.EventBuilder>() {
      @Override
      @NotNull
      public final Event.EventBuilder invoke(@NotNull Event.EventBuilder it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        Event.EventBuilder builder = it.put(AnalyticsParam.g_count, String.valueOf(game.getHintsUsed()));
        builder = builder.put(AnalyticsParam.time_5s, TimeFormatter.format(game.getElapsedTime(), TimeStep.STEP_5S));
        builder = builder.put(AnalyticsParam.difficulty, LogFormatKt.toLogComplexity(game));
        builder = builder.put(AnalyticsParam.hint_add, "1");
        return builder;
      }
    });
  }

  /**
   * g_count holds the column-hit count, and nextStatus is sent under its own nextStatus key,
   * unlike logEvent, which sends it as type.
   */
  public static final void logHintEnded(@NotNull final GameMulti game, @Nullable final String nextStatus) {
    Intrinsics.checkParameterIsNotNull(game, "game");

    AnalyticsEvent.g_toolbar_hint2_ended.send(new Function1<Event.EventBuilder, Event.EventBuilder>() {
      @Override
      @NotNull
      public final Event.EventBuilder invoke(@NotNull Event.EventBuilder it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        Event.EventBuilder builder = it.put(AnalyticsParam.g_count, String.valueOf(game.getColumnHits()));
        builder = builder.put(AnalyticsParam.difficulty, LogFormatKt.toLogComplexity(game));
        builder = builder.put(AnalyticsParam.time_5s, TimeFormatter.format(game.getElapsedTime(), TimeStep.STEP_5S));
        builder = builder.put(AnalyticsParam.hint_add, "1");
        builder = builder.put(AnalyticsParam.nextStatus, nextStatus);
        return builder;
      }
    });
  }
}
