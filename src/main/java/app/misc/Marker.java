/*
 * Declares an empty public class with no fields, methods or explicit constructors.
 */
package app.misc;

public class Marker {
}
