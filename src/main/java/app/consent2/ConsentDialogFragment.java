/*
 * Shows one consent page at a time in a full-screen, non-cancelable dialog and turns user actions
 * into ConsentPageEvent values on a PublishSubject exposed by getEvents. The first page arrives as
 * a Parcelable argument: onCreate reads it along with resource-derived sizes, and onCreateView
 * finds the views and binds it. bindPage can be called again to swap pages. It rebuilds the page's
 * constraint sets, animates the change, fills the texts, sizes the scroll area and makes links
 * clickable. Apart from opening links, the fragment never changes pages itself; clicks, link taps
 * and the back key only emit events.
 */
package app.consent2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.lorrafen.consent.model.ConsentPage;
import com.lorrafen.consent.utils.URLSpanNoUnderline;

import app.consent.model.ConsentPageEvent;
import consent.browser.ConsentBrowserFragment;
import app.device.AppInfoKt;
import app.device.TextKt;

import androidx.transition.AutoTransition;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;
import androidx.transition.TransitionManager;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import com.lorrafen.sudoku.R;

public class ConsentDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Shared by the scroll view and scrollToTop, so a scroll from code refreshes the shadows
     * through the same path as a user scroll.
     */
    public final NestedScrollView.OnScrollChangeListener scrollChangeListener = this::updateScrollArrows;
    /**
     * Source of every event this fragment emits. onAttach replaces it once onDetach has completed
     * it, because a completed subject ignores further onNext calls; subscribers keep the subject
     * that was current when they subscribed.
     */
    public io.reactivex.subjects.PublishSubject<ConsentPageEvent> eventSubject = io.reactivex.subjects.PublishSubject.create();

    /**
     * Display size in pixels, captured once in onCreate and used as the measuring bounds in
     * adjustScrollHeight.
     */
    public int screenHeight;
    public int screenWidth;
    public ConsentPage page;
    public View rootView;
    public ConstraintLayout pageLayout;
    public TextView titleView;
    public TextView messageView;
    public TextView optionsButton;
    public TextView privacyButton;
    public TextView agreeButton;
    public TextView footerView;
    public SwitchCompat optOutSwitch;
    public ImageView backgroundImage;
    /**
     * Built once in onCreate and reused for every bindPage; its end callback scrolls the content
     * back to the top.
     */
    public AutoTransition transition;
    /**
     * The browser dialog opened by openLink, kept so that the next link dismisses it first.
     */
    public ConsentBrowserFragment linkFragment;

    public NestedScrollView scrollView;
    public ConstraintLayout contentLayout;
    public View bottomShadow;
    public View topShadow;

    public String appName;
    /**
     * Derived from the device_type string resource: any value other than phone counts.
     */
    public boolean isTablet;
    /**
     * Read from float dimension resources in onCreate. widthRatio is the fraction of screen width
     * removed on each side, and the height ratios cap how tall the content may be relative to the
     * page layout.
     */
    public float sidePadding;
    public float widthRatio;
    public float portraitHeightRatio;
    public float landscapeHeightRatio;

    /**
     * Creates a fresh fragment, installs the bundle as its arguments and shows it with the class's
     * simple name as tag. show commits asynchronously, so the views do not exist yet when this
     * returns.
     */
    public static ConsentDialogFragment show(androidx.fragment.app.FragmentActivity activity, Bundle bundle) {
        ConsentDialogFragment fragment = new ConsentDialogFragment();

        if (fragment.getArguments() == null) {
            fragment.setArguments(bundle);
        } else {
            fragment.getArguments().clear();
            fragment.getArguments().putAll(bundle);
        }

        fragment.show(activity.getSupportFragmentManager(), ConsentDialogFragment.class.getSimpleName());

        return fragment;
    }

    /**
     * Stores the page under the CONSENT_PAGE key, the same key that onCreate and bindPage use.
     */
    public static ConsentDialogFragment newInstance(androidx.fragment.app.FragmentActivity activity, ConsentPage page) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("CONSENT_PAGE", page);

        return show(activity, bundle);
    }

    /**
     * Runs when a page-change transition ends, so each newly bound page starts scrolled to the
     * top.
     */
    public static void onTransitionFinished(ConsentDialogFragment fragment) {
        fragment.scrollToTop();
    }

    /**
     * Ignores the scroll coordinates and asks the scroll view directly. The top shadow shows while
     * content lies above (direction -1) and the bottom one while content lies below (1); INVISIBLE
     * keeps the shadows' layout space.
     */
    private void updateScrollArrows(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (topShadow != null) {
            topShadow.setVisibility(scrollView.canScrollVertically(-1) ? View.VISIBLE : View.INVISIBLE); 
        }
        if (bottomShadow != null) {
            bottomShadow.setVisibility(scrollView.canScrollVertically(1) ? View.VISIBLE : View.INVISIBLE); 
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A retained instance can be attached again after onDetach completed the subject. A fresh
        // subject lets events flow again, while earlier subscribers stay on the completed one.
        if (eventSubject.hasComplete()) {
            eventSubject = io.reactivex.subjects.PublishSubject.create();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Touches outside the dialog and its default back handling cannot dismiss it; the back key
        // is routed through onBackKey instead.
        this.setCancelable(false);
        // Keeps this instance, its page and its subject across configuration changes;
        // onDestroyView checks this flag.
        this.setRetainInstance(true);

        // When the fragment is recreated from its arguments, this also picks up the page that
        // bindPage last stored there.
        if (getArguments() != null) {
            page = getArguments().getParcelable("CONSENT_PAGE");
        }

        transition = new AutoTransition();
        transition.setDuration(100L);
        transition.addListener(new TransitionListenerAdapter() {
                @Override public void onTransitionEnd(Transition transition) {
                    ConsentDialogFragment.onTransitionFinished(ConsentDialogFragment.this);
                }
            });

        isTablet = !getResources().getString(R.string.device_type).equals("phone");
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        sidePadding = getResources().getDimension(R.dimen.consent_side_padding);

        // getValue with resolveRefs set reads the raw float dimension. One TypedValue is reused,
        // and each read overwrites the previous one.
        TypedValue outValue = new TypedValue();
        getResources().getValue(R.dimen.consent_width_ratio, outValue, true);
        widthRatio = outValue.getFloat();
        getResources().getValue(R.dimen.consent_portrait_height_ratio, outValue, true);
        portraitHeightRatio = outValue.getFloat();
        getResources().getValue(R.dimen.consent_landscape_height_ratio, outValue, true);
        landscapeHeightRatio = outValue.getFloat();

        // Used as the format argument of each page message in bindPage.
        appName = AppInfoKt.getAppName(getActivity());

        // setStyle has to run before onCreateDialog builds the dialog. Style 0 keeps the normal
        // frame and only swaps in the theme.
        final int themeId = ConsentThemeIds.fullScreenThemeId;
        setStyle(0, themeId);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflated without attaching to the container; the dialog hosts the returned view.
        rootView = inflater.inflate(R.layout.fragment_consent, container, false);

        pageLayout = (ConstraintLayout) rootView.findViewById(R.id.pageLayout);
        titleView = (TextView) rootView.findViewById(R.id.titleText);
        messageView = (TextView) rootView.findViewById(R.id.messageText);
        backgroundImage = (ImageView) rootView.findViewById(R.id.backgroundImage);
        agreeButton = (TextView) rootView.findViewById(R.id.agreeButton);
        optionsButton = (TextView) rootView.findViewById(R.id.optionsButton);
        privacyButton = (TextView) rootView.findViewById(R.id.privacyButton);
        optOutSwitch = (SwitchCompat) rootView.findViewById(R.id.optOutSwitch);
        footerView = (TextView) rootView.findViewById(R.id.footerText);

        scrollView = (NestedScrollView) rootView.findViewById(R.id.scrollView);
        contentLayout = (ConstraintLayout) rootView.findViewById(R.id.contentLayout);
        topShadow = rootView.findViewById(R.id.topShadow);
        bottomShadow = rootView.findViewById(R.id.bottomShadow);

        // Stops saved view state from restoring older text over the text that bindPage sets.
        titleView.setSaveEnabled(false);
        footerView.setSaveEnabled(false);

        agreeButton.setOnClickListener(this);
        optionsButton.setOnClickListener(this);
        privacyButton.setOnClickListener(this);
        // Needed so the URL spans installed by linkifyText receive taps.
        titleView.setMovementMethod(LinkMovementMethod.getInstance());
        footerView.setMovementMethod(LinkMovementMethod.getInstance());
        // The setChecked call in bindPage also triggers this listener, which writes back the value
        // just read from the page.
        optOutSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onOptOutChanged(buttonView, isChecked));
        scrollView.setOnScrollChangeListener(scrollChangeListener);

        // Must run after rootView is assigned, because the fallback paints rootView.
        setBackgroundImage();

        // Binds the page taken from the arguments; later pages arrive through direct bindPage
        // calls.
        if (page != null) {
            bindPage(page);
        }

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        eventSubject.onComplete();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The key listener sees key events before the dialog's own back handling.
        dialog.setOnKeyListener((dialogInterface, keyCode, event) -> onBackKey(dialogInterface, keyCode, event));
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (Build.VERSION.SDK_INT >= 28) {
            // Placed after super.onStart, by which point the dialog and its window exist.
            getDialog().getWindow().getDecorView().setSystemUiVisibility(4871);
        }
    }

    @Override
    public void onDestroyView() {
        Dialog dialog = getDialog();
        // With the instance retained, tearing down the view also destroys the dialog. Clearing its
        // dismiss message keeps that teardown from reaching this fragment's dismiss callback and
        // removing the fragment.
        if (dialog != null && this.getRetainInstance()) {
            dialog.setDismissMessage(null);
        }

        // Clears exactly the views that areViewsReady checks. A bindPage call while no view exists
        // then only stores the page, and onCreateView binds it later.
        rootView = null;
        pageLayout = null;
        titleView = null;
        messageView = null;
        footerView = null;
        backgroundImage = null;
        agreeButton = null;
        optionsButton = null;
        privacyButton = null;
        optOutSwitch = null;

        super.onDestroyView();
    }

    /**
     * Safe to call at any time. The page and the arguments are always updated, but the views are
     * filled only when they exist and a context is attached.
     */
    public void bindPage(ConsentPage page) {

        this.page = page;

        if (getArguments() != null) {
            getArguments().putParcelable("CONSENT_PAGE", page);
        }

        if (!areViewsReady()) {
            return;
        }

        Context context = getContext();
        if (context == null) {
            return;
        }

        // Runs before the constraints are read, because it replaces them on the page and may set
        // the dense flag used below for padding and the height ratio.
        applyPageLayout(context, page);

        // Must come before applyTo so that the constraint changes are captured and animated.
        TransitionManager.beginDelayedTransition(pageLayout, transition);

        if (page.getPageConstraints() != null) {
            page.getPageConstraints().applyTo(pageLayout);
        }

        if (page.getContentConstraints() != null) {
            page.getContentConstraints().applyTo(contentLayout);
        }

        // A resource id of 0 means the page has no such text, and the view keeps what it already
        // shows. The message is formatted with the app name.
        if (page.getMessage() > 0) {
            messageView.setText(getResources().getString(page.getMessage(), appName));
        }

        if (TextKt.isNonEmptyText(page.getTitle(context))) {
            titleView.setText(page.getTitle(context));
        }

        if (page.getAgreeText() > 0) {
            agreeButton.setText(page.getAgreeText());
        }

        if (page.getOptionsText() > 0) {
            optionsButton.setText(page.getOptionsText());
        }

        // The switch state is synced only for pages that define opt-out text.
        if (page.getOptOutText() > 0) {
            optOutSwitch.setText(page.getOptOutText());
            optOutSwitch.setChecked(page.isOptOut());
        }

        if (page.getFooterText() > 0) {
            footerView.setText(page.getFooterText());
        }

        // applyPageLayout marks ADS_OPTIONS dense, for example, so that page gets the dense
        // padding on all three buttons.
        int padding = getResources().getDimensionPixelSize(R.dimen.consent_button_padding);
        if (page.isDense()) {
            padding = getResources().getDimensionPixelSize(R.dimen.consent_button_padding_dense);
        }

        agreeButton.setPadding(padding, padding, padding, padding);
        optionsButton.setPadding(padding, padding, padding, padding);
        privacyButton.setPadding(padding, padding, padding, padding);

        // Measures using the text just set, so it must follow the setText calls.
        adjustScrollHeight();

        // Comes last because linkifyText rebuilds the spans from the text the views now show.
        linkifyText(titleView);
        linkifyText(footerView);
    }

    /**
     * Copies the text into a SpannableString and replaces each URLSpan with a URLSpanNoUnderline
     * over the same range. A span with an empty URL emits the same type 101 event as the privacy
     * button instead of opening a link; the others open through onLinkClick. Text without spans is
     * set back unchanged.
     */
    public final void linkifyText(TextView textView) {
        Spannable spannedText = new SpannableString(textView.getText());
        URLSpan[] spans = spannedText.getSpans(0, spannedText.length(), URLSpan.class);
        for (URLSpan span : spans) {
            int start = spannedText.getSpanStart(span);
            int end = spannedText.getSpanEnd(span);

            spannedText.removeSpan(span);

            URLSpanNoUnderline newSpan;
            if (TextUtils.isEmpty(span.getURL())) {
                newSpan = new URLSpanNoUnderline("", (view) -> onEmptyLinkClick(view));
            } else {
                newSpan = new URLSpanNoUnderline(span.getURL(), (view) -> onLinkClick(view));
            }

            spannedText.setSpan(newSpan, start, end, 0);
        }

        textView.setText(spannedText);
    }

    /**
     * Returns the subject current at call time; after a detach and reattach this is a different
     * instance.
     */
    public Observable<ConsentPageEvent> getEvents() {
        return eventSubject;
    }

    /**
     * True while the current subject has at least one subscriber.
     */
    public boolean hasEvents() {
        return eventSubject.hasObservers();
    }

    public final boolean areViewsReady() {
        return allNotNull(rootView, pageLayout, titleView, messageView, footerView, backgroundImage, optionsButton, privacyButton, agreeButton, optOutSwitch);
    }

    /**
     * Returns true when given no arguments and false at the first null.
     */
    public final boolean allNotNull(Object... objs) {
        for (Object obj : objs) {
            if (obj == null) {
                return false;
            }
        }

        return true;
    }

    /**
     * Dismisses any browser this fragment opened earlier and reports the link as a type 300 event
     * with the URL under link. It then shows a new browser if a fragment manager is available. The
     * event is sent even when no browser can be shown.
     */
    public final void openLink(String url) {
        if (linkFragment != null && linkFragment.isAdded()) {
            linkFragment.dismissAllowingStateLoss();
        }

        if (page != null) {
            ConsentPageEvent event = new ConsentPageEvent(page, 300);
            event.putString("link", url);
            eventSubject.onNext(event);
        }

        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            linkFragment = ConsentBrowserFragment.newInstance(fm, url);
        }
    }

    /**
     * Expects the URL in the clicked view's tag; a null or empty tag does nothing.
     */
    private void onLinkClick(View view) {
        String url = (String) view.getTag();

        if (TextKt.isNonEmptyText(url)) {
            openLink(url);
        }
    }

    private void onEmptyLinkClick(View view) {
        emitDetailsEvent();
    }

    /**
     * Does nothing without a page; otherwise emits type 101, the same as the privacy button.
     */
    public final void emitDetailsEvent() {
        if (page == null) {
            return;
        }

        eventSubject.onNext(new ConsentPageEvent(page, 101));
    }

    /**
     * The shadows are refreshed in a posted runnable, after the scroll view has had a chance to
     * lay out the new content.
     */
    public final void scrollToTop() {
        scrollView.scrollTo(0, 0);
        scrollView.post(() -> notifyScrollChanged());
    }

    /**
     * updateScrollArrows ignores the zero arguments and reads the scroll view's own position.
     */
    private void notifyScrollChanged() {
        scrollChangeListener.onScrollChange(scrollView, 0, 0, 0, 0);
    }

    /**
     * Clicks before a page is set are dropped. Agree sends 100, options 200 and privacy 101. On
     * the preferences page the options event also carries the switch state as opt_out: 1 when
     * checked, 0 otherwise.
     */
    @Override
    public void onClick(View view) {
        if (page == null) {
            return;
        }

        int id = view.getId();
        if (id == R.id.agreeButton) {
            eventSubject.onNext(new ConsentPageEvent(page, 100));
        } else if (id == R.id.optionsButton) {
            ConsentPageEvent event = new ConsentPageEvent(page, 200);
            if (page.getId().equals("CONSENT_PAGE_ADS_PREFERENCES")) {
                event.putString("opt_out", page.isOptOut() ? "1" : "0");
            }
            eventSubject.onNext(event);
        } else if (id == R.id.privacyButton) {
            eventSubject.onNext(new ConsentPageEvent(page, 101));
        }
    }

    private void onOptOutChanged(CompoundButton view, boolean isChecked) {
        if (page != null && page.getOptOutText() > 0) {
            page.setOptOut(isChecked);
        }
    }

    /**
     * Only the release of the back key is handled, so one tap yields one event. Returning false
     * lets other keys and pages fall through, and the non-cancelable dialog then ignores back.
     */
    private boolean onBackKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
            return false;
        }

        if (page == null) {
            return false;
        }

        return dispatchPageEvent(page);
    }

    // Back key on an options page goes back like its navigation buttons do
    public final boolean dispatchPageEvent(ConsentPage page) {
        // Returning true consumes the key; any other page id returns false.
        switch (page.getId()) {
            case "CONSENT_PAGE_EASY_OPTIONS":
                eventSubject.onNext(new ConsentPageEvent(page, 100));
                return true;
            case "CONSENT_PAGE_ADS_OPTIONS":
                eventSubject.onNext(new ConsentPageEvent(page, 200));
                return true;
            case "CONSENT_PAGE_ADS_PREFERENCES":
                eventSubject.onNext(new ConsentPageEvent(page, 100));
                return true;
            default:
                break;
        }

        return false;
    }

    // Gives the scroll view the full content height when the content fits the page, or always on tablets
    public final void adjustScrollHeight() {
        // Both widths remove widthRatio of the screen from each side, and the content width also
        // removes the side padding. With screenWidth 1080, widthRatio 0.05 and sidePadding 48:
        // scrollMaxWidth = 1080 - 108 = 972 and pageMaxWidth = 1080 - 204 = 876, and the latter is
        // used for contentLayout.
        int pageMaxWidth = screenWidth - (int) (widthRatio * 2.0F * screenWidth + sidePadding * 2.0F);
        int scrollMaxWidth = screenWidth - (int) (widthRatio * 2.0F * screenWidth);
        // Both layouts are measured AT_MOST the screen height, so their measured heights are their
        // natural sizes up to that cap.
        pageLayout.measure(View.MeasureSpec.makeMeasureSpec(scrollMaxWidth, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.AT_MOST));
        contentLayout.measure(View.MeasureSpec.makeMeasureSpec(pageMaxWidth, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.AT_MOST));

        // Dense pages use the landscape ratio. For a page measured at 1800 with a ratio of 0.6,
        // content up to 1080 fits: content of 900 sets the scroll view to 900 high, while 1200 on
        // a phone leaves its height alone so it scrolls.
        float heightRatio = page.isDense() ? landscapeHeightRatio : portraitHeightRatio;
        boolean fitsPage = contentLayout.getMeasuredHeight() <= pageLayout.getMeasuredHeight() * heightRatio;
        if (fitsPage || isTablet) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) scrollView.getLayoutParams();
            params.height = contentLayout.getMeasuredHeight();
            scrollView.setLayoutParams(params);
        }
    }

    /**
     * Rebuilds both constraint sets from layout resources on every bind, so the visibility set
     * here overrides the layouts' own. Ids not listed keep the constraints the page already holds.
     * EASY and ADS share one arrangement.
     */
    public final void applyPageLayout(Context context, ConsentPage page) {
        switch (page.getId()) {
            case "CONSENT_PAGE_EASY":
            case "CONSENT_PAGE_ADS":
                androidx.constraintlayout.widget.ConstraintSet easy = new androidx.constraintlayout.widget.ConstraintSet();
                easy.clone(context, R.layout.view_consent_page_easy);

                easy.setVisibility(R.id.optionsButton, View.INVISIBLE);
                easy.setVisibility(R.id.messageText, View.VISIBLE);

                androidx.constraintlayout.widget.ConstraintSet easyHidden = new androidx.constraintlayout.widget.ConstraintSet();
                easyHidden.clone(context, R.layout.view_consent_page_content);
                easyHidden.setVisibility(R.id.footerText, View.GONE);
                easyHidden.setVisibility(R.id.optOutSwitch, View.GONE);

                page.setPageConstraints(easy);
                page.setContentConstraints(easyHidden);
                break;
            case "CONSENT_PAGE_EASY_OPTIONS":
                androidx.constraintlayout.widget.ConstraintSet easyOptions = new androidx.constraintlayout.widget.ConstraintSet();
                easyOptions.clone(context, R.layout.view_consent_page_easy);

                easyOptions.setVisibility(R.id.optionsButton, View.INVISIBLE);
                easyOptions.setVisibility(R.id.messageText, View.GONE);

                androidx.constraintlayout.widget.ConstraintSet easyOptionsHidden = new androidx.constraintlayout.widget.ConstraintSet();
                easyOptionsHidden.clone(context, R.layout.view_consent_page_content);
                easyOptionsHidden.setVisibility(R.id.footerText, View.GONE);
                easyOptionsHidden.setVisibility(R.id.optOutSwitch, View.GONE);

                page.setPageConstraints(easyOptions);
                page.setContentConstraints(easyOptionsHidden);
                break;
            case "CONSENT_PAGE_ADS_OPTIONS":
                androidx.constraintlayout.widget.ConstraintSet adsOptions = new androidx.constraintlayout.widget.ConstraintSet();
                adsOptions.clone(context, R.layout.view_consent_page_ads_options);

                adsOptions.setVisibility(R.id.optionsButton, View.VISIBLE);
                adsOptions.setVisibility(R.id.privacyButton, View.VISIBLE);
                adsOptions.setVisibility(R.id.messageText, View.VISIBLE);

                androidx.constraintlayout.widget.ConstraintSet adsOptionsHidden = new androidx.constraintlayout.widget.ConstraintSet();
                adsOptionsHidden.clone(context, R.layout.view_consent_page_content);
                adsOptionsHidden.setVisibility(R.id.footerText, View.GONE);
                adsOptionsHidden.setVisibility(R.id.optOutSwitch, View.GONE);

                page.setContentConstraints(adsOptionsHidden);
                page.setPageConstraints(adsOptions);
                // Read back by bindPage and adjustScrollHeight in the same bind.
                page.setDense(true);
                break;
            case "CONSENT_PAGE_ADS_PREFERENCES":
                androidx.constraintlayout.widget.ConstraintSet adsPreferences = new androidx.constraintlayout.widget.ConstraintSet();
                adsPreferences.clone(context, R.layout.view_consent_page_ads_preferences);

                adsPreferences.setVisibility(R.id.privacyButton, View.GONE);
                adsPreferences.setVisibility(R.id.optionsButton, View.VISIBLE);
                adsPreferences.setVisibility(R.id.messageText, View.VISIBLE);

                androidx.constraintlayout.widget.ConstraintSet adsPreferencesHidden = new androidx.constraintlayout.widget.ConstraintSet();
                adsPreferencesHidden.clone(context, R.layout.view_consent_page_content);
                // The only arrangement that shows the opt-out switch and the footer.
                adsPreferencesHidden.setVisibility(R.id.optOutSwitch, View.VISIBLE);
                adsPreferencesHidden.setVisibility(R.id.footerText, View.VISIBLE);

                page.setPageConstraints(adsPreferences);
                page.setContentConstraints(adsPreferencesHidden);
                break;
            default:
                break;
        }
    }

    /**
     * Looks up the drawable by name at runtime. getIdentifier returns 0 when the package has no
     * such drawable, and then the root view gets a plain white background instead.
     */
    public final void setBackgroundImage() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        int resId = getResources().getIdentifier("gdpr_bg", "drawable", activity.getPackageName());
        if (resId > 0) {
            backgroundImage.setImageResource(resId);
        } else {
            rootView.setBackgroundColor(Color.WHITE);
        }
    }
}
