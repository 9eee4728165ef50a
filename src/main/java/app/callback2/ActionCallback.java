/*
 * Single-method interface with no arguments or result, usable as a lambda.
 */
package app.callback2;

public interface ActionCallback {
    void onComplete();
}
