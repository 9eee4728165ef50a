/*
 * Single-method interface that hands one String to its implementer, usable as a lambda.
 */
package app.callback2;

public interface StringCallback {
    void onMessage(String extra);
}
