/*
 * Holds integer resource IDs for fourteen string resources, set in a static initializer when the
 * class first loads. The fields are public and not final, so code that reads them gets the values
 * set here when the class loads rather than constants fixed at build time. The private constructor
 * blocks instantiation.
 */
package com.melvovan.client;

public final class R$string {
  public static int cancel;

  public static int exit;

  public static int help_text;

  public static int help_title;

  public static int permission_title;

  public static int quit;

  public static int server_cancel;

  public static int server_current_network_no_wifi;

  public static int server_current_no_net;

  public static int server_update;

  public static int server_update_checking;

  public static int server_update_dialog_title;

  public static int server_update_version_newest;

  public static int settings;

  private R$string() {
  }

  static {
    cancel = 0x7f1100ed;
    exit = 0x7f110122;
    help_text = 0x7f110131;
    help_title = 0x7f110132;
    permission_title = 0x7f1105c3;
    quit = 0x7f1105cd;
    server_cancel = 0x7f1105d3;
    server_current_network_no_wifi = 0x7f1105d4;
    server_current_no_net = 0x7f1105d5;
    server_update = 0x7f1105d6;
    server_update_checking = 0x7f1105d7;
    server_update_dialog_title = 0x7f1105d8;
    server_update_version_newest = 0x7f1105d9;
    settings = 0x7f1105da;
  }
}
