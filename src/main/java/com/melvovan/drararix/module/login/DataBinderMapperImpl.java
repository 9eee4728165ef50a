/*
 * Turns layout resource ids and view tags into the login module's seven binding classes for the
 * data binding runtime. A layout id is first turned into a local case number from 1 to 7 through
 * layoutIdMap. getDataBinder then checks that the root view's tag names that same layout before it
 * builds the matching binding. getLayoutId runs the reverse path, from a tag string back to a
 * layout id. collectDependencies returns four further mappers, and convertBrIdToString turns
 * variable ids into names through InnerBrLookup. All tables are filled in static initializers when
 * the class loads.
 */
package com.melvovan.drararix.module.login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.login.databinding.LoginBottomSheetDialogUnregisterBindingImpl;
import com.melvovan.drararix.module.login.databinding.LoginDialogConfirmUnregisterBindingImpl;
import com.melvovan.drararix.module.login.databinding.LoginDialogInputPasswordBindingImpl;
import com.melvovan.drararix.module.login.databinding.LoginEmailActivityBindingImpl;
import com.melvovan.drararix.module.login.databinding.LoginForgetPasswordActivityBindingImpl;
import com.melvovan.drararix.module.login.databinding.LoginInputEmailActivityBindingImpl;
import com.melvovan.drararix.module.login.databinding.LoginOverseaActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is
   * left free to mean "not a layout of this module".
   */
  private static final int LAYOUT_LOGINBOTTOMSHEETDIALOGUNREGISTER = 1;

  private static final int LAYOUT_LOGINDIALOGCONFIRMUNREGISTER = 2;

  private static final int LAYOUT_LOGINDIALOGINPUTPASSWORD = 3;

  private static final int LAYOUT_LOGINEMAILACTIVITY = 4;

  private static final int LAYOUT_LOGINFORGETPASSWORDACTIVITY = 5;

  private static final int LAYOUT_LOGININPUTEMAILACTIVITY = 6;

  private static final int LAYOUT_LOGINOVERSEAACTIVITY = 7;

  /**
   * Keys are layout resource ids and values are the local case numbers used by the switch in
   * getDataBinder. It is sized for its seven entries, and a layout id from any other module reads
   * back as 0.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(7);

  static {
    layoutIdMap.put(R$layout.login_bottom_sheet_dialog_unregister, LAYOUT_LOGINBOTTOMSHEETDIALOGUNREGISTER);
    layoutIdMap.put(R$layout.login_dialog_confirm_unregister, LAYOUT_LOGINDIALOGCONFIRMUNREGISTER);
    layoutIdMap.put(R$layout.login_dialog_input_password, LAYOUT_LOGINDIALOGINPUTPASSWORD);
    layoutIdMap.put(R$layout.login_email_activity, LAYOUT_LOGINEMAILACTIVITY);
    layoutIdMap.put(R$layout.login_forget_password_activity, LAYOUT_LOGINFORGETPASSWORDACTIVITY);
    layoutIdMap.put(R$layout.login_input_email_activity, LAYOUT_LOGININPUTEMAILACTIVITY);
    layoutIdMap.put(R$layout.login_oversea_activity, LAYOUT_LOGINOVERSEAACTIVITY);
  }

  /**
   * Builds a new list with a new instance of each of the four mappers from the imported packages
   * on every call, in a fixed order.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dratalor.account.main.DataBinderMapperImpl());
    result.add(new com.melvovan.drararix.lib.base.DataBinderMapperImpl());
    result.add(new com.melvovan.drararix.lib.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * A layout id that is not in layoutIdMap maps to 0 and gives null. For a known id the root view
   * must carry a tag, or a RuntimeException is thrown before the switch. For example,
   * login_email_activity maps to case 4, and the tag must then equal
   * "layout/login_email_activity_0".
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the one tag string that belongs to its own layout. Any other tag
      // throws IllegalArgumentException with the received tag in the message, so no binding is
      // built over a mismatched view tree.
      switch(localizedLayoutId) {
        case  LAYOUT_LOGINBOTTOMSHEETDIALOGUNREGISTER: {
          if("layout/login_bottom_sheet_dialog_unregister_0".equals(tag)) {
            return new LoginBottomSheetDialogUnregisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_bottom_sheet_dialog_unregister is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINDIALOGCONFIRMUNREGISTER: {
          if("layout/login_dialog_confirm_unregister_0".equals(tag)) {
            return new LoginDialogConfirmUnregisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_dialog_confirm_unregister is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINDIALOGINPUTPASSWORD: {
          if("layout/login_dialog_input_password_0".equals(tag)) {
            return new LoginDialogInputPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_dialog_input_password is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINEMAILACTIVITY: {
          if("layout/login_email_activity_0".equals(tag)) {
            return new LoginEmailActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_email_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINFORGETPASSWORDACTIVITY: {
          if("layout/login_forget_password_activity_0".equals(tag)) {
            return new LoginForgetPasswordActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_forget_password_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGININPUTEMAILACTIVITY: {
          if("layout/login_input_email_activity_0".equals(tag)) {
            return new LoginInputEmailActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_input_email_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINOVERSEAACTIVITY: {
          if("layout/login_oversea_activity_0".equals(tag)) {
            return new LoginOverseaActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_oversea_activity is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * The array variant returns null for a null or empty array. For a known layout it only requires
   * that the first view has a tag, and then still returns null, because no case here builds a
   * binding from several root views.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: a null or unknown tag gives 0. For example,
   * "layout/login_oversea_activity_0" gives R$layout.login_oversea_activity.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns null for an id that is not in the table, since that is SparseArray.get's default.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Maps variable ids 0 to 5 to their names. Id 0 is the "_all" entry.
   */
  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickListener");
      sKeys.put(2, "email");
      sKeys.put(3, "isLogin");
      sKeys.put(4, "isProcessing");
      sKeys.put(5, "loginType");
    }
  }

  /**
   * Holds exactly the tag strings that getDataBinder accepts. Adding a layout means updating this
   * map, layoutIdMap and the switch together.
   */
  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/login_bottom_sheet_dialog_unregister_0", R$layout.login_bottom_sheet_dialog_unregister);
      sKeys.put("layout/login_dialog_confirm_unregister_0", R$layout.login_dialog_confirm_unregister);
      sKeys.put("layout/login_dialog_input_password_0", R$layout.login_dialog_input_password);
      sKeys.put("layout/login_email_activity_0", R$layout.login_email_activity);
      sKeys.put("layout/login_forget_password_activity_0", R$layout.login_forget_password_activity);
      sKeys.put("layout/login_input_email_activity_0", R$layout.login_input_email_activity);
      sKeys.put("layout/login_oversea_activity_0", R$layout.login_oversea_activity);
    }
  }
}
