/*
 * Callback receiving the campaign string once attribution finishes.
 */
package com.pelnemex.common.business.flyer;

public interface FlyerCallback {
    void onAttributionFinish(String campaign);
}
