// Stand-in for the app's server, which can't be had here: the HDL_BFCustomer.ashx and HDL_BFNews.ashx
// actions that the app calls, and the images under H5_ROOT_URL (stubs/h5). JDK only, accounts in memory.
// The SMS that carries a code is printed instead. Run from the project root:
//   java stubs/PawnShopServer.java PORT
// and point the app at it with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class PawnShopServer {
    private static final Path DIR = Path.of("stubs");
    private static final Map<String, String> codes = new ConcurrentHashMap<>();
    private static final Set<String> verified = ConcurrentHashMap.newKeySet();
    private static final Map<String, String> passwords = new ConcurrentHashMap<>();
    private static final Map<String, String> ids = new ConcurrentHashMap<>();
    private static final Random random = new Random();

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", PawnShopServer::handle);
        server.start();
        System.out.println("listening on " + port);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/API/")) {
            Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
            send(exchange, 200, "application/json", answer(q.get("action"), q).getBytes(StandardCharsets.UTF_8));
        } else {
            Path file = DIR.resolve("h5" + path).normalize();
            boolean found = file.startsWith(DIR.resolve("h5")) && Files.isRegularFile(file);
            send(exchange, found ? 200 : 404, "image/png", found ? Files.readAllBytes(file) : new byte[0]);
        }
    }

    private static String answer(String action, Map<String, String> q) throws IOException {
        String q0 = q.getOrDefault("q0", ""), q1 = q.getOrDefault("q1", "");
        switch (String.valueOf(action)) {
            case "GetMobileCode":
                if (q0.isEmpty()) return fail("手机号不能为空");
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(q0, code);
                System.out.println("SMS to " + q0 + " (" + q1 + "): code " + code);
                return ok(null);
            case "GetMobileCodeActive":
                if (!q1.equals(codes.get(q0))) return fail("验证码错误");
                codes.remove(q0);
                verified.add(q0);
                return ok(null);
            case "Register":
                if (!verified.contains(q0)) return fail("手机号未验证");
                if (passwords.putIfAbsent(q0, q1) != null) return fail("该手机号已注册");
                ids.put(q0, UUID.randomUUID().toString());
                return ok(null);
            case "login":
                if (!passwords.containsKey(q0)) return fail("用户不存在");
                if (!passwords.get(q0).equals(q1)) return fail("密码错误");
                return ok("{\"Id\":" + str(ids.get(q0)) + ",\"Token\":" + str(UUID.randomUUID().toString())
                        + ",\"UserName\":" + str(q0) + "}");
            case "GetListByNewsType":
                StringBuilder list = new StringBuilder();
                for (String line : Files.readAllLines(DIR.resolve("news.txt"), StandardCharsets.UTF_8)) {
                    String[] f = line.split("\\|");
                    if (f.length == 4 && f[0].equals(q0)) {
                        list.append(list.length() == 0 ? "" : ",").append("{\"NewsType\":").append(str(f[0]))
                                .append(",\"Id\":").append(str(f[1])).append(",\"Title\":").append(str(f[2]))
                                .append(",\"TitleImg\":").append(str(f[3])).append('}');
                    }
                }
                return ok("[" + list + "]");
            default:
                return fail("未知操作: " + action);
        }
    }

    private static String ok(String resultObject) {
        return "{\"Status\":1,\"Message\":\"成功\",\"ResultObject\":" + resultObject + "}";
    }

    private static String fail(String message) {
        return "{\"Status\":0,\"Message\":" + str(message) + ",\"ResultObject\":null}";
    }

    private static String str(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getRequestBody().readAllBytes();
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        exchange.close();
    }
}
