/*
 * Holds education levels as code/label pairs and, when the class loads, copies them into enumList,
 * a list of maps keyed "code" and "name".
 */
package com.pelbezo.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 学历下拉选项，enumList 为 {code, name} 列表
 */
public enum EducationEnum {
    PRIMARY("1", "小学"),
    JUNIOR("2", "初中"),
    SENIOR("3", "高中"),
    COLLEGE("4", "大专"),
    BACHELOR("5", "本科"),
    MASTER("6", "硕士"),
    DOCTOR("7", "博士");

    public static final List<Map<String, Object>> enumList = new ArrayList<>();

    static {
        // This block runs after the constants and the enumList initializer, so the list already
        // exists; entries follow declaration order, with PRIMARY ("1") first.
        for (EducationEnum item : values()) {
            Map<String, Object> map = new HashMap<>();
            map.put("code", item.code);
            map.put("name", item.name);
            enumList.add(map);
        }
    }

    private final String code;
    private final String name;

    EducationEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
