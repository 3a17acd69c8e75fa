// Plain stand-in for the translation services and the exchange-rates feed the app calls (loopback only, com.sun.net.httpserver).
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * GET /translate_a/t?sl=&tl=&text= and GET /api/get?q=&langpair=sl|tl translate word for word from
 * glossary.tsv; GET /api/latest.json?app_id= answers with rates.tsv. Data folder: system property
 * stub.data, else stubs/server under the working directory.
 */
public final class StandInServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern WORD = Pattern.compile("[\\p{L}\\p{M}]+");

    private final List<String> languages = new ArrayList<>();
    private final List<Map<String, String[]>> words = new ArrayList<>();
    private final JsonObject rates = new JsonObject();

    private StandInServer(Path dir) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(dir.resolve("glossary.tsv"), StandardCharsets.UTF_8)) {
            if (!line.isBlank() && !line.startsWith("#")) {
                rows.add(line.split("\t"));
            }
        }
        for (String language : rows.get(0)) {
            languages.add(language.trim());
            words.add(new HashMap<>());
        }
        for (String[] row : rows.subList(1, rows.size())) {
            for (int i = 0; i < row.length && i < words.size(); i++) {
                words.get(i).putIfAbsent(row[i].trim().toLowerCase(Locale.ROOT), row);
            }
        }
        for (String line : Files.readAllLines(dir.resolve("rates.tsv"), StandardCharsets.UTF_8)) {
            String[] pair = line.trim().split("\t");
            if (pair.length == 2) {
                rates.addProperty(pair[0], new BigDecimal(pair[1]));
            }
        }
    }

    /** Starts the server on 127.0.0.1 at the given port (0: any free port); the port is getAddress().getPort(). */
    public static HttpServer start(int port) throws IOException {
        StandInServer data = new StandInServer(Path.of(System.getProperty("stub.data", "stubs/server")));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String part : raw == null ? new String[0] : raw.split("&")) {
                String[] pair = part.split("=", 2);
                query.put(URLDecoder.decode(pair[0], StandardCharsets.UTF_8),
                        pair.length < 2 ? "" : URLDecoder.decode(pair[1], StandardCharsets.UTF_8));
            }
            int code = 200;
            JsonObject answer = new JsonObject();
            String path = exchange.getRequestURI().getPath();
            if (!exchange.getRequestMethod().equals("GET")) {
                code = 405;
                answer.addProperty("error", "method not allowed");
            } else if (path.equals("/translate_a/t")) {
                JsonObject sentence = new JsonObject();
                sentence.addProperty("trans", data.translate(query.get("text"), query.get("sl"), query.get("tl")));
                JsonArray sentences = new JsonArray();
                sentences.add(sentence);
                answer.add("sentences", sentences);
            } else if (path.equals("/api/get")) {
                String[] pair = query.getOrDefault("langpair", "").split("\\|", 2);
                JsonObject response = new JsonObject();
                response.addProperty("translatedText",
                        data.translate(query.get("q"), pair[0], pair.length > 1 ? pair[1] : ""));
                answer.add("responseData", response);
                answer.addProperty("responseStatus", 200);
            } else if (path.equals("/api/latest.json")) {
                if (query.getOrDefault("app_id", "").isBlank()) {
                    code = 401;
                    answer.addProperty("error", true);
                    answer.addProperty("status", 401);
                    answer.addProperty("message", "missing_app_id");
                } else {
                    answer.addProperty("base", "USD");
                    answer.addProperty("timestamp", System.currentTimeMillis() / 1000);
                    // Unlike a live exchange-rates feed, these rates are the fixed values read
                    // from rates.tsv when the server starts, and only the timestamp changes per
                    // request.
                    answer.add("rates", data.rates);
                }
            } else {
                code = 404;
                answer.addProperty("error", "not found");
            }
            byte[] body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(code, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    /** Word for word between the languages named by the codes' language parts ("en_GY" is "en"). */
    String translate(String text, String source, String target) {
        if (text == null) {
            return "";
        }
        int from = languages.indexOf(language(source));
        int to = languages.indexOf(language(target));
        if (from < 0 || to < 0 || from == to) {
            return text;
        }
        // Unlike a real translation service, which renders whole sentences, this replaces only
        // single letter runs found in glossary.tsv and leaves unknown words and every other
        // character as they came.
        Matcher matcher = WORD.matcher(text);
        StringBuilder out = new StringBuilder();
        while (matcher.find()) {
            String word = matcher.group();
            String[] row = words.get(from).get(word.toLowerCase(Locale.ROOT));
            String translated = row != null && to < row.length && !row[to].isBlank() ? row[to].trim() : word;
            if (row != null && Character.isUpperCase(word.charAt(0)) && !Character.isUpperCase(row[from].trim().charAt(0))) {
                translated = translated.substring(0, 1).toUpperCase(Locale.ROOT) + translated.substring(1);
            }
            matcher.appendReplacement(out, Matcher.quoteReplacement(translated));
        }
        return matcher.appendTail(out).toString();
    }

    private static String language(String code) {
        return code == null ? "" : code.trim().toLowerCase(Locale.ROOT).split("[_-]")[0];
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8123);
        System.out.println("Stand-in server on http://127.0.0.1:" + server.getAddress().getPort());
    }
}
