/*
 * Serves as one click listener for many screens: the integer label chosen at construction picks a
 * branch, and that branch casts the target to the type it expects. Labels 0 to 7 each have their
 * own case, and any other label falls to the photo-picker branch. A target of the wrong type for
 * its label throws ClassCastException on the first click.
 */
package com.pelnemex.common.business.utils.shell;

import android.app.Activity;
import android.content.Context;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.activity.c;
import androidx.fragment.app.FragmentActivity;

import com.pelnemex.common.network.NetWorkUtil;
import com.pelnemex.common.util.ToastUtil;
import com.pelnemex.payment.R;
import com.google.android.material.internal.x_2;
import com.google.android.material.search.SearchView;
import com.google.android.material.search.m_2;
import com.dratalor.accountui.ui.activity.AccountPhoneHomeActivity;
import com.dratalor.accountui.ui.activity.AccountWechatHomeActivity;
import com.melvovan.drararix.module.photo.data.MediaStoreImage;

import java.util.ArrayList;

import accountutils.AccountUtils;

import google.pay.AlipayLogic;

import collections.CollectionUtils;

import app.dialog2.UpdateDialog;

import launcher.LoginLauncher;

import account.ui.BottomOtherLoginDialog;
import account.ui.LoginPwdFragment;

import paydialog.PayDialog;

import payinfo.PayInfo;

import app.photo.picker.PhotoSizeDialogListener;
import app.photo.picker.PhotoWallBottomSheet;

public final class ClickListenerDispatcher implements View.OnClickListener {
  /**
   * Selects the switch branch; target must have the type that branch casts to.
   */
  public final int label;
  public final Object target;

  public ClickListenerDispatcher(Object target, int label) {
    this.label = label;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (this.label) {
      case 0:
        ((EggShellActivity) this.target).finish();
        return;
      case 1: {
        PayDialog dialog = (PayDialog) this.target;
        // Offline, a toast appears only while the dialog is attached to an activity, and the
        // dialog stays open.
        if (!NetWorkUtil.isNetConnect(dialog.getContext())) {
          if (dialog.getActivity() != null) {
            ToastUtil.showSafe(dialog.getContext(), R.string.network_exception);
          }
        } else {
          if (dialog.wechatPay) {
            FragmentActivity activity = dialog.getActivity();
            if (activity != null && !activity.isFinishing()) {
              activity.getApplicationContext();
              throw null;
            }
          } else {
            Activity activity = dialog.getActivity();
            if (activity != null && !activity.isFinishing()) {
              // Alipay starts only while the dialog's activity exists and is not finishing.
              AlipayLogic alipayLogic = new AlipayLogic(dialog.getActivity());
              PayInfo payInfo = dialog.payInfo;
              alipayLogic.pay(payInfo.productId, payInfo.orderInfo, payInfo.extra);
            }
          }
          // Once online, the Alipay path clears payCallback and dismisses the dialog even when no
          // payment was started because the activity was gone.
          dialog.payCallback = null;
          dialog.dismiss();
        }
        return;
      }
      case 2: {
        SearchView searchView = (SearchView) this.target;
        // Clicks while the search view is already SHOWN or still SHOWING do nothing.
        if (!searchView.J.equals(SearchView.b_2.SHOWN)) {
          SearchView.b_2 state = searchView.J;
          SearchView.b_2 showing = SearchView.b_2.SHOWING;
          if (!state.equals(showing)) {
            m_2 helper = searchView.z;
            if (helper.m != null) {
              if (helper.a.c()) {
                helper.a.d();
              }
              helper.a.setTransitionState(showing);
              Menu menu = helper.g.getMenu();
              if (menu != null) {
                menu.clear();
              }
              // A menu is inflated only when a menu resource id is set (not -1) and a flag on the
              // search view allows it; otherwise the menu view is hidden.
              if (helper.m.getMenuResId() != -1 && helper.a.F) {
                helper.g.inflateMenu(helper.m.getMenuResId());
                ViewGroup menuView = x_2.a(helper.g);
                if (menuView != null) {
                  // Inflated menu items are made non-clickable and non-focusable.
                  for (int i = 0; i < menuView.getChildCount(); i++) {
                    View childAt = menuView.getChildAt(i);
                    childAt.setClickable(false);
                    childAt.setFocusable(false);
                    childAt.setFocusableInTouchMode(false);
                  }
                }
                // 0, 8 and 4 are View.VISIBLE, View.GONE and View.INVISIBLE.
                helper.g.setVisibility(0);
              } else {
                helper.g.setVisibility(8);
              }
              helper.i.setText(helper.m.getText());
              EditText editText = helper.i;
              // Puts the cursor after the last character of the copied text.
              editText.setSelection(editText.getText().length());
              helper.c.setVisibility(4);
              helper.c.post(new androidx.core.widget.a_2(helper, 1));
            } else {
              if (helper.a.c()) {
                SearchView shownView = helper.a;
                // The posted runnable is delayed by 150 ms.
                shownView.postDelayed(new androidx.core.widget.b_2(shownView, 3), 150L);
              }
              helper.c.setVisibility(4);
              helper.c.post(new c(helper, 5));
            }
            searchView.setModalForAccessibility(true);
          }
        }
        return;
      }
      case 3:
        // Cases 3 and 4 pass the clicked view to static handlers on their activities.
        AccountPhoneHomeActivity.onViewClicked((AccountPhoneHomeActivity) this.target, view);
        return;
      case 4:
        AccountWechatHomeActivity.onViewClicked((AccountWechatHomeActivity) this.target, view);
        return;
      case 5: {
        BottomOtherLoginDialog dialog = (BottomOtherLoginDialog) this.target;
        dialog.dismiss();
        return;
      }
      case 6: {
        LoginPwdFragment fragment = (LoginPwdFragment) this.target;
        Context context = view.getContext();
        // The login screen opens only when the user is not logged in and the fragment is still
        // attached to an activity.
        if (!AccountUtils.isLogin(context)) {
          FragmentActivity activity = fragment.getActivity();
          if (activity != null) {
            LoginLauncher.INSTANCE.launch(activity);
          }
        }
        return;
      }
      case 7: {
        UpdateDialog dialog = (UpdateDialog) this.target;
        dialog.dismiss();
        return;
      }
      default: {
        PhotoWallBottomSheet sheet = (PhotoWallBottomSheet) this.target;
        ArrayList<MediaStoreImage> images = sheet.getViewModel().selectedImages;
        // The size from collectionSizeOrDefault serves only as the initial capacity.
        ArrayList list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(images));
        for (MediaStoreImage image : images) {
          list.add(image.getContentUri());
        }
        ArrayList uris = new ArrayList<>(list);
        // For example, three selected images give three content Uris, passed with the sheet's
        // requestType; with none selected, or with no listener set, nothing is called.
        if (!uris.isEmpty()) {
          PhotoSizeDialogListener listener = sheet.listener;
          if (listener != null) {
            listener.onPhotosSelected(sheet, uris, sheet.requestType);
          }
        }
        return;
      }
    }
  }
}
