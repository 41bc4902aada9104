/*
 * Column names for the slot price CSV; the constant order sets the column positions, PRICE first
 * and SLOT second.
 */
package app.amazon.csv;

public enum AmazonCsvHeaders {
    PRICE,
    SLOT
}
