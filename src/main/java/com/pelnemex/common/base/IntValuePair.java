/*
 * A mutable pair of an int key and an int value; the no-argument constructor leaves both at zero,
 * and each setter changes one field independently.
 */
package com.pelnemex.common.base;

/**
 * 包含int的key-value对
 */

public class IntValuePair {
	private int mKey;
	private int mValue;

	public IntValuePair() {

	}

	public IntValuePair(int key, int value) {
		mKey = key;
		mValue = value;
	}

	public int getKey() {
		return mKey;
	}

	public int getValue() {
		return mValue;
	}

	public void setKey(int key) {
		mKey = key;
	}

	public void setValue(int value) {
		mValue = value;
	}
}
