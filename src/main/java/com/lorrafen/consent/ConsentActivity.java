/*
 * Portrait activity that asks ConsentManager for consent when it starts and finishes itself when a
 * true result arrives. False results are filtered out, so the screen stays open. The intent action
 * ACTION_FORCE_ACQUIRE passes showAlways=true to the request. The subscription is kept in
 * disposable so that a restart does not request again while it is live, and onDestroy disposes it.
 */
package com.lorrafen.consent;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;

import app.consent2.ConsentManager;
import app.sdk.ui.WindowHelper;

import androidx.appcompat.app.AppCompatActivity;

public class ConsentActivity extends AppCompatActivity {

    public io.reactivex.disposables.Disposable disposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowHelper.setup(getWindow());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        String intentAction = getIntent() != null ? getIntent().getAction() : null;
        boolean showAlways = "com.lorrafen.consent.ACTION_FORCE_ACQUIRE".equals(intentAction);
        // After an error or completion the disposable reports itself disposed, so the next onStart
        // makes a fresh request.
        if (disposable != null && !disposable.isDisposed()) {
            return;
        }
        disposable = ConsentManager.requireInstance()
                .requestConsent(this, showAlways)
                .doOnNext(hasConsent -> {
                    String message = "ConsentActivity. hasConsent " + hasConsent;
                })
                .filter(hasConsent -> hasConsent)
                .doOnNext(this::onConsentResult)
                .doOnError(throwable -> {
                })
                .subscribe(hasConsent -> {
                }, throwable -> Log.e("ConsentModule", "Consent request failed", throwable));
    }

    private void onConsentResult(Boolean hasConsent) throws Exception {
        finishConsent();
    }

    public void finishConsent() {
        Log.i("ConsentModule", "Start next screen finish " + this);
        finish();
    }

}
