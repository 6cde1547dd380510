/*
 * Holds 721 int constants, one for each named drawable, and nothing else: there are no methods, no
 * state that changes and no required order of calls. Code elsewhere reads a field such as
 * R$drawable.back and gets a fixed int that stands for that drawable. The fields are declared in
 * sorted name order, and their values rise by exactly one from each field to the next, from
 * 0x7f080006 for the first to 0x7f0802d6 for the last, so no two fields share a value. Each is a
 * static final int set from a constant expression, so Java copies the number into every class that
 * reads it when that class is compiled.
 */
package com.pelrovik.keepfit;

/**
 * The class is final and has only a private constructor, so it can be neither instantiated nor
 * extended, and every member is reached statically, as in R$drawable.icon_go. A field's value
 * follows from its position: the field at zero-based position p holds 0x7f080006 + p. For example,
 * back is at position 83 and holds 0x7f080006 + 83 = 0x7f080059.
 */
public final class R$drawable {
  /**
   * This field comes first because the underscore (character code 95) sorts before any lowercase
   * letter (97 and up). Its value, 0x7f080006 or 2131230726 in decimal, is the lowest in the
   * class. Every value here is below 0x80000000, so all of them fit a Java int as positive
   * numbers.
   */
  public static final int _xpopup_shadow = 0x7f080006;

  /**
   * The abc_ names fill 79 consecutive values, 0x7f080007 through 0x7f080055 (0x55 - 0x07 + 1 =
   * 79). Names are compared character by character, so abc_btn_check_material sorts ahead of
   * abc_btn_check_material_anim: a name always sorts before any longer name that starts with it.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

  public static final int abc_action_bar_item_background_material = 0x7f080008;

  public static final int abc_btn_borderless_material = 0x7f080009;

  public static final int abc_btn_check_material = 0x7f08000a;

  public static final int abc_btn_check_material_anim = 0x7f08000b;

  /**
   * Digits inside names sort as characters, not as numbers. abc_btn_check_to_on_mtrl_000
   * (0x7f08000c) precedes _015 (0x7f08000d) because '0' sorts before '1', and the zero padding
   * keeps that character order equal to numeric order.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;

  public static final int abc_btn_colored_material = 0x7f08000e;

  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;

  public static final int abc_btn_radio_material = 0x7f080010;

  public static final int abc_btn_radio_material_anim = 0x7f080011;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;

  public static final int abc_cab_background_internal_bg = 0x7f080016;

  public static final int abc_cab_background_top_material = 0x7f080017;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;

  public static final int abc_control_background_material = 0x7f080019;

  public static final int abc_dialog_material_background = 0x7f08001a;

  public static final int abc_edit_text_material = 0x7f08001b;

  public static final int abc_ic_ab_back_material = 0x7f08001c;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;

  public static final int abc_ic_clear_material = 0x7f08001e;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;

  public static final int abc_ic_go_search_api_material = 0x7f080020;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;

  public static final int abc_ic_menu_overflow_material = 0x7f080023;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;

  public static final int abc_ic_search_api_material = 0x7f080027;

  public static final int abc_ic_voice_search_api_material = 0x7f080028;

  public static final int abc_item_background_holo_dark = 0x7f080029;

  public static final int abc_item_background_holo_light = 0x7f08002a;

  public static final int abc_list_divider_material = 0x7f08002b;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;

  public static final int abc_list_focused_holo = 0x7f08002d;

  public static final int abc_list_longpressed_holo = 0x7f08002e;

  public static final int abc_list_pressed_holo_dark = 0x7f08002f;

  public static final int abc_list_pressed_holo_light = 0x7f080030;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080034;

  public static final int abc_list_selector_holo_dark = 0x7f080035;

  public static final int abc_list_selector_holo_light = 0x7f080036;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;

  public static final int abc_popup_background_mtrl_mult = 0x7f080038;

  public static final int abc_ratingbar_indicator_material = 0x7f080039;

  public static final int abc_ratingbar_material = 0x7f08003a;

  public static final int abc_ratingbar_small_material = 0x7f08003b;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;

  public static final int abc_seekbar_thumb_material = 0x7f080041;

  public static final int abc_seekbar_tick_mark_material = 0x7f080042;

  public static final int abc_seekbar_track_material = 0x7f080043;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;

  public static final int abc_spinner_textfield_background_material = 0x7f080045;

  public static final int abc_star_black_48dp = 0x7f080046;

  public static final int abc_star_half_black_48dp = 0x7f080047;

  public static final int abc_switch_thumb_material = 0x7f080048;

  public static final int abc_switch_track_mtrl_alpha = 0x7f080049;

  public static final int abc_tab_indicator_material = 0x7f08004a;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;

  public static final int abc_text_cursor_material = 0x7f08004c;

  public static final int abc_text_select_handle_left_mtrl = 0x7f08004d;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f08004e;

  public static final int abc_text_select_handle_right_mtrl = 0x7f08004f;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;

  public static final int abc_textfield_search_material = 0x7f080054;

  public static final int abc_vector_test = 0x7f080055;

  /**
   * action_bar_shadow takes 0x7f080056, one past abc_vector_test at 0x7f080055, so the step of one
   * per field holds across group boundaries as well as inside groups.
   */
  public static final int action_bar_shadow = 0x7f080056;

  public static final int avd_hide_password = 0x7f080057;

  public static final int avd_show_password = 0x7f080058;

  /**
   * back (0x7f080059, decimal 2131230809) and backgroud (0x7f08005a) are separate fields with
   * adjacent values. A reference to one name gets only that value, and a misspelled name fails
   * when the code is compiled rather than when it runs.
   */
  public static final int back = 0x7f080059;

  public static final int backgroud = 0x7f08005a;

  /**
   * basketball (0x7f08005b) and icon_basketball (0x7f080137) are distinct constants 220 values
   * apart. The same is true of football and icon_football and of yoga and icon_yoga, so the bare
   * name and the prefixed name select different entries.
   */
  public static final int basketball = 0x7f08005b;

  /**
   * The three bd_ names take 0x7f08005c to 0x7f08005e. They sort ahead of every bg_ name because
   * 'd' comes before 'g'.
   */
  public static final int bd_f0f0f0 = 0x7f08005c;

  public static final int bd_fb9b06_16 = 0x7f08005d;

  public static final int bd_ff9000_14 = 0x7f08005e;

  /**
   * The bg_ names take 34 values, 0x7f08005f through 0x7f080080. Hex-like parts of these names are
   * plain characters for sorting: bg_ff4fe75d_19 precedes bg_ffffff_16 because '4' sorts before
   * 'f'.
   */
  public static final int bg_000000_13 = 0x7f08005f;

  public static final int bg_000000_20 = 0x7f080060;

  public static final int bg_4d4d4d_15 = 0x7f080061;

  public static final int bg_666666_6 = 0x7f080062;

  public static final int bg_808080_06 = 0x7f080063;

  public static final int bg_808080_13 = 0x7f080064;

  public static final int bg_b3b3b3_12 = 0x7f080065;

  public static final int bg_b3b3b3_13 = 0x7f080066;

  public static final int bg_black = 0x7f080067;

  public static final int bg_circle_15 = 0x7f080068;

  public static final int bg_dialog_input = 0x7f080069;

  public static final int bg_dialog_rounded_corner = 0x7f08006a;

  public static final int bg_e60013 = 0x7f08006b;

  public static final int bg_e6e6e6_12 = 0x7f08006c;

  /**
   * bg_fb9b06_06 (0x7f08006d) and bg_fb9b06_6 (0x7f080073) are different names with different
   * values. The trailing parts compare as text, so _06, _10, _12, _13, _16 and _19 all sort ahead
   * of _6, which is six values higher.
   */
  public static final int bg_fb9b06_06 = 0x7f08006d;

  public static final int bg_fb9b06_10 = 0x7f08006e;

  public static final int bg_fb9b06_12 = 0x7f08006f;

  public static final int bg_fb9b06_13 = 0x7f080070;

  public static final int bg_fb9b06_16 = 0x7f080071;

  public static final int bg_fb9b06_19 = 0x7f080072;

  public static final int bg_fb9b06_6 = 0x7f080073;

  public static final int bg_ff0000_19 = 0x7f080074;

  public static final int bg_ff0000_circle = 0x7f080075;

  public static final int bg_ff4fe75d_19 = 0x7f080076;

  public static final int bg_ffffff_16 = 0x7f080077;

  public static final int bg_green = 0x7f080078;

  public static final int bg_home_search_bar_gray = 0x7f080079;

  public static final int bg_home_search_bar_transparent = 0x7f08007a;

  public static final int bg_me = 0x7f08007b;

  public static final int bg_menu = 0x7f08007c;

  public static final int bg_phone_verify = 0x7f08007d;

  public static final int bg_progress_gradient = 0x7f08007e;

  public static final int bg_setting_update = 0x7f08007f;

  public static final int bg_update_app_top = 0x7f080080;

  /**
   * blue_button_background takes 0x7f080081. bottom_shape (0x7f080082) and the two brvah_ fields
   * (0x7f080083, 0x7f080084) follow with no gap.
   */
  public static final int blue_button_background = 0x7f080081;

  public static final int bottom_shape = 0x7f080082;

  public static final int brvah_sample_footer_loading = 0x7f080083;

  public static final int brvah_sample_footer_loading_progress = 0x7f080084;

  /**
   * The btn_ names take eight values, 0x7f080085 through 0x7f08008c. Each state name sorts
   * directly ahead of its animation name, for example btn_radio_off_mtrl at 0x7f080089 and
   * btn_radio_off_to_on_mtrl_animation at 0x7f08008a.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f080085;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080086;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f080087;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080088;

  public static final int btn_radio_off_mtrl = 0x7f080089;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08008a;

  public static final int btn_radio_on_mtrl = 0x7f08008b;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08008c;

  /**
   * The camera_icon_ names take 16 values, 0x7f08008d to 0x7f08009c. Many names are followed
   * directly by a pressed form one value higher, such as camera_icon_closed at 0x7f08008f and
   * camera_icon_closed_pressed at 0x7f080090, but the lenses names break that pattern.
   */
  public static final int camera_icon_album = 0x7f08008d;

  /**
   * camera_icon_album_presssed keeps its three-s spelling, and any reference must match it
   * exactly. It still sorts right after camera_icon_album, which gives it 0x7f08008e.
   */
  public static final int camera_icon_album_presssed = 0x7f08008e;

  public static final int camera_icon_closed = 0x7f08008f;

  public static final int camera_icon_closed_pressed = 0x7f080090;

  public static final int camera_icon_flashlight_auto = 0x7f080091;

  public static final int camera_icon_flashlight_auto_pressed = 0x7f080092;

  public static final int camera_icon_flashlight_off = 0x7f080093;

  public static final int camera_icon_flashlight_off_pressed = 0x7f080094;

  public static final int camera_icon_flashlight_on = 0x7f080095;

  public static final int camera_icon_flashlight_on_pressed = 0x7f080096;

  /**
   * The pressed form is not adjacent here. camera_icon_lenses is 0x7f080097, while
   * camera_icon_lenses_pressed is 0x7f08009a, because camera_icon_lenses_autodyne (0x7f080098) and
   * its pressed form (0x7f080099) sort between them ('a' before 'p'). Adding one to a base value
   * is therefore not a reliable way to reach its pressed form.
   */
  public static final int camera_icon_lenses = 0x7f080097;

  public static final int camera_icon_lenses_autodyne = 0x7f080098;

  public static final int camera_icon_lenses_autodyne_pressed = 0x7f080099;

  public static final int camera_icon_lenses_pressed = 0x7f08009a;

  public static final int camera_icon_shutter = 0x7f08009b;

  public static final int camera_icon_shutter_pressed = 0x7f08009c;

  public static final int clock = 0x7f08009d;

  public static final int close = 0x7f08009e;

  public static final int contacts_search_bg = 0x7f08009f;

  public static final int delete_contacts_icon = 0x7f0800a0;

  /**
   * The design_ names hold six values, 0x7f0800a1 to 0x7f0800a6. design_ic_visibility (0x7f0800a3)
   * sorts ahead of design_ic_visibility_off (0x7f0800a4) because it is a prefix of that name.
   */
  public static final int design_bottom_navigation_item_background = 0x7f0800a1;

  public static final int design_fab_background = 0x7f0800a2;

  public static final int design_ic_visibility = 0x7f0800a3;

  public static final int design_ic_visibility_off = 0x7f0800a4;

  public static final int design_password_eye = 0x7f0800a5;

  public static final int design_snackbar_background = 0x7f0800a6;

  /**
   * For dev_icon_1 to dev_icon_5, the digit and the value agree: dev_icon_k holds 0x7f0800a6 + k,
   * so dev_icon_3 is 0x7f0800a9. This holds because the single digits sort in numeric order and no
   * other name sorts between them.
   */
  public static final int dev_icon_1 = 0x7f0800a7;

  public static final int dev_icon_2 = 0x7f0800a8;

  public static final int dev_icon_3 = 0x7f0800a9;

  public static final int dev_icon_4 = 0x7f0800aa;

  public static final int dev_icon_5 = 0x7f0800ab;

  public static final int device_contacts_bg = 0x7f0800ac;

  public static final int device_contacts_fg = 0x7f0800ad;

  public static final int dfu_divider_horizontal_line = 0x7f0800ae;

  /**
   * dialig_cancel (0x7f0800af) sorts before the dialog_ names because 'i' comes before 'o', and it
   * is a separate entry from each of them.
   */
  public static final int dialig_cancel = 0x7f0800af;

  public static final int dialog_background = 0x7f0800b0;

  public static final int dialog_background_dark = 0x7f0800b1;

  public static final int dialog_end = 0x7f0800b2;

  public static final int dianjiu = 0x7f0800b3;

  public static final int divider_block = 0x7f0800b4;

  public static final int dot_line_white = 0x7f0800b5;

  public static final int ecg = 0x7f0800b6;

  public static final int error_center_x = 0x7f0800b7;

  public static final int error_circle = 0x7f0800b8;

  public static final int fab_add = 0x7f0800b9;

  /**
   * focus_focus_failed, focus_focused and focus_focusing take 0x7f0800ba to 0x7f0800bc in that
   * order. After "focus_focus", '_' (95) sorts before 'e' (101), and "focused" sorts before
   * "focusing" because 'e' precedes 'i'.
   */
  public static final int focus_focus_failed = 0x7f0800ba;

  public static final int focus_focused = 0x7f0800bb;

  public static final int focus_focusing = 0x7f0800bc;

  public static final int football = 0x7f0800bd;

  public static final int gps = 0x7f0800be;

  public static final int gray_button_background = 0x7f0800bf;

  public static final int green_button_background = 0x7f0800c0;

  public static final int headpic = 0x7f0800c1;

  public static final int healthy = 0x7f0800c2;

  /**
   * The home_ values do not follow the digits in the names. home_icon_1, 2, 4 and 5 take
   * 0x7f0800c4 to 0x7f0800c7, while home_iicon_3 sorts after them at 0x7f0800c8 ("ii" after "ic").
   * Likewise home_item2 (0x7f0800c9) precedes home_item_1 (0x7f0800ca) because '2' (50) sorts
   * before '_' (95).
   */
  public static final int home_bck_img = 0x7f0800c3;

  public static final int home_icon_1 = 0x7f0800c4;

  public static final int home_icon_2 = 0x7f0800c5;

  public static final int home_icon_4 = 0x7f0800c6;

  public static final int home_icon_5 = 0x7f0800c7;

  public static final int home_iicon_3 = 0x7f0800c8;

  public static final int home_item2 = 0x7f0800c9;

  public static final int home_item_1 = 0x7f0800ca;

  public static final int home_item_3 = 0x7f0800cb;

  public static final int home_item_4 = 0x7f0800cc;

  public static final int home_item_5 = 0x7f0800cd;

  public static final int huo = 0x7f0800ce;

  /**
   * The ic_ names hold 100 values, from 0x7f0800cf to 0x7f080132 (0x132 - 0xcf + 1 = 100). They
   * sort ahead of ico_ and icon_ because '_' comes before 'o'.
   */
  public static final int ic_about_fanhui = 0x7f0800cf;

  public static final int ic_add_black = 0x7f0800d0;

  public static final int ic_arrow_down_24dp = 0x7f0800d1;

  public static final int ic_attention_addattention = 0x7f0800d2;

  public static final int ic_attention_new = 0x7f0800d3;

  public static final int ic_attention_sjtxl = 0x7f0800d4;

  public static final int ic_attention_sm = 0x7f0800d5;

  public static final int ic_attention_ss = 0x7f0800d6;

  public static final int ic_back_black = 0x7f0800d7;

  public static final int ic_battery_level = 0x7f0800d8;

  public static final int ic_checkbox_checked = 0x7f0800d9;

  public static final int ic_checkbox_disable = 0x7f0800da;

  public static final int ic_clock_black_24dp = 0x7f0800db;

  public static final int ic_compound_normal = 0x7f0800dc;

  public static final int ic_contacts = 0x7f0800dd;

  public static final int ic_dialog_close = 0x7f0800de;

  public static final int ic_dialog_delete = 0x7f0800df;

  /**
   * The ic_dialog_ error, finish and warning names are each followed by a _dark form one value
   * higher: ic_dialog_error is 0x7f0800e0 and ic_dialog_error_dark is 0x7f0800e1, and the other
   * two pairs take 0x7f0800e2/0x7f0800e3 and 0x7f0800e4/0x7f0800e5. No _dark field appears for
   * ic_dialog_close or ic_dialog_delete.
   */
  public static final int ic_dialog_error = 0x7f0800e0;

  public static final int ic_dialog_error_dark = 0x7f0800e1;

  public static final int ic_dialog_finish = 0x7f0800e2;

  public static final int ic_dialog_finish_dark = 0x7f0800e3;

  public static final int ic_dialog_warning = 0x7f0800e4;

  public static final int ic_dialog_warning_dark = 0x7f0800e5;

  public static final int ic_feedback = 0x7f0800e6;

  public static final int ic_feedback_add = 0x7f0800e7;

  public static final int ic_feedback_lishi = 0x7f0800e8;

  public static final int ic_feedback_nr = 0x7f0800e9;

  public static final int ic_feedback_shouqi = 0x7f0800ea;

  public static final int ic_feedback_weihuifu = 0x7f0800eb;

  public static final int ic_feedback_yihuifu = 0x7f0800ec;

  public static final int ic_feedback_zankai = 0x7f0800ed;

  public static final int ic_group_inviteewm = 0x7f0800ee;

  public static final int ic_group_touxiang = 0x7f0800ef;

  public static final int ic_groupactivity_bg = 0x7f0800f0;

  public static final int ic_groupactivity_start = 0x7f0800f1;

  public static final int ic_groupdata_add = 0x7f0800f2;

  public static final int ic_groupdata_ewm = 0x7f0800f3;

  public static final int ic_groupdata_qhd = 0x7f0800f4;

  public static final int ic_groupsetting_save = 0x7f0800f5;

  public static final int ic_guide_3 = 0x7f0800f6;

  public static final int ic_head_placeholder = 0x7f0800f7;

  public static final int ic_hint_empty = 0x7f0800f8;

  public static final int ic_hint_error = 0x7f0800f9;

  public static final int ic_hint_nerwork = 0x7f0800fa;

  public static final int ic_hint_order = 0x7f0800fb;

  public static final int ic_input_delete = 0x7f0800fc;

  public static final int ic_input_hide = 0x7f0800fd;

  public static final int ic_input_show = 0x7f0800fe;

  public static final int ic_keyboard_black_24dp = 0x7f0800ff;

  public static final int ic_launcher = 0x7f080100;

  public static final int ic_login_qq = 0x7f080101;

  public static final int ic_login_wx = 0x7f080102;

  public static final int ic_me_guanyu = 0x7f080103;

  public static final int ic_me_jianchagengxin = 0x7f080104;

  public static final int ic_me_mubiaoshezhi = 0x7f080105;

  public static final int ic_me_touxiang = 0x7f080106;

  public static final int ic_me_wodequnzu = 0x7f080107;

  public static final int ic_me_xiayiji = 0x7f080108;

  public static final int ic_me_xinxi = 0x7f080109;

  public static final int ic_me_xunzhang = 0x7f08010a;

  public static final int ic_me_yijianfankui = 0x7f08010b;

  public static final int ic_medal_fenxiang = 0x7f08010c;

  public static final int ic_medalbg = 0x7f08010d;

  public static final int ic_medalmy_tb = 0x7f08010e;

  public static final int ic_medalmy_xzwhd = 0x7f08010f;

  public static final int ic_medalmy_xzyhd = 0x7f080110;

  public static final int ic_menu_moreoverflow = 0x7f080111;

  public static final int ic_message_activity = 0x7f080112;

  public static final int ic_message_system = 0x7f080113;

  public static final int ic_message_xunzhang = 0x7f080114;

  public static final int ic_mtrl_checked_circle = 0x7f080115;

  public static final int ic_mtrl_chip_checked_black = 0x7f080116;

  public static final int ic_mtrl_chip_checked_circle = 0x7f080117;

  public static final int ic_mtrl_chip_close_circle = 0x7f080118;

  public static final int ic_mygroup_bj = 0x7f080119;

  public static final int ic_mygroup_img = 0x7f08011a;

  public static final int ic_photo_camera = 0x7f08011b;

  public static final int ic_photo_succeed = 0x7f08011c;

  public static final int ic_radiobutton_checked = 0x7f08011d;

  public static final int ic_radiobutton_disable = 0x7f08011e;

  public static final int ic_search_black = 0x7f08011f;

  public static final int ic_search_white = 0x7f080120;

  public static final int ic_setting = 0x7f080121;

  public static final int ic_settings_24px = 0x7f080122;

  public static final int ic_share_link = 0x7f080123;

  public static final int ic_share_moment = 0x7f080124;

  public static final int ic_share_qq = 0x7f080125;

  public static final int ic_share_qzone = 0x7f080126;

  public static final int ic_share_wechat = 0x7f080127;

  public static final int ic_small_phone = 0x7f080128;

  public static final int ic_small_safe = 0x7f080129;

  public static final int ic_sport = 0x7f08012a;

  /**
   * ic_top_bj1 to 3 (0x7f08012b to 0x7f08012d) and ic_top_jiangpai1 to 3 (0x7f08012e to
   * 0x7f080130) each keep digit order. Within either set, the n-th name holds the set's first
   * value plus n - 1, so ic_top_jiangpai3 is 0x7f08012e + 2 = 0x7f080130.
   */
  public static final int ic_top_bj1 = 0x7f08012b;

  public static final int ic_top_bj2 = 0x7f08012c;

  public static final int ic_top_bj3 = 0x7f08012d;

  public static final int ic_top_jiangpai1 = 0x7f08012e;

  public static final int ic_top_jiangpai2 = 0x7f08012f;

  public static final int ic_top_jiangpai3 = 0x7f080130;

  public static final int ic_top_wdz = 0x7f080131;

  public static final int ic_top_ydz = 0x7f080132;

  /**
   * ico_go_black (0x7f080133) sits between the ic_ and icon_ groups because "ico_" sorts ahead of
   * "icon" ('_' 95 before 'n' 110).
   */
  public static final int ico_go_black = 0x7f080133;

  /**
   * The icon_ names form the largest group, with 103 values from 0x7f080134 to 0x7f08019a (0x19a -
   * 0x134 + 1 = 103).
   */
  public static final int icon_arrow_down = 0x7f080134;

  public static final int icon_arrow_right = 0x7f080135;

  public static final int icon_back_orange = 0x7f080136;

  public static final int icon_basketball = 0x7f080137;

  public static final int icon_click_choose_head_picture = 0x7f080138;

  public static final int icon_click_choose_head_picture_bg = 0x7f080139;

  public static final int icon_close = 0x7f08013a;

  public static final int icon_default_female = 0x7f08013b;

  public static final int icon_default_male = 0x7f08013c;

  public static final int icon_delete = 0x7f08013d;

  public static final int icon_device_add = 0x7f08013e;

  public static final int icon_device_alarm = 0x7f08013f;

  public static final int icon_device_camera = 0x7f080140;

  public static final int icon_device_center = 0x7f080141;

  public static final int icon_device_msg = 0x7f080142;

  public static final int icon_device_permission = 0x7f080143;

  /**
   * The power names sort as text, so icon_device_power_100 (0x7f080145) falls between _10
   * (0x7f080144) and _20 (0x7f080146). For levels 20 to 90, the value is 0x7f080144 plus the level
   * divided by ten: 50 gives 0x7f080144 + 5 = 0x7f080149. The formula does not fit 10 or 100.
   */
  public static final int icon_device_power_10 = 0x7f080144;

  public static final int icon_device_power_100 = 0x7f080145;

  public static final int icon_device_power_20 = 0x7f080146;

  public static final int icon_device_power_30 = 0x7f080147;

  public static final int icon_device_power_40 = 0x7f080148;

  public static final int icon_device_power_50 = 0x7f080149;

  public static final int icon_device_power_60 = 0x7f08014a;

  public static final int icon_device_power_70 = 0x7f08014b;

  public static final int icon_device_power_80 = 0x7f08014c;

  public static final int icon_device_power_90 = 0x7f08014d;

  public static final int icon_device_set = 0x7f08014e;

  public static final int icon_device_third = 0x7f08014f;

  /**
   * The time_style suffixes are zero-padded (01 to 03, at 0x7f080150 to 0x7f080152), so digit
   * order and value order agree. icon_device_time_style_default sorts last, at 0x7f080153, because
   * '_' (95) comes after every digit.
   */
  public static final int icon_device_time_style01 = 0x7f080150;

  public static final int icon_device_time_style02 = 0x7f080151;

  public static final int icon_device_time_style03 = 0x7f080152;

  public static final int icon_device_time_style_default = 0x7f080153;

  public static final int icon_fine_recommend_download = 0x7f080154;

  public static final int icon_fine_recommend_downloaded = 0x7f080155;

  public static final int icon_fine_recommend_style01 = 0x7f080156;

  public static final int icon_fine_recommend_style02 = 0x7f080157;

  public static final int icon_fine_recommend_style03 = 0x7f080158;

  public static final int icon_football = 0x7f080159;

  public static final int icon_function_added = 0x7f08015a;

  public static final int icon_function_anmo = 0x7f08015b;

  /**
   * With the two-digit suffixes 01 to 07, icon_function_bind_deviceNN holds 0x7f08015b + NN, so 04
   * gives 0x7f08015f and 07 gives 0x7f080162.
   */
  public static final int icon_function_bind_device01 = 0x7f08015c;

  public static final int icon_function_bind_device02 = 0x7f08015d;

  public static final int icon_function_bind_device03 = 0x7f08015e;

  public static final int icon_function_bind_device04 = 0x7f08015f;

  public static final int icon_function_bind_device05 = 0x7f080160;

  public static final int icon_function_bind_device06 = 0x7f080161;

  public static final int icon_function_bind_device07 = 0x7f080162;

  public static final int icon_function_drag = 0x7f080163;

  public static final int icon_function_edit = 0x7f080164;

  public static final int icon_function_unadded = 0x7f080165;

  public static final int icon_go = 0x7f080166;

  public static final int icon_go_walk = 0x7f080167;

  public static final int icon_gps_running_heat = 0x7f080168;

  public static final int icon_gps_running_map = 0x7f080169;

  public static final int icon_gps_running_no_voice = 0x7f08016a;

  public static final int icon_gps_running_sign = 0x7f08016b;

  public static final int icon_gps_running_speed = 0x7f08016c;

  public static final int icon_gps_running_time = 0x7f08016d;

  public static final int icon_keep = 0x7f08016e;

  public static final int icon_login_qq = 0x7f08016f;

  public static final int icon_login_wechat = 0x7f080170;

  public static final int icon_login_weibo = 0x7f080171;

  public static final int icon_mountain_climb = 0x7f080172;

  public static final int icon_msg_message = 0x7f080173;

  public static final int icon_msg_other = 0x7f080174;

  public static final int icon_msg_phone = 0x7f080175;

  public static final int icon_msg_qq = 0x7f080176;

  public static final int icon_msg_wechat = 0x7f080177;

  public static final int icon_random_nickname = 0x7f080178;

  public static final int icon_refresh_device_list = 0x7f080179;

  public static final int icon_riding = 0x7f08017a;

  public static final int icon_right_black = 0x7f08017b;

  public static final int icon_running_info_dialog_heat = 0x7f08017c;

  public static final int icon_running_info_dialog_speed = 0x7f08017d;

  public static final int icon_running_info_dialog_time = 0x7f08017e;

  public static final int icon_running_info_share = 0x7f08017f;

  public static final int icon_running_pause_info_sign = 0x7f080180;

  public static final int icon_running_pause_map_location = 0x7f080181;

  public static final int icon_search_device = 0x7f080182;

  /**
   * icon_sex_female_select (0x7f080183) and icon_sex_female_selete (0x7f080184) are two separate
   * constants. Code using either spelling compiles, and each spelling yields its own value.
   */
  public static final int icon_sex_female_select = 0x7f080183;

  public static final int icon_sex_female_selete = 0x7f080184;

  public static final int icon_sex_female_unselete = 0x7f080185;

  public static final int icon_sex_male_selete = 0x7f080186;

  public static final int icon_sex_male_unselete = 0x7f080187;

  public static final int icon_sport_mode = 0x7f080188;

  public static final int icon_sport_setting = 0x7f080189;

  /**
   * icon_statu_function01 to 08 take 0x7f08018a to 0x7f080191, that is 0x7f080189 + NN.
   * icon_statu_healthy_heat follows at 0x7f080192 because 'h' sorts after 'f'.
   */
  public static final int icon_statu_function01 = 0x7f08018a;

  public static final int icon_statu_function02 = 0x7f08018b;

  public static final int icon_statu_function03 = 0x7f08018c;

  public static final int icon_statu_function04 = 0x7f08018d;

  public static final int icon_statu_function05 = 0x7f08018e;

  public static final int icon_statu_function06 = 0x7f08018f;

  public static final int icon_statu_function07 = 0x7f080190;

  public static final int icon_statu_function08 = 0x7f080191;

  public static final int icon_statu_healthy_heat = 0x7f080192;

  public static final int icon_statu_healthy_kilo = 0x7f080193;

  /**
   * icon_staut_man, at 0x7f080194, sorts after every icon_statu_ name because "stau" follows
   * "stat".
   */
  public static final int icon_staut_man = 0x7f080194;

  public static final int icon_table_market = 0x7f080195;

  public static final int icon_tennis = 0x7f080196;

  public static final int icon_treadmill = 0x7f080197;

  public static final int icon_user = 0x7f080198;

  public static final int icon_wechat = 0x7f080199;

  public static final int icon_yoga = 0x7f08019a;

  /**
   * image_load_err (0x7f08019b) sorts ahead of image_loading (0x7f08019c) because, after
   * "image_load", '_' (95) comes before 'i' (105).
   */
  public static final int image_load_err = 0x7f08019b;

  public static final int image_loading = 0x7f08019c;

  public static final int iv_edit_add = 0x7f08019d;

  public static final int iv_edit_remove = 0x7f08019e;

  public static final int language_img = 0x7f08019f;

  /**
   * The lao_ and nian_ groups have eight names each, with the same suffixes in the same order.
   * Every nian_ value therefore equals its lao_ counterpart plus 43 (0x2b): lao_kan is 0x7f0801a0
   * and nian_kan is 0x7f0801cb, and lao_ting is 0x7f0801a7 and nian_ting is 0x7f0801d2.
   */
  public static final int lao_kan = 0x7f0801a0;

  public static final int lao_nv_kan = 0x7f0801a1;

  public static final int lao_nv_pose = 0x7f0801a2;

  public static final int lao_nv_qia = 0x7f0801a3;

  public static final int lao_nv_ting = 0x7f0801a4;

  public static final int lao_pose = 0x7f0801a5;

  public static final int lao_qia = 0x7f0801a6;

  public static final int lao_ting = 0x7f0801a7;

  public static final int line = 0x7f0801a8;

  public static final int list_item_divider = 0x7f0801a9;

  public static final int listdivider_horizontal = 0x7f0801aa;

  /**
   * login_background (0x7f0801ab) and login_backround (0x7f0801ac) are distinct entries one value
   * apart; 'g' sorts before 'r'.
   */
  public static final int login_background = 0x7f0801ab;

  public static final int login_backround = 0x7f0801ac;

  public static final int map = 0x7f0801ad;

  /**
   * The material_ names hold ten values, 0x7f0801ae to 0x7f0801b7. The six me_ names and then more
   * and moutains sort between them and the mtrl_ names.
   */
  public static final int material_cursor_drawable = 0x7f0801ae;

  public static final int material_ic_calendar_black_24dp = 0x7f0801af;

  public static final int material_ic_clear_black_24dp = 0x7f0801b0;

  public static final int material_ic_edit_black_24dp = 0x7f0801b1;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0801b2;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0801b3;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0801b4;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0801b5;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0801b6;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0801b7;

  public static final int me_gengxin = 0x7f0801b8;

  public static final int me_guanyu = 0x7f0801b9;

  public static final int me_mubiao = 0x7f0801ba;

  public static final int me_paihangbang = 0x7f0801bb;

  public static final int me_qunzu = 0x7f0801bc;

  public static final int me_yijian = 0x7f0801bd;

  public static final int more = 0x7f0801be;

  public static final int moutains = 0x7f0801bf;

  /**
   * The mtrl_ names hold nine values, 0x7f0801c0 to 0x7f0801c8. mtrl_popupmenu_background
   * (0x7f0801c6) precedes its _dark form (0x7f0801c7) as a prefix of it.
   */
  public static final int mtrl_dialog_background = 0x7f0801c0;

  public static final int mtrl_dropdown_arrow = 0x7f0801c1;

  public static final int mtrl_ic_arrow_drop_down = 0x7f0801c2;

  public static final int mtrl_ic_arrow_drop_up = 0x7f0801c3;

  public static final int mtrl_ic_cancel = 0x7f0801c4;

  public static final int mtrl_ic_error = 0x7f0801c5;

  public static final int mtrl_popupmenu_background = 0x7f0801c6;

  public static final int mtrl_popupmenu_background_dark = 0x7f0801c7;

  public static final int mtrl_tabs_default_indicator = 0x7f0801c8;

  public static final int navigation_empty_icon = 0x7f0801c9;

  public static final int next = 0x7f0801ca;

  public static final int nian_kan = 0x7f0801cb;

  public static final int nian_nv_kan = 0x7f0801cc;

  public static final int nian_nv_pose = 0x7f0801cd;

  /**
   * By the lao_/nian_ offset, nian_nv_qia is lao_nv_qia 0x7f0801a3 plus 0x2b, which gives the
   * 0x7f0801ce shown.
   */
  public static final int nian_nv_qia = 0x7f0801ce;

  public static final int nian_nv_ting = 0x7f0801cf;

  public static final int nian_pose = 0x7f0801d0;

  public static final int nian_qia = 0x7f0801d1;

  public static final int nian_ting = 0x7f0801d2;

  /**
   * The notification_ names hold eleven values, 0x7f0801d3 to 0x7f0801dd.
   * notify_panel_notification_icon_bg follows at 0x7f0801de because "notify" sorts after "notifi"
   * ('y' after 'i').
   */
  public static final int notification_action_background = 0x7f0801d3;

  public static final int notification_bg = 0x7f0801d4;

  public static final int notification_bg_low = 0x7f0801d5;

  public static final int notification_bg_low_normal = 0x7f0801d6;

  public static final int notification_bg_low_pressed = 0x7f0801d7;

  public static final int notification_bg_normal = 0x7f0801d8;

  public static final int notification_bg_normal_pressed = 0x7f0801d9;

  public static final int notification_icon_background = 0x7f0801da;

  public static final int notification_template_icon_bg = 0x7f0801db;

  public static final int notification_template_icon_low_bg = 0x7f0801dc;

  public static final int notification_tile_bg = 0x7f0801dd;

  public static final int notify_panel_notification_icon_bg = 0x7f0801de;

  public static final int pan = 0x7f0801df;

  public static final int password = 0x7f0801e0;

  public static final int pb_pd_sp_blog = 0x7f0801e1;

  /**
   * The picture_ names take 71 values, 0x7f0801e2 to 0x7f080228 (0x228 - 0x1e2 + 1 = 71). Sorting
   * keeps names with a shared stem together, for example picture_btn_left_bottom_selector, _false
   * and _true at 0x7f0801e5 to 0x7f0801e7.
   */
  public static final int picture_album_bg = 0x7f0801e2;

  public static final int picture_anim_progress = 0x7f0801e3;

  public static final int picture_audio_placeholder = 0x7f0801e4;

  public static final int picture_btn_left_bottom_selector = 0x7f0801e5;

  public static final int picture_btn_left_false = 0x7f0801e6;

  public static final int picture_btn_left_true = 0x7f0801e7;

  public static final int picture_btn_music_shape = 0x7f0801e8;

  public static final int picture_btn_right_bottom_selector = 0x7f0801e9;

  public static final int picture_btn_right_false = 0x7f0801ea;

  public static final int picture_btn_right_true = 0x7f0801eb;

  public static final int picture_check_green = 0x7f0801ec;

  public static final int picture_checkbox_selector = 0x7f0801ed;

  public static final int picture_dialog_custom_bg = 0x7f0801ee;

  public static final int picture_dialog_shadow = 0x7f0801ef;

  public static final int picture_gif_tag = 0x7f0801f0;

  public static final int picture_ic_camera = 0x7f0801f1;

  public static final int picture_ic_flash_auto = 0x7f0801f2;

  public static final int picture_ic_flash_off = 0x7f0801f3;

  public static final int picture_ic_flash_on = 0x7f0801f4;

  public static final int picture_icon_arrow_down = 0x7f0801f5;

  public static final int picture_icon_arrow_up = 0x7f0801f6;

  public static final int picture_icon_audio = 0x7f0801f7;

  public static final int picture_icon_audio_bg = 0x7f0801f8;

  public static final int picture_icon_back = 0x7f0801f9;

  public static final int picture_icon_black_delete = 0x7f0801fa;

  public static final int picture_icon_blue_org_normal = 0x7f0801fb;

  public static final int picture_icon_camera = 0x7f0801fc;

  public static final int picture_icon_check = 0x7f0801fd;

  public static final int picture_icon_checked = 0x7f0801fe;

  public static final int picture_icon_close = 0x7f0801ff;

  public static final int picture_icon_data_error = 0x7f080200;

  public static final int picture_icon_def = 0x7f080201;

  public static final int picture_icon_def_qq = 0x7f080202;

  public static final int picture_icon_delete = 0x7f080203;

  public static final int picture_icon_delete_photo = 0x7f080204;

  public static final int picture_icon_grey_org_normal = 0x7f080205;

  public static final int picture_icon_more = 0x7f080206;

  public static final int picture_icon_no_data = 0x7f080207;

  public static final int picture_icon_org_normal = 0x7f080208;

  public static final int picture_icon_org_selected = 0x7f080209;

  public static final int picture_icon_placeholder = 0x7f08020a;

  public static final int picture_icon_progress = 0x7f08020b;

  /**
   * picture_icon_sel (0x7f08020c) and picture_icon_sel_qq (0x7f08020d) differ by one, as do
   * picture_icon_def and picture_icon_def_qq (0x7f080201, 0x7f080202), because each shorter name
   * is a prefix of the longer one.
   */
  public static final int picture_icon_sel = 0x7f08020c;

  public static final int picture_icon_sel_qq = 0x7f08020d;

  public static final int picture_icon_shadow_bg = 0x7f08020e;

  public static final int picture_icon_video = 0x7f08020f;

  public static final int picture_icon_video_play = 0x7f080210;

  public static final int picture_icon_warning = 0x7f080211;

  public static final int picture_icon_wechat_check = 0x7f080212;

  public static final int picture_icon_wechat_down = 0x7f080213;

  public static final int picture_icon_wechat_up = 0x7f080214;

  public static final int picture_image_placeholder = 0x7f080215;

  public static final int picture_item_select_bg = 0x7f080216;

  public static final int picture_layer_progress = 0x7f080217;

  public static final int picture_num_oval = 0x7f080218;

  public static final int picture_orange_oval = 0x7f080219;

  public static final int picture_original_blue_checkbox = 0x7f08021a;

  public static final int picture_original_checkbox = 0x7f08021b;

  public static final int picture_original_wechat_checkbox = 0x7f08021c;

  public static final int picture_original_wechat_normal = 0x7f08021d;

  public static final int picture_original_wechat_selected = 0x7f08021e;

  public static final int picture_preview_gallery_border_bg = 0x7f08021f;

  public static final int picture_sb_thumb = 0x7f080220;

  public static final int picture_seek_bar_thumb_normal = 0x7f080221;

  public static final int picture_seek_bar_thumb_pressed = 0x7f080222;

  public static final int picture_send_button_bg = 0x7f080223;

  public static final int picture_send_button_default_bg = 0x7f080224;

  public static final int picture_wechat_num_oval_normal = 0x7f080225;

  public static final int picture_wechat_num_oval_selected = 0x7f080226;

  public static final int picture_wechat_num_selector = 0x7f080227;

  public static final int picture_wechat_select_cb = 0x7f080228;

  /**
   * popu_bot_shape (0x7f080229) sorts before popu_shape (0x7f08022a) because 'b' precedes 's'.
   * Both follow the picture_ block without a gap.
   */
  public static final int popu_bot_shape = 0x7f080229;

  public static final int popu_shape = 0x7f08022a;

  public static final int preference_list_divider_material = 0x7f08022b;

  /**
   * The qmui_ names take 33 values, 0x7f08022c to 0x7f08024c. The qmui_s_ names (0x7f080242 to
   * 0x7f080247) sort ahead of the qmui_switch_ names because '_' (95) comes before 'w' (119).
   */
  public static final int qmui_divider = 0x7f08022c;

  public static final int qmui_divider_bottom_bitmap = 0x7f08022d;

  public static final int qmui_divider_top_bitmap = 0x7f08022e;

  public static final int qmui_icon_checkbox_checked = 0x7f08022f;

  public static final int qmui_icon_checkbox_normal = 0x7f080230;

  public static final int qmui_icon_checkmark = 0x7f080231;

  public static final int qmui_icon_chevron = 0x7f080232;

  public static final int qmui_icon_notify_done = 0x7f080233;

  public static final int qmui_icon_notify_error = 0x7f080234;

  public static final int qmui_icon_notify_info = 0x7f080235;

  public static final int qmui_icon_popup_close = 0x7f080236;

  public static final int qmui_icon_popup_close_with_bg = 0x7f080237;

  public static final int qmui_icon_pull_down = 0x7f080238;

  public static final int qmui_icon_quick_action_more_arrow_left = 0x7f080239;

  public static final int qmui_icon_quick_action_more_arrow_right = 0x7f08023a;

  public static final int qmui_icon_scroll_bar = 0x7f08023b;

  public static final int qmui_icon_switch_checked = 0x7f08023c;

  public static final int qmui_icon_switch_normal = 0x7f08023d;

  public static final int qmui_icon_tip_new = 0x7f08023e;

  public static final int qmui_icon_topbar_back = 0x7f08023f;

  public static final int qmui_popup_arrow_down = 0x7f080240;

  public static final int qmui_popup_bg = 0x7f080241;

  public static final int qmui_s_checkbox = 0x7f080242;

  public static final int qmui_s_icon_switch = 0x7f080243;

  public static final int qmui_s_list_item_bg_1 = 0x7f080244;

  public static final int qmui_s_list_item_bg_2 = 0x7f080245;

  public static final int qmui_s_switch_thumb = 0x7f080246;

  public static final int qmui_s_switch_track = 0x7f080247;

  /**
   * Each qmui_switch_ base name is followed by its _checked form one value higher: the thumb pair
   * is 0x7f080248 and 0x7f080249, and the track pair is 0x7f08024a and 0x7f08024b.
   */
  public static final int qmui_switch_thumb = 0x7f080248;

  public static final int qmui_switch_thumb_checked = 0x7f080249;

  public static final int qmui_switch_track = 0x7f08024a;

  public static final int qmui_switch_track_checked = 0x7f08024b;

  public static final int qmui_tips_point = 0x7f08024c;

  public static final int red_button_background = 0x7f08024d;

  public static final int register_phone = 0x7f08024e;

  public static final int ride = 0x7f08024f;

  /**
   * The rtk_ names take ten consecutive values, 0x7f080250 to 0x7f080259.
   */
  public static final int rtk_app_es_file_manager = 0x7f080250;

  public static final int rtk_app_file_browser = 0x7f080251;

  public static final int rtk_app_file_manager = 0x7f080252;

  public static final int rtk_app_google_play = 0x7f080253;

  public static final int rtk_app_re_file_manager = 0x7f080254;

  public static final int rtk_button_selector = 0x7f080255;

  public static final int rtk_button_warning = 0x7f080256;

  public static final int rtk_divider_horizontal_line = 0x7f080257;

  public static final int rtk_divider_vertical_line = 0x7f080258;

  public static final int rtk_support_ic_rssi_bar = 0x7f080259;

  /**
   * run_end (0x7f08025a) precedes the running names because '_' sorts before 'n', and running
   * (0x7f08025b) precedes running_data as a prefix of it. run_end and running_end (0x7f08025d) are
   * distinct entries.
   */
  public static final int run_end = 0x7f08025a;

  public static final int running = 0x7f08025b;

  public static final int running_data = 0x7f08025c;

  public static final int running_end = 0x7f08025d;

  public static final int running_global = 0x7f08025e;

  public static final int running_locked = 0x7f08025f;

  public static final int running_pause = 0x7f080260;

  public static final int running_rec = 0x7f080261;

  public static final int running_shape = 0x7f080262;

  public static final int running_start = 0x7f080263;

  public static final int running_unlocked = 0x7f080264;

  public static final int scan_light = 0x7f080265;

  public static final int search = 0x7f080266;

  /**
   * The selector_ names take 23 values, 0x7f080267 to 0x7f08027d.
   */
  public static final int selector_btn_camera_back = 0x7f080267;

  public static final int selector_btn_camera_exit = 0x7f080268;

  public static final int selector_btn_camera_front = 0x7f080269;

  public static final int selector_btn_flashlight_auto = 0x7f08026a;

  public static final int selector_btn_flashlight_off = 0x7f08026b;

  public static final int selector_btn_flashlight_on = 0x7f08026c;

  public static final int selector_btn_shutter = 0x7f08026d;

  public static final int selector_button = 0x7f08026e;

  public static final int selector_button_rect = 0x7f08026f;

  public static final int selector_camera_icon_album = 0x7f080270;

  public static final int selector_checkbox = 0x7f080271;

  /**
   * selector_countdown (0x7f080272) and selector_countdown_color (0x7f080273) are separate
   * constants; the shorter name sorts first.
   */
  public static final int selector_countdown = 0x7f080272;

  public static final int selector_countdown_color = 0x7f080273;

  public static final int selector_home_device = 0x7f080274;

  public static final int selector_home_healthy = 0x7f080275;

  public static final int selector_home_index = 0x7f080276;

  public static final int selector_home_me = 0x7f080277;

  public static final int selector_home_navigation_color = 0x7f080278;

  public static final int selector_home_sport = 0x7f080279;

  public static final int selector_pickerview_btn = 0x7f08027a;

  public static final int selector_radiobutton = 0x7f08027b;

  public static final int selector_transparent = 0x7f08027c;

  public static final int selector_white = 0x7f08027d;

  /**
   * setting_shape is 0x7f08027e, and the five shape_ names take 0x7f08027f to 0x7f080283. share
   * comes after them at 0x7f080284 because "shar" follows "shap".
   */
  public static final int setting_shape = 0x7f08027e;

  public static final int shape_login_edit = 0x7f08027f;

  public static final int shape_orange_solid_25 = 0x7f080280;

  public static final int shape_round_green = 0x7f080281;

  public static final int shape_white_bottom = 0x7f080282;

  public static final int shape_white_solid_19 = 0x7f080283;

  public static final int share = 0x7f080284;

  public static final int side_nav_bar = 0x7f080285;

  public static final int splash_icon1 = 0x7f080286;

  public static final int splash_icon2 = 0x7f080287;

  /**
   * The sport_ names take 23 values, 0x7f080288 to 0x7f08029e. The day counts sort as text (14,
   * 21, 3, 7), so sport_3day (0x7f08028c) follows sport_21day1 (0x7f08028b). Each name ending in 1
   * sits one value above its base name.
   */
  public static final int sport_14day = 0x7f080288;

  public static final int sport_14day1 = 0x7f080289;

  public static final int sport_21day = 0x7f08028a;

  public static final int sport_21day1 = 0x7f08028b;

  public static final int sport_3day = 0x7f08028c;

  public static final int sport_3day1 = 0x7f08028d;

  public static final int sport_7day = 0x7f08028e;

  public static final int sport_7day1 = 0x7f08028f;

  public static final int sport_mouth = 0x7f080290;

  public static final int sport_new = 0x7f080291;

  public static final int sport_new1 = 0x7f080292;

  public static final int sport_ondeday_done = 0x7f080293;

  public static final int sport_oneday = 0x7f080294;

  public static final int sport_ride = 0x7f080295;

  public static final int sport_ride1 = 0x7f080296;

  public static final int sport_run = 0x7f080297;

  public static final int sport_run1 = 0x7f080298;

  public static final int sport_sevenmouth = 0x7f080299;

  public static final int sport_seventmouth1 = 0x7f08029a;

  public static final int sport_threeday = 0x7f08029b;

  public static final int sport_threemouth_done = 0x7f08029c;

  public static final int sport_twomouth = 0x7f08029d;

  public static final int sport_twomouth_done = 0x7f08029e;

  /**
   * sprt_mouth_done (0x7f08029f) follows every sport_ name because 'r' sorts after 'o'. It is
   * distinct from sport_mouth (0x7f080290).
   */
  public static final int sprt_mouth_done = 0x7f08029f;

  public static final int success_bow = 0x7f0802a0;

  public static final int success_circle = 0x7f0802a1;

  /**
   * The tab_ico_ names form five pairs in ten values, 0x7f0802a2 to 0x7f0802ab. Each _off form is
   * its base value plus one, for example tab_ico_home at 0x7f0802a4 and tab_ico_home_off at
   * 0x7f0802a5.
   */
  public static final int tab_ico_found = 0x7f0802a2;

  public static final int tab_ico_found_off = 0x7f0802a3;

  public static final int tab_ico_home = 0x7f0802a4;

  public static final int tab_ico_home_off = 0x7f0802a5;

  public static final int tab_ico_me = 0x7f0802a6;

  public static final int tab_ico_me_off = 0x7f0802a7;

  public static final int tab_ico_message = 0x7f0802a8;

  public static final int tab_ico_message_off = 0x7f0802a9;

  public static final int tab_ico_sport = 0x7f0802aa;

  public static final int tab_ico_sport_off = 0x7f0802ab;

  public static final int test_custom_background = 0x7f0802ac;

  public static final int textline_forget = 0x7f0802ad;

  public static final int textline_register = 0x7f0802ae;

  public static final int textlines = 0x7f0802af;

  /**
   * theadmill (0x7f0802b0), treadmill (0x7f0802b8) and icon_treadmill (0x7f080197) are three
   * separate fields with three values.
   */
  public static final int theadmill = 0x7f0802b0;

  public static final int tip_layout_shape = 0x7f0802b1;

  /**
   * title_icon_camera (0x7f0802b2) is followed directly by its pressed form (0x7f0802b3).
   */
  public static final int title_icon_camera = 0x7f0802b2;

  public static final int title_icon_camera_pressed = 0x7f0802b3;

  public static final int tooltip_frame_dark = 0x7f0802b4;

  public static final int tooltip_frame_light = 0x7f0802b5;

  /**
   * translucent_background (0x7f0802b6) sorts before transparent (0x7f0802b7) because 'l' precedes
   * 'p'.
   */
  public static final int translucent_background = 0x7f0802b6;

  public static final int transparent = 0x7f0802b7;

  public static final int treadmill = 0x7f0802b8;

  public static final int tv_know = 0x7f0802b9;

  /**
   * The ucrop_ names take 16 values, 0x7f0802ba to 0x7f0802c9. ucrop_vector_loader and
   * ucrop_vector_loader_animated are the last two.
   */
  public static final int ucrop_gif_bg = 0x7f0802ba;

  public static final int ucrop_ic_angle = 0x7f0802bb;

  public static final int ucrop_ic_crop = 0x7f0802bc;

  public static final int ucrop_ic_cross = 0x7f0802bd;

  public static final int ucrop_ic_default_video = 0x7f0802be;

  public static final int ucrop_ic_delete_photo = 0x7f0802bf;

  public static final int ucrop_ic_done = 0x7f0802c0;

  public static final int ucrop_ic_next = 0x7f0802c1;

  public static final int ucrop_ic_reset = 0x7f0802c2;

  public static final int ucrop_ic_rotate = 0x7f0802c3;

  public static final int ucrop_ic_scale = 0x7f0802c4;

  public static final int ucrop_oval_true = 0x7f0802c5;

  public static final int ucrop_shadow_upside = 0x7f0802c6;

  public static final int ucrop_vector_ic_crop = 0x7f0802c7;

  public static final int ucrop_vector_loader = 0x7f0802c8;

  public static final int ucrop_vector_loader_animated = 0x7f0802c9;

  public static final int utils_toast_bg = 0x7f0802ca;

  public static final int verifycode = 0x7f0802cb;

  /**
   * voll_result (0x7f0802cc) and volley_result (0x7f0802cd) are distinct. After "voll", '_' (95)
   * sorts before 'e' (101).
   */
  public static final int voll_result = 0x7f0802cc;

  public static final int volley_result = 0x7f0802cd;

  public static final int volleyball = 0x7f0802ce;

  public static final int warning_circle = 0x7f0802cf;

  public static final int warning_sigh = 0x7f0802d0;

  /**
   * In watch0 and watch1 the digit and the value agree: watchN holds 0x7f0802d1 + N.
   */
  public static final int watch0 = 0x7f0802d1;

  public static final int watch1 = 0x7f0802d2;

  public static final int white_back = 0x7f0802d3;

  public static final int white_line = 0x7f0802d4;

  public static final int white_shape = 0x7f0802d5;

  /**
   * This is the last and highest value, 0x7f0802d6 (2131231446 in decimal). It is 720 above the
   * first value (0x2d6 - 0x006 = 0x2d0), which matches 721 fields at one step each.
   */
  public static final int yoga = 0x7f0802d6;

  /**
   * This private constructor is the only constructor, so no instance can be made, even from within
   * the package. It has an empty body because all data is held in static fields.
   */
  private R$drawable() {}
}
