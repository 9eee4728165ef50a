package app.cutout.support;

/**
 * 背景显示初始化
 */
public final class BackgroundDisplayInit implements kotlin.jvm.functions.Function0 {

	@Override
	public Object invoke() {
		// Performs no initialization and only returns Unit.INSTANCE.
		return kotlin.Unit.INSTANCE;
	}
}
