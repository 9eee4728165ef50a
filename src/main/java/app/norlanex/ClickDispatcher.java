package app.norlanex;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * kind 0 expects an AiMaterialConfirmDialog (the bind-phone kind is account.login.BindPhoneCheckBoxListener).
     */
    public final int kind;
    public final Object target;


    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (this.kind) {
            case 0: {
                AiMaterialConfirmDialog dialog = (AiMaterialConfirmDialog) target;
                if (dialog.listener != null) {
                    // The index passed on comes from extraLazy, not from the clicked view.
                    int index = ((Number) dialog.extraLazy.getValue()).intValue();
                    dialog.listener.onDisagree(dialog, index);
                }
                break;
            }
        }
    }
}
