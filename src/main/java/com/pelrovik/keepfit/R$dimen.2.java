package com.pelrovik.keepfit;

/**
 * Resource identifiers for dimension values.
 */
public final class R$dimen {
    /**
     * Each field holds a resource identifier, not a size. The actual dimension is read at runtime
     * through the Android Resources API, for example getDimensionPixelSize(R$dimen.px_100), which
     * throws Resources.NotFoundException for an identifier missing from the packaged resource
     * table. Every value here shares the high half 0x7f07, and only the low 16 bits differ per
     * entry. The low halves run from 0x0316 to 0x04e0 with no gaps, which is 459 values for the
     * 459 fields in this class, so no two names may share a value. These are compile-time
     * constants, so Java copies them into every class that references them. Changing a value here
     * without recompiling those classes leaves them resolving the old identifier.
     */
    public static final int notification_action_icon_size = 0x7f070329;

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

    public static final int pager_item_width = 0x7f070338;

    /**
     * The pickerview_ names sort after pager_item_width and before preference_. That is why
     * 0x7f070339 through 0x7f07033d lie between 0x7f070338 and 0x7f07033e.
     */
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

    /**
     * This value, 0x7f070343, is one below px_0 (0x7f070344), so "progress" and "px" names are
     * contiguous in the same character ordering.
     */
    public static final int progress_circle_radius = 0x7f070343;

    /**
     * The px_ block starts here at 0x7f070344, directly after progress_circle_radius (0x7f070343).
     * px_0 and px_0_w750 are adjacent only because no other name sorts between "0" and "0_w750".
     */
    public static final int px_0 = 0x7f070344;

    public static final int px_0_w750 = 0x7f070345;

    /**
     * px_1 (0x7f070346) and px_10 (0x7f070347) are adjacent, but px_1_w750 sits far away at
     * 0x7f070455. Its "1_" prefix sorts after every "1" followed by a digit, up to px_19_w750.
     * Code must never compute one identifier from another by offset.
     */
    public static final int px_1 = 0x7f070346;

    /**
     * px_10 is followed in identifier order by px_100 at 0x7f070348, not by px_11. px_11 appears
     * only at 0x7f07038f, after every name that starts with "10".
     */
    public static final int px_10 = 0x7f070347;

    /**
     * The identifier does not encode the number in the name. px_100 is 0x7f070348, and the very
     * next identifier, 0x7f070349, belongs to px_1000, not px_101. Values are assigned in
     * character order of the names, not numeric order.
     */
    public static final int px_100 = 0x7f070348;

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
     * px_100_w750 (0x7f07035d) comes after px_1009_w750 (0x7f07035c) rather than next to px_100
     * (0x7f070348). In character order '_' sorts after every digit, so all ten px_100N names and
     * their _w750 partners fall in between. That places px_100_w750 21 entries after px_100.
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
     * px_1024 (0x7f07037d) and px_1024_w750 (0x7f07037e) are the last of the four-digit names
     * starting with "102". The next value, 0x7f07037f, goes to px_102_w750, not to a px_1025
     * entry.
     */
    public static final int px_1024 = 0x7f07037d;

    public static final int px_1024_w750 = 0x7f07037e;

    public static final int px_102_w750 = 0x7f07037f;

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
     * px_10_w750 (0x7f07038e) closes the run of names beginning "10" and is immediately followed
     * by px_11 (0x7f07038f). The _w750 partner of a short number comes after all longer numbers
     * sharing its prefix.
     */
    public static final int px_10_w750 = 0x7f07038e;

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
     * This identifier follows px_19_w750 (0x7f070454) by one, because "1_w750" sorts after
     * "19_w750". It is 0x10f entries past px_1.
     */
    public static final int px_1_w750 = 0x7f070455;

    /**
     * px_2 (0x7f070456) directly follows px_1_w750 (0x7f070455). This shows that every name
     * starting with "1" occupies one contiguous stretch of identifiers.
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
     * px_262 holds the highest identifier in this class, 0x7f0704e0. The declarations that follow
     * carry lower values, so the last field in the file is not the largest identifier.
     */
    public static final int px_262 = 0x7f0704e0;

    /**
     * This group is declared after the px_ block but numbered before the notification_ group. Its
     * values run from 0x7f070316 to 0x7f070328 and meet notification_action_icon_size at
     * 0x7f070329. Field order in the source has no effect on which resource an identifier selects.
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

    public static final int mtrl_tooltip_arrowSize = 0x7f070321;

    public static final int mtrl_tooltip_cornerSize = 0x7f070322;

    public static final int mtrl_tooltip_minHeight = 0x7f070323;

    public static final int mtrl_tooltip_minWidth = 0x7f070324;

    public static final int mtrl_tooltip_padding = 0x7f070325;

    public static final int mtrl_transition_shared_axis_slide_distance = 0x7f070326;

    public static final int nav_header_height = 0x7f070327;

    /**
     * This value, 0x7f070328, is exactly one below notification_action_icon_size (0x7f070329). The
     * mtrl_, nav_ and notification_ groups together keep the identifier range continuous.
     */
    public static final int nav_header_vertical_spacing = 0x7f070328;
}
