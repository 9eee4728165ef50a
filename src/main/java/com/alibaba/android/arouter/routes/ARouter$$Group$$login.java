/*
 * Registers the login group's routes into a map supplied by the caller, keyed by path, so the
 * router can resolve a path to its target class. Each entry pairs an activity or provider class
 * with its route metadata.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melvovan.drararix.module.login.provider.LoginServiceImpl;
import com.melvovan.drararix.module.login.ui.DeleteAccountActivity;
import com.melvovan.drararix.module.login.ui.InputEmailActivity;
import com.melvovan.drararix.module.login.ui.OverseaLoginActivity;

import java.util.Map;

/**
 * Route group for "login": three screens and one service, all under the "/login/" prefix.
 */
public class ARouter$$Group$$login implements IRouteGroup {
  /**
   * Adds four entries. Because Map.put replaces existing values, a key already in atlas is
   * overwritten.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps its mixed case, while the path stored in the metadata is lowercased. Every
    // entry passes the same trailing arguments: null, -1 and Integer.MIN_VALUE.
    atlas.put("/login/DeleteAccountActivity", RouteMeta.build(RouteType.ACTIVITY, DeleteAccountActivity.class, "/login/deleteaccountactivity", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/InputEmailActivity", RouteMeta.build(RouteType.ACTIVITY, InputEmailActivity.class, "/login/inputemailactivity", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/OverseaLoginActivity", RouteMeta.build(RouteType.ACTIVITY, OverseaLoginActivity.class, "/login/oversealoginactivity", "login", null, -1, Integer.MIN_VALUE));
    // PROVIDER instead of ACTIVITY marks this target as a service implementation rather than a
    // screen.
    atlas.put("/login/loginService", RouteMeta.build(RouteType.PROVIDER, LoginServiceImpl.class, "/login/loginservice", "login", null, -1, Integer.MIN_VALUE));
  }
}
