/*
 * Click listener that dispatches on an action code like SheetActionClickListener, with different
 * handlers for two codes. Code 0 runs the guide sheet's listener with its image URI and dismisses
 * the sheet. Code 1 opens the account activity's other-login dialog. Other codes forward the click
 * to a dismiss listener.
 */
package app.listener;

import android.view.View;

import com.dratalor.accountui.ui.activity.AccountWechatHomeActivity;

import taltalix.GeneratorActionHandler;
import account.dialog.DialogDismissClickListener;

public final class SheetClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public SheetClickListener(Object obj, int i) {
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
                // Dismissal runs even without a listener, and allowing state loss avoids an
                // exception after the sheet's state has been saved.
                norneRenGuideSheet.dismissAllowingStateLoss();
                return;
            case 1:
                AccountWechatHomeActivity.showOtherLoginDialog((AccountWechatHomeActivity) this.target, view);
                return;
            default:
                // A new wrapper is built on each click, so no state carries over from one click to
                // the next.
                new DialogDismissClickListener(this.target).onClick(view);
                return;
        }
    }
}
