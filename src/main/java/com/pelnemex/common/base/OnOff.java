/*
 * A mutable on/off flag that starts off unless the constructor is given true; isOff is always the
 * negation of isOn, so a single field holds all the state.
 */
package com.pelnemex.common.base;

/**
 * 对开与关的行为封装
 * 
 */
public class OnOff {
    private boolean bOn = false;

    public OnOff() {

    }

    public OnOff(boolean bOn) {
        setOn(bOn);
    }

    public boolean isOff() {
        return !bOn;
    }

    public boolean isOn() {
        return bOn;
    }

    public void setOn(boolean v) {
        bOn = v;
    }

    public void turnOff() {
        bOn = false;
    }

    public void turnOn() {
        bOn = true;
    }
}
