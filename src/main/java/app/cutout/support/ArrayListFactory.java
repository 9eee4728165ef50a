/*
 * Each invocation returns a new, empty ArrayList, so results are never shared.
 */
package app.cutout.support;

import java.util.ArrayList;

public final class ArrayListFactory implements kotlin.jvm.functions.Function0 {
	@Override
	public Object invoke() {
		return new ArrayList<>();
	}
}
