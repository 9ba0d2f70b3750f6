/*
 * Builds a signed form post to the SMS gateway's sendSMS operation with a fixed recipient and
 * text, sends it synchronously, and prints and returns the raw reply. The account values come from
 * Config, and the base URL is looked up by baseUrl() on every call.
 */
package com.pelbezo.www.service.user.impl;

import com.pelbezo.wutils.util.Md5EncryptUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.stream.Collectors;

/**
 * 验证码通知短信：向短信网关发送一条短信并打印应答。网关地址取设置 sms.base.url
 * （系统属性优先，其次 application.properties），缺省为 Config.BASE_URL。
 */
public class IndustrySMS {

    private static final String OPERATION = "/industrySMS/sendSMS";

    private static final String TO = "13800000000";

    private static final String SMS_CONTENT = "【房产网】您的验证码为123456，请于5分钟内正确输入。";

    public static String execute() {
        // A 14-digit timestamp from year to second, computed once because it is both sent and
        // folded into the signature, and the two must be the same string.
        String timestamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        // LinkedHashMap keeps insertion order, so the form fields go out in the order listed here.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("accountSid", Config.ACCOUNT_SID);
        params.put("to", TO);
        params.put("smsContent", SMS_CONTENT);
        params.put("timestamp", timestamp);
        // The signature is Md5EncryptUtils applied to account sid, auth token and timestamp joined
        // with no separator; the auth token itself is never sent.
        params.put("sig", Md5EncryptUtils.md5Encrypt(Config.ACCOUNT_SID + Config.AUTH_TOKEN + timestamp));
        params.put("respDataType", Config.RESP_DATA_TYPE);
        // Only the values are URL-encoded as UTF-8, since the keys are plain names; the pairs are
        // joined with &.
        String body = params.entrySet().stream()
                .map(e -> e.getKey() + "=" + URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8))
                .collect(Collectors.joining("&"));
        HttpRequest request = HttpRequest.newBuilder(URI.create(baseUrl() + OPERATION))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(body))
                .build();
        try {
            // A new client per call; the whole reply body is read as one string.
            String result = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
            System.out.println("result:" + System.lineSeparator() + result);
            return result;
        } catch (IOException | InterruptedException e) {
            // Network failure and interruption both surface as an unchecked IllegalStateException
            // carrying the cause.
            throw new IllegalStateException("短信发送失败: " + e.getMessage(), e);
        }
    }

    static String baseUrl() {
        Properties settings = new Properties();
        // The resource may be absent, in which case only the system property and the default
        // remain; try-with-resources closes the stream.
        try (InputStream in = IndustrySMS.class.getResourceAsStream("/application.properties")) {
            if (in != null) {
                settings.load(in);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // Precedence: a sms.base.url system property wins, then the file's value, then
        // Config.BASE_URL.
        return System.getProperty("sms.base.url", settings.getProperty("sms.base.url", Config.BASE_URL));
    }
}
