// Stand-in for the app's API server (Api.BASE_URL, the paths of ApiService), which cannot be had: in-memory state.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

/**
 * A small working stand-in for the app's API server. It answers the 19 paths of ApiService under
 * /app/ with the envelope {"code","message","time","success","data"} that ApiResponseBodyConverter
 * reads (HTTP 200 with envelope code 200 on success; envelope codes 400, 401, 404 for bad input, a
 * marked call without a known user, an unknown video), and serves the catalogue's covers and
 * episodes under /media/. The catalogue comes from stubs/data/catalogue.json (or the file named by
 * the system property stub.catalogue); channel:version pairs under review come from the system
 * property stub.review ("ch:ver,ch2:ver2") and from setUnderReview.
 */
public final class ApiStubServer {

    /** One submitted pub/feedback; userId is "" when the call carried no known token. */
    public record FeedbackEntry(String content, int type, String userId, String time) {}

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String INVITE_ALPHABET = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    // ---- catalogue (read-only after load) ----
    static final class Category { int id; String categoryName; }

    static final class Video {
        int id; String playName; List<Integer> tops = List.of(); List<Integer> stories = List.of();
        List<Integer> promotions = List.of(); List<String> tags = List.of(); String actors = "";
        String director = ""; String description = ""; int episodes; boolean complete;
        String religion = ""; String yearInfo = ""; String score = ""; int watchCount; int markCount;
        String onLineTime = ""; String freshTime;
    }

    static final class Catalogue {
        String coverUrl = "/media/cover/{id}.png"; String episodeUrl = "/media/video/{id}/{num}.wav";
        List<Category> tops = List.of(); List<Category> categories = List.of();
        List<Category> promotions = List.of(); List<Video> videos = List.of();
    }

    // ---- per-user state ----
    static final class User {
        final int id; final String userId; final String token; String mobile;
        String userName; String nickName; String avatarUrl = ""; int vipLevel = 0; String vipName = "普通用户";
        /** videoId -> watchNum; insertion order is oldest first. */
        final LinkedHashMap<Integer, Integer> follows = new LinkedHashMap<>();
        final LinkedHashMap<Integer, Integer> likes = new LinkedHashMap<>();
        final LinkedHashMap<Integer, Integer> history = new LinkedHashMap<>();

        User(int id, String mobile) {
            this.id = id;
            this.userId = String.valueOf(id);
            this.token = "zm-" + id + "-" + UUID.randomUUID().toString().replace("-", "");
            this.mobile = mobile;
            this.userName = "zm" + id;
            this.nickName = "剧友" + id;
        }
    }

    /** An answer other than success: its envelope code, message and HTTP status. */
    static final class Fail extends RuntimeException {
        final int code; final int http;
        private static final long serialVersionUID = 1L;
        Fail(int code, String message) { this(code, message, 200); }
        Fail(int code, String message, int http) { super(message); this.code = code; this.http = http; }
    }

    private final Catalogue catalogue;
    private final Map<Integer, Video> videosById = new LinkedHashMap<>();
    private final Map<Integer, String> storyNames = new HashMap<>();
    private final HttpServer server;
    private final ExecutorService executor;

    // guarded by this
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, User> usersByLoginToken = new HashMap<>();
    private final Map<String, User> usersByMobile = new HashMap<>();
    private final Map<String, int[]> searchCounts = new HashMap<>(); // keyword -> {count, lastSeenSeq}
    private final Map<Integer, Integer> plays = new HashMap<>();     // videoId -> watchHistory calls
    private final Set<String> underReview = new HashSet<>();
    private final Set<String> usedInviteCodes = new HashSet<>();
    private final List<FeedbackEntry> feedbacks = new ArrayList<>();
    private int nextUserId = 10001;
    private int searchSeq = 0;
    /** -Dstub.state=FILE keeps the state above in FILE between runs, as a server would. */
    private final Path stateFile = System.getProperty("stub.state", "").isEmpty() ? null : Paths.get(System.getProperty("stub.state"));

    static final class State {
        List<User> users = new ArrayList<>(); Map<String, Integer> loginTokens = new HashMap<>();
        Map<String, int[]> searchCounts; Map<Integer, Integer> plays; Set<String> usedInviteCodes;
        List<FeedbackEntry> feedbacks; int nextUserId; int searchSeq;
    }

    private void loadState() throws IOException {
        if (stateFile == null || !Files.exists(stateFile)) return;
        State st = GSON.fromJson(Files.readString(stateFile), State.class);
        for (User u : st.users) {
            usersByToken.put(u.token, u);
            if (u.mobile != null) usersByMobile.put(u.mobile, u);
            st.loginTokens.forEach((t, id) -> { if (id == u.id) usersByLoginToken.put(t, u); });
        }
        searchCounts.putAll(st.searchCounts);
        plays.putAll(st.plays);
        usedInviteCodes.addAll(st.usedInviteCodes);
        feedbacks.addAll(st.feedbacks);
        nextUserId = st.nextUserId;
        searchSeq = st.searchSeq;
    }

    private synchronized void saveState() throws IOException {
        if (stateFile == null) return;
        State st = new State();
        st.users.addAll(usersByToken.values());
        usersByLoginToken.forEach((t, u) -> st.loginTokens.put(t, u.id));
        st.searchCounts = searchCounts; st.plays = plays; st.usedInviteCodes = usedInviteCodes;
        st.feedbacks = feedbacks; st.nextUserId = nextUserId; st.searchSeq = searchSeq;
        Files.writeString(stateFile, GSON.toJson(st));
    }

    private ApiStubServer(int port, Catalogue catalogue) throws IOException {
        this.catalogue = catalogue;
        for (Video v : catalogue.videos) {
            videosById.put(v.id, v);
        }
        for (Category c : catalogue.categories) {
            storyNames.put(c.id, c.categoryName);
        }
        String review = System.getProperty("stub.review", "");
        for (String pair : review.split(",")) {
            int colon = pair.lastIndexOf(':');
            if (colon > 0) {
                setUnderReview(pair.substring(0, colon).trim(), pair.substring(colon + 1).trim());
            }
        }
        loadState();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/app/", this::handleApi);
        server.createContext("/media/", this::handleMedia);
        server.start();
    }

    // ================= public API =================

    /** Starts the stand-in on 127.0.0.1:port (0 picks a free port) with the shipped catalogue. */
    public static ApiStubServer start(int port) {
        Catalogue catalogue;
        try {
            catalogue = loadCatalogue();
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("API stand-in cannot read its catalogue: " + e.getMessage(), e);
        }
        try {
            return new ApiStubServer(port, catalogue);
        } catch (IOException e) {
            throw new IllegalStateException("API stand-in could not start on port " + port + ": " + e, e);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    /** "http://127.0.0.1:PORT/app/", what Api.BASE_URL stands for. */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/app/"; }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Lists channel+version as under market review: pub/sys answers switchStat "1" for it. */
    public synchronized void setUnderReview(String channel, String version) {
        underReview.add(channel + "\u0000" + version);
    }

    public synchronized void clearUnderReview() { underReview.clear(); }

    /** Every feedback received so far, oldest first. */
    public synchronized List<FeedbackEntry> feedbacks() { return List.copyOf(feedbacks); }

    /** Marks an invite code as used, so pub/activeCode/derive shows it with actived true. */
    public synchronized void setInviteCodeUsed(String code) { usedInviteCodes.add(code); }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        ApiStubServer s = start(port);
        System.out.println("API stand-in listening at " + s.baseUrl());
        new CountDownLatch(1).await();
    }

    // ================= catalogue =================

    private static Catalogue loadCatalogue() throws IOException {
        String named = System.getProperty("stub.catalogue");
        Path file = null;
        if (named != null && !named.isEmpty()) {
            file = Paths.get(named);
        } else {
            for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
                Path p = dir.resolve("stubs/data/catalogue.json");
                if (Files.isRegularFile(p)) {
                    file = p;
                    break;
                }
            }
        }
        if (file != null) {
            try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                return GSON.fromJson(r, Catalogue.class);
            }
        }
        InputStream in = ApiStubServer.class.getResourceAsStream("/stubs/data/catalogue.json");
        if (in == null) {
            throw new IOException("stubs/data/catalogue.json not found (set -Dstub.catalogue=FILE)");
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return GSON.fromJson(r, Catalogue.class);
        }
    }

    // ================= HTTP plumbing =================

    private void handleApi(HttpExchange ex) throws IOException {
        JsonObject env;
        int http = 200;
        try {
            String path = ex.getRequestURI().getRawPath().substring("/app/".length());
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null || host.isEmpty() ? "127.0.0.1:" + port() : host);
            Object data;
            synchronized (this) {
                data = route(ex.getRequestMethod(), path, query, new String(body, StandardCharsets.UTF_8), auth, base);
            }
            env = envelope(200, "success", data instanceof JsonElement je ? je : GSON.toJsonTree(data));
            saveState();
        } catch (Fail f) {
            http = f.http;
            env = envelope(f.code, f.getMessage(), null);
        } catch (RuntimeException e) {
            http = 500;
            env = envelope(500, "服务器内部错误: " + e, null);
        }
        byte[] out = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(http, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static JsonObject envelope(int code, String message, JsonElement data) {
        JsonObject env = new JsonObject();
        env.addProperty("code", code);
        env.addProperty("message", message);
        env.addProperty("time", now());
        env.addProperty("success", code == 200);
        env.add("data", data);
        return env;
    }

    /** GET/HEAD /media/cover/{id}.png, /media/avatar/{userId}.png, /media/video/{id}/{num}.wav, with Range. */
    private void handleMedia(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        boolean head = method.equals("HEAD");
        String[] seg = ex.getRequestURI().getRawPath().substring("/media/".length()).split("/");
        byte[] bytes = null;
        String type = seg.length > 0 && seg[seg.length - 1].endsWith(".wav") ? "audio/wav" : "image/png";
        String last = seg[seg.length - 1].replaceFirst("\\.(png|wav)$", "");
        if (seg.length == 2 && seg[0].equals("cover") && seg[1].endsWith(".png")) {
            Integer id = toInt(last);
            bytes = id != null && videosById.containsKey(id) ? StubMedia.png("cover" + id, 90, 120) : null;
        } else if (seg.length == 2 && seg[0].equals("avatar") && seg[1].endsWith(".png")) {
            bytes = StubMedia.png("avatar" + last, 64, 64);
        } else if (seg.length == 3 && seg[0].equals("video") && seg[2].endsWith(".wav")) {
            Integer id = toInt(seg[1]);
            Integer num = toInt(last);
            Video v = id == null ? null : videosById.get(id);
            bytes = v != null && num != null && num >= 1 && num <= v.episodes ? StubMedia.wav(id, num) : null;
        }
        int status = !(head || method.equals("GET")) ? 405 : bytes == null ? 404 : 200;
        long[] r = status == 200 ? StubMedia.range(ex.getRequestHeaders().getFirst("Range"), bytes.length) : null;
        int from = 0;
        int len = bytes == null ? 0 : bytes.length;
        if (status == 200) {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        }
        if (r != null && r[0] < 0) {
            status = 416;
            len = 0;
            ex.getResponseHeaders().set("Content-Range", "bytes */" + bytes.length);
        } else if (r != null) {
            status = 206;
            from = (int) r[0];
            len = (int) (r[1] - r[0] + 1);
            ex.getResponseHeaders().set("Content-Range", "bytes " + r[0] + "-" + r[1] + "/" + bytes.length);
        }
        if (head && len > 0) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(len));
        }
        ex.sendResponseHeaders(status, head || len == 0 ? -1 : len);
        try (OutputStream os = ex.getResponseBody()) {
            if (!head && len > 0) {
                os.write(bytes, from, len);
            }
        }
    }

    // ================= routes =================

    private Object route(String method, String path, Map<String, String> q, String body, String auth, String base) {
        User user = userOf(auth);
        String[] s = path.split("/");
        switch (path) {
            case "pub/sys": return post(method, () -> marketCheck(body));
            case "pub/verify": return post(method, () -> verify(body, false, base));
            case "pub/verify/msg": return post(method, () -> verify(body, true, base));
            case "pub/activeCode/derive": return get(method, () -> inviteCodes(need(user)));
            case "pub/recommend": return get(method, () -> recommend(q, user, base));
            case "pub/play/list": return get(method, () -> videoList(q, user, base));
            case "pub/play": return post(method, () -> videosByIds(body, user, base));
            case "pub/search/history": return get(method, this::searchHistory);
            case "pub/category/all": return get(method, this::categoryAll);
            case "pub/feedback": return post(method, () -> feedback(body, user));
            case "watchHistory/list": return get(method, () -> userList(q, need(user), need(user).history, base));
            case "watch/list": return get(method, () -> userList(q, need(user), need(user).follows, base));
            case "mark/list": return get(method, () -> userList(q, need(user), need(user).likes, base));
            case "user/info": return get(method, () -> accountJson(need(user), base));
            case "user/update": return post(method, () -> updateUser(body, need(user), base));
            default: break;
        }
        if (s.length == 3 && s[0].equals("pub") && s[1].equals("play")) {
            return get(method, () -> detail(s[2], user, base));
        }
        if (s.length == 2 && List.of("watch", "mark", "watchHistory").contains(s[0])) {
            return get(method, () -> mark(s[0], s[1], q, need(user)));
        }
        throw new Fail(404, "接口不存在: /app/" + path, 404);
    }

    private interface Answer { Object get(); }

    private static Object get(String method, Answer a) {
        if (!method.equals("GET")) throw new Fail(405, "请使用 GET", 405);
        return a.get();
    }

    private static Object post(String method, Answer a) {
        if (!method.equals("POST")) throw new Fail(405, "请使用 POST", 405);
        return a.get();
    }

    private User userOf(String auth) {
        if (auth == null || !auth.startsWith("Bearer ")) return null;
        return usersByToken.get(auth.substring(7).trim());
    }

    private static User need(User user) {
        if (user == null) throw new Fail(401, "请先登录");
        return user;
    }

    private JsonObject marketCheck(String body) {
        JsonObject in = jsonBody(body);
        String channel = str(in, "channel");
        String version = str(in, "version");
        JsonObject out = new JsonObject();
        out.addProperty("channel", channel);
        out.addProperty("switchStat", underReview.contains(channel + "\u0000" + version) ? "1" : "0");
        out.addProperty("version", version);
        return out;
    }

    private JsonObject verify(String body, boolean byMobile, String base) {
        JsonObject in = jsonBody(body);
        User u;
        if (byMobile) {
            String mobile = str(in, "mobile").trim();
            if (!mobile.matches("1\\d{10}")) throw new Fail(400, "手机号格式不正确");
            u = usersByMobile.get(mobile);
            if (u == null) {
                u = newUser(mobile);
            }
        } else {
            String token = str(in, "token").trim();
            if (token.isEmpty()) throw new Fail(400, "一键登录token不能为空");
            u = usersByLoginToken.get(token);
            if (u == null) {
                // The one-key login gateway would name the SIM's number; a number derived from the
                // token stands for it, so a later SMS login with that number finds this account.
                long h = Math.floorMod(token.hashCode() * 2654435761L, 100_000_000L);
                String mobile = "139" + String.format("%08d", h);
                u = usersByMobile.get(mobile);
                if (u == null) {
                    u = newUser(mobile);
                }
                usersByLoginToken.put(token, u);
            }
        }
        return accountJson(u, base);
    }

    private User newUser(String mobile) {
        User u = new User(nextUserId++, mobile);
        usersByToken.put(u.token, u);
        usersByMobile.put(mobile, u);
        return u;
    }

    private JsonObject accountJson(User u, String base) {
        JsonObject o = new JsonObject();
        o.addProperty("avatarUrl", u.avatarUrl.isEmpty() ? base + "/media/avatar/" + u.userId + ".png" : abs(u.avatarUrl, base));
        o.addProperty("mobile", u.mobile);
        o.addProperty("token", u.token);
        o.addProperty("userName", u.userName);
        o.addProperty("nickName", u.nickName);
        o.addProperty("userId", u.userId);
        o.addProperty("vipLevel", u.vipLevel);
        o.addProperty("vipName", u.vipName);
        return o;
    }

    private JsonObject updateUser(String body, User u, String base) {
        JsonObject in = jsonBody(body);
        String avatar = str(in, "avatarUrl").trim();
        String userName = str(in, "userName").trim();
        String nickName = str(in, "nickName").trim();
        if (avatar.isEmpty() && userName.isEmpty() && nickName.isEmpty()) throw new Fail(400, "没有要修改的内容");
        if (nickName.length() > 20 || userName.length() > 20) throw new Fail(400, "昵称不能超过20个字");
        if (!avatar.isEmpty()) u.avatarUrl = avatar;
        if (!userName.isEmpty()) u.userName = userName;
        if (!nickName.isEmpty()) u.nickName = nickName;
        return accountJson(u, base);
    }

    private JsonArray inviteCodes(User u) {
        JsonArray out = new JsonArray();
        for (int k = 1; k <= 3; k++) {
            long h = (u.id * 2654435761L + k * 40503L) & 0xFFFFFFFFFFL;
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 8; i++) {
                code.append(INVITE_ALPHABET.charAt((int) (h % INVITE_ALPHABET.length())));
                h = h / INVITE_ALPHABET.length() + (long) k * 7919 * (i + 1);
            }
            JsonObject o = new JsonObject();
            o.addProperty("actived", usedInviteCodes.contains(code.toString()));
            o.addProperty("code", code.toString());
            out.add(o);
        }
        return out;
    }

    private JsonObject categoryAll() {
        JsonObject o = new JsonObject();
        o.add("tops", GSON.toJsonTree(catalogue.tops));
        o.add("categories", GSON.toJsonTree(catalogue.categories));
        o.add("promotions", GSON.toJsonTree(catalogue.promotions));
        return o;
    }

    private JsonObject recommend(Map<String, String> q, User user, String base) {
        List<Video> all = new ArrayList<>(catalogue.videos);
        all.sort(Comparator.comparingInt((Video v) -> -v.watchCount).thenComparingInt(v -> v.id));
        return page(q, all, v -> videoJson(v, user, lastWatched(user, v), base));
    }

    private JsonObject videoList(Map<String, String> q, User user, String base) {
        String keyword = q.getOrDefault("search", "").trim();
        Integer topId = optInt(q, "topId");
        Integer storyId = optInt(q, "storyId");
        Integer promotionId = optInt(q, "promotionId");
        pageArgs(q); // bad paging is refused before the search is counted
        if (!keyword.isEmpty()) {
            int[] c = searchCounts.computeIfAbsent(keyword, k -> new int[2]);
            c[0]++;
            c[1] = ++searchSeq;
        }
        String kw = keyword.toLowerCase();
        Predicate<Video> match = v -> (topId == null || v.tops.contains(topId))
            && (storyId == null || v.stories.contains(storyId))
            && (promotionId == null || v.promotions.contains(promotionId))
            && (kw.isEmpty() || haystack(v).contains(kw));
        List<Video> hits = new ArrayList<>();
        for (Video v : catalogue.videos) {
            if (match.test(v)) {
                hits.add(v);
            }
        }
        return page(q, hits, v -> videoJson(v, user, lastWatched(user, v), base));
    }

    private String haystack(Video v) {
        StringBuilder sb = new StringBuilder(v.playName).append('|').append(v.actors).append('|')
            .append(v.director).append('|').append(v.description);
        v.tags.forEach(t -> sb.append('|').append(t));
        v.stories.forEach(id -> sb.append('|').append(storyNames.getOrDefault(id, "")));
        return sb.toString().toLowerCase();
    }

    private JsonArray searchHistory() {
        List<Map.Entry<String, int[]>> entries = new ArrayList<>(searchCounts.entrySet());
        entries.sort((a, b) -> a.getValue()[0] != b.getValue()[0]
            ? b.getValue()[0] - a.getValue()[0] : b.getValue()[1] - a.getValue()[1]);
        JsonArray out = new JsonArray();
        for (Map.Entry<String, int[]> e : entries.subList(0, Math.min(20, entries.size()))) {
            JsonObject o = new JsonObject();
            o.addProperty("searchContent", e.getKey());
            o.addProperty("searchCount", e.getValue()[0]);
            out.add(o);
        }
        return out;
    }

    private JsonObject detail(String rawId, User user, String base) {
        Integer id = toInt(rawId);
        if (id == null) throw new Fail(400, "视频id不正确: " + rawId);
        Video v = videosById.get(id);
        if (v == null) throw new Fail(404, "视频不存在: " + id);
        return videoJson(v, user, lastWatched(user, v), base);
    }

    private JsonArray videosByIds(String body, User user, String base) {
        JsonObject in = jsonBody(body);
        JsonElement ids = in.get("playIds");
        if (ids == null || !ids.isJsonArray()) throw new Fail(400, "playIds 不能为空");
        JsonArray out = new JsonArray();
        for (JsonElement e : ids.getAsJsonArray()) {
            Integer id = e.isJsonPrimitive() ? toInt(e.getAsString()) : null;
            if (id == null) throw new Fail(400, "playIds 中有不正确的id: " + e);
            Video v = videosById.get(id);
            if (v != null) {
                out.add(videoJson(v, user, lastWatched(user, v), base));
            }
        }
        return out;
    }

    private JsonObject userList(Map<String, String> q, User u, LinkedHashMap<Integer, Integer> marks, String base) {
        List<Map.Entry<Integer, Integer>> newestFirst = new ArrayList<>(marks.entrySet());
        Collections.reverse(newestFirst);
        return page(q, newestFirst, e -> videoJson(videosById.get(e.getKey()), u, e.getValue(), base));
    }

    /** watch/{id} toggles following, mark/{id} toggles liking, watchHistory/{id} records a view. */
    private JsonObject mark(String kind, String rawId, Map<String, String> q, User u) {
        Integer id = toInt(rawId);
        if (id == null) throw new Fail(400, "视频id不正确: " + rawId);
        Video v = videosById.get(id);
        if (v == null) throw new Fail(404, "视频不存在: " + id);
        Integer num = optInt(q, "watchNum");
        if (num == null || num < 1 || num > v.episodes) {
            throw new Fail(400, "watchNum 应为 1 到 " + v.episodes + " 之间的集数");
        }
        JsonObject out = new JsonObject();
        out.addProperty("playId", id);
        out.addProperty("watchNum", num);
        switch (kind) {
            case "watch" -> out.addProperty("isWatching", toggle(u.follows, id, num));
            case "mark" -> out.addProperty("isMark", toggle(u.likes, id, num));
            default -> {
                u.history.remove(id);
                u.history.put(id, num);
                plays.merge(id, 1, Integer::sum);
            }
        }
        return out;
    }

    private static boolean toggle(LinkedHashMap<Integer, Integer> marks, int id, int num) {
        if (marks.remove(id) != null) return false;
        marks.put(id, num);
        return true;
    }

    private JsonObject feedback(String body, User user) {
        JsonObject in = jsonBody(body);
        String content = str(in, "content").trim();
        if (content.isEmpty()) throw new Fail(400, "反馈内容不能为空");
        if (content.length() > 500) throw new Fail(400, "反馈内容不能超过500字");
        Integer type = in.has("type") && !in.get("type").isJsonNull() ? toInt(str(in, "type")) : Integer.valueOf(1);
        if (type == null) throw new Fail(400, "反馈类型应为整数");
        FeedbackEntry f = new FeedbackEntry(content, type, user == null ? "" : user.userId, now());
        feedbacks.add(f);
        JsonObject out = new JsonObject();
        out.addProperty("id", feedbacks.size());
        return out;
    }

    // ================= video JSON, paging =================

    private int lastWatched(User user, Video v) {
        Integer n = user == null ? null : user.history.get(v.id);
        return n == null ? 1 : n;
    }

    private JsonObject videoJson(Video v, User user, int num, String base) {
        int followers = 0;
        int likers = 0;
        int watchers = 0;
        for (User u : usersByToken.values()) {
            followers += u.follows.containsKey(v.id) ? 1 : 0;
            likers += u.likes.containsKey(v.id) ? 1 : 0;
            watchers += u.history.containsKey(v.id) ? 1 : 0;
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", v.id);
        o.addProperty("actors", v.actors);
        JsonArray cats = new JsonArray();
        v.stories.forEach(id -> cats.add(storyNames.getOrDefault(id, "")));
        v.tags.forEach(cats::add);
        o.add("categoryList", cats);
        o.addProperty("completeStat", v.complete ? 2 : 1);
        o.addProperty("description", v.description);
        o.addProperty("director", v.director);
        o.addProperty("faceUrl", abs(catalogue.coverUrl.replace("{id}", String.valueOf(v.id)), base));
        o.addProperty("freshTime", v.freshTime != null ? v.freshTime : v.onLineTime);
        o.addProperty("historyCount", watchers);
        o.addProperty("markCount", v.markCount + likers);
        o.addProperty("onLineTime", v.onLineTime);
        o.addProperty("playName", v.playName);
        o.addProperty("playStat", 1);
        o.addProperty("religion", v.religion);
        int sourceId = v.id * 100 + 1;
        JsonArray episodes = new JsonArray();
        for (int n = 1; n <= v.episodes; n++) {
            JsonObject e = new JsonObject();
            e.addProperty("episode", "第" + n + "集");
            e.addProperty("orderNum", n);
            e.addProperty("sourceId", sourceId);
            e.addProperty("videoUrl", abs(catalogue.episodeUrl.replace("{id}", String.valueOf(v.id))
                .replace("{num}", String.valueOf(n)), base));
            episodes.add(e);
        }
        JsonObject source = new JsonObject();
        source.add("detailVOList", episodes);
        source.addProperty("id", sourceId);
        source.addProperty("orderNum", 0);
        source.addProperty("playId", v.id);
        source.addProperty("sourceName", "默认线路");
        JsonArray resources = new JsonArray();
        resources.add(source);
        o.add("resources", resources);
        o.addProperty("reviewCount", 0);
        o.addProperty("score", v.score);
        o.addProperty("star", followers);
        o.addProperty("isMark", user != null && user.likes.containsKey(v.id));
        o.addProperty("isWatching", user != null && user.follows.containsKey(v.id));
        o.addProperty("updateStat", v.complete ? "全" + v.episodes + "集" : "更新至第" + v.episodes + "集");
        o.addProperty("watchCount", v.watchCount + plays.getOrDefault(v.id, 0));
        o.addProperty("yearInfo", v.yearInfo);
        o.addProperty("num", num);
        return o;
    }

    private interface ToJson<T> { JsonObject apply(T t); }

    /** One page as VideoList: pageNum, pageSize, total, pages, list, isFirstPage, isLastPage. */
    private static <T> JsonObject page(Map<String, String> q, List<T> all, ToJson<T> toJson) {
        int[] p = pageArgs(q);
        int pageNum = p[0];
        int pageSize = p[1];
        int total = all.size();
        int pages = (total + pageSize - 1) / pageSize;
        JsonArray list = new JsonArray();
        long from = (long) (pageNum - 1) * pageSize;
        for (long i = from; i < Math.min(total, from + pageSize); i++) {
            list.add(toJson.apply(all.get((int) i)));
        }
        JsonObject o = new JsonObject();
        o.addProperty("pageNum", pageNum);
        o.addProperty("pageSize", pageSize);
        o.addProperty("total", total);
        o.addProperty("pages", pages);
        o.add("list", list);
        o.addProperty("isFirstPage", pageNum == 1);
        o.addProperty("isLastPage", pageNum >= pages);
        return o;
    }

    private static int[] pageArgs(Map<String, String> q) {
        Integer pageNum = optInt(q, "pageNum");
        Integer pageSize = optInt(q, "pageSize");
        int n = pageNum == null ? 1 : pageNum;
        int s = pageSize == null ? 20 : pageSize;
        if (n < 1 || s < 1 || s > 100) {
            throw new Fail(400, "分页参数不正确: pageNum 从 1 开始, pageSize 为 1 到 100");
        }
        return new int[] {n, s};
    }

    // ================= small helpers =================

    private static String now() { return LocalDateTime.now().format(TIME); }

    private static String abs(String url, String base) {
        return url.startsWith("/") ? base + url : url;
    }

    private static Integer toInt(String s) {
        try {
            return s == null ? null : Integer.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Integer optInt(Map<String, String> q, String name) {
        String raw = q.get(name);
        if (raw == null || raw.isEmpty()) return null;
        Integer v = toInt(raw);
        if (v == null) throw new Fail(400, "参数 " + name + " 应为整数: " + raw);
        return v;
    }

    private static JsonObject jsonBody(String body) {
        try {
            JsonElement e = JsonParser.parseString(body);
            if (!e.isJsonObject()) throw new Fail(400, "请求体应为 JSON 对象");
            return e.getAsJsonObject();
        } catch (JsonParseException | IllegalStateException e) {
            throw new Fail(400, "请求体不是合法的 JSON");
        }
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            String k = eq < 0 ? part : part.substring(0, eq);
            String v = eq < 0 ? "" : part.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }
}
