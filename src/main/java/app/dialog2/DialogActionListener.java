package app.dialog2;

import android.view.View;

import app.base.BaseBindingSheet;

import questionnaire.web.QuestionnaireDialogFragment;
import app.photowall.PhotoWallSheet;

/**
 * Variant 0 needs a PhotoWallSheet and confirms it. Any other variant needs a
 * QuestionnaireDialogFragment and dismisses it allowing state loss. A mismatch throws
 * ClassCastException.
 */
public final /* synthetic */ class DialogActionListener implements View.OnClickListener {
    public final /* synthetic */ int variant;
    public final /* synthetic */ BaseBindingSheet dialog;

    public /* synthetic */ DialogActionListener(BaseBindingSheet baseBindingSheet, int i) {
        this.variant = i;
        this.dialog = baseBindingSheet;
    }

    @Override
    public final void onClick(View v) {
        int i = this.variant;
        BaseBindingSheet baseBindingSheet = this.dialog;
        switch (i) {
            case 0:
                ((PhotoWallSheet) baseBindingSheet).confirmSelection();
                break;
            default:
                ((QuestionnaireDialogFragment) baseBindingSheet).dismissAllowingStateLoss();
                break;
        }
    }
}
