/*
 * Boots the application context and checks three paths end to end: every wapi facade answers a
 * Dubbo echo, a RabbitMQ message sent to the configured queue is printed by its listener, and
 * Test.main gets a success code from a local SMS gateway. Console output is checked by capture(),
 * which redirects System.out into the shared buffer out while an action runs and returns what was
 * written.
 */
package com.pelbezo.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelbezo.stub.SmsGatewayStub;
import com.pelbezo.wapi.IHomePageServiceApi;
import com.pelbezo.www.pojo.service.out.comm.OpenCity;
import com.pelbezo.www.service.user.impl.Test;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import org.apache.dubbo.rpc.service.EchoService;
import org.junit.Before;
import org.springframework.amqp.rabbit.connection.ConnectionFactory;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Service;

/** J0 start, J1 MQ, J2 SMS test program. */
public class ProgramTest extends ContextTestBase {

    @Autowired
    ApplicationContext context;

    @Autowired
    ConnectionFactory rabbitConnectionFactory;

    /**
     * Queue name from the rabbitmq.queue property; convertAndSend with a bare name routes through
     * the default exchange straight to that queue.
     */
    @Value("${rabbitmq.queue}")
    String queue;

    @Before
    public void openCities() {
        // Deleting the T- rows first keeps reruns from inserting duplicates; the Dubbo test
        // expects the negative sort values -2 and -1 to put T-SZ before T-GZ.
        jdbc.update("DELETE FROM open_city WHERE city_code LIKE 'T-%'");
        jdbc.update("INSERT INTO open_city (city_code, city_name, sort) VALUES ('T-SZ', '深圳', -2), ('T-GZ', '广州', -1)");
    }

    @org.junit.Test
    public void everyFacadeAnswersOverDubbo() throws Exception {
        int exported = 0;
        for (Object bean : context.getBeansWithAnnotation(Service.class).values()) {
            for (Class<?> api : bean.getClass().getInterfaces()) {
                // Only interfaces from the wapi package count, and a bean implementing two of them
                // is echoed and counted twice.
                if (api.getPackage().getName().startsWith("com.pelbezo.wapi")) {
                    // $echo is Dubbo's built-in echo call on reference proxies, so it shows the
                    // facade reaches a provider without running business code.
                    assertEquals("ok", ((EchoService) facade(api)).$echo("ok"));
                    exported++;
                }
            }
        }
        // Must equal the number of exported facades exactly, so adding or removing one means
        // changing 14.
        assertEquals(14, exported);
        List<OpenCity> cities = facade(IHomePageServiceApi.class).queryOpenCitys();
        assertEquals("T-SZ", cities.get(0).getCityCode());
        assertEquals("广州", cities.get(1).getCityName());
    }

    @org.junit.Test
    public void queueMessageReachesUpdateInfo() throws Exception {
        // A random suffix keeps output from earlier runs or other messages from matching.
        String message = "house-" + UUID.randomUUID();
        String printed = capture(() -> {
            new RabbitTemplate(rabbitConnectionFactory).convertAndSend(queue, message);
            // Polls the buffer up to 100 times, 100 ms apart, giving the listener about ten
            // seconds to print.
            for (int i = 0; i < 100 && !out.toString(StandardCharsets.UTF_8).contains(message); i++) {
                Thread.sleep(100);
            }
        });
        // The captured text doubles as the failure message; the listener must print the body
        // prefixed with ssss.
        assertTrue(printed, printed.contains("ssss" + message));
    }

    @org.junit.Test
    public void smsTestPostsToGateway() throws Exception {
        HttpServer gateway = SmsGatewayStub.start(0);
        // Port 0 lets the system pick a free port, which goes into sms.base.url; the finally block
        // clears it and stops the server even on failure.
        System.setProperty("sms.base.url", "http://127.0.0.1:" + gateway.getAddress().getPort() + "/20150822");
        try {
            String printed = capture(() -> Test.main(new String[0]));
            assertTrue(printed, printed.contains("\"respCode\":\"00000\""));
        } finally {
            System.clearProperty("sms.base.url");
            gateway.stop(0);
        }
    }

    interface Action {
        void run() throws Exception;
    }

    /**
     * JUnit 4 makes a new instance per test method, so each test starts with an empty buffer;
     * while redirected it also collects output from other threads.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    private String capture(Action action) throws Exception {
        PrintStream original = System.out;
        // Autoflush writes each println to the buffer at once, which the polling loop in the queue
        // test depends on.
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            action.run();
        } finally {
            // Restored in finally so a failing action does not leave System.out pointing at the
            // buffer.
            System.setOut(original);
        }
        return out.toString(StandardCharsets.UTF_8);
    }
}
