/*
 * Reports consent page analytics. Every show callback sends an EShowConsentPage event with the
 * page id and, when an activity is in the foreground, the page's resolved texts; close sends
 * ECloseConsentPage. Every event goes out under the eventTag given at construction. Styled texts
 * are flattened by toPlainHtml, and publishPageEvent pushes page actions into the events stream
 * inherited from ConsentEventSource.
 */
package app.consent.tracking;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;

import com.lorrafen.consent.model.ConsentPage;

import app.sdk.unity.AnalyticsEvent;
import app.sdk.unity.ForegroundActivityHolder;
import app.consent.model.ConsentPageEvent;
import app.consent.ui.ConsentEventSource;

import org.apache.commons.text.StringEscapeUtils;

public class ConsentPageTracker extends ConsentEventSource {
    public final String eventTag;

    public ConsentPageTracker(final String eventTag) {
        this.eventTag = eventTag;
    }

    @Override
    public void showTerms(final ConsentPage page) {
        trackPageShown(page);
    }

    @Override
    public void showPrivacy(final ConsentPage page) {
        trackPageShown(page);
    }

    @Override
    public void showSettings(final ConsentPage page) {
        trackPageShown(page);
    }

    @Override
    public void close() {
        new AnalyticsEvent("ECloseConsentPage").send(eventTag);
    }

    @Override
    public void showAds(ConsentPage page) {
        trackPageShown(page);
    }

    @Override
    public void showGdpr(ConsentPage page) {
        trackPageShown(page);
    }

    public final CharSequence getPageText(Activity activity, int textResId) {
        // An id of 0 or below means the page has no such text and yields an empty string, because
        // looking up resource id 0 would throw.
        return textResId > 0 ? activity.getText(textResId) : "";
    }

    /**
     * A CharSequence that is not Spanned, such as a plain String, gives an empty string. For
     * styled text "Hi <b>you</b>", toHtml yields roughly "<p dir="ltr">Hi <b>you</b></p>" plus a
     * newline. Stripping the p tags and trimming leaves "Hi <b>you</b>", and unescaping turns
     * entities such as &amp; back into characters.
     */
    public final String toPlainHtml(final CharSequence css) {
        if (!(css instanceof Spanned)) {
            return "";
        }
        // The two-argument toHtml exists from API 24; older devices use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return StringEscapeUtils.unescapeHtml4(
                    Html.toHtml((Spanned) css, Html.FROM_HTML_MODE_LEGACY)
                            .replaceAll("(<p[^>]*>)|(<\\/p>)", "")
                            .trim()
            );
        } else {
            return StringEscapeUtils.unescapeHtml4(
                    Html.toHtml((Spanned) css)
                            .replaceAll("(<p[^>]*>)|(<\\/p>)", "")
                            .trim()
            );
        }
    }

    /**
     * Each call emits one ConsentPageEvent carrying the page, the action id and the optional
     * replacement bundle.
     */
    public void publishPageEvent(ConsentPage page, int actionId, Bundle extraReplace) {
        events.onNext(new ConsentPageEvent(page, actionId, extraReplace));
    }

    public final void trackPageShown(final ConsentPage page) {
        // Null when nothing is in the foreground; the event is then sent with only the page id.
        final Activity activity = ForegroundActivityHolder.getActivity();

        final AnalyticsEvent evt = new AnalyticsEvent("EShowConsentPage");
        evt.put("consent_page_id", page.getId());

        if (activity != null) {
            // Title, button and switch texts are sent as resolved CharSequences, while message and
            // notes go through toPlainHtml.
            evt.put("consent_page_title", getPageText(activity, page.getTitle()));
            evt.put("consent_page_message", toPlainHtml(getPageText(activity, page.getMessage())));
            evt.put("consent_page_notes", toPlainHtml(getPageText(activity, page.getDescription())));
            evt.put("consent_page_positive_btn", getPageText(activity, page.getAgreeText()));
            // The consent pages have no negative button.
            evt.put("consent_page_negative_btn", "");
            evt.put("consent_page_options_btn", getPageText(activity, page.getOptionsText()));
            evt.put("consent_page_switch", getPageText(activity, page.getOptOutText()));
            evt.put("consent_page_switch_checked", page.isOptOut());
        }

        evt.send(eventTag);
    }
}
