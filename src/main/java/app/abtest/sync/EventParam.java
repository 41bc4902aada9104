/*
 * Supplies the two parameter keys, test and group, that each group-change event carries.
 */
package app.abtest.sync;

public enum EventParam {
    group,
    test
}
