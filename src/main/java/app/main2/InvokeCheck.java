/*
 * Returns true when MainNavigator reports index as an image-edit function, or otherwise when
 * VipManager reports quota for 0; it returns false only for other functions without quota.
 */
package app.main2;

import app.vip.VipManager;

import kotlin.jvm.functions.Function0;

public final class InvokeCheck implements Function0<Boolean> {

    public final int index;

    public InvokeCheck(MainNavigator navigator, int index) {
        this.index = index;
    }

    @Override
    public final Boolean invoke() {
        boolean z;
        // Image-edit functions skip the quota check entirely.
        if (!MainNavigator.isImageEditFunction(index)) {
            VipManager vipManager = VipManager.Companion.getInstance();
            if (!vipManager.hasQuota(0)) {
                z = false;
                return z;
            }
        }
        z = true;
        return z;
    }
}
