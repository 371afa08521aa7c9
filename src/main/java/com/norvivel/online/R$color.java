/*
 * Maps Android color resource names to the integer IDs that resource lookups such as getColor
 * take, as compile-time constants. Every value has 0x7f as its package byte and 0x06 as its type
 * byte, so only the low 16 bits, the entry index, differ. For example, 0x7f06013b is 2131099963 in
 * decimal.
 */
package com.norvivel.online;

/**
 * Package-private and final, so only code in com.norvivel.online can read these fields, and no
 * class can extend the holder.
 */
final class color {
  /**
   * A static final int set from a literal is inlined by javac into every class that reads it, so a
   * changed ID only takes effect once those readers are recompiled.
   */
  public static final int ksad_88_white = 0x7f06013b;

  public static final int ksad_99_black = 0x7f06013c;

  public static final int ksad_99_white = 0x7f06013d;

  public static final int ksad_black_6c = 0x7f06013e;

  public static final int ksad_black_alpha100 = 0x7f06013f;

  public static final int ksad_black_alpha20 = 0x7f060140;

  public static final int ksad_black_alpha35 = 0x7f060141;

  public static final int ksad_black_alpha50 = 0x7f060142;

  public static final int ksad_default_dialog_bg_color = 0x7f060143;

  public static final int ksad_default_privacy_link_color = 0x7f060144;

  public static final int ksad_default_shake_btn_bg_color = 0x7f060145;

  /**
   * Entry indices skip values: 0x0146 lies between the previous constant (0x0145) and this one
   * (0x0147). An ID must never be computed from a neighbour's value.
   */
  public static final int ksad_gray_9c = 0x7f060147;

  public static final int ksad_jinniu_end_origin_color = 0x7f060148;

  public static final int ksad_no_title_common_dialog_negativebtn_color = 0x7f060149;

  public static final int ksad_no_title_common_dialog_positivebtn_color = 0x7f06014a;

  public static final int ksad_play_again_horizontal_bg = 0x7f06014b;

  public static final int ksad_play_again_horizontal_bg_light = 0x7f06014c;

  public static final int ksad_playable_pre_tips_icon_bg = 0x7f06014d;

  public static final int ksad_reward_main_color = 0x7f06014e;

  public static final int ksad_reward_original_price = 0x7f06014f;

  public static final int ksad_reward_undone_color = 0x7f060150;

  public static final int ksad_secondary_btn_color = 0x7f060151;

  public static final int ksad_shake_icon_bg_start_color = 0x7f060152;

  public static final int ksad_splash_endcard_appdesc_color = 0x7f060153;

  public static final int ksad_splash_endcard_appversion_color = 0x7f060154;

  public static final int ksad_splash_endcard_bg_color = 0x7f060155;

  public static final int ksad_splash_endcard_developer_color = 0x7f060156;

  public static final int ksad_splash_endcard_name_color = 0x7f060157;

  public static final int ksad_splash_endcard_ompliance_color = 0x7f060158;

  public static final int ksad_splash_endcard_title_color = 0x7f060159;

  public static final int ksad_text_black_222 = 0x7f06015a;

  public static final int ksad_translucent = 0x7f06015b;

  public static final int ksad_white = 0x7f06015c;

  public static final int ksad_white_alpha_20 = 0x7f06015d;

  /**
   * The tt_appdownloader_ group starts at entry 0x0245, 232 past ksad_white_alpha_20 at 0x015d.
   */
  public static final int tt_appdownloader_notification_material_background_color = 0x7f060245;

  public static final int tt_appdownloader_notification_title_color = 0x7f060246;

  public static final int tt_appdownloader_s1 = 0x7f060247;

  public static final int tt_appdownloader_s13 = 0x7f060248;

  public static final int tt_appdownloader_s18 = 0x7f060249;

  public static final int tt_appdownloader_s4 = 0x7f06024a;

  public static final int tt_appdownloader_s8 = 0x7f06024b;

  /**
   * The private constructor blocks instantiation, so the class serves only as a namespace for the
   * constants.
   */
  private color() {}
}
