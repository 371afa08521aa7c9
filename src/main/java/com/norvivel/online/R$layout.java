/*
 * Maps layout resource names to the integer IDs that Android inflation APIs, such as
 * LayoutInflater.inflate or setContentView, take. Every value is a compile-time constant with
 * package byte 0x7f and type byte 0x0c, and the entry index sits in the low 16 bits. Several names
 * repeat view IDs from the id holder, but those have type byte 0x09 and cannot be used to inflate.
 * The constants are grouped by prefix: ksad_, then tt_appdownloader_ and ttdownloader_.
 */
package com.norvivel.online;

/**
 * Package-private and final, so these layout IDs are visible only within com.norvivel.online and
 * the class cannot be subclassed.
 */
final class layout {
  /**
   * Decoded as 0x7f, 0x0c, 0x0091, this is 2131493009 in decimal. The value is inlined into
   * readers when they compile.
   */
  public static final int ksad_activity_ad_land_page = 0x7f0c0091;

  public static final int ksad_activity_ad_video_webview = 0x7f0c0092;

  public static final int ksad_activity_ad_webview = 0x7f0c0093;

  public static final int ksad_activity_apk_info_landscape = 0x7f0c0094;

  public static final int ksad_activity_feed_download = 0x7f0c0095;

  public static final int ksad_activity_fullscreen_native = 0x7f0c0096;

  public static final int ksad_activity_fullscreen_tk = 0x7f0c0097;

  public static final int ksad_activity_fullscreen_video_legacy = 0x7f0c0098;

  public static final int ksad_activity_land_page_horizontal = 0x7f0c0099;

  public static final int ksad_activity_landpage = 0x7f0c009a;

  public static final int ksad_activity_playable = 0x7f0c009b;

  public static final int ksad_activity_preview_topbar = 0x7f0c009c;

  public static final int ksad_activity_reward_neo = 0x7f0c009d;

  public static final int ksad_activity_reward_neo_native = 0x7f0c009e;

  public static final int ksad_activity_reward_preview = 0x7f0c009f;

  public static final int ksad_activity_reward_video_legacy = 0x7f0c00a0;

  public static final int ksad_activity_simple_ad_webview = 0x7f0c00a1;

  public static final int ksad_activity_title_bar = 0x7f0c00a2;

  /**
   * Same name as id.ksad_ad_land_page_native (0x7f090237). Use this value to inflate, and the id
   * value to find the view afterwards.
   */
  public static final int ksad_ad_land_page_native = 0x7f0c00a3;

  public static final int ksad_ad_landingpage_layout = 0x7f0c00a4;

  public static final int ksad_ad_web_card_layout = 0x7f0c00a5;

  /**
   * Same name as id.ksad_app_score (0x7f090249). Only this constant carries the layout type byte
   * 0x0c.
   */
  public static final int ksad_app_score = 0x7f0c00a6;

  /**
   * Same name as id.ksad_author_icon (0x7f09024f). Passing that one to an inflater names a view
   * ID, not a layout.
   */
  public static final int ksad_author_icon = 0x7f0c00a7;

  public static final int ksad_auto_close = 0x7f0c00a8;

  /**
   * Jumps from ksad_auto_close at 0x00a8 to 0x00ac, skipping three entries.
   */
  public static final int ksad_card_tips = 0x7f0c00ac;

  public static final int ksad_common_app_card = 0x7f0c00ad;

  public static final int ksad_common_app_card_land = 0x7f0c00ae;

  public static final int ksad_content_alliance_toast = 0x7f0c00af;

  public static final int ksad_content_alliance_toast_2 = 0x7f0c00b0;

  public static final int ksad_content_alliance_toast_light = 0x7f0c00b1;

  public static final int ksad_datail_webview_container = 0x7f0c00b2;

  public static final int ksad_detail_webview = 0x7f0c00b3;

  public static final int ksad_download_dialog_layout = 0x7f0c00b4;

  public static final int ksad_download_progress_bar = 0x7f0c00b5;

  /**
   * Skips 0x00b6 between ksad_download_progress_bar (0x00b5) and this layout (0x00b7).
   */
  public static final int ksad_download_progress_layout = 0x7f0c00b7;

  public static final int ksad_draw_card_app = 0x7f0c00be;

  public static final int ksad_draw_card_h5 = 0x7f0c00bf;

  public static final int ksad_draw_download_bar = 0x7f0c00c0;

  public static final int ksad_draw_layout = 0x7f0c00c1;

  /**
   * A gap from ksad_draw_layout at 0x00c1 to 0x00c4.
   */
  public static final int ksad_draw_video_tailframe = 0x7f0c00c4;

  public static final int ksad_endcard_close_view = 0x7f0c00c5;

  public static final int ksad_feed_app_download = 0x7f0c00c6;

  /**
   * Jumps four entries, from ksad_feed_app_download at 0x00c6 to 0x00ca. The next constant jumps
   * four more, to 0x00ce.
   */
  public static final int ksad_feed_label_dislike = 0x7f0c00ca;

  public static final int ksad_feed_open_h5 = 0x7f0c00ce;

  public static final int ksad_feed_shake = 0x7f0c00cf;

  public static final int ksad_feed_text_above_group_image = 0x7f0c00d0;

  public static final int ksad_feed_text_above_image = 0x7f0c00d1;

  public static final int ksad_feed_text_above_video = 0x7f0c00d2;

  public static final int ksad_feed_text_below_image = 0x7f0c00d3;

  public static final int ksad_feed_text_below_video = 0x7f0c00d4;

  public static final int ksad_feed_text_immerse_image = 0x7f0c00d5;

  public static final int ksad_feed_text_left_image = 0x7f0c00d6;

  public static final int ksad_feed_text_right_image = 0x7f0c00d7;

  public static final int ksad_feed_tkview = 0x7f0c00d8;

  public static final int ksad_feed_video = 0x7f0c00d9;

  public static final int ksad_feed_video_palyer_controller = 0x7f0c00da;

  public static final int ksad_feed_webview = 0x7f0c00db;

  public static final int ksad_fullscreen_detail_top_toolbar = 0x7f0c00dc;

  public static final int ksad_fullscreen_end_top_toolbar = 0x7f0c00dd;

  public static final int ksad_hand_slide = 0x7f0c00de;

  public static final int ksad_image_player_sweep = 0x7f0c00df;

  public static final int ksad_install_dialog = 0x7f0c00e0;

  /**
   * Same name as string.ksad_install_tips (0x7f11007d). One inflates a layout and the other reads
   * text, so the holder class decides which is meant.
   */
  public static final int ksad_install_tips = 0x7f0c00e1;

  public static final int ksad_install_tips_bottom = 0x7f0c00e2;

  public static final int ksad_interstitial = 0x7f0c00e3;

  public static final int ksad_interstitial_aggregate_manual_tips = 0x7f0c00e4;

  public static final int ksad_interstitial_download = 0x7f0c00e5;

  public static final int ksad_interstitial_exit_intercept_dialog = 0x7f0c00e6;

  public static final int ksad_interstitial_left_slide_to_next = 0x7f0c00e7;

  public static final int ksad_interstitial_multi_ad = 0x7f0c00e8;

  /**
   * Same name as id.ksad_interstitial_native (0x7f0902f2). Inflate with this value, then look the
   * view up with that one.
   */
  public static final int ksad_interstitial_native = 0x7f0c00e9;

  public static final int ksad_interstitial_native_above = 0x7f0c00ea;

  public static final int ksad_interstitial_native_element = 0x7f0c00eb;

  public static final int ksad_interstitial_right_slide_to_return = 0x7f0c00ec;

  public static final int ksad_interstitial_toast_layout = 0x7f0c00ed;

  public static final int ksad_layout_splash_slideview = 0x7f0c00ee;

  public static final int ksad_live_origin_dialog = 0x7f0c00ef;

  public static final int ksad_live_subscribe_card = 0x7f0c00f0;

  public static final int ksad_live_subscribe_dialog = 0x7f0c00f1;

  public static final int ksad_live_subscribe_end_dialog = 0x7f0c00f2;

  public static final int ksad_logo_layout = 0x7f0c00f3;

  public static final int ksad_native_live_layout = 0x7f0c00f4;

  /**
   * Skips 0x00f5 after ksad_native_live_layout (0x00f4).
   */
  public static final int ksad_native_video_layout = 0x7f0c00f6;

  public static final int ksad_no_title_common_dialog_content_layout = 0x7f0c00f7;

  public static final int ksad_notification_download_completed = 0x7f0c00f8;

  public static final int ksad_notification_download_progress_with_control = 0x7f0c00f9;

  public static final int ksad_notification_download_progress_without_control = 0x7f0c00fa;

  /**
   * Skips 0x00fb after the last notification layout (0x00fa).
   */
  public static final int ksad_playable_end_info = 0x7f0c00fc;

  public static final int ksad_playable_pre_tips = 0x7f0c00fd;

  public static final int ksad_promote_ad_click = 0x7f0c00fe;

  public static final int ksad_push_ad_container = 0x7f0c00ff;

  public static final int ksad_reward_actionbar_live_shop = 0x7f0c0100;

  public static final int ksad_reward_actionbar_origin_live_base = 0x7f0c0101;

  public static final int ksad_reward_apk_info_card = 0x7f0c0102;

  public static final int ksad_reward_apk_info_card_native = 0x7f0c0103;

  public static final int ksad_reward_apk_info_card_tag_item = 0x7f0c0104;

  public static final int ksad_reward_apk_info_card_tag_white_item = 0x7f0c0105;

  public static final int ksad_reward_coupon_dialog = 0x7f0c0106;

  public static final int ksad_reward_detail_top_toolbar = 0x7f0c0107;

  public static final int ksad_reward_end_top_toolbar = 0x7f0c0108;

  public static final int ksad_reward_jinniu_dialog = 0x7f0c0109;

  public static final int ksad_reward_jinniu_end = 0x7f0c010a;

  public static final int ksad_reward_live_end_page = 0x7f0c010b;

  /**
   * Skips 0x010c after ksad_reward_live_end_page (0x010b). The name also matches
   * id.ksad_reward_order_card (0x7f0903c6).
   */
  public static final int ksad_reward_order_card = 0x7f0c010d;

  public static final int ksad_reward_order_card_coupon = 0x7f0c010e;

  public static final int ksad_reward_order_dialog = 0x7f0c010f;

  public static final int ksad_reward_order_end_dialog = 0x7f0c0110;

  public static final int ksad_reward_order_jinniu = 0x7f0c0111;

  public static final int ksad_reward_playend_native = 0x7f0c0112;

  public static final int ksad_reward_task_dialog_dash = 0x7f0c0113;

  public static final int ksad_reward_task_launch_app_dialog = 0x7f0c0114;

  public static final int ksad_reward_task_step_item_checked = 0x7f0c0115;

  public static final int ksad_reward_task_step_item_unchecked = 0x7f0c0116;

  public static final int ksad_reward_time_close_dialog = 0x7f0c0117;

  public static final int ksad_reward_video_area = 0x7f0c0118;

  /**
   * Skips 0x0119 after ksad_reward_video_area (0x0118).
   */
  public static final int ksad_shake_center = 0x7f0c011a;

  public static final int ksad_shake_tips_title = 0x7f0c011b;

  public static final int ksad_skip_view = 0x7f0c011c;

  public static final int ksad_splash_action_native = 0x7f0c011d;

  public static final int ksad_splash_bottom_view = 0x7f0c011e;

  /**
   * Jumps from 0x011e to 0x0121. The splash layouts that follow step by two or one (0x0123,
   * 0x0124, 0x0126, 0x0128).
   */
  public static final int ksad_splash_end_card_native = 0x7f0c0121;

  public static final int ksad_splash_rotate_layout = 0x7f0c0123;

  public static final int ksad_splash_screen_layout = 0x7f0c0124;

  public static final int ksad_splash_shake_layout = 0x7f0c0126;

  public static final int ksad_splash_slidelayout = 0x7f0c0128;

  public static final int ksad_split_land_page = 0x7f0c0129;

  public static final int ksad_split_mini_video = 0x7f0c012a;

  public static final int ksad_tk_page = 0x7f0c012b;

  public static final int ksad_toast_corner = 0x7f0c012c;

  public static final int ksad_video_action_bar_landscape_layout = 0x7f0c012d;

  public static final int ksad_video_action_bar_portrait_layout = 0x7f0c012e;

  public static final int ksad_video_actionbar_app_landscape = 0x7f0c012f;

  public static final int ksad_video_actionbar_app_portrait = 0x7f0c0130;

  public static final int ksad_video_actionbar_h5 = 0x7f0c0131;

  public static final int ksad_video_close_dialog = 0x7f0c0132;

  public static final int ksad_video_close_extend_dialog = 0x7f0c0133;

  public static final int ksad_video_play_bar_app_portrait_for_live = 0x7f0c0134;

  public static final int ksad_video_tf_bar_app_landscape = 0x7f0c0135;

  public static final int ksad_video_tf_bar_app_portrait_horizontal = 0x7f0c0136;

  public static final int ksad_video_tf_bar_app_portrait_vertical = 0x7f0c0137;

  public static final int ksad_video_tf_bar_h5_landscape = 0x7f0c0138;

  public static final int ksad_video_tf_bar_h5_portrait_horizontal = 0x7f0c0139;

  public static final int ksad_video_tf_bar_h5_portrait_vertical = 0x7f0c013a;

  public static final int ksad_video_tf_view_landscape_horizontal = 0x7f0c013b;

  public static final int ksad_video_tf_view_landscape_vertical = 0x7f0c013c;

  public static final int ksad_video_tf_view_portrait_horizontal = 0x7f0c013d;

  public static final int ksad_video_tf_view_portrait_vertical = 0x7f0c013e;

  public static final int ksad_video_tk_dialog_layout = 0x7f0c013f;

  public static final int ksad_web_exit_intercept_content_layout = 0x7f0c0140;

  /**
   * The tt_appdownloader_ group begins at 0x020d, 205 entries after the last ksad_ layout at
   * 0x0140.
   */
  public static final int tt_appdownloader_notification_layout = 0x7f0c020d;

  /**
   * The ttdownloader_ layouts follow at 0x0212 after a jump of five. From here through 0x0216 the
   * entries rise by one.
   */
  public static final int ttdownloader_activity_app_detail_info = 0x7f0c0212;

  public static final int ttdownloader_activity_app_privacy_policy = 0x7f0c0213;

  public static final int ttdownloader_dialog_appinfo = 0x7f0c0214;

  public static final int ttdownloader_dialog_select_operation = 0x7f0c0215;

  public static final int ttdownloader_item_permission = 0x7f0c0216;

  /**
   * The private constructor keeps the class from being instantiated.
   */
  private layout() {}
}
