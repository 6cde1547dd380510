/*
 * Holds int identifiers for layout resources, one public static final field per layout name. Code
 * elsewhere can pass them to Android calls that take a layout resource ID, such as
 * Activity.setContentView or LayoutInflater.inflate. The class keeps no state and has no behaviour
 * beyond these constants, and its private constructor blocks instances, so the fields are read
 * statically as R$layout.name. The values rise in the same order as the names and lie between
 * 2131558417 and 2131558852. They leave holes between groups, so no value should be worked out
 * from another.
 */
package com.dallelix.sweetcamera;

/**
 * Each field is a compile-time constant, so Java copies its value into every class that reads it
 * when that class is built. A changed value here reaches callers only once they are rebuilt. A
 * switch on these ints compiles only while the values stay constants.
 */
public final class R$layout {
    /**
     * The first run, abc_action_bar_title_item through abc_tooltip, has no holes: 28 names take
     * 2131558417 to 2131558444, since 2131558444 - 2131558417 + 1 = 28.
     */
    public static final int abc_action_bar_title_item = 2131558417;
    public static final int abc_action_bar_up_container = 2131558418;
    public static final int abc_action_menu_item_layout = 2131558419;
    public static final int abc_action_menu_layout = 2131558420;
    public static final int abc_action_mode_bar = 2131558421;
    public static final int abc_action_mode_close_item_material = 2131558422;
    public static final int abc_activity_chooser_view = 2131558423;
    public static final int abc_activity_chooser_view_list_item = 2131558424;
    public static final int abc_alert_dialog_button_bar_material = 2131558425;
    public static final int abc_alert_dialog_material = 2131558426;
    public static final int abc_alert_dialog_title_material = 2131558427;
    public static final int abc_cascading_menu_item_layout = 2131558428;
    public static final int abc_dialog_title_material = 2131558429;
    public static final int abc_expanded_menu_layout = 2131558430;
    public static final int abc_list_menu_item_checkbox = 2131558431;
    public static final int abc_list_menu_item_icon = 2131558432;
    public static final int abc_list_menu_item_layout = 2131558433;
    public static final int abc_list_menu_item_radio = 2131558434;
    public static final int abc_popup_menu_header_item_layout = 2131558435;
    public static final int abc_popup_menu_item_layout = 2131558436;
    public static final int abc_screen_content_include = 2131558437;
    public static final int abc_screen_simple = 2131558438;
    public static final int abc_screen_simple_overlay_action_mode = 2131558439;
    public static final int abc_screen_toolbar = 2131558440;
    public static final int abc_search_dropdown_item_icons_2line = 2131558441;
    public static final int abc_search_view = 2131558442;
    public static final int abc_select_dialog_material = 2131558443;
    public static final int abc_tooltip = 2131558444;
    /**
     * activity_camera is 2131558452, eight above abc_tooltip rather than one, which is why a
     * neighbour cannot be found by adding 1.
     */
    public static final int activity_camera = 2131558452;
    /**
     * custom_camera_container jumps 85 from 2131558452 to 2131558537, and custom_dialog follows at
     * 2131558538.
     */
    public static final int custom_camera_container = 2131558537;
    public static final int custom_dialog = 2131558538;
    /**
     * The design_ names form another unbroken run of 15, from 2131558540 to 2131558554.
     */
    public static final int design_bottom_navigation_item = 2131558540;
    public static final int design_bottom_sheet_dialog = 2131558541;
    public static final int design_layout_snackbar = 2131558542;
    public static final int design_layout_snackbar_include = 2131558543;
    public static final int design_layout_tab_icon = 2131558544;
    public static final int design_layout_tab_text = 2131558545;
    public static final int design_menu_item_action_area = 2131558546;
    public static final int design_navigation_item = 2131558547;
    public static final int design_navigation_item_header = 2131558548;
    public static final int design_navigation_item_separator = 2131558549;
    public static final int design_navigation_item_subheader = 2131558550;
    public static final int design_navigation_menu = 2131558551;
    public static final int design_navigation_menu_item = 2131558552;
    public static final int design_text_input_end_icon = 2131558553;
    public static final int design_text_input_start_icon = 2131558554;
    /**
     * The mtrl_ names run from 2131558671 to 2131558698 with no hole, 28 values for 28 names, with
     * the calendar and picker entries sharing this one sequence.
     */
    public static final int mtrl_alert_dialog = 2131558671;
    public static final int mtrl_alert_dialog_actions = 2131558672;
    public static final int mtrl_alert_dialog_title = 2131558673;
    public static final int mtrl_alert_select_dialog_item = 2131558674;
    public static final int mtrl_alert_select_dialog_multichoice = 2131558675;
    public static final int mtrl_alert_select_dialog_singlechoice = 2131558676;
    public static final int mtrl_calendar_day = 2131558677;
    public static final int mtrl_calendar_day_of_week = 2131558678;
    public static final int mtrl_calendar_days_of_week = 2131558679;
    public static final int mtrl_calendar_horizontal = 2131558680;
    public static final int mtrl_calendar_month = 2131558681;
    public static final int mtrl_calendar_month_labeled = 2131558682;
    public static final int mtrl_calendar_month_navigation = 2131558683;
    public static final int mtrl_calendar_months = 2131558684;
    public static final int mtrl_calendar_vertical = 2131558685;
    public static final int mtrl_calendar_year = 2131558686;
    public static final int mtrl_layout_snackbar = 2131558687;
    public static final int mtrl_layout_snackbar_include = 2131558688;
    public static final int mtrl_picker_actions = 2131558689;
    public static final int mtrl_picker_dialog = 2131558690;
    public static final int mtrl_picker_fullscreen = 2131558691;
    public static final int mtrl_picker_header_dialog = 2131558692;
    public static final int mtrl_picker_header_fullscreen = 2131558693;
    public static final int mtrl_picker_header_selection_text = 2131558694;
    public static final int mtrl_picker_header_title_text = 2131558695;
    public static final int mtrl_picker_header_toggle = 2131558696;
    public static final int mtrl_picker_text_input_date = 2131558697;
    public static final int mtrl_picker_text_input_date_range = 2131558698;
    /**
     * The notification_ values come in adjacent pairs with holes between them: 2131558700 and
     * 2131558701, 2131558708 and 2131558709, then 2131558713 and 2131558714.
     */
    public static final int notification_action = 2131558700;
    public static final int notification_action_tombstone = 2131558701;
    public static final int notification_template_custom_big = 2131558708;
    public static final int notification_template_icon_group = 2131558709;
    public static final int notification_template_part_chronometer = 2131558713;
    public static final int notification_template_part_time = 2131558714;
    /**
     * The four qmui_ names hold 2131558765 to 2131558768 in listed order.
     */
    public static final int qmui_bottom_sheet_dialog = 2131558765;
    public static final int qmui_common_list_item = 2131558766;
    public static final int qmui_empty_view = 2131558767;
    public static final int qmui_group_list_section_layout = 2131558768;
    /**
     * The three select_dialog_ names take 2131558818, 2131558819 and 2131558820.
     */
    public static final int select_dialog_item_material = 2131558818;
    public static final int select_dialog_multichoice_material = 2131558819;
    public static final int select_dialog_singlechoice_material = 2131558820;
    /**
     * After a skip from 2131558820 to 2131558823, the srl_, ssr_, support_, test_ and text_view_
     * names fill 2131558823 to 2131558841 one by one, 19 in all.
     */
    public static final int srl_classics_footer = 2131558823;
    public static final int srl_classics_header = 2131558824;
    public static final int ssr_classic_header_footer = 2131558825;
    public static final int ssr_classic_header_footer_horizontal = 2131558826;
    public static final int support_simple_spinner_dropdown_item = 2131558827;
    public static final int test_action_chip = 2131558828;
    public static final int test_chip_zero_corner_radius = 2131558829;
    public static final int test_design_checkbox = 2131558830;
    public static final int test_design_radiobutton = 2131558831;
    public static final int test_reflow_chipgroup = 2131558832;
    public static final int test_toolbar = 2131558833;
    public static final int test_toolbar_custom_background = 2131558834;
    public static final int test_toolbar_elevation = 2131558835;
    public static final int test_toolbar_surface = 2131558836;
    public static final int text_view_with_line_height_from_appearance = 2131558837;
    public static final int text_view_with_line_height_from_layout = 2131558838;
    public static final int text_view_with_line_height_from_style = 2131558839;
    public static final int text_view_with_theme_line_height = 2131558840;
    public static final int text_view_without_line_height = 2131558841;
    /**
     * At 2131558852, utils_toast_view is the largest layout value, so every identifier in this
     * class lies within 2131558417 to 2131558852.
     */
    public static final int utils_toast_view = 2131558852;

    /**
     * Private and empty, so the class cannot be instantiated from outside and its static fields
     * are reached through the type name.
     */
    private R$layout() {
    }
}
