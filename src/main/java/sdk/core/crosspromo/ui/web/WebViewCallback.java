package sdk.core.crosspromo.ui.web;

/**
 * Both onReceivedError overloads of LanviTecWebViewClient report through onPageError.
 */
public interface WebViewCallback {
    void onPageError();

    void onPageFinished();

    void onPageStarted();
}
