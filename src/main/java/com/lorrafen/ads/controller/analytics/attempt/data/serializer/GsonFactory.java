/*
 * A Kotlin Function0 whose invoke builds a Gson with AdProviderDataSerializer registered for
 * AdProviderLog; INSTANCE serves as a lazy initializer.
 */
package com.lorrafen.ads.controller.analytics.attempt.data.serializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import sdk.core.ads.controller.analytics.attempt.data.AdProviderLog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory to create a custom {@link Gson} for Ad Controller attempt data.
 */
public final class GsonFactory extends Lambda<Gson> implements Function0<Gson> {

    public static final GsonFactory INSTANCE = new GsonFactory();

    @Override
    public final Gson invoke() {
        return new GsonBuilder()
                .registerTypeAdapter(AdProviderLog.class, new AdProviderDataSerializer())
                .create();
    }

    public GsonFactory() {
        // Arity 0 matches Function0; each invoke makes a fresh Gson.
        super(0);
    }
}
