/*
 * Maps drawable resource names to the integer IDs that Android drawable lookups such as
 * getDrawable or setImageResource take. Each field is a compile-time constant whose value has
 * package byte 0x7f and type byte 0x08, with the entry index in the low 16 bits. The fields fall
 * into name groups by prefix (gdt_, ksad_, native_, tt_appdownloader_, ttdownloader_), and within
 * each group the entry index rises as the names advance. Nothing here loads a drawable: a value
 * means something only when the packaged resource table gives that same number to that name.
 */
package com.norvivel.online;

/**
 * Package-private final class; only code in com.norvivel.online can reach these constants, and no
 * subclass can add to them.
 */
final class drawable {
  /**
   * Decoded as 0x7f, 0x08, 0x0132, this is 2131231026 in decimal, the form the number takes when
   * printed as an int. Like every field here, it is inlined into the classes that read it at
   * compile time.
   */
  public static final int gdt_bnclose = 0x7f080132;

  /**
   * Entry 0x0133 does not appear here: gdt_bnclose is 0x0132 and this is 0x0134. Adjacent names do
   * not mean adjacent numbers, so never derive an ID by arithmetic.
   */
  public static final int gdt_ic_back = 0x7f080134;

  public static final int gdt_ic_browse = 0x7f080135;

  public static final int gdt_ic_download = 0x7f080136;

  public static final int gdt_ic_enter_fullscreen = 0x7f080137;

  public static final int gdt_ic_exit_fullscreen = 0x7f080138;

  public static final int gdt_ic_express_back_to_port = 0x7f080139;

  public static final int gdt_ic_express_close = 0x7f08013a;

  public static final int gdt_ic_express_enter_fullscreen = 0x7f08013b;

  public static final int gdt_ic_express_pause = 0x7f08013c;

  public static final int gdt_ic_express_play = 0x7f08013d;

  public static final int gdt_ic_express_volume_off = 0x7f08013e;

  public static final int gdt_ic_express_volume_on = 0x7f08013f;

  public static final int gdt_ic_gesture_arrow_down = 0x7f080140;

  public static final int gdt_ic_gesture_arrow_right = 0x7f080141;

  public static final int gdt_ic_gesture_hand = 0x7f080142;

  public static final int gdt_ic_native_back = 0x7f080143;

  public static final int gdt_ic_native_download = 0x7f080144;

  public static final int gdt_ic_native_volume_off = 0x7f080145;

  public static final int gdt_ic_native_volume_on = 0x7f080146;

  public static final int gdt_ic_pause = 0x7f080147;

  public static final int gdt_ic_play = 0x7f080148;

  public static final int gdt_ic_progress_thumb_normal = 0x7f080149;

  public static final int gdt_ic_replay = 0x7f08014a;

  public static final int gdt_ic_seekbar_background = 0x7f08014b;

  public static final int gdt_ic_seekbar_progress = 0x7f08014c;

  public static final int gdt_ic_video_detail_close = 0x7f08014d;

  public static final int gdt_ic_volume_off = 0x7f08014e;

  public static final int gdt_ic_volume_on = 0x7f08014f;

  /**
   * The ksad_ group begins at 0x0177, well past gdt_ic_volume_on at 0x014f. The prefix, not the
   * number, tells the groups apart.
   */
  public static final int ksad_ad_dislike_bottom = 0x7f080177;

  public static final int ksad_ad_dislike_gray = 0x7f080178;

  public static final int ksad_ad_hand = 0x7f080179;

  /**
   * Jumps from 0x0179 to 0x017b. Code that iterates over a numeric range of drawable IDs would hit
   * entry 0x017a, which is not one of these constants.
   */
  public static final int ksad_ad_live_end = 0x7f08017b;

  public static final int ksad_api_default_app_icon = 0x7f08017c;

  public static final int ksad_arrow_left = 0x7f08017d;

  /**
   * The index skips 0x017e here (0x017d to 0x017f), and skips 0x0180 and 0x0182 just after.
   */
  public static final int ksad_author_icon_bg = 0x7f08017f;

  public static final int ksad_click_wave_bg = 0x7f080181;

  public static final int ksad_compliance_view_bg = 0x7f080183;

  public static final int ksad_compliance_white_bg = 0x7f080184;

  public static final int ksad_coupon_dialog_action_btn_bg = 0x7f080185;

  /**
   * Same name as id.ksad_coupon_dialog_bg (0x7f09028a), but that constant has type byte 0x09.
   * Passing the view ID to a drawable lookup, or this value to findViewById, refers to a different
   * resource type.
   */
  public static final int ksad_coupon_dialog_bg = 0x7f080186;

  public static final int ksad_default_app_icon = 0x7f080187;

  public static final int ksad_download_progress_mask_bg = 0x7f080188;

  public static final int ksad_draw_bottom_bg = 0x7f080189;

  public static final int ksad_draw_card_close = 0x7f08018a;

  public static final int ksad_draw_card_white_bg = 0x7f08018b;

  public static final int ksad_draw_concert_light_bg = 0x7f08018c;

  public static final int ksad_draw_convert_light_press = 0x7f08018d;

  public static final int ksad_draw_convert_light_unpress = 0x7f08018e;

  public static final int ksad_draw_convert_normal_bg = 0x7f08018f;

  public static final int ksad_draw_download_progress = 0x7f080190;

  /**
   * Jumps from ksad_draw_download_progress at 0x0190 to 0x019b, so ten entries in between are not
   * in this class.
   */
  public static final int ksad_feed_app_download_before_bg = 0x7f08019b;

  public static final int ksad_feed_download_progress = 0x7f08019e;

  public static final int ksad_feed_immerse_image_bg = 0x7f0801a0;

  public static final int ksad_feed_immerse_video_bg = 0x7f0801a1;

  /**
   * Shares its name with id.ksad_feed_shake_bg (0x7f0902ca). Only the type byte (0x08 here, 0x09
   * there) keeps them apart, so import the right holder class when both are in scope.
   */
  public static final int ksad_feed_shake_bg = 0x7f0801a4;

  public static final int ksad_feed_webview_bg = 0x7f0801a5;

  public static final int ksad_ic_arrow_right = 0x7f0801a6;

  public static final int ksad_ic_arrow_right_main_color = 0x7f0801a7;

  public static final int ksad_ic_clock = 0x7f0801a8;

  public static final int ksad_ic_clock_grey = 0x7f0801a9;

  public static final int ksad_ic_default_user_avatar = 0x7f0801aa;

  public static final int ksad_ic_fire = 0x7f0801ab;

  public static final int ksad_ic_reflux_recommend = 0x7f0801ac;

  public static final int ksad_ic_rotate_line = 0x7f0801ad;

  public static final int ksad_ic_rotate_phone = 0x7f0801ae;

  /**
   * Moves from 0x01ae to 0x01b0. Despite the shared ksad_ic_ prefix, the numbers carry no relation
   * between these icons.
   */
  public static final int ksad_ic_shake_hand = 0x7f0801b0;

  public static final int ksad_ic_shake_phone = 0x7f0801b1;

  public static final int ksad_icon_auto_close = 0x7f0801b2;

  public static final int ksad_image_player_sweep1 = 0x7f0801b3;

  public static final int ksad_image_player_sweep2 = 0x7f0801b4;

  public static final int ksad_install_dialog_bg = 0x7f0801b5;

  public static final int ksad_install_tips_bg = 0x7f0801b6;

  public static final int ksad_install_tips_bottom_bg = 0x7f0801b7;

  public static final int ksad_install_tips_btn_install_bg = 0x7f0801b8;

  public static final int ksad_install_tips_btn_install_bottom_bg = 0x7f0801b9;

  public static final int ksad_install_tips_ic_close = 0x7f0801ba;

  public static final int ksad_interstitial_actionbar_app_progress = 0x7f0801bb;

  public static final int ksad_interstitial_btn_bg = 0x7f0801bc;

  public static final int ksad_interstitial_btn_voice = 0x7f0801bd;

  public static final int ksad_interstitial_btn_watch_continue_bg = 0x7f0801be;

  public static final int ksad_interstitial_close = 0x7f0801bf;

  public static final int ksad_interstitial_intercept_dialog_bg = 0x7f0801c0;

  public static final int ksad_interstitial_left_arrow = 0x7f0801c1;

  public static final int ksad_interstitial_left_slide_bg = 0x7f0801c2;

  /**
   * Same name as id.ksad_interstitial_mute (0x7f0902f0). This value is a drawable ID, not a view
   * ID.
   */
  public static final int ksad_interstitial_mute = 0x7f0801c3;

  public static final int ksad_interstitial_playable_timer_bg = 0x7f0801c4;

  public static final int ksad_interstitial_right_arrow = 0x7f0801c5;

  public static final int ksad_interstitial_right_slide_bg = 0x7f0801c6;

  public static final int ksad_interstitial_toast_bg = 0x7f0801c7;

  public static final int ksad_interstitial_toast_logo = 0x7f0801c8;

  public static final int ksad_interstitial_unmute = 0x7f0801c9;

  public static final int ksad_interstitial_video_play = 0x7f0801ca;

  public static final int ksad_jinniu_light_sweep = 0x7f0801cb;

  public static final int ksad_ksad_reward_btn_blue_bg = 0x7f0801cc;

  public static final int ksad_ksad_reward_follow_btn_follow_bg = 0x7f0801cd;

  public static final int ksad_ksad_reward_follow_btn_follow_unchecked_bg = 0x7f0801ce;

  public static final int ksad_live_icon_corner_badge_bg = 0x7f0801cf;

  public static final int ksad_live_top_back = 0x7f0801d0;

  public static final int ksad_logo_bg_big_radius = 0x7f0801d1;

  public static final int ksad_logo_gray = 0x7f0801d2;

  public static final int ksad_logo_white = 0x7f0801d3;

  public static final int ksad_main_color_card_bg = 0x7f0801d4;

  public static final int ksad_message_toast_2_bg = 0x7f0801d5;

  public static final int ksad_message_toast_bg = 0x7f0801d6;

  /**
   * Jumps four entries, from ksad_message_toast_bg at 0x01d6 to 0x01db.
   */
  public static final int ksad_native_video_duration_bg = 0x7f0801db;

  public static final int ksad_navi_back_selector = 0x7f0801dc;

  public static final int ksad_navi_close_selector = 0x7f0801dd;

  /**
   * This constant and ksad_navigation_back_pressed below are separate IDs, 0x01de and 0x01df.
   * Nothing in the code links them, so changing one does not affect the other.
   */
  public static final int ksad_navigation_back = 0x7f0801de;

  public static final int ksad_navigation_back_pressed = 0x7f0801df;

  public static final int ksad_navigation_close = 0x7f0801e0;

  public static final int ksad_navigation_close_pressed = 0x7f0801e1;

  public static final int ksad_notification_control_btn_bg_checked = 0x7f0801e2;

  public static final int ksad_notification_control_btn_bg_unchecked = 0x7f0801e3;

  public static final int ksad_notification_default_icon = 0x7f0801e4;

  public static final int ksad_notification_install_bg = 0x7f0801e5;

  public static final int ksad_notification_progress = 0x7f0801e6;

  public static final int ksad_notification_small_icon = 0x7f0801e7;

  public static final int ksad_page_close = 0x7f0801e8;

  public static final int ksad_photo_video_play_icon_2 = 0x7f0801e9;

  public static final int ksad_play_again_dialog_img = 0x7f0801ea;

  public static final int ksad_play_again_dialog_img_bg = 0x7f0801eb;

  public static final int ksad_playable_pre_tips_bg = 0x7f0801ec;

  public static final int ksad_reward_apk_stars_divider = 0x7f0801ed;

  public static final int ksad_reward_apk_tags_divider = 0x7f0801ee;

  public static final int ksad_reward_call_bg = 0x7f0801ef;

  public static final int ksad_reward_card_bg = 0x7f0801f0;

  public static final int ksad_reward_card_close = 0x7f0801f1;

  public static final int ksad_reward_card_tag_bg = 0x7f0801f2;

  public static final int ksad_reward_card_tag_white_bg = 0x7f0801f3;

  public static final int ksad_reward_deep_task_icon_bg = 0x7f0801f4;

  public static final int ksad_reward_deep_task_view_bg = 0x7f0801f5;

  public static final int ksad_reward_follow_add = 0x7f0801f6;

  public static final int ksad_reward_follow_arrow_down = 0x7f0801f7;

  public static final int ksad_reward_gift = 0x7f0801f8;

  public static final int ksad_reward_install_btn_bg = 0x7f0801f9;

  public static final int ksad_reward_jinniu_close = 0x7f0801fa;

  public static final int ksad_reward_live_action_bottom_bg = 0x7f0801fb;

  public static final int ksad_reward_live_app_download_bg = 0x7f0801fc;

  public static final int ksad_reward_live_download_progress = 0x7f0801fd;

  public static final int ksad_reward_live_end_bottom_action_btn_bg = 0x7f0801fe;

  public static final int ksad_reward_live_end_bottom_bg = 0x7f0801ff;

  public static final int ksad_reward_live_end_bottom_des_btn_bg = 0x7f080200;

  public static final int ksad_reward_open_land_page_time_bg = 0x7f080201;

  public static final int ksad_reward_order_card_coupon_divider = 0x7f080202;

  public static final int ksad_reward_origrin_live_actionbar_bg = 0x7f080203;

  public static final int ksad_reward_origrin_live_button_bg = 0x7f080204;

  public static final int ksad_reward_preview_bottom_bg = 0x7f080205;

  public static final int ksad_reward_preview_close = 0x7f080206;

  public static final int ksad_reward_preview_top_gift = 0x7f080207;

  public static final int ksad_reward_preview_topbar_progress = 0x7f080208;

  public static final int ksad_reward_red_right_arrow = 0x7f080209;

  public static final int ksad_reward_reflux_recommand = 0x7f08020a;

  public static final int ksad_reward_reflux_title_close = 0x7f08020b;

  public static final int ksad_reward_step_big_icon_forground = 0x7f08020c;

  public static final int ksad_reward_step_icon_bg_unchecked = 0x7f08020d;

  public static final int ksad_reward_step_icon_checked = 0x7f08020e;

  public static final int ksad_reward_task_dialog_bg = 0x7f08020f;

  public static final int ksad_sdk_logo = 0x7f080210;

  /**
   * Entry 0x0211 is skipped between ksad_sdk_logo (0x0210) and this slider drawable (0x0212).
   */
  public static final int ksad_seekbar_btn_slider = 0x7f080212;

  public static final int ksad_seekbar_btn_slider_gray = 0x7f080213;

  public static final int ksad_shake_center_bg = 0x7f080214;

  public static final int ksad_shake_layout_bg = 0x7f080215;

  public static final int ksad_shake_tips_bg = 0x7f080216;

  public static final int ksad_shake_tips_icon_bg = 0x7f080217;

  public static final int ksad_skip_view_bg = 0x7f080218;

  public static final int ksad_slide_hand = 0x7f080219;

  public static final int ksad_slide_hand_bg = 0x7f08021a;

  /**
   * 0x021b and 0x021d are both skipped around this constant, so consecutive ksad_splash_ names are
   * two apart here.
   */
  public static final int ksad_splash_actionbar_bg = 0x7f08021c;

  public static final int ksad_splash_bg_slide = 0x7f08021e;

  public static final int ksad_splash_default_bgimg = 0x7f08021f;

  /**
   * Same name as id.ksad_splash_default_icon (0x7f09043e). Mixing them up passes a view ID where a
   * drawable ID is expected.
   */
  public static final int ksad_splash_default_icon = 0x7f080220;

  public static final int ksad_splash_endcard_btn_bg = 0x7f080222;

  public static final int ksad_splash_endcard_close = 0x7f080223;

  public static final int ksad_splash_endcard_close_bg = 0x7f080224;

  public static final int ksad_splash_endcard_giftbox = 0x7f080225;

  public static final int ksad_splash_endcard_title = 0x7f080226;

  public static final int ksad_splash_float_white_bg = 0x7f080227;

  public static final int ksad_splash_hand = 0x7f080228;

  public static final int ksad_splash_hand_lb = 0x7f080229;

  public static final int ksad_splash_hand_lt = 0x7f08022a;

  public static final int ksad_splash_hand_rb = 0x7f08022b;

  public static final int ksad_splash_hand_rt = 0x7f08022c;

  public static final int ksad_splash_logo = 0x7f08022e;

  public static final int ksad_splash_logo_bg = 0x7f08022f;

  public static final int ksad_splash_mute = 0x7f080230;

  public static final int ksad_splash_mute_pressed = 0x7f080231;

  /**
   * The largest jump inside the ksad_ group: from ksad_splash_mute_pressed at 0x0231 to 0x0239,
   * followed by another six-entry jump to ksad_splash_sound_selector at 0x023f.
   */
  public static final int ksad_splash_side_bg = 0x7f080239;

  public static final int ksad_splash_sound_selector = 0x7f08023f;

  public static final int ksad_splash_unmute = 0x7f080240;

  public static final int ksad_splash_unmute_pressed = 0x7f080241;

  public static final int ksad_splash_vplus_close = 0x7f080243;

  public static final int ksad_split_mini_video_close_btn = 0x7f080244;

  /**
   * The three star constants are consecutive entries 0x0245, 0x0246 and 0x0247. Code that picks
   * one by state should still name each constant rather than add an offset.
   */
  public static final int ksad_star_checked = 0x7f080245;

  public static final int ksad_star_half = 0x7f080246;

  public static final int ksad_star_unchecked = 0x7f080247;

  public static final int ksad_tips_card_bg = 0x7f080248;

  public static final int ksad_toast_corner_bg = 0x7f080249;

  public static final int ksad_toast_text = 0x7f08024a;

  public static final int ksad_video_actionbar_app_progress = 0x7f08024b;

  public static final int ksad_video_actionbar_cover_bg = 0x7f08024c;

  public static final int ksad_video_actionbar_cover_normal = 0x7f08024d;

  public static final int ksad_video_actionbar_cover_pressed = 0x7f08024e;

  public static final int ksad_video_actionbar_h5_bg = 0x7f08024f;

  public static final int ksad_video_app_12_bg = 0x7f080250;

  public static final int ksad_video_app_16_bg = 0x7f080251;

  public static final int ksad_video_app_20_bg = 0x7f080252;

  public static final int ksad_video_btn_bg = 0x7f080253;

  public static final int ksad_video_closedialog_bg = 0x7f080254;

  public static final int ksad_video_install_bg = 0x7f080255;

  public static final int ksad_video_play_165 = 0x7f080256;

  public static final int ksad_video_play_176 = 0x7f080257;

  public static final int ksad_video_player_back_btn = 0x7f080258;

  public static final int ksad_video_player_exit_fullscreen_btn = 0x7f080259;

  public static final int ksad_video_player_fullscreen_btn = 0x7f08025a;

  public static final int ksad_video_player_pause_btn = 0x7f08025b;

  public static final int ksad_video_player_pause_center = 0x7f08025c;

  public static final int ksad_video_player_play_btn = 0x7f08025d;

  /**
   * Same name as id.ksad_video_progress (0x7f09048b). Passing that view ID where this drawable ID
   * belongs refers to a resource of another type.
   */
  public static final int ksad_video_progress = 0x7f08025e;

  public static final int ksad_video_progress_normal = 0x7f08025f;

  public static final int ksad_video_reward_deep_task_icon = 0x7f080260;

  public static final int ksad_video_reward_icon = 0x7f080261;

  public static final int ksad_video_skip_icon = 0x7f080262;

  public static final int ksad_video_sound_close = 0x7f080263;

  public static final int ksad_video_sound_open = 0x7f080264;

  public static final int ksad_video_sound_selector = 0x7f080265;

  public static final int ksad_web_exit_intercept_dialog_bg = 0x7f080266;

  public static final int ksad_web_exit_intercept_negative_btn_bg = 0x7f080267;

  public static final int ksad_web_exit_intercept_positive_btn_bg = 0x7f080268;

  public static final int ksad_web_reward_task_img = 0x7f080269;

  public static final int ksad_web_reward_task_text_bg = 0x7f08026a;

  public static final int ksad_web_tip_bar_close_button = 0x7f08026b;

  /**
   * The native_ group starts at 0x02b4, 73 entries after ksad_web_tip_bar_close_button at 0x026b.
   */
  public static final int native_border = 0x7f0802b4;

  public static final int native_close = 0x7f0802b5;

  public static final int native_msg_background = 0x7f0802b6;

  public static final int native_msg_button = 0x7f0802b7;

  public static final int native_msg_empty_button = 0x7f0802b8;

  public static final int native_msg_full_screen_btn_background = 0x7f0802b9;

  public static final int native_msg_full_screen_icon_background = 0x7f0802ba;

  public static final int native_msg_gif_bg = 0x7f0802bb;

  public static final int native_msg_gif_border = 0x7f0802bc;

  public static final int native_plaque_background11 = 0x7f0802bd;

  public static final int native_plaque_background1239 = 0x7f0802be;

  public static final int native_plaque_background456 = 0x7f0802bf;

  public static final int native_plaque_background456_2 = 0x7f0802c0;

  public static final int native_plaque_background456_3 = 0x7f0802c1;

  public static final int native_plaque_background8 = 0x7f0802c2;

  public static final int native_plaque_text_bg456 = 0x7f0802c3;

  public static final int native_plaque_text_bg7 = 0x7f0802c4;

  public static final int native_plaque_text_bg9 = 0x7f0802c5;

  public static final int native_plaque_title9 = 0x7f0802c6;

  public static final int native_skip_bg = 0x7f0802c7;

  /**
   * The tt_appdownloader_ group starts at 0x0356, 143 entries past native_skip_bg at 0x02c7.
   */
  public static final int tt_appdownloader_action_bg = 0x7f080356;

  public static final int tt_appdownloader_action_new_bg = 0x7f080357;

  public static final int tt_appdownloader_ad_detail_download_progress = 0x7f080358;

  public static final int tt_appdownloader_detail_download_success_bg = 0x7f080359;

  public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f08035a;

  public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f08035b;

  public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f08035c;

  /**
   * The ttdownloader_ group follows at 0x0361, after a jump from 0x035c. The prefix differs from
   * tt_appdownloader_ only by the missing "app" and underscore, so check which group a name
   * belongs to when adding a reference.
   */
  public static final int ttdownloader_bg_appinfo_btn = 0x7f080361;

  public static final int ttdownloader_bg_appinfo_dialog = 0x7f080362;

  public static final int ttdownloader_bg_button_blue_corner = 0x7f080363;

  public static final int ttdownloader_bg_kllk_btn1 = 0x7f080364;

  public static final int ttdownloader_bg_kllk_btn2 = 0x7f080365;

  public static final int ttdownloader_bg_transparent = 0x7f080366;

  public static final int ttdownloader_bg_white_corner = 0x7f080367;

  public static final int ttdownloader_dash_line = 0x7f080368;

  public static final int ttdownloader_icon_back_arrow = 0x7f080369;

  public static final int ttdownloader_icon_download = 0x7f08036a;

  public static final int ttdownloader_icon_yes = 0x7f08036b;

  /**
   * The private constructor prevents instances; the class only holds constants.
   */
  private drawable() {}
}
