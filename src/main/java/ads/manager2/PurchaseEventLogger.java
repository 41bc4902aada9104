/*
 * Logs, at debug level, the product info fetched after a finished payment transaction; it changes
 * no ad state.
 */
package ads.manager2;

import com.lorrafen.billing.entity.ProductInfo;

import io.reactivex.functions.Consumer;

public final class PurchaseEventLogger<T> implements Consumer<ProductInfo> {

    public static final PurchaseEventLogger INSTANCE = new PurchaseEventLogger();

    @Override
    public final void accept(ProductInfo productInfo) {
        timber.log.Timber.d("PurchaseEvent product: " + productInfo);
    }
}
