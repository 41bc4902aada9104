/*
 * Rewrites the price of one bidder key in a bid string of comma-separated key:price pairs. Each
 * public method parses the string into an insertion-ordered map, replaces the value under pfKey
 * with a bucketed price, and joins the pairs back in their original order. roundBidToCents
 * truncates the price within fixed limits, while roundBid moves it up a grid whose step depends on
 * the price and the ad type.
 */
package bid.pricing

import app.ads.AdType
import h.e.b.t.log.BidLogger
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt

object PriceFormatter {

    private val symbols =
        DecimalFormatSymbols(Locale.US)

    /**
     * Returns the step multiple strictly above the price: with step 1, both 2.3 and 2.6 give "3",
     * and 3 gives "4". The tolerance treats a quotient that falls just below a whole number from
     * float error as lying on the step.
     */
    private fun formatPrice(price: Float, step: Float, format: String): String {
        val normalPrice = price / step
        val roundedPrice = normalPrice.roundToInt()
        // Next step above the price; a price on a step moves up one step
        val priceFloor = step * (if (
            normalPrice >= roundedPrice
            || abs(normalPrice - roundedPrice) <= 0.00001
        ) roundedPrice + 1 else roundedPrice)

        val decimalFormat = DecimalFormat(format, symbols)
        // Both decimal formats keep at least one fraction digit, so a value of 1 prints as "1.0".
        return when (format) {
            "#" -> decimalFormat.format(priceFloor)
            "#.#" -> decimalFormat.apply {
                minimumFractionDigits = 1
            }.format(priceFloor)
            "#.##" -> decimalFormat.apply {
                minimumFractionDigits = 1
            }.format(priceFloor)
            else -> {
                BidLogger.instance.warning("Unknown number format $format")
                decimalFormat.apply {
                    minimumFractionDigits = 1
                }.format(priceFloor)
            }
        }
    }

    /**
     * The key is the text before the first ':' and the value is the rest; a repeated key keeps its
     * last value.
     */
    private fun parseBidPrices(bid: String): MutableMap<String, String> {
        val result = mutableMapOf<String, String>()
        val prices = bid.split(',')
        prices.forEach { price ->
            val index = price.indexOf(':')
            result[price.substring(startIndex = 0, endIndex = index)] = price.substring(startIndex = index + 1)
        }
        return result
    }

    private fun joinBidPrices(map: MutableMap<String, String>): String = buildString {
        map.forEach { (bidderKey, price) ->
            if (isNotEmpty()) {
                append(',')
            }
            append(bidderKey)
            append(':')
            append(price)
        }
    }

    fun roundBidToCents(bid: String, pfKey: String): String {
        if (!bid.contains(pfKey)) return bid

        val map = parseBidPrices(bid)

        // A key that is missing from the map reads as 0 and is then written as "0.00".
        val price = map[pfKey]?.toFloat() ?: 0f

        if (price != 0f) {
            when {
                // Negative prices also land in this branch.
                price < 0.1 -> {
                    map[pfKey] = "0.01"
                }

                price < 10 -> {
                    val decimalFormat =
                        DecimalFormat("0.00", DecimalFormatSymbols(Locale.US))
                    val roundingMode = RoundingMode.DOWN
                    // Going through the float's string form avoids its binary expansion: 3.47
                    // truncates to 3.4 and prints as "3.40".
                    val bigDecimal = BigDecimal(price.toString()).setScale(1, roundingMode)
                    map[pfKey] = decimalFormat.format(bigDecimal)
                }

                else -> {
                    map[pfKey] = "10.00"
                }
            }
        }
        else
        {
            map[pfKey] = "0.00"
        }

        return joinBidPrices(map)
    }

    fun roundBid(bid: String, adType: AdType, pfKey: String): String {
        if (!bid.contains(pfKey)) return bid

        val map = parseBidPrices(bid)

        val price = map[pfKey]?.toFloat() ?: 0f

        // A zero or missing price returns the input unchanged, unlike roundBidToCents.
        if (price == 0f) {
            return bid
        }

        if (adType == AdType.BANNER)
            when {
                price < 1.5 -> {
                    map[pfKey] =
                        formatPrice(price, 0.05f, "#.##")
                }

                price < 10 -> {
                    map[pfKey] =
                        formatPrice(price, 0.1f, "#.#")
                }

                else -> {
                    map[pfKey] = "10+"
                }
            }
        else
            when {
                // Non-banner steps are 1, 2 and 10; for example, 35 / 2 = 17.5 rounds to 18,
                // giving "36".
                price < 30 -> {
                    map[pfKey] = formatPrice(price, 1f, "#")
                }

                price < 40 -> {
                    map[pfKey] = formatPrice(price, 2f, "#")
                }

                price < 100 -> {
                    map[pfKey] = formatPrice(price, 10f, "#")
                }

                else -> {
                    map[pfKey] = "100+"
                }
            }

        return joinBidPrices(map)
    }

}
