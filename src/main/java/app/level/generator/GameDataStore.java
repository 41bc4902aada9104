/*
 * Keeps simple game state in a SharedPreferences file named after the app package plus
 * "_game_data". It holds first-start and pause flags, a notification counter, activity and
 * theme-change times, the player level, a set of input tip types, the colour theme and
 * GameOverMode values under keys the caller chooses. Every getter returns a fixed default when its
 * key is absent. Every setter opens an editor, writes one key and calls apply, so later reads see
 * the value at once while the disk write happens in the background. Enums are stored by name and
 * read back with valueOf, so an unknown stored name throws IllegalArgumentException. Setting a
 * ThemeListener registers the store for preference changes, and only colour-theme changes are
 * passed on.
 */
package app.level.generator;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;

import app.device.PrefsKt;
import app.level.config.InputTipType;
import app.promo.abtest.GameOverMode;
import app.theme.ThemeVariant;

import java.util.EnumSet;
import java.util.Iterator;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class GameDataStore implements OnSharedPreferenceChangeListener
{
    /**
     * Opened once in the constructor and shared by every accessor and by listener registration.
     */
    public final SharedPreferences prefs;
    @Nullable
    public ThemeListener themeListener;

    public GameDataStore( @NotNull Context context )
    {
        Intrinsics.checkParameterIsNotNull( context, "context" );
        this.prefs = PrefsKt.getPrefs( context, context.getPackageName() + "_game_data" );
    }

    public final boolean isFirstStart()
    {
        // Reads true until setFirstStart writes a value; user_paused below has the same default.
        return this.prefs.getBoolean("first_start", true );
    }

    public final void setFirstStart( boolean value )
    {
        Editor editor = this.prefs.edit();
        Intrinsics.checkNotNullExpressionValue( editor, "editor" );
        editor.putBoolean( "first_start", value );
        editor.apply();
    }

    public final boolean isUserPaused()
    {
        return this.prefs.getBoolean("user_paused", true );
    }

    public final void setUserPaused( boolean value )
    {
        Editor editor = this.prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putBoolean( "user_paused", value );
        editor.apply();
    }

    public final int getNotificationsLeft()
    {
        return this.prefs.getInt( "notifications_left", 0 );
    }

    public final void setNotificationsLeft( int value )
    {
        Editor editor = this.prefs.edit();
        Intrinsics.checkNotNullExpressionValue( editor, "editor");
        editor.putInt( "notifications_left", value );
        editor.apply();
    }

    /**
     * This is a read-modify-write with no lower bound, so starting from the default 0 it stores
     * -1.
     */
    public final void decrementNotifications()
    {
        this.setNotificationsLeft( this.getNotificationsLeft() - 1 );
    }

    public final long getLastActivity()
    {
        // A missing key reads as the current time, so an elapsed-time check against it sees about
        // zero until a value is written.
        return this.prefs.getLong( "last_activity", System.currentTimeMillis() );
    }

    public final void setLastActivity( long milliseconds )
    {
        Editor editor = this.prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putLong( "last_activity", milliseconds );
        editor.apply();
    }

    public final long getThemeChangedTime()
    {
        // Has the same current-time default as getLastActivity.
        return this.prefs.getLong( "theme_changed_time", System.currentTimeMillis() );
    }

    public final void setThemeChangedTime( long milliseconds)
    {
        Editor editor = this.prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putLong( "theme_changed_time", milliseconds );
        editor.apply();
    }

    public final void setThemeListener( @Nullable ThemeListener listener )
    {
        // The field is set before registering, so a change that arrives right after registration
        // finds the listener. Passing null unregisters this store, and theme changes stop being
        // forwarded.
        themeListener = listener;
        if ( listener != null )
            this.prefs.registerOnSharedPreferenceChangeListener(this );
        else
            this.prefs.unregisterOnSharedPreferenceChangeListener(this );
    }

    @Override
    public void onSharedPreferenceChanged( @NotNull SharedPreferences sharedPreferences, @NotNull String key )
    {
        Intrinsics.checkParameterIsNotNull( sharedPreferences, "sharedPreferences" );
        Intrinsics.checkParameterIsNotNull( key, "key");
        // Only the key written by setColorTheme triggers the callback. The listener is copied into
        // a local, so it is checked and called as the same reference.
        if ( Intrinsics.areEqual( "color_theme", key ) )
        {
            ThemeListener listener = this.themeListener;
            if ( listener != null )
                listener.onThemeChanged();
        }

    }

    public final int getPlayerLevel()
    {
        return this.prefs.getInt( "player_level", 0 );
    }

    public final void setPlayerLevel( int level ) {
        Editor editor = this.prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putInt("player_level", level);
        editor.apply();
    }

    @NotNull
    public final Set<InputTipType> getWrongActions()
    {
        Set wrongActions = EnumSet.noneOf( InputTipType.class );
        Intrinsics.checkExpressionValueIsNotNull( wrongActions, "EnumSet.noneOf(\n        \u2026:class.java\n            )" );
        // The default is an empty ArraySet, so an absent key yields an empty EnumSet. Each stored
        // string must match an InputTipType constant name.
        Iterable wrongActionsStrings = this.prefs.getStringSet( "wrong_actions", (Set)( new androidx.collection.ArraySet() ) );
        if ( wrongActionsStrings != null )
        {
            Iterator iterator = wrongActionsStrings.iterator();

            while( iterator.hasNext() )
            {
                String tip = (String)iterator.next();
                Intrinsics.checkExpressionValueIsNotNull( tip, "it" );
                Enum tipEnum = InputTipType.valueOf( tip );
                wrongActions.add( tipEnum );
            }
        }

        return wrongActions;
    }

    public final void setWrongActions( @NotNull Set<InputTipType> value )
    {
        Intrinsics.checkParameterIsNotNull( value, "value" );
        // Each tip is saved by its name(), the same form getWrongActions passes to valueOf. Sets
        // read back through getWrongActions come out as an EnumSet in declaration order.
        Set wrongActionsStrings = (Set)(new androidx.collection.ArraySet());
        Iterator iterator = ( value ).iterator();

        while( iterator.hasNext() )
        {
            Object item = iterator.next();
            InputTipType tip = (InputTipType)item;
            wrongActionsStrings.add( tip.name() );
        }

        Editor editor = this.prefs.edit();
        Intrinsics.checkNotNullExpressionValue( editor, "editor" );
        editor.putStringSet( "wrong_actions", wrongActionsStrings );
        editor.apply();
    }

    @NotNull
    public final ThemeVariant getColorTheme()
    {
        String value = this.prefs.getString( "color_theme", null );
        // An absent key gives WHITE.
        return ThemeVariant.valueOf( value != null ? value : ThemeVariant.WHITE.name() );
    }

    public final void setColorTheme( @NotNull ThemeVariant value )
    {
        Intrinsics.checkParameterIsNotNull( value, "value" );
        Editor editor = this.prefs.edit();
        Intrinsics.checkNotNullExpressionValue( editor, "editor" );
        editor.putString( "color_theme", value.name() );
        editor.apply();
    }

    @NotNull
    public final GameOverMode getCellState( @Nullable String key )
    {
        // The caller picks the key, so these entries share the file with the fixed keys above; an
        // absent key gives UNDEFINED.
        String gameOverModeString = this.prefs.getString( key, null );
        GameOverMode gameOverMode;

        if ( gameOverModeString != null )
            gameOverMode = GameOverMode.valueOf( gameOverModeString );
        else
            gameOverMode = GameOverMode.UNDEFINED;

        return gameOverMode;
    }

    public final void putCellState( @Nullable String key, @NotNull GameOverMode state )
    {
        Intrinsics.checkParameterIsNotNull( state, "state" );
        Editor editor = this.prefs.edit();
        Intrinsics.checkNotNullExpressionValue( editor, "editor" );
        // Stores the state's name under the caller's key, the form getCellState reads back.
        editor.putString( key, state.name() );
        editor.apply();
    }

    /**
     * Слушатель смены цветовой темы.
     */
    public interface ThemeListener
    {
        /**
         * Called from onSharedPreferenceChanged each time the colour theme key changes while a
         * listener is set.
         */
        void onThemeChanged();
    }
}
