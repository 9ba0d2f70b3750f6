/*
 * Holds ethnic groups as code/label pairs, with "7" for any other, and at class load copies them
 * into enumList as maps keyed "code" and "name".
 */
package com.pelbezo.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 民族下拉选项，enumList 为 {code, name} 列表
 */
public enum NationEnum {
    HAN("1", "汉族"),
    ZHUANG("2", "壮族"),
    HUI("3", "回族"),
    MAN("4", "满族"),
    UYGUR("5", "维吾尔族"),
    MIAO("6", "苗族"),
    OTHER("7", "其他");

    public static final List<Map<String, String>> enumList = new ArrayList<>();

    static {
        // Runs after the constants and the enumList initializer; maps are added in declaration
        // order, so HAN ("1") comes first.
        for (NationEnum item : values()) {
            Map<String, String> map = new HashMap<>();
            map.put("code", item.code);
            map.put("name", item.name);
            enumList.add(map);
        }
    }

    private final String code;
    private final String name;

    NationEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
