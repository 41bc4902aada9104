/*
 * Four grid targets. BOARD is the default, and ROW, COLUMN and BLOCK are the ones picked at random
 * for sizes 46 and 48.
 */
package app.level.config;

public enum GridTarget {
    BOARD,
    ROW,
    COLUMN,
    BLOCK
}
