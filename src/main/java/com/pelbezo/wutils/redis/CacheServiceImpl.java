/*
 * Cache backed by Redis through a Jedis pool. Each call borrows a connection, and
 * try-with-resources returns it to the pool even when the command throws.
 */
package com.pelbezo.wutils.redis;

import com.alibaba.fastjson.JSON;
import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * ICacheService over Redis (Jedis pool)
 */
public class CacheServiceImpl implements ICacheService {

    private final JedisPool jedisPool;

    public CacheServiceImpl(JedisPool jedisPool) {
        this.jedisPool = jedisPool;
    }

    @Override
    public String getCache(String key) {
        try (Jedis jedis = jedisPool.getResource()) {
            // Returns null for a key that is missing or has expired.
            return jedis.get(key);
        }
    }

    @Override
    public void saveCache(String key, Object value, int seconds) {
        // Strings are stored as they are, so "abc" is saved as abc and not as the JSON string
        // "\"abc\""; any other object is serialized with fastjson.
        String text = value instanceof String ? (String) value : JSON.toJSONString(value);
        try (Jedis jedis = jedisPool.getResource()) {
            // setex writes the value together with its time to live, and Redis rejects a zero or
            // negative seconds value with an error.
            jedis.setex(key, seconds, text);
        }
    }

    @Override
    public void deleteCache(String key) {
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.del(key);
        }
    }
}
