/*
 * Gathers the module's view identifiers as public static final int fields on a final class that
 * cannot be instantiated, so code can refer to each view by a field name rather than a raw number.
 */
package com.melvovan.drararix.module.vip;

public final class R$id {

  /**
   * Each field is a constant variable, so the Java compiler copies its value into every class that
   * reads it; changing a number here only takes effect in those callers once they are recompiled.
   */
  public static final int autoRenewTv = 2131296367;

  public static final int bgIv = 2131296392;

  public static final int blankHeaderView = 2131296393;

  public static final int blurView = 2131296399;

  public static final int bottom = 2131296401;

  public static final int cancelBtn = 2131296428;

  public static final int checkIv = 2131296457;

  public static final int closeIv = 2131296473;

  public static final int confirmBtn = 2131296503;

  public static final int contentLayout = 2131296513;

  public static final int contentTv = 2131296515;

  public static final int descTv = 2131296550;

  public static final int discountTv = 2131296566;

  public static final int gapView = 2131296658;

  public static final int guideline = 2131296677;

  public static final int hint1 = 2131296686;

  public static final int hourTv = 2131296697;

  public static final int image = 2131296711;

  public static final int imageIv = 2131296712;

  public static final int line1 = 2131296770;

  public static final int line2 = 2131296771;

  public static final int minuteTv = 2131296857;

  public static final int originPriceTv = 2131296932;

  public static final int payDescTv = 2131296951;

  public static final int payLayout = 2131296952;

  public static final int payTv = 2131296953;

  /**
   * All 44 values in this class differ from one another, so looking up a number leads back to
   * exactly one name; a new entry has to keep that true.
   */
  public static final int drararixTv = 2131296963;

  public static final int priceTv = 2131296974;

  public static final int privacyPolicyTv = 2131296975;

  public static final int recoveryPurchaseTv = 2131297002;

  public static final int rootView = 2131297058;

  public static final int scrollContent = 2131297083;

  public static final int scrollView = 2131297086;

  public static final int secondTv = 2131297114;

  public static final int subscribeSpecificationTv = 2131297198;

  public static final int subscribeTipsTv = 2131297199;

  public static final int subscribeTitleTv = 2131297200;

  public static final int timeLayout = 2131297246;

  public static final int titleTv = 2131297252;

  public static final int topLayout = 2131297257;

  public static final int unitTv = 2131297331;

  public static final int userAgreementTv = 2131297340;

  public static final int vipDescTv = 2131297358;

  public static final int vipRecycler = 2131297361;

  /**
   * The private constructor stops instances from being created outside the class, so it is used
   * only through its static fields.
   */
  private R$id() {
  }
}
