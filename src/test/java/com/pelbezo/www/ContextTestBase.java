package com.pelbezo.www;

import static org.junit.Assert.assertThrows;

import com.pelbezo.wutils.exception.BusinessException;

import java.util.HashMap;
import java.util.Map;

import javax.sql.DataSource;

import org.apache.dubbo.config.ReferenceConfig;
import org.junit.Before;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * Runs a test class inside the program's own context and reaches the facades over Dubbo, as the
 * web front end does.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:spring-context.xml")
public abstract class ContextTestBase {

    private static final Map<Class<?>, Object> REFERENCES = new HashMap<>();

    @Value("${dubbo.port}")
    protected int dubboPort;

    protected JdbcTemplate jdbc;

    @Autowired
    JedisPool jedisPool;

    @Autowired
    public void setDataSource(DataSource dataSource) {
        jdbc = new JdbcTemplate(dataSource);
    }

    /** Each test starts with an empty cache, so no result cached by an earlier test is served. */
    @Before
    public void clearCache() {
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.flushDB();
        }
    }

    /** The BusinessException the call is refused with; the test fails when it is not refused. */
    static BusinessException refused(ThrowingRunnable call) {
        return assertThrows(BusinessException.class, call);
    }

    /** A Dubbo client of the facade, calling the provider at 127.0.0.1. */
    @SuppressWarnings("unchecked")
    protected <T> T facade(Class<T> type) {
        return (T) REFERENCES.computeIfAbsent(type, t -> {
            ReferenceConfig<T> reference = new ReferenceConfig<>();
            reference.setInterface(type);
            reference.setUrl("dubbo://127.0.0.1:" + dubboPort);
            reference.setTimeout(10000);
            reference.setCheck(false);
            return reference.get();
        });
    }
}
