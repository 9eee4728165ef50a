/*
 * Empty marker interface with no methods; implementing it adds no behaviour.
 */
package app.cutout.support;

public interface CutoutMarker {
}
