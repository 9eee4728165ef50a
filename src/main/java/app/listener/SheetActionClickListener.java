/*
 * Click listener whose action code, fixed at construction, decides how the untyped target is
 * handled. Code 0 runs a guide sheet's listener with its image URI and then dismisses the sheet.
 * Code 1 forwards to the account activity's check box handler. Any other code wraps the target in
 * a cancel-callback listener.
 */
package app.listener;

import android.view.View;

import com.dratalor.accountui.ui.activity.AccountWechatHomeActivity;

import taltalix.GeneratorActionHandler;
import account.dialog.DialogCancelCallbackClickListener;

public final class SheetActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public SheetActionClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                NorneRenGuideSheet norneRenGuideSheet = (NorneRenGuideSheet) this.target;
                GeneratorActionHandler generatorActionHandler = norneRenGuideSheet.norneRenListener;
                if (generatorActionHandler != null) {
                    generatorActionHandler.invoke(norneRenGuideSheet.imageUri);
                }
                // Dismissal runs whether or not a listener was set; allowing state loss avoids an
                // exception if the sheet's state has already been saved.
                norneRenGuideSheet.dismissAllowingStateLoss();
                return;
            case 1:
                AccountWechatHomeActivity.onCheckBoxClick((AccountWechatHomeActivity) this.target, view);
                return;
            default:
                new DialogCancelCallbackClickListener(this.target).onClick(view);
                return;
        }
    }
}
