/*
 * One-argument Kotlin function that only casts its argument to VipInfo and returns Unit; a
 * non-VipInfo argument throws ClassCastException.
 */
package app.bootstrap;

import app.model2.VipInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UnitInvokeAction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        VipInfo vipInfo = (VipInfo) obj;
        return Unit.INSTANCE;
    }
}
