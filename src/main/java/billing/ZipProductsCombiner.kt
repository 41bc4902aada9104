/*
 * Joins the two lists from getProductInfos' zip into one new list, with the first list's items
 * before the second's.
 */
package billing

import com.lorrafen.billing.entity.ProductInfo
import io.reactivex.functions.BiFunction

object ZipProductsCombiner: BiFunction<List<ProductInfo>, List<ProductInfo>, List<ProductInfo>> {
    override fun apply(t1: List<ProductInfo>, t2: List<ProductInfo>): List<ProductInfo> {
        return t1 + t2
    }
}
