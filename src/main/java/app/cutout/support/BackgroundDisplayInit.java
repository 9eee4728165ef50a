package app.cutout.support;

/**
 * 背景显示初始化
 */
public final class BackgroundDisplayInit implements cm.a_2 {

	@Override
	public Object invoke() {
		// Performs no initialization and only returns nl.x_2.a.
		return kotlin.Unit.INSTANCE;
	}
}
