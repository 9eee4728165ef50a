/*
 * Empty final class holding no fields or methods.
 */
package app.stub;

public final class EmptyStubC {
}
