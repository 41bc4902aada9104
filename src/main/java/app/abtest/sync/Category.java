/*
 * Holds the single event category, whose name "ab_group" names the group-change event.
 */
package app.abtest.sync;

public enum Category {
    ab_group;
}
