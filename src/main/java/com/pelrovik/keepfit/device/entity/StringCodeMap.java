/*
 * Maps Chinese weather descriptions to numeric code strings by pairing two parallel arrays, index
 * by index, into a HashMap at construction. findCode looks up a description first exactly and then
 * by substring, falling back to a fixed code.
 */
package com.pelrovik.keepfit.device.entity;

import java.util.HashMap;

/**
 * 天气描述与天气代码的对应表
 */
public class StringCodeMap {

    private HashMap<String, String> codeMap;

    /**
     * Entry i here pairs with entry i in codes, so both arrays must keep the same order and length
     * (24 each).
     */
    private final String[] descriptions = {
            "晴",
            "多云",
            "少云",
            "晴间多云",
            "阴",
            "微风",
            "大风",
            "阵雨",
            "雷阵雨",
            "小雨",
            "中雨",
            "大雨",
            "暴雨",
            "大暴雨",
            "特大暴雨",
            "冻雨",
            "小雪",
            "中雪",
            "大雪",
            "暴雪",
            "雨夹雪",
            "雾",
            "霾",
            "沙尘暴"
    };

    private final String[] codes = {
            "100",
            "101",
            "102",
            "103",
            "104",
            "202",
            "207",
            "300",
            "302",
            "305",
            "306",
            "307",
            "310",
            "311",
            "312",
            "313",
            "400",
            "401",
            "402",
            "403",
            "404",
            "501",
            "502",
            "507"
    };

    public StringCodeMap() {
        initCodeMap();
    }

    private void initCodeMap() {
        if (codeMap == null) {
            codeMap = new HashMap<>();
            // Loops over descriptions.length and indexes codes with the same i, so a longer
            // descriptions array would throw ArrayIndexOutOfBoundsException.
            for (int i = 0; i < descriptions.length; i++) {
                codeMap.put(descriptions[i], codes[i]);
            }
        }
    }

    /**
     * An equal key wins; otherwise a key matches when it contains the description. If several
     * such keys match, HashMap order decides among them. Returns "999" when none match.
     */
    public String findCode(String description) {
        if (codeMap == null) {
            initCodeMap();
        }
        // Exact lookup runs first, so "暴雨" returns "310" rather than the code for "大暴雨" or "特大暴雨",
        // which both contain it.
        String exact = codeMap.get(description);
        if (exact != null) {
            return exact;
        }
        // A null description gets null from get, then contains(null) throws NullPointerException
        // here.
        for (String str : codeMap.keySet()) {
            if (str.contains(description)) {
                return codeMap.get(str);
            }
        }
        return "999";
    }
}
