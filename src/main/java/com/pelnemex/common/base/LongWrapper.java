/*
 * A mutable long holder whose plus and minus change the value in place; both constructors go
 * through setValue, and the default one starts at zero.
 */
package com.pelnemex.common.base;

/**
 * 对long包装的值对象
 * 
 */
public class LongWrapper {
	private long mValue;

	public LongWrapper() {
		setValue(0);
	}

	public LongWrapper(long value) {
		setValue(value);
	}

	public long getValue() {
		return mValue;
	}

	public void minus(long value) {
		mValue -= value;
	}

	public void plus(long value) {
		mValue += value;
	}

	public void setValue(long value) {
		mValue = value;
	}
}
