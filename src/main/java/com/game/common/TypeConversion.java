package com.game.common;

/**
 * Lenient conversions of stored values.
 */
public class TypeConversion {

    /**
     * The value's text read as a long: a Number gives its long value, anything else is parsed
     * after trimming. null or text that is not a whole number gives defValue.
     */
    public static long ObjectToLongDef(Object value, long defValue) {
        if (value == null) {
            return defValue;
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return Long.parseLong(value.toString().trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }
}
