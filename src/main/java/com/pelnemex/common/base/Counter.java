/*
 * A mutable int counter that can be incremented without limit and decremented only while it is
 * above zero; decrement reports whether a step was taken.
 */
package com.pelnemex.common.base;

/**
 * 计数器
 * 
 */
public class Counter {
	private int countValue;

	public Counter() {
		countValue = 0;
	}

	public Counter(int countValue) {
		this.countValue = countValue;
	}

	// 获得计数值
	public int getCount() {
		return countValue;
	}

	// 计数值增一
	public void increment() {
		++countValue;
	}

	// 计数值减一
	public boolean decrement() {
		// A negative value from the constructor or setCount still decrements, because only exactly
		// zero stops it.
		if (countValue == 0)
			return false;
		--countValue;
		return true;
	}

	// 重置为0
	public void reset() {
		countValue = 0;
	}

	// 设置计数器的值
	public void setCount(int count) {
		countValue = count;
	}
}
