/*
 * Each invocation returns a new shape built by ShapeFactory.create with fixed arguments.
 */
package app.cutout.support;

import app.support.ShapeFactory;

public final class EditorFactory implements cm.a_2 {
	public EditorFactory() {
	}

	@Override
	public Object invoke() {
		return ShapeFactory.create(
				1,
				true,
				true
		);
	}
}
