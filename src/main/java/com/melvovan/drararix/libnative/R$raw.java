/*
 * Constant integer identifiers for raw resources, one per named entry; the private constructor
 * keeps the class from being instantiated.
 */
package com.melvovan.drararix.libnative;

public final class R$raw {
  public static final int frag_beauty = 2131755008;
  
  public static final int frag_no_filter = 2131755009;
  
  public static final int frag_saturation = 2131755010;
  
  public static final int frag_smooth = 2131755011;
  
  public static final int fragment_brightness = 2131755012;
  
  public static final int vertex_no_filter = 2131755016;
  
  private R$raw() {}
}
