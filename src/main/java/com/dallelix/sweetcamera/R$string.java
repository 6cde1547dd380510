/*
 * Holds int identifiers for string resources, one public static final field per name. They can be
 * passed to calls such as Context.getString or TextView.setText(int), which look up the text for
 * the current locale. The class carries no state or logic, and its private constructor prevents
 * instances. Values climb in listed order from 2131886081 to 2131887309 and share no number with
 * the other resource classes here. A lookup with an identifier missing from the app's resources
 * throws Resources.NotFoundException rather than returning null.
 */
package com.dallelix.sweetcamera;

/**
 * Callers read these as constants, so Java writes the value into each using class when it is
 * built. Editing a number without rebuilding the readers leaves them holding the old identifier.
 */
public final class R$string {
    /**
     * The abc_ names are one unbroken run of 27, from 2131886081 to 2131886107.
     */
    public static final int abc_action_bar_home_description = 2131886081;
    public static final int abc_action_bar_up_description = 2131886082;
    public static final int abc_action_menu_overflow_description = 2131886083;
    public static final int abc_action_mode_done = 2131886084;
    public static final int abc_activity_chooser_view_see_all = 2131886085;
    public static final int abc_activitychooserview_choose_application = 2131886086;
    public static final int abc_capital_off = 2131886087;
    public static final int abc_capital_on = 2131886088;
    public static final int abc_menu_alt_shortcut_label = 2131886089;
    public static final int abc_menu_ctrl_shortcut_label = 2131886090;
    public static final int abc_menu_delete_shortcut_label = 2131886091;
    public static final int abc_menu_enter_shortcut_label = 2131886092;
    public static final int abc_menu_function_shortcut_label = 2131886093;
    public static final int abc_menu_meta_shortcut_label = 2131886094;
    public static final int abc_menu_shift_shortcut_label = 2131886095;
    public static final int abc_menu_space_shortcut_label = 2131886096;
    public static final int abc_menu_sym_shortcut_label = 2131886097;
    public static final int abc_prepend_shortcut_label = 2131886098;
    public static final int abc_search_hint = 2131886099;
    public static final int abc_searchview_description_clear = 2131886100;
    public static final int abc_searchview_description_query = 2131886101;
    public static final int abc_searchview_description_search = 2131886102;
    public static final int abc_searchview_description_submit = 2131886103;
    public static final int abc_searchview_description_voice = 2131886104;
    public static final int abc_shareactionprovider_share_with = 2131886105;
    public static final int abc_shareactionprovider_share_with_application = 2131886106;
    public static final int abc_toolbar_collapse_description = 2131886107;
    /**
     * After abc_toolbar_collapse_description at 2131886107, app_name skips to 2131886111, and
     * appbar_scrolling_view_behavior takes the next value, 2131886112.
     */
    public static final int app_name = 2131886111;
    public static final int appbar_scrolling_view_behavior = 2131886112;
    /**
     * bottom_sheet_behavior stands alone at 2131886116, and the five names after it fill
     * 2131886126 to 2131886130.
     */
    public static final int bottom_sheet_behavior = 2131886116;
    public static final int character_counter_content_description = 2131886126;
    public static final int character_counter_overflowed_content_description = 2131886127;
    public static final int character_counter_pattern = 2131886128;
    public static final int chip_text = 2131886129;
    public static final int clear_text_end_icon_content_description = 2131886130;
    /**
     * error_icon_content_description, at 2131886244, is 114 above the 2131886130 of
     * clear_text_end_icon_content_description.
     */
    public static final int error_icon_content_description = 2131886244;
    /**
     * Ten names, exposed_dropdown_menu_content_description through fgh_text_loading_finish, take
     * 2131886331 to 2131886340 in order.
     */
    public static final int exposed_dropdown_menu_content_description = 2131886331;
    public static final int fab_transformation_scrim_behavior = 2131886332;
    public static final int fab_transformation_sheet_behavior = 2131886333;
    public static final int fgh_mask_bottom = 2131886334;
    public static final int fgh_mask_top_pull = 2131886335;
    public static final int fgh_mask_top_release = 2131886336;
    public static final int fgh_text_game_over = 2131886337;
    public static final int fgh_text_loading = 2131886338;
    public static final int fgh_text_loading_failed = 2131886339;
    public static final int fgh_text_loading_finish = 2131886340;
    /**
     * The next five values form one single and two pairs: 2131886353, then 2131886375 and
     * 2131886376, then the material_slider_ values 2131886424 and 2131886425.
     */
    public static final int hide_bottom_view_on_scroll_behavior = 2131886353;
    public static final int icon_content_description = 2131886375;
    public static final int item_view_role_description = 2131886376;
    public static final int material_slider_range_end = 2131886424;
    public static final int material_slider_range_start = 2131886425;
    /**
     * The longest unbroken run fills 2131886538 to 2131886572 with 35 names, from
     * mtrl_badge_numberless_content_description to mtrl_picker_toggle_to_year_selection, since
     * 2131886572 - 2131886538 + 1 = 35.
     */
    public static final int mtrl_badge_numberless_content_description = 2131886538;
    public static final int mtrl_chip_close_icon_content_description = 2131886539;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131886540;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131886541;
    public static final int mtrl_picker_a11y_next_month = 2131886542;
    public static final int mtrl_picker_a11y_prev_month = 2131886543;
    public static final int mtrl_picker_announce_current_selection = 2131886544;
    public static final int mtrl_picker_cancel = 2131886545;
    public static final int mtrl_picker_confirm = 2131886546;
    public static final int mtrl_picker_date_header_selected = 2131886547;
    public static final int mtrl_picker_date_header_title = 2131886548;
    public static final int mtrl_picker_date_header_unselected = 2131886549;
    public static final int mtrl_picker_day_of_week_column_header = 2131886550;
    public static final int mtrl_picker_invalid_format = 2131886551;
    public static final int mtrl_picker_invalid_format_example = 2131886552;
    public static final int mtrl_picker_invalid_format_use = 2131886553;
    public static final int mtrl_picker_invalid_range = 2131886554;
    public static final int mtrl_picker_navigate_to_year_description = 2131886555;
    public static final int mtrl_picker_out_of_range = 2131886556;
    public static final int mtrl_picker_range_header_only_end_selected = 2131886557;
    public static final int mtrl_picker_range_header_only_start_selected = 2131886558;
    public static final int mtrl_picker_range_header_selected = 2131886559;
    public static final int mtrl_picker_range_header_title = 2131886560;
    public static final int mtrl_picker_range_header_unselected = 2131886561;
    public static final int mtrl_picker_save = 2131886562;
    public static final int mtrl_picker_text_input_date_hint = 2131886563;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131886564;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131886565;
    public static final int mtrl_picker_text_input_day_abbr = 2131886566;
    public static final int mtrl_picker_text_input_month_abbr = 2131886567;
    public static final int mtrl_picker_text_input_year_abbr = 2131886568;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131886569;
    public static final int mtrl_picker_toggle_to_day_selection = 2131886570;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131886571;
    public static final int mtrl_picker_toggle_to_year_selection = 2131886572;
    /**
     * The five password_ and path_ names take 2131886589 to 2131886593.
     */
    public static final int password_toggle_content_description = 2131886589;
    public static final int path_password_eye = 2131886590;
    public static final int path_password_eye_mask_strike_through = 2131886591;
    public static final int path_password_eye_mask_visible = 2131886592;
    public static final int path_password_strike_through = 2131886593;
    /**
     * The product_ and qmui_ names share the run 2131886782 to 2131886786.
     */
    public static final int product_count_in_meila = 2131886782;
    public static final int product_ingredients = 2131886783;
    public static final int product_more_detail = 2131886784;
    public static final int qmui_cancel = 2131886785;
    public static final int qmui_tool_fixellipsize = 2131886786;
    /**
     * At 2131887156, search_menu_title is 370 above qmui_tool_fixellipsize at 2131886786.
     */
    public static final int search_menu_title = 2131887156;
    /**
     * The srl_, ssr_ and status_bar_ names fill 2131887181 to 2131887209 one by one, 29 values for
     * 29 names.
     */
    public static final int srl_component_falsify = 2131887181;
    public static final int srl_content_empty = 2131887182;
    public static final int srl_footer_failed = 2131887183;
    public static final int srl_footer_finish = 2131887184;
    public static final int srl_footer_loading = 2131887185;
    public static final int srl_footer_nothing = 2131887186;
    public static final int srl_footer_pulling = 2131887187;
    public static final int srl_footer_refreshing = 2131887188;
    public static final int srl_footer_release = 2131887189;
    public static final int srl_header_failed = 2131887190;
    public static final int srl_header_finish = 2131887191;
    public static final int srl_header_loading = 2131887192;
    public static final int srl_header_pulling = 2131887193;
    public static final int srl_header_refreshing = 2131887194;
    public static final int srl_header_release = 2131887195;
    public static final int srl_header_secondary = 2131887196;
    public static final int srl_header_update = 2131887197;
    public static final int ssr_footer_failed = 2131887198;
    public static final int ssr_footer_finish = 2131887199;
    public static final int ssr_footer_no_more_data = 2131887200;
    public static final int ssr_footer_pulling = 2131887201;
    public static final int ssr_footer_refreshing = 2131887202;
    public static final int ssr_footer_release = 2131887203;
    public static final int ssr_header_failed = 2131887204;
    public static final int ssr_header_finish = 2131887205;
    public static final int ssr_header_pulling = 2131887206;
    public static final int ssr_header_refreshing = 2131887207;
    public static final int ssr_header_release = 2131887208;
    public static final int status_bar_notification_info_overflow = 2131887209;
    /**
     * text_loading stands alone at 2131887231, and the three tips_ names that follow take
     * 2131887259 to 2131887261.
     */
    public static final int text_loading = 2131887231;
    public static final int tips_camera_forbidden = 2131887259;
    public static final int tips_camera_not_exist = 2131887260;
    public static final int tips_sdcard_notexist = 2131887261;
    /**
     * The six topic_camera_ names run from 2131887304 to 2131887309, and the last of them,
     * topic_camera_takephoto_failure, holds the largest string value.
     */
    public static final int topic_camera_back = 2131887304;
    public static final int topic_camera_flashlight_auto = 2131887305;
    public static final int topic_camera_flashlight_off = 2131887306;
    public static final int topic_camera_flashlight_on = 2131887307;
    public static final int topic_camera_front = 2131887308;
    public static final int topic_camera_takephoto_failure = 2131887309;

    /**
     * Private and empty, so no R$string object can be created from outside, which fits a class
     * whose members are all static.
     */
    private R$string() {
    }
}
