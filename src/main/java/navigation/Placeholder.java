/*
 * Declares an empty abstract class with no members at all.
 */
package navigation;

public abstract class Placeholder { }
