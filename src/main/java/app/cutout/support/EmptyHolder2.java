/*
 * Declares an empty final class with no declared fields or methods.
 */
package app.cutout.support;

public final class EmptyHolder2 {}
