package com.pelbezo.stub;

import com.alibaba.fastjson.JSON;
import com.pelbezo.wutils.util.Md5EncryptUtils;
import com.pelbezo.www.service.user.impl.Config;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the SMS gateway that IndustrySMS posts to. It listens on 127.0.0.1 (port from the
 * first argument, default 8091), checks the account, the signature md5(accountSid + authToken +
 * timestamp) and the message fields of a form POST to /20150822/industrySMS/sendSMS, and answers
 * in JSON. No message is really sent.
 */
public class SmsGatewayStub {

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/20150822/industrySMS/sendSMS", SmsGatewayStub::handle);
        server.start();
        return server;
    }

    static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        String expectedSig = Md5EncryptUtils.md5Encrypt(Config.ACCOUNT_SID + Config.AUTH_TOKEN + form.get("timestamp"));
        if (!"POST".equals(exchange.getRequestMethod()) || !Config.ACCOUNT_SID.equals(form.get("accountSid"))) {
            answer.put("respCode", "00004");
            answer.put("respDesc", "unknown account");
        } else if (form.get("timestamp") == null || !expectedSig.equals(form.get("sig"))) {
            answer.put("respCode", "00005");
            answer.put("respDesc", "bad signature");
        } else if (isEmpty(form.get("to")) || isEmpty(form.get("smsContent"))) {
            answer.put("respCode", "00025");
            answer.put("respDesc", "missing to or smsContent");
        } else {
            answer.put("respCode", "00000");
            answer.put("respDesc", "ok");
            answer.put("smsId", UUID.randomUUID().toString().replace("-", ""));
            System.out.println("[sms gateway stand-in] to " + form.get("to") + ": " + form.get("smsContent"));
        }
        byte[] body = JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8091;
        start(port);
        System.out.println("SMS gateway stand-in on http://127.0.0.1:" + port + "/20150822");
    }
}
