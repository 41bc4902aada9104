/*
 * On a successful config reply, logs completion and, only when both the privacy policy and terms
 * versions are non-empty, passes them to ConsentManager to store as consent ids.
 */
package app.config.request;

import app.consent2.ConsentManager;
import config.module.ConfigModule;

import io.reactivex.functions.Consumer;

public final class ConfigCompleteHandler implements Consumer<ConfigResponse> {

    public static final ConfigCompleteHandler INSTANCE = new ConfigCompleteHandler();

    @Override
    public final void accept(ConfigResponse response) {
        ConfigModule.instance.info("ConfigRequest: complete");
        if (response.isValid()) {
            ConsentManager.requireInstance().storeConsentIds(
                    response.getPrivacyPolicyVersion(), response.getTermsVersion());
        }
    }
}
