// Stand-in for the app's servers (task gateway, passport, payment, support, OSS upload): one HTTP server on
// 127.0.0.1 answering from each request. Uploads are kept in memory and served back under /files/{id};
// a task id is returned for a posted task and its query returns an image made from the upload (cutout: alpha mask by
// luminance against the mean; beauty: the skin smoothed (SkinRetouch); ID photo: the part that mask keeps, on a
// transparent picture of the asked size; scale: enlarged x2 and sharpened; colorization: coloured by luminance;
// full-picture retouch (auto-watermark) and AI remove (image-edit): the marks that stand out from what is around them
// filled from around, or the area a sent mask paints; other tasks: the image itself); an AI painting (text-to-image)
// task answers plain gradient pictures computed from its prompt and style, as no image model is here.
// The AI background styles are background_templates.tsv; its task puts the uploaded subject on a plain gradient of
// the style's colour.
// The passport keeps the accounts it is told of (by e-mail or phone, with their password) and the tokens it issues, and
// refuses a user's own paths without one of them; the editor's templates are EditorTemplates; the Product studio
// functions are ec_functions.tsv, the goods are goods.json; a
// mainland order stays unpaid, with the pay data the Alipay and WeChat SDKs take; a user's VIP record is "nothing
// bought"; other payment requests answer unpaid;
// feedback/reports are accepted when they carry a description. Free-trial counters are kept per user: 3 of each count
// for a new user, one off for each finished task of a counted kind. An e-mail account's password can be reset with a
// code sent for it, and a user can be deleted, after which its account is refused as not registered.
// Encrypted requests (X-Encrypt) are checked and opened with ShadowCipherLib's rule and answered the same way.
package localserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.pelnemex.data.cipher.ShadowCipherLib;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import javax.imageio.ImageIO;

public final class LocalServer {
    /** System property read by app.http.HttpClient: base URL every request is sent to. */
    public static final String PROPERTY = "app.server";
    private static String base;
    private static final Map<String, byte[]> FILES = new ConcurrentHashMap<>();
    private static final Map<String, String[]> TASKS = new ConcurrentHashMap<>();
    private static final AtomicInteger SEQ = new AtomicInteger();
    private static final Gson GSON = new Gson();

    private LocalServer() {}

    /** Starts the server once on a free port and points the app's hosts at it; returns its base URL. */
    public static synchronized String start() throws Exception {
        if (base == null) {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
            server.createContext("/", LocalServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "local-server");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            base = "http://127.0.0.1:" + server.getAddress().getPort();
            System.setProperty(PROPERTY, base);
        }
        return base;
    }

    private static void handle(HttpExchange ex) {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getRawPath();
            byte[] raw = ex.getRequestBody().readAllBytes();
            if (method.equals("PUT") && !path.contains("/passport/")) {
                store(ex, path, raw);
                return;
            }
            if (method.equals("GET") && path.startsWith("/files/")) {
                byte[] file = FILES.get(path.substring(7));
                sendOrNotFound(ex, file, "image/png");
                return;
            }
            String text = new String(raw, StandardCharsets.UTF_8);
            String sign = ex.getRequestHeaders().getFirst("X-Encrypt");
            boolean sealed = sign != null && !sign.isEmpty();
            if (sealed) {
                String query = ex.getRequestURI().getRawQuery();
                String ts = sign.substring(0, Math.max(0, sign.indexOf('.')));
                if (!sign.equals(ShadowCipherLib.sign(query == null ? path : path + "?" + query, method, text, ts))) {
                    reply(ex, false, 401, "bad signature", null);
                    return;
                }
                text = ShadowCipherLib.open(text);
            }
            Map<String, String> p = params(text);
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) p.putAll(params(q));
            route(ex, sealed, method, path, p);
        } catch (Exception e) {
            try {
                reply(ex, false, 500, String.valueOf(e), null);
            } catch (Exception ignored) {
            }
        }
    }

    private static final Map<String, String> CODES = new ConcurrentHashMap<>(); // codes sent, by account and scene
    // e-mail or phone: {user id, password}
    private static final Map<String, String[]> ACCOUNTS = new ConcurrentHashMap<>();
    private static final Map<String, String> TOKENS = new ConcurrentHashMap<>(); // tokens issued: the user id of each
    private static final Map<String, String> ORDERS = new ConcurrentHashMap<>(); // mainland orders: goods id of each
    private static final Map<String, JsonArray> MESSAGES = new ConcurrentHashMap<>(); // AI designer tasks, by user

    private static void route(HttpExchange ex, boolean sealed, String method, String path, Map<String, String> p)
            throws Exception {
        String last = path.substring(path.lastIndexOf('/') + 1);
        boolean served = method.equals("DELETE") || method.equals("POST") || method.equals("GET");
        if (path.contains("/base/passport/v1/api/") || path.matches(".*/v2/users/[^/]+") && served) {
            emailAccount(ex, sealed, method, path, p);
            return;
        }
        if (path.matches(".*/(users/|transactions|providers/|imgstudio/).*") && user(ex) == null) {
            reply(ex, sealed, 401, "a token this server issued is required", null);
            return;
        }
        if (path.endsWith("/credentials") || path.endsWith("/credential-codes") || path.endsWith("/validates")) {
            // Send a code (printed here: no mail or SMS) / check it
            String who = p.getOrDefault("email", p.get("telephone")), key = who + "/" + p.get("scene");
            boolean send = !path.endsWith("/validates");
            if (send && who != null) CODES.put(key, String.format("%04d", new java.util.Random().nextInt(10000)));
            if (send && who != null) System.out.println("LocalServer: code for " + key + " is " + CODES.get(key));
            boolean ok = who != null && (send || p.getOrDefault("captcha", "").equals(CODES.get(key)));
            reply(ex, sealed, ok ? 200 : 400, ok ? "ok" : "wrong or missing code", new JsonPrimitive(ok));
            return;
        }
        if (path.endsWith("/authorizations/oss")) {
            JsonObject d = new JsonObject(), cred = new JsonObject(), cb = new JsonObject(), objects = new JsonObject();
            for (JsonElement name : JsonParser.parseString(p.getOrDefault("filenames", "[]")).getAsJsonArray()) {
                objects.addProperty(name.getAsString(), "uploads/" + UUID.randomUUID() + "/" + name.getAsString());
            }
            String token = UUID.randomUUID().toString();
            cred.addProperty("access_key_id", token);
            cred.addProperty("access_key_secret", token);
            cred.addProperty("security_token", token);
            cred.addProperty("expiration", System.currentTimeMillis() / 1000 + 3600);
            cb.addProperty("url", base + "/oss/callback");
            cb.addProperty("body", "filename=${filename}");
            cb.addProperty("type", "application/x-www-form-urlencoded");
            d.addProperty("bucket", "uploads");
            d.addProperty("endpoint", base);
            d.addProperty("accelerate", "");
            d.addProperty("region", "local");
            d.add("credential", cred);
            d.add("callback", cb);
            d.add("objects", objects);
            reply(ex, sealed, 200, "ok", d);
        } else if (path.contains("/external/gem-image-edit")) {
            // AI designer (no image model here): a plain picture of the asked ratio, tinted by the prompt, with the
            // first reference image in it
            JsonObject d = new JsonObject();
            if (TASKS.containsKey(last)) {
                d.addProperty("state", 1);
                d.add("images", images(TASKS.get(last)[1]));
            } else if (!method.equals("POST")) {
                reply(ex, sealed, 404, "no task " + last, null);
                return;
            } else {
                String[] r = p.getOrDefault("aspect_ratio", "").split(":");
                int side = "2k".equals(p.get("resolution")) ? 2048 : 1024, w = side, h = side;
                if (r.length == 2) {
                    double q = Double.parseDouble(r[0]) / Double.parseDouble(r[1]);
                    if (q > 1) h = (int) (side / q); else w = (int) (side * q);
                }
                BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
                Graphics2D g = out.createGraphics();
                g.setColor(new java.awt.Color(p.getOrDefault("prompt", "").hashCode() & 0xFFFFFF));
                g.fillRect(0, 0, w, h);
                for (String id : p.getOrDefault("source_resource_ids", "").split("[^A-Za-z0-9-]+")) {
                    BufferedImage src = FILES.containsKey(id)
                            ? ImageIO.read(new ByteArrayInputStream(FILES.get(id))) : null;
                    if (src != null) { g.drawImage(src, w / 8, h / 8, w * 3 / 4, h * 3 / 4, null); break; }
                }
                g.dispose();
                String taskId = "task-" + SEQ.incrementAndGet(), file = save(out);
                TASKS.put(taskId, new String[]{path, file.substring(file.lastIndexOf('/') + 1)});
                d.addProperty("task_id", taskId);
                if (user(ex) != null) MESSAGES.computeIfAbsent(user(ex), k -> new JsonArray()).add(message(taskId, p));
            }
            reply(ex, sealed, 200, "ok", d);
        } else if (path.contains("/external/text-to-image")) {
            textToImage(ex, sealed, method, last, p);
        } else if (path.endsWith("/imgstudio/image-messages")) {
            reply(ex, sealed, 200, "ok", MESSAGES.getOrDefault(user(ex), new JsonArray()));
        } else if (path.matches(".*/imgstudio/image-messages/[^/]+") && method.equals("DELETE")) {
            // A message of this user, deleted by its id
            JsonArray mine = MESSAGES.getOrDefault(user(ex), new JsonArray());
            boolean deleted = false;
            for (int i = 0; i < mine.size() && !deleted; i++) {
                deleted = mine.get(i).getAsJsonObject().get("id").getAsString().equals(last) && mine.remove(i) != null;
            }
            reply(ex, sealed, deleted ? 200 : 404, deleted ? "ok" : "no message " + last, new JsonPrimitive(deleted));
        } else if (path.matches(".*/((face-swap|ai-portrait)-query|external/hair-generator)(/[^/]+)?")) {
            raldeRa(ex, sealed, method, path, last, p);
        } else if (path.matches(".*/(swap|portrait|hair-generator)/(history|batch/tasks)")) {
            // What they made, and its delete
            String owner = user(ex) == null ? "" : user(ex);
            String kind = path.replaceAll(".*/([^/]+)/(history|batch/tasks)$", "$1");
            if (path.endsWith("/history")) {
                int page = Integer.parseInt(p.getOrDefault("page", "1"));
                int limit = Integer.parseInt(p.getOrDefault("limit", "20"));
                reply(ex, sealed, 200, "ok", RaldeRaTasks.history(owner, kind, page, limit));
            } else {
                boolean deleted = RaldeRaTasks.delete(owner, kind, p.getOrDefault("body", "[]"));
                reply(ex, sealed, 200, "ok", new JsonPrimitive(deleted));
            }
        } else if (path.endsWith("/background/template-lists")) { // AI background styles, of the asked type
            reply(ex, sealed, 200, "ok", backgroundTemplates(p.getOrDefault("type", "0")));
        } else if (path.contains("/background-query")) { // AI background task and its query
            background(ex, sealed, method, last, p);
        } else if (path.contains("/moderation/text")) { // a text check and its query
            textModeration(ex, sealed, method, last, p);
        } else if (path.contains("/tasks")) {
            if (TASKS.containsKey(last)) {
                reply(ex, sealed, 200, "ok", charge(user(ex), path, p.get("from"), last, result(last)));
                return;
            }
            String source = null, first = null;
            for (String v : p.values()) {
                for (String id : v.split("[^A-Za-z0-9-]+")) {
                    if (!FILES.containsKey(id)) continue;
                    source = id;
                    if (first == null) first = id;
                }
            }
            if (!method.equals("POST")) {
                reply(ex, sealed, 404, "no task " + last, null);
                return;
            }
            if (source == null) {
                reply(ex, sealed, 400, "no uploaded image named in the task", null);
                return;
            }
            if (path.contains("retouching-skin")
                    && !SkinRetouch.hasSkin(ImageIO.read(new ByteArrayInputStream(FILES.get(source))))) {
                reply(ex, sealed, -14, "no face found", null); // beauty on a picture without skin
                return;
            }
            String taskId = "task-" + SEQ.incrementAndGet();
            TASKS.put(taskId, new String[]{path, source, first, p.get("size"), p.get("prompt"), p.get("type")});
            JsonObject d = new JsonObject();
            d.addProperty("task_id", taskId);
            reply(ex, sealed, 200, "ok", d);
        } else if (path.contains("/login/") || path.endsWith("/signup")
                || path.matches(".*/users/[^/]+/(re)?bindings")) {
            account(ex, sealed, path, p);
        } else if (method.equals("GET") && path.matches(".*/products/[^/]+/goods")) {
            // The goods and tabs kept in goods.json (VIP, AI points, free trial), none bought
            JsonObject d = JsonParser.parseString(new String(java.nio.file.Files.readAllBytes(
                    java.nio.file.Paths.get("stubs/localserver/goods.json")), StandardCharsets.UTF_8))
                    .getAsJsonObject();
            d.addProperty("buy_status", 0);
            reply(ex, sealed, 200, "ok", d);
        } else if (path.endsWith("/v2/transactions") || path.matches(".*/providers/(alipay|wechat)/app")
                || ORDERS.containsKey(last)) {
            order(ex, sealed, path, p.getOrDefault("transaction_id", last), p);
        } else if (path.endsWith("/v2/vips")) { // the user's VIP record: nothing bought
            JsonObject d = new JsonObject();
            d.addProperty("status", 0);
            reply(ex, sealed, 200, "ok", d);
        } else if (path.contains("/transactions") || path.contains("/providers/") || path.contains("/vips")
                || path.contains("/products/")) {
            JsonObject d = new JsonObject();
            d.addProperty("transaction_id", p.getOrDefault("transaction_id", last));
            d.addProperty("state", 0);
            reply(ex, sealed, 402, "unpaid", d);
        } else if (path.endsWith("/feedbacks") || path.endsWith("/reports")) {
            boolean ok = !p.getOrDefault("description", p.getOrDefault("content", "")).isEmpty();
            reply(ex, sealed, ok ? 200 : 400, ok ? "accepted" : "no description", new JsonPrimitive(ok));
        } else if (path.endsWith("/swap/template-lists") || path.endsWith("/portrait/template-lists")) {
            reply(ex, sealed, 200, "ok", RaldeRaTemplates.list(base, path.endsWith("/swap/template-lists")));
        } else if (path.endsWith("/mobile/yce-templates")) { // the hair templates
            reply(ex, sealed, 200, "ok", RaldeRaTemplates.hair(base));
        } else if (path.startsWith("/raldera-templates/")) { // a template's picture
            byte[] picture = RaldeRaTemplates.picture(last.replace(".png", ""));
            sendOrNotFound(ex, picture, "image/png");
        } else if (path.endsWith("/mobile/ec-templates")) { // the home template rows
            JsonArray rows = EditorTemplates.homeRows(base);
            rows.addAll(RaldeRaTemplates.homeRows(base)); // the AI portrait and hair rows
            reply(ex, sealed, 200, "ok", rows);
        } else if (path.endsWith("/segmentation/template-lists")) { // the template list's categories
            reply(ex, sealed, 200, "ok", EditorTemplates.categories(base));
        } else if (path.startsWith("/editor-templates/")) { // a template's zip, or its picture
            String accept = ex.getRequestHeaders().getFirst("Accept");
            boolean zip = last.endsWith(".zip") && (accept == null || !accept.contains("image/"));
            String id = last.substring(0, last.lastIndexOf('.'));
            byte[] body = zip ? EditorTemplates.zip(id) : EditorTemplates.picture(id);
            sendOrNotFound(ex, body, zip ? "application/zip" : "image/png");
        } else if (path.endsWith("/mobile/ec-functions")) {
            reply(ex, sealed, 200, "ok", functions());
        } else if (path.contains("/client/switches/")) {
            JsonObject d = new JsonObject();
            d.addProperty("product_id", last);
            d.addProperty("app_submission_switch", 0);
            reply(ex, sealed, 200, "ok", d);
        } else if (path.contains("/client/updates/")) {
            update(ex, sealed, last, p.getOrDefault("version", ""));
        } else if (path.contains("/client/all-promote-ads/")) {
            reply(ex, sealed, 200, "no promotions of type " + p.get("type") + " for product " + last, new JsonArray());
        } else if (path.endsWith("/mobile/free-trials") || path.endsWith("/configuration/operation-log")) {
            trials(ex, sealed, path, p);
        } else if (path.contains("/base/flyer/attributions/client")) {
            attribution(ex, sealed, last, p);
        } else {
            reply(ex, sealed, 404, "not served here: " + path, null);
        }
    }

    private static final Map<String, String> ATTRIBUTIONS = new ConcurrentHashMap<>(); // attribution ids: the channel of each

    // An install's attribution: an id made from the posted device and product, and the app's own channel as the
    // result (no ad network is here; an app without a channel is not attributed); or an action posted against an
    // id, answered with that id's attribution, and 402 for an id this server did not give.
    private static void attribution(HttpExchange ex, boolean sealed, String last, Map<String, String> p)
            throws Exception {
        String channel;
        if (last.equals("client")) {
            JsonObject device = JsonParser.parseString(p.getOrDefault("device", "{}")).getAsJsonObject();
            String hash = device.has("hash") ? device.get("hash").getAsString() : "";
            last = "flyer-" + Integer.toHexString((p.get("proid") + "/" + hash).hashCode());
            channel = p.getOrDefault("apptype", "");
            ATTRIBUTIONS.put(last, channel);
        } else if ((channel = ATTRIBUTIONS.get(last)) == null) {
            reply(ex, sealed, 402, "attribution_does_not_exist", null);
            return;
        }
        JsonObject d = new JsonObject();
        d.addProperty("id", last);
        d.addProperty("result", channel);
        d.addProperty("state", channel.isEmpty() ? 0 : 1);
        reply(ex, sealed, 200, "ok", d);
    }

    // A swap face, AI portrait or AI hair task on the uploaded face and the named template (RaldeRaTasks), or its
    // query.
    private static void raldeRa(HttpExchange ex, boolean sealed, String method, String path, String last,
                                Map<String, String> p) throws Exception {
        if (!method.equals("POST")) {
            JsonObject made = RaldeRaTasks.query(last);
            String status = made == null ? "no task " + last : "ok";
            reply(ex, sealed, made == null ? 404 : 200, status, charge(user(ex), path, null, last, made));
            return;
        }
        byte[] upload = FILES.get(p.getOrDefault("source_resource_id", ""));
        String url = p.getOrDefault("template_url", "");
        String template = p.getOrDefault("template_id", p.getOrDefault("style_ids", ""));
        if (template.isEmpty()) template = url.substring(url.lastIndexOf('/') + 1).replace(".png", "");
        BufferedImage face = upload == null ? null : ImageIO.read(new ByteArrayInputStream(upload));
        if (face == null || RaldeRaTemplates.picture(template) == null) {
            reply(ex, sealed, 400, "an uploaded picture and a known template are required", null);
            return;
        }
        BufferedImage mask = faceMask(face);
        String taskId = "task-" + SEQ.incrementAndGet();
        String kind = path.contains("face-swap") ? "swap"
                : path.contains("ai-portrait") ? "portrait" : "hair-generator";
        BufferedImage out = mask == null ? null : RaldeRaTasks.make(!kind.equals("portrait"), face, mask, template);
        RaldeRaTasks.made(user(ex) == null ? "" : user(ex), kind, taskId, out == null ? null : save(out));
        JsonObject d = new JsonObject();
        d.addProperty("task_id", taskId);
        reply(ex, sealed, 200, "ok", d);
    }

    // Passport: login, signup and binding. An account (e-mail or phone) is proven by the code sent to it for the path's
    // scene, else by its password; signup, a code login and a binding make it, and an anonymous login makes a user
    // alone.
    private static void account(HttpExchange ex, boolean sealed, String path, Map<String, String> p) throws Exception {
        boolean anonymous = path.endsWith("/anonymous"), signup = path.endsWith("/signup");
        boolean bind = path.contains("/users/");
        String account = anonymous ? "anonymous" : p.getOrDefault("email", p.get("telephone"));
        String code = p.get("captcha"), password = p.get("password");
        String[] known = account == null ? null : ACCOUNTS.get(account);
        String scenes = signup ? "register" : path.endsWith("/rebindings") ? "rebind"
                : bind || path.endsWith("/binding") ? "bind force_bind" : "login";
        boolean coded = false;
        for (String scene : scenes.split(" ")) coded |= code != null && code.equals(CODES.get(account + "/" + scene));
        String user = bind ? path.replaceAll(".*/users/([^/]+)/.*", "$1")
                : known != null ? known[0] : String.valueOf(SEQ.incrementAndGet());
        String refused = account == null || account.isEmpty() ? "email or telephone required"
                : code != null && !coded ? "wrong or missing code"
                : code == null && !anonymous && (password == null || password.isEmpty()) ? "password or code required"
                : signup && known != null ? "account already registered"
                : path.endsWith("/bindings") && known != null && !known[0].equals(user)
                ? "account bound to another user"
                : code != null || anonymous || signup ? null
                : known == null ? (bind ? null : "account not registered")
                : password.equals(known[1]) ? null : "wrong password";
        if (refused != null) { // the passport's own statuses for these three, answered with HTTP 400
            int status = refused.endsWith("not registered") ? 11000 : refused.endsWith("another user") ? 11020
                    : refused.equals("wrong password") ? -205 : 400;
            reply(ex, sealed, status, refused, null);
            return;
        }
        if (!anonymous && (known == null || bind)) {
            ACCOUNTS.put(account, new String[]{user, password != null || known == null ? password : known[1]});
        }
        JsonObject u = userRecord(user, account), d = anonymous ? new JsonObject() : u;
        u.addProperty("status", 1);
        u.addProperty("created_at", System.currentTimeMillis() / 1000);
        if (anonymous) d.add("user", u);
        if (!bind) {
            String token = UUID.randomUUID().toString();
            TOKENS.put(token, user);
            d.addProperty("api_token", token);
        }
        reply(ex, sealed, 200, "ok", d);
    }

    // A user's record: its id, its nickname and, for an account this server keeps, its e-mail or telephone.
    private static JsonObject userRecord(String user, String account) {
        JsonObject u = new JsonObject();
        u.addProperty("user_id", user);
        if (ACCOUNTS.containsKey(account)) u.addProperty(account.contains("@") ? "email" : "telephone", account);
        u.addProperty("nickname", account.split("@")[0]);
        return u;
    }

    // The e-mail account paths. validation answers state 2 for an account it keeps, 1 for an unknown one; captcha makes
    // the code of the e-mail and scene (four digits computed from both, printed: no mail here); users/password sets the
    // password of the account proven by its "resetpwd" code and answers it logged in; GET /v2/users/{id}, with that
    // user's token, answers its record; deleting a user (DELETE users/{id}, or /v2/users/{id}, with that user's token)
    // asks for the password of an account that has one (status -228), refuses a wrong one (-205) and forgets the
    // account and its tokens, so that its logins are refused as not registered.
    private static void emailAccount(HttpExchange ex, boolean sealed, String method, String path, Map<String, String> p)
            throws Exception {
        String email = p.get("email");
        if (path.endsWith("/validation")) {
            JsonObject d = new JsonObject();
            d.addProperty("state", email != null && ACCOUNTS.containsKey(email) ? 2 : 1);
            reply(ex, sealed, 200, "ok", d);
        } else if (path.endsWith("/captcha")) {
            String key = email + "/" + p.get("scene");
            CODES.put(key, String.format("%04d", Math.floorMod(key.hashCode(), 10000)));
            System.out.println("LocalServer: code for " + key + " is " + CODES.get(key));
            reply(ex, sealed, email == null ? 400 : 200, email == null ? "email required" : "ok",
                    new JsonPrimitive(email != null));
        } else if (path.endsWith("/users/password")) {
            String[] known = email == null ? null : ACCOUNTS.get(email);
            String password = p.getOrDefault("password", "");
            if (known == null || !p.getOrDefault("captcha", "").equals(CODES.get(email + "/resetpwd"))) {
                reply(ex, sealed, known == null ? 11000 : 600400,
                        known == null ? "account not registered" : "wrong or expired code", null);
                return;
            }
            CODES.remove(email + "/resetpwd");
            ACCOUNTS.put(email, new String[]{known[0], password});
            String token = UUID.randomUUID().toString();
            TOKENS.put(token, known[0]);
            JsonObject u = userRecord(known[0], email), d = new JsonObject();
            u.addProperty("has_password", 1);
            d.addProperty("api_token", token);
            d.add("user", u);
            reply(ex, sealed, 200, "ok", d);
        } else {
            String id = path.substring(path.lastIndexOf('/') + 1);
            String account = null;
            for (Map.Entry<String, String[]> e : ACCOUNTS.entrySet()) {
                if (e.getValue()[0].equals(id)) account = e.getKey();
            }
            String[] known = account == null ? null : ACCOUNTS.get(account);
            String password = p.get("password");
            boolean hasPassword = known != null && known[1] != null && !known[1].isEmpty();
            if (!id.equals(user(ex)) || !path.contains("/v2/") && !method.equals("DELETE")) {
                reply(ex, sealed, 401, "a token this server issued for the user is required", null);
            } else if (known == null) {
                reply(ex, sealed, 404, "no user " + id, null);
            } else if (method.equals("GET")) {
                JsonObject u = userRecord(id, account);
                u.addProperty("has_password", hasPassword ? 1 : 0);
                reply(ex, sealed, 200, "ok", u);
            } else if (hasPassword && (password == null || password.isEmpty())) {
                reply(ex, sealed, -228, "password required", null);
            } else if (hasPassword && !password.equals(known[1])) {
                reply(ex, sealed, -205, "wrong password", null);
            } else {
                ACCOUNTS.remove(account);
                TOKENS.values().removeIf(id::equals);
                reply(ex, sealed, 200, "unregistered", new JsonPrimitive(true));
            }
        }
    }

    /** System property naming the app version this server offers as the latest; none set, no update. */
    public static final String LATEST_VERSION = "localserver.version";

    // The update check. The latest version is offered when it is newer than the asked one (compared number by
    // number: 1.10 is newer than 1.9; a missing or empty number counts as 0), else the support host answers that there
    // is none (404).
    private static void update(HttpExchange ex, boolean sealed, String product, String asked) throws Exception {
        String latest = System.getProperty(LATEST_VERSION, "");
        String[] a = latest.split("\\."), b = asked.split("\\.");
        int order = 0;
        for (int i = 0; i < Math.max(a.length, b.length) && order == 0 && !latest.isEmpty(); i++) {
            order = Integer.compare(number(a, i), number(b, i));
        }
        if (order <= 0) {
            reply(ex, sealed, 404, "no version newer than " + asked + " for product " + product, null);
            return;
        }
        JsonObject d = new JsonObject(), log = new JsonObject();
        JsonArray changes = new JsonArray();
        log.addProperty("en", "Version " + latest + " of product " + product);
        changes.add(log);
        d.addProperty("version", latest);
        d.add("change_log", changes);
        d.addProperty("install_type", "normal");
        reply(ex, sealed, 200, "ok", d);
    }

    private static int number(String[] version, int i) {
        return i < version.length && !version[i].isEmpty() ? Integer.parseInt(version[i]) : 0;
    }

    // Mainland payment: an order for the posted goods, unpaid (status 0) whenever it is read, and the pay data that the
    // Alipay and WeChat SDKs take for it.
    private static void order(HttpExchange ex, boolean sealed, String path, String id, Map<String, String> p)
            throws Exception {
        if (path.endsWith("/transactions")) {
            id = "order-" + SEQ.incrementAndGet();
            ORDERS.put(id, p.getOrDefault("goods_id", ""));
        }
        if (!ORDERS.containsKey(id)) {
            reply(ex, sealed, 404, "no transaction " + id, null);
            return;
        }
        JsonObject d = new JsonObject(), t = new JsonObject();
        String sign = Integer.toHexString((id + ORDERS.get(id)).hashCode());
        if (path.endsWith("/alipay/app")) {
            String pay = "out_trade_no=" + id + "&goods_id=" + ORDERS.get(id) + "&sign=" + sign;
            reply(ex, sealed, 200, "ok", new JsonPrimitive(pay));
            return;
        }
        if (path.endsWith("/wechat/app")) {
            d.addProperty("app_id", p.get("wechat_app_id"));
            d.addProperty("partner_id", "local");
            d.addProperty("prepay_id", id);
            d.addProperty("nonce_str", UUID.randomUUID().toString());
            d.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            d.addProperty("package", "Sign=WXPay");
            d.addProperty("sign", sign);
        } else {
            t.addProperty("transaction_id", id);
            t.addProperty("goods_id", ORDERS.get(id));
            t.addProperty("status", 0);
            d.add("transaction", t);
        }
        reply(ex, sealed, 200, "ok", d);
    }

    // Free-trial counters: one record per user (by token), each free or login count of a new user at 3, as
    // the app counts a feature it keeps no record of; a finished task of a counted kind takes one off its count, as the
    // app's points interceptor does (the count stays at 0 or above). The operation log keeps what each user posted.
    private static final String[] FREE_COUNTS = {"segmentation_login_num", "face_cutout_free_num", "scale_login_num",
            "colorization_scale_free_num", "water_login_num", "external_image_edit_scale_free_num",
            "watermark_model_login_num", "watermark_model_image_free_num", "auto_watermark_login_num",
            "auto_watermark_image_free_num", "background_login_num", "background_trial_free_num", "hair_login_num",
            "hair_trial_free_num", "idphoto_login_num", "lighten_login_num", "portrait_trial_free_num",
            "art_trial_free_num", "expand_trial_free_num", "ai_photoshop_try_free_num",
            "scale_pro_flash_trial_free_num", "scale_pro_seed_trial_free_num"};
    private static final Map<String, JsonObject> TRIALS = new ConcurrentHashMap<>();
    private static final Map<String, JsonArray> OPERATIONS = new ConcurrentHashMap<>();
    private static final Map<String, Boolean> CHARGED = new ConcurrentHashMap<>();

    private static void trials(HttpExchange ex, boolean sealed, String path, Map<String, String> p) throws Exception {
        String user = user(ex);
        if (user == null) {
            reply(ex, sealed, 401, "a token this server issued is required", null);
        } else if (path.endsWith("/operation-log")) {
            JsonObject op = GSON.toJsonTree(p).getAsJsonObject();
            OPERATIONS.computeIfAbsent(user, k -> new JsonArray()).add(op);
            reply(ex, sealed, 200, "ok", op);
        } else {
            reply(ex, sealed, 200, "ok", record(user));
        }
    }

    private static JsonObject record(String user) {
        return TRIALS.computeIfAbsent(user, k -> {
            JsonObject r = new JsonObject();
            for (String count : FREE_COUNTS) r.addProperty(count, 3);
            return r;
        });
    }

    // The counts a finished task's query takes one off: by the task's kind, as the points interceptor reads the path.
    // AI hair, AI background, the full-picture retouch and the AI remove (an image edit of type ai-remove) have a
    // login and a trial count, of which the app reads one by the record's is_tried: both fall together.
    private static JsonObject charge(String user, String path, String from, String taskId, JsonObject result) {
        String counts = path.contains("face-cutout") ? "face_cutout_free_num"
                : path.contains("segmentation-query") ? "segmentation_login_num"
                : path.contains("/scale-query") && "scale-restoration".equals(from) ? "colorization_scale_free_num"
                : path.contains("/scale-query") ? "scale_login_num"
                : path.contains("watermarks-query/image") ? "water_login_num"
                : path.contains("auto-watermark") ? "auto_watermark_login_num auto_watermark_image_free_num"
                : path.contains("flux-image-edit") && "ai-remove".equals(TASKS.get(taskId)[5])
                ? "watermark_model_login_num watermark_model_image_free_num"
                : path.contains("flux-image-edit") ? "external_image_edit_scale_free_num"
                : path.contains("image-expand") ? "expand_trial_free_num"
                : path.contains("ai-portrait-query") ? "portrait_trial_free_num"
                : path.contains("hair-generator") ? "hair_login_num hair_trial_free_num"
                : path.contains("background-query") ? "background_login_num background_trial_free_num" : null;
        boolean done = result != null && result.has("state") && result.get("state").getAsInt() == 1;
        if (user != null && counts != null && done && CHARGED.putIfAbsent(taskId, true) == null) {
            JsonObject r = record(user);
            for (String count : counts.split(" ")) r.addProperty(count, Math.max(0, r.get(count).getAsInt() - 1));
        }
        return result;
    }

    // One AI designer message as image-messages lists it: the task, what was asked and the picture made.
    private static JsonObject message(String taskId, Map<String, String> p) {
        JsonObject m = new JsonObject();
        m.addProperty("id", SEQ.incrementAndGet());
        m.addProperty("task_id", taskId);
        m.addProperty("prompt", p.getOrDefault("prompt", ""));
        m.addProperty("model_type", Integer.parseInt(p.getOrDefault("model_type", "0")));
        m.addProperty("created_at", System.currentTimeMillis() / 1000);
        m.add("images", images(TASKS.get(taskId)[1]));
        return m;
    }

    // The picture of an AI designer task, as its query and its message give it.
    private static JsonArray images(String file) {
        JsonObject img = new JsonObject();
        img.addProperty("id", file);
        img.addProperty("url", base + "/files/" + file);
        JsonArray images = new JsonArray();
        images.add(img);
        return images;
    }

    // AI painting (no image model here): batch_size plain pictures of the asked width and height, each a gradient
    // between two colours computed from the prompt, the style (theme) and the picture's place in the batch. The first
    // query of a task answers it in progress, the next its pictures; a task without a prompt is refused.
    private static void textToImage(HttpExchange ex, boolean sealed, String method, String last, Map<String, String> p)
            throws Exception {
        JsonObject d = new JsonObject();
        if (TASKS.containsKey(last)) {
            boolean done = !firstQuery(last);
            d.addProperty("task_id", last);
            d.addProperty("state", done ? 1 : 0);
            d.addProperty("progress", done ? 100 : 50);
            if (done) {
                JsonArray all = new JsonArray();
                for (String file : TASKS.get(last)[1].split(",")) all.addAll(images(file));
                d.add("images", all);
            }
        } else if (!method.equals("POST")) {
            reply(ex, sealed, 404, "no task " + last, null);
            return;
        } else if (p.getOrDefault("prompt", "").trim().isEmpty()) {
            reply(ex, sealed, 400, "no prompt", null);
            return;
        } else {
            int w = Math.max(1, Integer.parseInt(p.getOrDefault("width", "512")));
            int h = Math.max(1, Integer.parseInt(p.getOrDefault("height", "512")));
            int count = Math.max(1, Integer.parseInt(p.getOrDefault("batch_size", "1")));
            int seed = (p.get("prompt") + "/" + p.getOrDefault("theme", "0")).hashCode();
            StringBuilder files = new StringBuilder();
            for (int i = 0; i < count; i++) {
                BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
                Graphics2D g = out.createGraphics();
                java.awt.Color from = new java.awt.Color(seed & 0xFFFFFF);
                java.awt.Color to = new java.awt.Color(Integer.rotateLeft(seed, 8 * (i + 1)) & 0xFFFFFF);
                g.setPaint(new java.awt.GradientPaint(0, 0, from, i % 2 == 0 ? w : 0, h, to));
                g.fillRect(0, 0, w, h);
                g.dispose();
                String file = save(out);
                files.append(files.length() == 0 ? "" : ",").append(file.substring(file.lastIndexOf('/') + 1));
            }
            String taskId = "task-" + SEQ.incrementAndGet();
            TASKS.put(taskId, new String[]{"text-to-image", files.toString()});
            d.addProperty("task_id", taskId);
        }
        reply(ex, sealed, 200, "ok", d);
    }

    // The user whose token (Authorization: Bearer) this server issued, or null.
    private static String user(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        return auth == null ? null : TOKENS.get(auth.replaceFirst("^Bearer ", ""));
    }

    // OSS PutObject: keeps the bytes and answers with the callback body the uploader parses.
    private static void store(HttpExchange ex, String path, byte[] raw) throws Exception {
        String id = "res-" + SEQ.incrementAndGet();
        FILES.put(id, raw);
        String name = path.substring(path.lastIndexOf('/') + 1);
        String cb = ex.getRequestHeaders().getFirst("x-oss-callback");
        if (cb != null) {
            String callback = new String(Base64.getDecoder().decode(cb), StandardCharsets.UTF_8);
            JsonObject c = JsonParser.parseString(callback).getAsJsonObject();
            if (c.has("callbackBody")) {
                name = params(c.get("callbackBody").getAsString()).getOrDefault("filename", name);
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("resource_id", id);
        d.addProperty("filename", name);
        d.addProperty("size", raw.length);
        d.addProperty("type", 1);
        d.addProperty("url", base + "/files/" + id);
        ex.getResponseHeaders().add("ETag", "\"" + id + "\"");
        reply(ex, false, 200, "ok", d);
    }

    // Enhance (scale-query, scale-pro, external/scale), colorization and text-to-image tasks answer their first query
    // as in progress (state 0, progress 50) and the result from the next one on; the queries of each task are counted
    // here.
    private static final Map<String, AtomicInteger> QUERIES = new ConcurrentHashMap<>();
    private static final AtomicBoolean IN_PROGRESS = new AtomicBoolean();

    private static boolean firstQuery(String taskId) {
        boolean first = QUERIES.computeIfAbsent(taskId, k -> new AtomicInteger()).getAndIncrement() == 0;
        if (first) IN_PROGRESS.set(true);
        return first;
    }

    /** Whether a task's query was answered as in progress since the last call: the app asks again for its result. */
    public static boolean answeredInProgress() {
        return IN_PROGRESS.getAndSet(false);
    }

    private static JsonObject result(String taskId) throws Exception {
        String[] t = TASKS.get(taskId);
        BufferedImage src = ImageIO.read(new ByteArrayInputStream(FILES.get(t[1])));
        JsonObject d = new JsonObject();
        d.addProperty("task_id", taskId);
        d.addProperty("state", src == null ? -1 : 1);
        d.addProperty("progress", 100);
        if (src == null) return d;
        if ((t[0].contains("scale") || t[0].contains("colorization")) && firstQuery(taskId)) {
            d.addProperty("state", 0);
            d.addProperty("progress", 50);
            return d;
        }
        int w = src.getWidth(), h = src.getHeight();
        BufferedImage out;
        if (t[0].contains("auto-watermark")) { // full-picture retouch: marks up to 2 pixels thick
            out = fillMasked(src, marks(src, 2, 0));
        } else if (t[0].contains("image-edit") && t[1].equals(t[2])) {
            // AI remove of what the template (the prompt) names: marks up to 4 pixels thick, only the brighter ones
            // for reflected light (template 2)
            out = fillMasked(src, marks(src, 4, "2".equals(t[4]) ? 1 : 0));
        } else if (t[0].contains("watermarks") || t[0].contains("image-edit")) {
            // The task names the picture first and the painted mask last.
            out = fillMasked(ImageIO.read(new ByteArrayInputStream(FILES.get(t[2]))), src);
        } else if (t[0].contains("face-cutout")) {
            BufferedImage mask = faceMask(src);
            d.addProperty("state", mask == null ? -1 : 1);
            if (mask == null) return d;
            out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
            for (int i = 0; i < w * h; i++) {
                boolean in = (mask.getRGB(i % w, i / w) & 0xFFFFFF) != 0;
                out.setRGB(i % w, i / w, in ? src.getRGB(i % w, i / w) | 0xFF000000 : 0);
            }
            d.addProperty("mask", save(mask));
        } else if (t[0].contains("idPhoto")) {
            out = idPhoto(src, lumaMask(src), t.length > 3 ? t[3] : null);
        } else if (t[0].contains("cutout") || t[0].contains("segmentation") || t[0].contains("background")) {
            BufferedImage mask = lumaMask(src);
            out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
            for (int i = 0; i < w * h; i++) {
                boolean fg = (mask.getRGB(i % w, i / w) & 0xFFFFFF) != 0;
                out.setRGB(i % w, i / w, fg ? src.getRGB(i % w, i / w) | 0xFF000000 : 0);
            }
            d.addProperty("mask", save(mask));
        } else if (t[0].contains("retouching-skin")) { // beauty
            out = SkinRetouch.smooth(src);
        } else if (t[0].contains("image-expand")) { // AI expand; the task names the picture first and the mask last
            out = expand(ImageIO.read(new ByteArrayInputStream(FILES.get(t[2]))), src);
        } else if (t[0].contains("restoration")) { // photo repair; a picture smaller than the 3x3 window fails
            d.addProperty("state", w < 3 || h < 3 ? -1 : 1);
            if (w < 3 || h < 3) return d;
            out = sharpen(median(src, 1));
        } else if (t[0].contains("scale")) {
            out = sharpen(scale2x(src));
        } else if (t[0].contains("colorization")) {
            out = colorize(src);
        } else {
            out = src;
        }
        d.addProperty("image", save(out));
        return d;
    }

    // Cutout mask (no segmentation model here): white where a pixel's luminance is at least the picture's mean.
    private static BufferedImage lumaMask(BufferedImage src) {
        int w = src.getWidth(), h = src.getHeight();
        long sum = 0;
        int[] lum = new int[w * h];
        for (int i = 0; i < lum.length; i++) {
            int c = src.getRGB(i % w, i / w);
            lum[i] = (((c >> 16) & 255) * 299 + ((c >> 8) & 255) * 587 + (c & 255) * 114) / 1000;
            sum += lum[i];
        }
        BufferedImage mask = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < lum.length; i++) {
            mask.setRGB(i % w, i / w, lum[i] * (long) lum.length >= sum ? 0xFFFFFF : 0);
        }
        return mask;
    }

    // ID photo (no portrait model here): the person is the part of the picture that the cutout mask keeps; it is cut
    // out of the box around that part and drawn, as large as fits, centred and standing on the bottom edge of a picture
    // of the asked size ("WxH"; the source's size when there is none), whose background stays transparent for the app's
    // background colour.
    private static BufferedImage idPhoto(BufferedImage src, BufferedImage mask, String size) {
        int w = src.getWidth(), h = src.getHeight(), x0 = w, y0 = h, x1 = -1, y1 = -1;
        for (int i = 0; i < w * h; i++) {
            if ((mask.getRGB(i % w, i / w) & 0xFFFFFF) == 0) continue;
            x0 = Math.min(x0, i % w); y0 = Math.min(y0, i / w); x1 = Math.max(x1, i % w); y1 = Math.max(y1, i / w);
        }
        String[] wh = size == null ? new String[0] : size.split("x");
        int ow = wh.length == 2 ? Integer.parseInt(wh[0].trim()) : w;
        int oh = wh.length == 2 ? Integer.parseInt(wh[1].trim()) : h;
        BufferedImage out = new BufferedImage(ow, oh, BufferedImage.TYPE_INT_ARGB);
        if (x1 < 0) return out;
        int bw = x1 - x0 + 1, bh = y1 - y0 + 1;
        BufferedImage person = new BufferedImage(bw, bh, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < bh; y++) {
            for (int x = 0; x < bw; x++) {
                boolean in = (mask.getRGB(x0 + x, y0 + y) & 0xFFFFFF) != 0;
                person.setRGB(x, y, in ? src.getRGB(x0 + x, y0 + y) | 0xFF000000 : 0);
            }
        }
        double scale = Math.min(ow / (double) bw, oh / (double) bh);
        int pw = (int) Math.round(bw * scale), ph = (int) Math.round(bh * scale);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(person, (ow - pw) / 2, oh - ph, pw, ph, null);
        g.dispose();
        return out;
    }

    // Enhance (no enhance model here): the picture computed from the upload, enlarged to twice its width and height
    // (bilinear) and then sharpened with the 3x3 kernel [0 -1 0; -1 5 -1; 0 -1 0] (edge pixels kept as they are).
    private static BufferedImage scale2x(BufferedImage src) {
        BufferedImage out = new BufferedImage(src.getWidth() * 2, src.getHeight() * 2, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(src, 0, 0, out.getWidth(), out.getHeight(), null);
        g.dispose();
        return out;
    }

    // AI expand (no image model here): the picture stands on the larger canvas where the mask is black; every
    // pixel where the mask is white takes the colour of the nearest pixel of that region, so the border repeats the
    // picture's edge pixels outwards.
    private static BufferedImage expand(BufferedImage picture, BufferedImage mask) {
        int w = picture.getWidth(), h = picture.getHeight();
        int left = w, top = h, right = -1, bottom = -1;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if ((mask.getRGB(x, y) & 0xFF) < 128) {
                    left = Math.min(left, x);
                    top = Math.min(top, y);
                    right = Math.max(right, x);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        if (right < 0) return picture;
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int sx = Math.max(left, Math.min(right, x)), sy = Math.max(top, Math.min(bottom, y));
                out.setRGB(x, y, picture.getRGB(sx, sy) | 0xFF000000);
            }
        }
        return out;
    }

    // Photo repair (no restoration model here): each colour channel takes the median of the pixel's 3x3
    // neighbourhood (r 1), which removes specks and scratches a pixel wide; the border is kept. The sharpen after it
    // follows.
    private static BufferedImage median(BufferedImage in, int r) {
        int w = in.getWidth(), h = in.getHeight(), n = (2 * r + 1) * (2 * r + 1);
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        int[] v = new int[n];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = in.getRGB(x, y);
                if (x < r || y < r || x >= w - r || y >= h - r) {
                    out.setRGB(x, y, c);
                    continue;
                }
                int rgb = c & 0xFF000000;
                for (int shift = 16; shift >= 0; shift -= 8) {
                    for (int i = 0; i < n; i++) {
                        v[i] = (in.getRGB(x - r + i % (2 * r + 1), y - r + i / (2 * r + 1)) >> shift) & 255;
                    }
                    java.util.Arrays.sort(v);
                    rgb |= v[n / 2] << shift;
                }
                out.setRGB(x, y, rgb);
            }
        }
        return out;
    }

    private static BufferedImage sharpen(BufferedImage in) {
        int w = in.getWidth(), h = in.getHeight();
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = in.getRGB(x, y);
                if (x == 0 || y == 0 || x == w - 1 || y == h - 1) {
                    out.setRGB(x, y, c);
                    continue;
                }
                int[] n = {in.getRGB(x - 1, y), in.getRGB(x + 1, y), in.getRGB(x, y - 1), in.getRGB(x, y + 1)};
                int rgb = c & 0xFF000000;
                for (int shift = 16; shift >= 0; shift -= 8) {
                    int v = 5 * ((c >> shift) & 255);
                    for (int m : n) v -= (m >> shift) & 255;
                    rgb |= Math.max(0, Math.min(255, v)) << shift;
                }
                out.setRGB(x, y, rgb);
            }
        }
        return out;
    }

    // Colorization (no colorization model here): each pixel gets a colour computed from its luminance l alone, the
    // hue running from blue in the shadows through green to warm yellow in the highlights (240 - 180 * l / 255
    // degrees), saturation 0.55 and brightness l (at least 0.1); alpha is kept. A grey picture comes back coloured.
    private static BufferedImage colorize(BufferedImage src) {
        int w = src.getWidth(), h = src.getHeight();
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = src.getRGB(x, y);
                int l = (((c >> 16) & 255) * 299 + ((c >> 8) & 255) * 587 + (c & 255) * 114) / 1000;
                float hue = (240f - 180f * l / 255f) / 360f;
                int rgb = java.awt.Color.HSBtoRGB(hue, 0.55f, Math.max(0.1f, l / 255f));
                out.setRGB(x, y, (c & 0xFF000000) | (rgb & 0xFFFFFF));
            }
        }
        return out;
    }

    // The marks a retouch takes out where no area is painted (no detection model here): white where a pixel stands
    // out from the median colour of the (2r+1)-square around it by more than 96 over its three channels; a sign of 1
    // keeps only the brighter ones, -1 the darker, 0 both. Marks up to r pixels thick are found; the mask takes in
    // the pixels next to each mark too, its blurred edge.
    private static BufferedImage marks(BufferedImage src, int r, int sign) {
        int w = src.getWidth(), h = src.getHeight();
        BufferedImage around = median(src, r), mask = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < w * h; i++) {
            int c = src.getRGB(i % w, i / w), m = around.getRGB(i % w, i / w), diff = 0, light = 0;
            for (int shift = 16; shift >= 0; shift -= 8) {
                diff += Math.abs(((c >> shift) & 255) - ((m >> shift) & 255));
                light += ((c >> shift) & 255) - ((m >> shift) & 255);
            }
            if (diff <= 96 || light * sign < 0) continue;
            for (int y = Math.max(0, i / w - 1); y <= Math.min(h - 1, i / w + 1); y++) {
                for (int x = Math.max(0, i % w - 1); x <= Math.min(w - 1, i % w + 1); x++) mask.setRGB(x, y, 0xFFFFFF);
            }
        }
        return mask;
    }

    // Retouch (no inpainting model here): the area the mask paints white is filled from the pixels around it, ring
    // by ring from its border inwards, each pixel the mean of its 4-neighbours that are known (outside the area or
    // filled by an earlier ring). The mask is scaled to the picture's size.
    private static BufferedImage fillMasked(BufferedImage src, BufferedImage mask) {
        int w = src.getWidth(), h = src.getHeight();
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        boolean[] hole = new boolean[w * h];
        for (int i = 0; i < w * h; i++) {
            int m = mask.getRGB(i % w * mask.getWidth() / w, i / w * mask.getHeight() / h);
            hole[i] = ((m >> 16) & 255) + ((m >> 8) & 255) + (m & 255) > 3 * 127;
            out.setRGB(i % w, i / w, src.getRGB(i % w, i / w) | 0xFF000000);
        }
        java.util.List<int[]> ring = new java.util.ArrayList<>();
        do {
            ring.clear();
            for (int i = 0; i < w * h; i++) {
                if (!hole[i]) continue;
                int x = i % w, y = i / w, n = 0, r = 0, g = 0, b = 0;
                int[] next = {x > 0 ? i - 1 : -1, x < w - 1 ? i + 1 : -1, y > 0 ? i - w : -1, y < h - 1 ? i + w : -1};
                for (int q : next) {
                    if (q < 0 || hole[q]) continue;
                    int c = out.getRGB(q % w, q / w);
                    r += (c >> 16) & 255; g += (c >> 8) & 255; b += c & 255; n++;
                }
                if (n > 0) ring.add(new int[]{i, 0xFF000000 | (r / n) << 16 | (g / n) << 8 | (b / n)});
            }
            for (int[] f : ring) {
                out.setRGB(f[0] % w, f[0] / w, f[1]);
                hole[f[0]] = false;
            }
        } while (!ring.isEmpty());
        return out;
    }

    // The rows of a table in stubs/localserver, one a line, its fields split at tabs; lines starting with # are left
    // out. The AI background styles are background_templates.tsv (id, type: 0 product 1 portrait, category id and
    // name, name, colour RRGGBB, aspect ratio).
    private static java.util.List<String[]> rows(String file) throws Exception {
        java.util.List<String[]> rows = new java.util.ArrayList<>();
        java.nio.file.Path table = java.nio.file.Paths.get("stubs/localserver", file);
        for (String line : java.nio.file.Files.readAllLines(table)) {
            if (!line.isEmpty() && !line.startsWith("#")) rows.add(line.split("\t"));
        }
        return rows;
    }

    // The Product studio functions as ec-functions lists them, one a line of ec_functions.tsv (function id, name,
    // category id and name, sort, VIP tag); each is shown by the app's placeholder picture.
    private static JsonArray functions() throws Exception {
        JsonArray items = new JsonArray();
        for (String[] row : rows("ec_functions.tsv")) {
            JsonObject item = new JsonObject();
            item.addProperty("function_id", Integer.parseInt(row[0]));
            item.addProperty("function_name", row[1]);
            item.addProperty("category_id", Integer.parseInt(row[2]));
            item.addProperty("category_name", row[3]);
            item.addProperty("category_sort", Integer.parseInt(row[2]));
            item.addProperty("sort", Integer.parseInt(row[4]));
            item.addProperty("in_category_sort", Integer.parseInt(row[4]));
            item.addProperty("vip_tag", Integer.parseInt(row[5]));
            items.add(item);
        }
        return items;
    }

    // The styles of one type as template-lists gives them, each shown by a swatch of its colour.
    private static JsonObject backgroundTemplates(String type) throws Exception {
        JsonArray items = new JsonArray();
        for (String[] row : rows("background_templates.tsv")) {
            if (!row[1].equals(type)) continue;
            BufferedImage swatch = new BufferedImage(90, 120, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = swatch.createGraphics();
            g.setColor(new java.awt.Color(Integer.parseInt(row[5], 16)));
            g.fillRect(0, 0, 90, 120);
            g.dispose();
            JsonObject item = new JsonObject();
            item.addProperty("template_id", row[0]);
            item.addProperty("sort_id", items.size() + 1);
            item.addProperty("template_name", row[4]);
            item.addProperty("template_url", save(swatch));
            item.addProperty("category_id", Integer.parseInt(row[2]));
            item.addProperty("category_name", row[3]);
            item.addProperty("aspect_ratio", row[6]);
            item.addProperty("category_sort_id", Integer.parseInt(row[2]));
            item.addProperty("track_category_name", row[3]);
            item.addProperty("track_template_name", row[4]);
            items.add(item);
        }
        JsonObject d = new JsonObject();
        d.add("items", items);
        return d;
    }

    // AI background (no image model here). Each of the batch's pictures (one to four) is the uploaded subject
    // drawn over a plain vertical gradient, from the style's colour (a colour made from the prompt for a custom prompt)
    // to that colour lightened by the picture's place in the batch; the query answers them as image_1..image_4.
    private static void background(HttpExchange ex, boolean sealed, String method, String last, Map<String, String> p)
            throws Exception {
        JsonObject d = new JsonObject();
        if (!method.equals("POST")) {
            String[] t = TASKS.get(last);
            if (t == null) {
                reply(ex, sealed, 404, "no task " + last, null);
                return;
            }
            d.addProperty("task_id", last);
            d.addProperty("state", 1);
            d.addProperty("progress", 100);
            String[] files = t[1].split(",");
            for (int i = 0; i < files.length; i++) d.addProperty("image_" + (i + 1), base + "/files/" + files[i]);
            reply(ex, sealed, 200, "ok", charge(user(ex), "background-query", null, last, d));
            return;
        }
        byte[] raw = FILES.get(p.getOrDefault("source_resource_id", ""));
        BufferedImage src = raw == null ? null : ImageIO.read(new ByteArrayInputStream(raw));
        if (src == null) {
            reply(ex, sealed, 400, "no uploaded image named in the task", null);
            return;
        }
        int color = p.getOrDefault("prompt", "").hashCode() & 0xFFFFFF;
        for (String[] row : rows("background_templates.tsv")) {
            if (row[0].equals(p.get("scene_type"))) color = Integer.parseInt(row[5], 16);
        }
        int n = Math.max(1, Math.min(4, Integer.parseInt(p.getOrDefault("batch_size", "1"))));
        int w = src.getWidth(), h = src.getHeight();
        StringBuilder files = new StringBuilder();
        for (int i = 0; i < n; i++) {
            java.awt.Color top = new java.awt.Color(color), bottom = new java.awt.Color(lighten(color, (i + 1) * 0.15));
            BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = out.createGraphics();
            g.setPaint(new java.awt.GradientPaint(0, 0, top, 0, h, bottom));
            g.fillRect(0, 0, w, h);
            g.drawImage(src, 0, 0, null);
            g.dispose();
            String url = save(out);
            files.append(i == 0 ? "" : ",").append(url.substring(url.lastIndexOf('/') + 1));
        }
        String taskId = "task-" + SEQ.incrementAndGet();
        TASKS.put(taskId, new String[]{"background-query", files.toString()});
        d.addProperty("task_id", taskId);
        reply(ex, sealed, 200, "ok", d);
    }

    // The colour moved toward white by the share f (0..1) of the way.
    private static int lighten(int color, double f) {
        int r = (color >> 16) & 255, g = (color >> 8) & 255, b = color & 255;
        return ((int) (r + (255 - r) * f) << 16) | ((int) (g + (255 - g) * f) << 8) | (int) (b + (255 - b) * f);
    }

    // Face cutout (no face model here): the face is taken to be the largest 4-connected region of skin-toned pixels
    // (YCbCr: Cb 77..127, Cr 133..173); the mask is white inside the ellipse that fills that region's bounding box.
    // A picture with no skin-toned pixel has no face: null, which the query answers as a failed task.
    private static BufferedImage faceMask(BufferedImage src) {
        int w = src.getWidth(), h = src.getHeight(), best = 0;
        int[] label = new int[w * h], stack = new int[w * h], box = null;
        for (int i = 0; i < w * h; i++) {
            int c = src.getRGB(i % w, i / w), r = (c >> 16) & 255, g = (c >> 8) & 255, b = c & 255;
            double cb = 128 - 0.168736 * r - 0.331264 * g + 0.5 * b, cr = 128 + 0.5 * r - 0.418688 * g - 0.081312 * b;
            label[i] = cb >= 77 && cb <= 127 && cr >= 133 && cr <= 173 ? -1 : 0;
        }
        for (int start = 0, id = 1; start < w * h; start++) {
            if (label[start] != -1) continue;
            int n = 0, top = 0, x0 = w, y0 = h, x1 = 0, y1 = 0;
            label[start] = id;
            stack[top++] = start;
            while (top > 0) {
                int p = stack[--top], x = p % w, y = p / w;
                n++;
                x0 = Math.min(x0, x); y0 = Math.min(y0, y); x1 = Math.max(x1, x); y1 = Math.max(y1, y);
                int[] next = {x > 0 ? p - 1 : -1, x < w - 1 ? p + 1 : -1, y > 0 ? p - w : -1, y < h - 1 ? p + w : -1};
                for (int q : next) {
                    if (q >= 0 && label[q] == -1) { label[q] = id; stack[top++] = q; }
                }
            }
            if (n > best) { best = n; box = new int[]{x0, y0, x1, y1}; }
            id++;
        }
        if (box == null) return null;
        BufferedImage mask = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        double cx = (box[0] + box[2]) / 2.0, cy = (box[1] + box[3]) / 2.0;
        double rx = (box[2] - box[0] + 1) / 2.0, ry = (box[3] - box[1] + 1) / 2.0;
        for (int y = box[1]; y <= box[3]; y++) {
            for (int x = box[0]; x <= box[2]; x++) {
                double dx = (x - cx) / rx, dy = (y - cy) / ry;
                if (dx * dx + dy * dy <= 1) mask.setRGB(x, y, 0xFFFFFF);
            }
        }
        return mask;
    }

    private static String save(BufferedImage img) throws Exception {
        String id = "res-" + SEQ.incrementAndGet();
        FILES.put(id, EditorTemplates.png(img));
        return base + "/files/" + id;
    }

    private static final Map<String, String> TEXT_CHECKS = new ConcurrentHashMap<>(); // texts to check, by task

    /** A POST takes the text and answers a task id; its query answers state 1 (passes) or -1. */
    private static void textModeration(HttpExchange ex, boolean sealed, String method, String last,
                                       Map<String, String> p) throws Exception {
        JsonObject d = new JsonObject();
        if (method.equals("POST")) {
            String taskId = "text-" + SEQ.incrementAndGet();
            TEXT_CHECKS.put(taskId, p.getOrDefault("input_text", ""));
            d.addProperty("task_id", taskId);
        } else {
            // No moderation model here: a text passes when it holds a letter or a digit.
            String text = TEXT_CHECKS.get(last);
            d.addProperty("state", text != null && text.codePoints().anyMatch(Character::isLetterOrDigit) ? 1 : -1);
        }
        reply(ex, sealed, 200, "ok", d);
    }

    private static Map<String, String> params(String text) throws Exception {
        Map<String, String> m = new LinkedHashMap<>();
        String s = text.trim();
        if (s.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(s).getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                m.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } else if (s.startsWith("[")) {
            m.put("body", s);
        } else if (s.startsWith("--")) {
            for (String part : s.split(s.substring(0, s.indexOf('\r')))) {
                int n = part.indexOf("name=\""), b = part.indexOf("\r\n\r\n");
                if (n >= 0 && b > 0 && !part.substring(0, b).contains("filename=")) {
                    String name = part.substring(n + 6, part.indexOf('"', n + 6));
                    m.put(name, part.substring(b + 4).replaceAll("\r\n$", ""));
                }
            }
        } else if (!s.isEmpty()) {
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) {
                    String key = URLDecoder.decode(kv.substring(0, i), "UTF-8");
                    m.put(key, URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
                }
            }
        }
        return m;
    }

    private static void reply(HttpExchange ex, boolean sealed, int status, String message, JsonElement data)
            throws Exception {
        Map<String, Object> env = new LinkedHashMap<>();
        env.put("status", status);
        env.put("message", message);
        env.put("data", data);
        String json = GSON.toJson(env);
        if (sealed) {
            ex.getResponseHeaders().add("X-Content-Mode", "encrypted");
            json = ShadowCipherLib.seal(json);
        }
        send(ex, status > 999 || status < 100 ? 400 : status, json.getBytes(StandardCharsets.UTF_8),
                "application/json; charset=utf-8");
    }

    /** The body with 200, or 404 with no body when there is none. */
    private static void sendOrNotFound(HttpExchange ex, byte[] body, String type) throws Exception {
        send(ex, body == null ? 404 : 200, body == null ? new byte[0] : body, type);
    }

    private static void send(HttpExchange ex, int code, byte[] body, String type) throws Exception {
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
