package com.pelbezo.api;

/**
 * Stand-in for the remote Redis service facade. The program only names it in an optional
 * injection, so it has no members and no bean.
 */
public interface RedisServiceApi {
}
