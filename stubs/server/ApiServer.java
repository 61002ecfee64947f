// Stands in for the app's backend (api.php, settings_api/ads), its lyrics look-ups and its media host: an HTTP proxy for the *.example hosts.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Stream;

import static java.nio.charset.StandardCharsets.UTF_8;

public class ApiServer {

    static final Path DIR = Path.of("stubs/server");
    static final String MEDIA = "http://host.example/demo/app/";
    static final String[] USER_FIELDS = {"first_name", "last_name", "email", "phone", "bio", "country", "location", "gender", "birthday"};
    static final int DETAIL_PAGE = 4;

    static Map<String, List<Map<String, String>>> catalogue = new HashMap<>();
    static Map<String, Integer> durations;
    static Map<String, Map<String, String>> users = new LinkedHashMap<>();
    static Map<String, Playlist> playlists = new LinkedHashMap<>();
    static Set<String> marks = new HashSet<>();
    static Map<String, String> likes = new HashMap<>();
    static Map<String, Integer> views = new HashMap<>();
    static Map<String, byte[]> pictures = new HashMap<>();
    static int nextPlaylist = 1;

    static class Playlist {
        String id, uid, name;
        List<String> tracks = new ArrayList<>();
    }

    public static void main(String[] args) throws IOException {
        System.out.println("ApiServer: proxy on 127.0.0.1:" + start(Integer.parseInt(args[0])));
    }

    /**
     * Set by a test: the api.php action or the path ending that is answered with 500, as a failing backend does; null
     * for none. Kept as a system property, so that every test sandbox's copy of this class reaches the running server.
     */
    public static void failing(String actionOrPath) {
        if (actionOrPath == null) System.clearProperty("apiserver.failing"); else System.setProperty("apiserver.failing", actionOrPath);
    }

    public static int start(int port) throws IOException {
        for (String line : Files.readAllLines(DIR.resolve("catalogue.txt"))) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] parts = line.split("\\|");
            Map<String, String> row = new LinkedHashMap<>();
            for (int i = 1; i < parts.length; i++) {
                String[] kv = parts[i].split("=", 2);
                row.put(kv[0], kv[1]);
            }
            catalogue.computeIfAbsent(parts[0], k -> new ArrayList<>()).add(row);
        }
        durations = audio();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ApiServer::handle);
        server.start();
        return server.getAddress().getPort();
    }

    /** Each audio URL served, with its length in milliseconds. */
    public static Map<String, Integer> audio() throws IOException {
        Map<String, Integer> result = new HashMap<>();
        try (Stream<Path> files = Files.list(DIR.resolve("media"))) {
            for (Path file : (Iterable<Path>) files::iterator) {
                if (!file.toString().endsWith(".wav")) continue;
                byte[] wav = Files.readAllBytes(file);
                int byteRate = ByteBuffer.wrap(wav, 28, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
                result.put(MEDIA + file.getFileName(), (int) ((wav.length - 44) * 1000L / byteRate));
            }
        }
        return result;
    }

    static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> q = form(exchange.getRequestURI().getRawQuery());
        q.putAll(form(new String(exchange.getRequestBody().readAllBytes(), UTF_8)));
        String type = "application/json";
        byte[] body = null;
        String failing = System.getProperty("apiserver.failing");
        if (failing != null && (path.endsWith(failing) || "true".equals(q.get(failing)))) {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
            return;
        }
        if (path.endsWith("/api.php")) {
            body = json(api(q)).getBytes(UTF_8);
        } else if (path.endsWith("/settings_api/ads")) {
            body = json(rows("setting").get(0)).getBytes(UTF_8);
        } else if (path.endsWith("/lyrics.php")) {
            body = json(lyrics(q.get("artist"), q.get("title"))).getBytes(UTF_8);
        } else if (path.startsWith("/demo/app/")) {
            String name = path.substring(10);
            Path file = DIR.resolve("media").resolve(name);
            body = pictures.containsKey(name) ? pictures.get(name) : Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
            type = name.endsWith(".wav") ? "audio/wav" : name.endsWith(".png") ? "image/png" : "image/jpeg";
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
        }
        exchange.close();
    }

    static Object api(Map<String, String> q) {
        String action = q.entrySet().stream().filter(e -> e.getValue().equals("true")).map(Map.Entry::getKey).findFirst().orElse("");
        String uid = q.getOrDefault("uid", "0");
        switch (action) {
            case "register": return register(q);
            case "login": return login(q.get("username"), q.get("pass"));
            case "forgetpass": return users.values().stream().anyMatch(u -> u.get("email").equalsIgnoreCase(q.get("email")))
                    ? status("1", "A password reset link has been sent to " + q.get("email"))
                    : status("0", "No account found for " + q.get("email"));
            case "userdetail": return user(users.get(q.get("id")), "User details");
            case "updateprofile": return updateProfile(q);
            case "profilepic": return profilePic(q.get("userid"), q.get("image"));
            case "all_track": return page(list("track", r -> true, r -> track(r, "track", uid)), q);
            case "station": return page(list("station", r -> true, r -> track(r, "station", uid)), q);
            case "album": return page(list("album", r -> true, ApiServer::album), q);
            case "album_track": return page(list("track", r -> r.get("album").equals(q.get("album_id")), r -> track(r, "track", uid)), q);
            case "artist": return page(list("artist", r -> true, ApiServer::artist), q);
            case "genres": return obj("data", list("genre", r -> true, ApiServer::artist));
            case "genredetail": return genre(q.get("gid"), uid);
            case "artist_detail": return artistDetail(find("artist", q.get("artid")), uid, q);
            case "following": return obj("data", list("artist", r -> marks.contains("follow/" + uid + "/" + r.get("id")), ApiServer::artist));
            case "followartist": return follow(uid, q.get("artid"), q.get("action"));
            case "favourite": return obj("status", "1",
                    "tracks", list("track", r -> isFavourite(uid, "track", r), r -> track(r, "track", uid)),
                    "stations", list("station", r -> isFavourite(uid, "station", r), r -> track(r, "station", uid)),
                    "videos", list("video", r -> isFavourite(uid, "video", r), r -> video(r, uid)));
            case "addtofavourite": return status("1", toggle("fav/" + uid + "/" + q.get("action") + "/" + q.get("id")) ? "1" : "0");
            case "likedislike": return likeDislike(uid, q.get("vid"), q.get("status"));
            case "updateviews": return status("1", "" + views.merge(q.get("type") + "/" + q.get("id"), 1, Integer::sum));
            case "videodetail": return obj("status", find("video", q.get("vid")) == null ? "0" : "1",
                    "data", list("video", r -> r.get("id").equals(q.get("vid")), r -> video(r, uid)));
            case "Playlist": return obj("data", playlists.values().stream().filter(p -> p.uid.equals(uid)).map(ApiServer::playlist).toList());
            case "Playlistdata": return page(playlists.containsKey(q.get("pid"))
                    ? playlists.get(q.get("pid")).tracks.stream().map(id -> track(find("track", id), "track", uid)).toList() : List.of(), q);
            case "createplaylist": return createPlaylist(uid, q.get("pname"));
            case "renameplaylist": return renamePlaylist(playlists.get(q.get("pid")), q.get("pname"));
            case "deleteplaylist": return playlists.remove(q.get("pid")) == null ? status("0", "Playlist not found") : status("1", "Playlist deleted");
            case "addtoplaylist": return addToPlaylist(playlists.get(q.get("pid")), q.get("sid"));
            case "removetoplaylist": return playlists.containsKey(q.get("pid")) && playlists.get(q.get("pid")).tracks.remove(q.get("sid"))
                    ? status("1", "Track removed from playlist") : status("0", "Track is not in this playlist");
            default: return status("0", "Unknown request");
        }
    }

    static Object register(Map<String, String> q) {
        if (users.values().stream().anyMatch(u -> u.get("email").equalsIgnoreCase(q.get("email"))))
            return obj("status", "0", "message", "This email is already registered");
        Map<String, String> user = new LinkedHashMap<>();
        user.put("id", "" + (users.size() + 1));
        for (String field : USER_FIELDS) user.put(field, "");
        user.put("first_name", q.get("fname"));
        user.put("last_name", q.get("lname"));
        user.put("email", q.get("email"));
        user.put("profile_pic", MEDIA + "grey.png");
        user.put("profile_back", MEDIA + "grey.png");
        user.put("pass", q.get("pass"));
        users.put(user.get("id"), user);
        return user(user, "Registered successfully");
    }

    static Object login(String email, String pass) {
        for (Map<String, String> user : users.values())
            if (user.get("email").equalsIgnoreCase(email) && user.get("pass").equals(pass)) return user(user, "Logged in");
        return obj("status", "0", "message", "Wrong email or password");
    }

    static Object updateProfile(Map<String, String> q) {
        Map<String, String> user = users.get(q.get("userid"));
        String[] form = {"fname", "lname", "bio", "location", "keyword", "gender", "birthday"};
        String[] fields = {"first_name", "last_name", "bio", "location", "country", "gender", "birthday"};
        for (int i = 0; user != null && i < form.length; i++)
            if (q.containsKey(form[i])) user.put(fields[i], q.get(form[i]));
        return user(user, "Profile updated");
    }

    static Object profilePic(String uid, String image) {
        Map<String, String> user = users.get(uid);
        if (user != null) {
            String name = "profile/" + uid + "-" + (pictures.size() + 1) + ".jpg";
            pictures.put(name, Base64.getMimeDecoder().decode(image));
            user.put("profile_pic", MEDIA + name);
        }
        return user(user, "Picture updated");
    }

    static Object user(Map<String, String> user, String message) {
        if (user == null) return obj("status", "0", "message", "User not found");
        Map<String, Object> result = obj("status", "1", "message", message);
        result.putAll(user);
        result.remove("pass");
        result.put("following_count", "" + marks.stream().filter(m -> m.startsWith("follow/" + user.get("id") + "/")).count());
        return result;
    }

    static Object genre(String gid, String uid) {
        return obj("tracks", list("track", r -> find("album", r.get("album")).get("genre").equals(gid), r -> track(r, "track", uid)),
                "stations", list("station", r -> r.get("genre").equals(gid), r -> track(r, "station", uid)),
                "albums", list("album", r -> r.get("genre").equals(gid), ApiServer::album),
                "videos", list("video", r -> r.get("genre").equals(gid), r -> video(r, uid)));
    }

    static Object artistDetail(Map<String, String> artist, String uid, Map<String, String> q) {
        if (artist == null) return obj("success", "0");
        String id = artist.get("id");
        Map<String, Object> albums = page(list("album", r -> r.get("artist").equals(id), ApiServer::album), q.get("albumscroll"), DETAIL_PAGE);
        Map<String, Object> videos = page(list("video", r -> r.get("artist").equals(id), r -> video(r, uid)), q.get("videoscroll"), DETAIL_PAGE);
        return obj("success", "1", "name", artist.get("name"), "description", artist.get("description"), "image", MEDIA + artist.get("thumb"),
                "facebook", artist.get("facebook"), "twitter", artist.get("twitter"), "instagram", artist.get("instagram"),
                "followers", "" + marks.stream().filter(m -> m.startsWith("follow/") && m.endsWith("/" + id)).count(),
                "follow", marks.contains("follow/" + uid + "/" + id) ? "unfollow" : "follow",
                "albums", albums.get("data"), "album_total_pages", albums.get("total_pages"),
                "videos", videos.get("data"), "video_total_pages", videos.get("total_pages"));
    }

    /** Answers the follow button's next action: "unfollow" once followed, "follow" once unfollowed. */
    static Object follow(String uid, String artistId, String action) {
        if (find("artist", artistId) == null) return status("0", "Artist not found");
        String mark = "follow/" + uid + "/" + artistId;
        if ("unfollow".equals(action)) marks.remove(mark);
        else marks.add(mark);
        return status("1", marks.contains(mark) ? "unfollow" : "follow");
    }

    static Object likeDislike(String uid, String vid, String reaction) {
        if (find("video", vid) == null) return obj("status", "0");
        if (reaction.equals("like") || reaction.equals("dislike")) likes.put(uid + "/" + vid, reaction.equals("like") ? "1" : "0");
        else likes.remove(uid + "/" + vid);
        return obj("status", "1", "data", video(find("video", vid), uid));
    }

    static Object createPlaylist(String uid, String name) {
        if (!users.containsKey(uid)) return status("0", "Log in to create a playlist");
        if (name == null || name.isBlank()) return status("0", "Playlist name is empty");
        Playlist playlist = new Playlist();
        playlist.id = "" + nextPlaylist++;
        playlist.uid = uid;
        playlist.name = name;
        playlists.put(playlist.id, playlist);
        return status("1", "Playlist " + name + " created");
    }

    static Object renamePlaylist(Playlist playlist, String name) {
        if (playlist == null) return status("0", "Playlist not found");
        playlist.name = name;
        return status("1", "Playlist renamed to " + name);
    }

    static Object addToPlaylist(Playlist playlist, String trackId) {
        if (playlist == null || find("track", trackId) == null) return status("0", "Playlist or track not found");
        if (playlist.tracks.contains(trackId)) return status("0", "Track is already in " + playlist.name);
        playlist.tracks.add(trackId);
        return status("1", "Track added to " + playlist.name);
    }

    static Object playlist(Playlist playlist) {
        String cover = playlist.tracks.isEmpty() ? "grey.png" : find("track", playlist.tracks.get(0)).get("thumb");
        return obj("id", playlist.id, "playlist_name", playlist.name, "coverImage", MEDIA + cover, "total_song", "" + playlist.tracks.size());
    }

    static Object lyrics(String artist, String title) {
        for (Map<String, String> row : rows("lyrics"))
            if (row.get("artist").equalsIgnoreCase(artist) && row.get("title").equalsIgnoreCase(title)) return obj("lyrics", row.get("lyrics"));
        return obj("lyrics", "");
    }

    static Object track(Map<String, String> row, String kind, String uid) {
        Map<String, String> album = find("album", row.get("album"));
        Map<String, String> artist = find("artist", album == null ? row.get("artist") : album.get("artist"));
        int ms = durations.get(MEDIA + row.get("audio"));
        return obj("id", row.get("id"), "title", row.get("title"), "artist", artist.get("name"), "track_artist_id", artist.get("id"),
                "album", album == null ? "" : album.get("title"), "description", row.getOrDefault("description", ""),
                "path", MEDIA + row.get("audio"), "thumb", MEDIA + row.get("thumb"),
                "duration", ms / 60000 + ":" + String.format("%02d", ms / 1000 % 60),
                "views", "" + views.getOrDefault(kind + "/" + row.get("id"), 0), "favourite_check", isFavourite(uid, kind, row) ? "1" : "0");
    }

    static Object album(Map<String, String> row) {
        return obj("id", row.get("id"), "title", row.get("title"), "artist", find("artist", row.get("artist")).get("name"), "thumb", MEDIA + row.get("thumb"));
    }

    /** An artist or a genre: id, name and thumb. */
    static Object artist(Map<String, String> row) {
        return obj("id", row.get("id"), "name", row.get("name"), "thumb", MEDIA + row.get("thumb"));
    }

    static Object video(Map<String, String> row, String uid) {
        String id = row.get("id");
        return obj("id", id, "video_title", row.get("title"), "video_type", row.get("type"), "video_description", row.get("description"),
                "video_url", row.containsKey("url") ? MEDIA + row.get("url") : "", "video_id", row.getOrDefault("video_id", ""),
                "video_thumbnail", MEDIA + row.get("thumb"), "total_views", "" + views.getOrDefault("video/" + id, 0),
                "favourite_check", isFavourite(uid, "video", row) ? "1" : "0", "userlike", likes.getOrDefault(uid + "/" + id, ""),
                "thumbs_up", "" + likes.entrySet().stream().filter(e -> e.getKey().endsWith("/" + id) && e.getValue().equals("1")).count(),
                "thumbs_down", "" + likes.entrySet().stream().filter(e -> e.getKey().endsWith("/" + id) && e.getValue().equals("0")).count());
    }

    static boolean isFavourite(String uid, String kind, Map<String, String> row) {
        return marks.contains("fav/" + uid + "/" + kind + "/" + row.get("id"));
    }

    static boolean toggle(String mark) {
        return marks.add(mark) || !marks.remove(mark);
    }

    static List<Map<String, String>> rows(String kind) {
        return catalogue.getOrDefault(kind, List.of());
    }

    static Map<String, String> find(String kind, String id) {
        return rows(kind).stream().filter(r -> r.get("id").equals(id)).findFirst().orElse(null);
    }

    static List<Object> list(String kind, Predicate<Map<String, String>> keep, Function<Map<String, String>, Object> toJson) {
        return rows(kind).stream().filter(keep).map(toJson).toList();
    }

    static Map<String, Object> page(List<?> items, Map<String, String> q) {
        return page(items, q.get("page"), Integer.parseInt(q.get("offset")));
    }

    static Map<String, Object> page(List<?> items, String page, int size) {
        int from = Math.min(items.size(), (Integer.parseInt(page) - 1) * size);
        return obj("data", items.subList(from, Math.min(items.size(), from + size)), "total_pages", (items.size() + size - 1) / size);
    }

    static Map<String, Object> status(String status, String data) {
        return obj("status", status, "data", data);
    }

    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> result = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) result.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return result;
    }

    static Map<String, String> form(String encoded) {
        Map<String, String> result = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) return result;
        for (String pair : encoded.split("&")) {
            String[] kv = pair.split("=", 2);
            result.put(URLDecoder.decode(kv[0], UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
        }
        return result;
    }

    static String json(Object value) {
        if (value instanceof Map<?, ?> map) {
            StringJoiner joiner = new StringJoiner(",", "{", "}");
            map.forEach((k, v) -> joiner.add(json(k) + ":" + json(v)));
            return joiner.toString();
        }
        if (value instanceof Collection<?> items) {
            StringJoiner joiner = new StringJoiner(",", "[", "]");
            for (Object item : items) joiner.add(json(item));
            return joiner.toString();
        }
        if (value instanceof String text) {
            StringBuilder out = new StringBuilder("\"");
            for (char c : text.toCharArray()) out.append(c == '"' || c == '\\' ? "\\" + c : c < ' ' ? String.format("\\u%04x", (int) c) : "" + c);
            return out.append('"').toString();
        }
        return String.valueOf(value);
    }
}
