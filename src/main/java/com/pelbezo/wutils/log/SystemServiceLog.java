/*
 * Runtime-retained marker that reflection can read from a class or a method; both attributes
 * default to an empty string when not set.
 */
package com.pelbezo.wutils.log;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 服务日志标记：sourceType 标在类上，operationType 标在方法上
 */
@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface SystemServiceLog {

    String sourceType() default "";

    String operationType() default "";
}
