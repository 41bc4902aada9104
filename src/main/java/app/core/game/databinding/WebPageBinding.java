/*
 * Binds the web page screen, whose toolbar and web view are looked up by id once in the
 * constructor. Its one variable is a PromoLink: setLink stores it, pushes it to the views at once
 * through bindLink, then notifies observers of the link property. refresh reapplies the stored
 * link and requests a full rebind. Factories inflate the activity_web_view layout or wrap an
 * existing view, always as a WebViewActivityBinding.
 */
package app.core.game.databinding;

// Written by hand in the shape that the Android data-binding / view-binding
// generator gives for layout activity_web_view.xml (no binding compiler runs in this build).

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorrafen.sudoku.R;

public abstract class WebPageBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final android.webkit.WebView webView;

    /**
     * The link last given to setLink; null until then or after setLink(null).
     */
    @Nullable
    protected app.promo.links.PromoLink mLink;

    /**
     * The order matters: the views are updated before observers hear of the change, so a listener
     * reading the screen sees the new page.
     */
    public void setLink(@Nullable app.promo.links.PromoLink link) {
        this.mLink = link;
        bindLink();
        // Observers registered for BR.link are told the value changed, even when the same link is
        // set again.
        notifyPropertyChanged(com.lorrafen.sudoku.BR.link);
    }

    @Nullable
    public app.promo.links.PromoLink getLink() {
        return mLink;
    }

    protected WebPageBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.webView = root.findViewById(R.id.webView);
    }

    /**
     * Uses the default component held by DataBindingUtil.
     */
    @NonNull
    public static WebPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WebPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflated unattached; the root only lends layout params unless attachToRoot is true and
        // the root is non-null.
        View view = inflater.inflate(R.layout.activity_web_view, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        // component must be null or a DataBindingComponent for this cast to succeed.
        return new app.core.sudoku.databinding.WebViewActivityBinding((DataBindingComponent) component, view);
    }

    @NonNull
    public static WebPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WebPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflate(inflater, null, false, component);
    }

    @NonNull
    public static WebPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WebPageBinding bind(@NonNull View view, @Nullable Object component) {
        ViewDataBinding existing = DataBindingUtil.getBinding(view);
        // Reuses a binding of this type already on the view rather than building a second one.
        if (existing instanceof WebPageBinding) {
            return (WebPageBinding) existing;
        }
        return new app.core.sudoku.databinding.WebViewActivityBinding((DataBindingComponent) component, view);
    }

    /** Shows the link's page: its title on the toolbar and its address in the web view. */
    protected void bindLink() {
        app.promo.links.PromoLink link = mLink;
        // With a null link the toolbar title and the loaded page stay as they were.
        if (link != null) {
            toolbar.setTitle(link.getTitle());
            // getUrl gives a string resource id, resolved through the root view's context before
            // loading.
            webView.loadUrl(getRoot().getContext().getString(link.getUrl()));
        }
    }

    /** Applies the link again, e.g. after a configuration change. */
    public void refresh() {
        bindLink();
        // Runs after bindLink, so the link is already applied when the base class schedules its
        // rebind.
        invalidateAll();
    }

}
