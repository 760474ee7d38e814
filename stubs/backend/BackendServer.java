// Stand-in for the app's backend server (it can't be had here): a JDK HttpServer on loopback that keeps the
// common config and the user group given to it and answers the app's two requests from that store.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BackendServer {
    public static final String COMMON_CONFIG_PATH = "/tool-appbase-service/api/commonAppConfig/getAppCommonConfig";
    public static final String USER_GROUP_PATH = "/tool-ad-service/api/userGroup/getUserGroup";

    private final Map<Integer, String> commonConfigs = new ConcurrentHashMap<>();
    private volatile boolean userGroup;
    private final HttpServer server;

    /** Listens on loopback at the port (0: any free one). */
    public BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(COMMON_CONFIG_PATH, exchange -> {
            JSONObject request = JSON.parseObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String config = request == null ? null : commonConfigs.get(request.getIntValue("code"));
            answer(exchange, config == null ? "{}" : config);
        });
        server.createContext(USER_GROUP_PATH, exchange -> answer(exchange, "{\"userGroup\":" + userGroup + "}"));
    }

    public void putCommonConfig(int code, String json) {
        commonConfigs.put(code, json);
    }

    public void setUserGroup(boolean inGroup) {
        userGroup = inGroup;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private static void answer(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
