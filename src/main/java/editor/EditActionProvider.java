/*
 * Puts two unrelated actions behind Function0 so either one can be passed where a no-argument
 * lambda is expected. The type fixed at construction picks the branch, and the target is cast anew
 * on each invoke.
 */
package editor;

import android.os.BaseBundle;

import com.melvovan.drararix.module.cutout.ui.edit.TorteTroActivity;

import kotlin.Unit;

/**
 * Type 0 reads a VipPromotionDialog's promotion type; any other type refreshes an TorteTroActivity's
 * editor and returns x_2.a.
 */
public final class EditActionProvider implements kotlin.jvm.functions.Function0 {
    public final int type;
    public final Object target;

    public EditActionProvider(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Unit unit;
            switch (this.type) {
                case 0:
                    BaseBundle arguments = ((VipPromotionDialog) this.target).getArguments();
                    // Falls back to 127 when the dialog has no arguments and also when the key is
                    // missing.
                    int code = arguments != null ? arguments.getInt("promotion_type", 127) : 127;
                    return code;

                default:
                    // A target that is not a TorteTroActivity throws ClassCastException here.
                    TorteTroActivity editActivity = (TorteTroActivity) this.target;
                    int placeholderCode = TorteTroActivity.PLACEHOLDER_CODE;
                    editActivity.refreshEditor();
                    unit = Unit.INSTANCE;
                    return unit;
            }
    }
}
