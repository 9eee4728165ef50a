/*
 * Each call creates a new Handler on the main looper, so work posted to it runs on the main
 * thread.
 */
package app.cutout.support;

import android.os.Handler;
import android.os.Looper;

public final class HandlerFactory implements kotlin.jvm.functions.Function0 {
	@Override
	public Object invoke() {
		Looper looper = Looper.getMainLooper();
		return new Handler(looper);
	}
}
