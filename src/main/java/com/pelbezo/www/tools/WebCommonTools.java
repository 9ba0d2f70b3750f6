/*
 * Two static helpers for the web layer: the current time as text, and an object's instance fields
 * copied into a map by reflection.
 */
package com.pelbezo.www.tools;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Web 层通用工具
 */
public class WebCommonTools {

    private static final String DEFAULT_DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /** 当前时间按格式输出，格式为空时用 yyyy-MM-dd HH:mm:ss */
    public static String formatDate(String pattern) {
        String format = StringUtils.isEmpty(pattern) ? DEFAULT_DATE_PATTERN : pattern;
        // A new SimpleDateFormat per call, since that class is not thread-safe and this static
        // method may run on any thread; an invalid pattern throws IllegalArgumentException.
        return new SimpleDateFormat(format).format(new Date());
    }

    /** 实体的非静态字段转为 Map（字段名 -> 值） */
    public static Map<String, Object> castEntityToHashMap(Object entity) {
        Map<String, Object> map = new HashMap<>();
        // Walks from the object's class up to Object, so inherited fields are included; a null
        // entity throws NullPointerException here.
        for (Class<?> clazz = entity.getClass(); clazz != Object.class; clazz = clazz.getSuperclass()) {
            for (Field field : clazz.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                // Lets private fields be read.
                field.setAccessible(true);
                try {
                    // Subclass fields are put first, so a superclass field with the same name
                    // overwrites the subclass's value in the map.
                    map.put(field.getName(), field.get(entity));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return map;
    }
}
