/*
 * Declares an empty final class with no members, so nothing here runs.
 */
package app.cutout.support;

public final class UtilsHolder {

}
