/*
 * Supplies the two SKUs and the billing key that AdsManager reads.
 */
package ads.manager2;

import org.jetbrains.annotations.NotNull;

public interface AdsManagerConfiguration {

    @NotNull
    String getRemoveAdsSku();

    @NotNull
    String getNboSku();

    @NotNull
    String getBillingKey();
}
