package com.lorrafen.consent.utils;

import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A link drawn without underline. A click puts the URL into the clicked view's tag and hands the
 * view to the listener instead of opening the URL.
 */
public class URLSpanNoUnderline extends URLSpan {

    @Nullable
    private final View.OnClickListener listener;

    public URLSpanNoUnderline(@NotNull String url, @Nullable View.OnClickListener listener) {
        super(url);
        this.listener = listener;
    }

    @Override
    public void updateDrawState(@NotNull TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(@NotNull View widget) {
        widget.setTag(getURL());
        if (listener != null) {
            listener.onClick(widget);
        }
    }
}
