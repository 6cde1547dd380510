package com.pelrovik.keepfit;

/**
 * Each field is an int resource ID, not a size. The top byte 0x7f is the app package, the next
 * byte 0x07 is the dimen type, and the low 16 bits are the entry index. Read the actual size at
 * run time through Resources, for example getDimensionPixelSize(R.dimen.dp_320). Never do
 * arithmetic on the ID itself. Because every field is static final with a constant initializer,
 * javac copies the number into each class that reads it. A class compiled against an older copy of
 * this file keeps the old numbers, so everything that references these IDs has to be rebuilt
 * together.
 */
public final class R$dimen {
  /**
   * Worked number: 0x7f0701a9 splits into package 0x7f, type 0x07 and entry 0x01a9, which is 256 +
   * 160 + 9 = 425. The entries that follow count up by exactly one per line, so each ID is
   * determined by its position in name order.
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
   * dp_33 sits between dp_329 and dp_330 because entries are ordered by comparing names character
   * by character, not by the number in the name. "dp_329" sorts before "dp_33" since '2' is less
   * than '3' at the fifth character, and "dp_33" sorts before "dp_330" as its prefix. Searching by
   * numeric value will not find neighbours here.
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
  public static final int dp_360=0x7f0701d5;
  /**
   * The names jump from 360 to 365, but the IDs do not: 0x...1d5 is followed directly by 0x...1d6.
   * Gaps in name numbers never leave gaps in the ID range.
   */
  public static final int dp_365=0x7f0701d6;
  public static final int dp_37=0x7f0701d7;
  public static final int dp_370=0x7f0701d8;
  public static final int dp_38=0x7f0701d9;
  public static final int dp_39=0x7f0701da;
  /**
   * dp_3_5 comes after dp_39 because '_' (0x5F) sorts above every digit (0x30 to 0x39). It then
   * comes before dp_4, whose fourth character '4' is smaller than '3_...' only at the earlier
   * position.
   */
  public static final int dp_3_5=0x7f0701db;
  public static final int dp_4=0x7f0701dc;
  public static final int dp_40=0x7f0701dd;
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
   * The dp_m_ names follow dp_99 because 'm' sorts above all digits. They are ordered among
   * themselves the same character-wise way, which is why dp_m_12 precedes dp_m_2 and dp_m_60
   * precedes dp_m_8.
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
   * Ordering continues across unrelated prefixes. 'f' sorts after "dp_m_8", so fab_margin takes
   * the next index, 0x0231. Inserting, renaming or removing any dimension anywhere above this
   * point renumbers every later entry. That is why none of these ints should be persisted, sent
   * elsewhere or compared against a stored value between builds.
   */
  public static final int fab_margin=0x7f070231;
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
   * Uppercase letters sort below '_'. "line" is a prefix of the next two names, and 'S' (0x53) is
   * less than '_' (0x5F), so the order is line, lineSpacingExtra, line_size. A new name using
   * camel case rather than underscores can land at an unexpected index and shift its neighbours.
   */
  public static final int lineSpacingExtra=0x7f07024a;
  public static final int line_size=0x7f07024b;
  public static final int margin_edge=0x7f07024c;
  public static final int margin_edge_20=0x7f07024d;
  public static final int margin_huge=0x7f07024e;
  public static final int margin_large=0x7f07024f;
  public static final int margin_medium=0x7f070250;
  public static final int margin_small=0x7f070251;
  public static final int margin_tiny=0x7f070252;
  /**
   * The material_ and mtrl_ entries share the single 0x7f07 dimen range with the app's own names.
   * Library resources are merged into the app package before IDs are assigned. Upgrading or
   * removing that dependency therefore also renumbers the app's own dimen entries that sort after
   * the changed names.
   */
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
  /**
   * Within the mtrl_ block the same byte-wise order holds. For example,
   * "mtrl_bottomappbar_fabOffsetEndMode" precedes "mtrl_bottomappbar_fab_bottom_margin" because
   * 'O' sorts below '_'.
   */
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
  public static final int mtrl_btn_z=0x7f070299;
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
   * Some names in this block carry alpha or z rather than a length. The field still holds only an
   * ID, and which Resources getter fits depends on how the value is declared, not on anything in
   * this file.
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
   * Worked number for the whole visible range: the last entry index 0x0315 is 789. 789 - 425 + 1 =
   * 365 fields, with no index skipped or repeated. Any duplicate name would be rejected when IDs
   * are assigned, so each ID here maps to exactly one name.
   */
  public static final int mtrl_snackbar_padding_horizontal=0x7f070315;
}
