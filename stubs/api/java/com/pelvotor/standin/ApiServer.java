/*
 * Stand-in for the app's REST API, which can't be had here: a small working server on the JDK's
 * own HTTP server and Gson. It serves the routes of ApiEndpoint under a base path, keeps its state
 * in memory, computes every answer from that state and reads its seed data (users, categories,
 * questions, responses, products and terms) from a JSON file at start. Each product's images are
 * served as one plain placeholder, a solid colour per product, made when asked for.
 */
package com.pelvotor.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class ApiServer {

    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Seed seed;
    private final long startMs = System.currentTimeMillis();
    private final SecureRandom random = new SecureRandom();
    private final List<Route> routes = new ArrayList<>();
    private final List<Response> responses = new ArrayList<>();
    private String basePath;
    private String imagesUrl;

    /**
     * Reads the seed file; the server answers once start is called.
     */
    public ApiServer(Path seedFile) throws IOException {
        try (Reader reader = new InputStreamReader(Files.newInputStream(seedFile), StandardCharsets.UTF_8)) {
            seed = gson.fromJson(reader, Seed.class);
        }
        for (User user : seed.users) {
            for (LedgerEntry entry : user.ledger) {
                entry.time = startMs - Math.round(entry.daysAgo * DAY_MS);
            }
        }
        for (SeedResponse seeded : seed.responses) {
            Response response = new Response(responses.size() + 1, user(seeded.user), question(seeded.questionId));
            response.firstAlpha = seeded.alpha;
            response.beta = seeded.beta;
            if (seeded.zeta != null) {
                response.zeta = seeded.zeta;
                response.user.ledger.add(new LedgerEntry(startMs - Math.round(seeded.daysAgo * DAY_MS), -seeded.zeta));
            }
            responses.add(response);
        }
        defineRoutes();
    }

    /**
     * Listens on this machine's loopback address; port 0 takes a free port. Returns the API's
     * base URL, ending in "/". Product images are served under /images, outside the API.
     */
    public synchronized String start(int port, String basePath) throws IOException {
        this.basePath = basePath;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(basePath, this::handle);
        server.createContext("/images/", this::image);
        server.start();
        String root = "http://127.0.0.1:" + server.getAddress().getPort();
        imagesUrl = root + "/images/";
        return root + basePath + "/";
    }

    // ------------------------------------------------------------------------
    // Routes
    // ------------------------------------------------------------------------

    private interface Action {
        Object run(User user, Matcher path, HttpExchange exchange) throws ApiError;
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final Action action;

        Route(String method, String regex, Action action) {
            this.method = method;
            this.pattern = Pattern.compile(regex);
            this.action = action;
        }
    }

    private static class ApiError extends Exception {
        final int status;
        final int code;

        ApiError(int status, String title) {
            this(status, status, title);
        }

        ApiError(int status, int code, String title) {
            super(title);
            this.status = status;
            this.code = code;
        }
    }

    private void route(String method, String regex, Action action) {
        routes.add(new Route(method, regex, action));
    }

    private void defineRoutes() {
        route("GET", "/user", (user, path, ex) -> map("user", userJson(user), "pendingZeta", pendingZeta(user),
                "userAcceptedTerms", user.acceptedTerms));
        route("POST", "/user/password", (user, path, ex) -> {
            Map<?, ?> body = gson.fromJson(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8), Map.class);
            if (body == null || !(body.get("password") instanceof String)) throw new ApiError(400, "A password is required");
            user.password = (String) body.get("password");
            return map();
        });
        route("POST", "/user/accept-terms", (user, path, ex) -> {
            user.acceptedTerms = true;
            return map();
        });
        route("GET", "/terms/login", (user, path, ex) -> map("loginTerms", seed.loginTerms));
        route("GET", "/terms/product", (user, path, ex) -> map("productTerms", seed.productTerms));
        route("GET", "/profile", (user, path, ex) -> map("user", userJson(user), "pendingZeta", pendingZeta(user),
                "pendingVentures", ventures(user, true).size(), "closedVentures", ventures(user, false).size()));
        route("GET", "/profile/pending-ventures", (user, path, ex) -> map("pendingVentures", venturesJson(ventures(user, true))));
        route("GET", "/profile/closed-ventures", (user, path, ex) -> map("closedVentures", venturesJson(ventures(user, false))));
        route("GET", "/profile/venture-details/(\\d+)", (user, path, ex) -> ventureDetails(ownResponse(user, path.group(1))));
        route("GET", "/profile/balance-history", (user, path, ex) -> balanceHistory(user));
        route("GET", "/products/review", (user, path, ex) -> {
            List<Map<String, Object>> featured = new ArrayList<>();
            for (Product product : seed.products) {
                if (product.isFeatured) featured.add(productJson(product));
            }
            return map("products", featured, "totalCount", featured.size());
        });
        route("GET", "/products/list", (user, path, ex) -> productList(query(ex)));
        route("GET", "/products/details/(\\d+)", (user, path, ex) -> map("product", productJson(product(path.group(1)))));
        route("POST", "/product/(\\d+)/transaction", (user, path, ex) -> transaction(user, product(path.group(1))));
        route("GET", "/category", (user, path, ex) -> map("categories", seed.categories));
        route("POST", "/question", (user, path, ex) -> nextQuestion(user, query(ex).get("c")));
        route("POST", "/response/(\\d+)/(first-alpha|beta|second-alpha)/(\\d+)", (user, path, ex) ->
                answer(ownResponse(user, path.group(1)), path.group(2), Integer.parseInt(path.group(3))));
        route("POST", "/response/(\\d+)/zeta/(\\d+)", (user, path, ex) -> venture(ownResponse(user, path.group(1)), Long.parseLong(path.group(2))));
        route("POST", "/response/(\\d+)/(first-alpha-skip|first-alpha-timeout|beta-skip|beta-timeout|second-alpha-skip"
                + "|second-alpha-view|second-alpha-timeout|zeta-timeout)", (user, path, ex) -> {
            ownResponse(user, path.group(1));
            return map();
        });
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object body;
        try {
            String path = exchange.getRequestURI().getPath().substring(basePath.length());
            Route found = null;
            Matcher matcher = null;
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(path);
                if (m.matches()) {
                    if (!route.method.equals(exchange.getRequestMethod())) throw new ApiError(405, "Method not allowed");
                    found = route;
                    matcher = m;
                    break;
                }
            }
            if (found == null) throw new ApiError(404, "Not found");
            User user = authenticate(exchange.getRequestHeaders().getFirst("Authorization"));
            settle();
            body = map("data", found.action.run(user, matcher, exchange));
        } catch (ApiError e) {
            status = e.status;
            body = map("error", map("code", e.code, "title", e.getMessage()));
        }
        send(exchange, status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * GET /images/{product id}/medium.png (320 by 200) or cropped_small.png (160 by 160), filled
     * with the product's colour; the hue steps round the colour wheel by the golden ratio per id.
     */
    private synchronized void image(HttpExchange exchange) throws IOException {
        Matcher path = Pattern.compile("/images/(\\d+)/(medium|cropped_small)\\.png").matcher(exchange.getRequestURI().getPath());
        if (path.matches()) {
            try {
                Product product = product(path.group(1));
                boolean medium = path.group(2).equals("medium");
                BufferedImage image = new BufferedImage(medium ? 320 : 160, medium ? 200 : 160, BufferedImage.TYPE_INT_RGB);
                Graphics graphics = image.getGraphics();
                graphics.setColor(Color.getHSBColor(product.id * 0.618034f % 1, 0.6f, 0.85f));
                graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                send(exchange, 200, "image/png", png.toByteArray());
                return;
            } catch (ApiError e) {
                // No such product: 404.
            }
        }
        send(exchange, 404, "text/plain", new byte[0]);
    }

    private User authenticate(String header) throws ApiError {
        if (header != null && header.startsWith("Basic ")) {
            String decoded;
            try {
                decoded = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                throw new ApiError(401, "Unauthorized");
            }
            int colon = decoded.indexOf(':');
            if (colon > 0) {
                for (User user : seed.users) {
                    if (user.username.equals(decoded.substring(0, colon)) && user.password.equals(decoded.substring(colon + 1))) {
                        return user;
                    }
                }
            }
        }
        throw new ApiError(401, "Unauthorized");
    }

    // ------------------------------------------------------------------------
    // Questions and responses
    // ------------------------------------------------------------------------

    private Object nextQuestion(User user, String category) throws ApiError {
        Set<Integer> categories = null;
        if (category != null) {
            categories = new HashSet<>();
            categories.add(Integer.parseInt(category));
            // Each pass adds the children of categories already taken, until nothing is added.
            boolean added = true;
            while (added) {
                added = false;
                for (Category c : seed.categories) {
                    if (c.parentId != null && categories.contains(c.parentId)) added |= categories.add(c.id);
                }
            }
        }
        for (Question question : seed.questions) {
            if (!isOpen(question) || (categories != null && !categories.contains(question.categoryId))) continue;
            boolean answered = false;
            for (Response response : responses) {
                answered |= response.user == user && response.question == question;
            }
            if (!answered) {
                Response response = new Response(responses.size() + 1, user, question);
                responses.add(response);
                return map("question", questionJson(question), "answers", question.answers,
                        "response", map("id", response.id, "questionId", question.id, "timeAllotted", question.timeAllotted));
            }
        }
        throw new ApiError(404, "No more questions");
    }

    private Object answer(Response response, String stage, int answerId) throws ApiError {
        boolean known = false;
        for (Answer answer : response.question.answers) {
            known |= answer.id == answerId;
        }
        if (!known) throw new ApiError(400, "Unknown answer");
        if (stage.equals("first-alpha")) {
            response.firstAlpha = answerId;
        } else if (stage.equals("second-alpha")) {
            response.secondAlpha = answerId;
        } else {
            response.beta = answerId;
        }
        return map();
    }

    private Object venture(Response response, long amount) throws ApiError {
        if (response.zeta != null) throw new ApiError(400, "Already ventured");
        if (amount > balance(response.user)) throw new ApiError(400, "Insufficient zeta");
        response.zeta = amount;
        response.user.ledger.add(new LedgerEntry(System.currentTimeMillis(), -amount));
        return map();
    }

    private Response ownResponse(User user, String id) throws ApiError {
        for (Response response : responses) {
            if (response.user == user && String.valueOf(response.id).equals(id)) return response;
        }
        throw new ApiError(404, "No such response");
    }

    private boolean isOpen(Question question) {
        return System.currentTimeMillis() < endMs(question);
    }

    private long endMs(Question question) {
        return startMs + question.endMinutes * 60000L;
    }

    /**
     * The answer id most chosen as alpha (the second alpha where there is one) across all users,
     * the first in answer order on a tie; null when nobody answered.
     */
    private Integer popularAnswer(Question question) {
        Map<Integer, Integer> counts = alphaCounts(question);
        Integer popular = null;
        for (Answer answer : question.answers) {
            int count = counts.get(answer.id);
            if (count > 0 && (popular == null || count > counts.get(popular))) popular = answer.id;
        }
        return popular;
    }

    private Map<Integer, Integer> alphaCounts(Question question) {
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        for (Answer answer : question.answers) {
            counts.put(answer.id, 0);
        }
        for (Response response : responses) {
            Integer alpha = response.secondAlpha != null ? response.secondAlpha : response.firstAlpha;
            if (response.question == question && alpha != null) counts.put(alpha, counts.get(alpha) + 1);
        }
        return counts;
    }

    /**
     * Closes the ventures whose question has ended: a beta matching the popular answer earns twice
     * the amount ventured, credited once at the question's end.
     */
    private void settle() {
        for (Response response : responses) {
            if (response.zeta != null && response.gain == null && !isOpen(response.question)) {
                Integer popular = popularAnswer(response.question);
                response.gain = popular != null && popular.equals(response.beta) ? response.zeta * 2 : 0L;
                if (response.gain > 0) response.user.ledger.add(new LedgerEntry(endMs(response.question), response.gain));
            }
        }
    }

    // ------------------------------------------------------------------------
    // Ventures and balances
    // ------------------------------------------------------------------------

    private long balance(User user) {
        long total = 0;
        for (LedgerEntry entry : user.ledger) {
            total += entry.amount;
        }
        return total;
    }

    private long pendingZeta(User user) {
        long pending = 0;
        for (Response response : ventures(user, true)) {
            pending += response.zeta;
        }
        return pending;
    }

    private List<Response> ventures(User user, boolean pending) {
        List<Response> ventures = new ArrayList<>();
        for (Response response : responses) {
            if (response.user == user && response.zeta != null && isOpen(response.question) == pending) ventures.add(response);
        }
        return ventures;
    }

    private List<Map<String, Object>> venturesJson(List<Response> ventures) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Response r : ventures) {
            list.add(map("id", r.id, "question", r.question.question, "answers", r.question.answers, "betaChosen", r.beta,
                    "endDate", endMs(r.question) / 1000, "zetaVentured", r.zeta, "zetaGained", r.gain == null ? 0 : r.gain));
        }
        return list;
    }

    private Object ventureDetails(Response response) throws ApiError {
        if (response.zeta == null) throw new ApiError(404, "No such venture");
        Map<Integer, Integer> counts = alphaCounts(response.question);
        int total = 0;
        for (int count : counts.values()) {
            total += count;
        }
        List<Map<String, Object>> summaries = new ArrayList<>();
        for (Answer answer : response.question.answers) {
            summaries.add(map("id", answer.id, "answer", answer.answer,
                    "percent", total == 0 ? 0 : Math.round(100f * counts.get(answer.id) / total)));
        }
        return map("question", questionJson(response.question), "answerSummaries", summaries, "zetaVentured", response.zeta,
                "zetaGained", response.gain == null ? 0 : response.gain, "betaChosen", response.beta);
    }

    /**
     * The balance at the end of each day (last 7 and last 30 days) and each month (last 12 months
     * and ever) in which it changed. A change from before a range counts at the range's first key,
     * which so holds the balance carried in.
     */
    private Object balanceHistory(User user) {
        List<LedgerEntry> ledger = new ArrayList<>(user.ledger);
        ledger.sort(Comparator.comparingLong(e -> e.time));
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat month = new SimpleDateFormat("yyyy-MM");
        String weekStart = day.format(shifted(Calendar.DAY_OF_YEAR, -6));
        String monthStart = day.format(shifted(Calendar.DAY_OF_YEAR, -30));
        String yearStart = month.format(shifted(Calendar.MONTH, -12));
        Map<String, Long> week = new TreeMap<>(), thirty = new TreeMap<>(), year = new TreeMap<>(), all = new TreeMap<>();
        long total = 0;
        for (LedgerEntry entry : ledger) {
            total += entry.amount;
            Date date = new Date(entry.time);
            String d = day.format(date), m = month.format(date);
            week.put(d.compareTo(weekStart) >= 0 ? d : weekStart, total);
            thirty.put(d.compareTo(monthStart) >= 0 ? d : monthStart, total);
            year.put(m.compareTo(yearStart) >= 0 ? m : yearStart, total);
            all.put(m, total);
        }
        return map("sevenDayGains", week, "thirtyDayGains", thirty, "twelveMonthGains", year, "allMonthlyGains", all);
    }

    private static Date shifted(int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(field, amount);
        return calendar.getTime();
    }

    // ------------------------------------------------------------------------
    // Store
    // ------------------------------------------------------------------------

    private Object productList(Map<String, String> query) {
        List<Product> products = new ArrayList<>(seed.products);
        String sort = query.get("sort");
        if ("price_desc".equals(sort)) {
            products.sort(Comparator.comparingLong((Product p) -> p.cost).reversed());
        } else if ("price_asc".equals(sort)) {
            products.sort(Comparator.comparingLong((Product p) -> p.cost));
        } else {
            products.sort(Comparator.comparing((Product p) -> !p.isFeatured));
        }
        int perPage = query.containsKey("showPerPage") ? Integer.parseInt(query.get("showPerPage")) : products.size();
        int page = query.containsKey("page") ? Integer.parseInt(query.get("page")) : 0;
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = page * perPage; i < Math.min(products.size(), (page + 1) * perPage); i++) {
            list.add(productJson(products.get(i)));
        }
        return map("products", list, "totalCount", products.size());
    }

    /**
     * A refused purchase still answers 200, with an error in place of the data.
     */
    private Object transaction(User user, Product product) throws ApiError {
        if (product.quantity <= 0) throw new ApiError(200, 410, "This prize is sold out.");
        if (product.cost > balance(user)) throw new ApiError(200, 402, "You don't have enough zeta for this prize.");
        product.quantity--;
        user.ledger.add(new LedgerEntry(System.currentTimeMillis(), -product.cost));
        return map("transaction", map("secretKey", newKey()));
    }

    private String newKey() {
        StringBuilder key = new StringBuilder();
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        for (byte b : bytes) {
            key.append(String.format("%02x", b));
        }
        return key.toString();
    }

    private Product product(String id) throws ApiError {
        for (Product product : seed.products) {
            if (String.valueOf(product.id).equals(id)) return product;
        }
        throw new ApiError(404, "No such product");
    }

    // ------------------------------------------------------------------------
    // JSON
    // ------------------------------------------------------------------------

    private Map<String, Object> userJson(User user) {
        return map("username", user.username, "zeta", balance(user));
    }

    private Map<String, Object> questionJson(Question question) {
        return map("id", question.id, "question", question.question, "endDate", endMs(question) / 1000);
    }

    private Map<String, Object> productJson(Product p) {
        return map("id", p.id, "vendor", p.vendor, "name", p.name, "summary", p.summary, "url", p.url, "quantity", p.quantity,
                "cost", p.cost, "isFeatured", p.isFeatured, "active", true, "images",
                map("medium", imagesUrl + p.id + "/medium.png", "cropped_small", imagesUrl + p.id + "/cropped_small.png"));
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) query.put(pair.substring(0, eq), URI.create("?" + pair.substring(eq + 1)).getQuery());
            }
        }
        return query;
    }

    private User user(String username) {
        for (User user : seed.users) {
            if (user.username.equals(username)) return user;
        }
        throw new IllegalArgumentException("Seed names an unknown user " + username);
    }

    private Question question(int id) {
        for (Question question : seed.questions) {
            if (question.id == id) return question;
        }
        throw new IllegalArgumentException("Seed names an unknown question " + id);
    }

    // ------------------------------------------------------------------------
    // State, filled from the seed file by Gson
    // ------------------------------------------------------------------------

    private static class Seed {
        String loginTerms;
        String productTerms;
        List<User> users;
        List<Category> categories;
        List<Question> questions;
        List<SeedResponse> responses;
        List<Product> products;
    }

    private static class User {
        String username;
        String password;
        boolean acceptedTerms;
        List<LedgerEntry> ledger;
    }

    private static class LedgerEntry {
        double daysAgo;
        long amount;
        transient long time;

        LedgerEntry(long time, long amount) {
            this.time = time;
            this.amount = amount;
        }
    }

    private static class Category {
        int id;
        String name;
        Integer parentId;
    }

    private static class Answer {
        int id;
        String answer;
    }

    private static class Question {
        int id;
        String question;
        int categoryId;
        int timeAllotted;
        /**
         * Minutes from the server's start to the question's end; negative for a closed question.
         */
        long endMinutes;
        List<Answer> answers;
    }

    private static class SeedResponse {
        String user;
        int questionId;
        Integer alpha;
        Integer beta;
        Long zeta;
        double daysAgo;
    }

    private static class Product {
        int id;
        Map<String, String> vendor;
        String name;
        String summary;
        String url;
        long quantity;
        long cost;
        boolean isFeatured;
    }

    private static class Response {
        final int id;
        final User user;
        final Question question;
        Integer firstAlpha;
        Integer secondAlpha;
        Integer beta;
        Long zeta;
        Long gain;

        Response(int id, User user, Question question) {
            this.id = id;
            this.user = user;
            this.question = question;
        }
    }
}
