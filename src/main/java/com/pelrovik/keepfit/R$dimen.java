/*
 * Maps names to the integer ids that Android's Resources class takes when it reads a dimension,
 * for example through getDimension, getDimensionPixelSize or getDimensionPixelOffset. The size
 * itself lives in the app's resource table and is chosen there for the device configuration, not
 * here. Every constant has the form 0x7f07EEEE: 0x7f is the package byte, 0x07 is the type byte
 * shared by all these dimensions, and EEEE is a 16-bit entry index. Entry indexes rise with the
 * sorted order of the names, not with the order of the declarations or with any number inside a
 * name. Nothing here holds state, so no call order applies.
 */
package com.pelrovik.keepfit;

/**
 * Every member is a static final int set to a constant expression, so Java copies each value into
 * every class that reads it when that class is compiled. A changed id here therefore reaches
 * callers only after they are recompiled too. The same property lets these ids serve as case
 * labels in a switch statement, which requires compile-time constants.
 */
public final class R$dimen {
  /**
   * Worked split of the first id: 0x7f0701a9 gives package 0x7f, type 0x07 and entry 0x01a9, which
   * is 425. As a Java int the whole value is 2131165609, and it is positive because the top bit of
   * 0x7f is clear. The digits in the name dp_320 play no part in this value, and the id alone does
   * not say what size a lookup returns.
   */
  public static final int dp_320=0x7f0701a9;
  public static final int dp_321=0x7f0701aa;
  public static final int dp_322=0x7f0701ab;
  public static final int dp_323=0x7f0701ac;
  public static final int dp_324=0x7f0701ad;
  public static final int dp_325=0x7f0701ae;
  public static final int dp_326=0x7f0701af;
  public static final int dp_327=0x7f0701b0;
  public static final int dp_328=0x7f0701b1;
  public static final int dp_329=0x7f0701b2;
  /**
   * Names are compared one character at a time, so dp_329 sorts before dp_33: at the fifth
   * character '2' is lower than '3'. That is why dp_33 takes entry 0x01b3, right after dp_329 at
   * 0x01b2, even though 33 is the smaller number. Reading the ids as numerically ordered sizes
   * would go wrong here.
   */
  public static final int dp_33=0x7f0701b3;
  public static final int dp_330=0x7f0701b4;
  public static final int dp_331=0x7f0701b5;
  public static final int dp_332=0x7f0701b6;
  public static final int dp_333=0x7f0701b7;
  public static final int dp_334=0x7f0701b8;
  public static final int dp_335=0x7f0701b9;
  public static final int dp_336=0x7f0701ba;
  public static final int dp_337=0x7f0701bb;
  public static final int dp_338=0x7f0701bc;
  public static final int dp_339=0x7f0701bd;
  /**
   * Exactly ten entries lie between dp_34 at 0x01be and dp_35 at 0x01c9 (0x01c9 minus 0x01be minus
   * one), and they are dp_340 through dp_349. Every name that continues dp_34 with a digit sorts
   * after dp_34 and before dp_35.
   */
  public static final int dp_34=0x7f0701be;
  public static final int dp_340=0x7f0701bf;
  public static final int dp_341=0x7f0701c0;
  public static final int dp_342=0x7f0701c1;
  public static final int dp_343=0x7f0701c2;
  public static final int dp_344=0x7f0701c3;
  public static final int dp_345=0x7f0701c4;
  public static final int dp_346=0x7f0701c5;
  public static final int dp_347=0x7f0701c6;
  public static final int dp_348=0x7f0701c7;
  public static final int dp_349=0x7f0701c8;
  public static final int dp_35=0x7f0701c9;
  public static final int dp_350=0x7f0701ca;
  public static final int dp_351=0x7f0701cb;
  public static final int dp_352=0x7f0701cc;
  public static final int dp_353=0x7f0701cd;
  public static final int dp_354=0x7f0701ce;
  public static final int dp_355=0x7f0701cf;
  public static final int dp_356=0x7f0701d0;
  public static final int dp_357=0x7f0701d1;
  public static final int dp_358=0x7f0701d2;
  public static final int dp_359=0x7f0701d3;
  public static final int dp_36=0x7f0701d4;
  /**
   * dp_360 at 0x01d5 is followed by dp_365 at 0x01d6 with no gap. Entries go only to names that
   * exist, so numbers skipped in the names leave no holes in the ids; adding one to dp_360 yields
   * dp_365.
   */
  public static final int dp_360=0x7f0701d5;
  public static final int dp_365=0x7f0701d6;
  public static final int dp_37=0x7f0701d7;
  public static final int dp_370=0x7f0701d8;
  public static final int dp_38=0x7f0701d9;
  public static final int dp_39=0x7f0701da;
  /**
   * The underscore, character code 0x5F, sorts after every digit (0x30 to 0x39). So dp_3_5 lands
   * at 0x01db, after dp_39 at 0x01da and before dp_4 at 0x01dc, rather than next to dp_3.
   */
  public static final int dp_3_5=0x7f0701db;
  public static final int dp_4=0x7f0701dc;
  public static final int dp_40=0x7f0701dd;
  /**
   * dp_400 at 0x01de falls between dp_40 at 0x01dd and dp_41 at 0x01df, because a name that is a
   * prefix of a longer one sorts first. dp_400 is the only dp_40 name with a further digit, so
   * that run has length one.
   */
  public static final int dp_400=0x7f0701de;
  public static final int dp_41=0x7f0701df;
  public static final int dp_410=0x7f0701e0;
  public static final int dp_42=0x7f0701e1;
  public static final int dp_422=0x7f0701e2;
  public static final int dp_43=0x7f0701e3;
  public static final int dp_44=0x7f0701e4;
  public static final int dp_45=0x7f0701e5;
  public static final int dp_46=0x7f0701e6;
  public static final int dp_47=0x7f0701e7;
  public static final int dp_472=0x7f0701e8;
  public static final int dp_48=0x7f0701e9;
  public static final int dp_49=0x7f0701ea;
  /**
   * dp_4_5 follows the same rule as dp_3_5: with '_' above the digits, it takes 0x01eb after dp_49
   * at 0x01ea and just before dp_5 at 0x01ec.
   */
  public static final int dp_4_5=0x7f0701eb;
  public static final int dp_5=0x7f0701ec;
  public static final int dp_50=0x7f0701ed;
  public static final int dp_500=0x7f0701ee;
  public static final int dp_51=0x7f0701ef;
  public static final int dp_52=0x7f0701f0;
  public static final int dp_53=0x7f0701f1;
  public static final int dp_54=0x7f0701f2;
  public static final int dp_55=0x7f0701f3;
  public static final int dp_56=0x7f0701f4;
  public static final int dp_57=0x7f0701f5;
  public static final int dp_58=0x7f0701f6;
  public static final int dp_59=0x7f0701f7;
  public static final int dp_6=0x7f0701f8;
  public static final int dp_60=0x7f0701f9;
  public static final int dp_600=0x7f0701fa;
  public static final int dp_61=0x7f0701fb;
  public static final int dp_62=0x7f0701fc;
  public static final int dp_63=0x7f0701fd;
  public static final int dp_64=0x7f0701fe;
  public static final int dp_640=0x7f0701ff;
  public static final int dp_65=0x7f070200;
  public static final int dp_66=0x7f070201;
  public static final int dp_67=0x7f070202;
  public static final int dp_68=0x7f070203;
  public static final int dp_69=0x7f070204;
  public static final int dp_7=0x7f070205;
  public static final int dp_70=0x7f070206;
  public static final int dp_71=0x7f070207;
  public static final int dp_72=0x7f070208;
  public static final int dp_720=0x7f070209;
  public static final int dp_73=0x7f07020a;
  public static final int dp_74=0x7f07020b;
  public static final int dp_75=0x7f07020c;
  public static final int dp_76=0x7f07020d;
  public static final int dp_77=0x7f07020e;
  public static final int dp_78=0x7f07020f;
  public static final int dp_79=0x7f070210;
  /**
   * dp_7_5 takes entry 0x0211, which is 529, after dp_79 at 0x0210 and before dp_8 at 0x0212. The
   * underscore rule places every name of the form dp_N_M after all the names that continue dp_N
   * with a digit.
   */
  public static final int dp_7_5=0x7f070211;
  public static final int dp_8=0x7f070212;
  public static final int dp_80=0x7f070213;
  public static final int dp_81=0x7f070214;
  public static final int dp_82=0x7f070215;
  public static final int dp_83=0x7f070216;
  public static final int dp_84=0x7f070217;
  public static final int dp_85=0x7f070218;
  public static final int dp_86=0x7f070219;
  public static final int dp_87=0x7f07021a;
  public static final int dp_88=0x7f07021b;
  public static final int dp_89=0x7f07021c;
  public static final int dp_9=0x7f07021d;
  public static final int dp_90=0x7f07021e;
  public static final int dp_91=0x7f07021f;
  public static final int dp_92=0x7f070220;
  public static final int dp_93=0x7f070221;
  public static final int dp_94=0x7f070222;
  public static final int dp_95=0x7f070223;
  public static final int dp_96=0x7f070224;
  public static final int dp_97=0x7f070225;
  public static final int dp_98=0x7f070226;
  public static final int dp_99=0x7f070227;
  /**
   * The letter 'm' (0x6D) sorts above both the digits and '_', so dp_m_1 starts a new run at
   * 0x0228, after dp_99 at 0x0227. Inside that run the character rule applies again: dp_m_1,
   * dp_m_10 and dp_m_12 come before dp_m_2 at 0x022b.
   */
  public static final int dp_m_1=0x7f070228;
  public static final int dp_m_10=0x7f070229;
  public static final int dp_m_12=0x7f07022a;
  public static final int dp_m_2=0x7f07022b;
  public static final int dp_m_20=0x7f07022c;
  public static final int dp_m_30=0x7f07022d;
  public static final int dp_m_5=0x7f07022e;
  public static final int dp_m_60=0x7f07022f;
  public static final int dp_m_8=0x7f070230;
  /**
   * Runs for different prefixes follow each other with no spare entries: fab_margin takes 0x0231
   * right after dp_m_8 at 0x0230, because 'f' sorts after 'd'. An id's entry value therefore shows
   * its position in the sorted list of names and says nothing about its size.
   */
  public static final int fab_margin=0x7f070231;
  /**
   * fab_size_mini at 0x0232 comes before fab_size_normal at 0x0233 only because 'm' sorts before
   * 'n'; the ids carry no ordering by size.
   */
  public static final int fab_size_mini=0x7f070232;
  public static final int fab_size_normal=0x7f070233;
  public static final int fastscroll_default_thickness=0x7f070234;
  public static final int fastscroll_margin=0x7f070235;
  public static final int fastscroll_minimum_range=0x7f070236;
  public static final int feature_horizontal_margin=0x7f070237;
  public static final int feature_section_padding=0x7f070238;
  public static final int feature_vertical_margin_top=0x7f070239;
  public static final int highlight_alpha_material_colored=0x7f07023a;
  public static final int highlight_alpha_material_dark=0x7f07023b;
  public static final int highlight_alpha_material_light=0x7f07023c;
  public static final int hint_alpha_material_dark=0x7f07023d;
  public static final int hint_alpha_material_light=0x7f07023e;
  public static final int hint_pressed_alpha_material_dark=0x7f07023f;
  public static final int hint_pressed_alpha_material_light=0x7f070240;
  public static final int horizontal_page_margin=0x7f070241;
  public static final int item_edge=0x7f070242;
  public static final int item_height=0x7f070243;
  public static final int item_touch_helper_max_drag_scroll_per_frame=0x7f070244;
  public static final int item_touch_helper_swipe_escape_max_velocity=0x7f070245;
  public static final int item_touch_helper_swipe_escape_velocity=0x7f070246;
  public static final int labels_text_size=0x7f070247;
  public static final int length_80dp=0x7f070248;
  public static final int line=0x7f070249;
  /**
   * Uppercase letters (0x41 to 0x5A) sort below '_' and lowercase letters sort above it. So
   * lineSpacingExtra at 0x024a sits between line at 0x0249 and line_size at 0x024b.
   */
  public static final int lineSpacingExtra=0x7f07024a;
  public static final int line_size=0x7f07024b;
  /**
   * margin_edge at 0x024c comes before margin_edge_20 at 0x024d because a name that is a prefix of
   * another sorts first. margin_huge, margin_large, margin_medium, margin_small and margin_tiny
   * then take 0x024e to 0x0252 in letter order, not in order of size.
   */
  public static final int margin_edge=0x7f07024c;
  public static final int margin_edge_20=0x7f07024d;
  public static final int margin_huge=0x7f07024e;
  public static final int margin_large=0x7f07024f;
  public static final int margin_medium=0x7f070250;
  public static final int margin_small=0x7f070251;
  public static final int margin_tiny=0x7f070252;
  public static final int material_clock_display_padding=0x7f070253;
  public static final int material_clock_face_margin_top=0x7f070254;
  public static final int material_clock_hand_center_dot_radius=0x7f070255;
  public static final int material_clock_hand_padding=0x7f070256;
  public static final int material_clock_hand_stroke_width=0x7f070257;
  public static final int material_clock_number_text_size=0x7f070258;
  public static final int material_clock_period_toggle_height=0x7f070259;
  public static final int material_clock_period_toggle_margin_left=0x7f07025a;
  public static final int material_clock_period_toggle_width=0x7f07025b;
  public static final int material_clock_size=0x7f07025c;
  public static final int material_cursor_inset_bottom=0x7f07025d;
  public static final int material_cursor_inset_top=0x7f07025e;
  public static final int material_cursor_width=0x7f07025f;
  public static final int material_emphasis_disabled=0x7f070260;
  public static final int material_emphasis_high_type=0x7f070261;
  public static final int material_emphasis_medium=0x7f070262;
  /**
   * The font_1_3 entries (0x0263, 0x0264) come before the font_2_0 entries (0x0265, 0x0266)
   * because '1' sorts below '2'. Within each pair, padding_bottom comes before padding_top since
   * 'b' sorts below 't'.
   */
  public static final int material_filled_edittext_font_1_3_padding_bottom=0x7f070263;
  public static final int material_filled_edittext_font_1_3_padding_top=0x7f070264;
  public static final int material_filled_edittext_font_2_0_padding_bottom=0x7f070265;
  public static final int material_filled_edittext_font_2_0_padding_top=0x7f070266;
  public static final int material_font_1_3_box_collapsed_padding_top=0x7f070267;
  public static final int material_font_2_0_box_collapsed_padding_top=0x7f070268;
  public static final int material_helper_text_default_padding_top=0x7f070269;
  public static final int material_helper_text_font_1_3_padding_horizontal=0x7f07026a;
  public static final int material_helper_text_font_1_3_padding_top=0x7f07026b;
  public static final int material_input_text_to_prefix_suffix_padding=0x7f07026c;
  public static final int material_text_view_test_line_height=0x7f07026d;
  public static final int material_text_view_test_line_height_override=0x7f07026e;
  public static final int material_timepicker_dialog_buttons_margin_top=0x7f07026f;
  public static final int mtrl_alert_dialog_background_inset_bottom=0x7f070270;
  public static final int mtrl_alert_dialog_background_inset_end=0x7f070271;
  public static final int mtrl_alert_dialog_background_inset_start=0x7f070272;
  public static final int mtrl_alert_dialog_background_inset_top=0x7f070273;
  public static final int mtrl_alert_dialog_picker_background_inset=0x7f070274;
  public static final int mtrl_badge_horizontal_edge_offset=0x7f070275;
  public static final int mtrl_badge_long_text_horizontal_padding=0x7f070276;
  public static final int mtrl_badge_radius=0x7f070277;
  public static final int mtrl_badge_text_horizontal_edge_offset=0x7f070278;
  public static final int mtrl_badge_text_size=0x7f070279;
  public static final int mtrl_badge_toolbar_action_menu_item_horizontal_offset=0x7f07027a;
  public static final int mtrl_badge_toolbar_action_menu_item_vertical_offset=0x7f07027b;
  public static final int mtrl_badge_with_text_radius=0x7f07027c;
  /**
   * mtrl_bottomappbar_fabOffsetEndMode takes 0x027d, ahead of mtrl_bottomappbar_fab_bottom_margin
   * at 0x027e. At the first character where the names differ, uppercase 'O' (0x4F) sorts below '_'
   * (0x5F).
   */
  public static final int mtrl_bottomappbar_fabOffsetEndMode=0x7f07027d;
  public static final int mtrl_bottomappbar_fab_bottom_margin=0x7f07027e;
  public static final int mtrl_bottomappbar_fab_cradle_margin=0x7f07027f;
  public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius=0x7f070280;
  public static final int mtrl_bottomappbar_fab_cradle_vertical_offset=0x7f070281;
  public static final int mtrl_bottomappbar_height=0x7f070282;
  public static final int mtrl_btn_corner_radius=0x7f070283;
  public static final int mtrl_btn_dialog_btn_min_width=0x7f070284;
  public static final int mtrl_btn_disabled_elevation=0x7f070285;
  public static final int mtrl_btn_disabled_z=0x7f070286;
  public static final int mtrl_btn_elevation=0x7f070287;
  public static final int mtrl_btn_focused_z=0x7f070288;
  public static final int mtrl_btn_hovered_z=0x7f070289;
  public static final int mtrl_btn_icon_btn_padding_left=0x7f07028a;
  public static final int mtrl_btn_icon_padding=0x7f07028b;
  public static final int mtrl_btn_inset=0x7f07028c;
  public static final int mtrl_btn_letter_spacing=0x7f07028d;
  public static final int mtrl_btn_padding_bottom=0x7f07028e;
  public static final int mtrl_btn_padding_left=0x7f07028f;
  public static final int mtrl_btn_padding_right=0x7f070290;
  public static final int mtrl_btn_padding_top=0x7f070291;
  public static final int mtrl_btn_pressed_z=0x7f070292;
  public static final int mtrl_btn_snackbar_margin_horizontal=0x7f070293;
  public static final int mtrl_btn_stroke_size=0x7f070294;
  public static final int mtrl_btn_text_btn_icon_padding=0x7f070295;
  public static final int mtrl_btn_text_btn_padding_left=0x7f070296;
  public static final int mtrl_btn_text_btn_padding_right=0x7f070297;
  public static final int mtrl_btn_text_size=0x7f070298;
  /**
   * mtrl_btn_z at 0x0299 closes the mtrl_btn_ run because 'z' sorts above every other letter that
   * follows mtrl_btn_ here. The run covers 0x0283 to 0x0299, which is 23 entries.
   */
  public static final int mtrl_btn_z=0x7f070299;
  /**
   * The mtrl_calendar_ run spans 0x029a to 0x02c3, 42 consecutive entries. Its last member,
   * mtrl_calendar_year_width, is followed by mtrl_card_checked_icon_margin at 0x02c4 because "car"
   * sorts after "cal" at the third letter.
   */
  public static final int mtrl_calendar_action_confirm_button_min_width=0x7f07029a;
  public static final int mtrl_calendar_action_height=0x7f07029b;
  public static final int mtrl_calendar_action_padding=0x7f07029c;
  public static final int mtrl_calendar_bottom_padding=0x7f07029d;
  public static final int mtrl_calendar_content_padding=0x7f07029e;
  public static final int mtrl_calendar_day_corner=0x7f07029f;
  public static final int mtrl_calendar_day_height=0x7f0702a0;
  public static final int mtrl_calendar_day_horizontal_padding=0x7f0702a1;
  public static final int mtrl_calendar_day_today_stroke=0x7f0702a2;
  public static final int mtrl_calendar_day_vertical_padding=0x7f0702a3;
  public static final int mtrl_calendar_day_width=0x7f0702a4;
  public static final int mtrl_calendar_days_of_week_height=0x7f0702a5;
  public static final int mtrl_calendar_dialog_background_inset=0x7f0702a6;
  public static final int mtrl_calendar_header_content_padding=0x7f0702a7;
  public static final int mtrl_calendar_header_content_padding_fullscreen=0x7f0702a8;
  public static final int mtrl_calendar_header_divider_thickness=0x7f0702a9;
  public static final int mtrl_calendar_header_height=0x7f0702aa;
  public static final int mtrl_calendar_header_height_fullscreen=0x7f0702ab;
  public static final int mtrl_calendar_header_selection_line_height=0x7f0702ac;
  public static final int mtrl_calendar_header_text_padding=0x7f0702ad;
  public static final int mtrl_calendar_header_toggle_margin_bottom=0x7f0702ae;
  public static final int mtrl_calendar_header_toggle_margin_top=0x7f0702af;
  public static final int mtrl_calendar_landscape_header_width=0x7f0702b0;
  public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis=0x7f0702b1;
  public static final int mtrl_calendar_month_horizontal_padding=0x7f0702b2;
  public static final int mtrl_calendar_month_vertical_padding=0x7f0702b3;
  public static final int mtrl_calendar_navigation_bottom_padding=0x7f0702b4;
  public static final int mtrl_calendar_navigation_height=0x7f0702b5;
  public static final int mtrl_calendar_navigation_top_padding=0x7f0702b6;
  public static final int mtrl_calendar_pre_l_text_clip_padding=0x7f0702b7;
  public static final int mtrl_calendar_selection_baseline_to_top_fullscreen=0x7f0702b8;
  public static final int mtrl_calendar_selection_text_baseline_to_bottom=0x7f0702b9;
  public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen=0x7f0702ba;
  public static final int mtrl_calendar_selection_text_baseline_to_top=0x7f0702bb;
  public static final int mtrl_calendar_text_input_padding_top=0x7f0702bc;
  public static final int mtrl_calendar_title_baseline_to_top=0x7f0702bd;
  public static final int mtrl_calendar_title_baseline_to_top_fullscreen=0x7f0702be;
  public static final int mtrl_calendar_year_corner=0x7f0702bf;
  public static final int mtrl_calendar_year_height=0x7f0702c0;
  public static final int mtrl_calendar_year_horizontal_padding=0x7f0702c1;
  public static final int mtrl_calendar_year_vertical_padding=0x7f0702c2;
  public static final int mtrl_calendar_year_width=0x7f0702c3;
  public static final int mtrl_card_checked_icon_margin=0x7f0702c4;
  public static final int mtrl_card_checked_icon_size=0x7f0702c5;
  public static final int mtrl_card_corner_radius=0x7f0702c6;
  public static final int mtrl_card_dragged_z=0x7f0702c7;
  public static final int mtrl_card_elevation=0x7f0702c8;
  public static final int mtrl_card_spacing=0x7f0702c9;
  public static final int mtrl_chip_pressed_translation_z=0x7f0702ca;
  public static final int mtrl_chip_text_size=0x7f0702cb;
  public static final int mtrl_edittext_rectangle_top_offset=0x7f0702cc;
  public static final int mtrl_exposed_dropdown_menu_popup_elevation=0x7f0702cd;
  public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset=0x7f0702ce;
  public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding=0x7f0702cf;
  public static final int mtrl_extended_fab_bottom_padding=0x7f0702d0;
  public static final int mtrl_extended_fab_corner_radius=0x7f0702d1;
  public static final int mtrl_extended_fab_disabled_elevation=0x7f0702d2;
  public static final int mtrl_extended_fab_disabled_translation_z=0x7f0702d3;
  public static final int mtrl_extended_fab_elevation=0x7f0702d4;
  public static final int mtrl_extended_fab_end_padding=0x7f0702d5;
  public static final int mtrl_extended_fab_end_padding_icon=0x7f0702d6;
  public static final int mtrl_extended_fab_icon_size=0x7f0702d7;
  public static final int mtrl_extended_fab_icon_text_spacing=0x7f0702d8;
  public static final int mtrl_extended_fab_min_height=0x7f0702d9;
  public static final int mtrl_extended_fab_min_width=0x7f0702da;
  public static final int mtrl_extended_fab_start_padding=0x7f0702db;
  public static final int mtrl_extended_fab_start_padding_icon=0x7f0702dc;
  public static final int mtrl_extended_fab_top_padding=0x7f0702dd;
  public static final int mtrl_extended_fab_translation_z_base=0x7f0702de;
  public static final int mtrl_extended_fab_translation_z_hovered_focused=0x7f0702df;
  public static final int mtrl_extended_fab_translation_z_pressed=0x7f0702e0;
  public static final int mtrl_fab_elevation=0x7f0702e1;
  public static final int mtrl_fab_min_touch_target=0x7f0702e2;
  public static final int mtrl_fab_translation_z_hovered_focused=0x7f0702e3;
  public static final int mtrl_fab_translation_z_pressed=0x7f0702e4;
  /**
   * "high" sorts before "large", and "large" before "low". So mtrl_large_touch_target at 0x02e9
   * sits between the four mtrl_high_ripple_ entries (0x02e5 to 0x02e8) and the four
   * mtrl_low_ripple_ entries (0x02ea to 0x02ed).
   */
  public static final int mtrl_high_ripple_default_alpha=0x7f0702e5;
  public static final int mtrl_high_ripple_focused_alpha=0x7f0702e6;
  public static final int mtrl_high_ripple_hovered_alpha=0x7f0702e7;
  public static final int mtrl_high_ripple_pressed_alpha=0x7f0702e8;
  public static final int mtrl_large_touch_target=0x7f0702e9;
  public static final int mtrl_low_ripple_default_alpha=0x7f0702ea;
  public static final int mtrl_low_ripple_focused_alpha=0x7f0702eb;
  public static final int mtrl_low_ripple_hovered_alpha=0x7f0702ec;
  public static final int mtrl_low_ripple_pressed_alpha=0x7f0702ed;
  public static final int mtrl_min_touch_target_size=0x7f0702ee;
  public static final int mtrl_navigation_elevation=0x7f0702ef;
  public static final int mtrl_navigation_item_horizontal_padding=0x7f0702f0;
  public static final int mtrl_navigation_item_icon_padding=0x7f0702f1;
  public static final int mtrl_navigation_item_icon_size=0x7f0702f2;
  public static final int mtrl_navigation_item_shape_horizontal_margin=0x7f0702f3;
  public static final int mtrl_navigation_item_shape_vertical_margin=0x7f0702f4;
  /**
   * Within mtrl_progress_circular_, the bare inset name comes first at 0x02f5 because it is a
   * prefix of inset_extra_small, inset_medium and inset_small. The suffixes then run
   * alphabetically: extra_small at 0x02f6, medium at 0x02f7 and small at 0x02f8.
   */
  public static final int mtrl_progress_circular_inset=0x7f0702f5;
  public static final int mtrl_progress_circular_inset_extra_small=0x7f0702f6;
  public static final int mtrl_progress_circular_inset_medium=0x7f0702f7;
  public static final int mtrl_progress_circular_inset_small=0x7f0702f8;
  public static final int mtrl_progress_circular_radius=0x7f0702f9;
  public static final int mtrl_progress_circular_size=0x7f0702fa;
  public static final int mtrl_progress_circular_size_extra_small=0x7f0702fb;
  public static final int mtrl_progress_circular_size_medium=0x7f0702fc;
  public static final int mtrl_progress_circular_size_small=0x7f0702fd;
  public static final int mtrl_progress_circular_track_thickness_extra_small=0x7f0702fe;
  public static final int mtrl_progress_circular_track_thickness_medium=0x7f0702ff;
  public static final int mtrl_progress_circular_track_thickness_small=0x7f070300;
  public static final int mtrl_progress_indicator_full_rounded_corner_radius=0x7f070301;
  public static final int mtrl_progress_track_thickness=0x7f070302;
  /**
   * large, medium and small take 0x0303, 0x0304 and 0x0305 in letter order. An offset between
   * these ids, such as medium minus large equals one, reflects alphabetical order, not relative
   * size.
   */
  public static final int mtrl_shape_corner_size_large_component=0x7f070303;
  public static final int mtrl_shape_corner_size_medium_component=0x7f070304;
  public static final int mtrl_shape_corner_size_small_component=0x7f070305;
  public static final int mtrl_slider_halo_radius=0x7f070306;
  public static final int mtrl_slider_label_padding=0x7f070307;
  public static final int mtrl_slider_label_radius=0x7f070308;
  public static final int mtrl_slider_label_square_side=0x7f070309;
  public static final int mtrl_slider_thumb_elevation=0x7f07030a;
  public static final int mtrl_slider_thumb_radius=0x7f07030b;
  public static final int mtrl_slider_track_height=0x7f07030c;
  public static final int mtrl_slider_track_side_padding=0x7f07030d;
  public static final int mtrl_slider_track_top=0x7f07030e;
  public static final int mtrl_slider_widget_height=0x7f07030f;
  public static final int mtrl_snackbar_action_text_color_alpha=0x7f070310;
  public static final int mtrl_snackbar_background_corner_radius=0x7f070311;
  public static final int mtrl_snackbar_background_overlay_color_alpha=0x7f070312;
  public static final int mtrl_snackbar_margin=0x7f070313;
  public static final int mtrl_snackbar_message_margin_horizontal=0x7f070314;
  /**
   * mtrl_snackbar_padding_horizontal ends a fully contiguous run: the 365 constants from dp_320
   * onward hold entries 0x01a9 to 0x0315 with none skipped. The next entry, 0x0316, belongs to
   * mtrl_switch_thumb_elevation, which is declared much further down. Declaration order in the
   * class has no effect on the values or on lookups.
   */
  public static final int mtrl_snackbar_padding_horizontal=0x7f070315;

/**
 * Resource identifiers for dimension values.
 */
    public static final int notification_action_icon_size = 0x7f070329;

    /**
     * The notification_ run begins at 0x0329 with notification_action_icon_size and continues here
     * at 0x032a. It directly follows nav_header_vertical_spacing at 0x0328, which is declared
     * further down, so the ids stay contiguous across declarations that are not in id order.
     */
    public static final int notification_action_text_size = 0x7f07032a;

    public static final int notification_big_circle_margin = 0x7f07032b;

    public static final int notification_content_margin_start = 0x7f07032c;

    public static final int notification_large_icon_height = 0x7f07032d;

    public static final int notification_large_icon_width = 0x7f07032e;

    public static final int notification_main_column_padding_top = 0x7f07032f;

    public static final int notification_media_narrow_margin = 0x7f070330;

    public static final int notification_right_icon_size = 0x7f070331;

    public static final int notification_right_side_padding_top = 0x7f070332;

    public static final int notification_small_icon_background_padding = 0x7f070333;

    public static final int notification_small_icon_size_as_large = 0x7f070334;

    public static final int notification_subtext_size = 0x7f070335;

    public static final int notification_top_pad = 0x7f070336;

    public static final int notification_top_pad_large_text = 0x7f070337;

    /**
     * pager_item_width takes 0x0338, after notification_top_pad_large_text at 0x0337, because 'p'
     * sorts after 'n'. The second and third letters then order the rest: "pa" < "pi" < "pre" <
     * "pro". So pickerview_ takes 0x0339 to 0x033d, preference_ takes 0x033e to 0x0342, and
     * progress_circle_radius takes 0x0343.
     */
    public static final int pager_item_width = 0x7f070338;

    public static final int pickerview_textsize = 0x7f070339;

    public static final int pickerview_topbar_btn_textsize = 0x7f07033a;

    public static final int pickerview_topbar_height = 0x7f07033b;

    public static final int pickerview_topbar_padding = 0x7f07033c;

    public static final int pickerview_topbar_title_textsize = 0x7f07033d;

    public static final int preference_dropdown_padding_start = 0x7f07033e;

    public static final int preference_icon_minWidth = 0x7f07033f;

    public static final int preference_seekbar_padding_horizontal = 0x7f070340;

    public static final int preference_seekbar_padding_vertical = 0x7f070341;

    public static final int preference_seekbar_value_minWidth = 0x7f070342;

    public static final int progress_circle_radius = 0x7f070343;

    /**
     * px_0 at 0x0344 is the first px_ name. Its partner px_0_w750 takes 0x0345 and px_1 takes
     * 0x0346, since no px_0 name continues with a digit.
     */
    public static final int px_0 = 0x7f070344;

    public static final int px_0_w750 = 0x7f070345;

    /**
     * The prefix rule gives px_1, px_10, px_100 and px_1000 four consecutive entries, 0x0346 to
     * 0x0349. The numbers in these names grow tenfold while the ids grow by one.
     */
    public static final int px_1 = 0x7f070346;

    public static final int px_10 = 0x7f070347;

    public static final int px_100 = 0x7f070348;

    /**
     * px_1000 at 0x0349 and px_1000_w750 at 0x034a sit side by side because the _w750 name only
     * extends the shorter one. The same holds for every px_10NN name here, up to px_1024 at 0x037d
     * with its partner at 0x037e.
     */
    public static final int px_1000 = 0x7f070349;

    public static final int px_1000_w750 = 0x7f07034a;

    public static final int px_1001 = 0x7f07034b;

    public static final int px_1001_w750 = 0x7f07034c;

    public static final int px_1002 = 0x7f07034d;

    public static final int px_1002_w750 = 0x7f07034e;

    public static final int px_1003 = 0x7f07034f;

    public static final int px_1003_w750 = 0x7f070350;

    public static final int px_1004 = 0x7f070351;

    public static final int px_1004_w750 = 0x7f070352;

    public static final int px_1005 = 0x7f070353;

    public static final int px_1005_w750 = 0x7f070354;

    public static final int px_1006 = 0x7f070355;

    public static final int px_1006_w750 = 0x7f070356;

    public static final int px_1007 = 0x7f070357;

    public static final int px_1007_w750 = 0x7f070358;

    public static final int px_1008 = 0x7f070359;

    public static final int px_1008_w750 = 0x7f07035a;

    public static final int px_1009 = 0x7f07035b;

    public static final int px_1009_w750 = 0x7f07035c;

    /**
     * px_100_w750 takes 0x035d, after px_1009_w750 at 0x035c, rather than next to px_100 at
     * 0x0348. At the seventh character, '_' is compared with the digit that follows in px_1000 to
     * px_1009, and '_' sorts higher. Those twenty names and partners fill 0x0349 to 0x035c.
     */
    public static final int px_100_w750 = 0x7f07035d;

    public static final int px_101 = 0x7f07035e;

    public static final int px_1010 = 0x7f07035f;

    public static final int px_1010_w750 = 0x7f070360;

    public static final int px_1011 = 0x7f070361;

    public static final int px_1011_w750 = 0x7f070362;

    public static final int px_1012 = 0x7f070363;

    public static final int px_1012_w750 = 0x7f070364;

    public static final int px_1013 = 0x7f070365;

    public static final int px_1013_w750 = 0x7f070366;

    public static final int px_1014 = 0x7f070367;

    public static final int px_1014_w750 = 0x7f070368;

    public static final int px_1015 = 0x7f070369;

    public static final int px_1015_w750 = 0x7f07036a;

    public static final int px_1016 = 0x7f07036b;

    public static final int px_1016_w750 = 0x7f07036c;

    public static final int px_1017 = 0x7f07036d;

    public static final int px_1017_w750 = 0x7f07036e;

    public static final int px_1018 = 0x7f07036f;

    public static final int px_1018_w750 = 0x7f070370;

    public static final int px_1019 = 0x7f070371;

    public static final int px_1019_w750 = 0x7f070372;

    /**
     * Twenty entries lie between px_101 at 0x035e and px_101_w750 at 0x0373 (0x0373 minus 0x035e
     * minus one). They are px_1010 to px_1019 and their ten _w750 partners.
     */
    public static final int px_101_w750 = 0x7f070373;

    public static final int px_102 = 0x7f070374;

    public static final int px_1020 = 0x7f070375;

    public static final int px_1020_w750 = 0x7f070376;

    public static final int px_1021 = 0x7f070377;

    public static final int px_1021_w750 = 0x7f070378;

    public static final int px_1022 = 0x7f070379;

    public static final int px_1022_w750 = 0x7f07037a;

    public static final int px_1023 = 0x7f07037b;

    public static final int px_1023_w750 = 0x7f07037c;

    /**
     * The px_102 run is shorter because the px_102 names here stop at px_1024. Only px_1020 to
     * px_1024 and their partners, ten entries, separate px_102 at 0x0374 from px_102_w750 at
     * 0x037f.
     */
    public static final int px_1024 = 0x7f07037d;

    public static final int px_1024_w750 = 0x7f07037e;

    public static final int px_102_w750 = 0x7f07037f;

    /**
     * px_103 at 0x0380 and px_103_w750 at 0x0381 are adjacent because no px_103 name continues
     * with a digit. From here through px_109, each base name and its partner hold two neighbouring
     * entries.
     */
    public static final int px_103 = 0x7f070380;

    public static final int px_103_w750 = 0x7f070381;

    public static final int px_104 = 0x7f070382;

    public static final int px_104_w750 = 0x7f070383;

    public static final int px_105 = 0x7f070384;

    public static final int px_105_w750 = 0x7f070385;

    public static final int px_106 = 0x7f070386;

    public static final int px_106_w750 = 0x7f070387;

    public static final int px_107 = 0x7f070388;

    public static final int px_107_w750 = 0x7f070389;

    public static final int px_108 = 0x7f07038a;

    public static final int px_108_w750 = 0x7f07038b;

    public static final int px_109 = 0x7f07038c;

    public static final int px_109_w750 = 0x7f07038d;

    /**
     * px_10_w750 at 0x038e closes the names beginning px_10. Counting back to px_10 at 0x0347,
     * seventy entries lie between (0x038e minus 0x0347 minus one). They are px_100 to px_109 and
     * px_1000 to px_1024, each with its _w750 partner: 20 plus 50.
     */
    public static final int px_10_w750 = 0x7f07038e;

    /**
     * px_11 takes 0x038f directly after px_10_w750. Runs for consecutive two-digit prefixes follow
     * each other with no spare entry.
     */
    public static final int px_11 = 0x7f07038f;

    public static final int px_110 = 0x7f070390;

    public static final int px_110_w750 = 0x7f070391;

    public static final int px_111 = 0x7f070392;

    public static final int px_111_w750 = 0x7f070393;

    public static final int px_112 = 0x7f070394;

    public static final int px_112_w750 = 0x7f070395;

    public static final int px_113 = 0x7f070396;

    public static final int px_113_w750 = 0x7f070397;

    public static final int px_114 = 0x7f070398;

    public static final int px_114_w750 = 0x7f070399;

    public static final int px_115 = 0x7f07039a;

    public static final int px_115_w750 = 0x7f07039b;

    public static final int px_116 = 0x7f07039c;

    public static final int px_116_w750 = 0x7f07039d;

    public static final int px_117 = 0x7f07039e;

    public static final int px_117_w750 = 0x7f07039f;

    public static final int px_118 = 0x7f0703a0;

    public static final int px_118_w750 = 0x7f0703a1;

    public static final int px_119 = 0x7f0703a2;

    public static final int px_119_w750 = 0x7f0703a3;

    /**
     * px_11_w750 at 0x03a4 sits twenty entries after px_11 at 0x038f; that space holds px_110 to
     * px_119 and their partners. px_12 follows at 0x03a5, and the same twenty-entry spacing
     * repeats for px_12 through px_19.
     */
    public static final int px_11_w750 = 0x7f0703a4;

    public static final int px_12 = 0x7f0703a5;

    public static final int px_120 = 0x7f0703a6;

    public static final int px_120_w750 = 0x7f0703a7;

    public static final int px_121 = 0x7f0703a8;

    public static final int px_121_w750 = 0x7f0703a9;

    public static final int px_122 = 0x7f0703aa;

    public static final int px_122_w750 = 0x7f0703ab;

    public static final int px_123 = 0x7f0703ac;

    public static final int px_123_w750 = 0x7f0703ad;

    public static final int px_124 = 0x7f0703ae;

    public static final int px_124_w750 = 0x7f0703af;

    public static final int px_125 = 0x7f0703b0;

    public static final int px_125_w750 = 0x7f0703b1;

    public static final int px_126 = 0x7f0703b2;

    public static final int px_126_w750 = 0x7f0703b3;

    public static final int px_127 = 0x7f0703b4;

    public static final int px_127_w750 = 0x7f0703b5;

    public static final int px_128 = 0x7f0703b6;

    public static final int px_128_w750 = 0x7f0703b7;

    public static final int px_129 = 0x7f0703b8;

    public static final int px_129_w750 = 0x7f0703b9;

    public static final int px_12_w750 = 0x7f0703ba;

    public static final int px_13 = 0x7f0703bb;

    public static final int px_130 = 0x7f0703bc;

    public static final int px_130_w750 = 0x7f0703bd;

    public static final int px_131 = 0x7f0703be;

    public static final int px_131_w750 = 0x7f0703bf;

    public static final int px_132 = 0x7f0703c0;

    public static final int px_132_w750 = 0x7f0703c1;

    public static final int px_133 = 0x7f0703c2;

    public static final int px_133_w750 = 0x7f0703c3;

    public static final int px_134 = 0x7f0703c4;

    public static final int px_134_w750 = 0x7f0703c5;

    public static final int px_135 = 0x7f0703c6;

    public static final int px_135_w750 = 0x7f0703c7;

    public static final int px_136 = 0x7f0703c8;

    public static final int px_136_w750 = 0x7f0703c9;

    public static final int px_137 = 0x7f0703ca;

    public static final int px_137_w750 = 0x7f0703cb;

    public static final int px_138 = 0x7f0703cc;

    public static final int px_138_w750 = 0x7f0703cd;

    public static final int px_139 = 0x7f0703ce;

    public static final int px_139_w750 = 0x7f0703cf;

    public static final int px_13_w750 = 0x7f0703d0;

    public static final int px_14 = 0x7f0703d1;

    public static final int px_140 = 0x7f0703d2;

    public static final int px_140_w750 = 0x7f0703d3;

    public static final int px_141 = 0x7f0703d4;

    public static final int px_141_w750 = 0x7f0703d5;

    public static final int px_142 = 0x7f0703d6;

    public static final int px_142_w750 = 0x7f0703d7;

    public static final int px_143 = 0x7f0703d8;

    public static final int px_143_w750 = 0x7f0703d9;

    public static final int px_144 = 0x7f0703da;

    public static final int px_144_w750 = 0x7f0703db;

    public static final int px_145 = 0x7f0703dc;

    public static final int px_145_w750 = 0x7f0703dd;

    public static final int px_146 = 0x7f0703de;

    public static final int px_146_w750 = 0x7f0703df;

    public static final int px_147 = 0x7f0703e0;

    public static final int px_147_w750 = 0x7f0703e1;

    public static final int px_148 = 0x7f0703e2;

    public static final int px_148_w750 = 0x7f0703e3;

    public static final int px_149 = 0x7f0703e4;

    public static final int px_149_w750 = 0x7f0703e5;

    public static final int px_14_w750 = 0x7f0703e6;

    public static final int px_15 = 0x7f0703e7;

    public static final int px_150 = 0x7f0703e8;

    public static final int px_150_w750 = 0x7f0703e9;

    public static final int px_151 = 0x7f0703ea;

    public static final int px_151_w750 = 0x7f0703eb;

    public static final int px_152 = 0x7f0703ec;

    public static final int px_152_w750 = 0x7f0703ed;

    public static final int px_153 = 0x7f0703ee;

    public static final int px_153_w750 = 0x7f0703ef;

    public static final int px_154 = 0x7f0703f0;

    public static final int px_154_w750 = 0x7f0703f1;

    public static final int px_155 = 0x7f0703f2;

    public static final int px_155_w750 = 0x7f0703f3;

    public static final int px_156 = 0x7f0703f4;

    public static final int px_156_w750 = 0x7f0703f5;

    public static final int px_157 = 0x7f0703f6;

    public static final int px_157_w750 = 0x7f0703f7;

    public static final int px_158 = 0x7f0703f8;

    public static final int px_158_w750 = 0x7f0703f9;

    public static final int px_159 = 0x7f0703fa;

    public static final int px_159_w750 = 0x7f0703fb;

    public static final int px_15_w750 = 0x7f0703fc;

    public static final int px_16 = 0x7f0703fd;

    public static final int px_160 = 0x7f0703fe;

    public static final int px_160_w750 = 0x7f0703ff;

    public static final int px_161 = 0x7f070400;

    public static final int px_161_w750 = 0x7f070401;

    public static final int px_162 = 0x7f070402;

    public static final int px_162_w750 = 0x7f070403;

    public static final int px_163 = 0x7f070404;

    public static final int px_163_w750 = 0x7f070405;

    public static final int px_164 = 0x7f070406;

    public static final int px_164_w750 = 0x7f070407;

    public static final int px_165 = 0x7f070408;

    public static final int px_165_w750 = 0x7f070409;

    public static final int px_166 = 0x7f07040a;

    public static final int px_166_w750 = 0x7f07040b;

    public static final int px_167 = 0x7f07040c;

    public static final int px_167_w750 = 0x7f07040d;

    public static final int px_168 = 0x7f07040e;

    public static final int px_168_w750 = 0x7f07040f;

    public static final int px_169 = 0x7f070410;

    public static final int px_169_w750 = 0x7f070411;

    public static final int px_16_w750 = 0x7f070412;

    public static final int px_17 = 0x7f070413;

    public static final int px_170 = 0x7f070414;

    public static final int px_170_w750 = 0x7f070415;

    public static final int px_171 = 0x7f070416;

    public static final int px_171_w750 = 0x7f070417;

    public static final int px_172 = 0x7f070418;

    public static final int px_172_w750 = 0x7f070419;

    public static final int px_173 = 0x7f07041a;

    public static final int px_173_w750 = 0x7f07041b;

    public static final int px_174 = 0x7f07041c;

    public static final int px_174_w750 = 0x7f07041d;

    public static final int px_175 = 0x7f07041e;

    public static final int px_175_w750 = 0x7f07041f;

    public static final int px_176 = 0x7f070420;

    public static final int px_176_w750 = 0x7f070421;

    public static final int px_177 = 0x7f070422;

    public static final int px_177_w750 = 0x7f070423;

    public static final int px_178 = 0x7f070424;

    public static final int px_178_w750 = 0x7f070425;

    public static final int px_179 = 0x7f070426;

    public static final int px_179_w750 = 0x7f070427;

    public static final int px_17_w750 = 0x7f070428;

    public static final int px_18 = 0x7f070429;

    public static final int px_180 = 0x7f07042a;

    public static final int px_180_w750 = 0x7f07042b;

    public static final int px_181 = 0x7f07042c;

    public static final int px_181_w750 = 0x7f07042d;

    public static final int px_182 = 0x7f07042e;

    public static final int px_182_w750 = 0x7f07042f;

    public static final int px_183 = 0x7f070430;

    public static final int px_183_w750 = 0x7f070431;

    public static final int px_184 = 0x7f070432;

    public static final int px_184_w750 = 0x7f070433;

    public static final int px_185 = 0x7f070434;

    public static final int px_185_w750 = 0x7f070435;

    public static final int px_186 = 0x7f070436;

    public static final int px_186_w750 = 0x7f070437;

    public static final int px_187 = 0x7f070438;

    public static final int px_187_w750 = 0x7f070439;

    public static final int px_188 = 0x7f07043a;

    public static final int px_188_w750 = 0x7f07043b;

    public static final int px_189 = 0x7f07043c;

    public static final int px_189_w750 = 0x7f07043d;

    public static final int px_18_w750 = 0x7f07043e;

    public static final int px_19 = 0x7f07043f;

    public static final int px_190 = 0x7f070440;

    public static final int px_190_w750 = 0x7f070441;

    public static final int px_191 = 0x7f070442;

    public static final int px_191_w750 = 0x7f070443;

    public static final int px_192 = 0x7f070444;

    public static final int px_192_w750 = 0x7f070445;

    public static final int px_193 = 0x7f070446;

    public static final int px_193_w750 = 0x7f070447;

    public static final int px_194 = 0x7f070448;

    public static final int px_194_w750 = 0x7f070449;

    public static final int px_195 = 0x7f07044a;

    public static final int px_195_w750 = 0x7f07044b;

    public static final int px_196 = 0x7f07044c;

    public static final int px_196_w750 = 0x7f07044d;

    public static final int px_197 = 0x7f07044e;

    public static final int px_197_w750 = 0x7f07044f;

    public static final int px_198 = 0x7f070450;

    public static final int px_198_w750 = 0x7f070451;

    public static final int px_199 = 0x7f070452;

    public static final int px_199_w750 = 0x7f070453;

    public static final int px_19_w750 = 0x7f070454;

    /**
     * px_1_w750 takes 0x0455, after px_19_w750 at 0x0454 and far from px_1 at 0x0346. The 270
     * entries between (0x0455 minus 0x0346 minus one) are all the names that continue px_1 with a
     * digit. px_2 follows at 0x0456.
     */
    public static final int px_1_w750 = 0x7f070455;

    /**
     * px_2 at 0x0456 opens the px_2 run the same way px_1 did: by the prefix rule, px_20 comes
     * next at 0x0457 and px_200 at 0x0458.
     */
    public static final int px_2 = 0x7f070456;

    public static final int px_20 = 0x7f070457;

    public static final int px_200 = 0x7f070458;

    public static final int px_200_w750 = 0x7f070459;

    public static final int px_201 = 0x7f07045a;

    public static final int px_201_w750 = 0x7f07045b;

    public static final int px_202 = 0x7f07045c;

    public static final int px_202_w750 = 0x7f07045d;

    public static final int px_203 = 0x7f07045e;

    public static final int px_203_w750 = 0x7f07045f;

    public static final int px_204 = 0x7f070460;

    public static final int px_204_w750 = 0x7f070461;

    public static final int px_205 = 0x7f070462;

    public static final int px_205_w750 = 0x7f070463;

    public static final int px_206 = 0x7f070464;

    public static final int px_206_w750 = 0x7f070465;

    public static final int px_207 = 0x7f070466;

    public static final int px_207_w750 = 0x7f070467;

    public static final int px_208 = 0x7f070468;

    public static final int px_208_w750 = 0x7f070469;

    public static final int px_209 = 0x7f07046a;

    public static final int px_209_w750 = 0x7f07046b;

    /**
     * px_20_w750 at 0x046c sits twenty entries past px_20 at 0x0457, the room taken by px_200 to
     * px_209 and their partners. No four-digit px_20 names exist here, so the gap stays at twenty
     * rather than growing as it did for px_10.
     */
    public static final int px_20_w750 = 0x7f07046c;

    public static final int px_21 = 0x7f07046d;

    public static final int px_210 = 0x7f07046e;

    public static final int px_210_w750 = 0x7f07046f;

    public static final int px_211 = 0x7f070470;

    public static final int px_211_w750 = 0x7f070471;

    public static final int px_212 = 0x7f070472;

    public static final int px_212_w750 = 0x7f070473;

    public static final int px_213 = 0x7f070474;

    public static final int px_213_w750 = 0x7f070475;

    public static final int px_214 = 0x7f070476;

    public static final int px_214_w750 = 0x7f070477;

    public static final int px_215 = 0x7f070478;

    public static final int px_215_w750 = 0x7f070479;

    public static final int px_216 = 0x7f07047a;

    public static final int px_216_w750 = 0x7f07047b;

    public static final int px_217 = 0x7f07047c;

    public static final int px_217_w750 = 0x7f07047d;

    public static final int px_218 = 0x7f07047e;

    public static final int px_218_w750 = 0x7f07047f;

    public static final int px_219 = 0x7f070480;

    public static final int px_219_w750 = 0x7f070481;

    public static final int px_21_w750 = 0x7f070482;

    public static final int px_22 = 0x7f070483;

    public static final int px_220 = 0x7f070484;

    public static final int px_220_w750 = 0x7f070485;

    public static final int px_221 = 0x7f070486;

    public static final int px_221_w750 = 0x7f070487;

    public static final int px_222 = 0x7f070488;

    public static final int px_222_w750 = 0x7f070489;

    public static final int px_223 = 0x7f07048a;

    public static final int px_223_w750 = 0x7f07048b;

    public static final int px_224 = 0x7f07048c;

    public static final int px_224_w750 = 0x7f07048d;

    public static final int px_225 = 0x7f07048e;

    public static final int px_225_w750 = 0x7f07048f;

    public static final int px_226 = 0x7f070490;

    public static final int px_226_w750 = 0x7f070491;

    public static final int px_227 = 0x7f070492;

    public static final int px_227_w750 = 0x7f070493;

    public static final int px_228 = 0x7f070494;

    public static final int px_228_w750 = 0x7f070495;

    public static final int px_229 = 0x7f070496;

    public static final int px_229_w750 = 0x7f070497;

    public static final int px_22_w750 = 0x7f070498;

    public static final int px_23 = 0x7f070499;

    public static final int px_230 = 0x7f07049a;

    public static final int px_230_w750 = 0x7f07049b;

    public static final int px_231 = 0x7f07049c;

    public static final int px_231_w750 = 0x7f07049d;

    public static final int px_232 = 0x7f07049e;

    public static final int px_232_w750 = 0x7f07049f;

    public static final int px_233 = 0x7f0704a0;

    public static final int px_233_w750 = 0x7f0704a1;

    public static final int px_234 = 0x7f0704a2;

    public static final int px_234_w750 = 0x7f0704a3;

    public static final int px_235 = 0x7f0704a4;

    public static final int px_235_w750 = 0x7f0704a5;

    public static final int px_236 = 0x7f0704a6;

    public static final int px_236_w750 = 0x7f0704a7;

    public static final int px_237 = 0x7f0704a8;

    public static final int px_237_w750 = 0x7f0704a9;

    public static final int px_238 = 0x7f0704aa;

    public static final int px_238_w750 = 0x7f0704ab;

    public static final int px_239 = 0x7f0704ac;

    public static final int px_239_w750 = 0x7f0704ad;

    public static final int px_23_w750 = 0x7f0704ae;

    public static final int px_24 = 0x7f0704af;

    public static final int px_240 = 0x7f0704b0;

    public static final int px_240_w750 = 0x7f0704b1;

    public static final int px_241 = 0x7f0704b2;

    public static final int px_241_w750 = 0x7f0704b3;

    public static final int px_242 = 0x7f0704b4;

    public static final int px_242_w750 = 0x7f0704b5;

    public static final int px_243 = 0x7f0704b6;

    public static final int px_243_w750 = 0x7f0704b7;

    public static final int px_244 = 0x7f0704b8;

    public static final int px_244_w750 = 0x7f0704b9;

    public static final int px_245 = 0x7f0704ba;

    public static final int px_245_w750 = 0x7f0704bb;

    public static final int px_246 = 0x7f0704bc;

    public static final int px_246_w750 = 0x7f0704bd;

    public static final int px_247 = 0x7f0704be;

    public static final int px_247_w750 = 0x7f0704bf;

    public static final int px_248 = 0x7f0704c0;

    public static final int px_248_w750 = 0x7f0704c1;

    public static final int px_249 = 0x7f0704c2;

    public static final int px_249_w750 = 0x7f0704c3;

    public static final int px_24_w750 = 0x7f0704c4;

    public static final int px_25 = 0x7f0704c5;

    public static final int px_250 = 0x7f0704c6;

    public static final int px_250_w750 = 0x7f0704c7;

    public static final int px_251 = 0x7f0704c8;

    public static final int px_251_w750 = 0x7f0704c9;

    public static final int px_252 = 0x7f0704ca;

    public static final int px_252_w750 = 0x7f0704cb;

    public static final int px_253 = 0x7f0704cc;

    public static final int px_253_w750 = 0x7f0704cd;

    public static final int px_254 = 0x7f0704ce;

    public static final int px_254_w750 = 0x7f0704cf;

    public static final int px_255 = 0x7f0704d0;

    public static final int px_255_w750 = 0x7f0704d1;

    public static final int px_256 = 0x7f0704d2;

    public static final int px_256_w750 = 0x7f0704d3;

    public static final int px_257 = 0x7f0704d4;

    public static final int px_257_w750 = 0x7f0704d5;

    public static final int px_258 = 0x7f0704d6;

    public static final int px_258_w750 = 0x7f0704d7;

    public static final int px_259 = 0x7f0704d8;

    public static final int px_259_w750 = 0x7f0704d9;

    public static final int px_25_w750 = 0x7f0704da;

    public static final int px_26 = 0x7f0704db;

    public static final int px_260 = 0x7f0704dc;

    public static final int px_260_w750 = 0x7f0704dd;

    public static final int px_261 = 0x7f0704de;

    public static final int px_261_w750 = 0x7f0704df;

    /**
     * px_262 at 0x04e0, entry 1248, is the last id in the run that began at
     * notification_action_icon_size (0x0329). The 440 constants between them hold every entry from
     * 0x0329 to 0x04e0 without a gap.
     */
    public static final int px_262 = 0x7f0704e0;

    /**
     * mtrl_switch_thumb_elevation and the eighteen constants after it hold 0x0316 to 0x0328. These
     * nineteen entries fit exactly between mtrl_snackbar_padding_horizontal (0x0315) and
     * notification_action_icon_size (0x0329). No two constants share a value, so each name
     * resolves to its own dimension even though these declarations sit out of id order.
     */
    public static final int mtrl_switch_thumb_elevation = 0x7f070316;

    public static final int mtrl_textinput_box_corner_radius_medium = 0x7f070317;

    public static final int mtrl_textinput_box_corner_radius_small = 0x7f070318;

    public static final int mtrl_textinput_box_label_cutout_padding = 0x7f070319;

    public static final int mtrl_textinput_box_stroke_width_default = 0x7f07031a;

    public static final int mtrl_textinput_box_stroke_width_focused = 0x7f07031b;

    public static final int mtrl_textinput_counter_margin_start = 0x7f07031c;

    public static final int mtrl_textinput_end_icon_margin_start = 0x7f07031d;

    public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f07031e;

    public static final int mtrl_textinput_start_icon_margin_end = 0x7f07031f;

    public static final int mtrl_toolbar_default_height = 0x7f070320;

    /**
     * The mtrl_tooltip_ names follow letter order with uppercase counted: arrowSize at 0x0321 and
     * cornerSize at 0x0322 come first. minHeight at 0x0323 comes before minWidth at 0x0324 because
     * 'H' sorts below 'W'. padding comes next at 0x0325 because 'p' sorts above 'm'.
     */
    public static final int mtrl_tooltip_arrowSize = 0x7f070321;

    public static final int mtrl_tooltip_cornerSize = 0x7f070322;

    public static final int mtrl_tooltip_minHeight = 0x7f070323;

    public static final int mtrl_tooltip_minWidth = 0x7f070324;

    public static final int mtrl_tooltip_padding = 0x7f070325;

    public static final int mtrl_transition_shared_axis_slide_distance = 0x7f070326;

    /**
     * nav_header_height at 0x0327 comes before nav_header_vertical_spacing at 0x0328 because 'h'
     * sorts below 'v'. The latter is the last of the nineteen out-of-order declarations, and
     * notification_action_icon_size follows it in id order at 0x0329.
     */
    public static final int nav_header_height = 0x7f070327;

    public static final int nav_header_vertical_spacing = 0x7f070328;

  /**
   * px_90_w750 has entry 0x0a7e, which is 2686, and its whole int value is 2131167870. It sorts
   * after every name that continues px_90 with a digit, and px_91 follows at 0x0a7f.
   */
  public static final int px_90_w750=0x7f070a7e;

  public static final int px_91=0x7f070a7f;

  public static final int px_910=0x7f070a80;

  public static final int px_910_w750=0x7f070a81;

  public static final int px_911=0x7f070a82;

  public static final int px_911_w750=0x7f070a83;

  public static final int px_912=0x7f070a84;

  public static final int px_912_w750=0x7f070a85;

  public static final int px_913=0x7f070a86;

  public static final int px_913_w750=0x7f070a87;

  public static final int px_914=0x7f070a88;

  public static final int px_914_w750=0x7f070a89;

  public static final int px_915=0x7f070a8a;

  public static final int px_915_w750=0x7f070a8b;

  public static final int px_916=0x7f070a8c;

  public static final int px_916_w750=0x7f070a8d;

  public static final int px_917=0x7f070a8e;

  public static final int px_917_w750=0x7f070a8f;

  public static final int px_918=0x7f070a90;

  public static final int px_918_w750=0x7f070a91;

  public static final int px_919=0x7f070a92;

  public static final int px_919_w750=0x7f070a93;

  /**
   * px_91_w750 at 0x0a94 lies twenty entries after px_91 at 0x0a7f; px_910 to px_919 and their
   * partners fill that space. The px_92 to px_99 runs repeat the same twenty-entry spacing, ending
   * with px_99 at 0x0b2f and px_99_w750 at 0x0b44.
   */
  public static final int px_91_w750=0x7f070a94;

  public static final int px_92=0x7f070a95;

  public static final int px_920=0x7f070a96;

  public static final int px_920_w750=0x7f070a97;

  public static final int px_921=0x7f070a98;

  public static final int px_921_w750=0x7f070a99;

  public static final int px_922=0x7f070a9a;

  public static final int px_922_w750=0x7f070a9b;

  public static final int px_923=0x7f070a9c;

  public static final int px_923_w750=0x7f070a9d;

  public static final int px_924=0x7f070a9e;

  public static final int px_924_w750=0x7f070a9f;

  public static final int px_925=0x7f070aa0;

  public static final int px_925_w750=0x7f070aa1;

  public static final int px_926=0x7f070aa2;

  public static final int px_926_w750=0x7f070aa3;

  public static final int px_927=0x7f070aa4;

  public static final int px_927_w750=0x7f070aa5;

  public static final int px_928=0x7f070aa6;

  public static final int px_928_w750=0x7f070aa7;

  public static final int px_929=0x7f070aa8;

  public static final int px_929_w750=0x7f070aa9;

  public static final int px_92_w750=0x7f070aaa;

  public static final int px_93=0x7f070aab;

  public static final int px_930=0x7f070aac;

  public static final int px_930_w750=0x7f070aad;

  public static final int px_931=0x7f070aae;

  public static final int px_931_w750=0x7f070aaf;

  public static final int px_932=0x7f070ab0;

  public static final int px_932_w750=0x7f070ab1;

  public static final int px_933=0x7f070ab2;

  public static final int px_933_w750=0x7f070ab3;

  public static final int px_934=0x7f070ab4;

  public static final int px_934_w750=0x7f070ab5;

  public static final int px_935=0x7f070ab6;

  public static final int px_935_w750=0x7f070ab7;

  public static final int px_936=0x7f070ab8;

  public static final int px_936_w750=0x7f070ab9;

  public static final int px_937=0x7f070aba;

  public static final int px_937_w750=0x7f070abb;

  public static final int px_938=0x7f070abc;

  public static final int px_938_w750=0x7f070abd;

  public static final int px_939=0x7f070abe;

  public static final int px_939_w750=0x7f070abf;

  public static final int px_93_w750=0x7f070ac0;

  public static final int px_94=0x7f070ac1;

  public static final int px_940=0x7f070ac2;

  public static final int px_940_w750=0x7f070ac3;

  public static final int px_941=0x7f070ac4;

  public static final int px_941_w750=0x7f070ac5;

  public static final int px_942=0x7f070ac6;

  public static final int px_942_w750=0x7f070ac7;

  public static final int px_943=0x7f070ac8;

  public static final int px_943_w750=0x7f070ac9;

  public static final int px_944=0x7f070aca;

  public static final int px_944_w750=0x7f070acb;

  public static final int px_945=0x7f070acc;

  public static final int px_945_w750=0x7f070acd;

  public static final int px_946=0x7f070ace;

  public static final int px_946_w750=0x7f070acf;

  public static final int px_947=0x7f070ad0;

  public static final int px_947_w750=0x7f070ad1;

  public static final int px_948=0x7f070ad2;

  public static final int px_948_w750=0x7f070ad3;

  public static final int px_949=0x7f070ad4;

  public static final int px_949_w750=0x7f070ad5;

  public static final int px_94_w750=0x7f070ad6;

  public static final int px_95=0x7f070ad7;

  public static final int px_950=0x7f070ad8;

  public static final int px_950_w750=0x7f070ad9;

  public static final int px_951=0x7f070ada;

  public static final int px_951_w750=0x7f070adb;

  public static final int px_952=0x7f070adc;

  public static final int px_952_w750=0x7f070add;

  public static final int px_953=0x7f070ade;

  public static final int px_953_w750=0x7f070adf;

  public static final int px_954=0x7f070ae0;

  public static final int px_954_w750=0x7f070ae1;

  public static final int px_955=0x7f070ae2;

  public static final int px_955_w750=0x7f070ae3;

  public static final int px_956=0x7f070ae4;

  public static final int px_956_w750=0x7f070ae5;

  public static final int px_957=0x7f070ae6;

  public static final int px_957_w750=0x7f070ae7;

  public static final int px_958=0x7f070ae8;

  public static final int px_958_w750=0x7f070ae9;

  public static final int px_959=0x7f070aea;

  public static final int px_959_w750=0x7f070aeb;

  public static final int px_95_w750=0x7f070aec;

  public static final int px_96=0x7f070aed;

  public static final int px_960=0x7f070aee;

  public static final int px_960_w750=0x7f070aef;

  public static final int px_961=0x7f070af0;

  public static final int px_961_w750=0x7f070af1;

  public static final int px_962=0x7f070af2;

  public static final int px_962_w750=0x7f070af3;

  public static final int px_963=0x7f070af4;

  public static final int px_963_w750=0x7f070af5;

  public static final int px_964=0x7f070af6;

  public static final int px_964_w750=0x7f070af7;

  public static final int px_965=0x7f070af8;

  public static final int px_965_w750=0x7f070af9;

  public static final int px_966=0x7f070afa;

  public static final int px_966_w750=0x7f070afb;

  public static final int px_967=0x7f070afc;

  public static final int px_967_w750=0x7f070afd;

  public static final int px_968=0x7f070afe;

  public static final int px_968_w750=0x7f070aff;

  public static final int px_969=0x7f070b00;

  public static final int px_969_w750=0x7f070b01;

  public static final int px_96_w750=0x7f070b02;

  public static final int px_97=0x7f070b03;

  public static final int px_970=0x7f070b04;

  public static final int px_970_w750=0x7f070b05;

  public static final int px_971=0x7f070b06;

  public static final int px_971_w750=0x7f070b07;

  public static final int px_972=0x7f070b08;

  public static final int px_972_w750=0x7f070b09;

  public static final int px_973=0x7f070b0a;

  public static final int px_973_w750=0x7f070b0b;

  public static final int px_974=0x7f070b0c;

  public static final int px_974_w750=0x7f070b0d;

  public static final int px_975=0x7f070b0e;

  public static final int px_975_w750=0x7f070b0f;

  public static final int px_976=0x7f070b10;

  public static final int px_976_w750=0x7f070b11;

  public static final int px_977=0x7f070b12;

  public static final int px_977_w750=0x7f070b13;

  public static final int px_978=0x7f070b14;

  public static final int px_978_w750=0x7f070b15;

  public static final int px_979=0x7f070b16;

  public static final int px_979_w750=0x7f070b17;

  public static final int px_97_w750=0x7f070b18;

  public static final int px_98=0x7f070b19;

  public static final int px_980=0x7f070b1a;

  public static final int px_980_w750=0x7f070b1b;

  public static final int px_981=0x7f070b1c;

  public static final int px_981_w750=0x7f070b1d;

  public static final int px_982=0x7f070b1e;

  public static final int px_982_w750=0x7f070b1f;

  public static final int px_983=0x7f070b20;

  public static final int px_983_w750=0x7f070b21;

  public static final int px_984=0x7f070b22;

  public static final int px_984_w750=0x7f070b23;

  public static final int px_985=0x7f070b24;

  public static final int px_985_w750=0x7f070b25;

  public static final int px_986=0x7f070b26;

  public static final int px_986_w750=0x7f070b27;

  public static final int px_987=0x7f070b28;

  public static final int px_987_w750=0x7f070b29;

  public static final int px_988=0x7f070b2a;

  public static final int px_988_w750=0x7f070b2b;

  public static final int px_989=0x7f070b2c;

  public static final int px_989_w750=0x7f070b2d;

  public static final int px_98_w750=0x7f070b2e;

  public static final int px_99=0x7f070b2f;

  public static final int px_990=0x7f070b30;

  public static final int px_990_w750=0x7f070b31;

  public static final int px_991=0x7f070b32;

  public static final int px_991_w750=0x7f070b33;

  public static final int px_992=0x7f070b34;

  public static final int px_992_w750=0x7f070b35;

  public static final int px_993=0x7f070b36;

  public static final int px_993_w750=0x7f070b37;

  public static final int px_994=0x7f070b38;

  public static final int px_994_w750=0x7f070b39;

  public static final int px_995=0x7f070b3a;

  public static final int px_995_w750=0x7f070b3b;

  public static final int px_996=0x7f070b3c;

  public static final int px_996_w750=0x7f070b3d;

  public static final int px_997=0x7f070b3e;

  public static final int px_997_w750=0x7f070b3f;

  public static final int px_998=0x7f070b40;

  public static final int px_998_w750=0x7f070b41;

  public static final int px_999=0x7f070b42;

  public static final int px_999_w750=0x7f070b43;

  public static final int px_99_w750=0x7f070b44;

  /**
   * px_9_w750 at 0x0b45 follows px_99_w750 at 0x0b44 and ends the names that start with px_ and a
   * digit. px_text_0 takes 0x0b46 next because 't' sorts above every digit.
   */
  public static final int px_9_w750=0x7f070b45;

  /**
   * The px_text_ names cover 0 to 60, each with a _w750 partner. Together they fill 122 entries,
   * 0x0b46 through 0x0bbf, in the same character order as the plain px_ names.
   */
  public static final int px_text_0=0x7f070b46;

  public static final int px_text_0_w750=0x7f070b47;

  public static final int px_text_1=0x7f070b48;

  public static final int px_text_10=0x7f070b49;

  public static final int px_text_10_w750=0x7f070b4a;

  public static final int px_text_11=0x7f070b4b;

  public static final int px_text_11_w750=0x7f070b4c;

  public static final int px_text_12=0x7f070b4d;

  public static final int px_text_12_w750=0x7f070b4e;

  public static final int px_text_13=0x7f070b4f;

  public static final int px_text_13_w750=0x7f070b50;

  public static final int px_text_14=0x7f070b51;

  public static final int px_text_14_w750=0x7f070b52;

  public static final int px_text_15=0x7f070b53;

  public static final int px_text_15_w750=0x7f070b54;

  public static final int px_text_16=0x7f070b55;

  public static final int px_text_16_w750=0x7f070b56;

  public static final int px_text_17=0x7f070b57;

  public static final int px_text_17_w750=0x7f070b58;

  public static final int px_text_18=0x7f070b59;

  public static final int px_text_18_w750=0x7f070b5a;

  public static final int px_text_19=0x7f070b5b;

  public static final int px_text_19_w750=0x7f070b5c;

  /**
   * px_text_1_w750 at 0x0b5d sits twenty entries after px_text_1 at 0x0b48; px_text_10 to
   * px_text_19 and their partners fill that room. px_text_1 itself is followed directly by
   * px_text_10 at 0x0b49.
   */
  public static final int px_text_1_w750=0x7f070b5d;

  public static final int px_text_2=0x7f070b5e;

  public static final int px_text_20=0x7f070b5f;

  public static final int px_text_20_w750=0x7f070b60;

  public static final int px_text_21=0x7f070b61;

  public static final int px_text_21_w750=0x7f070b62;

  public static final int px_text_22=0x7f070b63;

  public static final int px_text_22_w750=0x7f070b64;

  public static final int px_text_23=0x7f070b65;

  public static final int px_text_23_w750=0x7f070b66;

  public static final int px_text_24=0x7f070b67;

  public static final int px_text_24_w750=0x7f070b68;

  public static final int px_text_25=0x7f070b69;

  public static final int px_text_25_w750=0x7f070b6a;

  public static final int px_text_26=0x7f070b6b;

  public static final int px_text_26_w750=0x7f070b6c;

  public static final int px_text_27=0x7f070b6d;

  public static final int px_text_27_w750=0x7f070b6e;

  public static final int px_text_28=0x7f070b6f;

  public static final int px_text_28_w750=0x7f070b70;

  public static final int px_text_29=0x7f070b71;

  public static final int px_text_29_w750=0x7f070b72;

  public static final int px_text_2_w750=0x7f070b73;

  public static final int px_text_3=0x7f070b74;

  public static final int px_text_30=0x7f070b75;

  public static final int px_text_30_w750=0x7f070b76;

  public static final int px_text_31=0x7f070b77;

  public static final int px_text_31_w750=0x7f070b78;

  public static final int px_text_32=0x7f070b79;

  public static final int px_text_32_w750=0x7f070b7a;

  public static final int px_text_33=0x7f070b7b;

  public static final int px_text_33_w750=0x7f070b7c;

  public static final int px_text_34=0x7f070b7d;

  public static final int px_text_34_w750=0x7f070b7e;

  public static final int px_text_35=0x7f070b7f;

  public static final int px_text_35_w750=0x7f070b80;

  public static final int px_text_36=0x7f070b81;

  public static final int px_text_36_w750=0x7f070b82;

  public static final int px_text_37=0x7f070b83;

  public static final int px_text_37_w750=0x7f070b84;

  public static final int px_text_38=0x7f070b85;

  public static final int px_text_38_w750=0x7f070b86;

  public static final int px_text_39=0x7f070b87;

  public static final int px_text_39_w750=0x7f070b88;

  public static final int px_text_3_w750=0x7f070b89;

  public static final int px_text_4=0x7f070b8a;

  public static final int px_text_40=0x7f070b8b;

  public static final int px_text_40_w750=0x7f070b8c;

  public static final int px_text_41=0x7f070b8d;

  public static final int px_text_41_w750=0x7f070b8e;

  public static final int px_text_42=0x7f070b8f;

  public static final int px_text_42_w750=0x7f070b90;

  public static final int px_text_43=0x7f070b91;

  public static final int px_text_43_w750=0x7f070b92;

  public static final int px_text_44=0x7f070b93;

  public static final int px_text_44_w750=0x7f070b94;

  public static final int px_text_45=0x7f070b95;

  public static final int px_text_45_w750=0x7f070b96;

  public static final int px_text_46=0x7f070b97;

  public static final int px_text_46_w750=0x7f070b98;

  public static final int px_text_47=0x7f070b99;

  public static final int px_text_47_w750=0x7f070b9a;

  public static final int px_text_48=0x7f070b9b;

  public static final int px_text_48_w750=0x7f070b9c;

  public static final int px_text_49=0x7f070b9d;

  public static final int px_text_49_w750=0x7f070b9e;

  public static final int px_text_4_w750=0x7f070b9f;

  public static final int px_text_5=0x7f070ba0;

  public static final int px_text_50=0x7f070ba1;

  public static final int px_text_50_w750=0x7f070ba2;

  public static final int px_text_51=0x7f070ba3;

  public static final int px_text_51_w750=0x7f070ba4;

  public static final int px_text_52=0x7f070ba5;

  public static final int px_text_52_w750=0x7f070ba6;

  public static final int px_text_53=0x7f070ba7;

  public static final int px_text_53_w750=0x7f070ba8;

  public static final int px_text_54=0x7f070ba9;

  public static final int px_text_54_w750=0x7f070baa;

  public static final int px_text_55=0x7f070bab;

  public static final int px_text_55_w750=0x7f070bac;

  public static final int px_text_56=0x7f070bad;

  public static final int px_text_56_w750=0x7f070bae;

  public static final int px_text_57=0x7f070baf;

  public static final int px_text_57_w750=0x7f070bb0;

  public static final int px_text_58=0x7f070bb1;

  public static final int px_text_58_w750=0x7f070bb2;

  public static final int px_text_59=0x7f070bb3;

  public static final int px_text_59_w750=0x7f070bb4;

  public static final int px_text_5_w750=0x7f070bb5;

  /**
   * px_text_6 has only one longer name, px_text_60. So just two entries (0x0bb7 and 0x0bb8)
   * separate it from px_text_6_w750 at 0x0bb9. px_text_7, px_text_8 and px_text_9 have no longer
   * names and sit directly beside their partners.
   */
  public static final int px_text_6=0x7f070bb6;

  public static final int px_text_60=0x7f070bb7;

  public static final int px_text_60_w750=0x7f070bb8;

  public static final int px_text_6_w750=0x7f070bb9;

  public static final int px_text_7=0x7f070bba;

  public static final int px_text_7_w750=0x7f070bbb;

  public static final int px_text_8=0x7f070bbc;

  public static final int px_text_8_w750=0x7f070bbd;

  public static final int px_text_9=0x7f070bbe;

  public static final int px_text_9_w750=0x7f070bbf;

  public static final int qmui_btn_border_width=0x7f070bc0;

  public static final int qmui_btn_text_size=0x7f070bc1;

  public static final int qmui_content_padding_horizontal=0x7f070bc2;

  public static final int qmui_content_spacing_horizontal=0x7f070bc3;

  public static final int qmui_dialog_radius=0x7f070bc4;

  public static final int qmui_group_list_section_header_footer_padding_vertical=0x7f070bc5;

  public static final int qmui_group_list_section_header_footer_textSize=0x7f070bc6;

  /**
   * qmui_group_list_section_header_footer_textSize (0x0bc6) and this text_size name (0x0bc7)
   * differ only in case and one underscore, yet they are separate entries. Each name resolves on
   * its own, and the uppercase 'S' sorting below '_' puts textSize first.
   */
  public static final int qmui_group_list_section_header_footer_text_size=0x7f070bc7;

  public static final int qmui_list_divider_height=0x7f070bc8;

  public static final int qmui_list_divider_height_negative=0x7f070bc9;

  public static final int qmui_list_item_height=0x7f070bca;

  public static final int qmui_list_item_height_higher=0x7f070bcb;

  public static final int qmui_list_item_inset_left=0x7f070bcc;

  public static final int qmui_rv_swipe_action_escape_max_velocity=0x7f070bcd;

  public static final int qmui_rv_swipe_action_escape_velocity=0x7f070bce;

  public static final int qmui_switch_size=0x7f070bcf;

  public static final int qmui_tab_segment_indicator_height=0x7f070bd0;

  public static final int qmui_tab_segment_text_size=0x7f070bd1;

  public static final int qmui_tab_sign_count_view_min_size=0x7f070bd2;

  public static final int qmui_tab_sign_count_view_min_size_with_text=0x7f070bd3;

  public static final int qmui_tips_point_size=0x7f070bd4;

  /**
   * The rtk_ names take twelve entries, 0x0bd5 to 0x0be0, right after the qmui_ run, because 'r'
   * sorts above 'q'. toolbar comes before touch_target because 'l' sorts below 'u' at the fourth
   * letter of the suffix.
   */
  public static final int rtk_avatar=0x7f070bd5;

  public static final int rtk_between_content_areas=0x7f070bd6;

  public static final int rtk_button_height=0x7f070bd7;

  public static final int rtk_icon=0x7f070bd8;

  public static final int rtk_listitem_two_column=0x7f070bd9;

  public static final int rtk_margin_horizontal=0x7f070bda;

  public static final int rtk_margin_screen_edge_left_right=0x7f070bdb;

  public static final int rtk_status_bar=0x7f070bdc;

  public static final int rtk_text_size_appbar_medium=0x7f070bdd;

  public static final int rtk_text_size_button_medium=0x7f070bde;

  public static final int rtk_toolbar=0x7f070bdf;

  public static final int rtk_touch_target=0x7f070be0;

  /**
   * sp_10 at 0x0be1 begins the sp_ run. sp_6, sp_7, sp_8 and sp_9 come last (0x0c00 to 0x0c03)
   * because their first digit is higher than the '1' to '4' that start the two-digit names. As a
   * result, sp_49 at 0x0bff holds a lower id than sp_6.
   */
  public static final int sp_10=0x7f070be1;

  public static final int sp_11=0x7f070be2;

  public static final int sp_12=0x7f070be3;

  public static final int sp_13=0x7f070be4;

  public static final int sp_14=0x7f070be5;

  public static final int sp_15=0x7f070be6;

  public static final int sp_16=0x7f070be7;

  public static final int sp_17=0x7f070be8;

  public static final int sp_18=0x7f070be9;

  public static final int sp_19=0x7f070bea;

  public static final int sp_20=0x7f070beb;

  public static final int sp_21=0x7f070bec;

  public static final int sp_22=0x7f070bed;

  public static final int sp_23=0x7f070bee;

  public static final int sp_24=0x7f070bef;

  public static final int sp_25=0x7f070bf0;

  /**
   * sp_27 at 0x0bf1 follows sp_25 at 0x0bf0 directly. No sp_26 name exists, so no entry is set
   * aside for it; the same happens at sp_36, sp_38 and the jump from sp_42 to sp_47.
   */
  public static final int sp_27=0x7f070bf1;

  public static final int sp_28=0x7f070bf2;

  public static final int sp_29=0x7f070bf3;

  public static final int sp_30=0x7f070bf4;

  public static final int sp_31=0x7f070bf5;

  public static final int sp_32=0x7f070bf6;

  public static final int sp_33=0x7f070bf7;

  public static final int sp_34=0x7f070bf8;

  public static final int sp_36=0x7f070bf9;

  public static final int sp_38=0x7f070bfa;

  public static final int sp_40=0x7f070bfb;

  public static final int sp_42=0x7f070bfc;

  public static final int sp_47=0x7f070bfd;

  public static final int sp_48=0x7f070bfe;

  public static final int sp_49=0x7f070bff;

  /**
   * The entry is the low 16 bits, read separately from the 0x07 type byte. The step from sp_49 at
   * 0x0bff to sp_6 at 0x0c00 is therefore ordinary counting, with no effect on the type or package
   * bytes.
   */
  public static final int sp_6=0x7f070c00;

  public static final int sp_7=0x7f070c01;

  public static final int sp_8=0x7f070c02;

  public static final int sp_9=0x7f070c03;

  /**
   * spacing_3dp at 0x0c04 follows sp_9 at 0x0c03. When sp_ is compared with spa, '_' (0x5F) sorts
   * below 'a' (0x61), so every sp_ name comes before the spacing_ names.
   */
  public static final int spacing_3dp=0x7f070c04;

  public static final int spacing_normal=0x7f070c05;

  /**
   * status_bar_height at 0x0c06 comes before the four subtitle_ entries (0x0c07 to 0x0c0a) because
   * 't' sorts below 'u' at the second letter.
   */
  public static final int status_bar_height=0x7f070c06;

  public static final int subtitle_corner_radius=0x7f070c07;

  public static final int subtitle_outline_width=0x7f070c08;

  public static final int subtitle_shadow_offset=0x7f070c09;

  public static final int subtitle_shadow_radius=0x7f070c0a;

  public static final int test_mtrl_calendar_day_cornerSize=0x7f070c0b;

  public static final int text_25dp=0x7f070c0c;

  /**
   * textsize_0 at 0x0c0d comes after text_25dp at 0x0c0c because '_' sorts below 's' at the fifth
   * character. textsize_0 to textsize_8 then take nine consecutive entries, through 0x0c15.
   */
  public static final int textsize_0=0x7f070c0d;

  public static final int textsize_1=0x7f070c0e;

  public static final int textsize_2=0x7f070c0f;

  public static final int textsize_3=0x7f070c10;

  public static final int textsize_4=0x7f070c11;

  public static final int textsize_5=0x7f070c12;

  public static final int textsize_6=0x7f070c13;

  public static final int textsize_7=0x7f070c14;

  public static final int textsize_8=0x7f070c15;

  /**
   * title at 0x0c16 comes before title_height at 0x0c17 by the prefix rule. The tooltip_ names
   * follow from 0x0c18 because 'o' sorts above 'i' at the second letter.
   */
  public static final int title=0x7f070c16;

  public static final int title_height=0x7f070c17;

  /**
   * The tooltip_ run holds eight entries, 0x0c18 to 0x0c1f. y_offset_non_touch comes before
   * y_offset_touch because 'n' sorts below 't'.
   */
  public static final int tooltip_corner_radius=0x7f070c18;

  public static final int tooltip_horizontal_padding=0x7f070c19;

  public static final int tooltip_margin=0x7f070c1a;

  public static final int tooltip_precise_anchor_extra_offset=0x7f070c1b;

  public static final int tooltip_precise_anchor_threshold=0x7f070c1c;

  public static final int tooltip_vertical_padding=0x7f070c1d;

  public static final int tooltip_y_offset_non_touch=0x7f070c1e;

  public static final int tooltip_y_offset_touch=0x7f070c1f;

  /**
   * The ucrop_ names take eighteen entries, 0x0c20 to 0x0c31, ordered by the word after ucrop_:
   * default, height, margin, padding, progress, size, text and width. Lookups must use each name
   * exactly as it is written here.
   */
  public static final int ucrop_default_crop_frame_stoke_width=0x7f070c20;

  public static final int ucrop_default_crop_grid_stoke_width=0x7f070c21;

  public static final int ucrop_default_crop_rect_corner_touch_area_line_length=0x7f070c22;

  public static final int ucrop_default_crop_rect_corner_touch_threshold=0x7f070c23;

  public static final int ucrop_default_crop_rect_min_size=0x7f070c24;

  public static final int ucrop_height_crop_aspect_ratio_text=0x7f070c25;

  public static final int ucrop_height_divider_shadow=0x7f070c26;

  public static final int ucrop_height_horizontal_wheel_progress_line=0x7f070c27;

  public static final int ucrop_height_wrapper_controls=0x7f070c28;

  public static final int ucrop_height_wrapper_states=0x7f070c29;

  public static final int ucrop_margin_horizontal_wheel_progress_line=0x7f070c2a;

  public static final int ucrop_margit_top_widget_text=0x7f070c2b;

  public static final int ucrop_padding_crop_frame=0x7f070c2c;

  public static final int ucrop_progress_size=0x7f070c2d;

  public static final int ucrop_size_dot_scale_text_view=0x7f070c2e;

  public static final int ucrop_size_wrapper_rotate_button=0x7f070c2f;

  public static final int ucrop_text_size_widget_text=0x7f070c30;

  public static final int ucrop_width_horizontal_wheel_progress_line=0x7f070c31;

  /**
   * vertical_page_margin holds the highest entry, 0x0c32, which is 3122. All ids here fall in two
   * contiguous ranges: 0x01a9 to 0x04e0 with 824 entries, and 0x0a7e to 0x0c32 with 437 entries.
   * That makes 1261 distinct values, and none of them repeats.
   */
  public static final int vertical_page_margin=0x7f070c32;

  /**
   * The class has only static members, so nothing needs an instance of it. The private no-argument
   * constructor stops other classes from creating one, and the final modifier stops subclassing.
   */
  private R$dimen() {}
}
