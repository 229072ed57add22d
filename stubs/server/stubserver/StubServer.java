// Stand-in for the app's web API (its real server can't be had here), written for this project.
// A small in-memory replacement of the endpoints the app's RPWebApiCalls uses, built on the JDK
// HttpServer and Gson. The catalogue comes from catalogue.json next to this class; users, tokens,
// profiles and lists live in memory until reset(). Used in-process by tests and by the start command.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * In-memory web API for the app. Every new user is of type {@link #FREE}; only
 * {@link #setUserType(String, String)}, called by a test, changes that. A free user has no access
 * to medias marked premium in the catalogue nor to live channels not marked free.
 */
public final class StubServer {

    /** The user type the app compares against ("Free"); every other type is treated as paid. */
    public static final String FREE = "Free";
    private static final int MAX_PROFILES = 5;
    private static final String[] HOME_LISTS =
            {"liveList", "programList", "mostWatchedList", "mediasList", "projectList", "resumeList"};
    private static StubServer running;

    private final HttpServer http;
    private final ExecutorService pool;
    private final String base;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();

    // Catalogue, read once from catalogue.json.
    private final int screenLimit;
    private final Map<Integer, JsonObject> projects = new LinkedHashMap<>();
    private final Map<String, JsonObject> categories = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> programmes = new LinkedHashMap<>();
    private final Map<String, JsonObject> medias = new LinkedHashMap<>();
    private final List<JsonObject> lives = new ArrayList<>();
    private final Map<String, JsonObject> locales = new LinkedHashMap<>();

    // State, cleared by reset().
    private final List<User> users = new ArrayList<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, Playlist> playlists = new HashMap<>();
    private final List<String> resetRequests = new ArrayList<>();
    private Long scheduleStart; // set by a test: live schedules placed around this time, not the current minute

    private static final class User {
        String name, email, password, type = FREE, imageUrl, facebookUserId, googleUserId;
        final List<Profile> profiles = new ArrayList<>();
        final Set<String> screens = new LinkedHashSet<>(); // tokens currently holding a screen
    }

    private static final class Profile {
        String id, name;
        int index;
        final Set<Integer> favorites = new LinkedHashSet<>();   // programme ids (the categoryId of a programme)
        final Set<String> likes = new HashSet<>();              // media ids
        final LinkedHashMap<String, Integer> resume = new LinkedHashMap<>(); // media id -> ms, oldest first
        final List<String> later = new ArrayList<>();          // watch-later media ids, newest first
        final List<Playlist> playlists = new ArrayList<>();
    }

    private static final class Playlist {
        String id, name;
        Profile owner;
        final List<String> mediaIds = new ArrayList<>();
    }

    private static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        ApiError(int status, String message) {
            super(message, null, false, false);
            this.status = status;
        }
    }

    // ------------------------------------------------------------------ lifecycle and public API

    private StubServer(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        JsonObject cat;
        try (InputStream in = StubServer.class.getResourceAsStream("catalogue.json")) {
            if (in == null)
                throw new IllegalStateException("catalogue.json is not on the class path next to StubServer");
            cat = JsonParser.parseReader(new InputStreamReader(in, UTF_8)).getAsJsonObject();
        }
        screenLimit = cat.get("screenLimit").getAsInt();
        for (JsonObject o : objects(cat, "projects")) projects.put(i(o, "projectId"), o);
        for (JsonObject o : objects(cat, "categories")) categories.put(s(o, "_id"), o);
        for (JsonObject o : objects(cat, "programmes")) programmes.put(i(o, "categoryId"), o);
        for (JsonObject o : objects(cat, "medias")) medias.put(s(o, "id"), o);
        lives.addAll(objects(cat, "lives"));
        for (JsonObject o : objects(cat, "locales")) locales.put(s(o, "_id"), o);

        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        base = "http://localhost:" + http.getAddress().getPort() + "/";
        pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on localhost:port, once per JVM; later calls return the running one. */
    public static synchronized StubServer start(int port) {
        if (running == null) {
            try {
                running = new StubServer(port);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return running;
    }

    /** Stops the server; start() may be called again afterwards. */
    public void stop() {
        synchronized (StubServer.class) {
            if (running == this) running = null;
        }
        http.stop(0);
        pool.shutdownNow();
    }

    /** Clears every user, token, profile, favourite, like, resume point, list, playlist and screen. */
    public synchronized void reset() {
        // Accounts and lists live only in this JVM's memory, so a reset or a new JVM drops every
        // account, unlike the app's real service, whose accounts outlive its restarts.
        users.clear();
        tokens.clear();
        playlists.clear();
        resetRequests.clear();
        scheduleStart = null;
    }

    /** For tests only: places every live schedule's zero minute at this time (millis); null for the current minute. */
    public synchronized void setScheduleStart(Long millis) {
        scheduleStart = millis;
    }

    /** For tests only: sets the type of an existing user, e.g. "Paid" (any type but "Free" is paid). */
    public synchronized void setUserType(String email, String type) {
        User u = findUser(email);
        if (u == null) throw new IllegalArgumentException("no user with e-mail " + email);
        if (type == null || type.isBlank()) throw new IllegalArgumentException("type is empty");
        u.type = type;
    }

    /** E-mails for which a password reset was requested, in order. */
    public synchronized List<String> resetPasswordRequests() {
        return new ArrayList<>(resetRequests);
    }

    /** Number of screens the account with this e-mail holds now. */
    public synchronized int screens(String email) {
        return findUser(email).screens.size();
    }

    /** The base URL the app should use, with its trailing slash. */
    public String baseUrl() {
        return base;
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            String path = ex.getRequestURI().getPath();
            String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
            if (path.startsWith("/img/") && path.endsWith(".png")) {
                verb(ex.getRequestMethod(), "GET");
                // Images are drawn on first request and kept in images for the server's life, so a
                // URL always returns the same bytes; the real API serves actual artwork instead of
                // a colour block.
                out = images.computeIfAbsent(path.substring(5), StubServer::png);
                type = "image/png";
            } else {
                Map<String, String> q = query(ex.getRequestURI().getRawQuery());
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                Object result;
                synchronized (this) {
                    result = route(ex.getRequestMethod(), path, q, auth, body);
                }
                out = gson.toJson(result).getBytes(UTF_8);
            }
        } catch (ApiError e) {
            status = e.status;
            out = gson.toJson(obj("httpCode", status)).getBytes(UTF_8);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = gson.toJson(obj("httpCode", status)).getBytes(UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
        ex.close();
    }

    private Object route(String m, String path, Map<String, String> q, String auth, String body) {
        switch (path) {
            // app controller
            case "/status/initialize": verb(m, "GET"); return initialize();
            case "/app/checkEmail": verb(m, "GET"); return checkEmail(q.get("email"));
            case "/app/create": verb(m, "POST"); return create(json(body));
            case "/app/login": verb(m, "PUT"); return login(json(body));
            case "/app/autologin": verb(m, "PUT"); return context(user(auth), bearer(auth));
            case "/app/logout": verb(m, "PUT"); return logout(auth);
            case "/app/facebookLogin": verb(m, "POST"); return social(json(body), true);
            case "/app/googleLogin": verb(m, "POST"); return social(json(body), false);
            case "/app/requestResetPassword": verb(m, "POST"); return resetPassword(q.get("email"));
            case "/app/requestTemporaryWebToken": verb(m, "POST"); return webToken(user(auth));
            case "/app/getUser": verb(m, "GET"); return userDto(user(auth));
            case "/app/getLocales": verb(m, "GET"); user(auth); return getLocales();
            case "/app/getLocalePrograms": verb(m, "GET"); user(auth); return localePrograms(q.get("id"));
            // media controller
            case "/media/getMyTVModel": verb(m, "GET"); return myTv(user(auth), q);
            case "/media/getSimpleHomeModel": verb(m, "GET"); return home(user(auth), qInt(q, "channelId"));
            case "/media/getMedias": verb(m, "GET"); return getMedias(user(auth), q);
            case "/media/getMediaMetadata": verb(m, "GET"); return metadata(user(auth), q);
            case "/media/getMedia": verb(m, "GET"); return getMedia(user(auth), q);
            case "/media/getSearch": verb(m, "GET"); return search(user(auth), q);
            case "/media/postFavorite": verb(m, "POST"); return postFavorite(user(auth), json(body));
            case "/media/getFavorites": verb(m, "GET"); return favorites(user(auth), q);
            case "/media/getSuggestions": {
                verb(m, "GET");
                User u = user(auth);
                return list(suggestions(profile(u, q.get("profileId"))), true);
            }
            case "/media/postLike": verb(m, "POST"); return postLike(user(auth), json(body));
            case "/media/getProfiles": verb(m, "GET"); return getProfiles(user(auth));
            case "/media/postProfile": verb(m, "POST"); return postProfile(user(auth), json(body));
            case "/media/putProfile": verb(m, "PUT"); return putProfile(user(auth), json(body));
            case "/media/postResumeMedia": verb(m, "POST"); return postResume(user(auth), json(body));
            case "/media/getResumeMedias": verb(m, "GET"); return getResumes(user(auth), q);
            case "/media/deleteResumeMedia": verb(m, "DELETE"); return deleteResume(user(auth), q);
            case "/media/postUserVideoList": verb(m, "POST"); return postLater(user(auth), json(body));
            case "/media/deleteUserVideoList": verb(m, "DELETE"); return deleteLater(user(auth), q);
            case "/media/getLives": verb(m, "GET"); return getLives(user(auth), qInt(q, "projectId"));
            case "/media/getVideoPermission": verb(m, "GET"); return videoPermission(auth);
            case "/media/deleteVideoPermission": verb(m, "DELETE"); user(auth).screens.remove(bearer(auth)); return ok();
            case "/media/postUserVideoPlaylist": verb(m, "POST"); return postPlaylist(user(auth), json(body));
            case "/media/putUserVideoPlaylist": verb(m, "PUT"); return putPlaylist(user(auth), json(body));
            case "/media/deleteUserVideoPlaylist": verb(m, "DELETE"); return deletePlaylist(user(auth), q);
            case "/media/getUserVideoPlaylists": verb(m, "GET"); return getPlaylists(user(auth), q);
            case "/media/getUserVideoPlaylist": verb(m, "GET"); return getPlaylist(user(auth), q);
            default: throw new ApiError(404, "no such endpoint: " + path);
        }
    }

    private static void verb(String actual, String wanted) {
        if (!wanted.equals(actual)) throw new ApiError(405, "use " + wanted);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, UTF_8), URLDecoder.decode(v, UTF_8));
        }
        return q;
    }

    private static Integer qInt(Map<String, String> q, String key) {
        String v = q.get(key);
        if (v == null || v.isEmpty()) return null;
        try {
            return Integer.valueOf(v);
        } catch (NumberFormatException e) {
            throw new ApiError(400, key + " is not a number");
        }
    }

    private static JsonObject json(String body) {
        try {
            JsonElement e = JsonParser.parseString(body);
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (RuntimeException ignored) {
            // falls through to the 400 below
        }
        throw new ApiError(400, "a JSON object body is required");
    }

    private static String bearer(String auth) {
        if (auth == null || !auth.startsWith("Bearer ")) throw new ApiError(401, "no bearer token");
        return auth.substring(7).trim();
    }

    private User user(String auth) {
        User u = tokens.get(bearer(auth));
        if (u == null) throw new ApiError(401, "unknown token");
        return u;
    }

    private static Profile profile(User u, String profileId) {
        if (profileId == null || profileId.isEmpty()) throw new ApiError(400, "profileId is required");
        return optProfile(u, profileId);
    }

    private static Profile optProfile(User u, String profileId) {
        if (profileId == null || profileId.isEmpty()) return null;
        for (Profile p : u.profiles) if (p.id.equals(profileId)) return p;
        throw new ApiError(404, "no such profile");
    }

    private JsonObject mediaOf(String id) {
        JsonObject m = id == null ? null : medias.get(id);
        if (m == null) throw new ApiError(404, "no such media");
        return m;
    }

    // ------------------------------------------------------------------ JSON helpers

    private static List<JsonObject> objects(JsonObject o, String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray(key)) list.add(e.getAsJsonObject());
        return list;
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int i(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static boolean b(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    /** Non-blank string field of a request body, else 400. */
    private static String req(JsonObject o, String key) {
        String v = s(o, key);
        if (v == null || v.isBlank()) throw new ApiError(400, key + " is required");
        return v.trim();
    }

    private static String opt(JsonObject o, String key) {
        String v = s(o, key);
        return v == null || v.isBlank() ? null : v.trim();
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) o.add((String) kv[k], el(kv[k + 1]));
        return o;
    }

    private static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(el(x));
            return a;
        }
        throw new IllegalArgumentException("cannot encode " + v.getClass());
    }

    private static JsonArray arr(Stream<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    private static JsonObject ok() {
        return obj("httpCode", 200);
    }

    /** ListResponseDTO. */
    private static JsonObject list(JsonArray items, boolean lastPage) {
        return obj("list", items, "lastPage", lastPage);
    }

    private static String norm(String s) {
        return s == null ? "" : Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    // ------------------------------------------------------------------ catalogue views

    private String img(String key) {
        return base + "img/" + key + ".png";
    }

    /** Three sizes; the app shows the second one in lists and the last one as audio artwork. */
    private JsonArray thumbs(String key) {
        JsonArray a = new JsonArray();
        int[][] sizes = {{320, 180}, {640, 360}, {1280, 720}};
        for (int[] wh : sizes) a.add(obj("url", img(key + "-" + wh[0] + "x" + wh[1]), "width", wh[0], "height", wh[1]));
        return a;
    }

    private String projectName(int projectId) {
        return s(projects.get(projectId), "title");
    }

    private String playerHash(int projectId) {
        return s(projects.get(projectId), "playerHash");
    }

    private JsonObject programmeOf(JsonObject media) {
        return programmes.get(i(media, "categoryId"));
    }

    private String categoryName(JsonObject programme) {
        return s(categories.get(s(programme, "category")), "name");
    }

    private static boolean paid(User u) {
        return !FREE.equals(u.type);
    }

    private static boolean access(User u, JsonObject media) {
        return !b(media, "premium") || paid(u);
    }

    /** ProjectDTO. */
    private JsonObject project(JsonObject p) {
        int id = i(p, "projectId");
        return obj("projectId", id, "title", s(p, "title"), "backgroundImageMobile", img("project-" + id + "-background"),
                "homeCardImage", img("project-" + id + "-card"), "showInCarousel", b(p, "showInCarousel"));
    }

    /** The programme model; categoryName is its parent category, as the splash sets it. */
    private JsonObject programme(JsonObject pr, Profile p) {
        int id = i(pr, "categoryId");
        return obj("categoryId", id, "name", s(pr, "name"), "mobileBackgroundThumb", img("programme-" + id + "-background"),
                "showInCarousel", b(pr, "showInCarousel"), "mobileThumb", img("programme-" + id),
                "projectId", i(pr, "projectId"), "projectName", projectName(i(pr, "projectId")),
                "categoryName", categoryName(pr), "description", s(pr, "description"), "active", true,
                "isFavorite", p != null && p.favorites.contains(id));
    }

    /** CategoryDTO with its programmes. */
    private JsonObject category(JsonObject c) {
        String id = s(c, "_id");
        return obj("_id", id, "mobileThumb", img("category-" + id), "name", s(c, "name"), "sambaCategories",
                arr(programmes.values().stream().filter(pr -> id.equals(s(pr, "category"))).map(pr -> programme(pr, null))));
    }

    /** The media model as seen by user u (and profile p, when known, for resume point and like). */
    private JsonObject media(JsonObject m, User u, Profile p) {
        String id = s(m, "id");
        int projectId = i(m, "projectId");
        JsonObject pr = programmeOf(m);
        boolean audio = "AUDIO".equals(s(m, "qualifier"));
        JsonObject file = obj("fileInfo", obj("width", audio ? 0 : 1280, "height", audio ? 0 : 720, "duration", i(m, "duration")));
        JsonArray files = new JsonArray();
        files.add(file);
        return obj("id", id, "title", s(m, "title"), "categoryId", i(m, "categoryId"), "projectId", projectId,
                "hasAccess", access(u, m), "publishDate", s(m, "publishDate"), "numberOfViews", i(m, "numberOfViews"),
                "description", s(m, "description"), "projectName", projectName(projectId), "categoryName", s(pr, "name"),
                "qualifier", s(m, "qualifier"), "resumeOn", p == null ? 0 : p.resume.getOrDefault(id, 0),
                "playplusCategoryName", categoryName(pr), "shortDescription", s(m, "shortDescription"),
                "playerHash", playerHash(projectId), "tags", m.get("tags").deepCopy(), "thumbs", thumbs("media-" + id),
                "files", files, "likeMedia", p != null && p.likes.contains(id));
    }

    /** The most-watched model (its own key names). */
    private JsonObject mostWatched(JsonObject m, User u) {
        JsonObject full = media(m, u, null);
        return obj("id", full.get("id"), "projectId", full.get("projectId"), "hasAccess", full.get("hasAccess"),
                "publish_date", full.get("publishDate"), "views", full.get("numberOfViews"), "projectName", full.get("projectName"),
                "categoryId", full.get("categoryId"), "title", full.get("title"), "categoryTitle", full.get("categoryName"),
                "playplusCategoryName", full.get("playplusCategoryName"),
                "best_thumbnail", full.getAsJsonArray("thumbs").get(1), "playerHash", full.get("playerHash"));
    }

    /** ResumeMediaDTO. */
    private JsonObject resume(String mediaId, int resumeOn, User u) {
        JsonObject full = media(medias.get(mediaId), u, null);
        return obj("mediaId", mediaId, "title", full.get("title"), "projectId", full.get("projectId"),
                "projectName", full.get("projectName"), "categoryId", full.get("categoryId"), "categoryName", full.get("categoryName"),
                "imageUrl", full.getAsJsonArray("thumbs").get(1).getAsJsonObject().get("url"), "resumeOn", resumeOn,
                "duration", i(medias.get(mediaId), "duration"), "publishDate", full.get("publishDate"), "hasAccess", full.get("hasAccess"));
    }

    /**
     * The live/playlist model with its schedule placed around the current time (long millis, as the app
     * compares them with System.currentTimeMillis()). The playlist's own times are those of the
     * entry on now (or the next one).
     */
    private JsonObject live(JsonObject l, User u, long now) {
        // Schedule times move with the clock on every call: with the current minute at 12:00, an
        // entry with startMin 30 and endMin 60 runs from 12:30 to 13:00. A real channel's schedule
        // does not shift with each request.
        long minute = scheduleStart != null ? scheduleStart : now - now % 60000;
        int projectId = i(l, "projectId");
        JsonArray entries = new JsonArray();
        long curStart = 0, curEnd = 0;
        for (JsonObject e : objects(l, "schedule")) {
            long start = minute + e.get("startMin").getAsLong() * 60000, end = minute + e.get("endMin").getAsLong() * 60000;
            boolean ref = e.has("mediaId");
            JsonObject src = ref ? mediaOf(s(e, "mediaId")) : e;
            String id = s(src, "id");
            entries.add(obj("id", id, "title", s(src, "title"), "duration", (int) (end - start), "endTime", end, "initialTime", start,
                    "description", s(src, "description"), "qualifier", ref ? s(src, "qualifier") : "VIDEO",
                    "shortDescription", s(src, "shortDescription"), "playerHash", playerHash(projectId),
                    "thumbs", thumbs((ref ? "media-" : "live-") + id)));
            if (curEnd == 0 && end > now) {
                curStart = start;
                curEnd = end;
            }
        }
        return obj("id", s(l, "id"), "name", s(l, "name"), "showInCarousel", b(l, "showInCarousel"), "type", s(l, "type"),
                "projectId", projectId, "free", b(l, "free"), "hasAccess", b(l, "free") || paid(u),
                "playerHash", playerHash(projectId), "idLiveStreaming", s(l, "idLiveStreaming"),
                "endTime", curEnd, "initialTime", curStart, "duration", (int) (curEnd - curStart), "medias", entries,
                "projectName", projectName(projectId), "channelImageUrl", img("project-" + projectId + "-background"));
    }

    private static final Comparator<JsonObject> NEWEST =
            Comparator.comparing((JsonObject m) -> s(m, "publishDate")).reversed().thenComparing(m -> s(m, "id"));

    private Stream<JsonObject> mediasOf(Integer projectId) {
        return medias.values().stream().filter(m -> projectId == null || i(m, "projectId") == projectId);
    }

    /** Profile's resume points, newest first, optionally for one project / programme. */
    private JsonArray resumeList(Profile p, User u, Integer projectId, Integer categoryId) {
        List<Map.Entry<String, Integer>> entries = new ArrayList<>(p.resume.entrySet());
        Collections.reverse(entries);
        return arr(entries.stream()
                .filter(e -> projectId == null || i(medias.get(e.getKey()), "projectId") == projectId)
                .filter(e -> categoryId == null || i(medias.get(e.getKey()), "categoryId") == categoryId)
                .map(e -> resume(e.getKey(), e.getValue(), u)));
    }

    /** Programmes the profile has not favourited, those sharing a category with its favourites first. */
    private JsonArray suggestions(Profile p) {
        Set<String> liked = p.favorites.stream().map(id -> s(programmes.get(id), "category")).collect(Collectors.toSet());
        return arr(programmes.values().stream()
                .filter(pr -> !p.favorites.contains(i(pr, "categoryId")))
                .sorted(Comparator.comparing((JsonObject pr) -> !liked.contains(s(pr, "category"))))
                .map(pr -> programme(pr, p)));
    }

    // ------------------------------------------------------------------ app controller

    private JsonObject initialize() {
        return obj("categories", arr(categories.values().stream().map(this::category)),
                "projects", arr(projects.values().stream().map(this::project)));
    }

    private User findUser(String email) {
        if (email == null) return null;
        for (User u : users) if (u.email != null && u.email.equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    private JsonObject checkEmail(String email) {
        if (email == null || !email.contains("@")) throw new ApiError(400, "a valid email is required");
        if (findUser(email) != null) throw new ApiError(409, "email already taken");
        return ok();
    }

    private String issueToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        return token;
    }

    /** ContextDTO. */
    private static JsonObject context(User u, String token) {
        return obj("token", token, "type", u.type, "accountStatus", "Active", "subscriptionProduct", paid(u) ? u.type : null,
                "email", u.email, "name", u.name, "imageUrl", u.imageUrl, "facebookUserId", u.facebookUserId);
    }

    private static Profile addProfile(User u, String name) {
        if (u.profiles.size() >= MAX_PROFILES) throw new ApiError(409, "at most " + MAX_PROFILES + " profiles");
        Profile p = new Profile();
        p.id = UUID.randomUUID().toString().replace("-", "").substring(0, 24);
        p.name = name;
        Set<Integer> used = u.profiles.stream().map(x -> x.index).collect(Collectors.toSet());
        for (p.index = 1; used.contains(p.index); p.index++) { /* first free avatar index 1..5 */ }
        u.profiles.add(p);
        return p;
    }

    private User newUser(String name, String email) {
        User u = new User();
        u.name = name;
        u.email = email;
        users.add(u);
        addProfile(u, name);
        return u;
    }

    private JsonObject create(JsonObject body) {
        String name = req(body, "name"), email = req(body, "email"), password = req(body, "password");
        if (!email.contains("@")) throw new ApiError(400, "invalid email");
        if (findUser(email) != null) throw new ApiError(409, "email already taken");
        User u = newUser(name, email);
        u.password = password;
        return context(u, issueToken(u));
    }

    private JsonObject login(JsonObject body) {
        User u = findUser(req(body, "email"));
        String password = s(body, "password");
        if (u == null || u.password == null || !u.password.equals(password)) throw new ApiError(401, "wrong e-mail or password");
        return context(u, issueToken(u));
    }

    private JsonObject social(JsonObject body, boolean facebook) {
        String email = opt(body, "email"), userId = opt(body, "userId");
        if (email == null && userId == null) throw new ApiError(400, "email or userId is required");
        User u = findUser(email);
        if (u == null && userId != null)
            for (User x : users) if (userId.equals(facebook ? x.facebookUserId : x.googleUserId)) u = x;
        if (u == null) {
            String name = opt(body, "name");
            if (name == null) name = email != null ? email.replaceAll("@.*", "") : "Usuário";
            u = newUser(name, email);
        }
        if (userId != null) {
            if (facebook) u.facebookUserId = userId;
            else u.googleUserId = userId;
        }
        if (u.imageUrl == null) u.imageUrl = opt(body, "imageUrl");
        return context(u, issueToken(u));
    }

    private JsonObject logout(String auth) {
        User u = user(auth);
        String token = bearer(auth);
        tokens.remove(token);
        u.screens.remove(token);
        return ok();
    }

    private JsonObject resetPassword(String email) {
        if (email == null || email.isBlank()) throw new ApiError(400, "email is required");
        User u = findUser(email);
        if (u == null) throw new ApiError(404, "unknown email");
        // Nothing is sent here; the e-mail is only recorded for resetPasswordRequests(), where a
        // real service would mail the user a reset link.
        resetRequests.add(u.email);
        return ok();
    }

    /** ObjectResponseDTO&lt;String&gt; holding a one-off token for the account web pages. */
    private JsonObject webToken(User u) {
        return obj("httpCode", 200, "obj", "web" + UUID.randomUUID().toString().replace("-", ""));
    }

    /** UserDTO. */
    private static JsonObject userDto(User u) {
        return obj("addonsList", new JsonArray(), "billingDay", null, "email", u.email, "facebookUserId", u.facebookUserId,
                "imageUrl", u.imageUrl, "name", u.name, "phoneNumber", null, "subscriptionProduct", paid(u) ? u.type : null,
                "type", u.type);
    }

    private JsonObject getLocales() {
        return list(arr(locales.values().stream().map(l -> obj("_id", s(l, "_id"), "name", s(l, "name")))), true);
    }

    private JsonObject localePrograms(String id) {
        if (id == null || id.isEmpty()) throw new ApiError(400, "id is required");
        JsonObject l = locales.get(id);
        if (l == null) throw new ApiError(404, "no such locale");
        JsonArray out = new JsonArray();
        for (JsonElement e : l.getAsJsonArray("programmes")) out.add(programme(programmes.get(e.getAsInt()), null));
        return list(out, true);
    }

    // ------------------------------------------------------------------ media controller

    /** MyTVDTO: watch-later medias, favourites and playlists of a profile. */
    private JsonObject myTv(User u, Map<String, String> q) {
        Profile p = profile(u, q.get("profileId"));
        return obj("userListMedias", arr(p.later.stream().map(id -> media(medias.get(id), u, p))),
                "userFavorites", favoriteArray(p), "userPlaylists", arr(p.playlists.stream().map(this::playlistDto)));
    }

    private JsonObject item(int type, String title, String key, JsonArray list) {
        JsonObject o = obj("httpCode", 200, "itemType", type, "title", title);
        for (String k : HOME_LISTS) o.add(k, k.equals(key) ? list : new JsonArray());
        return o;
    }

    /**
     * HomeDTO. Rows (itemType): 1 live, 4 channels (whole home only), 3 resume, 2 most watched,
     * 5 programmes, 6 suggestions (whole home only), 8 newest medias, then 7 one row per category.
     * Rows 3 and 6 come empty: the simple model knows no profile, and the app fetches them itself.
     */
    private JsonObject home(User u, Integer channel) {
        if (channel != null && !projects.containsKey(channel)) throw new ApiError(404, "no such channel");
        Predicate<JsonObject> inChannel = o -> channel == null || i(o, "projectId") == channel;
        long now = System.currentTimeMillis();
        JsonArray items = new JsonArray();
        items.add(item(1, "Ao vivo", "liveList", arr(lives.stream().filter(inChannel).map(l -> live(l, u, now)))));
        if (channel == null)
            items.add(item(4, "Canais", "projectList", arr(projects.values().stream().map(this::project))));
        items.add(item(3, "Continuar assistindo", "resumeList", new JsonArray()));
        items.add(item(2, "Mais vistos", "mostWatchedList", arr(mediasOf(channel)
                .sorted(Comparator.comparing((JsonObject m) -> -i(m, "numberOfViews"))).limit(10).map(m -> mostWatched(m, u)))));
        items.add(item(5, "Programas", "programList", arr(programmes.values().stream()
                .filter(channel == null ? pr -> b(pr, "showInCarousel") : inChannel).map(pr -> programme(pr, null)))));
        if (channel == null)
            items.add(item(6, "Sugestões para você", "programList", new JsonArray()));
        items.add(item(8, "Mais recentes", "mediasList", arr(mediasOf(channel).sorted(NEWEST).limit(10).map(m -> media(m, u, null)))));
        for (JsonObject c : categories.values()) {
            JsonArray row = arr(mediasOf(channel).filter(m -> s(c, "_id").equals(s(programmeOf(m), "category")))
                    .sorted(NEWEST).limit(10).map(m -> media(m, u, null)));
            if (row.size() > 0) items.add(item(7, s(c, "name"), "mediasList", row));
        }
        return obj("httpCode", 200, "items", items);
    }

    /** Filters pid, categoryId and tag; orders by publishDate; pages 1-based. */
    private JsonObject getMedias(User u, Map<String, String> q) {
        Integer pid = qInt(q, "pid"), categoryId = qInt(q, "categoryId");
        Integer pageQ = qInt(q, "page"), perQ = qInt(q, "recPerPage");
        int page = pageQ == null ? 1 : pageQ, per = perQ == null ? 10 : perQ;
        if (page < 1 || per < 1) throw new ApiError(400, "page and recPerPage start at 1");
        String tag = norm(q.get("tag"));
        Comparator<JsonObject> order = "ASC".equalsIgnoreCase(q.get("order"))
                ? Comparator.comparing((JsonObject m) -> s(m, "publishDate")).thenComparing(m -> s(m, "id")) : NEWEST;
        List<JsonObject> all = mediasOf(pid)
                .filter(m -> categoryId == null || i(m, "categoryId") == categoryId)
                .filter(m -> tag.isEmpty() || m.getAsJsonArray("tags").asList().stream().anyMatch(t -> norm(t.getAsString()).equals(tag)))
                .sorted(order).collect(Collectors.toList());
        long from = (long) (page - 1) * per;
        JsonArray out = arr(all.stream().skip(from).limit(per).map(m -> media(m, u, null)));
        return list(out, from + per >= all.size());
    }

    /** MediaMetadataDTO for a profile. */
    private JsonObject metadata(User u, Map<String, String> q) {
        Profile p = profile(u, q.get("profileId"));
        String id = s(mediaOf(q.get("mediaId")), "id");
        return obj("resumeOn", p.resume.getOrDefault(id, 0), "likeMedia", p.likes.contains(id));
    }

    /** ObjectResponseDTO holding the media model; hasAccess tells whether the user may play it. */
    private JsonObject getMedia(User u, Map<String, String> q) {
        Profile p = optProfile(u, q.get("profileId"));
        return obj("httpCode", 200, "obj", media(mediaOf(q.get("mediaId")), u, p));
    }

    /** SearchDTO: accent- and case-insensitive match in names, titles, descriptions and tags. */
    private JsonObject search(User u, Map<String, String> q) {
        String text = norm(q.get("search")).trim();
        if (text.isEmpty()) throw new ApiError(400, "search is required");
        int per = qInt(q, "recPerPage") == null ? 20 : Math.max(1, qInt(q, "recPerPage"));
        return obj("categoryList", arr(categories.values().stream().filter(c -> norm(s(c, "name")).contains(text)).map(this::category)),
                "subcategoryList", arr(programmes.values().stream()
                        .filter(pr -> (norm(s(pr, "name")) + " " + norm(s(pr, "description"))).contains(text)).map(pr -> programme(pr, null))),
                "projectList", arr(projects.values().stream().filter(p -> norm(s(p, "title")).contains(text)).map(this::project)),
                "mediaList", arr(medias.values().stream()
                        .filter(m -> (norm(s(m, "title")) + " " + norm(s(m, "description")) + " " + norm(s(m, "shortDescription"))
                                + " " + norm(m.get("tags").toString())).contains(text))
                        .sorted(NEWEST).limit(per).map(m -> media(m, u, null))));
    }

    /** Sets (checkedFavorite true) or clears (false) a programme as favourite of a profile. */
    private JsonObject postFavorite(User u, JsonObject body) {
        Profile p = profile(u, s(body, "profileId"));
        int id = i(body, "categoryId");
        if (!programmes.containsKey(id)) throw new ApiError(404, "no such programme");
        if (b(body, "checkedFavorite")) p.favorites.add(id);
        else p.favorites.remove(id);
        return ok();
    }

    private JsonArray favoriteArray(Profile p) {
        return arr(p.favorites.stream().map(id -> obj("categoryId", id, "projectId", i(programmes.get(id), "projectId"))));
    }

    private JsonObject favorites(User u, Map<String, String> q) {
        return list(favoriteArray(profile(u, q.get("profileId"))), true);
    }

    private JsonObject postLike(User u, JsonObject body) {
        Profile p = profile(u, s(body, "profileId"));
        String id = s(mediaOf(s(body, "mediaId")), "id");
        if (b(body, "checkedLike")) p.likes.add(id);
        else p.likes.remove(id);
        return ok();
    }

    private static JsonObject profileDto(Profile p) {
        return obj("_id", p.id, "name", p.name, "index", p.index);
    }

    private JsonObject getProfiles(User u) {
        return list(arr(u.profiles.stream().map(StubServer::profileDto)), true);
    }

    private JsonObject postProfile(User u, JsonObject body) {
        return obj("httpCode", 200, "obj", profileDto(addProfile(u, req(body, "name"))));
    }

    private JsonObject putProfile(User u, JsonObject body) {
        profile(u, s(body, "profileId")).name = req(body, "name");
        return ok();
    }

    private JsonObject postResume(User u, JsonObject body) {
        Profile p = profile(u, s(body, "profileId"));
        String id = s(mediaOf(s(body, "mediaId")), "id");
        int at = i(body, "resumeOn");
        if (at < 0) throw new ApiError(400, "resumeOn is negative");
        p.resume.remove(id);
        p.resume.put(id, at);
        return ok();
    }

    private JsonObject getResumes(User u, Map<String, String> q) {
        Profile p = profile(u, q.get("profileId"));
        return list(resumeList(p, u, qInt(q, "projectId"), qInt(q, "categoryId")), true);
    }

    private JsonObject deleteResume(User u, Map<String, String> q) {
        profile(u, q.get("profileId")).resume.remove(q.get("mediaId"));
        return ok();
    }

    private JsonObject postLater(User u, JsonObject body) {
        Profile p = profile(u, s(body, "profileId"));
        String id = s(mediaOf(s(body, "mediaId")), "id");
        p.later.remove(id);
        p.later.add(0, id);
        return ok();
    }

    private JsonObject deleteLater(User u, Map<String, String> q) {
        profile(u, q.get("profileId")).later.remove(q.get("mediaId"));
        return ok();
    }

    private JsonObject getLives(User u, Integer projectId) {
        long now = System.currentTimeMillis();
        return list(arr(lives.stream().filter(l -> projectId == null || i(l, "projectId") == projectId)
                .map(l -> live(l, u, now))), true);
    }

    /** Grants a screen to the calling token, up to screenLimit screens per account at once. */
    private JsonObject videoPermission(String auth) {
        User u = user(auth);
        String token = bearer(auth);
        if (!u.screens.contains(token) && u.screens.size() >= screenLimit)
            throw new ApiError(403, "too many screens");
        u.screens.add(token);
        return ok();
    }

    /** UserVideoPlaylistDTO. */
    private JsonObject playlistDto(Playlist pl) {
        return obj("id", pl.id, "name", pl.name, "videos", arr(pl.mediaIds.stream()
                .map(id -> obj("mediaId", id, "projectId", i(medias.get(id), "projectId")))));
    }

    private Playlist playlist(User u, String id) {
        Playlist pl = id == null ? null : playlists.get(id);
        if (pl == null || !u.profiles.contains(pl.owner)) throw new ApiError(404, "no such playlist");
        return pl;
    }

    /** Creates a playlist named `name` holding mediaId. */
    private JsonObject postPlaylist(User u, JsonObject body) {
        Profile p = profile(u, s(body, "profileId"));
        String name = req(body, "name"), mediaId = opt(body, "mediaId");
        if (mediaId != null) mediaOf(mediaId);
        Playlist pl = new Playlist();
        pl.id = "pl" + UUID.randomUUID().toString().replace("-", "").substring(0, 22);
        pl.name = name;
        pl.owner = p;
        p.playlists.add(pl);
        playlists.put(pl.id, pl);
        if (mediaId != null) pl.mediaIds.add(mediaId);
        return ok();
    }

    /** Renames (name given) and/or adds a media (mediaId given). */
    private JsonObject putPlaylist(User u, JsonObject body) {
        Playlist pl = playlist(u, s(body, "playlistId"));
        String mediaId = opt(body, "mediaId");
        boolean rename = body.has("name") && !body.get("name").isJsonNull();
        if (!rename && mediaId == null) throw new ApiError(400, "name or mediaId is required");
        if (mediaId != null) mediaOf(mediaId);
        if (rename) pl.name = req(body, "name");
        if (mediaId != null && !pl.mediaIds.contains(mediaId)) pl.mediaIds.add(mediaId);
        return ok();
    }

    /** Removes a media from the playlist, or deletes the playlist when no mediaId is given. */
    private JsonObject deletePlaylist(User u, Map<String, String> q) {
        Playlist pl = playlist(u, q.get("playlistId"));
        String mediaId = q.get("mediaId");
        if (mediaId != null && !mediaId.isEmpty()) {
            pl.mediaIds.remove(mediaId);
        } else {
            pl.owner.playlists.remove(pl);
            playlists.remove(pl.id);
        }
        return ok();
    }

    private JsonObject getPlaylists(User u, Map<String, String> q) {
        return list(arr(profile(u, q.get("profileId")).playlists.stream().map(this::playlistDto)), true);
    }

    private JsonObject getPlaylist(User u, Map<String, String> q) {
        Playlist pl = playlist(u, q.get("playlistId"));
        return list(arr(pl.mediaIds.stream().map(id -> media(medias.get(id), u, pl.owner))), true);
    }

    // ------------------------------------------------------------------ images

    /** A solid PNG whose colour depends on the name, at the size a thumbs entry names (WxH), else 320x180. */
    private static byte[] png(String name) {
        Matcher size = Pattern.compile("-(\\d+)x(\\d+)\\.png$").matcher(name);
        BufferedImage image = size.find()
                ? new BufferedImage(Integer.parseInt(size.group(1)), Integer.parseInt(size.group(2)), BufferedImage.TYPE_INT_RGB)
                : new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.5f, 0.8f));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
