package com.gtdev5.geetolsdk.mylibrary.http;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for the maker's server (a config, sign-in, billing and licence service, not rebuilt):
 * an OkHttp interceptor in HttpUtils's client. It answers, without a socket, every request that
 * HttpUtils sends to URL (this machine); requests to any other base URL go on to the network.
 * Config: a user who is not VIP, no switches, ads, regions or new version, unless a test's own
 * call sets them. Feedback is taken. Every verification code, login, activation code, payment
 * order and any other path is refused (issucc false) unless a test takes orders; the code
 * packages are listed; no call makes the user VIP.
 */
public class StandInServer implements Interceptor {
    public static final String URL = "http://127.0.0.1:8800/";
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static JsonArray sSwitches = new JsonArray();
    private static JsonArray sRegions = new JsonArray();
    private static boolean sHasNew;
    private static boolean sOrdersTaken;

    /** Test only: the config lists this switch. */
    public static synchronized void addSwitch(String code, int val1, String val2) {
        JsonObject swt = new JsonObject();
        swt.addProperty("code", code);
        swt.addProperty("val1", val1);
        swt.addProperty("val2", val2);
        sSwitches.add(swt);
    }

    /** Test only: the config lists this region. */
    public static synchronized void addRegion(String name) {
        JsonObject region = new JsonObject();
        region.addProperty("name", name);
        sRegions.add(region);
    }

    /** Test only: the version check says a new version exists. */
    public static synchronized void setHasNew(boolean hasNew) {
        sHasNew = hasNew;
    }

    /**
     * Test only: payment orders are made (an order string for the billing stand-in) instead of
     * refused. Paying still ends as the billing stand-in answers, and the user stays not VIP.
     */
    public static synchronized void setOrdersTaken(boolean taken) {
        sOrdersTaken = taken;
    }

    /** Test only: back to the default answers. */
    public static synchronized void reset() {
        sSwitches = new JsonArray();
        sRegions = new JsonArray();
        sHasNew = false;
        sOrdersTaken = false;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl self = HttpUrl.get(URL);
        if (!request.url().host().equals(self.host()) || request.url().port() != self.port()) {
            return chain.proceed(request);
        }
        return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(answer(request.url().encodedPath()).toString(), JSON)).build();
    }

    private static synchronized JsonObject answer(String path) {
        JsonObject reply = new JsonObject();
        switch (path) {
            case "/app/update":
                return config();
            case "/app/news":
                reply.addProperty("issucc", true);
                reply.addProperty("hasnew", sHasNew);
                return reply;
            case "/feedback/add":
                reply.addProperty("issucc", true);
                return reply;
            case "/cdkey/goods":
                JsonObject goods = new JsonObject();
                goods.addProperty("id", 1);
                goods.addProperty("na", "10个激活码");
                goods.addProperty("ol", 100);
                goods.addProperty("rk", "");
                JsonArray list = new JsonArray();
                list.add(goods);
                reply.addProperty("issucc", true);
                reply.add("data", list);
                return reply;
            default:
                if (sOrdersTaken && path.startsWith("/order/")) {
                    reply.addProperty("issucc", true);
                    reply.addProperty("package_str", "order=" + System.nanoTime());
                    return reply;
                }
                reply.addProperty("issucc", false);
                reply.addProperty("msg", path.startsWith("/order/") ? "支付服务不可用" : "服务不可用");
                return reply;
        }
    }

    private static JsonObject config() {
        JsonObject vip = new JsonObject();
        // The licence side always refuses: the user is never VIP here.
        vip.addProperty("isout", true);
        vip.addProperty("time", "");
        JsonObject gds = new JsonObject();
        gds.addProperty("id", 1);
        gds.addProperty("name", "VIP会员");
        gds.addProperty("price", "30");
        gds.addProperty("xwprice", "30");
        gds.addProperty("payway", "1,2");
        gds.addProperty("value", "1");
        JsonArray goods = new JsonArray();
        goods.add(gds);
        JsonObject config = new JsonObject();
        config.addProperty("wxid", "");
        config.addProperty("wxsecret", "");
        JsonObject contract = new JsonObject();
        contract.addProperty("num", "10000000");
        JsonObject reply = new JsonObject();
        reply.addProperty("issucc", true);
        reply.add("vip", vip);
        reply.add("swt", sSwitches.deepCopy());
        reply.add("ads", new JsonArray());
        reply.add("gds", goods);
        reply.add("region", sRegions.deepCopy());
        reply.add("config", config);
        reply.add("contract", contract);
        reply.addProperty("share_url", URL + "share");
        reply.addProperty("ip", "");
        reply.addProperty("hpurl", "");
        return reply;
    }
}
