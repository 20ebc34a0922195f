// Local replacement for the location-finder backend, which cannot be had: a small HTTP server on
// 127.0.0.1 with the endpoints ApiServices names. Users, permissions (follow requests) and last
// locations are kept in memory and every answer is computed from that state. Calls other than
// /auth/* must carry the X-Token that /auth/register handed out. The app finds the server through
// the "location.finder.url" setting (system property, AppRepository.BASE_URL_KEY); start() returns
// the address to put there. What the real backend pushes through FCM (PERMISSION_NEW, PERMISSION_APPROVED,
// LOCATION_FOLLOW, LOCATION_NEW data messages) is queued per user; takeMessages hands a user's queue
// over, e.g. to PushNotificationService.onMessageReceived in a test.
package locationfinder.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class LocationFinderServer {

    public static final class User {
        public final String userId;
        public final String username;
        public final String phoneNumber;
        public final String token;

        User(String userId, String username, String phoneNumber, String token) {
            this.userId = userId;
            this.username = username;
            this.phoneNumber = phoneNumber;
            this.token = token;
        }
    }

    /** A follow request: from asks to see to's location; status PENDING until to approves. */
    public static final class Permission {
        public final String permissionId;
        public final String fromUserId;
        public final String toUserId;
        public String status = "PENDING";

        Permission(String permissionId, String fromUserId, String toUserId) {
            this.permissionId = permissionId;
            this.fromUserId = fromUserId;
            this.toUserId = toUserId;
        }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Permission> permissions = new LinkedHashMap<>();
    private final Map<String, double[]> lastLocations = new LinkedHashMap<>();
    private final List<String> preRegistered = new ArrayList<>();
    /** userId -> ids of the users that asked for its position through /rt/follow. */
    private final Map<String, List<String>> followRequests = new LinkedHashMap<>();
    /** userId -> data messages the backend would push to that user, oldest first. */
    private final Map<String, List<Map<String, String>>> outbox = new LinkedHashMap<>();
    private HttpServer server;

    /** Starts on 127.0.0.1 (port 0 picks a free one) and returns the base URL, ending in "/". */
    public synchronized String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public synchronized User findUserByPhone(String phoneNumber) {
        for (User user : users.values()) {
            // A number with or without its leading "+" is the same number.
            if (user.phoneNumber.replaceFirst("^\\+", "").equals(phoneNumber.replaceFirst("^\\+", ""))) return user;
        }
        return null;
    }

    public synchronized double[] lastLocation(String userId) {
        return lastLocations.get(userId);
    }

    /** Returns and clears the data messages queued for userId. */
    public synchronized List<Map<String, String>> takeMessages(String userId) {
        List<Map<String, String>> list = outbox.remove(userId);
        return list == null ? new ArrayList<>() : list;
    }

    private void push(String userId, String... keyValues) {
        Map<String, String> message = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) message.put(keyValues[i], keyValues[i + 1]);
        outbox.computeIfAbsent(userId, k -> new ArrayList<>()).add(message);
    }

    private String details(User user) {
        JsonObject object = new JsonObject();
        object.addProperty("username", user.username);
        return gson.toJson(object);
    }

    public synchronized List<String> followRequestsFor(String userId) {
        List<String> list = followRequests.get(userId);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            JsonObject body = readBody(exchange);
            String path = exchange.getRequestURI().getPath();
            synchronized (this) {
                if (!"POST".equals(exchange.getRequestMethod())) {
                    send(exchange, 405, error("POST only"));
                } else if (path.equals("/auth/preregister")) {
                    preRegister(exchange, body);
                } else if (path.equals("/auth/register")) {
                    register(exchange, body);
                } else {
                    User me = users.values().stream()
                            .filter(u -> u.token.equals(exchange.getRequestHeaders().getFirst("X-Token")))
                            .findFirst().orElse(null);
                    if (me == null) {
                        send(exchange, 401, error("Invalid token"));
                        return;
                    }
                    switch (path) {
                        case "/per/new": newPermission(exchange, me, body); break;
                        case "/per/query": query(exchange, me, body); break;
                        case "/per/approve": answer(exchange, me, body, true); break;
                        case "/per/decline": answer(exchange, me, body, false); break;
                        case "/rt/follow": follow(exchange, me, body); break;
                        case "/rt/unfollow": unfollow(exchange, me, body); break;
                        case "/location/new": newLocation(exchange, me, body); break;
                        case "/location/last": lastLocation(exchange, me, body); break;
                        default: send(exchange, 404, error("No such endpoint"));
                    }
                }
            }
        } finally {
            exchange.close();
        }
    }

    private void preRegister(HttpExchange exchange, JsonObject body) throws IOException {
        String phone = string(body, "phoneNumber");
        if (phone.isEmpty()) {
            send(exchange, 400, error("Phone number is required"));
            return;
        }
        if (!preRegistered.contains(phone)) preRegistered.add(phone);
        send(exchange, 200, null);
    }

    private void register(HttpExchange exchange, JsonObject body) throws IOException {
        String phone = string(body, "phoneNumber");
        String username = string(body, "username");
        if (phone.isEmpty() || username.isEmpty()) {
            send(exchange, 400, error("Name and phone number are required"));
            return;
        }
        if (!preRegistered.contains(phone)) {
            send(exchange, 400, error("Phone number is not pre-registered"));
            return;
        }
        User user = findUserByPhone(phone);
        if (user == null) {
            user = new User(UUID.randomUUID().toString(), username, phone, UUID.randomUUID().toString());
            users.put(user.userId, user);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("userId", user.userId);
        answer.addProperty("token", user.token);
        send(exchange, 200, answer);
    }

    private void newPermission(HttpExchange exchange, User me, JsonObject body) throws IOException {
        User target = findUserByPhone(string(body, "phoneNumber"));
        if (target == null) {
            send(exchange, 404, error("No user is registered with this number"));
            return;
        }
        if (target == me) {
            send(exchange, 400, error("You cannot follow yourself"));
            return;
        }
        for (Permission p : permissions.values()) {
            if (p.fromUserId.equals(me.userId) && p.toUserId.equals(target.userId)) {
                send(exchange, 409, error("A request to this user already exists"));
                return;
            }
        }
        Permission permission = new Permission(UUID.randomUUID().toString(), me.userId, target.userId);
        permissions.put(permission.permissionId, permission);
        push(target.userId, "command", "PERMISSION_NEW", "fromUser", me.userId, "fromUserDetails", details(me),
                "toUser", target.userId, "toUserDetails", details(target), "permissionId", permission.permissionId);
        JsonObject answer = new JsonObject();
        answer.addProperty("permissionId", permission.permissionId);
        answer.addProperty("userId", target.userId);
        send(exchange, 200, answer);
    }

    /** type "from": the requests I sent; any other type: the requests sent to me. */
    private void query(HttpExchange exchange, User me, JsonObject body) throws IOException {
        boolean fromMe = !body.has("type") || "from".equals(string(body, "type"));
        List<JsonObject> list = new ArrayList<>();
        for (Permission p : permissions.values()) {
            if (!(fromMe ? p.fromUserId : p.toUserId).equals(me.userId)) continue;
            User other = users.get(fromMe ? p.toUserId : p.fromUserId);
            JsonObject item = new JsonObject();
            item.addProperty("permissionId", p.permissionId);
            item.addProperty("userId", p.fromUserId);
            item.addProperty("followedId", p.toUserId);
            item.addProperty("phoneNumber", other.username);
            item.addProperty("status", p.status);
            list.add(item);
        }
        send(exchange, 200, gson.toJsonTree(list));
    }

    private void answer(HttpExchange exchange, User me, JsonObject body, boolean approve) throws IOException {
        Permission permission = permissions.get(string(body, "permissionId"));
        if (permission == null) {
            send(exchange, 404, error("No such request"));
            return;
        }
        if (!permission.toUserId.equals(me.userId)) {
            send(exchange, 403, error("This request is not addressed to you"));
            return;
        }
        if (approve) {
            permission.status = "APPROVED";
            push(permission.fromUserId, "command", "PERMISSION_APPROVED", "permissionId", permission.permissionId);
        } else {
            permissions.remove(permission.permissionId);
        }
        send(exchange, 200, null);
    }

    private Permission approved(String fromUserId, String toUserId) {
        for (Permission p : permissions.values()) {
            if (p.fromUserId.equals(fromUserId) && p.toUserId.equals(toUserId) && "APPROVED".equals(p.status)) {
                return p;
            }
        }
        return null;
    }

    private void follow(HttpExchange exchange, User me, JsonObject body) throws IOException {
        String userId = string(body, "userId");
        if (approved(me.userId, userId) == null) {
            send(exchange, 403, error("Not allowed to follow this user"));
            return;
        }
        List<String> list = followRequests.computeIfAbsent(userId, k -> new ArrayList<>());
        if (!list.contains(me.userId)) list.add(me.userId);
        push(userId, "command", "LOCATION_FOLLOW", "userId", me.userId, "username", me.username);
        send(exchange, 200, null);
    }

    /** Ends what /rt/follow started: no more positions of userId are sent to me. */
    private void unfollow(HttpExchange exchange, User me, JsonObject body) throws IOException {
        List<String> list = followRequests.get(string(body, "userId"));
        if (list == null || !list.remove(me.userId)) {
            send(exchange, 404, error("Not following this user"));
            return;
        }
        send(exchange, 200, null);
    }

    private void newLocation(HttpExchange exchange, User me, JsonObject body) throws IOException {
        JsonObject location = body.has("location") && body.get("location").isJsonObject()
                ? body.getAsJsonObject("location") : null;
        if (location == null || !location.has("latitude") || !location.has("longitude")) {
            send(exchange, 400, error("Location is required"));
            return;
        }
        double latitude = location.get("latitude").getAsDouble();
        double longitude = location.get("longitude").getAsDouble();
        lastLocations.put(me.userId, new double[] {latitude, longitude});
        // Followers that asked through /rt/follow and are still approved get the new position.
        JsonObject position = new JsonObject();
        position.addProperty("longitude", longitude);
        position.addProperty("latitude", latitude);
        for (String follower : followRequestsFor(me.userId)) {
            if (approved(follower, me.userId) != null) {
                push(follower, "command", "LOCATION_NEW", "userId", me.userId, "location", gson.toJson(position));
            }
        }
        send(exchange, 200, null);
    }

    private void lastLocation(HttpExchange exchange, User me, JsonObject body) throws IOException {
        String userId = string(body, "userId");
        if (!userId.equals(me.userId) && approved(me.userId, userId) == null) {
            send(exchange, 403, error("Not allowed to see this user's location"));
            return;
        }
        double[] location = lastLocations.get(userId);
        if (location == null) {
            send(exchange, 404, error("No location yet"));
            return;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("userId", userId);
        answer.addProperty("latitude", location[0]);
        answer.addProperty("longitude", location[1]);
        send(exchange, 200, answer);
    }

    private JsonObject readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) return new JsonObject();
            JsonObject object = gson.fromJson(text, JsonObject.class);
            return object == null ? new JsonObject() : object;
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static String string(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString().trim() : "";
    }

    private static JsonObject error(String message) {
        JsonObject object = new JsonObject();
        object.addProperty("error", message);
        return object;
    }

    private void send(HttpExchange exchange, int code, Object body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
