package com.pelbezo.stub;

import com.alibaba.fastjson.JSON;
import com.pelbezo.wutils.util.Md5EncryptUtils;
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

/**
 * Stand-in for the third-party sign-in provider behind thirdPartyLogin (setting
 * thirdparty.base.url). It listens on 127.0.0.1 (port from the first argument, default 8092) and
 * answers the code exchange GET /oauth/token?code=..&type=.. in JSON with the provider account id
 * openId = md5(type + ":" + code); an empty code gets an error answer. No real provider is asked.
 */
public class ThirdPartySignInStub {

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/oauth/token", ThirdPartySignInStub::handle);
        server.start();
        return server;
    }

    static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                query.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        String code = query.get("code");
        String type = query.getOrDefault("type", "");
        Map<String, Object> answer = new LinkedHashMap<>();
        int status = 200;
        if (code == null || code.isEmpty()) {
            status = 400;
            answer.put("error", "invalid_code");
            answer.put("errorDesc", "missing code");
        } else {
            answer.put("openId", Md5EncryptUtils.md5Encrypt(type + ":" + code));
            answer.put("type", type);
        }
        byte[] body = JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8092;
        start(port);
        System.out.println("Third-party sign-in stand-in on http://127.0.0.1:" + port + "/oauth/token");
    }
}
