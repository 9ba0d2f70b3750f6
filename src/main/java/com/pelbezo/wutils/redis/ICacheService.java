/*
 * Cache contract covering text reads by key, writes that expire, and deletes.
 */
package com.pelbezo.wutils.redis;

/**
 * 缓存服务：字符串原样保存，其他对象保存为JSON
 */
public interface ICacheService {

    /** 取缓存文本，不存在返回null */
    String getCache(String key);

    /**
     * seconds is how long the entry lives before it expires.
     */
    void saveCache(String key, Object value, int seconds);

    void deleteCache(String key);
}
