/*
 * Maps view-ID resource names to the integers that Android view lookups such as findViewById take,
 * and that layouts assign to their views. Every value is a compile-time constant with package byte
 * 0x7f and type byte 0x09, and the entry index sits in the low 16 bits. The fields are grouped by
 * prefix: ksad_ for most of them, then tt_appdownloader_. Many names repeat a drawable, layout or
 * string name in the other holders, but the numbers differ by type byte, so the holder class
 * decides which resource a name means. Lookup with one of these IDs only finds a view whose
 * inflated layout gave it that ID. On Android, findViewById returns null otherwise.
 */
package com.norvivel.online;

/**
 * Package-private and final, so these IDs are visible only inside com.norvivel.online and the
 * holder cannot be subclassed.
 */
final class id {
  /**
   * Decoded as 0x7f, 0x09, 0x021b, this is 2131296795 in decimal. That is how it appears when the
   * int is logged. The value is inlined into readers at compile time, so changing it requires
   * recompiling them.
   */
  public static final int ksad_activity_apk_info_area_native = 0x7f09021b;

  /**
   * Entry 0x021c is skipped: the previous constant is 0x021b and this one is 0x021d. View IDs
   * cannot be computed by stepping from a neighbour.
   */
  public static final int ksad_ad_btn_sub_title = 0x7f09021d;

  public static final int ksad_ad_btn_title = 0x7f09021e;

  public static final int ksad_ad_cover = 0x7f09021f;

  public static final int ksad_ad_desc = 0x7f090220;

  public static final int ksad_ad_desc_layout = 0x7f090221;

  public static final int ksad_ad_developer_text = 0x7f090222;

  public static final int ksad_ad_dislike = 0x7f090223;

  public static final int ksad_ad_dislike_logo = 0x7f090224;

  public static final int ksad_ad_download_container = 0x7f090225;

  public static final int ksad_ad_endcard_appdesc = 0x7f090226;

  public static final int ksad_ad_endcard_appname = 0x7f090227;

  public static final int ksad_ad_endcard_appversion = 0x7f090228;

  public static final int ksad_ad_endcard_close_root = 0x7f090229;

  public static final int ksad_ad_endcard_icon = 0x7f09022a;

  public static final int ksad_ad_endcard_line = 0x7f09022b;

  public static final int ksad_ad_endcard_logo = 0x7f09022c;

  public static final int ksad_ad_endcard_second = 0x7f09022d;

  /**
   * Jumps from ksad_ad_endcard_second at 0x022d to 0x022f, another gap of one.
   */
  public static final int ksad_ad_h5_container = 0x7f09022f;

  public static final int ksad_ad_image = 0x7f090230;

  public static final int ksad_ad_image_left = 0x7f090231;

  public static final int ksad_ad_image_mid = 0x7f090232;

  public static final int ksad_ad_image_right = 0x7f090233;

  public static final int ksad_ad_info = 0x7f090234;

  public static final int ksad_ad_interstitial_logo = 0x7f090235;

  public static final int ksad_ad_label_play_bar = 0x7f090236;

  /**
   * Same name as layout.ksad_ad_land_page_native (0x7f0c00a3). That one is a layout to inflate;
   * this one is a view ID to look up inside an inflated tree.
   */
  public static final int ksad_ad_land_page_native = 0x7f090237;

  public static final int ksad_ad_light_convert_btn = 0x7f090238;

  public static final int ksad_ad_normal_container = 0x7f090239;

  public static final int ksad_ad_normal_convert_btn = 0x7f09023a;

  public static final int ksad_ad_normal_des = 0x7f09023b;

  public static final int ksad_ad_normal_logo = 0x7f09023c;

  public static final int ksad_ad_normal_title = 0x7f09023d;

  /**
   * Moves from 0x023d to 0x023f. Names that share a prefix can still sit apart in numbering.
   */
  public static final int ksad_ad_title = 0x7f09023f;

  public static final int ksad_app_ad_desc = 0x7f090240;

  public static final int ksad_app_container = 0x7f090241;

  public static final int ksad_app_desc = 0x7f090242;

  public static final int ksad_app_download = 0x7f090243;

  public static final int ksad_app_download_btn = 0x7f090244;

  public static final int ksad_app_download_count = 0x7f090245;

  public static final int ksad_app_icon = 0x7f090246;

  public static final int ksad_app_introduce = 0x7f090247;

  public static final int ksad_app_name = 0x7f090248;

  /**
   * Same name as layout.ksad_app_score (0x7f0c00a6). Passing the layout constant to findViewById
   * cannot match this view.
   */
  public static final int ksad_app_score = 0x7f090249;

  public static final int ksad_app_title = 0x7f09024a;

  public static final int ksad_author_animator = 0x7f09024b;

  public static final int ksad_author_animator2 = 0x7f09024c;

  public static final int ksad_author_arrow_down = 0x7f09024d;

  public static final int ksad_author_btn_follow = 0x7f09024e;

  /**
   * Shares its name with layout.ksad_author_icon (0x7f0c00a7), which has type byte 0x0c. Use this
   * one only for view lookups.
   */
  public static final int ksad_author_icon = 0x7f09024f;

  public static final int ksad_author_icon_frame = 0x7f090250;

  public static final int ksad_author_icon_layout = 0x7f090251;

  public static final int ksad_author_icon_outer = 0x7f090252;

  public static final int ksad_author_name_txt = 0x7f090253;

  /**
   * Entry 0x0254 is skipped between ksad_author_name_txt (0x0253) and this button (0x0255).
   */
  public static final int ksad_auto_close_btn = 0x7f090255;

  public static final int ksad_auto_close_text = 0x7f090256;

  public static final int ksad_back_icon = 0x7f090257;

  /**
   * A jump of twelve entries, from ksad_back_icon at 0x0257 to 0x0263. It is the widest gap among
   * the early ksad_ view IDs.
   */
  public static final int ksad_blur_end_cover = 0x7f090263;

  public static final int ksad_blur_video_cover = 0x7f090264;

  public static final int ksad_card_ad_desc = 0x7f090265;

  public static final int ksad_card_app_close = 0x7f090266;

  public static final int ksad_card_app_container = 0x7f090267;

  public static final int ksad_card_app_desc = 0x7f090268;

  public static final int ksad_card_app_download_btn = 0x7f090269;

  public static final int ksad_card_app_download_count = 0x7f09026a;

  public static final int ksad_card_app_icon = 0x7f09026b;

  public static final int ksad_card_app_name = 0x7f09026c;

  public static final int ksad_card_app_score = 0x7f09026d;

  public static final int ksad_card_app_score_container = 0x7f09026e;

  public static final int ksad_card_close = 0x7f09026f;

  public static final int ksad_card_h5_container = 0x7f090270;

  public static final int ksad_card_h5_open_btn = 0x7f090271;

  public static final int ksad_card_logo = 0x7f090272;

  public static final int ksad_card_tips_root = 0x7f090273;

  public static final int ksad_card_tips_title = 0x7f090274;

  public static final int ksad_card_tips_view = 0x7f090275;

  public static final int ksad_center = 0x7f090276;

  public static final int ksad_click_mask = 0x7f090277;

  public static final int ksad_close_btn = 0x7f090278;

  public static final int ksad_common_app_action = 0x7f090279;

  public static final int ksad_common_app_card_land_stub = 0x7f09027a;

  public static final int ksad_common_app_card_root = 0x7f09027b;

  public static final int ksad_common_app_card_stub = 0x7f09027c;

  public static final int ksad_common_app_desc = 0x7f09027d;

  public static final int ksad_common_app_desc2 = 0x7f09027e;

  public static final int ksad_common_app_icon = 0x7f09027f;

  public static final int ksad_common_app_install_container = 0x7f090280;

  public static final int ksad_common_app_logo = 0x7f090281;

  public static final int ksad_common_app_name = 0x7f090282;

  public static final int ksad_common_app_tags = 0x7f090283;

  public static final int ksad_compliance_left_view = 0x7f090284;

  public static final int ksad_compliance_right_view = 0x7f090285;

  /**
   * Moves from ksad_compliance_right_view at 0x0285 to 0x0287, skipping 0x0286.
   */
  public static final int ksad_compliance_view = 0x7f090287;

  public static final int ksad_container = 0x7f090288;

  public static final int ksad_continue_btn = 0x7f090289;

  /**
   * Same name as drawable.ksad_coupon_dialog_bg (0x7f080186). Handing this value to a drawable
   * lookup asks for a view ID as if it were a drawable.
   */
  public static final int ksad_coupon_dialog_bg = 0x7f09028a;

  public static final int ksad_coupon_dialog_btn_action = 0x7f09028b;

  public static final int ksad_coupon_dialog_card = 0x7f09028c;

  public static final int ksad_coupon_dialog_content = 0x7f09028d;

  public static final int ksad_coupon_dialog_desc = 0x7f09028e;

  public static final int ksad_coupon_dialog_title = 0x7f09028f;

  public static final int ksad_data_flow_container = 0x7f090290;

  public static final int ksad_data_flow_play_btn = 0x7f090291;

  public static final int ksad_data_flow_play_tip = 0x7f090292;

  public static final int ksad_detail_call_btn = 0x7f090293;

  public static final int ksad_detail_close_btn = 0x7f090294;

  public static final int ksad_detail_reward_deep_task_view = 0x7f090295;

  public static final int ksad_detail_reward_deep_task_view_playend = 0x7f090296;

  public static final int ksad_detail_reward_icon = 0x7f090297;

  public static final int ksad_download_bar = 0x7f090298;

  public static final int ksad_download_bar_cover = 0x7f090299;

  public static final int ksad_download_container = 0x7f09029a;

  public static final int ksad_download_control_bg_image = 0x7f09029b;

  public static final int ksad_download_control_btn = 0x7f09029c;

  public static final int ksad_download_control_view = 0x7f09029d;

  public static final int ksad_download_icon = 0x7f09029e;

  public static final int ksad_download_install = 0x7f09029f;

  public static final int ksad_download_name = 0x7f0902a0;

  public static final int ksad_download_percent_num = 0x7f0902a1;

  public static final int ksad_download_progress = 0x7f0902a2;

  public static final int ksad_download_progress_cover = 0x7f0902a3;

  public static final int ksad_download_size = 0x7f0902a4;

  public static final int ksad_download_status = 0x7f0902a5;

  public static final int ksad_download_tips_web_card_webView = 0x7f0902a6;

  public static final int ksad_download_title_view = 0x7f0902a7;

  /**
   * 0x02a8 is skipped after ksad_download_title_view at 0x02a7. The next constant then jumps
   * twelve entries to 0x02b5.
   */
  public static final int ksad_draw_h5_logo = 0x7f0902a9;

  public static final int ksad_draw_tailframe_logo = 0x7f0902b5;

  /**
   * Another gap: 0x02b5 to 0x02b8. The ksad_draw_ and ksad_end_ names are not numbered
   * consecutively.
   */
  public static final int ksad_end_close_btn = 0x7f0902b8;

  public static final int ksad_end_left_call_btn = 0x7f0902b9;

  public static final int ksad_end_reward_icon = 0x7f0902ba;

  public static final int ksad_end_reward_icon_layout = 0x7f0902bb;

  public static final int ksad_end_right_call_btn = 0x7f0902bc;

  public static final int ksad_exit_intercept_content = 0x7f0902bd;

  public static final int ksad_exit_intercept_content_layout = 0x7f0902be;

  public static final int ksad_exit_intercept_dialog_layout = 0x7f0902bf;

  public static final int ksad_fans_count = 0x7f0902c0;

  public static final int ksad_fans_hot_icon = 0x7f0902c1;

  public static final int ksad_feed_ad_label = 0x7f0902c2;

  /**
   * Jumps from ksad_feed_ad_label at 0x02c2 to 0x02c7. The constant after this jumps three more,
   * to 0x02ca.
   */
  public static final int ksad_feed_logo = 0x7f0902c7;

  /**
   * Same name as drawable.ksad_feed_shake_bg (0x7f0801a4). Only this value finds the view, and
   * only the drawable value loads the image.
   */
  public static final int ksad_feed_shake_bg = 0x7f0902ca;

  public static final int ksad_feed_shake_icon = 0x7f0902cb;

  public static final int ksad_feed_video_container = 0x7f0902cc;

  public static final int ksad_foreground_cover = 0x7f0902cd;

  public static final int ksad_h5_ad_desc = 0x7f0902ce;

  public static final int ksad_h5_container = 0x7f0902cf;

  public static final int ksad_h5_desc = 0x7f0902d0;

  public static final int ksad_h5_open = 0x7f0902d1;

  public static final int ksad_h5_open_btn = 0x7f0902d2;

  public static final int ksad_h5_open_cover = 0x7f0902d3;

  public static final int ksad_hand = 0x7f0902d4;

  public static final int ksad_hand_slide_hand = 0x7f0902d5;

  public static final int ksad_hand_slide_tail = 0x7f0902d6;

  public static final int ksad_image_container = 0x7f0902d7;

  public static final int ksad_info_container = 0x7f0902d8;

  public static final int ksad_inside_circle = 0x7f0902d9;

  public static final int ksad_install_cancel = 0x7f0902da;

  public static final int ksad_install_tips_close = 0x7f0902db;

  public static final int ksad_install_tips_content = 0x7f0902dc;

  public static final int ksad_install_tips_icon = 0x7f0902dd;

  public static final int ksad_install_tips_install = 0x7f0902de;

  public static final int ksad_install_tv = 0x7f0902df;

  public static final int ksad_interstitial_aggregate_convert = 0x7f0902e0;

  public static final int ksad_interstitial_aggregate_cut = 0x7f0902e1;

  public static final int ksad_interstitial_aggregate_refresh = 0x7f0902e2;

  public static final int ksad_interstitial_auto_close = 0x7f0902e3;

  public static final int ksad_interstitial_close_outer = 0x7f0902e4;

  public static final int ksad_interstitial_count_down = 0x7f0902e5;

  public static final int ksad_interstitial_desc = 0x7f0902e6;

  public static final int ksad_interstitial_download_btn = 0x7f0902e7;

  public static final int ksad_interstitial_full_bg = 0x7f0902e8;

  public static final int ksad_interstitial_intercept_app_icon = 0x7f0902e9;

  public static final int ksad_interstitial_intercept_app_title = 0x7f0902ea;

  public static final int ksad_interstitial_intercept_dialog_btn_continue = 0x7f0902eb;

  public static final int ksad_interstitial_intercept_dialog_btn_deny = 0x7f0902ec;

  public static final int ksad_interstitial_intercept_dialog_desc = 0x7f0902ed;

  public static final int ksad_interstitial_intercept_dialog_detail = 0x7f0902ee;

  public static final int ksad_interstitial_logo = 0x7f0902ef;

  /**
   * Same name as drawable.ksad_interstitial_mute (0x7f0801c3). The two constants identify a view
   * and an image respectively.
   */
  public static final int ksad_interstitial_mute = 0x7f0902f0;

  public static final int ksad_interstitial_name = 0x7f0902f1;

  /**
   * Same name as layout.ksad_interstitial_native (0x7f0c00e9). Inflating needs the layout
   * constant, and finding the inflated view needs this one.
   */
  public static final int ksad_interstitial_native = 0x7f0902f2;

  public static final int ksad_interstitial_native_container = 0x7f0902f3;

  public static final int ksad_interstitial_native_video_container = 0x7f0902f4;

  public static final int ksad_interstitial_play_end = 0x7f0902f5;

  public static final int ksad_interstitial_playable_timer = 0x7f0902f6;

  public static final int ksad_interstitial_playing = 0x7f0902f7;

  public static final int ksad_interstitial_tail_frame = 0x7f0902f8;

  public static final int ksad_interstitial_toast_container = 0x7f0902f9;

  public static final int ksad_interstitial_video_blur = 0x7f0902fa;

  public static final int ksad_js_container = 0x7f0902fb;

  public static final int ksad_js_full_card = 0x7f0902fc;

  public static final int ksad_js_interact = 0x7f0902fd;

  public static final int ksad_js_live_card = 0x7f0902fe;

  public static final int ksad_js_reward_card = 0x7f0902ff;

  public static final int ksad_js_reward_image_card = 0x7f090300;

  public static final int ksad_js_task = 0x7f090301;

  public static final int ksad_js_tk_back_dialog = 0x7f090302;

  public static final int ksad_js_topfloor = 0x7f090303;

  public static final int ksad_kwad_titlebar = 0x7f090304;

  public static final int ksad_kwad_titlebar_title = 0x7f090305;

  public static final int ksad_kwad_web_navi_back = 0x7f090306;

  public static final int ksad_kwad_web_navi_close = 0x7f090307;

  public static final int ksad_kwad_web_title_bar = 0x7f090308;

  public static final int ksad_land_page_logo = 0x7f090309;

  public static final int ksad_land_page_root = 0x7f09030a;

  public static final int ksad_landing_page_container = 0x7f09030b;

  public static final int ksad_landing_page_root = 0x7f09030c;

  public static final int ksad_landing_page_webview = 0x7f09030d;

  public static final int ksad_live_actionbar_btn = 0x7f09030e;

  public static final int ksad_live_author_icon = 0x7f09030f;

  public static final int ksad_live_bg_img = 0x7f090310;

  public static final int ksad_live_container = 0x7f090311;

  public static final int ksad_live_end_bg_mantle = 0x7f090312;

  /**
   * From here to ksad_live_end_page_close_btn, the entries rise by two each time: 0x0313, 0x0315,
   * 0x0317, up to 0x0327. A numeric sweep over this range would also hit the skipped even numbers.
   */
  public static final int ksad_live_end_bottom_action_btn = 0x7f090313;

  public static final int ksad_live_end_bottom_des_btn = 0x7f090315;

  public static final int ksad_live_end_bottom_divider = 0x7f090317;

  public static final int ksad_live_end_bottom_title = 0x7f090319;

  public static final int ksad_live_end_detail_layout = 0x7f09031b;

  public static final int ksad_live_end_detail_like_person_count = 0x7f09031d;

  public static final int ksad_live_end_detail_watch_person_count = 0x7f09031f;

  public static final int ksad_live_end_detail_watch_time = 0x7f090321;

  public static final int ksad_live_end_page_author_icon = 0x7f090323;

  public static final int ksad_live_end_page_bg = 0x7f090325;

  public static final int ksad_live_end_page_close_btn = 0x7f090327;

  /**
   * The step drops back to one here: 0x0327 is followed by 0x0328. The constant after this then
   * skips to 0x032a.
   */
  public static final int ksad_live_end_page_layout_root = 0x7f090328;

  /**
   * This constant (0x032a) and ksad_live_end_txt (0x032d) differ only by the word ending, yet they
   * are distinct views. String lookups by name must use the exact spelling.
   */
  public static final int ksad_live_end_text = 0x7f09032a;

  public static final int ksad_live_end_top_divider = 0x7f09032b;

  public static final int ksad_live_end_txt = 0x7f09032d;

  /**
   * Entry 0x032e is skipped after ksad_live_end_txt (0x032d).
   */
  public static final int ksad_live_subscribe_dialog_btn_close = 0x7f09032f;

  public static final int ksad_live_subscribe_dialog_btn_continue = 0x7f090330;

  public static final int ksad_live_subscribe_dialog_btn_deny = 0x7f090331;

  public static final int ksad_live_subscribe_dialog_content = 0x7f090332;

  public static final int ksad_live_subscribe_dialog_content_txt = 0x7f090333;

  public static final int ksad_live_subscribe_dialog_icon = 0x7f090334;

  public static final int ksad_live_subscribe_dialog_title = 0x7f090335;

  public static final int ksad_live_subscribe_dialog_vide_detail = 0x7f090336;

  public static final int ksad_live_subscribe_end_btn_close = 0x7f090337;

  public static final int ksad_live_subscribe_end_btn_subscribe = 0x7f090338;

  public static final int ksad_live_subscribe_end_icon = 0x7f090339;

  public static final int ksad_live_subscribe_end_root = 0x7f09033a;

  public static final int ksad_live_subscribe_end_start_time = 0x7f09033b;

  public static final int ksad_live_subscribe_end_subscribe_count = 0x7f09033c;

  public static final int ksad_live_subscribe_end_title = 0x7f09033d;

  public static final int ksad_live_video_container = 0x7f09033e;

  public static final int ksad_logo_container = 0x7f09033f;

  public static final int ksad_logo_icon = 0x7f090340;

  public static final int ksad_logo_text = 0x7f090341;

  public static final int ksad_manual_tips_view = 0x7f090342;

  public static final int ksad_message_toast_txt = 0x7f090343;

  public static final int ksad_middle_end_card = 0x7f090344;

  public static final int ksad_middle_end_card_webview_container = 0x7f090345;

  public static final int ksad_multi_ad_container = 0x7f090346;

  public static final int ksad_multi_ad_indicator = 0x7f090347;

  public static final int ksad_native_container_stub = 0x7f090348;

  public static final int ksad_no_title_common_content_layout = 0x7f090349;

  public static final int ksad_no_title_common_content_text = 0x7f09034a;

  public static final int ksad_no_title_common_dialog_layout = 0x7f09034b;

  public static final int ksad_no_title_common_negative_btn = 0x7f09034c;

  public static final int ksad_no_title_common_positive_btn = 0x7f09034d;

  public static final int ksad_normal_text = 0x7f09034e;

  public static final int ksad_origin_live_bottom_layout = 0x7f09034f;

  public static final int ksad_origin_live_bottom_text = 0x7f090350;

  public static final int ksad_outside_circle = 0x7f090351;

  public static final int ksad_play_detail_top_toolbar = 0x7f090352;

  public static final int ksad_play_end_top_toolbar = 0x7f090353;

  public static final int ksad_play_end_web_card_container = 0x7f090354;

  public static final int ksad_play_right_area = 0x7f090355;

  public static final int ksad_play_right_area_bg_img = 0x7f090356;

  public static final int ksad_play_right_area_container = 0x7f090357;

  public static final int ksad_play_web_card_webView = 0x7f090358;

  public static final int ksad_playabale_end_blur_img = 0x7f090359;

  public static final int ksad_playabale_end_btn_action = 0x7f09035a;

  public static final int ksad_playabale_end_btn_container = 0x7f09035b;

  public static final int ksad_playabale_end_card = 0x7f09035c;

  public static final int ksad_playabale_end_content = 0x7f09035d;

  public static final int ksad_playabale_end_desc = 0x7f09035e;

  public static final int ksad_playabale_end_icon = 0x7f09035f;

  public static final int ksad_playabale_end_title = 0x7f090360;

  public static final int ksad_playabale_logo = 0x7f090361;

  public static final int ksad_playabale_middle_divider = 0x7f090362;

  public static final int ksad_playabale_try = 0x7f090363;

  public static final int ksad_playabel_pre_tips_icon = 0x7f090364;

  public static final int ksad_playabel_pre_tips_text = 0x7f090365;

  public static final int ksad_playable_activity_root = 0x7f090366;

  public static final int ksad_playable_end_stub = 0x7f090367;

  public static final int ksad_playable_end_tags = 0x7f090368;

  public static final int ksad_playable_pre_tips_root = 0x7f090369;

  public static final int ksad_playable_pre_tips_stub = 0x7f09036a;

  public static final int ksad_playable_webview = 0x7f09036b;

  public static final int ksad_playend_native_container = 0x7f09036c;

  public static final int ksad_playend_native_jinniu = 0x7f09036d;

  public static final int ksad_pre_form_card = 0x7f09036e;

  public static final int ksad_preload_left_container = 0x7f09036f;

  public static final int ksad_preload_right_container = 0x7f090370;

  public static final int ksad_preview_topbar_close = 0x7f090371;

  public static final int ksad_preview_topbar_progress = 0x7f090372;

  public static final int ksad_preview_topbar_reward_count = 0x7f090373;

  public static final int ksad_preview_topbar_reward_gift_icon = 0x7f090374;

  public static final int ksad_preview_topbar_reward_tips = 0x7f090375;

  public static final int ksad_preview_webview_container = 0x7f090376;

  public static final int ksad_product_price = 0x7f090377;

  public static final int ksad_progress_bar = 0x7f090378;

  public static final int ksad_progress_bg = 0x7f090379;

  /**
   * The name is kept exactly as spelled here. It differs from layout.ksad_push_ad_container, and
   * resource names are matched character for character.
   */
  public static final int ksad_push_ad_contaiber = 0x7f09037a;

  public static final int ksad_recycler_container = 0x7f09037b;

  public static final int ksad_recycler_view = 0x7f09037c;

  public static final int ksad_reward_apk_info_card_h5 = 0x7f09037d;

  public static final int ksad_reward_apk_info_card_native_container = 0x7f09037e;

  public static final int ksad_reward_apk_info_card_root = 0x7f09037f;

  public static final int ksad_reward_apk_info_desc = 0x7f090380;

  public static final int ksad_reward_apk_info_desc_2 = 0x7f090381;

  public static final int ksad_reward_apk_info_icon = 0x7f090382;

  public static final int ksad_reward_apk_info_install_action = 0x7f090383;

  public static final int ksad_reward_apk_info_install_container = 0x7f090384;

  public static final int ksad_reward_apk_info_install_start = 0x7f090385;

  public static final int ksad_reward_apk_info_name = 0x7f090386;

  public static final int ksad_reward_apk_info_score = 0x7f090387;

  public static final int ksad_reward_apk_info_stub = 0x7f090388;

  public static final int ksad_reward_apk_info_tags = 0x7f090389;

  public static final int ksad_reward_app_download_btn = 0x7f09038a;

  public static final int ksad_reward_btn_for_live_cover = 0x7f09038b;

  public static final int ksad_reward_close_extend_dialog_btn_continue = 0x7f09038c;

  public static final int ksad_reward_close_extend_dialog_btn_deny = 0x7f09038d;

  public static final int ksad_reward_close_extend_dialog_gift = 0x7f09038e;

  public static final int ksad_reward_close_extend_dialog_play_time_tips = 0x7f09038f;

  public static final int ksad_reward_deep_task_count_down = 0x7f090390;

  public static final int ksad_reward_deep_task_count_down_playend = 0x7f090391;

  public static final int ksad_reward_deep_task_sound_switch = 0x7f090392;

  public static final int ksad_reward_jinniu_btn_buy = 0x7f090393;

  public static final int ksad_reward_jinniu_card = 0x7f090394;

  public static final int ksad_reward_jinniu_coupon = 0x7f090395;

  public static final int ksad_reward_jinniu_coupon_layout = 0x7f090396;

  public static final int ksad_reward_jinniu_coupon_prefix = 0x7f090397;

  public static final int ksad_reward_jinniu_desc = 0x7f090398;

  public static final int ksad_reward_jinniu_dialog_btn_close = 0x7f090399;

  public static final int ksad_reward_jinniu_dialog_btn_continue = 0x7f09039a;

  public static final int ksad_reward_jinniu_dialog_btn_deny = 0x7f09039b;

  public static final int ksad_reward_jinniu_dialog_desc = 0x7f09039c;

  public static final int ksad_reward_jinniu_dialog_detail = 0x7f09039d;

  public static final int ksad_reward_jinniu_dialog_icon = 0x7f09039e;

  public static final int ksad_reward_jinniu_dialog_play_time_tips = 0x7f09039f;

  public static final int ksad_reward_jinniu_dialog_title = 0x7f0903a0;

  public static final int ksad_reward_jinniu_end_btn_buy = 0x7f0903a1;

  public static final int ksad_reward_jinniu_end_btn_vide_detail = 0x7f0903a2;

  public static final int ksad_reward_jinniu_end_card = 0x7f0903a3;

  public static final int ksad_reward_jinniu_end_card_root = 0x7f0903a4;

  public static final int ksad_reward_jinniu_end_desc = 0x7f0903a5;

  public static final int ksad_reward_jinniu_end_icon = 0x7f0903a6;

  public static final int ksad_reward_jinniu_end_price = 0x7f0903a7;

  public static final int ksad_reward_jinniu_end_title = 0x7f0903a8;

  public static final int ksad_reward_jinniu_icon = 0x7f0903a9;

  public static final int ksad_reward_jinniu_light_sweep = 0x7f0903aa;

  public static final int ksad_reward_jinniu_price = 0x7f0903ab;

  public static final int ksad_reward_jinniu_price_layout = 0x7f0903ac;

  public static final int ksad_reward_jinniu_right_label = 0x7f0903ad;

  public static final int ksad_reward_jinniu_root = 0x7f0903ae;

  public static final int ksad_reward_jinniu_text_area = 0x7f0903af;

  public static final int ksad_reward_jinniu_title = 0x7f0903b0;

  public static final int ksad_reward_land_page_open_colon = 0x7f0903b1;

  public static final int ksad_reward_land_page_open_desc = 0x7f0903b2;

  public static final int ksad_reward_land_page_open_minute = 0x7f0903b3;

  public static final int ksad_reward_land_page_open_second = 0x7f0903b4;

  public static final int ksad_reward_land_page_open_tip = 0x7f0903b5;

  public static final int ksad_reward_live_kwai_logo = 0x7f0903b6;

  public static final int ksad_reward_live_subscribe_badge = 0x7f0903b7;

  public static final int ksad_reward_live_subscribe_btn_follow = 0x7f0903b8;

  public static final int ksad_reward_live_subscribe_count = 0x7f0903b9;

  public static final int ksad_reward_live_subscribe_desc = 0x7f0903ba;

  public static final int ksad_reward_live_subscribe_follower_area = 0x7f0903bb;

  public static final int ksad_reward_live_subscribe_follower_icon1 = 0x7f0903bc;

  public static final int ksad_reward_live_subscribe_follower_icon2 = 0x7f0903bd;

  public static final int ksad_reward_live_subscribe_follower_icon3 = 0x7f0903be;

  public static final int ksad_reward_live_subscribe_icon = 0x7f0903bf;

  public static final int ksad_reward_live_subscribe_kwai_logo = 0x7f0903c0;

  public static final int ksad_reward_live_subscribe_name = 0x7f0903c1;

  public static final int ksad_reward_live_subscribe_right = 0x7f0903c2;

  public static final int ksad_reward_live_subscribe_root = 0x7f0903c3;

  public static final int ksad_reward_live_subscribe_stub = 0x7f0903c4;

  public static final int ksad_reward_order_btn_buy = 0x7f0903c5;

  /**
   * Same name as layout.ksad_reward_order_card (0x7f0c010d). That constant inflates a layout,
   * while this one finds a view within it.
   */
  public static final int ksad_reward_order_card = 0x7f0903c6;

  public static final int ksad_reward_order_coupon = 0x7f0903c7;

  public static final int ksad_reward_order_coupon_list = 0x7f0903c8;

  public static final int ksad_reward_order_dialog_btn_close = 0x7f0903c9;

  public static final int ksad_reward_order_dialog_btn_deny = 0x7f0903ca;

  public static final int ksad_reward_order_dialog_btn_view_detail = 0x7f0903cb;

  public static final int ksad_reward_order_dialog_desc = 0x7f0903cc;

  public static final int ksad_reward_order_dialog_icon = 0x7f0903cd;

  public static final int ksad_reward_order_end_btn_buy = 0x7f0903ce;

  public static final int ksad_reward_order_end_btn_close = 0x7f0903cf;

  public static final int ksad_reward_order_end_card = 0x7f0903d0;

  public static final int ksad_reward_order_end_card_root = 0x7f0903d1;

  public static final int ksad_reward_order_end_desc = 0x7f0903d2;

  public static final int ksad_reward_order_end_icon = 0x7f0903d3;

  public static final int ksad_reward_order_end_price = 0x7f0903d4;

  public static final int ksad_reward_order_end_title = 0x7f0903d5;

  public static final int ksad_reward_order_icon = 0x7f0903d6;

  public static final int ksad_reward_order_kwai_logo = 0x7f0903d7;

  public static final int ksad_reward_order_price = 0x7f0903d8;

  public static final int ksad_reward_order_root = 0x7f0903d9;

  public static final int ksad_reward_order_text_area = 0x7f0903da;

  public static final int ksad_reward_order_title = 0x7f0903db;

  public static final int ksad_reward_origin_live_base1 = 0x7f0903dc;

  public static final int ksad_reward_origin_live_base_stub = 0x7f0903dd;

  public static final int ksad_reward_origin_live_end_page_stub = 0x7f0903de;

  /**
   * Jumps from ksad_reward_origin_live_end_page_stub at 0x03de to 0x03e0, skipping 0x03df.
   */
  public static final int ksad_reward_origin_live_relative = 0x7f0903e0;

  public static final int ksad_reward_origin_live_root = 0x7f0903e1;

  public static final int ksad_reward_origin_live_shop_stub = 0x7f0903e2;

  public static final int ksad_reward_play_layout = 0x7f0903e3;

  public static final int ksad_reward_preview_hand_slide = 0x7f0903e4;

  public static final int ksad_reward_preview_hand_slide_container = 0x7f0903e5;

  public static final int ksad_reward_preview_logo = 0x7f0903e6;

  public static final int ksad_reward_preview_topbar = 0x7f0903e7;

  public static final int ksad_reward_right_arrow = 0x7f0903e8;

  public static final int ksad_reward_task_dialog_abandon = 0x7f0903e9;

  public static final int ksad_reward_task_dialog_continue = 0x7f0903ea;

  public static final int ksad_reward_task_dialog_icon = 0x7f0903eb;

  public static final int ksad_reward_task_dialog_steps = 0x7f0903ec;

  public static final int ksad_reward_task_dialog_title = 0x7f0903ed;

  public static final int ksad_reward_task_step_item_icon = 0x7f0903ee;

  public static final int ksad_reward_task_step_item_icon_text = 0x7f0903ef;

  public static final int ksad_reward_task_step_item_text = 0x7f0903f0;

  public static final int ksad_reward_text_aera = 0x7f0903f1;

  public static final int ksad_reward_time_close_dialog_btn_continue = 0x7f0903f2;

  public static final int ksad_reward_time_close_dialog_btn_deny = 0x7f0903f3;

  public static final int ksad_reward_time_close_dialog_desc = 0x7f0903f4;

  public static final int ksad_reward_time_close_dialog_detail = 0x7f0903f5;

  public static final int ksad_reward_time_close_dialog_icon = 0x7f0903f6;

  public static final int ksad_reward_time_close_dialog_play_time_tips = 0x7f0903f7;

  public static final int ksad_reward_time_close_dialog_title = 0x7f0903f8;

  public static final int ksad_right_area_webview = 0x7f0903f9;

  public static final int ksad_right_area_webview_container = 0x7f0903fa;

  public static final int ksad_right_close = 0x7f0903fb;

  public static final int ksad_root_container = 0x7f0903fc;

  /**
   * Skips 0x03fd after ksad_root_container (0x03fc). The next constant then jumps eight entries,
   * from 0x03fe to 0x0407.
   */
  public static final int ksad_rotate_action = 0x7f0903fe;

  public static final int ksad_rotate_layout = 0x7f090407;

  public static final int ksad_rotate_root = 0x7f090408;

  public static final int ksad_rotate_text = 0x7f090409;

  public static final int ksad_rotate_view = 0x7f09040a;

  /**
   * Entry order follows the names, not their meaning: ksad_score_fifth (0x040b) precedes
   * ksad_score_fourth (0x040c) because "fi" sorts before "fo".
   */
  public static final int ksad_score_fifth = 0x7f09040b;

  public static final int ksad_score_fourth = 0x7f09040c;

  /**
   * A gap from 0x040c to 0x0411, skipping four entries.
   */
  public static final int ksad_shake_action = 0x7f090411;

  public static final int ksad_shake_center_circle_area = 0x7f090412;

  public static final int ksad_shake_center_circle_area_bg = 0x7f090413;

  public static final int ksad_shake_center_icon = 0x7f090414;

  public static final int ksad_shake_center_root = 0x7f090415;

  public static final int ksad_shake_center_sub_title = 0x7f090416;

  public static final int ksad_shake_center_title = 0x7f090417;

  /**
   * A gap of eleven entries, from ksad_shake_center_title at 0x0417 to 0x0423.
   */
  public static final int ksad_shake_layout = 0x7f090423;

  public static final int ksad_shake_root = 0x7f090424;

  public static final int ksad_shake_text = 0x7f090425;

  public static final int ksad_shake_tips_label = 0x7f090426;

  public static final int ksad_shake_view = 0x7f090427;

  public static final int ksad_skip_icon = 0x7f090428;

  public static final int ksad_skip_view_area = 0x7f090429;

  public static final int ksad_skip_view_divider = 0x7f09042a;

  public static final int ksad_skip_view_skip = 0x7f09042b;

  public static final int ksad_skip_view_timer = 0x7f09042c;

  /**
   * Jumps from ksad_skip_view_timer at 0x042c to 0x0433.
   */
  public static final int ksad_slide_layout = 0x7f090433;

  public static final int ksad_space = 0x7f090434;

  public static final int ksad_splash_actionbar_full_screen = 0x7f090435;

  public static final int ksad_splash_actionbar_native = 0x7f090436;

  public static final int ksad_splash_actionbar_native_root = 0x7f090437;

  public static final int ksad_splash_actionbar_native_stub = 0x7f090438;

  public static final int ksad_splash_actionbar_text = 0x7f090439;

  public static final int ksad_splash_background = 0x7f09043a;

  public static final int ksad_splash_circle_skip_left_view = 0x7f09043b;

  public static final int ksad_splash_circle_skip_right_view = 0x7f09043c;

  public static final int ksad_splash_default_desc = 0x7f09043d;

  /**
   * Same name as drawable.ksad_splash_default_icon (0x7f080220). Setting an image needs that
   * constant, and finding the view needs this one.
   */
  public static final int ksad_splash_default_icon = 0x7f09043e;

  public static final int ksad_splash_default_image_view = 0x7f09043f;

  /**
   * Skips three entries, from ksad_splash_default_image_view at 0x043f to 0x0443.
   */
  public static final int ksad_splash_default_title = 0x7f090443;

  public static final int ksad_splash_end_card_giftbox_view = 0x7f090444;

  public static final int ksad_splash_end_card_native_bg = 0x7f090445;

  public static final int ksad_splash_end_card_native_dialog_root = 0x7f090446;

  public static final int ksad_splash_end_card_native_root = 0x7f090447;

  public static final int ksad_splash_end_card_native_view = 0x7f090448;

  public static final int ksad_splash_endcard_actionbar = 0x7f090449;

  public static final int ksad_splash_endcard_close_img = 0x7f09044a;

  public static final int ksad_splash_endcard_view_stub = 0x7f09044b;

  public static final int ksad_splash_foreground = 0x7f09044c;

  public static final int ksad_splash_left_top_root = 0x7f09044d;

  public static final int ksad_splash_logo_container = 0x7f09044e;

  public static final int ksad_splash_preload_left_tips = 0x7f09044f;

  public static final int ksad_splash_preload_right_tips = 0x7f090450;

  public static final int ksad_splash_right_top_root = 0x7f090451;

  public static final int ksad_splash_root_container = 0x7f090452;

  public static final int ksad_splash_skip_left_view = 0x7f090453;

  public static final int ksad_splash_skip_right_view = 0x7f090454;

  public static final int ksad_splash_slideTouchView = 0x7f090455;

  public static final int ksad_splash_slideView = 0x7f090456;

  public static final int ksad_splash_slide_actiontext = 0x7f090457;

  public static final int ksad_splash_slide_title = 0x7f090458;

  /**
   * 0x0459 is skipped between ksad_splash_slide_title (0x0458) and this constant (0x045a).
   */
  public static final int ksad_splash_sound = 0x7f09045a;

  public static final int ksad_splash_video_player = 0x7f09045b;

  public static final int ksad_splash_webview_container = 0x7f09045c;

  public static final int ksad_split_land_ad_feed_video = 0x7f09045d;

  public static final int ksad_split_mini_close_btn = 0x7f09045e;

  public static final int ksad_split_texture = 0x7f09045f;

  public static final int ksad_status_tv = 0x7f090460;

  public static final int ksad_tf_h5_ad_desc = 0x7f090461;

  public static final int ksad_tf_h5_open_btn = 0x7f090462;

  public static final int ksad_title = 0x7f090463;

  public static final int ksad_tk_dialog_container = 0x7f090464;

  public static final int ksad_tk_root_container = 0x7f090465;

  public static final int ksad_tk_view = 0x7f090466;

  public static final int ksad_toast_view = 0x7f090467;

  public static final int ksad_top_flag_layout = 0x7f090468;

  public static final int ksad_top_layout = 0x7f090469;

  public static final int ksad_top_left = 0x7f09046a;

  public static final int ksad_top_toolbar_close_tip = 0x7f09046b;

  public static final int ksad_total_count_down_text = 0x7f09046c;

  public static final int ksad_video_app_tail_frame = 0x7f09046d;

  public static final int ksad_video_blur_bg = 0x7f09046e;

  public static final int ksad_video_complete_app_container = 0x7f09046f;

  public static final int ksad_video_complete_app_icon = 0x7f090470;

  public static final int ksad_video_complete_h5_container = 0x7f090471;

  public static final int ksad_video_container = 0x7f090472;

  public static final int ksad_video_control_button = 0x7f090473;

  public static final int ksad_video_control_container = 0x7f090474;

  public static final int ksad_video_control_fullscreen = 0x7f090475;

  public static final int ksad_video_control_fullscreen_container = 0x7f090476;

  public static final int ksad_video_control_fullscreen_title = 0x7f090477;

  public static final int ksad_video_control_play_button = 0x7f090478;

  public static final int ksad_video_control_play_duration = 0x7f090479;

  public static final int ksad_video_control_play_status = 0x7f09047a;

  public static final int ksad_video_control_play_total = 0x7f09047b;

  public static final int ksad_video_count_down = 0x7f09047c;

  public static final int ksad_video_cover = 0x7f09047d;

  public static final int ksad_video_cover_image = 0x7f09047e;

  public static final int ksad_video_error_container = 0x7f09047f;

  public static final int ksad_video_fail_tip = 0x7f090480;

  public static final int ksad_video_first_frame = 0x7f090481;

  public static final int ksad_video_first_frame_container = 0x7f090482;

  public static final int ksad_video_h5_tail_frame = 0x7f090483;

  public static final int ksad_video_immerse_text = 0x7f090484;

  public static final int ksad_video_immerse_text_container = 0x7f090485;

  public static final int ksad_video_network_unavailable = 0x7f090486;

  public static final int ksad_video_play_bar_app_landscape = 0x7f090487;

  public static final int ksad_video_play_bar_app_portrait = 0x7f090488;

  public static final int ksad_video_play_bar_h5 = 0x7f090489;

  public static final int ksad_video_player = 0x7f09048a;

  /**
   * Same name as drawable.ksad_video_progress (0x7f08025e). This value locates the view, not the
   * image.
   */
  public static final int ksad_video_progress = 0x7f09048b;

  public static final int ksad_video_root_container = 0x7f09048c;

  public static final int ksad_video_sound_switch = 0x7f09048d;

  public static final int ksad_video_tail_frame = 0x7f09048e;

  public static final int ksad_video_tail_frame_container = 0x7f09048f;

  public static final int ksad_video_text_below = 0x7f090490;

  public static final int ksad_video_text_below_action_bar = 0x7f090491;

  public static final int ksad_video_text_below_action_icon = 0x7f090492;

  public static final int ksad_video_text_below_action_icon_layout = 0x7f090493;

  public static final int ksad_video_text_below_action_title = 0x7f090494;

  public static final int ksad_video_tf_logo = 0x7f090495;

  public static final int ksad_video_thumb_container = 0x7f090496;

  public static final int ksad_video_thumb_image = 0x7f090497;

  public static final int ksad_video_thumb_img = 0x7f090498;

  public static final int ksad_video_thumb_left = 0x7f090499;

  public static final int ksad_video_thumb_mid = 0x7f09049a;

  public static final int ksad_video_thumb_right = 0x7f09049b;

  /**
   * This constant (0x049c) and ksad_video_webview (0x049d) differ only in the case of one letter.
   * They are two separate IDs, and swapping them finds a different view or none.
   */
  public static final int ksad_video_webView = 0x7f09049c;

  public static final int ksad_video_webview = 0x7f09049d;

  public static final int ksad_web_bottom_card_webView = 0x7f09049e;

  public static final int ksad_web_card_container = 0x7f09049f;

  public static final int ksad_web_card_frame = 0x7f0904a0;

  public static final int ksad_web_card_webView = 0x7f0904a1;

  public static final int ksad_web_default_bottom_card_webView = 0x7f0904a2;

  public static final int ksad_web_download_container = 0x7f0904a3;

  public static final int ksad_web_download_progress = 0x7f0904a4;

  public static final int ksad_web_exit_intercept_negative_btn = 0x7f0904a5;

  public static final int ksad_web_exit_intercept_positive_btn = 0x7f0904a6;

  public static final int ksad_web_reward_task_layout = 0x7f0904a7;

  public static final int ksad_web_reward_task_text = 0x7f0904a8;

  public static final int ksad_web_tip_bar = 0x7f0904a9;

  public static final int ksad_web_tip_bar_textview = 0x7f0904aa;

  public static final int ksad_web_tip_close_btn = 0x7f0904ab;

  public static final int ksad_web_video_seek_bar = 0x7f0904ac;

  /**
   * The tt_appdownloader_ group starts at entry 0x069f, 499 past ksad_web_video_seek_bar at
   * 0x04ac. From here to the end of the class the entries rise by one through 0x06aa.
   */
  public static final int tt_appdownloader_action = 0x7f09069f;

  public static final int tt_appdownloader_desc = 0x7f0906a0;

  public static final int tt_appdownloader_download_progress = 0x7f0906a1;

  public static final int tt_appdownloader_download_progress_new = 0x7f0906a2;

  public static final int tt_appdownloader_download_size = 0x7f0906a3;

  public static final int tt_appdownloader_download_status = 0x7f0906a4;

  public static final int tt_appdownloader_download_success = 0x7f0906a5;

  public static final int tt_appdownloader_download_success_size = 0x7f0906a6;

  public static final int tt_appdownloader_download_success_status = 0x7f0906a7;

  public static final int tt_appdownloader_download_text = 0x7f0906a8;

  public static final int tt_appdownloader_icon = 0x7f0906a9;

  public static final int tt_appdownloader_root = 0x7f0906aa;

  /**
   * The private constructor blocks instantiation; the class is only a container for constants.
   */
  private id() {}
}
