/*
 * Shows a debug dialog with a spinner of fixed locales. On confirm, it saves the chosen locale
 * through DebugLocalePrefs and recreates the activity. The label-to-locale map doubles as the
 * spinner's data: its keys fill the adapter, and the selected label is looked up again on click.
 * Choosing the system entry saves a null locale.
 */
package app.debug;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.lorrafen.sudoku.R;
import app.theme.ThemeAttrs;

import java.util.Locale;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import kotlin.TuplesKt;

import org.jetbrains.annotations.NotNull;

public final class DebugLocaleDialog {
    public static final void selectDebugLocale(@NotNull final FragmentActivity activity) {
        // mapOf keeps insertion order, so the spinner lists entries exactly as written here.
        // Labels must stay unique, or a later pair replaces an earlier one. The system entry maps
        // to null rather than to a Locale.
        final Map locales = MapsKt.mapOf(TuplesKt.to("System - default", null), TuplesKt.to("English - EN", new Locale("en")), TuplesKt.to("Russian - RU", new Locale("ru")), TuplesKt.to("German - DE", new Locale("de")), TuplesKt.to("Polish - PL", new Locale("pl")), TuplesKt.to("French - FR", new Locale("fr")), TuplesKt.to("French_Canada - FR_CA", new Locale("fr", "CA")), TuplesKt.to("Portuguese_Portugal - PT_PT", new Locale("pt", "PT")), TuplesKt.to("Portuguese_Brazil - PT_BR", new Locale("pt", "BR")), TuplesKt.to("Italian - IT", new Locale("it")), TuplesKt.to("Japanese - JA", new Locale("ja")), TuplesKt.to("Turkish - TR", new Locale("tr")), TuplesKt.to("Korean - KO", new Locale("ko")), TuplesKt.to("Spanish - ES", new Locale("es")), TuplesKt.to("Spanish (Mexico) - ES_MX", new Locale("es", "MX")), TuplesKt.to("Thai - TH", new Locale("th")), TuplesKt.to("Vietnamese - VI", new Locale("vi")), TuplesKt.to("Chinese_Simplified - ZH_Hans: zh", new Locale("zh")), TuplesKt.to("Chinese_Simplified - ZH_Hans: zh_CN", new Locale("zh", "CN")), TuplesKt.to("Chinese_Simplified - ZH_Hans: zh_SG", new Locale("zh", "SG")), TuplesKt.to("Chinese_Traditional - ZH_Hant: zh_HK", new Locale("zh", "HK")), TuplesKt.to("Chinese_Traditional - ZH_Hant: zh_TW", new Locale("zh", "TW")), TuplesKt.to("Arabic - AR", new Locale("ar")));
        final Spinner spinner = new Spinner(activity);
        LinearLayout linearLayout = new LinearLayout(activity);
        // In Android's constants, 0 is horizontal orientation and 17 is centered gravity, so the
        // spinner sits centered in its row.
        linearLayout.setOrientation(0);
        linearLayout.setGravity(17);
        Context context = linearLayout.getContext();
        int itemLayout = android.R.layout.simple_spinner_item;
        spinner.setAdapter(new ArrayAdapter(context, itemLayout, CollectionsKt.toList(locales.keySet())));
        linearLayout.addView(spinner);
        // The dialog theme comes from the current theme's dialogTheme attribute instead of a fixed
        // style.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, ThemeAttrs.getThemeResourceId(activity, R.attr.dialogTheme));
        builder.setView(linearLayout);
        int confirmText = R.string.dialog_confirm;
        String message = "Select app locale\n";
        builder.setMessage(message);
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(@NotNull DialogInterface dialogInterface, int which) {
                // The selected item is a label from the key set, so the lookup returns its Locale,
                // or null for the system entry, which is logged as "default".
                Locale locale = (Locale) locales.get(spinner.getSelectedItem());
                StringBuilder sb = new StringBuilder();
                String str = "select debug locale ";
                sb.append(str);
                sb.append(locale != null ? locale : "default");
                timber.log.Timber.v(sb.toString());
                new DebugLocalePrefs(activity).saveLocale(locale);
                dialogInterface.dismiss();
                // Dismiss first, then recreate, so the activity is rebuilt after the choice has
                // been handed to the preferences.
                activity.recreate();
            }
        };
        builder.setPositiveButton(confirmText, listener);
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
