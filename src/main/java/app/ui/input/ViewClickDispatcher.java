/*
 * Click listener whose $r8$classId picks one of two actions for the object it holds. Id 0 closes
 * the ReportActivity with an animation through ActivityNavigator. Any other id toggles password
 * visibility on a LoginEditTextView. Each branch casts the held callback to the type it expects,
 * so the id and the object passed to the constructor must match.
 */
package app.ui.input;

import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.melvovan.drararix.lib.base.databinding.LayoutLoginEditTextBinding;
import com.melvovan.drararix.lib.base.view.LoginEditTextView;
import com.melvovan.drararix.lib.common.view.CheckableImageView;
import com.melvovan.drararix.module.main.ui.feedback.ReportActivity;

import app.providers.ActivityNavigator;

public final class ViewClickDispatcher implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ KeyEvent.Callback f$0;

    public /* synthetic */ ViewClickDispatcher(KeyEvent.Callback callback, int i) {
        this.$r8$classId = i;
        this.f$0 = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.$r8$classId;
        KeyEvent.Callback callback = this.f$0;
        switch (i) {
            case 0:
                ReportActivity this$0 = (ReportActivity) callback;
                int i2 = ReportActivity.DEFAULT_REPORT_TYPE;
                ActivityNavigator.finishWithAnim(this$0);
                return;
            default:
                LoginEditTextView this$02 = (LoginEditTextView) callback;
                this$02.binding.inputEdit.clearFocus();
                LayoutLoginEditTextBinding layoutLoginEditTextBinding = this$02.binding;
                CheckableImageView checkableImageView = layoutLoginEditTextBinding.textVisibilityIv;
                // The icon is flipped first, and the branch below reads the new checked state, so
                // checked means the text is shown.
                checkableImageView.setChecked(!checkableImageView.checked);
                // 145: visible password text, 129: hidden password text.
                if (layoutLoginEditTextBinding.textVisibilityIv.checked) {
                    layoutLoginEditTextBinding.inputEdit.setInputType(145);
                } else {
                    layoutLoginEditTextBinding.inputEdit.setInputType(129);
                }
                AppCompatEditText appCompatEditText = layoutLoginEditTextBinding.inputEdit;
                CharSequence text = appCompatEditText.getText();
                // Puts the cursor after the last character so typing continues at the end; a null
                // text places it at 0.
                appCompatEditText.setSelection(text != null ? text.length() : 0);
                return;
        }
    }
}
