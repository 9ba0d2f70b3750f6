/*
 * Starts the service by loading spring-context.xml from the classpath, then blocks the main thread
 * for good.
 */
package com.pelbezo.www;

import java.util.concurrent.CountDownLatch;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * 服务启动入口：加载 Spring 上下文（数据库、缓存、MQ 监听、Dubbo 服务）并保持运行
 */
public class WebServiceMain {

    public static void main(String[] args) throws InterruptedException {
        ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("spring-context.xml");
        context.registerShutdownHook();
        System.out.println("pelbezo www service started");
        // Nothing ever counts this local latch down, so main waits here until the JVM stops, and
        // the shutdown hook then closes the context.
        new CountDownLatch(1).await();
    }
}
