/*
 * Holds political-status options as code/label pairs and at class load copies them into enumList,
 * a list of maps keyed "code" and "name".
 */
package com.pelbezo.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 政治面貌下拉选项，enumList 为 {code, name} 列表
 */
public enum PoliticalOutlookEnum {
    PARTY_MEMBER("1", "中共党员"),
    LEAGUE_MEMBER("2", "共青团员"),
    MASSES("3", "群众"),
    OTHER("4", "其他");

    public static final List<Map<String, String>> enumList = new ArrayList<>();

    static {
        // Runs after the constants and the enumList initializer; entries follow declaration order,
        // from PARTY_MEMBER ("1") to OTHER ("4").
        for (PoliticalOutlookEnum item : values()) {
            Map<String, String> map = new HashMap<>();
            map.put("code", item.code);
            map.put("name", item.name);
            enumList.add(map);
        }
    }

    private final String code;
    private final String name;

    PoliticalOutlookEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
