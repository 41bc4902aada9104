/*
 * Fixed billing settings for AdsManagerConfiguration: a product id for removing ads, a product id
 * for the nbo purchase, and the billing key. Each getter returns the same string constant on every
 * call, so changing any of them means editing this class.
 */
package app.core.game.config.premium;

import ads.manager2.AdsManagerConfiguration;

import org.jetbrains.annotations.NotNull;

public final class PremiumAdsConfig implements AdsManagerConfiguration {
    @Override
    @NotNull
    public String getRemoveAdsSku() {
        return "com.lorrafen.sudoku.premium";
    }

    @Override
    @NotNull
    public String getNboSku() {
        return "com.lorrafen.sudoku.nbo.premium";
    }

    @Override
    @NotNull
    public String getBillingKey() {
        return "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA6RpY5YwotXV3p25Mx6CHIBLjDabr42+1Is1ptqfJFtsSws33GX0nVhsxYzPg+aEWXgXVn4Grd37eG3eKfPxzeqG9QF5F55HUpy9kmTwV5WjAhOhKkjyikgTrv3X5QXSjCNBcXVf3kNRWdDdkOQkrwa8ustcD5p2+4sCYVOVtVjqfdPzAqlhm4Vaze7Yz3gZClzFAghrdMaBuxHfB0sqVhplVHOqjiG28pi5eHj8HJa4wk4I/LoBXNwtODMsVDQil9XX+SDJa2c7/6EyCsywisspKSNqfieAY+O03dPrHY8NJCiSVxhn6JSguZHUzg3afQQtosBOnz3nmvRZUr9o0EQIDAQAB";
    }
}
