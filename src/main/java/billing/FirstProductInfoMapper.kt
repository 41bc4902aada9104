/*
 * Picks the first ProductInfo of a lookup; an empty list makes first() throw
 * NoSuchElementException, which fails the Single.
 */
package billing

import com.lorrafen.billing.entity.ProductInfo
import io.reactivex.functions.Function

object FirstProductInfoMapper: Function<List<ProductInfo>, ProductInfo> {
    override fun apply(t: List<ProductInfo>): ProductInfo {
        return t.first()
    }
}
