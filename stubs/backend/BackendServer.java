// Backend stand-in (not the real server): a small HTTP server on 127.0.0.1 that answers the app's endpoints from the data in seed.json beside it and from each request (accounts, lists, searches, paging, details, exams, points, comments); payment checks answer unpaid, as no payment is ever recorded.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Requests: POST with a JSON body, multipart (text parts + an optional file part), or GET where the
 * last path segment is the argument ("Edliz_List/edliz_drug"). Answers are JSON; failures carry
 * status 0 (or response false) and a message.
 */
public class BackendServer {

    interface Handler {
        JSONObject handle(JSONObject req, String arg) throws JSONException;
    }

    private static final Map<String, Handler> ROUTES = new HashMap<>();
    private static HttpServer server;
    private static int port;
    /** The seed, changed by the writes of this run. */
    private static JSONObject db;
    /** Once-only facts of this run: "read:doc:a:u", "credit:...", "qr:q:u", "cert:u", "stream_start:s:u"... */
    private static final Set<String> marks = new HashSet<>();
    private static final Map<String, Integer> attempts = new HashMap<>();
    private static JSONObject devices;
    private static JSONArray contacts;

    /** Starts the server (once) with a fresh state from the seed, and points the app at it. */
    public static synchronized int start() {
        try {
            db = new JSONObject(readSeed());
            marks.clear();
            attempts.clear();
            devices = new JSONObject();
            contacts = new JSONArray();
            db.put("devices", devices).put("contacts", contacts);
            if (server == null) {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                server.createContext("/", BackendServer::serve);
                server.start();
                port = server.getAddress().getPort();
            }
            System.setProperty("melvenix.base_url", "http://127.0.0.1:" + port + "/");
            return port;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static int port() {
        return port;
    }

    /** The data of this run, as the seed file lays it out, plus this run's "devices" and "contacts". */
    public static JSONObject data() {
        return db;
    }

    private static String readSeed() throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("seed.json");
        if (in == null) {
            in = new FileInputStream("stubs/backend/seed.json");
        }
        try (InputStream seed = in) {
            return new String(seed.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        int code = 200;
        JSONObject out;
        try {
            JSONObject req = readRequest(ex);
            Handler h = ROUTES.get(path);
            String arg = null;
            if (h == null && path.contains("/")) {
                arg = path.substring(path.lastIndexOf('/') + 1);
                h = ROUTES.get(path.substring(0, path.lastIndexOf('/')));
            }
            if (h == null) {
                code = 404;
                out = fail("Unknown endpoint " + path);
            } else {
                synchronized (BackendServer.class) {
                    out = h.handle(req, arg);
                }
            }
        } catch (Exception e) {
            code = 500;
            out = new JSONObject();
            try {
                out = fail("Server error: " + e);
            } catch (JSONException ignored) {
            }
        }
        byte[] body = out.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static JSONObject readRequest(HttpExchange ex) throws IOException, JSONException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            return multipart(new String(body, StandardCharsets.ISO_8859_1), type.replaceFirst(".*boundary=\"?([^\";]+).*", "$1"));
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        return text.isEmpty() ? new JSONObject() : new JSONObject(text);
    }

    /** Text parts become string fields; a file part becomes "<name>" = its file name. */
    private static JSONObject multipart(String body, String boundary) throws JSONException {
        JSONObject req = new JSONObject();
        Pattern name = Pattern.compile("[; ]name=\"([^\"]*)\"");
        Pattern file = Pattern.compile("filename=\"([^\"]*)\"");
        for (String part : body.split(Pattern.quote("--" + boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher n = name.matcher(part);
            if (split < 0 || !n.find() || n.start() > split) {
                continue;
            }
            String value = part.substring(split + 4).replaceFirst("\r\n$", "");
            Matcher f = file.matcher(part.substring(0, split));
            req.put(n.group(1), f.find() ? f.group(1)
                    : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return req;
    }

    // ---------------------------------------------------------------- answers and data helpers

    private static JSONObject ok(String message, Object data) throws JSONException {
        return new JSONObject().put("status", 1).put("message", message).put("data", data == null ? JSONObject.NULL : data);
    }

    private static JSONObject fail(String message) throws JSONException {
        return new JSONObject().put("status", 0).put("message", message);
    }

    /** The "response" style some screens read instead of "status". */
    private static JSONObject response(boolean ok, String message, Object data) throws JSONException {
        return new JSONObject().put("response", ok).put("message", message).put("data", data == null ? JSONObject.NULL : data);
    }

    private static List<JSONObject> all(String collection) throws JSONException {
        JSONArray array = db.getJSONArray(collection);
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getJSONObject(i));
        }
        return list;
    }

    private static JSONObject find(String collection, String id) throws JSONException {
        for (JSONObject row : all(collection)) {
            if (row.optString("id").equals(id)) {
                return row;
            }
        }
        return null;
    }

    private static JSONObject copy(JSONObject src, String... keys) throws JSONException {
        JSONObject out = new JSONObject();
        for (String key : keys) {
            out.put(key, src.opt(key) == null ? "" : src.opt(key));
        }
        return out;
    }

    /** ["a", "b"] -> [{key: "a"}, {key: "b"}] */
    private static JSONArray named(JSONArray values, String key) throws JSONException {
        JSONArray out = new JSONArray();
        for (int i = 0; values != null && i < values.length(); i++) {
            out.put(new JSONObject().put(key, values.get(i)));
        }
        return out;
    }

    private static boolean matches(JSONObject row, String field, String keyword) {
        return row.optString(field).toLowerCase(Locale.ROOT).contains(keyword.trim().toLowerCase(Locale.ROOT));
    }

    private static boolean inDesignation(JSONObject row, String designationId) {
        JSONArray ids = row.optJSONArray("designation_ids");
        for (int i = 0; ids != null && i < ids.length(); i++) {
            if (ids.optString(i).equals(designationId)) {
                return true;
            }
        }
        return false;
    }

    /** The rows of the page that starts at the request's offset. */
    private static List<JSONObject> page(List<JSONObject> rows, JSONObject req, int size) {
        String offset = req.optString("offset").trim();
        int from = Math.min(rows.size(), Math.max(0, offset.isEmpty() ? 0 : Integer.parseInt(offset)));
        return rows.subList(from, Math.min(rows.size(), from + size));
    }

    /** The newest rows first (the seed lists oldest first). */
    private static List<JSONObject> recent(List<JSONObject> rows) {
        List<JSONObject> out = new ArrayList<>(rows);
        Collections.reverse(out);
        return out.subList(0, Math.min(out.size(), db.optJSONObject("settings").optInt("recent_count", 5)));
    }

    private interface Shape {
        JSONObject of(JSONObject row) throws JSONException;
    }

    private static JSONArray shape(List<JSONObject> rows, Shape shape) throws JSONException {
        JSONArray out = new JSONArray();
        for (JSONObject row : rows) {
            out.put(shape == null ? row : shape.of(row));
        }
        return out;
    }

    /** {status, data: {count, rows}} paged by offset. */
    private static JSONObject paged(List<JSONObject> rows, JSONObject req, int size, Shape shape) throws JSONException {
        return ok("", new JSONObject().put("count", rows.size()).put("rows", shape(page(rows, req, size), shape)));
    }

    private static JSONObject detail(String collection, String id, Shape shape) throws JSONException {
        JSONObject row = find(collection, id);
        return row == null ? fail("No record found") : ok("", shape == null ? row : shape.of(row));
    }

    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    private static String nextId(String collection) throws JSONException {
        int max = 0;
        for (JSONObject row : all(collection)) {
            max = Math.max(max, Integer.parseInt(row.getString("id")));
        }
        return String.valueOf(max + 1);
    }

    // ---------------------------------------------------------------- accounts

    private static JSONObject profile(JSONObject user) throws JSONException {
        return copy(user, "id", "first_name", "last_name", "email", "registration_no", "designation_id", "location", "phone_no", "image");
    }

    private static JSONObject userByEmail(String email) throws JSONException {
        for (JSONObject user : all("users")) {
            if (user.getString("email").equalsIgnoreCase(email.trim())) {
                return user;
            }
        }
        return null;
    }

    private static JSONObject signUp(JSONObject req, String arg) throws JSONException {
        if (req.optString("email").trim().isEmpty() || req.optString("password").isEmpty()) {
            return fail("Email and password are required");
        }
        if (userByEmail(req.getString("email")) != null) {
            return fail("This email is already registered");
        }
        JSONObject user = copy(req, "first_name", "last_name", "email", "registration_no", "designation_id", "location", "password", "phone_no")
                .put("id", nextId("users")).put("image", JSONObject.NULL).put("points", 0);
        user.put("email", req.getString("email").trim());
        db.getJSONArray("users").put(user);
        return ok("Registration successful. Please log in.", profile(user));
    }

    private static JSONObject login(JSONObject req, String arg) throws JSONException {
        JSONObject user = userByEmail(req.optString("email"));
        if (user == null || !user.getString("password").equals(req.optString("password"))) {
            return fail("Invalid email or password");
        }
        return ok("Login successful", profile(user));
    }

    private static JSONObject changePassword(JSONObject req, String arg) throws JSONException {
        JSONObject user = find("users", req.optString("user_id"));
        if (user == null) {
            return fail("User not found");
        }
        if (!user.getString("password").equals(req.optString("password"))) {
            return fail("Current password is incorrect");
        }
        user.put("password", req.optString("new_password"));
        return ok("Password changed successfully", null);
    }

    private static JSONObject myProfile(JSONObject req, String arg) throws JSONException {
        JSONObject user = find("users", req.optString("user_id"));
        if (user == null) {
            return fail("User not found");
        }
        JSONObject other = userByEmail(req.optString("email", user.getString("email")));
        if (other != null && other != user) {
            return fail("This email is already registered");
        }
        for (String key : new String[]{"first_name", "last_name", "email", "location", "phone_no"}) {
            if (req.has(key)) {
                user.put(key, req.getString(key));
            }
        }
        if (req.has("image")) {
            String ext = req.getString("image").replaceFirst("^.*?(\\.[^.]*)?$", "$1");
            user.put("image", "user" + user.getString("id") + "_" + System.currentTimeMillis() + ext);
        }
        return ok("Profile updated successfully", profile(user));
    }

    private static JSONObject userPoint(JSONObject req, String arg) throws JSONException {
        JSONObject user = find("users", req.optString("user_id"));
        if (user == null) {
            return fail("User not found");
        }
        JSONObject settings = db.getJSONObject("settings");
        return new JSONObject().put("status", 1)
                .put("userPoints", String.valueOf(user.optInt("points")))
                .put("certificate_status", marks.contains("cert:" + user.getString("id")) ? "applied" : settings.getString("certificate_status"))
                .put("certificate_points", new JSONObject().put("points", String.valueOf(settings.get("certificate_points"))));
    }

    private static JSONObject applyForCertificate(JSONObject req, String arg) throws JSONException {
        JSONObject user = find("users", req.optString("user_id"));
        if (user == null) {
            return fail("User not found");
        }
        int needed = db.getJSONObject("settings").getInt("certificate_points") - user.optInt("points");
        if (needed > 0) {
            return fail("You need " + needed + " more points to apply for a certificate");
        }
        if (!marks.add("cert:" + user.getString("id"))) {
            return fail("You have already applied for a certificate");
        }
        return ok("Your certificate application has been received", null);
    }

    /** Adds points to the user once per key; returns the points added. */
    private static int credit(String userId, String key, int points) throws JSONException {
        JSONObject user = find("users", userId);
        if (user == null || !marks.add("credit:" + key + ":" + userId)) {
            return 0;
        }
        user.put("points", user.optInt("points") + points);
        return points;
    }

    private static JSONObject insertQrDetails(JSONObject req, String arg) throws JSONException {
        JSONObject qr = find("qr_codes", req.optString("qr_id"));
        if (qr == null) {
            return response(false, "Invalid QR code", null);
        }
        int points = credit(req.optString("user_id"), "qr:" + qr.getString("id"), qr.getInt("points"));
        return points > 0 ? response(true, points + " points added to your account", null)
                : response(false, "You have already scanned this QR code", null);
    }

    private static JSONObject paidCheck(JSONObject req, String unpaidMessage) throws JSONException {
        return paid(req) ? ok("Payment found", new JSONObject().put("paid", "1")) : fail(unpaidMessage);
    }

    /** A payment is recorded only when the payment gateway confirms one, and its stand-in never does. */
    private static boolean paid(JSONObject req) throws JSONException {
        return !where("payments", p -> p.optString("user_id").equals(req.optString("user_id"))).isEmpty();
    }

    // ---------------------------------------------------------------- CPD activities, courses, exams

    private static JSONObject activity(JSONObject a) throws JSONException {
        return copy(a, "id", "name", "image", "detail", "overview", "start_date", "end_date", "points")
                .put("Objective_Details", named(a.optJSONArray("objectives"), "name"));
    }

    private static JSONObject course(JSONObject c) throws JSONException {
        return copy(c, "id", "name", "image", "overview", "detail", "start_date", "timeline", "course_fee", "points");
    }

    private static JSONObject courseDetail(JSONObject c) throws JSONException {
        return course(c).put("Objective_Details", named(c.optJSONArray("objectives"), "name"))
                .put("Learning_Details", named(c.optJSONArray("learnings"), "name"))
                .put("Course_Details", c.optJSONArray("courses"));
    }

    /** Seed questions with their options, in the shape the exam screens read. */
    private static JSONArray questions(JSONArray seed, String optionsKey) throws JSONException {
        JSONArray out = new JSONArray();
        for (int i = 0; seed != null && i < seed.length(); i++) {
            JSONObject q = seed.getJSONObject(i);
            JSONArray options = new JSONArray();
            JSONArray texts = q.getJSONArray("options");
            for (int n = 1; n <= texts.length(); n++) {
                options.put(new JSONObject().put("id", q.getString("id") + "-" + n).put("options", texts.get(n - 1)).put("option_number", String.valueOf(n)));
            }
            out.put(copy(q, "id", "question", "answer").put(optionsKey, options));
        }
        return out;
    }

    /**
     * Scores "ques_id" against the seed answers of the picked option numbers; counts the attempt and
     * credits the points once on a pass. Attempts are counted per user and exam.
     */
    private static JSONObject scoreExam(String key, JSONArray seedQuestions, String quesIds, String optionIds, String userId, int points) throws JSONException {
        JSONObject settings = db.getJSONObject("settings");
        int used = attempts.containsKey(key + ":" + userId) ? attempts.get(key + ":" + userId) : 0;
        if (used >= settings.getInt("max_attempts") && !marks.contains("passed:" + key + ":" + userId)) {
            return fail("No attempts left").put("data", new JSONObject().put("attempt_status", String.valueOf(used)).put("points_earned", "0"));
        }
        attempts.put(key + ":" + userId, ++used);
        Map<String, String> picked = new HashMap<>();
        String[] q = quesIds.split(",");
        String[] o = optionIds.split(",");
        for (int i = 0; i < q.length && i < o.length; i++) {
            picked.put(q[i].trim(), o[i].trim());
        }
        int right = 0;
        for (int i = 0; i < seedQuestions.length(); i++) {
            JSONObject question = seedQuestions.getJSONObject(i);
            if (question.getString("answer").equals(picked.get(question.getString("id")))) {
                right++;
            }
        }
        boolean passed = seedQuestions.length() > 0 && right * 100 >= settings.getInt("pass_percent") * seedQuestions.length();
        int earned = 0;
        if (passed) {
            marks.add("passed:" + key + ":" + userId);
            earned = credit(userId, key, points);
        }
        JSONObject data = new JSONObject().put("attempt_status", String.valueOf(used)).put("points_earned", String.valueOf(earned))
                .put("right_answers", right).put("questions", seedQuestions.length());
        String message = (passed ? "You passed: " : "You did not pass: ") + right + " of " + seedQuestions.length() + " correct";
        return passed ? ok(message, data) : fail(message).put("data", data);
    }

    private static JSONObject examQuestions(JSONObject req, String arg) throws JSONException {
        JSONObject a = find("cpd_activities", req.optString("cpd_activity_id"));
        JSONObject exam = a == null ? null : a.optJSONObject("exam");
        if (exam == null) {
            return fail("No exam found for this activity");
        }
        JSONObject name = copy(a, "id", "name", "points")
                .put("cpd_activity_images", named(exam.optJSONArray("images"), "image"))
                .put("Questions", questions(exam.optJSONArray("questions"), "Option_Details"));
        return ok("", new JSONArray().put(copy(exam, "document", "video_url", "description").put("id", a.getString("id"))
                .put("name", a.getString("name")).put("Activity_Name", name)));
    }

    private static JSONObject activityAnswer(JSONObject req, String arg) throws JSONException {
        JSONObject a = find("cpd_activities", req.optString("cpd_activity_id"));
        if (a == null || a.optJSONObject("exam") == null) {
            return fail("No exam found for this activity").put("data", new JSONObject().put("attempt_status", "0").put("points_earned", "0"));
        }
        return scoreExam("cpd:" + a.getString("id"), a.getJSONObject("exam").getJSONArray("questions"),
                req.optString("ques_id"), req.optString("option_id"), req.optString("user_info_id"), a.optInt("points"));
    }

    private static JSONObject professionalCourseExam(JSONObject req, String arg) throws JSONException {
        JSONObject c = find("professional_courses", req.optString("professional_course_id"));
        JSONObject exam = c == null ? null : c.optJSONObject("exam");
        if (exam == null) {
            return ok("No exam found for this course", null);
        }
        JSONObject name = copy(c, "id", "name", "course_fee", "points")
                .put("Question_Details", questions(exam.optJSONArray("questions"), "Options_Details"))
                .put("professional_exam_images", named(exam.optJSONArray("images"), "image"));
        return ok("", copy(exam, "document", "video_url", "description").put("Professional_Course_Name", name));
    }

    private static JSONObject professionalAnswer(JSONObject req, String arg) throws JSONException {
        JSONObject c = find("professional_courses", req.optString("course_id"));
        if (c == null || c.optJSONObject("exam") == null) {
            return fail("No exam found for this course").put("data", new JSONObject().put("attempt_status", "0").put("points_earned", "0"));
        }
        return scoreExam("prof:" + c.getString("id"), c.getJSONObject("exam").getJSONArray("questions"),
                req.optString("ques_id"), req.optString("option_id"), req.optString("user_info_id"), c.optInt("points"));
    }

    private static JSONObject fetchFileRead(JSONObject req, String arg) throws JSONException {
        String key = req.optString("activity_id") + ":" + req.optString("user_id");
        return response(true, "", new JSONObject()
                .put("read_document", marks.contains("read:doc:" + key) ? "yes" : "no")
                .put("view_video", marks.contains("read:video:" + key) ? "yes" : "no"));
    }

    private static JSONObject makeFileRead(JSONObject req, String arg) throws JSONException {
        String file = req.optString("file_readed").equals("video") ? "video" : "doc";
        marks.add("read:" + file + ":" + req.optString("activity_id") + ":" + req.optString("user_id"));
        return response(true, "Marked as read", null);
    }

    // ---------------------------------------------------------------- library, streams

    private static JSONObject libraryItem(JSONObject l) throws JSONException {
        boolean hasDetail = !l.optString("video").isEmpty() || !l.optString("document").isEmpty();
        return copy(l, "id", "name", "description", "detail", "image")
                .put("cpd_library_detail", hasDetail ? copy(l, "video", "document").put("cpd_library_id", l.getString("id")) : JSONObject.NULL)
                .put("cpd_library_images", named(l.optJSONArray("images"), "image"));
    }

    private static JSONObject libraryPage(List<JSONObject> rows, JSONObject req) throws JSONException {
        return new JSONObject().put("status", 1).put("message", "").put("count", rows.size())
                .put("data", shape(page(rows, req, 10), BackendServer::libraryItem));
    }

    private static JSONObject comment(JSONObject c) throws JSONException {
        JSONObject user = find("users", c.getString("user_id"));
        return copy(c, "id", "comment", "created_at")
                .put("user", user == null ? new JSONObject().put("first_name", "").put("last_name", "").put("image", JSONObject.NULL)
                        : copy(user, "first_name", "last_name", "image"))
                .put("live_stream_comment_replys", c.optJSONArray("replies") == null ? new JSONArray() : c.getJSONArray("replies"));
    }

    private static JSONObject streamComment(JSONObject req, String arg) throws JSONException {
        if (find("streams", req.optString("live_stream_id")) == null) {
            return fail("Stream not found");
        }
        if (req.optString("comment").trim().isEmpty()) {
            return fail("Please write a comment");
        }
        JSONObject c = new JSONObject().put("id", nextId("stream_comments")).put("stream_id", req.getString("live_stream_id"))
                .put("user_id", req.optString("user_id")).put("comment", req.getString("comment")).put("created_at", now()).put("replies", new JSONArray());
        db.getJSONArray("stream_comments").put(c);
        return ok("Comment posted", copy(c, "id", "comment", "created_at"));
    }

    private static JSONObject startStreamExam(JSONObject req, String arg) throws JSONException {
        JSONObject s = find("streams", req.optString("live_stream_id"));
        if (s == null || s.getJSONArray("questions").length() == 0) {
            return fail("This stream has no exam");
        }
        String key = s.getString("id") + ":" + req.optString("user_id");
        if (marks.contains("stream_done:" + key) || !marks.add("stream_start:" + key)) {
            return fail("Already Test Taken");
        }
        return ok("Exam started", null);
    }

    private static JSONObject submitStreamAnswer(JSONObject req, String arg) throws JSONException {
        JSONObject s = find("streams", req.optString("live_stream_id"));
        if (s == null || s.getJSONArray("questions").length() == 0) {
            return fail("This stream has no exam");
        }
        String user = req.optString("user_id");
        if (!marks.add("stream_done:" + s.getString("id") + ":" + user)) {
            return fail("You have already submitted this exam");
        }
        JSONObject result = scoreExam("stream:" + s.getString("id"), s.getJSONArray("questions"),
                req.optString("questionId"), req.optString("answerId"), user, req.optInt("pointsEarned"));
        String earned = result.getJSONObject("data").getString("points_earned");
        return result.put("message", result.getString("message") + (result.getInt("status") == 1 ? ", " + earned + " points earned" : ""));
    }

    private interface Test {
        boolean of(JSONObject row);
    }

    private static List<JSONObject> where(String collection, Test test) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : all(collection)) {
            if (test.of(row)) {
                out.add(row);
            }
        }
        return out;
    }

    private static List<JSONObject> search(String collection, String field, String keyword) throws JSONException {
        return where(collection, row -> matches(row, field, keyword));
    }

    private static List<JSONObject> byDesignation(String collection, String designationId) throws JSONException {
        return where(collection, row -> inDesignation(row, designationId));
    }

    static {
        // accounts and home
        ROUTES.put("getDesignations", (req, arg) -> ok("", db.getJSONArray("designations")));
        ROUTES.put("SignUp", BackendServer::signUp);
        ROUTES.put("Login", BackendServer::login);
        ROUTES.put("AddDevice", (req, arg) -> {
            devices.put(req.optString("device_id"), copy(req, "user_id", "device_token", "device_type"));
            return ok("Device added", null);
        });
        ROUTES.put("RemoveDevice", (req, arg) -> {
            devices.remove(req.optString("device_id"));
            return ok("Device removed", null);
        });
        ROUTES.put("forgot_password", (req, arg) -> userByEmail(req.optString("email")) == null
                ? fail("This email is not registered") : ok("A link to reset your password has been sent to your email", null));
        ROUTES.put("changePassword", BackendServer::changePassword);
        ROUTES.put("getUser", (req, arg) -> {
            JSONObject user = find("users", req.optString("user_id"));
            return user == null ? fail("User not found") : ok("", profile(user));
        });
        ROUTES.put("My_Profile", BackendServer::myProfile);
        ROUTES.put("contactToUs", (req, arg) -> {
            contacts.put(copy(req, "first_name", "last_name", "email", "phone_no", "subject", "message").put("created_at", now()));
            return ok("Thank you for contacting us. We will get back to you soon.", null);
        });
        ROUTES.put("getClinicalToolCategories", (req, arg) -> response(true, "", db.getJSONArray("clinical_categories")));
        ROUTES.put("notificationList", (req, arg) -> {
            List<JSONObject> rows = where("notifications", n -> n.optString("user_id").equals(req.optString("user_id")));
            Collections.reverse(rows);
            return ok("", shape(rows, n -> copy(n, "related_id", "created_at", "name", "type")));
        });
        ROUTES.put("userPoint", BackendServer::userPoint);
        ROUTES.put("applyForCertificate", BackendServer::applyForCertificate);
        ROUTES.put("insertQrDetails", BackendServer::insertQrDetails);
        ROUTES.put("callbackApi", (req, arg) -> paid(req)
                ? ok("Payment successful", new JSONObject().put("payment_type", req.optString("payment_type")))
                : fail("Payment could not be confirmed"));
        ROUTES.put("faqs", (req, arg) -> ok("", db.getJSONArray("faqs")));
        ROUTES.put("upcomingEventAdvert", (req, arg) -> ok("", db.getJSONArray("events")));
        // CPD activities and exams
        ROUTES.put("Get_Activity", (req, arg) -> {
            JSONObject designation = find("designations", req.optString("designation_id"));
            return paged(byDesignation("cpd_activities", req.optString("designation_id")), req, 10, a -> new JSONObject()
                    .put("Activity_Details", activity(a)).put("Designation_Detail", designation));
        });
        ROUTES.put("Search_Keyword_Activities", (req, arg) -> paged(search("cpd_activities", "name", req.optString("name")), req, 10, BackendServer::activity));
        ROUTES.put("cpdActivityDetail", (req, arg) -> detail("cpd_activities", req.optString("activityId"), BackendServer::activity));
        ROUTES.put("get_Recent_Activity", (req, arg) -> ok("", shape(recent(req.has("designation_id")
                ? byDesignation("cpd_activities", req.getString("designation_id")) : all("cpd_activities")), BackendServer::activity)));
        ROUTES.put("checkSubscription", (req, arg) -> paidCheck(req, "You have no active subscription. Please subscribe to start this activity."));
        ROUTES.put("Exam_Questions", BackendServer::examQuestions);
        ROUTES.put("Activity_Answer", BackendServer::activityAnswer);
        ROUTES.put("activity/exam/FetchFileRead", BackendServer::fetchFileRead);
        ROUTES.put("activity/exam/makeFileRead", BackendServer::makeFileRead);
        // professional courses
        ROUTES.put("Get_Professional_Courses", (req, arg) -> paged(all("professional_courses"), req, 10, BackendServer::course));
        ROUTES.put("Search_Keyword_Professional_Courses", (req, arg) -> paged(search("professional_courses", "name", req.optString("name")), req, 10, BackendServer::course));
        ROUTES.put("Professional_Course_Details", (req, arg) -> detail("professional_courses", req.optString("courseId"), BackendServer::courseDetail));
        ROUTES.put("professionalActivityDetail", (req, arg) -> detail("professional_courses", req.optString("courseId"), BackendServer::courseDetail));
        ROUTES.put("Recent_Professional_Courses", (req, arg) -> ok("", shape(recent(all("professional_courses")), BackendServer::course)));
        ROUTES.put("checkProfessionalActivity", (req, arg) -> paidCheck(req, "You have not paid for this course. Please pay to start the exam."));
        ROUTES.put("Professional_Course_Exam", BackendServer::professionalCourseExam);
        ROUTES.put("Professional_Activity_Answer", BackendServer::professionalAnswer);
        // CPD library
        ROUTES.put("CpdLibraryListing", (req, arg) -> libraryPage(byDesignation("library", req.optString("designation_id")), req));
        ROUTES.put("bookSearching", (req, arg) -> libraryPage(search("library", "name", req.optString("search")), req));
        ROUTES.put("recentCpdLibrary", (req, arg) -> ok("", shape(recent(all("library")), BackendServer::libraryItem)));
        ROUTES.put("libraryDetail", (req, arg) -> detail("library", req.optString("libraryId"), BackendServer::libraryItem));
        // journals, news and groups
        ROUTES.put("Journal", (req, arg) -> paged(all("journals"), req, 10, null));
        ROUTES.put("Search_Keyword_Journals", (req, arg) -> paged(search("journals", "name", req.optString("name")), req, 10, null));
        ROUTES.put("Recent_Journal", (req, arg) -> ok("", shape(recent(all("journals")), null)));
        ROUTES.put("journalDetail", (req, arg) -> detail("journals", req.optString("journalId"), null));
        ROUTES.put("NewsGroups", (req, arg) -> paged(all("news"), req, 10, null));
        ROUTES.put("Recent_NewsGroups", (req, arg) -> ok("", shape(recent(all("news")), null)));
        ROUTES.put("groupAndNews", (req, arg) -> detail("news", req.optString("groupId"), null));
        ROUTES.put("Search_NewsGroups", (req, arg) -> {
            List<JSONObject> rows = search("news", "title", req.optString("title"));
            return rows.isEmpty() ? fail("No news found").put("data", JSONObject.NULL) : ok("", rows.get(0));
        });
        // emergencies, EDLIZ, clinical tools
        ROUTES.put("offlineEmergencies", (req, arg) -> paged(all("emergencies"), req, 30, null));
        ROUTES.put("Search_Keyword_Emergencies", (req, arg) -> paged(search("emergencies", "name", req.optString("name")), req, 30, null));
        ROUTES.put("Recent_Emergencies", (req, arg) -> ok("", shape(recent(all("emergencies")), null)));
        ROUTES.put("emergencyDetail", (req, arg) -> detail("emergencies", req.optString("emergencyId"), null));
        ROUTES.put("Edliz_List", (req, arg) -> "edliz_drug".equals(arg) ? ok("", db.getJSONArray("edliz_drugs"))
                : "edliz_condition".equals(arg) ? ok("", db.getJSONArray("edliz_conditions")) : fail("Unknown EDLIZ list"));
        ROUTES.put("eConditionsSubheadings", (req, arg) -> ok("", db.getJSONArray("condition_subheadings")));
        ROUTES.put("getClinicalTools", (req, arg) -> db.getJSONArray("clinical_tools").length() > 0
                ? response(true, "", db.getJSONArray("clinical_tools")) : response(false, "No clinical tools found", null));
        // CPD TV and live streams
        ROUTES.put("LiveStreamList", (req, arg) -> ok("", shape(all("streams"), s -> copy(s, "id", "topic", "points", "exam", "stream_status", "created_at"))));
        ROUTES.put("enterPoints", (req, arg) -> {
            JSONObject s = find("streams", req.optString("live_stream_id"));
            if (s == null) {
                return fail("Stream not found");
            }
            return ok(credit(req.optString("user_id"), "stream:" + s.getString("id"), s.optInt("points")) + " points added", null);
        });
        ROUTES.put("StreamCommentDetail", (req, arg) -> {
            List<JSONObject> rows = where("stream_comments", c -> c.optString("stream_id").equals(req.optString("stream_id")));
            return rows.isEmpty() ? fail("No comments found") : ok("", shape(rows, BackendServer::comment));
        });
        ROUTES.put("streamComment", BackendServer::streamComment);
        ROUTES.put("checkLiveStreaming", (req, arg) -> {
            JSONObject s = find("streams", req.optString("stream_id"));
            return s == null ? fail("Stream not found") : ok("", copy(s, "exam", "stream_status"))
                    .put("giveExam", s.getJSONArray("questions").length() > 0);
        });
        ROUTES.put("startLiveStreamExam", BackendServer::startStreamExam);
        ROUTES.put("liveStreamQuestionList", (req, arg) -> {
            JSONObject s = find("streams", arg);
            return s == null ? fail("Stream not found") : ok("", questions(s.getJSONArray("questions"), "live_stream_exam_ques_options"));
        });
        ROUTES.put("submitLiveStreamAnswer", BackendServer::submitStreamAnswer);
    }
}
