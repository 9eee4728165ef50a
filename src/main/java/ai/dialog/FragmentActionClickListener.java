/*
 * Handles a click for one of two fragments chosen by an int fixed at construction, casting the
 * fragment when clicked. Kind 0 reports onSelected from an AigcConfirmDialog with the int stored
 * under key_extra in its arguments. Any other kind asks the hosting MainActivity to start the AI
 * agent.
 */
package ai.dialog;

import android.os.BaseBundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melvovan.drararix.module.main.ui.main.MainActivity;

import home.HomeFragment;

public final class FragmentActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    public FragmentActionClickListener(Fragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                AigcConfirmDialog dialog = (AigcConfirmDialog) this.fragment;
                DialogCallback callback = dialog.callback;
                if (callback != null) {
                    BaseBundle arguments = dialog.getArguments();
                    // A missing arguments bundle gives 0, and so does a bundle without key_extra;
                    // a bundle holding key_extra=3 passes 3.
                    callback.onSelected(dialog, arguments != null ? arguments.getInt("key_extra") : 0);
                }
                return;
            }
            default: {
                FragmentActivity activity = ((HomeFragment) this.fragment).getActivity();
                MainActivity mainActivity;
                // A detached fragment returns null from getActivity(), which fails instanceof, so
                // the click is dropped, as it is for any other host activity.
                if (activity instanceof MainActivity) {
                    mainActivity = (MainActivity) activity;
                } else {
                    mainActivity = null;
                }
                if (mainActivity != null) {
                    mainActivity.startAiAgent();
                }
                return;
            }
        }
    }
}
