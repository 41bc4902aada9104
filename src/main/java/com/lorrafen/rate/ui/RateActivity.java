/*
 * Activity that, once created, has the rate module show its feedback dialog with itself as the
 * host; it sets no content view of its own.
 */
package com.lorrafen.rate.ui;

import android.os.Bundle;

import app.rate.RateModule;

import androidx.appcompat.app.AppCompatActivity;

import org.jetbrains.annotations.Nullable;

public final class RateActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RateModule.getInstance().showFeedbackDialog(this);
    }
}
