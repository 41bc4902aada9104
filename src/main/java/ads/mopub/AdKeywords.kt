/*
 * Collects ad keywords as "key:value" entries into a comma-joined string and a key-to-value map.
 * Each Builder starts with a "modules" entry. Each addKeywords call splits its input on commas and
 * keeps only entries that match the pattern. A repeated key appears twice in the string, but the
 * map keeps only its last value.
 */
package ads.mopub

import java.util.regex.Pattern

/**
 * Value object for holding the keyword data.
 */
class AdKeywords private constructor(
        val keywords: String,
        val keywordMap: Map<String,String>) {

    /**
     * Builder for AdKeywords.
     */
    class Builder {
        private val keywordsBuilder = StringBuilder()
        private val keywordMap = mutableMapOf<String, String>()
        /**
         * An entry needs a colon and no '&' or '='. For example, "a:b" passes and "a=b" is
         * dropped. Extra colons are allowed, so "a:b:c" passes.
         */
        private val keywordPattern: Pattern = Pattern.compile("[^&=]*:[^&=]*")

        init {
            // Every keyword set starts with the modules version.
            addKeyword("modules", "3.9.4")
        }

        fun addKeywords(keyValues: String): Builder {
            // Only the whole input is trimmed. For " x:1, y:2" the second entry stays " y:2",
            // which gives the key " y".
            val validKeywords = keyValues.trim().split(',').filter { isValidKeyword(it) }
            for (keyword in validKeywords) {
                if (keywordsBuilder.isNotEmpty()) {
                    keywordsBuilder.append(',')
                }
                keywordsBuilder.append(keyword)
                // The split is at the first colon, so "a:b:c" gives key "a" and value "b:c".
                val index = keyword.indexOf(':')
                keywordMap[keyword.substring(0, index)] = keyword.substring(index + 1)
            }
            return this
        }

        fun addKeyword(key: String, value: String): Builder {
            addKeywords("$key:$value")
            return this
        }

        fun build(): AdKeywords =
                AdKeywords(keywordsBuilder.toString(), keywordMap)

        fun isValidKeyword(keyword: String): Boolean =
                keyword.isNotEmpty() && keywordPattern.matcher(keyword).matches()
    }
}
