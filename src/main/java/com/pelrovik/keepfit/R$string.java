/*
 * Gives each string resource a name, bound to its 32-bit Android resource ID as a compile-time int
 * constant, so code passes a name such as app_name to Context.getString or Resources.getString
 * instead of a raw number. Each value holds 0x7f in its top byte, 0x12 in the next byte and an
 * entry index in the low 16 bits. The values rise down the class as the names rise in character
 * order. Nothing is computed or stored at run time: callers read the fields directly, and the
 * private constructor at the end means the class has no instances.
 */
package com.pelrovik.keepfit;

/**
 * Declared final so no subclass can add or hide constants. Code refers to each entry as
 * R$string.name, and because every field is a static final int with a literal initializer, each is
 * a compile-time constant. javac copies such values into the classes that use them. A changed
 * value here therefore reaches a caller only after that caller is recompiled too. The constants
 * also count as constant expressions, so they may serve as case labels in a switch over a resource
 * ID.
 */
public final class R$string {
    /**
     * Entry index 0, yet the ID is not zero: 0x7f120000 is 127·2^24 + 18·2^16 = 2130706432 +
     * 1179648 = 2131886080. A test such as id != 0 therefore still tells this entry apart from "no
     * resource". It sorts ahead of the lowercase names because 'L' is 0x4C and every lowercase
     * letter is above 0x60.
     */
    public static final int LOADING = 0x7f120000;
    /**
     * Fields from here to abc_toolbar_collapse_description share the abc_ prefix and take entry
     * indices 0x001 to 0x01b, which is 27 consecutive values. Their place follows only from
     * alphabetical order. An added name that sorts inside this run would push every later index up
     * by one, which is why callers must use these fields and never write the hex literals
     * themselves.
     */
    public static final int abc_action_bar_home_description = 0x7f120001;
    public static final int abc_action_bar_up_description = 0x7f120002;
    public static final int abc_action_menu_overflow_description = 0x7f120003;
    public static final int abc_action_mode_done = 0x7f120004;
    public static final int abc_activity_chooser_view_see_all = 0x7f120005;
    public static final int abc_activitychooserview_choose_application = 0x7f120006;
    /**
     * abc_capital_off and abc_capital_on differ only after the final underscore, so they sit next
     * to each other and their IDs differ by one. That adjacency comes from the ordering alone. Any
     * pairing a caller relies on should name both fields rather than reach one from the other by
     * adding or subtracting.
     */
    public static final int abc_capital_off = 0x7f120007;
    public static final int abc_capital_on = 0x7f120008;
    public static final int abc_menu_alt_shortcut_label = 0x7f120009;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f12000a;
    public static final int abc_menu_delete_shortcut_label = 0x7f12000b;
    public static final int abc_menu_enter_shortcut_label = 0x7f12000c;
    public static final int abc_menu_function_shortcut_label = 0x7f12000d;
    public static final int abc_menu_meta_shortcut_label = 0x7f12000e;
    public static final int abc_menu_shift_shortcut_label = 0x7f12000f;
    public static final int abc_menu_space_shortcut_label = 0x7f120010;
    public static final int abc_menu_sym_shortcut_label = 0x7f120011;
    public static final int abc_prepend_shortcut_label = 0x7f120012;
    public static final int abc_search_hint = 0x7f120013;
    public static final int abc_searchview_description_clear = 0x7f120014;
    public static final int abc_searchview_description_query = 0x7f120015;
    public static final int abc_searchview_description_search = 0x7f120016;
    public static final int abc_searchview_description_submit = 0x7f120017;
    public static final int abc_searchview_description_voice = 0x7f120018;
    public static final int abc_shareactionprovider_share_with = 0x7f120019;
    public static final int abc_shareactionprovider_share_with_application = 0x7f12001a;
    public static final int abc_toolbar_collapse_description = 0x7f12001b;
    /**
     * Unprefixed and short-prefixed names resume here after the abc_ run and continue in character
     * order. For example, account_password_login (0x01c) comes before address_hint (0x01d) because
     * "acc" sorts below "add" at the third character.
     */
    public static final int account_password_login = 0x7f12001c;
    public static final int address_hint = 0x7f12001d;
    public static final int address_title = 0x7f12001e;
    /**
     * Worked example of the layout: 0x7f12001f splits into package byte 0x7f, type byte 0x12 and
     * entry index 0x001f = 31. This is the 32nd field, counting LOADING as the first with index 0,
     * and here the index equals the field's position minus one because no values have been skipped
     * so far.
     */
    public static final int app_name = 0x7f12001f;
    public static final int appbar_scrolling_view_behavior = 0x7f120020;
    /**
     * birth_can_not_null, blood_oxygen_subtitle and bluetooth_not_supported follow in plain letter
     * order ("bi" < "bl", then "blo" < "blu"). Each holds its own ID, 0x021, 0x022 and 0x023, and
     * nothing ties one to the others beyond that sort order.
     */
    public static final int birth_can_not_null = 0x7f120021;
    public static final int blood_oxygen_subtitle = 0x7f120022;
    public static final int bluetooth_not_supported = 0x7f120023;
    public static final int bottom_sheet_behavior = 0x7f120024;
    public static final int bottomsheet_action_expand_halfway = 0x7f120025;
    /**
     * The four brvah_ fields take indices 0x026 to 0x029. brvah_loading, common_loading,
     * fgh_text_loading, text_loading, rtk_title_loading and LOADING have similar names, but each
     * is a separate entry with a different number. Passing one where another is meant silently
     * fetches a different string rather than failing.
     */
    public static final int brvah_app_name = 0x7f120026;
    public static final int brvah_load_end = 0x7f120027;
    public static final int brvah_load_failed = 0x7f120028;
    public static final int brvah_loading = 0x7f120029;
    /**
     * button_ok is 0x02b. ok, dialog_ok, rtk_ok, rtkbt_ota_ok and xpopup_ok are further down with
     * other values. Likewise cancel on the line after next sits apart from common_cancel,
     * dialog_cancel, text_cancel and rtk_cancel, so choosing among them picks a distinct entry
     * each time.
     */
    public static final int button_export_report = 0x7f12002a;
    public static final int button_ok = 0x7f12002b;
    public static final int button_stop = 0x7f12002c;
    public static final int cancel = 0x7f12002d;
    /**
     * character_counter_content_description sorts before
     * character_counter_overflowed_content_description and character_counter_pattern because 'c' <
     * 'o' < 'p' at the first differing character after "character_counter_". The three IDs run
     * 0x02e, 0x02f and 0x030.
     */
    public static final int character_counter_content_description = 0x7f12002e;
    public static final int character_counter_overflowed_content_description = 0x7f12002f;
    public static final int character_counter_pattern = 0x7f120030;
    public static final int chip_text = 0x7f120031;
    public static final int clear_text_end_icon_content_description = 0x7f120032;
    /**
     * The common_ run spans common_cancel at 0x033 through common_year at 0x04e, which is 0x4e −
     * 0x33 + 1 = 28 fields. Inside it, common_code_input_hint, common_code_send and
     * common_code_send_hint order as "i" < "s", and then the shorter "send" comes before
     * "send_hint". A name that is a prefix of another always sorts first under this ordering.
     */
    public static final int common_cancel = 0x7f120033;
    public static final int common_changenickname = 0x7f120034;
    public static final int common_choose_birthday = 0x7f120035;
    public static final int common_choose_height = 0x7f120036;
    public static final int common_choose_param = 0x7f120037;
    public static final int common_choose_target = 0x7f120038;
    public static final int common_choose_weight = 0x7f120039;
    public static final int common_code_input_hint = 0x7f12003a;
    public static final int common_code_send = 0x7f12003b;
    public static final int common_code_send_hint = 0x7f12003c;
    public static final int common_confirm = 0x7f12003d;
    /**
     * common_day, common_hour, common_minute, common_month, common_second and common_year keep
     * letter order, not the order of time units: minute (0x041) lands before month (0x042) and
     * second (0x04a) after register_success. Code that lists units from largest to smallest has to
     * name each field; it cannot walk the indices.
     */
    public static final int common_day = 0x7f12003e;
    public static final int common_hour = 0x7f12003f;
    public static final int common_loading = 0x7f120040;
    public static final int common_minute = 0x7f120041;
    public static final int common_month = 0x7f120042;
    public static final int common_network = 0x7f120043;
    public static final int common_password_input_error = 0x7f120044;
    public static final int common_permission_fail = 0x7f120045;
    public static final int common_permission_hint = 0x7f120046;
    public static final int common_phone_input_error = 0x7f120047;
    public static final int common_phone_input_hint = 0x7f120048;
    public static final int common_register_success = 0x7f120049;
    public static final int common_second = 0x7f12004a;
    /**
     * common_step_commit, common_step_complete and common_step_next run 0x04b to 0x04d. "commit"
     * comes before "complete" because the fourth letters are 'm' and 'p', and 'm' < 'p'.
     */
    public static final int common_step_commit = 0x7f12004b;
    public static final int common_step_complete = 0x7f12004c;
    public static final int common_step_next = 0x7f12004d;
    public static final int common_year = 0x7f12004e;
    public static final int connect_device = 0x7f12004f;
    /**
     * The contacts_ run goes from 0x050 to 0x05b, twelve fields whose suffixes are used exactly as
     * written. Their order follows the suffix letters alone, for example contacts_cgybr (0x050)
     * before contacts_daoru (0x051).
     */
    public static final int contacts_cgybr = 0x7f120050;
    public static final int contacts_daoru = 0x7f120051;
    public static final int contacts_dktxlgn = 0x7f120052;
    public static final int contacts_quanxuan = 0x7f120053;
    public static final int contacts_shanchu = 0x7f120054;
    public static final int contacts_srlxr = 0x7f120055;
    public static final int contacts_tblc = 0x7f120056;
    public static final int contacts_tbtxldsb = 0x7f120057;
    public static final int contacts_wlxrxx = 0x7f120058;
    public static final int contacts_xzcgybr = 0x7f120059;
    public static final int contacts_xzscdlxr = 0x7f12005a;
    public static final int contacts_xzydrdlxr = 0x7f12005b;
    public static final int copy = 0x7f12005c;
    /**
     * The seven crash_ fields hold 0x05d through 0x063. crash_error_details, crash_error_hint,
     * crash_error_info, crash_error_log and crash_error_restart follow the letters d, h, i, l, r
     * after "crash_error_", so their IDs grow in that order.
     */
    public static final int crash_close = 0x7f12005d;
    public static final int crash_copy_log = 0x7f12005e;
    public static final int crash_error_details = 0x7f12005f;
    public static final int crash_error_hint = 0x7f120060;
    public static final int crash_error_info = 0x7f120061;
    public static final int crash_error_log = 0x7f120062;
    public static final int crash_error_restart = 0x7f120063;
    public static final int date_title = 0x7f120064;
    public static final int date_year_month_day = 0x7f120065;
    /**
     * device and then the device_ run cover 0x066 to 0x09a, which is 53 fields, one of the larger
     * groups. device itself comes first because it is a prefix of each longer name here. Under the
     * same rule device_add precedes device_add_device and device_add_model.
     */
    public static final int device = 0x7f120066;
    public static final int device_access = 0x7f120067;
    public static final int device_add = 0x7f120068;
    public static final int device_add_device = 0x7f120069;
    public static final int device_add_model = 0x7f12006a;
    public static final int device_alarm_add = 0x7f12006b;
    public static final int device_already_connected = 0x7f12006c;
    public static final int device_british_system = 0x7f12006d;
    public static final int device_cancel_connected = 0x7f12006e;
    public static final int device_clock_market = 0x7f12006f;
    public static final int device_connect_fail = 0x7f120070;
    public static final int device_connecting = 0x7f120071;
    public static final int device_detail_style = 0x7f120072;
    public static final int device_direction = 0x7f120073;
    public static final int device_distance_unit = 0x7f120074;
    public static final int device_e_time = 0x7f120075;
    public static final int device_edit_alarm = 0x7f120076;
    public static final int device_edit_alarm_delete = 0x7f120077;
    public static final int device_edit_alarm_hour = 0x7f120078;
    public static final int device_edit_alarm_minute = 0x7f120079;
    public static final int device_edit_alarm_repeat = 0x7f12007a;
    /**
     * device_find_brecelet and device_fine_recommend compare at the seventh character after
     * "device_fin", where 'd' < 'e', so the one with "find" takes 0x07b and the other 0x07c. Names
     * are used exactly as spelled. A corrected spelling would be a new field with a different
     * position.
     */
    public static final int device_find_brecelet = 0x7f12007b;
    public static final int device_fine_recommend = 0x7f12007c;
    public static final int device_location = 0x7f12007d;
    public static final int device_mall = 0x7f12007e;
    public static final int device_metric = 0x7f12007f;
    public static final int device_more = 0x7f120080;
    public static final int device_not_disturb_mode = 0x7f120081;
    public static final int device_reminder = 0x7f120082;
    public static final int device_reset = 0x7f120083;
    /**
     * device_s_time (0x084) and device_e_time (0x075) are separated by fifteen entries even though
     * their names differ by one letter, because 'e' and 's' fall at very different points of the
     * device_ run. They cannot be found from each other by an offset.
     */
    public static final int device_s_time = 0x7f120084;
    public static final int device_set_alarm = 0x7f120085;
    public static final int device_set_contacts = 0x7f120086;
    public static final int device_set_msg = 0x7f120087;
    public static final int device_set_other = 0x7f120088;
    public static final int device_set_permission = 0x7f120089;
    public static final int device_temperature_unit = 0x7f12008a;
    public static final int device_time_unit = 0x7f12008b;
    public static final int device_tip = 0x7f12008c;
    public static final int device_turn_light_up_screen = 0x7f12008d;
    public static final int device_unit = 0x7f12008e;
    public static final int device_update = 0x7f12008f;
    public static final int device_update_ota = 0x7f120090;
    public static final int device_weather_info = 0x7f120091;
    public static final int device_wechat = 0x7f120092;
    public static final int device_wechat_bind = 0x7f120093;
    public static final int device_wechat_motion = 0x7f120094;
    /**
     * device_wechat_qrcode_careful_text_01 to _04 take 0x095 to 0x098 in numeric order. That holds
     * only because the numbers are zero-padded to the same width. Unpadded suffixes, as in the
     * explain_ run below, do not keep numeric order.
     */
    public static final int device_wechat_qrcode_careful_text_01 = 0x7f120095;
    public static final int device_wechat_qrcode_careful_text_02 = 0x7f120096;
    public static final int device_wechat_qrcode_careful_text_03 = 0x7f120097;
    public static final int device_wechat_qrcode_careful_text_04 = 0x7f120098;
    public static final int device_wechat_qrcode_keep_and_open_wechat = 0x7f120099;
    public static final int device_wechat_qrcode_minute_in_five = 0x7f12009a;
    /**
     * dialog_cancel, dialog_default_title and dialog_ok hold 0x09b to 0x09d, and a run of short
     * names follows. endSport and endSportTips keep their capital 'S' as written. endSport comes
     * before endSportTips because it is a prefix of it, and both precede
     * error_icon_content_description since "en" < "er".
     */
    public static final int dialog_cancel = 0x7f12009b;
    public static final int dialog_default_title = 0x7f12009c;
    public static final int dialog_ok = 0x7f12009d;
    public static final int dianhua = 0x7f12009e;
    public static final int direct_login_message = 0x7f12009f;
    public static final int dqsj = 0x7f1200a0;
    public static final int duanxin = 0x7f1200a1;
    public static final int endSport = 0x7f1200a2;
    public static final int endSportTips = 0x7f1200a3;
    public static final int error_icon_content_description = 0x7f1200a4;
    public static final int expand_button_title = 0x7f1200a5;
    /**
     * The explain_ run spans 0x0a6 to 0x0fa, 85 fields: explain_0 has 2, explain_1 13, explain_2
     * 13, explain_3 17, explain_4 13, explain_5 21 and explain_6 6. The second number is not
     * padded, so plain character order governs. For example, explain_1_10 (0x0a9) sorts before
     * explain_1_2 (0x0ad) because '1' < '2' at the first differing character.
     */
    public static final int explain_0_1 = 0x7f1200a6;
    public static final int explain_0_2 = 0x7f1200a7;
    /**
     * Tracing explain_1: explain_1_1 is 0x0a8, then _10, _11, _12, _13 take 0x0a9 to 0x0ac, and _2
     * through _9 follow at 0x0ad to 0x0b4. Adding one to the ID of explain_1_1 therefore yields
     * explain_1_10, not explain_1_2. Stepping through these in numeric order needs a table of
     * fields, or a run-time name lookup such as Resources.getIdentifier.
     */
    public static final int explain_1_1 = 0x7f1200a8;
    public static final int explain_1_10 = 0x7f1200a9;
    public static final int explain_1_11 = 0x7f1200aa;
    public static final int explain_1_12 = 0x7f1200ab;
    public static final int explain_1_13 = 0x7f1200ac;
    public static final int explain_1_2 = 0x7f1200ad;
    public static final int explain_1_3 = 0x7f1200ae;
    public static final int explain_1_4 = 0x7f1200af;
    public static final int explain_1_5 = 0x7f1200b0;
    public static final int explain_1_6 = 0x7f1200b1;
    public static final int explain_1_7 = 0x7f1200b2;
    public static final int explain_1_8 = 0x7f1200b3;
    public static final int explain_1_9 = 0x7f1200b4;
    public static final int explain_2_1 = 0x7f1200b5;
    public static final int explain_2_10 = 0x7f1200b6;
    public static final int explain_2_11 = 0x7f1200b7;
    public static final int explain_2_12 = 0x7f1200b8;
    public static final int explain_2_13 = 0x7f1200b9;
    public static final int explain_2_2 = 0x7f1200ba;
    public static final int explain_2_3 = 0x7f1200bb;
    public static final int explain_2_4 = 0x7f1200bc;
    public static final int explain_2_5 = 0x7f1200bd;
    public static final int explain_2_6 = 0x7f1200be;
    public static final int explain_2_7 = 0x7f1200bf;
    public static final int explain_2_8 = 0x7f1200c0;
    public static final int explain_2_9 = 0x7f1200c1;
    public static final int explain_3_1 = 0x7f1200c2;
    public static final int explain_3_10 = 0x7f1200c3;
    public static final int explain_3_11 = 0x7f1200c4;
    public static final int explain_3_12 = 0x7f1200c5;
    public static final int explain_3_13 = 0x7f1200c6;
    public static final int explain_3_14 = 0x7f1200c7;
    public static final int explain_3_15 = 0x7f1200c8;
    public static final int explain_3_16 = 0x7f1200c9;
    public static final int explain_3_17 = 0x7f1200ca;
    public static final int explain_3_2 = 0x7f1200cb;
    public static final int explain_3_3 = 0x7f1200cc;
    public static final int explain_3_4 = 0x7f1200cd;
    public static final int explain_3_5 = 0x7f1200ce;
    public static final int explain_3_6 = 0x7f1200cf;
    public static final int explain_3_7 = 0x7f1200d0;
    public static final int explain_3_8 = 0x7f1200d1;
    public static final int explain_3_9 = 0x7f1200d2;
    public static final int explain_4_1 = 0x7f1200d3;
    public static final int explain_4_10 = 0x7f1200d4;
    public static final int explain_4_11 = 0x7f1200d5;
    public static final int explain_4_12 = 0x7f1200d6;
    public static final int explain_4_13 = 0x7f1200d7;
    public static final int explain_4_2 = 0x7f1200d8;
    public static final int explain_4_3 = 0x7f1200d9;
    public static final int explain_4_4 = 0x7f1200da;
    public static final int explain_4_5 = 0x7f1200db;
    public static final int explain_4_6 = 0x7f1200dc;
    public static final int explain_4_7 = 0x7f1200dd;
    public static final int explain_4_8 = 0x7f1200de;
    public static final int explain_4_9 = 0x7f1200df;
    /**
     * explain_5 is the largest sub-run, with 21 entries from 0x0e0 to 0x0f4. The order is 1, 10
     * through 19, 2, 20, 21, then 3 through 9. explain_5_2 therefore lands at 0x0eb, between
     * explain_5_19 and explain_5_20.
     */
    public static final int explain_5_1 = 0x7f1200e0;
    public static final int explain_5_10 = 0x7f1200e1;
    public static final int explain_5_11 = 0x7f1200e2;
    public static final int explain_5_12 = 0x7f1200e3;
    public static final int explain_5_13 = 0x7f1200e4;
    public static final int explain_5_14 = 0x7f1200e5;
    public static final int explain_5_15 = 0x7f1200e6;
    public static final int explain_5_16 = 0x7f1200e7;
    public static final int explain_5_17 = 0x7f1200e8;
    public static final int explain_5_18 = 0x7f1200e9;
    public static final int explain_5_19 = 0x7f1200ea;
    public static final int explain_5_2 = 0x7f1200eb;
    public static final int explain_5_20 = 0x7f1200ec;
    public static final int explain_5_21 = 0x7f1200ed;
    public static final int explain_5_3 = 0x7f1200ee;
    public static final int explain_5_4 = 0x7f1200ef;
    public static final int explain_5_5 = 0x7f1200f0;
    public static final int explain_5_6 = 0x7f1200f1;
    public static final int explain_5_7 = 0x7f1200f2;
    public static final int explain_5_8 = 0x7f1200f3;
    public static final int explain_5_9 = 0x7f1200f4;
    /**
     * explain_6_1 through explain_6_6 take 0x0f5 to 0x0fa in numeric order only because no suffix
     * here has two digits. Adding explain_6_10 would slot it straight after explain_6_1 and shift
     * the other five up by one.
     */
    public static final int explain_6_1 = 0x7f1200f5;
    public static final int explain_6_2 = 0x7f1200f6;
    public static final int explain_6_3 = 0x7f1200f7;
    public static final int explain_6_4 = 0x7f1200f8;
    public static final int explain_6_5 = 0x7f1200f9;
    public static final int explain_6_6 = 0x7f1200fa;
    public static final int exposed_dropdown_menu_content_description = 0x7f1200fb;
    public static final int fab_transformation_scrim_behavior = 0x7f1200fc;
    public static final int fab_transformation_sheet_behavior = 0x7f1200fd;
    /**
     * The seven fgh_ fields take 0x0fe to 0x104. fgh_mask_top_pull and fgh_mask_top_release follow
     * fgh_mask_bottom because "b" < "t". fgh_text_loading, fgh_text_loading_failed and
     * fgh_text_loading_finish then obey the prefix-first rule, and "fa" sorts below "fi".
     */
    public static final int fgh_mask_bottom = 0x7f1200fe;
    public static final int fgh_mask_top_pull = 0x7f1200ff;
    public static final int fgh_mask_top_release = 0x7f120100;
    public static final int fgh_text_game_over = 0x7f120101;
    public static final int fgh_text_loading = 0x7f120102;
    public static final int fgh_text_loading_failed = 0x7f120103;
    public static final int fgh_text_loading_finish = 0x7f120104;
    /**
     * friend_added_already, friend_adding and friend_adding_new compare at "friend_add": 'e'
     * (0x65) is below 'i' (0x69), so the "added" name takes 0x105 before the two "adding" names at
     * 0x106 and 0x107.
     */
    public static final int friend_added_already = 0x7f120105;
    public static final int friend_adding = 0x7f120106;
    public static final int friend_adding_new = 0x7f120107;
    public static final int friend_have_invited = 0x7f120108;
    public static final int friend_uninvited = 0x7f120109;
    public static final int goal_reached = 0x7f12010a;
    public static final int have_not_bind_device = 0x7f12010b;
    /**
     * Unrelated single names follow from 0x10c to 0x114. They sit together only because their
     * first letters h and he are close. hint_layout_error_network, hint_layout_error_request and
     * hint_layout_no_data order as "e" < "n", with "ne" < "re" inside the error pair.
     */
    public static final int header_title_dfu_file_info = 0x7f12010c;
    public static final int heart_rate_max_value = 0x7f12010d;
    public static final int heart_rate_subtitle = 0x7f12010e;
    public static final int height_not_be_null = 0x7f12010f;
    public static final int hello_blank_fragment = 0x7f120110;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f120111;
    public static final int hint_layout_error_network = 0x7f120112;
    public static final int hint_layout_error_request = 0x7f120113;
    public static final int hint_layout_no_data = 0x7f120114;
    /**
     * The home_ run covers 0x115 to 0x11e. home_healyth precedes home_healyth_add_device by the
     * prefix-first rule. The spelling is kept as written, since a field name only has to match the
     * name of its resource entry, not any word.
     */
    public static final int home_edit_function = 0x7f120115;
    public static final int home_exit_hint = 0x7f120116;
    public static final int home_function_edit = 0x7f120117;
    public static final int home_healyth = 0x7f120118;
    public static final int home_healyth_add_device = 0x7f120119;
    public static final int home_nav_device = 0x7f12011a;
    public static final int home_nav_healthy = 0x7f12011b;
    public static final int home_nav_me = 0x7f12011c;
    public static final int home_playing_skills = 0x7f12011d;
    public static final int home_today_recommend = 0x7f12011e;
    /**
     * The seven http_ fields at 0x11f to 0x125 each stand for a distinct entry. Code that maps
     * failures to messages picks among them by field, and the hex value of a field carries no
     * meaning beyond its slot in this ordering.
     */
    public static final int http_account_error = 0x7f12011f;
    public static final int http_data_explain_error = 0x7f120120;
    public static final int http_network_error = 0x7f120121;
    public static final int http_request_cancel = 0x7f120122;
    public static final int http_server_error = 0x7f120123;
    public static final int http_server_out_time = 0x7f120124;
    public static final int http_unknown_error = 0x7f120125;
    public static final int htyxqxsz = 0x7f120126;
    public static final int icon_content_description = 0x7f120127;
    public static final int item_view_role_description = 0x7f120128;
    public static final int kilocalorie = 0x7f120129;
    public static final int kilometre = 0x7f12012a;
    /**
     * The login_ run spans 0x12b to 0x151, 39 fields. Inside it, login_add_info1 and
     * login_add_info2 come before login_add_info_height because the digits '1' and '2' (0x31,
     * 0x32) are below '_' (0x5F). The same comparison sets login_text (0x14d), login_text_1 and
     * login_text_2 in that order.
     */
    public static final int login_add_birth_date = 0x7f12012b;
    public static final int login_add_info1 = 0x7f12012c;
    public static final int login_add_info2 = 0x7f12012d;
    public static final int login_add_info_height = 0x7f12012e;
    public static final int login_add_info_sex = 0x7f12012f;
    public static final int login_add_info_weight = 0x7f120130;
    public static final int login_add_name_choose_picture = 0x7f120131;
    public static final int login_add_name_info1 = 0x7f120132;
    public static final int login_add_name_info2 = 0x7f120133;
    public static final int login_add_name_random_nickname = 0x7f120134;
    public static final int login_add_target = 0x7f120135;
    public static final int login_add_target_info1 = 0x7f120136;
    public static final int login_add_target_info2 = 0x7f120137;
    public static final int login_birth = 0x7f120138;
    public static final int login_direct_login = 0x7f120139;
    public static final int login_forget = 0x7f12013a;
    public static final int login_head_icon = 0x7f12013b;
    /**
     * login_hight is 0x13c and sits between login_head_icon and login_input_msg_code purely by
     * letters: "hi" > "he" and 'h' < 'i'. The name must be used as written, because no field of
     * any other spelling exists here.
     */
    public static final int login_hight = 0x7f12013c;
    public static final int login_input_msg_code = 0x7f12013d;
    public static final int login_input_nickname = 0x7f12013e;
    public static final int login_instruction = 0x7f12013f;
    public static final int login_instruction_msg_private = 0x7f120140;
    public static final int login_instruction_msg_user_use = 0x7f120141;
    public static final int login_keep_fit = 0x7f120142;
    public static final int login_next_step = 0x7f120143;
    public static final int login_nick_name = 0x7f120144;
    public static final int login_noaccount_text = 0x7f120145;
    public static final int login_other = 0x7f120146;
    public static final int login_phone_msg_verification_code = 0x7f120147;
    public static final int login_phone_number = 0x7f120148;
    public static final int login_register = 0x7f120149;
    public static final int login_selete_target = 0x7f12014a;
    public static final int login_sex_female = 0x7f12014b;
    public static final int login_sex_male = 0x7f12014c;
    public static final int login_text = 0x7f12014d;
    public static final int login_text_1 = 0x7f12014e;
    public static final int login_text_2 = 0x7f12014f;
    public static final int login_weight = 0x7f120150;
    public static final int login_welcome = 0x7f120151;
    /**
     * The material_ run holds 15 fields at 0x152 to 0x160. material_hour_selection and
     * material_hour_suffix, and likewise the minute pair, order as "se" < "su". The
     * material_timepicker_ fields then sort as am, clock, hour, minute, pm, select, text.
     */
    public static final int material_clock_display_divider = 0x7f120152;
    public static final int material_clock_toggle_content_description = 0x7f120153;
    public static final int material_hour_selection = 0x7f120154;
    public static final int material_hour_suffix = 0x7f120155;
    public static final int material_minute_selection = 0x7f120156;
    public static final int material_minute_suffix = 0x7f120157;
    public static final int material_slider_range_end = 0x7f120158;
    public static final int material_slider_range_start = 0x7f120159;
    public static final int material_timepicker_am = 0x7f12015a;
    public static final int material_timepicker_clock_mode_description = 0x7f12015b;
    public static final int material_timepicker_hour = 0x7f12015c;
    public static final int material_timepicker_minute = 0x7f12015d;
    public static final int material_timepicker_pm = 0x7f12015e;
    public static final int material_timepicker_select_time = 0x7f12015f;
    public static final int material_timepicker_text_input_mode_description = 0x7f120160;
    public static final int menu_scan = 0x7f120161;
    public static final int menu_stop = 0x7f120162;
    /**
     * messagetips (0x163) precedes messagetips2 (0x164) by the prefix-first rule. mile then
     * follows at 0x165 because "mi" > "me", with mima after it since 'l' < 'm'.
     */
    public static final int messagetips = 0x7f120163;
    public static final int messagetips2 = 0x7f120164;
    public static final int mile = 0x7f120165;
    public static final int mima = 0x7f120166;
    /**
     * The mine_ run is long, 0x167 to 0x1c9, 99 fields. Within it, mine_attention precedes each
     * mine_attention_ name, and mine_attention_newfriend precedes mine_attention_newfriendt. Any
     * insertion here renumbers every later field in the class, which matters only to code that
     * holds raw numbers instead of these names.
     */
    public static final int mine_about = 0x7f120167;
    public static final int mine_agreement = 0x7f120168;
    public static final int mine_attention = 0x7f120169;
    public static final int mine_attention_add = 0x7f12016a;
    public static final int mine_attention_addme = 0x7f12016b;
    public static final int mine_attention_newfriend = 0x7f12016c;
    public static final int mine_attention_newfriendt = 0x7f12016d;
    public static final int mine_attention_search = 0x7f12016e;
    public static final int mine_attention_sjtxl = 0x7f12016f;
    public static final int mine_attention_smtj = 0x7f120170;
    public static final int mine_care_about_man = 0x7f120171;
    public static final int mine_check_update = 0x7f120172;
    /**
     * mine_createactivities and its 15 suffixed forms take 0x173 to 0x182, and their short
     * suffixes are used as written. Order is by suffix letters, so mine_createactivities_z is last
     * at 0x182, and mine_creategroup (0x183) follows because "activities" < "group".
     */
    public static final int mine_createactivities = 0x7f120173;
    public static final int mine_createactivities_bs = 0x7f120174;
    public static final int mine_createactivities_gl = 0x7f120175;
    public static final int mine_createactivities_gz = 0x7f120176;
    public static final int mine_createactivities_hdhb = 0x7f120177;
    public static final int mine_createactivities_hdjj = 0x7f120178;
    public static final int mine_createactivities_hdsj = 0x7f120179;
    public static final int mine_createactivities_name = 0x7f12017a;
    public static final int mine_createactivities_pb = 0x7f12017b;
    public static final int mine_createactivities_ps = 0x7f12017c;
    public static final int mine_createactivities_qt = 0x7f12017d;
    public static final int mine_createactivities_qx = 0x7f12017e;
    public static final int mine_createactivities_rl = 0x7f12017f;
    public static final int mine_createactivities_tzlx = 0x7f120180;
    public static final int mine_createactivities_tzsx = 0x7f120181;
    public static final int mine_createactivities_z = 0x7f120182;
    public static final int mine_creategroup = 0x7f120183;
    public static final int mine_creategroup_cj = 0x7f120184;
    public static final int mine_creategroup_djsr = 0x7f120185;
    public static final int mine_creategroup_gs = 0x7f120186;
    public static final int mine_creategroup_jr = 0x7f120187;
    public static final int mine_creategroup_py = 0x7f120188;
    public static final int mine_creategroup_qunjc = 0x7f120189;
    public static final int mine_creategroup_qunlx = 0x7f12018a;
    public static final int mine_creategroup_qunmc = 0x7f12018b;
    public static final int mine_creategroup_quntx = 0x7f12018c;
    public static final int mine_creategroup_tpsk = 0x7f12018d;
    public static final int mine_feed_back = 0x7f12018e;
    public static final int mine_feedback_fknr = 0x7f12018f;
    public static final int mine_feedback_gnjy = 0x7f120190;
    public static final int mine_feedback_lxfs = 0x7f120191;
    public static final int mine_feedback_title = 0x7f120192;
    public static final int mine_feedback_tjfk = 0x7f120193;
    public static final int mine_feedback_xnwt = 0x7f120194;
    public static final int mine_group = 0x7f120195;
    public static final int mine_groupactivities = 0x7f120196;
    public static final int mine_groupactivities_ckph = 0x7f120197;
    public static final int mine_groupactivities_lx = 0x7f120198;
    public static final int mine_groupactivities_qhd = 0x7f120199;
    public static final int mine_groupactivities_start = 0x7f12019a;
    public static final int mine_groupdata = 0x7f12019b;
    public static final int mine_groupdata_cy = 0x7f12019c;
    public static final int mine_groupdata_dkapp = 0x7f12019d;
    public static final int mine_groupdata_fxjr = 0x7f12019e;
    public static final int mine_groupdata_pm = 0x7f12019f;
    public static final int mine_groupdata_smrq = 0x7f1201a0;
    public static final int mine_groupdata_yqcy = 0x7f1201a1;
    public static final int mine_groupdata_yqhy = 0x7f1201a2;
    public static final int mine_groupdata_yqjr = 0x7f1201a3;
    public static final int mine_groupsetting = 0x7f1201a4;
    public static final int mine_groupsetting_grnc = 0x7f1201a5;
    public static final int mine_groupsetting_yccy = 0x7f1201a6;
    public static final int mine_groupsetting_yqcy = 0x7f1201a7;
    public static final int mine_history = 0x7f1201a8;
    public static final int mine_hotissue = 0x7f1201a9;
    /**
     * mine_look_for_medal (0x1aa) sorts before mine_medal (0x1ab) since 'l' < 'm'. mine_medal then
     * leads its own suffixed names from 0x1ac to 0x1b3, where mine_medal_7day comes first because
     * the digit '7' (0x37) is below every lowercase letter.
     */
    public static final int mine_look_for_medal = 0x7f1201aa;
    public static final int mine_medal = 0x7f1201ab;
    public static final int mine_medal_7day = 0x7f1201ac;
    public static final int mine_medal_details = 0x7f1201ad;
    public static final int mine_medal_lxdb = 0x7f1201ae;
    public static final int mine_medal_my = 0x7f1201af;
    public static final int mine_medal_qb = 0x7f1201b0;
    public static final int mine_medal_yddrtz = 0x7f1201b1;
    public static final int mine_medal_ydgzjc = 0x7f1201b2;
    public static final int mine_medal_yy = 0x7f1201b3;
    public static final int mine_message = 0x7f1201b4;
    public static final int mine_message_activity = 0x7f1201b5;
    public static final int mine_message_system = 0x7f1201b6;
    public static final int mine_message_xunzhang = 0x7f1201b7;
    public static final int mine_mygroup_create = 0x7f1201b8;
    public static final int mine_mygroup_group = 0x7f1201b9;
    public static final int mine_mygroup_join = 0x7f1201ba;
    /**
     * The mine_personal_ fields at 0x1bb to 0x1c2 keep their suffixes exactly as written. Their
     * IDs follow suffix spelling (information, loginout, nicheng, shengao, shengri, tizhong,
     * touxiang, xinbie), not the order in which a screen might show them.
     */
    public static final int mine_personal_information = 0x7f1201bb;
    public static final int mine_personal_loginout = 0x7f1201bc;
    public static final int mine_personal_nicheng = 0x7f1201bd;
    public static final int mine_personal_shengao = 0x7f1201be;
    public static final int mine_personal_shengri = 0x7f1201bf;
    public static final int mine_personal_tizhong = 0x7f1201c0;
    public static final int mine_personal_touxiang = 0x7f1201c1;
    public static final int mine_personal_xinbie = 0x7f1201c2;
    public static final int mine_privacy_agreement = 0x7f1201c3;
    public static final int mine_ranking_list = 0x7f1201c4;
    public static final int mine_target_set = 0x7f1201c5;
    public static final int mine_top = 0x7f1201c6;
    public static final int mine_top_number = 0x7f1201c7;
    public static final int mine_user_feedback = 0x7f1201c8;
    public static final int mine_version = 0x7f1201c9;
    /**
     * The mtrl_ run holds 35 fields at 0x1ca to 0x1ec. mtrl_picker_text_input_day_abbr, month_abbr
     * and year_abbr sort as d, m, y. mtrl_picker_toggle_to_calendar_input_mode through
     * toggle_to_year_selection end the run in c, d, t, y order.
     */
    public static final int mtrl_badge_numberless_content_description = 0x7f1201ca;
    public static final int mtrl_chip_close_icon_content_description = 0x7f1201cb;
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f1201cc;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f1201cd;
    public static final int mtrl_picker_a11y_next_month = 0x7f1201ce;
    public static final int mtrl_picker_a11y_prev_month = 0x7f1201cf;
    public static final int mtrl_picker_announce_current_selection = 0x7f1201d0;
    public static final int mtrl_picker_cancel = 0x7f1201d1;
    public static final int mtrl_picker_confirm = 0x7f1201d2;
    public static final int mtrl_picker_date_header_selected = 0x7f1201d3;
    public static final int mtrl_picker_date_header_title = 0x7f1201d4;
    public static final int mtrl_picker_date_header_unselected = 0x7f1201d5;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f1201d6;
    public static final int mtrl_picker_invalid_format = 0x7f1201d7;
    public static final int mtrl_picker_invalid_format_example = 0x7f1201d8;
    public static final int mtrl_picker_invalid_format_use = 0x7f1201d9;
    public static final int mtrl_picker_invalid_range = 0x7f1201da;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f1201db;
    public static final int mtrl_picker_out_of_range = 0x7f1201dc;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f1201dd;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f1201de;
    public static final int mtrl_picker_range_header_selected = 0x7f1201df;
    public static final int mtrl_picker_range_header_title = 0x7f1201e0;
    public static final int mtrl_picker_range_header_unselected = 0x7f1201e1;
    public static final int mtrl_picker_save = 0x7f1201e2;
    public static final int mtrl_picker_text_input_date_hint = 0x7f1201e3;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1201e4;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f1201e5;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f1201e6;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f1201e7;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f1201e8;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1201e9;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f1201ea;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f1201eb;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f1201ec;
    /**
     * navigation_drawer_close and navigation_drawer_open, then no_goal_set, nologin_text, not_set
     * and not_support_ble. no_goal_set comes before nologin_text because '_' (0x5F) is below 'l'
     * (0x6C), even though both start with "no".
     */
    public static final int navigation_drawer_close = 0x7f1201ed;
    public static final int navigation_drawer_open = 0x7f1201ee;
    public static final int no_goal_set = 0x7f1201ef;
    public static final int nologin_text = 0x7f1201f0;
    public static final int not_set = 0x7f1201f1;
    public static final int not_support_ble = 0x7f1201f2;
    public static final int observe_blood_presure_subtitle = 0x7f1201f3;
    public static final int ok = 0x7f1201f4;
    /**
     * The password_ fields take 0x1f5 to 0x1fd. password_reset_phone_hint1 and
     * password_reset_phone_hint2 come before password_reset_success since "p" < "s". password_rule
     * (0x1fc) follows password_reset_title because "ru" > "re".
     */
    public static final int password_forget_title = 0x7f1201f5;
    public static final int password_new_password = 0x7f1201f6;
    public static final int password_reset_input_error = 0x7f1201f7;
    public static final int password_reset_phone_hint1 = 0x7f1201f8;
    public static final int password_reset_phone_hint2 = 0x7f1201f9;
    public static final int password_reset_success = 0x7f1201fa;
    public static final int password_reset_title = 0x7f1201fb;
    public static final int password_rule = 0x7f1201fc;
    public static final int password_toggle_content_description = 0x7f1201fd;
    /**
     * The four path_password_ names at 0x1fe to 0x201 follow password_toggle_content_description
     * because "pat" sorts after "pas". path_password_eye leads its two mask_ variants by the
     * prefix-first rule.
     */
    public static final int path_password_eye = 0x7f1201fe;
    public static final int path_password_eye_mask_strike_through = 0x7f1201ff;
    public static final int path_password_eye_mask_visible = 0x7f120200;
    public static final int path_password_strike_through = 0x7f120201;
    public static final int pay_title = 0x7f120202;
    public static final int peisu = 0x7f120203;
    /**
     * permission_audio precedes permission_audio_storage, and permission_camra precedes
     * permission_camra_storage, by the prefix-first rule. The names are used as spelled, and the
     * five IDs run 0x204 to 0x208.
     */
    public static final int permission_audio = 0x7f120204;
    public static final int permission_audio_storage = 0x7f120205;
    public static final int permission_camra = 0x7f120206;
    public static final int permission_camra_storage = 0x7f120207;
    public static final int permission_storage = 0x7f120208;
    /**
     * The personal_data_ fields at 0x209 to 0x211 pair each base name with a _hint form right
     * after it. Each _hint is its own entry, one above its base: personal_data_name is 0x20d and
     * personal_data_name_hint is 0x20e.
     */
    public static final int personal_data_address = 0x7f120209;
    public static final int personal_data_address_hint = 0x7f12020a;
    public static final int personal_data_head = 0x7f12020b;
    public static final int personal_data_id = 0x7f12020c;
    public static final int personal_data_name = 0x7f12020d;
    public static final int personal_data_name_hint = 0x7f12020e;
    public static final int personal_data_phone = 0x7f12020f;
    public static final int personal_data_phone_hint = 0x7f120210;
    public static final int personal_data_title = 0x7f120211;
    public static final int phone_reset_change_hint = 0x7f120212;
    public static final int phone_reset_commit = 0x7f120213;
    public static final int phone_reset_commit_succeed = 0x7f120214;
    public static final int phone_reset_title = 0x7f120215;
    public static final int phone_verify_current_phone = 0x7f120216;
    public static final int phone_verify_title = 0x7f120217;
    /**
     * photo_ (0x218 to 0x21d) and pickerview_ (0x21e to 0x225) sit next to each other because "ph"
     * < "pi". pickerview_day, hours, minutes, month, seconds, submit and year keep letter order,
     * not time order.
     */
    public static final int photo_all = 0x7f120218;
    public static final int photo_launch_fail = 0x7f120219;
    public static final int photo_max_hint = 0x7f12021a;
    public static final int photo_picture_error = 0x7f12021b;
    public static final int photo_title = 0x7f12021c;
    public static final int photo_total = 0x7f12021d;
    public static final int pickerview_cancel = 0x7f12021e;
    public static final int pickerview_day = 0x7f12021f;
    public static final int pickerview_hours = 0x7f120220;
    public static final int pickerview_minutes = 0x7f120221;
    public static final int pickerview_month = 0x7f120222;
    public static final int pickerview_seconds = 0x7f120223;
    public static final int pickerview_submit = 0x7f120224;
    public static final int pickerview_year = 0x7f120225;
    /**
     * The picture_ run covers 0x226 to 0x25a, 53 fields. picture_audio and then
     * picture_audio_empty and picture_audio_error show the prefix-first rule and "em" < "er".
     * picture_camera, picture_camera_roll and picture_camera_roll_num nest the same way.
     */
    public static final int picture_all_audio = 0x7f120226;
    public static final int picture_audio = 0x7f120227;
    public static final int picture_audio_empty = 0x7f120228;
    public static final int picture_audio_error = 0x7f120229;
    public static final int picture_camera = 0x7f12022a;
    public static final int picture_camera_roll = 0x7f12022b;
    public static final int picture_camera_roll_num = 0x7f12022c;
    public static final int picture_cancel = 0x7f12022d;
    public static final int picture_completed = 0x7f12022e;
    public static final int picture_confirm = 0x7f12022f;
    public static final int picture_data_exception = 0x7f120230;
    public static final int picture_done = 0x7f120231;
    public static final int picture_done_front_num = 0x7f120232;
    public static final int picture_empty = 0x7f120233;
    public static final int picture_empty_audio_title = 0x7f120234;
    public static final int picture_empty_title = 0x7f120235;
    public static final int picture_error = 0x7f120236;
    public static final int picture_gif_tag = 0x7f120237;
    public static final int picture_jurisdiction = 0x7f120238;
    public static final int picture_long_chart = 0x7f120239;
    /**
     * picture_message_audio_max_num, picture_message_max_num and picture_message_video_max_num
     * take 0x23a, 0x23b and 0x23c. The a, m, v order of their middle words decides this, so
     * picture_message_max_num falls between the audio and video forms.
     */
    public static final int picture_message_audio_max_num = 0x7f12023a;
    public static final int picture_message_max_num = 0x7f12023b;
    public static final int picture_message_video_max_num = 0x7f12023c;
    public static final int picture_min_img_num = 0x7f12023d;
    public static final int picture_min_video_num = 0x7f12023e;
    public static final int picture_not_crop_data = 0x7f12023f;
    public static final int picture_original_image = 0x7f120240;
    public static final int picture_pause_audio = 0x7f120241;
    public static final int picture_photo_camera = 0x7f120242;
    public static final int picture_photograph = 0x7f120243;
    public static final int picture_play_audio = 0x7f120244;
    public static final int picture_please = 0x7f120245;
    public static final int picture_please_select = 0x7f120246;
    public static final int picture_preview = 0x7f120247;
    public static final int picture_preview_image_num = 0x7f120248;
    public static final int picture_preview_num = 0x7f120249;
    public static final int picture_prompt = 0x7f12024a;
    public static final int picture_prompt_content = 0x7f12024b;
    public static final int picture_quit_audio = 0x7f12024c;
    public static final int picture_record_video = 0x7f12024d;
    public static final int picture_recording_time_is_short = 0x7f12024e;
    public static final int picture_rule = 0x7f12024f;
    public static final int picture_save_error = 0x7f120250;
    public static final int picture_save_success = 0x7f120251;
    public static final int picture_select = 0x7f120252;
    public static final int picture_send = 0x7f120253;
    public static final int picture_send_num = 0x7f120254;
    public static final int picture_stop_audio = 0x7f120255;
    public static final int picture_take_picture = 0x7f120256;
    public static final int picture_tape = 0x7f120257;
    public static final int picture_video_error = 0x7f120258;
    public static final int picture_video_toast = 0x7f120259;
    public static final int picture_warning = 0x7f12025a;
    public static final int please_connect_device = 0x7f12025b;
    /**
     * The pref_ run spans 0x25c to 0x2bc, 97 fields, and its subgroups nest by prefix.
     * pref_title_dfu alone is 0x267, and each pref_title_dfu_ name follows. A toggle's
     * _summary_off name always precedes the matching _summary_on name because "of" < "on".
     */
    public static final int pref_category_title_compatibility = 0x7f12025c;
    public static final int pref_category_title_connection = 0x7f12025d;
    public static final int pref_category_title_general = 0x7f12025e;
    public static final int pref_category_title_normal_mode = 0x7f12025f;
    public static final int pref_summary_off_spp_connection_pair = 0x7f120260;
    public static final int pref_summary_on_spp_connection_pair = 0x7f120261;
    public static final int pref_title_advanced = 0x7f120262;
    public static final int pref_title_auto_test = 0x7f120263;
    public static final int pref_title_auto_test_stop_with_error = 0x7f120264;
    public static final int pref_title_auto_test_stop_with_exception = 0x7f120265;
    public static final int pref_title_bluetooth_scanner_filter = 0x7f120266;
    public static final int pref_title_dfu = 0x7f120267;
    public static final int pref_title_dfu_active_and_reset_ack = 0x7f120268;
    public static final int pref_title_dfu_aes_key = 0x7f120269;
    public static final int pref_title_dfu_automatic_active = 0x7f12026a;
    public static final int pref_title_dfu_automatic_active_summary_off = 0x7f12026b;
    public static final int pref_title_dfu_automatic_active_summary_on = 0x7f12026c;
    public static final int pref_title_dfu_bank_link = 0x7f12026d;
    public static final int pref_title_dfu_bank_link_summary = 0x7f12026e;
    public static final int pref_title_dfu_battery_check = 0x7f12026f;
    /**
     * pref_title_dfu_battery_check, then its _format, _summary_off and _summary_on forms, take
     * 0x26f to 0x272, followed by pref_title_dfu_battery_low_threshold at 0x273. "check" sorts
     * before "low" since 'c' < 'l'.
     */
    public static final int pref_title_dfu_battery_check_format = 0x7f120270;
    public static final int pref_title_dfu_battery_check_summary_off = 0x7f120271;
    public static final int pref_title_dfu_battery_check_summary_on = 0x7f120272;
    public static final int pref_title_dfu_battery_low_threshold = 0x7f120273;
    public static final int pref_title_dfu_bond = 0x7f120274;
    public static final int pref_title_dfu_breakpoint_resume = 0x7f120275;
    public static final int pref_title_dfu_breakpoint_resume_summary_off = 0x7f120276;
    public static final int pref_title_dfu_breakpoint_resume_summary_on = 0x7f120277;
    public static final int pref_title_dfu_buffer_check_level = 0x7f120278;
    public static final int pref_title_dfu_complete_action_remove_bond = 0x7f120279;
    public static final int pref_title_dfu_config_category_rws = 0x7f12027a;
    public static final int pref_title_dfu_config_chip_type_check = 0x7f12027b;
    public static final int pref_title_dfu_config_gatt = 0x7f12027c;
    public static final int pref_title_dfu_config_spp = 0x7f12027d;
    public static final int pref_title_dfu_connection_parameters_latency = 0x7f12027e;
    public static final int pref_title_dfu_connection_parameters_latency_timeout = 0x7f12027f;
    public static final int pref_title_dfu_debug = 0x7f120280;
    public static final int pref_title_dfu_debug_level = 0x7f120281;
    public static final int pref_title_dfu_debug_summary_off = 0x7f120282;
    public static final int pref_title_dfu_debug_summary_on = 0x7f120283;
    public static final int pref_title_dfu_dev = 0x7f120284;
    public static final int pref_title_dfu_error_action_close_gatt = 0x7f120285;
    public static final int pref_title_dfu_error_action_disconnect = 0x7f120286;
    public static final int pref_title_dfu_error_action_refresh_device = 0x7f120287;
    public static final int pref_title_dfu_file_content = 0x7f120288;
    public static final int pref_title_dfu_file_location = 0x7f120289;
    public static final int pref_title_dfu_file_suffix = 0x7f12028a;
    public static final int pref_title_dfu_handover_timeout = 0x7f12028b;
    public static final int pref_title_dfu_image_file = 0x7f12028c;
    public static final int pref_title_dfu_image_file_summary_off = 0x7f12028d;
    public static final int pref_title_dfu_image_file_summary_on = 0x7f12028e;
    public static final int pref_title_dfu_image_section_size_check = 0x7f12028f;
    public static final int pref_title_dfu_image_section_size_check_summary_off = 0x7f120290;
    public static final int pref_title_dfu_image_section_size_check_summary_on = 0x7f120291;
    public static final int pref_title_dfu_mtu_update = 0x7f120292;
    public static final int pref_title_dfu_ota_service_uuid = 0x7f120293;
    public static final int pref_title_dfu_production_priotiry_work_mode = 0x7f120294;
    public static final int pref_title_dfu_progress_type = 0x7f120295;
    public static final int pref_title_dfu_speed_control_level = 0x7f120296;
    public static final int pref_title_dfu_success_hint = 0x7f120297;
    public static final int pref_title_dfu_throughput = 0x7f120298;
    public static final int pref_title_dfu_throughput_summary_off = 0x7f120299;
    public static final int pref_title_dfu_throughput_summary_on = 0x7f12029a;
    public static final int pref_title_dfu_upload_file_prompt = 0x7f12029b;
    public static final int pref_title_dfu_upload_file_prompt_summary_off = 0x7f12029c;
    public static final int pref_title_dfu_upload_file_prompt_summary_on = 0x7f12029d;
    public static final int pref_title_dfu_usb_gatt = 0x7f12029e;
    public static final int pref_title_dfu_usb_gatt_endpoint = 0x7f12029f;
    public static final int pref_title_dfu_version_check = 0x7f1202a0;
    public static final int pref_title_dfu_version_check_summary_off = 0x7f1202a1;
    public static final int pref_title_dfu_version_check_summary_on = 0x7f1202a2;
    public static final int pref_title_dfu_wait_disconnect_when_enter_ota_mode = 0x7f1202a3;
    public static final int pref_title_dfu_workmode_prompt = 0x7f1202a4;
    public static final int pref_title_dfu_workmode_prompt_summary_off = 0x7f1202a5;
    public static final int pref_title_dfu_workmode_prompt_summary_on = 0x7f1202a6;
    public static final int pref_title_function_test = 0x7f1202a7;
    public static final int pref_title_general = 0x7f1202a8;
    public static final int pref_title_hid_auto_pair = 0x7f1202a9;
    public static final int pref_title_log_level = 0x7f1202aa;
    public static final int pref_title_max_buffer_check_size = 0x7f1202ab;
    public static final int pref_title_max_buffer_check_size_hint = 0x7f1202ac;
    public static final int pref_title_max_reconnect_times = 0x7f1202ad;
    public static final int pref_title_pair = 0x7f1202ae;
    public static final int pref_title_preferred_phy = 0x7f1202af;
    public static final int pref_title_production_phone_banklink = 0x7f1202b0;
    public static final int pref_title_production_success_auto_scan = 0x7f1202b1;
    public static final int pref_title_production_success_inspection = 0x7f1202b2;
    public static final int pref_title_production_test = 0x7f1202b3;
    public static final int pref_title_production_test_hid = 0x7f1202b4;
    public static final int pref_title_select_file_type = 0x7f1202b5;
    public static final int pref_title_switch_ota_automator_ota_version = 0x7f1202b6;
    public static final int pref_title_switch_ota_automator_test_times = 0x7f1202b7;
    public static final int pref_title_switch_ota_automator_work_mode = 0x7f1202b8;
    public static final int pref_title_sys_settings = 0x7f1202b9;
    public static final int pref_title_sys_settings_application_details = 0x7f1202ba;
    public static final int pref_title_sys_settings_bluetooth = 0x7f1202bb;
    public static final int pref_title_sys_settings_bluetooth_summary = 0x7f1202bc;
    /**
     * preference_copied (0x2bd) follows the pref_ run because "pref_" compared with "prefe"
     * differs at '_' (0x5F) versus 'e' (0x65). The product_ fields, then two fields under another
     * short prefix, queren, qxzndsj and the register_ fields, continue in letter order to 0x2c9.
     */
    public static final int preference_copied = 0x7f1202bd;
    public static final int product_count_in_meila = 0x7f1202be;
    public static final int product_ingredients = 0x7f1202bf;
    public static final int product_more_detail = 0x7f1202c0;
    public static final int qmui_cancel = 0x7f1202c1;
    public static final int qmui_tool_fixellipsize = 0x7f1202c2;
    public static final int queren = 0x7f1202c3;
    public static final int qxzndsj = 0x7f1202c4;
    public static final int register_hint = 0x7f1202c5;
    public static final int register_password_hint1 = 0x7f1202c6;
    public static final int register_password_hint2 = 0x7f1202c7;
    public static final int register_password_input_error = 0x7f1202c8;
    public static final int register_title = 0x7f1202c9;
    public static final int reliang = 0x7f1202ca;
    /**
     * The rtk_ run starts here at 0x2cb and reaches rtk_toast_operation_failed at 0x3d0. It holds
     * more fields than any other prefix in the class, and its subgroups (rtk_dfu_, rtk_ota_,
     * rtk_pref_, rtk_support_, rtk_td_ and rtk_title_) nest by the same prefix-first,
     * character-order rule.
     */
    public static final int rtk_action_bt_scan_filter = 0x7f1202cb;
    public static final int rtk_action_bt_unbond_alldevices = 0x7f1202cc;
    public static final int rtk_alert_no_download_view_find_please_download_one = 0x7f1202cd;
    public static final int rtk_alert_no_filebrowser_message = 0x7f1202ce;
    public static final int rtk_alert_no_filebrowser_title = 0x7f1202cf;
    public static final int rtk_cancel = 0x7f1202d0;
    public static final int rtk_dfu_action_disconnect = 0x7f1202d1;
    public static final int rtk_dfu_action_reset = 0x7f1202d2;
    public static final int rtk_dfu_action_submit = 0x7f1202d3;
    /**
     * rtk_dfu_bin_indicator_00, _01, _10 and _11 take 0x2d4 to 0x2d7, and _undefined comes after
     * them at 0x2d8 because digits sort below letters. Their two-digit suffixes keep the numeric
     * order shown.
     */
    public static final int rtk_dfu_bin_indicator_00 = 0x7f1202d4;
    public static final int rtk_dfu_bin_indicator_01 = 0x7f1202d5;
    public static final int rtk_dfu_bin_indicator_10 = 0x7f1202d6;
    public static final int rtk_dfu_bin_indicator_11 = 0x7f1202d7;
    public static final int rtk_dfu_bin_indicator_undefined = 0x7f1202d8;
    public static final int rtk_dfu_bininfo_config_file_version_low = 0x7f1202d9;
    public static final int rtk_dfu_bininfo_file_incomplete = 0x7f1202da;
    public static final int rtk_dfu_bininfo_ic_type_conflict = 0x7f1202db;
    public static final int rtk_dfu_bininfo_multi_bud_pack_miss = 0x7f1202dc;
    public static final int rtk_dfu_bininfo_multi_pack_not_supported = 0x7f1202dd;
    public static final int rtk_dfu_bininfo_non_config_file_version_low = 0x7f1202de;
    public static final int rtk_dfu_bininfo_ok = 0x7f1202df;
    public static final int rtk_dfu_bininfo_single_not_supported = 0x7f1202e0;
    public static final int rtk_dfu_connection_state_connected = 0x7f1202e1;
    public static final int rtk_dfu_connection_state_connecting = 0x7f1202e2;
    public static final int rtk_dfu_connection_state_disconnected = 0x7f1202e3;
    public static final int rtk_dfu_connection_state_disconnecting = 0x7f1202e4;
    public static final int rtk_dfu_connection_state_discovering_services = 0x7f1202e5;
    public static final int rtk_dfu_connection_state_enable_cccd = 0x7f1202e6;
    public static final int rtk_dfu_connection_state_no_device = 0x7f1202e7;
    public static final int rtk_dfu_connection_state_not_supported = 0x7f1202e8;
    public static final int rtk_dfu_connection_state_request_mtu = 0x7f1202e9;
    public static final int rtk_dfu_connection_state_set_perfered_phy = 0x7f1202ea;
    public static final int rtk_dfu_detail_file_info_sub_file_size = 0x7f1202eb;
    public static final int rtk_dfu_detail_file_info_sub_file_type = 0x7f1202ec;
    public static final int rtk_dfu_detail_file_info_sub_file_version = 0x7f1202ed;
    /**
     * The rtk_dfu_fc_pack_loss group shows the prefix-first rule twice. rtk_dfu_fc_pack_loss
     * (0x2ef) leads _app_image, _empty, _low_version, _ota_header and _rom_patch.
     * rtk_dfu_fc_pack_nt then leads its _bank_switch and _ota_header forms at 0x2f5 to 0x2f7.
     */
    public static final int rtk_dfu_fc_pack_duplicate_bank = 0x7f1202ee;
    public static final int rtk_dfu_fc_pack_loss = 0x7f1202ef;
    public static final int rtk_dfu_fc_pack_loss_app_image = 0x7f1202f0;
    public static final int rtk_dfu_fc_pack_loss_empty = 0x7f1202f1;
    public static final int rtk_dfu_fc_pack_loss_low_version = 0x7f1202f2;
    public static final int rtk_dfu_fc_pack_loss_ota_header = 0x7f1202f3;
    public static final int rtk_dfu_fc_pack_loss_rom_patch = 0x7f1202f4;
    public static final int rtk_dfu_fc_pack_nt = 0x7f1202f5;
    public static final int rtk_dfu_fc_pack_nt_bank_switch = 0x7f1202f6;
    public static final int rtk_dfu_fc_pack_nt_ota_header = 0x7f1202f7;
    public static final int rtk_dfu_fc_single_nt = 0x7f1202f8;
    public static final int rtk_dfu_fc_undefined = 0x7f1202f9;
    public static final int rtk_dfu_file_content_type_full = 0x7f1202fa;
    public static final int rtk_dfu_file_extension_invalid = 0x7f1202fb;
    public static final int rtk_dfu_file_path_invalid = 0x7f1202fc;
    public static final int rtk_dfu_file_size = 0x7f1202fd;
    public static final int rtk_dfu_file_status_no_file = 0x7f1202fe;
    public static final int rtk_dfu_file_status_ok = 0x7f1202ff;
    public static final int rtk_dfu_file_type_merge_app = 0x7f120300;
    public static final int rtk_dfu_file_type_merge_config_file = 0x7f120301;
    public static final int rtk_dfu_file_type_merge_external_flash_image = 0x7f120302;
    public static final int rtk_dfu_file_type_merge_patch = 0x7f120303;
    public static final int rtk_dfu_file_type_merge_patch_extension = 0x7f120304;
    public static final int rtk_dfu_file_type_merge_user_data = 0x7f120305;
    public static final int rtk_dfu_file_type_pack = 0x7f120306;
    public static final int rtk_dfu_file_type_single = 0x7f120307;
    public static final int rtk_dfu_file_type_unknown = 0x7f120308;
    public static final int rtk_dfu_file_version_text_detail = 0x7f120309;
    public static final int rtk_dfu_image_section_size = 0x7f12030a;
    public static final int rtk_dfu_no_available_upload_file = 0x7f12030b;
    /**
     * The entry index rises by 6 here, from 0x30b on the line above to 0x311, instead of the usual
     * 1. Position in this class and entry index therefore part ways from this point on, and a
     * field's ID cannot be worked out by counting lines or by adding to a neighbour's value.
     */
    public static final int rtk_dfu_progress_state_origin = 0x7f120311;
    public static final int rtk_dfu_scanner_action_cancel = 0x7f120312;
    public static final int rtk_dfu_scanner_action_scan = 0x7f120313;
    public static final int rtk_dfu_scanner_empty = 0x7f120314;
    public static final int rtk_dfu_scanner_subtitle_bonded = 0x7f120315;
    public static final int rtk_dfu_scanner_subtitle_not_bonded = 0x7f120316;
    public static final int rtk_dfu_scanner_title = 0x7f120317;
    public static final int rtk_dfu_state_abort_processing = 0x7f120318;
    public static final int rtk_dfu_state_aborted = 0x7f120319;
    public static final int rtk_dfu_state_connect_ota_remote = 0x7f12031a;
    public static final int rtk_dfu_state_error_processing = 0x7f12031b;
    public static final int rtk_dfu_state_find_ota_remote = 0x7f12031c;
    public static final int rtk_dfu_state_hand_over_processing = 0x7f12031d;
    public static final int rtk_dfu_state_image_active_success = 0x7f12031e;
    public static final int rtk_dfu_state_initialize = 0x7f12031f;
    public static final int rtk_dfu_state_known = 0x7f120320;
    public static final int rtk_dfu_state_origin = 0x7f120321;
    public static final int rtk_dfu_state_ota_send_file = 0x7f120322;
    public static final int rtk_dfu_state_pending_active_image = 0x7f120323;
    public static final int rtk_dfu_state_prepare_dfu_processing = 0x7f120324;
    public static final int rtk_dfu_state_remote_enter_ota = 0x7f120325;
    public static final int rtk_dfu_state_scan_secondary_bud = 0x7f120326;
    public static final int rtk_dfu_state_start = 0x7f120327;
    public static final int rtk_dfu_state_start_active_image = 0x7f120328;
    public static final int rtk_dfu_state_start_ota_processing = 0x7f120329;
    public static final int rtk_dfu_state_upgrade_success = 0x7f12032a;
    public static final int rtk_dfu_support_text_ipv = 0x7f12032b;
    public static final int rtk_dfu_support_title_active_bank = 0x7f12032c;
    public static final int rtk_dfu_support_title_device_genral_info = 0x7f12032d;
    public static final int rtk_dfu_support_title_inactive_bank = 0x7f12032e;
    /**
     * Another step of 2 instead of 1: rtk_dfu_support_title_inactive_bank is 0x32e and this field
     * is 0x330. Code comparing IDs should treat them as opaque, distinct values and rely only on
     * equality.
     */
    public static final int rtk_dfu_text_battery_level = 0x7f120330;
    public static final int rtk_dfu_text_bud_role = 0x7f120331;
    public static final int rtk_dfu_text_collapse = 0x7f120332;
    public static final int rtk_dfu_text_dualbank = 0x7f120333;
    public static final int rtk_dfu_text_file_ic_type = 0x7f120334;
    public static final int rtk_dfu_text_file_image_size = 0x7f120335;
    public static final int rtk_dfu_text_file_image_version = 0x7f120336;
    public static final int rtk_dfu_text_file_name = 0x7f120337;
    public static final int rtk_dfu_text_file_path = 0x7f120338;
    public static final int rtk_dfu_text_file_size = 0x7f120339;
    public static final int rtk_dfu_text_file_status = 0x7f12033a;
    public static final int rtk_dfu_text_file_type = 0x7f12033b;
    public static final int rtk_dfu_text_file_upload_content = 0x7f12033c;
    public static final int rtk_dfu_text_imageversion_bit_numer = 0x7f12033d;
    public static final int rtk_dfu_text_imageversion_flash_layout_name = 0x7f12033e;
    public static final int rtk_dfu_text_imageversion_indicator = 0x7f12033f;
    public static final int rtk_dfu_text_imageversion_version = 0x7f120340;
    public static final int rtk_dfu_text_off = 0x7f120341;
    public static final int rtk_dfu_text_on = 0x7f120342;
    public static final int rtk_dfu_text_rws = 0x7f120343;
    public static final int rtk_dfu_text_rws_mode = 0x7f120344;
    /**
     * rtk_dfu_text_target_Aes_Mode (0x345) keeps its capitals and sorts ahead of
     * rtk_dfu_text_target_appData0_version (0x346). In this character order uppercase 'A' (0x41)
     * sits below lowercase 'a' (0x61), so case, not alphabet, decides between them.
     */
    public static final int rtk_dfu_text_target_Aes_Mode = 0x7f120345;
    /**
     * rtk_dfu_text_target_appData0_version through appData3_version run 0x346 to 0x349 in digit
     * order, because each suffix is a single digit. A two-digit suffix such as 10 would sort right
     * after the 1 form, as the explain_ run shows.
     */
    public static final int rtk_dfu_text_target_appData0_version = 0x7f120346;
    public static final int rtk_dfu_text_target_appData1_version = 0x7f120347;
    public static final int rtk_dfu_text_target_appData2_version = 0x7f120348;
    public static final int rtk_dfu_text_target_appData3_version = 0x7f120349;
    public static final int rtk_dfu_text_target_bank = 0x7f12034a;
    public static final int rtk_dfu_text_target_bd_address = 0x7f12034b;
    public static final int rtk_dfu_text_target_buffer_check_mode = 0x7f12034c;
    public static final int rtk_dfu_text_target_device = 0x7f12034d;
    public static final int rtk_dfu_text_target_device_mac = 0x7f12034e;
    public static final int rtk_dfu_text_target_ic_type = 0x7f12034f;
    public static final int rtk_dfu_text_target_link_key = 0x7f120350;
    public static final int rtk_dfu_text_target_max_buffer_size = 0x7f120351;
    public static final int rtk_dfu_text_target_name = 0x7f120352;
    public static final int rtk_dfu_text_target_old_fw_version = 0x7f120353;
    public static final int rtk_dfu_text_target_old_patch_version = 0x7f120354;
    public static final int rtk_dfu_text_target_pactch_bank = 0x7f120355;
    public static final int rtk_dfu_text_target_patch_extend_version = 0x7f120356;
    public static final int rtk_dfu_text_target_protocol_type = 0x7f120357;
    public static final int rtk_dfu_text_target_update_mechanism = 0x7f120358;
    /**
     * The third step of 2 in this class: rtk_dfu_text_target_update_mechanism is 0x358 and
     * rtk_dfu_text_unfold is 0x35a. From here to the end, entry index and field position differ by
     * the sum of the three steps taken so far.
     */
    public static final int rtk_dfu_text_unfold = 0x7f12035a;
    public static final int rtk_dfu_text_vendor_product_id = 0x7f12035b;
    public static final int rtk_dfu_text_work_mode = 0x7f12035c;
    public static final int rtk_dfu_throught = 0x7f12035d;
    public static final int rtk_dfu_title_device_info = 0x7f12035e;
    public static final int rtk_dfu_title_file_content = 0x7f12035f;
    public static final int rtk_dfu_title_select_file_type = 0x7f120360;
    public static final int rtk_dfu_title_settings = 0x7f120361;
    public static final int rtk_dfu_title_work_mode = 0x7f120362;
    public static final int rtk_dfu_toast_active_image = 0x7f120363;
    public static final int rtk_dfu_toast_bt_enabled = 0x7f120364;
    public static final int rtk_dfu_toast_bt_not_enabled = 0x7f120365;
    public static final int rtk_dfu_toast_connect_device = 0x7f120366;
    public static final int rtk_dfu_toast_connection_error_message = 0x7f120367;
    public static final int rtk_dfu_toast_error_message = 0x7f120368;
    public static final int rtk_dfu_toast_no_ble = 0x7f120369;
    public static final int rtk_dfu_toast_no_device = 0x7f12036a;
    public static final int rtk_dfu_toast_operation_failed = 0x7f12036b;
    public static final int rtk_dfu_toast_ota_is_processing = 0x7f12036c;
    public static final int rtk_dfu_toast_ota_is_processing_exist = 0x7f12036d;
    public static final int rtk_dfu_transfer_result = 0x7f12036e;
    public static final int rtk_dfu_unknown_device = 0x7f12036f;
    public static final int rtk_dfu_update_mechanism_all_in_one = 0x7f120370;
    public static final int rtk_dfu_update_mechanism_all_in_one_with_buffer = 0x7f120371;
    public static final int rtk_dfu_update_mechanism_one_by_one = 0x7f120372;
    public static final int rtk_dfu_work_mode_extension = 0x7f120373;
    public static final int rtk_dfu_work_mode_normal = 0x7f120374;
    public static final int rtk_dfu_work_mode_silent_force_temp = 0x7f120375;
    public static final int rtk_dfu_work_mode_silent_no_temp = 0x7f120376;
    public static final int rtk_dfu_work_mode_silent_temp = 0x7f120377;
    public static final int rtk_dfu_work_mode_slient = 0x7f120378;
    public static final int rtk_dfu_work_mode_unknown = 0x7f120379;
    /**
     * The rtk_ names after the rtk_dfu_ block follow in character order: rtk_message_exit_app,
     * rtk_ok, then the rtk_ota_ run. Each rtk_ota_state_ suffix is kept as written, including
     * rtk_ota_state_oritin, which sits between rtk_ota_state_known and
     * rtk_ota_state_ota_processing by its letters alone.
     */
    public static final int rtk_message_exit_app = 0x7f12037a;
    public static final int rtk_ok = 0x7f12037b;
    public static final int rtk_ota_initialize = 0x7f12037c;
    public static final int rtk_ota_state_bind_service = 0x7f12037d;
    public static final int rtk_ota_state_connecting = 0x7f12037e;
    public static final int rtk_ota_state_discover_service = 0x7f12037f;
    public static final int rtk_ota_state_init_ok = 0x7f120380;
    public static final int rtk_ota_state_known = 0x7f120381;
    public static final int rtk_ota_state_oritin = 0x7f120382;
    public static final int rtk_ota_state_ota_processing = 0x7f120383;
    public static final int rtk_ota_state_pair_processing = 0x7f120384;
    public static final int rtk_ota_state_pending_discover_service = 0x7f120385;
    public static final int rtk_ota_state_prepared = 0x7f120386;
    public static final int rtk_ota_state_preparing = 0x7f120387;
    public static final int rtk_ota_state_process_pair_request = 0x7f120388;
    public static final int rtk_ota_state_read_battery_info = 0x7f120389;
    public static final int rtk_ota_state_read_device_info = 0x7f12038a;
    public static final int rtk_ota_state_read_image_info = 0x7f12038b;
    public static final int rtk_ota_state_read_protocol_type = 0x7f12038c;
    public static final int rtk_ota_state_set_preferred_phy = 0x7f12038d;
    /**
     * rtk_pref_category_title_log (0x38e) heads the rtk_pref_ block, and the rtk_pref_title_ names
     * follow because "c" < "t". Pairs with _summary_off and _summary_on, such as
     * rtk_pref_title_debug_summary_off and _on, keep "of" before "on".
     */
    public static final int rtk_pref_category_title_log = 0x7f12038e;
    public static final int rtk_pref_title_background_run = 0x7f12038f;
    public static final int rtk_pref_title_bt_scan_filter_addr = 0x7f120390;
    public static final int rtk_pref_title_bt_scan_filter_connectable = 0x7f120391;
    public static final int rtk_pref_title_bt_scan_filter_name = 0x7f120392;
    public static final int rtk_pref_title_bt_scan_filter_name_nullable = 0x7f120393;
    public static final int rtk_pref_title_bt_scan_filter_rssi = 0x7f120394;
    public static final int rtk_pref_title_bt_scan_filter_service_uuid = 0x7f120395;
    public static final int rtk_pref_title_bt_scan_filter_service_uuid_hogp = 0x7f120396;
    public static final int rtk_pref_title_bt_scan_filter_service_uuid_hogp_summary = 0x7f120397;
    public static final int rtk_pref_title_bt_scan_mechanism = 0x7f120398;
    public static final int rtk_pref_title_bt_scan_mode = 0x7f120399;
    public static final int rtk_pref_title_category_sys_settings = 0x7f12039a;
    public static final int rtk_pref_title_debug = 0x7f12039b;
    public static final int rtk_pref_title_debug_level = 0x7f12039c;
    public static final int rtk_pref_title_debug_summary_off = 0x7f12039d;
    public static final int rtk_pref_title_debug_summary_on = 0x7f12039e;
    public static final int rtk_pref_title_developer_options_summary = 0x7f12039f;
    public static final int rtk_pref_title_developer_optoins = 0x7f1203a0;
    public static final int rtk_pref_title_device_info = 0x7f1203a1;
    public static final int rtk_pref_title_device_info_summary = 0x7f1203a2;
    public static final int rtk_pref_title_dump_hci = 0x7f1203a3;
    public static final int rtk_pref_title_dump_hci_summary = 0x7f1203a4;
    public static final int rtk_pref_title_log = 0x7f1203a5;
    public static final int rtk_pref_title_log_level = 0x7f1203a6;
    public static final int rtk_pref_title_sys_settings_bluetooth = 0x7f1203a7;
    public static final int rtk_pref_title_sys_settings_bluetooth_summary = 0x7f1203a8;
    public static final int rtk_pref_title_sys_settings_location = 0x7f1203a9;
    public static final int rtk_pref_title_sys_settings_location_summary = 0x7f1203aa;
    public static final int rtk_pref_title_upgrade = 0x7f1203ab;
    public static final int rtk_subfile_type_undefined = 0x7f1203ac;
    /**
     * rtk_summaryOff, rtk_summaryOn and rtk_summaryOn_log take 0x3ad to 0x3af. The capital 'O'
     * after "summary" is the same in all three, so the comparison falls to "ff" versus "n", and
     * then to the prefix-first rule for the _log form.
     */
    public static final int rtk_summaryOff = 0x7f1203ad;
    public static final int rtk_summaryOn = 0x7f1203ae;
    public static final int rtk_summaryOn_log = 0x7f1203af;
    public static final int rtk_summaryOn_upgrade = 0x7f1203b0;
    public static final int rtk_support_formated_log_time = 0x7f1203b1;
    public static final int rtk_support_location_off_tip = 0x7f1203b2;
    public static final int rtk_support_permission_button_set = 0x7f1203b3;
    public static final int rtk_support_permission_subtitle_background_running = 0x7f1203b4;
    public static final int rtk_support_permission_subtitle_battery_optimize = 0x7f1203b5;
    public static final int rtk_support_permission_subtitle_location = 0x7f1203b6;
    public static final int rtk_support_permission_subtitle_notiifcation = 0x7f1203b7;
    public static final int rtk_support_permission_title_background_running = 0x7f1203b8;
    public static final int rtk_support_permission_title_battery_optimize = 0x7f1203b9;
    public static final int rtk_support_permission_title_location = 0x7f1203ba;
    public static final int rtk_support_permission_title_notification = 0x7f1203bb;
    public static final int rtk_support_title_permission = 0x7f1203bc;
    public static final int rtk_switchTextOff = 0x7f1203bd;
    public static final int rtk_switchTextOn = 0x7f1203be;
    public static final int rtk_td_dependence_lib_item = 0x7f1203bf;
    public static final int rtk_td_device_info_item = 0x7f1203c0;
    public static final int rtk_td_device_info_item_warn = 0x7f1203c1;
    public static final int rtk_text_help = 0x7f1203c2;
    public static final int rtk_text_ota_is_processing = 0x7f1203c3;
    public static final int rtk_text_ota_is_processing_exist = 0x7f1203c4;
    public static final int rtk_text_version = 0x7f1203c5;
    public static final int rtk_title_about = 0x7f1203c6;
    public static final int rtk_title_bt_scan_filter = 0x7f1203c7;
    public static final int rtk_title_dependences_library = 0x7f1203c8;
    public static final int rtk_title_device_info = 0x7f1203c9;
    public static final int rtk_title_help = 0x7f1203ca;
    public static final int rtk_title_loading = 0x7f1203cb;
    public static final int rtk_title_settigns_developer_optoins = 0x7f1203cc;
    public static final int rtk_title_settings = 0x7f1203cd;
    public static final int rtk_title_support = 0x7f1203ce;
    public static final int rtk_toast_no_device = 0x7f1203cf;
    public static final int rtk_toast_operation_failed = 0x7f1203d0;
    /**
     * The rtkbt_ run starts after the last rtk_ name. "rtk_" and "rtkb" differ at '_' (0x5F)
     * versus 'b' (0x62), so every rtk_ name sorts first. Within rtkbt_ota_dfu_, the names with
     * uppercase OTA come before rtkbt_ota_dfu_action_select_file because 'O' (0x4F) is below 'a'.
     */
    public static final int rtkbt_dfu_finish_message_active_image_success = 0x7f1203d1;
    public static final int rtkbt_dfu_tick_message_active_image_success = 0x7f1203d2;
    public static final int rtkbt_ota_about_title = 0x7f1203d3;
    public static final int rtkbt_ota_action_about = 0x7f1203d4;
    public static final int rtkbt_ota_action_settings = 0x7f1203d5;
    public static final int rtkbt_ota_connect_device = 0x7f1203d6;
    public static final int rtkbt_ota_connect_hid_profile = 0x7f1203d7;
    public static final int rtkbt_ota_connect_hid_profile_failed = 0x7f1203d8;
    public static final int rtkbt_ota_content_description_splashscreen = 0x7f1203d9;
    public static final int rtkbt_ota_dfu_OTA_Error_Code_Analysis = 0x7f1203da;
    public static final int rtkbt_ota_dfu_OTA_Stress_Count = 0x7f1203db;
    public static final int rtkbt_ota_dfu_OTA_Stress_Error_Code = 0x7f1203dc;
    public static final int rtkbt_ota_dfu_OTA_Stress_Error_Count = 0x7f1203dd;
    public static final int rtkbt_ota_dfu_OTA_Stress_Error_Stop_label = 0x7f1203de;
    public static final int rtkbt_ota_dfu_OTA_Stress_Result = 0x7f1203df;
    public static final int rtkbt_ota_dfu_OTA_Stress_Stop = 0x7f1203e0;
    public static final int rtkbt_ota_dfu_OTA_Stress_Success_Code = 0x7f1203e1;
    public static final int rtkbt_ota_dfu_OTA_Stress_Success_Count = 0x7f1203e2;
    public static final int rtkbt_ota_dfu_OTA_Stress_Test_Control_label = 0x7f1203e3;
    public static final int rtkbt_ota_dfu_OTA_Version_Check_lable = 0x7f1203e4;
    public static final int rtkbt_ota_dfu_action_select_file = 0x7f1203e5;
    public static final int rtkbt_ota_dfu_action_upload = 0x7f1203e6;
    public static final int rtkbt_ota_dfu_action_upload_cancel = 0x7f1203e7;
    public static final int rtkbt_ota_dfu_action_upload_help = 0x7f1203e8;
    public static final int rtkbt_ota_dfu_confirmation_dialog_exit_message = 0x7f1203e9;
    public static final int rtkbt_ota_dfu_confirmation_dialog_toast_title = 0x7f1203ea;
    public static final int rtkbt_ota_dfu_connected_ota_target = 0x7f1203eb;
    public static final int rtkbt_ota_dfu_current_target_info = 0x7f1203ec;
    public static final int rtkbt_ota_dfu_default_name = 0x7f1203ed;
    public static final int rtkbt_ota_dfu_file_status_invalid = 0x7f1203ee;
    public static final int rtkbt_ota_dfu_file_status_invalid_message = 0x7f1203ef;
    public static final int rtkbt_ota_dfu_help_message = 0x7f1203f0;
    public static final int rtkbt_ota_dfu_help_title = 0x7f1203f1;
    public static final int rtkbt_ota_dfu_section_dfu_header = 0x7f1203f2;
    public static final int rtkbt_ota_dfu_service_unsupport = 0x7f1203f3;
    public static final int rtkbt_ota_dfu_setting_section = 0x7f1203f4;
    public static final int rtkbt_ota_dfu_settings_dfu = 0x7f1203f5;
    public static final int rtkbt_ota_dfu_settings_dfu_about = 0x7f1203f6;
    /**
     * The rtkbt_ota_dfu_status_ fields mostly come in base and _msg pairs, each _msg one above its
     * base: rtkbt_ota_dfu_status_error is 0x3ff and rtkbt_ota_dfu_status_error_msg is 0x400.
     * rtkbt_ota_dfu_status_initializing and _scanning have no _msg field in this class.
     */
    public static final int rtkbt_ota_dfu_status_abored = 0x7f1203f7;
    public static final int rtkbt_ota_dfu_status_aborted_msg = 0x7f1203f8;
    public static final int rtkbt_ota_dfu_status_completed = 0x7f1203f9;
    public static final int rtkbt_ota_dfu_status_completed_msg = 0x7f1203fa;
    public static final int rtkbt_ota_dfu_status_connecting = 0x7f1203fb;
    public static final int rtkbt_ota_dfu_status_connecting_msg = 0x7f1203fc;
    public static final int rtkbt_ota_dfu_status_disconnecting = 0x7f1203fd;
    public static final int rtkbt_ota_dfu_status_disconnecting_msg = 0x7f1203fe;
    public static final int rtkbt_ota_dfu_status_error = 0x7f1203ff;
    public static final int rtkbt_ota_dfu_status_error_msg = 0x7f120400;
    public static final int rtkbt_ota_dfu_status_initializing = 0x7f120401;
    public static final int rtkbt_ota_dfu_status_scanning = 0x7f120402;
    public static final int rtkbt_ota_dfu_status_starting = 0x7f120403;
    public static final int rtkbt_ota_dfu_status_starting_msg = 0x7f120404;
    public static final int rtkbt_ota_dfu_status_uploading = 0x7f120405;
    public static final int rtkbt_ota_dfu_status_uploading_msg = 0x7f120406;
    public static final int rtkbt_ota_dfu_status_validating = 0x7f120407;
    public static final int rtkbt_ota_dfu_status_validating_msg = 0x7f120408;
    public static final int rtkbt_ota_dfu_uploading_label = 0x7f120409;
    public static final int rtkbt_ota_dfu_uploading_percentage = 0x7f12040a;
    public static final int rtkbt_ota_dfu_uploading_percentage_label = 0x7f12040b;
    public static final int rtkbt_ota_font_path = 0x7f12040c;
    public static final int rtkbt_ota_no = 0x7f12040d;
    public static final int rtkbt_ota_no_ble = 0x7f12040e;
    public static final int rtkbt_ota_normal_rtkbt_ota_font_path = 0x7f12040f;
    public static final int rtkbt_ota_ok = 0x7f120410;
    public static final int rtkbt_ota_progress = 0x7f120411;
    public static final int rtkbt_ota_progress_bar_timeout = 0x7f120412;
    public static final int rtkbt_ota_sure = 0x7f120413;
    public static final int rtkbt_ota_toast_bt_enabled = 0x7f120414;
    public static final int rtkbt_ota_toast_bt_not_enabled = 0x7f120415;
    public static final int rtkbt_ota_toast_dfu_service_connect = 0x7f120416;
    public static final int rtkbt_ota_toast_dfu_service_disconnect = 0x7f120417;
    public static final int rtkbt_ota_toast_ota_failed = 0x7f120418;
    public static final int rtkbt_ota_toast_ota_success = 0x7f120419;
    public static final int rtkbt_ota_yes = 0x7f12041a;
    /**
     * The 23 rtksdk_ fields run 0x41b to 0x431. They follow rtkbt_ because 'b' < 's' at the fourth
     * character. rtksdk_scan_mode_gatt precedes rtksdk_scan_mode_gatt_strict, and the spp pair is
     * ordered the same way.
     */
    public static final int rtksdk_action_cancel = 0x7f12041b;
    public static final int rtksdk_action_scan = 0x7f12041c;
    public static final int rtksdk_button_checkupdate = 0x7f12041d;
    public static final int rtksdk_button_clear = 0x7f12041e;
    public static final int rtksdk_button_submit = 0x7f12041f;
    public static final int rtksdk_copyright = 0x7f120420;
    public static final int rtksdk_device_bluetooth_address = 0x7f120421;
    public static final int rtksdk_menu_scan_mode = 0x7f120422;
    public static final int rtksdk_permission_cancel = 0x7f120423;
    public static final int rtksdk_permission_denied = 0x7f120424;
    public static final int rtksdk_permission_ok = 0x7f120425;
    public static final int rtksdk_scan_mode_dual = 0x7f120426;
    public static final int rtksdk_scan_mode_gatt = 0x7f120427;
    public static final int rtksdk_scan_mode_gatt_strict = 0x7f120428;
    public static final int rtksdk_scan_mode_spp = 0x7f120429;
    public static final int rtksdk_scan_mode_spp_strict = 0x7f12042a;
    public static final int rtksdk_scanner_empty = 0x7f12042b;
    public static final int rtksdk_scanner_subtitle_available_devices = 0x7f12042c;
    public static final int rtksdk_scanner_subtitle_bonded_devices = 0x7f12042d;
    public static final int rtksdk_title_scanner = 0x7f12042e;
    public static final int rtksdk_title_select_file = 0x7f12042f;
    public static final int rtksdk_toast_bt_enable = 0x7f120430;
    public static final int rtksdk_toast_bt_not_enable = 0x7f120431;
    /**
     * Short names resume: running_info, save and search_menu_title, then select_max_hint and
     * select_min_hint ordered by "a" < "i". The setting_ run from 0x437 to 0x440 keeps
     * setting_language ahead of setting_language_complex and setting_language_simple.
     */
    public static final int running_info = 0x7f120432;
    public static final int save = 0x7f120433;
    public static final int search_menu_title = 0x7f120434;
    public static final int select_max_hint = 0x7f120435;
    public static final int select_min_hint = 0x7f120436;
    public static final int setting_about = 0x7f120437;
    public static final int setting_agreement = 0x7f120438;
    public static final int setting_auto = 0x7f120439;
    public static final int setting_cache = 0x7f12043a;
    public static final int setting_exit = 0x7f12043b;
    public static final int setting_language = 0x7f12043c;
    public static final int setting_language_complex = 0x7f12043d;
    public static final int setting_language_simple = 0x7f12043e;
    public static final int setting_title = 0x7f12043f;
    public static final int setting_update = 0x7f120440;
    /**
     * The share_platform_ fields at 0x441 to 0x446 differ only in their final word, and
     * share_title (0x447) follows them because "p" < "t". shichang and shoujihaoma are used as
     * written and sort by "i" < "o".
     */
    public static final int share_platform_copy_hint = 0x7f120441;
    public static final int share_platform_link = 0x7f120442;
    public static final int share_platform_moment = 0x7f120443;
    public static final int share_platform_qq = 0x7f120444;
    public static final int share_platform_qzone = 0x7f120445;
    public static final int share_platform_wechat = 0x7f120446;
    public static final int share_title = 0x7f120447;
    public static final int shichang = 0x7f120448;
    public static final int shoujihaoma = 0x7f120449;
    public static final int sleep_time_subtitle = 0x7f12044a;
    public static final int sport = 0x7f12044b;
    public static final int sport_record_subtitle = 0x7f12044c;
    /**
     * srl_ (0x44d to 0x45d) and ssr_ (0x45e to 0x468) are two separate runs whose suffixes often
     * match, for example srl_footer_failed at 0x44f and ssr_footer_failed at 0x45e. A header or
     * footer state name therefore maps to two different IDs depending on the prefix chosen.
     */
    public static final int srl_component_falsify = 0x7f12044d;
    public static final int srl_content_empty = 0x7f12044e;
    public static final int srl_footer_failed = 0x7f12044f;
    public static final int srl_footer_finish = 0x7f120450;
    public static final int srl_footer_loading = 0x7f120451;
    public static final int srl_footer_nothing = 0x7f120452;
    public static final int srl_footer_pulling = 0x7f120453;
    public static final int srl_footer_refreshing = 0x7f120454;
    public static final int srl_footer_release = 0x7f120455;
    public static final int srl_header_failed = 0x7f120456;
    public static final int srl_header_finish = 0x7f120457;
    public static final int srl_header_loading = 0x7f120458;
    public static final int srl_header_pulling = 0x7f120459;
    public static final int srl_header_refreshing = 0x7f12045a;
    public static final int srl_header_release = 0x7f12045b;
    public static final int srl_header_secondary = 0x7f12045c;
    public static final int srl_header_update = 0x7f12045d;
    public static final int ssr_footer_failed = 0x7f12045e;
    public static final int ssr_footer_finish = 0x7f12045f;
    public static final int ssr_footer_no_more_data = 0x7f120460;
    public static final int ssr_footer_pulling = 0x7f120461;
    public static final int ssr_footer_refreshing = 0x7f120462;
    public static final int ssr_footer_release = 0x7f120463;
    public static final int ssr_header_failed = 0x7f120464;
    public static final int ssr_header_finish = 0x7f120465;
    public static final int ssr_header_pulling = 0x7f120466;
    public static final int ssr_header_refreshing = 0x7f120467;
    public static final int ssr_header_release = 0x7f120468;
    /**
     * status_bar_notification_info_overflow, steps_reach_goal and
     * summary_collapsed_preference_list order as "sta" < "ste" < "su". temperature_subtitle
     * (0x46c) then begins the t names ahead of the text_ run.
     */
    public static final int status_bar_notification_info_overflow = 0x7f120469;
    public static final int steps_reach_goal = 0x7f12046a;
    public static final int summary_collapsed_preference_list = 0x7f12046b;
    public static final int temperature_subtitle = 0x7f12046c;
    /**
     * The text_ run spans 0x46d to 0x498, 44 fields. text_function_test leads a group of its
     * suffixed forms. text_m (0x480) precedes text_mmHg (0x481) by the prefix-first rule, and the
     * capital 'H' in text_mmHg is part of the name.
     */
    public static final int text_about_library = 0x7f12046d;
    public static final int text_app_detail = 0x7f12046e;
    public static final int text_applicable_chip_format = 0x7f12046f;
    public static final int text_cancel = 0x7f120470;
    public static final int text_connected = 0x7f120471;
    public static final int text_disconnected = 0x7f120472;
    public static final int text_function_test = 0x7f120473;
    public static final int text_function_test_applicable_chip = 0x7f120474;
    public static final int text_function_test_applicable_chip_spp = 0x7f120475;
    public static final int text_function_test_background = 0x7f120476;
    public static final int text_function_test_gatt = 0x7f120477;
    public static final int text_function_test_gatt_background = 0x7f120478;
    public static final int text_function_test_profile_gatt = 0x7f120479;
    public static final int text_function_test_profile_spp = 0x7f12047a;
    public static final int text_function_test_rcu = 0x7f12047b;
    public static final int text_function_test_spp = 0x7f12047c;
    public static final int text_function_test_usb = 0x7f12047d;
    public static final int text_km = 0x7f12047e;
    public static final int text_loading = 0x7f12047f;
    public static final int text_m = 0x7f120480;
    public static final int text_mmHg = 0x7f120481;
    public static final int text_no_file = 0x7f120482;
    /**
     * text_pressure_test, text_pressure_test_applicable_chip and
     * text_pressure_test_applicable_chip_bbpro nest by prefix at 0x483 to 0x485.
     * text_pressure_test_gatt and _spp follow because "a" < "g" < "s".
     */
    public static final int text_pressure_test = 0x7f120483;
    public static final int text_pressure_test_applicable_chip = 0x7f120484;
    public static final int text_pressure_test_applicable_chip_bbpro = 0x7f120485;
    public static final int text_pressure_test_gatt = 0x7f120486;
    public static final int text_pressure_test_spp = 0x7f120487;
    public static final int text_product_test = 0x7f120488;
    public static final int text_product_test_applicable_chip = 0x7f120489;
    public static final int text_product_test_applicable_chip_bee2 = 0x7f12048a;
    public static final int text_quality_case_test = 0x7f12048b;
    public static final int text_quality_hrp_test = 0x7f12048c;
    public static final int text_rate = 0x7f12048d;
    public static final int text_saturation = 0x7f12048e;
    public static final int text_state = 0x7f12048f;
    public static final int text_state_case_pending = 0x7f120490;
    public static final int text_state_case_validating = 0x7f120491;
    public static final int text_sure = 0x7f120492;
    public static final int text_target_setting = 0x7f120493;
    public static final int text_test_case = 0x7f120494;
    public static final int text_test_case_count = 0x7f120495;
    public static final int text_upload_file = 0x7f120496;
    public static final int text_upload_file_all = 0x7f120497;
    public static final int text_upload_file_customize = 0x7f120498;
    public static final int time_title = 0x7f120499;
    public static final int tips = 0x7f12049a;
    public static final int tips_camera_forbidden = 0x7f12049b;
    public static final int tips_camera_not_exist = 0x7f12049c;
    public static final int tips_sdcard_notexist = 0x7f12049d;
    /**
     * The title_ run spans 0x49e to 0x4c1, 36 fields. title_temperature (0x4ba) and
     * title_teperature (0x4bc) are distinct fields two apart, with title_tennis between them by
     * letter order. Each fetches its own entry, so the two spellings are not interchangeable.
     */
    public static final int title_activity_main = 0x7f12049e;
    public static final int title_activity_select_test_case = 0x7f12049f;
    public static final int title_basketball = 0x7f1204a0;
    public static final int title_blood_oxygen = 0x7f1204a1;
    public static final int title_blood_pressure = 0x7f1204a2;
    public static final int title_chip = 0x7f1204a3;
    public static final int title_cycling = 0x7f1204a4;
    public static final int title_dump = 0x7f1204a5;
    public static final int title_exercise_records = 0x7f1204a6;
    public static final int title_faq = 0x7f1204a7;
    public static final int title_football = 0x7f1204a8;
    public static final int title_function_vendor_xiaomi = 0x7f1204a9;
    public static final int title_heart_rate = 0x7f1204aa;
    public static final int title_mountaineer = 0x7f1204ab;
    public static final int title_pressure_test = 0x7f1204ac;
    public static final int title_pressure_test_bbpro = 0x7f1204ad;
    public static final int title_privacy_agreement = 0x7f1204ae;
    public static final int title_running = 0x7f1204af;
    public static final int title_select_chip = 0x7f1204b0;
    public static final int title_settings = 0x7f1204b1;
    public static final int title_sleep = 0x7f1204b2;
    public static final int title_status = 0x7f1204b3;
    public static final int title_steps = 0x7f1204b4;
    public static final int title_stride = 0x7f1204b5;
    public static final int title_tab_function = 0x7f1204b6;
    public static final int title_tab_production = 0x7f1204b7;
    public static final int title_tab_quality = 0x7f1204b8;
    public static final int title_tab_vendor_support = 0x7f1204b9;
    public static final int title_temperature = 0x7f1204ba;
    public static final int title_tennis = 0x7f1204bb;
    public static final int title_teperature = 0x7f1204bc;
    public static final int title_test_case_info = 0x7f1204bd;
    public static final int title_treadmill = 0x7f1204be;
    public static final int title_user_agreement = 0x7f1204bf;
    public static final int title_workout = 0x7f1204c0;
    public static final int title_yoga = 0x7f1204c1;
    /**
     * The toolbar_text_ fields at 0x4c2 to 0x4c7 keep their suffixes as written.
     * toolbar_text_chennel_spp follows toolbar_text_channel_usb because "che" > "cha", so the
     * three channel-like names do not sit in a single block.
     */
    public static final int toolbar_text_channel_gatt = 0x7f1204c2;
    public static final int toolbar_text_channel_usb = 0x7f1204c3;
    public static final int toolbar_text_chennel_spp = 0x7f1204c4;
    public static final int toolbar_text_user_customer = 0x7f1204c5;
    public static final int toolbar_text_user_fae = 0x7f1204c6;
    public static final int toolbar_text_user_qc = 0x7f1204c7;
    /**
     * The topic_camera_ fields at 0x4c8 to 0x4cd and the ucrop_ fields at 0x4ce to 0x4d3 follow in
     * letter order. topic_camera_flashlight_auto, _off and _on order as a, of, on.
     */
    public static final int topic_camera_back = 0x7f1204c8;
    public static final int topic_camera_flashlight_auto = 0x7f1204c9;
    public static final int topic_camera_flashlight_off = 0x7f1204ca;
    public static final int topic_camera_flashlight_on = 0x7f1204cb;
    public static final int topic_camera_front = 0x7f1204cc;
    public static final int topic_camera_takephoto_failure = 0x7f1204cd;
    public static final int ucrop_error_input_data_is_absent = 0x7f1204ce;
    public static final int ucrop_gif_tag = 0x7f1204cf;
    public static final int ucrop_label_edit_photo = 0x7f1204d0;
    public static final int ucrop_label_original = 0x7f1204d1;
    public static final int ucrop_menu_crop = 0x7f1204d2;
    public static final int ucrop_mutate_exception_hint = 0x7f1204d3;
    /**
     * unknown_device (0x4d4) is a separate entry from rtk_dfu_unknown_device at 0x36f. The update_
     * run after it keeps update_no ahead of update_no_update by the prefix-first rule, and the
     * update_status_ trio orders as failed, running, successful.
     */
    public static final int unknown_device = 0x7f1204d4;
    public static final int update_background = 0x7f1204d5;
    public static final int update_content = 0x7f1204d6;
    public static final int update_no = 0x7f1204d7;
    public static final int update_no_update = 0x7f1204d8;
    public static final int update_permission_hint = 0x7f1204d9;
    public static final int update_status_failed = 0x7f1204da;
    public static final int update_status_running = 0x7f1204db;
    public static final int update_status_successful = 0x7f1204dc;
    public static final int update_title = 0x7f1204dd;
    public static final int update_yes = 0x7f1204de;
    /**
     * v7_preference_off and v7_preference_on come before view_pager_bottom_sheet_behavior because
     * the digit '7' (0x37) is below 'i' (0x69). web_title, weight_cannot_be_null and weixin then
     * follow, ordered as "web" < "wei" and then "weig" < "weix".
     */
    public static final int v7_preference_off = 0x7f1204df;
    public static final int v7_preference_on = 0x7f1204e0;
    public static final int view_pager_bottom_sheet_behavior = 0x7f1204e1;
    public static final int web_title = 0x7f1204e2;
    public static final int weight_cannot_be_null = 0x7f1204e3;
    public static final int weixin = 0x7f1204e4;
    /**
     * The six xpopup_ fields take 0x4e5 to 0x4ea. xpopup_save precedes xpopup_saved_fail and
     * xpopup_saved_to_gallery by the prefix-first rule.
     */
    public static final int xpopup_cancel = 0x7f1204e5;
    public static final int xpopup_image_not_exist = 0x7f1204e6;
    public static final int xpopup_ok = 0x7f1204e7;
    public static final int xpopup_save = 0x7f1204e8;
    public static final int xpopup_saved_fail = 0x7f1204e9;
    public static final int xpopup_saved_to_gallery = 0x7f1204ea;
    /**
     * yinsiheyonghu0 to yinsiheyonghu5 take 0x4eb to 0x4f0 in digit order because each suffix is
     * one digit. yinsiyonghuTitle (0x4f1) follows them because "yinsih" < "yinsiy". These names
     * are used exactly as written.
     */
    public static final int yinsiheyonghu0 = 0x7f1204eb;
    public static final int yinsiheyonghu1 = 0x7f1204ec;
    public static final int yinsiheyonghu2 = 0x7f1204ed;
    public static final int yinsiheyonghu3 = 0x7f1204ee;
    public static final int yinsiheyonghu4 = 0x7f1204ef;
    public static final int yinsiheyonghu5 = 0x7f1204f0;
    public static final int yinsiyonghuTitle = 0x7f1204f1;
    /**
     * Non-ASCII field names begin here and come after the last ASCII name, since their characters
     * have far higher code points than any letter or digit. Java accepts Unicode letters in
     * identifiers, so the source must be read in an encoding that keeps them intact (UTF-8, for
     * example), or these lines will not compile. Order follows character code: 上 is U+4E0A and 下
     * is U+4E0B, so they take 0x4f2 and 0x4f3.
     */
    public static final int 上午 = 0x7f1204f2;
    public static final int 下午 = 0x7f1204f3;
    public static final int 不支持体温功能 = 0x7f1204f4;
    public static final int 不支持温度单位切换 = 0x7f1204f5;
    public static final int 中文 = 0x7f1204f6;
    public static final int 位置权限 = 0x7f1204f7;
    public static final int 体温 = 0x7f1204f8;
    public static final int 俄语 = 0x7f1204f9;
    public static final int 保存成功 = 0x7f1204fa;
    public static final int 保持屏幕常亮 = 0x7f1204fb;
    public static final int 信息设置完成 = 0x7f1204fc;
    public static final int 公制 = 0x7f1204fd;
    public static final int 勋章 = 0x7f1204fe;
    public static final int 华氏温度 = 0x7f1204ff;
    public static final int 印尼 = 0x7f120500;
    public static final int 取消第三方登录 = 0x7f120501;
    public static final int 右手 = 0x7f120502;
    public static final int 后台运行权限 = 0x7f120503;
    /**
     * Seven names sharing the first character 周 order by their second character's code point:
     * U+4E00, U+4E09, U+4E8C, U+4E94, U+516D, U+56DB, U+65E5. Their IDs therefore run 0x504 to
     * 0x50a in that code-point order, not in any order the characters' meanings might suggest.
     */
    public static final int 周一 = 0x7f120504;
    public static final int 周三 = 0x7f120505;
    public static final int 周二 = 0x7f120506;
    public static final int 周五 = 0x7f120507;
    public static final int 周六 = 0x7f120508;
    public static final int 周四 = 0x7f120509;
    public static final int 周日 = 0x7f12050a;
    public static final int 土耳其语 = 0x7f12050b;
    public static final int 如果没有开启后台权限 = 0x7f12050c;
    /**
     * Digits may follow the first character of a Java identifier, so 小时制12 and 小时制24 are valid
     * names, at 0x50d and 0x50e. They differ at '1' versus '2', which puts the 12 form first.
     */
    public static final int 小时制12 = 0x7f12050d;
    public static final int 小时制24 = 0x7f12050e;
    public static final int 左手 = 0x7f12050f;
    public static final int 已开启 = 0x7f120510;
    public static final int 已是最新固件 = 0x7f120511;
    public static final int 已有勋章 = 0x7f120512;
    public static final int 希伯来语 = 0x7f120513;
    public static final int 建议 = 0x7f120514;
    public static final int 开启勿扰 = 0x7f120515;
    public static final int 德语 = 0x7f120516;
    public static final int 心率 = 0x7f120517;
    public static final int 恢复出厂 = 0x7f120518;
    public static final int 您的系统不支持此功能 = 0x7f120519;
    public static final int 您禁用了地图权限 = 0x7f12051a;
    public static final int 意大利语 = 0x7f12051b;
    public static final int 我的 = 0x7f12051c;
    public static final int 手机号不能为空 = 0x7f12051d;
    public static final int 拍照控制 = 0x7f12051e;
    public static final int 推荐 = 0x7f12051f;
    public static final int 摄氏温度 = 0x7f120520;
    public static final int 日语 = 0x7f120521;
    public static final int 是否进行更新 = 0x7f120522;
    public static final int 昵称不能为空 = 0x7f120523;
    public static final int 暂无数据 = 0x7f120524;
    public static final int 有效时段 = 0x7f120525;
    public static final int 本机没有找到蓝牙硬件或驱动 = 0x7f120526;
    /**
     * 权限1 to 权限6 take 0x527 to 0x52c in digit order because each suffix is one digit, the same
     * pattern as yinsiheyonghu0 to 5.
     */
    public static final int 权限1 = 0x7f120527;
    public static final int 权限2 = 0x7f120528;
    public static final int 权限3 = 0x7f120529;
    public static final int 权限4 = 0x7f12052a;
    public static final int 权限5 = 0x7f12052b;
    public static final int 权限6 = 0x7f12052c;
    public static final int 步 = 0x7f12052d;
    public static final int 法语 = 0x7f12052e;
    public static final int 泰语 = 0x7f12052f;
    public static final int 版本号 = 0x7f120530;
    public static final int 电池优化白名单 = 0x7f120531;
    public static final int 电话权限 = 0x7f120532;
    public static final int 相机页面已经打开 = 0x7f120533;
    public static final int 睡眠 = 0x7f120534;
    public static final int 短信权限 = 0x7f120535;
    public static final int 管理个人信息 = 0x7f120536;
    public static final int 累计跑步100公里 = 0x7f120537;
    public static final int 累计骑行100公里 = 0x7f120538;
    public static final int 网络异常 = 0x7f120539;
    public static final int 自动暂停 = 0x7f12053a;
    public static final int 英制 = 0x7f12053b;
    public static final int 英语 = 0x7f12053c;
    public static final int 荷兰语 = 0x7f12053d;
    public static final int 获取复合页面信息失败 = 0x7f12053e;
    public static final int 葡萄牙语 = 0x7f12053f;
    public static final int 血压 = 0x7f120540;
    public static final int 西班牙语 = 0x7f120541;
    public static final int 解析二维码失败 = 0x7f120542;
    public static final int 语言 = 0x7f120543;
    public static final int 语音播报 = 0x7f120544;
    public static final int 请手动打开内存卡读写权限 = 0x7f120545;
    public static final int 请手动打开相机权限或内存卡读写权限 = 0x7f120546;
    public static final int 请设置 = 0x7f120547;
    public static final int 请选择性别 = 0x7f120548;
    public static final int 请选择语言 = 0x7f120549;
    public static final int 越南语 = 0x7f12054a;
    public static final int 跟随系统 = 0x7f12054b;
    public static final int 运动目标不能为空 = 0x7f12054c;
    public static final int 运动记录 = 0x7f12054d;
    public static final int 运行指导 = 0x7f12054e;
    /**
     * Worked example of code-point order with mixed digits: 连续达标14天 (0x54f) sorts before 连续达标1天
     * (0x550). After the shared 连续达标1, the next characters are '4' (U+0034) and 天 (U+5929), and
     * the digit is lower. 连续达标1月 (0x551) then follows 连续达标1天 because 月 is U+6708, above 天.
     */
    public static final int 连续达标14天 = 0x7f12054f;
    public static final int 连续达标1天 = 0x7f120550;
    public static final int 连续达标1月 = 0x7f120551;
    public static final int 连续达标2月 = 0x7f120552;
    public static final int 连续达标3天 = 0x7f120553;
    public static final int 连续达标7天 = 0x7f120554;
    /**
     * 连续运动21天, 连续运动3天 and 连续运动7天 take 0x555 to 0x557. The first differing character is the digit,
     * and '2' < '3' < '7', so the 21-day name comes first even though 21 is the largest number.
     */
    public static final int 连续运动21天 = 0x7f120555;
    public static final int 连续运动3天 = 0x7f120556;
    public static final int 连续运动7天 = 0x7f120557;
    public static final int 选取图像失败 = 0x7f120558;
    public static final int 通讯录权限 = 0x7f120559;
    public static final int 重新登录 = 0x7f12055a;
    public static final int 阿拉伯语 = 0x7f12055b;
    /**
     * The last constant, 0x7f12055c, has entry index 0x055c = 1372. The class holds 1366 fields,
     * and the three steps of 6, 2 and 2 add 7 unused indices to the 1365 increments from LOADING
     * at index 0: 1365 + 7 = 1372.
     */
    public static final int 韩语 = 0x7f12055c;

    /**
     * A private no-argument constructor stops code outside this class from creating instances.
     * Since every member is static, callers only ever read constants such as R$string.app_name and
     * never need an object.
     */
    private R$string() {}
}
