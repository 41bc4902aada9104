/*
 * A concrete client with no overrides: it forwards page events and intercepts no resource.
 */
package sdk.core.crosspromo.ui.web;

import org.jetbrains.annotations.NotNull;

public final class SimpleWebViewClient extends LanviTecWebViewClient {
    public SimpleWebViewClient(@NotNull WebViewCallback webViewCallback) {
        super(webViewCallback);
    }
}
