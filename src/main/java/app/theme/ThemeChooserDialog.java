/*
 * Lets the player pick a color theme in a dialog, saving each pick at once and recoloring the
 * dialog itself as a preview. show closes any earlier copy, styles the new one after the host's
 * current theme and pauses a running game. onCreateView records the host's theme in originalTheme.
 * On dismiss, trackThemeChange compares that theme with the host's current one and, if they
 * differ, sends theme_changed with both colors, the seconds since the previous change and a
 * half-hour slot, then stores the change time.
 */
package app.theme;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsParam;
import analytics.event.Event.EventBuilder;
import app.game.ui.BaseGameActivity;
import app.game.ui.GameActivity;
import app.level.generator.GameDataStore;
import app.gui.binding.ThemeChooserBinding;
import com.lorrafen.sudoku.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ThemeChooserDialog extends DialogFragment {
    /**
     * Formats in the device's default time zone, and Locale.US keeps the digits the same
     * regardless of device language.
     */
    public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm", Locale.US);
    /**
     * Thirty minutes, or 1,800,000 ms, used here only as the width of a time slot.
     */
    public static final long TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(30);

    public ThemeChooserBinding binding;
    public ThemeVariant originalTheme = null;

    public static void show(AppCompatActivity host) {
        // An earlier dialog under the same tag is dismissed before the new one is added.
        dismissExisting(host);

        final FragmentManager manager = host.getSupportFragmentManager();
        final FragmentTransaction transaction = manager.beginTransaction();

        final DialogFragment dialog = new ThemeChooserDialog();
        // Style 1 is DialogFragment.STYLE_NO_TITLE. The theme follows the host's variant, and a
        // host outside BaseGameActivity gets the white chooser style.
        dialog.setStyle(1,
                (host instanceof BaseGameActivity)
                        ? ((BaseGameActivity) host).getColorTheme().getThemeChooserId()
                        : R.style.Theme_Sudoku_ThemeChooserWhite
        );
        dialog.setCancelable(true);

        // Committing after state is saved would throw IllegalStateException, so the dialog is
        // silently dropped, and in that case the game is not paused either.
        if (manager.isDestroyed() || manager.isStateSaved()) return;

        dialog.show(transaction, "theme_chooser_dialog");

        if (host instanceof GameActivity) {
            GameActivity activity = (GameActivity) host;
            activity.pauseGame();
            activity.destroyBanner();
        }
    }

    public static void dismissExisting(AppCompatActivity host) {
        final Fragment old = host.getSupportFragmentManager().findFragmentByTag("theme_chooser_dialog");
        if (old instanceof DialogFragment) {
            DialogFragment dialog = (DialogFragment) old;
            dialog.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsEvent.theme_popup_opened.sendWithDefaults();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment object survives configuration changes, but the view, and originalTheme with
        // it, is rebuilt here each time.
        setRetainInstance(true);

        final FragmentActivity host = getActivity();
        if (host instanceof BaseGameActivity) {
            originalTheme = ((BaseGameActivity) host).getColorTheme();
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_theme_chooser, container, false);
        binding.closeButton.setOnClickListener(this::onCloseClicked);
        // The radio button is checked before the listener is attached, so the initial selection
        // neither saves the theme nor sends a preview event.
        if (originalTheme != null) binding.themeRadioGroup.check(originalTheme.getRadioButtonId());
        binding.themeRadioGroup.setOnCheckedChangeListener(this::onThemeChecked);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener and binding are cleared so the fragment holds no views past their
        // destruction, which is also why onThemeChecked compares against binding.
        if (binding != null) {
            binding.themeRadioGroup.setOnCheckedChangeListener(null);
            binding = null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // theme_changed, when it is sent, goes out before theme_popup_closed.
        trackThemeChange();
        AnalyticsEvent.theme_popup_closed.sendWithDefaults();
    }

    // Current time rounded down to a 30-minute slot.
    public static String currentTimeSlot() {
        // Integer division drops the remainder, so 10:47 becomes 10:30 in a zone offset by whole
        // hours, because slots are counted from the epoch.
        return TIME_FORMAT.format(new Date(System.currentTimeMillis() / TIMEOUT_MILLIS * TIMEOUT_MILLIS));
    }

    private void onCloseClicked(View v) {
        dismiss();
    }

    private void onThemeChecked(RadioGroup group, int checkedId) {
        // Callbacks from any other group, such as one left over from a discarded view, are
        // ignored.
        if (group != binding.themeRadioGroup) return;

        // The checked id is matched against each variant's radio id, and an id with no match
        // changes nothing. The pick is stored before the preview, so closing the dialog keeps it.
        for (ThemeVariant variant : ThemeVariant.values()) {
            if (variant.getRadioButtonId() == checkedId) {
                new GameDataStore(getContext()).setColorTheme(variant);
                applyPreviewTheme(variant);
                return;
            }
        }
    }

    public final long getUsageSeconds() {
        final GameDataStore gds = new GameDataStore(getContext());
        final long lastChange = gds.getThemeChangedTime();
        // The milliseconds since the stored change are truncated to whole seconds, so 90,500 ms
        // gives 90.
        return (System.currentTimeMillis() - lastChange) / 1000;
    }

    public final void trackThemeChange() {
        final FragmentActivity host = getActivity();
        if (!(host instanceof BaseGameActivity)) return;

        final ThemeVariant newTheme = ((BaseGameActivity) host).getColorTheme();
        // Enum constants compare by identity, so closing the dialog without a change sends nothing
        // and leaves the stored time as it is.
        if (newTheme != originalTheme) {
            AnalyticsEvent.theme_changed.send(builder -> addThemeEventParams(newTheme, builder));
            // The stored time becomes the start of usage_time for the next change.
            new GameDataStore(getContext()).setThemeChangedTime(System.currentTimeMillis());
        }
    }

    public final void sendPreviewEvent(ThemeVariant theme) {
        AnalyticsEvent.theme_preview.send(builder -> builder
                .putValue(AnalyticsParam.color, theme.name())
        );
    }

    private EventBuilder addThemeEventParams(ThemeVariant newTheme, EventBuilder builder) {
        return builder
                .putValue(AnalyticsParam.new_color, newTheme.name())
                .putValue(AnalyticsParam.old_color, originalTheme.name())
                .putValue(AnalyticsParam.usage_time, String.valueOf(getUsageSeconds()))
                .putValue(AnalyticsParam.time, currentTimeSlot());
    }

    public final void applyPreviewTheme(ThemeVariant variant) {
        // A wrapper over the variant's chooser style lets its attributes be read without restyling
        // the dialog itself.
        final Resources.Theme contextTheme = new androidx.appcompat.view.ContextThemeWrapper(
                getContext(), variant.getThemeChooserId()
        ).getTheme();

        binding.header.setTextColor(ThemeAttrs.getThemeColor(
                contextTheme, android.R.attr.textColorPrimary)
        );
        binding.header.setBackgroundColor(ThemeAttrs.getThemeColor(
                contextTheme, R.attr.headerBackgroundColor)
        );
        binding.closeButton.setTextColor(ThemeAttrs.getThemeColor(
                contextTheme, R.attr.closeButtonTextColor)
        );
        binding.content.setBackgroundColor(ThemeAttrs.getThemeColor(
                contextTheme, R.attr.contentBackgroundColor)
        );

        // Marks every binding expression dirty so each one re-evaluates on the next frame.
        binding.invalidateAll();

        sendPreviewEvent(variant);
    }
}
