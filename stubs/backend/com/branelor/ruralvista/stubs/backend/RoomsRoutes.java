// Replacement school backend (stubs/backend), classroom part: rooms-api (whoami, wards, classes, settings,
// assessments, behaviour, assignments, attachments), files-api (class materials), chat REST, the badges
// GraphQL API over HTTP and the feature-flag endpoint the LaunchDarkly stand-in reads. Not app code; see
// stubs/README.md.
package com.branelor.ruralvista.stubs.backend;

import com.branelor.ruralvista.stubs.backend.Http.Fail;
import com.branelor.ruralvista.stubs.backend.Http.Req;
import com.branelor.ruralvista.stubs.backend.Http.Res;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class RoomsRoutes {
    private final SchoolBackend b;
    private final Store store;

    RoomsRoutes(SchoolBackend backend) {
        this.b = backend;
        this.store = backend.store;
    }

    void register() {
        rooms();
        classwork();
        files();
        attachments();
        chat();
        badges();
        flags();
        new ClassStreamRoutes(b, this).register();
    }

    // ---- who, wards, classes ------------------------------------------------------------------

    /** The ward a request acts for: Lms-Ward-Id header or lms_ward_id query, else the user's first ward (a student: the student). */
    String ward(Req req, Store.User u) {
        String w = req.header("Lms-Ward-Id");
        if (w == null || w.isEmpty()) {
            w = req.q("lms_ward_id");
        }
        List<String> wards = u.wards();
        if (w == null || w.isEmpty()) {
            if (wards.isEmpty() && "student".equals(Store.s(u.o.getAsJsonObject("roles"), "rooms"))) {
                // a student's calls are about the student themself
                return u.id();
            }
            if (wards.isEmpty()) {
                throw new Fail(403, "user " + u.id() + " has no wards");
            }
            return wards.get(0);
        }
        if (!wards.contains(w) && !w.equals(u.id())) {
            throw new Fail(403, "user " + u.id() + " is not a guardian of " + w);
        }
        return w;
    }

    private JsonObject klass(String id) {
        JsonObject c = store.first("classes", "id", id);
        if (c == null) {
            throw new Fail(404, "class " + id + " not found");
        }
        return c;
    }

    /** The class, if the user (or one of their wards) is in it, else 403. */
    JsonObject classFor(Store.User u, String classId) {
        if (classId == null || classId.startsWith("[")) {
            throw new Fail(400, "no class selected (path still holds " + classId + ")");
        }
        JsonObject c = klass(classId);
        if (!canSee(u, c)) {
            throw new Fail(403, "user " + u.id() + " has no access to class " + classId);
        }
        return c;
    }

    boolean canSee(Store.User u, JsonObject c) {
        if (Store.contains(c, "_students", u.id())) {
            return true;
        }
        for (String w : u.wards()) {
            if (Store.contains(c, "_students", w)) {
                return true;
            }
        }
        for (JsonElement t : c.getAsJsonArray("teachers")) {
            if (u.id().equals(Store.s(t.getAsJsonObject(), "id"))) {
                return true;
            }
        }
        return false;
    }

    private void rooms() {
        b.route("GET", "v1/whoami", req -> Res.json(Store.out(b.requireUser(req).o)));
        b.route("GET", "v1/clients/{client_id}/settings", req -> {
            b.requireUser(req);
            b.requireClient(req.p("client_id"));
            return Res.json(Store.out(store.obj("service_urls")));
        });
        b.route("GET", "v1/users/available_wards", req -> {
            Store.User u = b.requireUser(req);
            String client = req.q("client_id");
            if (client == null) {
                throw new Fail(400, "client_id is required");
            }
            b.requireClient(client);
            JsonArray wards = new JsonArray();
            for (String w : u.wards()) {
                Store.User s = store.user(w);
                if (s != null) {
                    JsonObject o = new JsonObject();
                    for (String k : new String[] {"userId", "firstName", "lastName", "email", "avatarUrl"}) {
                        o.add(k, s.o.has(k) ? s.o.get(k).deepCopy() : JsonNull.INSTANCE);
                    }
                    wards.add(o);
                }
            }
            JsonObject o = new JsonObject();
            o.add("wards", wards);
            return Res.json(o);
        });
        Http.Handler classes = req -> {
            Store.User u = b.requireUser(req);
            String ward = ward(req, u);
            List<JsonObject> list = store.where("classes", c -> Store.contains(c, "_students", ward));
            list.sort(classOrder(req.q("order_by")));
            JsonObject o = new JsonObject();
            o.add("classes", Store.outAll(list));
            return Res.json(o);
        };
        b.route("GET", "v1/classes_teachers", classes);
        b.route("GET", "v1/classes", classes);
        b.route("GET", "v1/classes/{class_id}/settings", req -> {
            JsonObject c = classFor(b.requireUser(req), req.p("class_id"));
            JsonObject o = new JsonObject();
            o.add("settings", Store.out(c.get("_settings")));
            return Res.json(o);
        });
        b.route("GET", "v1/directories/{compose_id}/access", req -> {
            Store.User u = b.requireUser(req);
            JsonObject c = store.first("classes", "termClassComposeId", req.p("compose_id"));
            if (c == null) {
                // the app names a class's materials by the class id it holds
                c = store.first("classes", "id", req.p("compose_id"));
            }
            if (c == null) {
                throw new Fail(404, "directory " + req.p("compose_id") + " not found");
            }
            if (!canSee(u, c)) {
                throw new Fail(403, "no access to directory " + req.p("compose_id"));
            }
            JsonObject o = new JsonObject();
            o.addProperty("access", true);
            o.addProperty("directory_id", Store.s(c, "_directory_id"));
            return Res.json(o);
        });
        // class info (ClassInfoService, interface still to come): the class and its teachers
        b.route("GET", "v1/classes/{class_id}", req -> {
            JsonObject c = classFor(b.requireUser(req), req.p("class_id"));
            JsonObject o = Store.outObj(c);
            if (c.has("_info")) {
                for (Map.Entry<String, JsonElement> e : Store.outObj(c.getAsJsonObject("_info")).entrySet()) {
                    o.add(e.getKey(), e.getValue());
                }
            }
            return Res.json(o);
        });
        b.route("GET", "v1/classes/{class_id}/teachers", req -> {
            JsonObject c = classFor(b.requireUser(req), req.p("class_id"));
            JsonObject o = new JsonObject();
            o.add("teachers", Store.out(c.get("teachers")));
            return Res.json(o);
        });
    }

    /** order_by like "published|desc,class_name|asc". */
    private static Comparator<JsonObject> classOrder(String orderBy) {
        Comparator<JsonObject> cmp = (x, y) -> 0;
        if (orderBy == null || orderBy.isEmpty()) {
            return Comparator.comparing(c -> Store.s(c, "className"));
        }
        for (String part : orderBy.split(",")) {
            String[] kv = part.split("\\|");
            String key = kv[0].trim().equals("class_name") ? "className" : kv[0].trim();
            boolean desc = kv.length > 1 && kv[1].trim().equalsIgnoreCase("desc");
            Comparator<JsonObject> c = Comparator.comparing(o -> String.valueOf(Store.s(o, key)).toLowerCase(Locale.ROOT));
            cmp = cmp.thenComparing(desc ? c.reversed() : c);
        }
        return cmp;
    }

    // ---- classwork: assignments, assessments, behaviour ---------------------------------------

    private JsonObject assessment(Store.User u, String id) {
        JsonObject a = store.first("assessments", "id", id);
        if (a == null) {
            throw new Fail(404, "assessment " + id + " not found");
        }
        classFor(u, Store.s(a, "classId"));
        return a;
    }

    /** The acting student for an assessment: the ward named by the request, who must be in its class. */
    private String student(Req req, Store.User u, JsonObject classObj) {
        String w = req.header("Lms-Ward-Id");
        if (w == null || w.isEmpty()) {
            w = req.q("lms_ward_id");
        }
        if (w != null && !w.isEmpty()) {
            if (!u.wards().contains(w) && !w.equals(u.id())) {
                throw new Fail(403, "not a guardian of " + w);
            }
            return w;
        }
        if (Store.contains(classObj, "_students", u.id())) {
            return u.id();
        }
        for (String ward : u.wards()) {
            if (Store.contains(classObj, "_students", ward)) {
                return ward;
            }
        }
        throw new Fail(403, "no student of this user is in the class");
    }

    JsonObject submission(String assessmentId, String studentId, boolean create) {
        for (JsonObject s : store.where("assessment_submissions", s -> assessmentId.equals(Store.s(s, "assessmentId"))
                && studentId.equals(Store.s(s, "studentId")))) {
            return s;
        }
        if (!create) {
            return null;
        }
        JsonObject s = new JsonObject();
        s.addProperty("assessmentId", assessmentId);
        s.addProperty("studentId", studentId);
        s.addProperty("status", "in_progress");
        s.add("answers", new JsonArray());
        store.list("assessment_submissions").add(s);
        return s;
    }

    private void classwork() {
        b.route("GET", "v1/assignments/{assignment_id}", req -> {
            Store.User u = b.requireUser(req);
            JsonObject a = store.first("assignments", "id", req.p("assignment_id"));
            if (a == null) {
                throw new Fail(404, "assignment not found");
            }
            JsonObject c = classFor(u, Store.s(a, "classId"));
            JsonObject o = Store.outObj(a);
            String studentId = student(req, u, c);
            JsonObject sub = null;
            for (JsonObject s : store.where("assignment_submissions", s -> Store.s(a, "id").equals(Store.s(s, "assignmentId"))
                    && studentId.equals(Store.s(s, "studentId")))) {
                sub = s;
            }
            // a classroom server holds a submission for each student the assignment is given to, from the start
            boolean assigned = !a.has("studentsIds") || a.getAsJsonArray("studentsIds").isEmpty() || Store.contains(a, "studentsIds", studentId);
            if (sub == null && assigned) {
                sub = new JsonObject();
                sub.addProperty("id", store.newId("sub"));
                sub.addProperty("classId", Store.s(a, "classId"));
                sub.addProperty("studentId", studentId);
                sub.addProperty("assignmentId", Store.s(a, "id"));
                sub.addProperty("reviewed", false);
                sub.addProperty("turnedIn", false);
                sub.addProperty("createdAt", java.time.Instant.now().toString());
                sub.addProperty("status", "created");
                store.list("assignment_submissions").add(sub);
            }
            o.add("submission", sub == null ? JsonNull.INSTANCE : Store.out(sub));
            return Res.json(o);
        });
        b.route("GET", "v1/assessments/{assessment_id}/questions", req -> {
            JsonObject a = assessment(b.requireUser(req), req.p("assessment_id"));
            JsonObject o = new JsonObject();
            o.add("questions", Store.out(a.get("questions")));
            return Res.json(o);
        });
        b.route("GET", "v1/assessments/{assessment_id}/student_submission", req -> {
            Store.User u = b.requireUser(req);
            JsonObject a = assessment(u, req.p("assessment_id"));
            String studentId = student(req, u, klass(Store.s(a, "classId")));
            JsonObject s = submission(Store.s(a, "id"), studentId, false);
            JsonObject o = new JsonObject();
            JsonObject status = new JsonObject();
            // the app reads the status by its SubmissionStatus names
            String stored = s == null ? null : Store.s(s, "status");
            status.addProperty("status", stored == null ? "SUBMISSION_STATUS_UNSPECIFIED"
                    : stored.equals("graded") ? "SUBMISSION_STATUS_GRADED"
                    : stored.equals("submitted") ? "SUBMISSION_STATUS_SUBMITTED" : "SUBMISSION_STATUS_STARTED");
            o.add("assessmentSubmission", status);
            o.add("answers", s == null ? new JsonArray() : Store.out(s.get("answers")));
            return Res.json(o);
        });
        b.route("POST", "v1/assessments/{assessment_id}/answers", req -> {
            Store.User u = b.requireUser(req);
            JsonObject a = assessment(u, req.p("assessment_id"));
            String studentId = student(req, u, klass(Store.s(a, "classId")));
            JsonObject body = req.json();
            JsonObject s = submission(Store.s(a, "id"), studentId, true);
            if ("submitted".equals(Store.s(s, "status")) || "graded".equals(Store.s(s, "status"))) {
                throw new Fail(409, "the assessment was already turned in");
            }
            Map<String, JsonObject> questions = new LinkedHashMap<>();
            for (JsonElement q : a.getAsJsonArray("questions")) {
                questions.put(Store.s(q.getAsJsonObject(), "id"), q.getAsJsonObject());
            }
            Map<String, JsonObject> answers = new LinkedHashMap<>();
            for (JsonElement e : s.getAsJsonArray("answers")) {
                answers.put(Store.s(e.getAsJsonObject(), "questionId"), e.getAsJsonObject());
            }
            JsonArray responses = body.getAsJsonArray("responses");
            if (responses == null) {
                throw new Fail(422, "responses are required");
            }
            for (JsonElement r : responses) {
                JsonObject resp = r.getAsJsonObject();
                String qid = Store.s(resp, "questionId");
                JsonObject q = questions.get(qid);
                if (q == null) {
                    throw new Fail(422, "question " + qid + " is not in this assessment");
                }
                JsonObject ans = answers.computeIfAbsent(qid, k -> {
                    JsonObject n = new JsonObject();
                    n.addProperty("id", store.newId("answer"));
                    n.addProperty("questionId", k);
                    n.add("questionChoiceIds", new JsonArray());
                    return n;
                });
                if (resp.has("answerText") && !resp.get("answerText").isJsonNull()) {
                    ans.addProperty("answerText", Store.s(resp, "answerText"));
                }
                String choice = Store.s(resp, "questionChoiceId");
                if (choice != null) {
                    if (!hasChoice(q, choice)) {
                        throw new Fail(422, "choice " + choice + " is not an option of question " + qid);
                    }
                    JsonArray ids = ans.getAsJsonArray("questionChoiceIds");
                    if (!"MULTIPLE_CHOICE_MULTIPLE_SELECT".equals(Store.s(q, "questionType"))) {
                        ids = new JsonArray();
                        ans.add("questionChoiceIds", ids);
                    }
                    if (!Store.contains(ans, "questionChoiceIds", choice)) {
                        ids.add(choice);
                    }
                }
            }
            JsonArray stored = new JsonArray();
            answers.values().forEach(stored::add);
            s.add("answers", stored);
            if (Store.b(body, "turnInAnswers")) {
                for (JsonObject q : questions.values()) {
                    if (Store.b(q, "requiredAnswer") && !answers.containsKey(Store.s(q, "id"))) {
                        throw new Fail(422, "question " + Store.s(q, "id") + " needs an answer");
                    }
                }
                grade(questions, answers);
                s.addProperty("status", "submitted");
                s.addProperty("submittedAt", Instant.now().toString());
            }
            JsonObject o = new JsonObject();
            o.addProperty("status", Store.s(s, "status"));
            return Res.json(o);
        });
        b.route("GET", "v1/assessments/{assessment_id}/student_results", req -> {
            Store.User u = b.requireUser(req);
            JsonObject a = assessment(u, req.p("assessment_id"));
            String studentId = student(req, u, klass(Store.s(a, "classId")));
            JsonObject s = submission(Store.s(a, "id"), studentId, false);
            if (s == null || "in_progress".equals(Store.s(s, "status"))) {
                throw new Fail(404, "no turned-in submission for this assessment");
            }
            JsonArray results = new JsonArray();
            for (JsonElement qe : a.getAsJsonArray("questions")) {
                JsonObject q = qe.getAsJsonObject();
                JsonObject ans = null;
                for (JsonElement ae : s.getAsJsonArray("answers")) {
                    if (Store.s(q, "id").equals(Store.s(ae.getAsJsonObject(), "questionId"))) {
                        ans = ae.getAsJsonObject();
                    }
                }
                JsonObject r = new JsonObject();
                r.add("question", Store.out(q));
                r.addProperty("answerText", ans == null ? null : Store.s(ans, "answerText"));
                JsonArray selected = new JsonArray();
                if (ans != null && q.has("choices")) {
                    for (JsonElement c : q.getAsJsonArray("choices")) {
                        if (Store.contains(ans, "questionChoiceIds", Store.s(c.getAsJsonObject(), "id"))) {
                            selected.add(Store.out(c));
                        }
                    }
                }
                r.add("selectedChoices", selected);
                r.addProperty("pointsGiven", ans == null ? "0" : Store.s(ans, "pointsGiven"));
                r.addProperty("feedback", ans == null ? null : Store.s(ans, "feedback"));
                r.addProperty("autoGraded", ans != null && Store.b(ans, "_autoGraded"));
                r.add("reviewedBy", reviewer(ans == null ? null : Store.s(ans, "_reviewedBy")));
                results.add(r);
            }
            JsonObject o = new JsonObject();
            o.addProperty("assessmentId", Store.s(a, "id"));
            o.add("questionResults", results);
            return Res.json(o);
        });
        b.route("GET", "v1/classes/{classId}/behaviors/incentives", req -> {
            JsonObject c = classFor(b.requireUser(req), req.p("classId"));
            return Res.json(Store.out(c.get("_incentives")));
        });
        b.route("GET", "v1/classes/{classId}/behaviors/{studentUserId}/incentives", req -> {
            Store.User u = b.requireUser(req);
            String studentId = req.p("studentUserId");
            JsonObject c = studentInClass(u, req.p("classId"), studentId);
            List<JsonObject> given = store.where("behavior_events", e -> Store.s(c, "id").equals(Store.s(e, "_class_id"))
                    && studentId.equals(Store.s(e, "_student_id")));
            given.sort(Comparator.comparing((JsonObject e) -> Store.s(e, "createdAt")).reversed());
            int balance = 0;
            for (JsonObject e : given) {
                balance += (int) Store.l(e, "value", 0);
            }
            // the student with their point balance, and every incentive given to them, newest first
            Store.User s = store.user(studentId);
            JsonObject student = new JsonObject();
            student.addProperty("userId", studentId);
            student.addProperty("firstName", s == null ? null : s.str("firstName"));
            student.addProperty("lastName", s == null ? null : s.str("lastName"));
            student.addProperty("email", s == null ? null : s.str("email"));
            student.addProperty("avatarUrl", s == null ? null : s.str("avatarUrl"));
            student.addProperty("balance", balance);
            JsonObject o = new JsonObject();
            o.add("student", student);
            o.add("rewards", Store.outAll(given));
            return Res.json(o);
        });
        b.route("GET", "v1/classes/{classId}/behaviors/{studentUserId}/notes", req -> {
            Store.User u = b.requireUser(req);
            String studentId = req.p("studentUserId");
            JsonObject c = studentInClass(u, req.p("classId"), studentId);
            List<JsonObject> notes = store.where("behavior_notes", n -> Store.s(c, "id").equals(Store.s(n, "_class_id"))
                    && studentId.equals(Store.s(n, "_student_id")));
            JsonObject o = new JsonObject();
            o.add("notes", Store.outAll(notes));
            return Res.json(o);
        });
    }

    /** The teacher who graded an answer by hand (JSON null for answers graded automatically or not yet). */
    private JsonElement reviewer(String userId) {
        Store.User t = userId == null ? null : store.user(userId);
        if (t == null) {
            return JsonNull.INSTANCE;
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id());
        o.addProperty("userId", t.id());
        o.addProperty("firstName", t.str("firstName"));
        o.addProperty("lastName", t.str("lastName"));
        o.addProperty("avatarUrl", t.str("avatarUrl"));
        return o;
    }

    private JsonObject studentInClass(Store.User u, String classId, String studentId) {
        JsonObject c = classFor(u, classId);
        if (!u.wards().contains(studentId) && !u.id().equals(studentId)) {
            throw new Fail(403, "not a guardian of " + studentId);
        }
        if (!Store.contains(c, "_students", studentId)) {
            throw new Fail(404, "student " + studentId + " is not in class " + classId);
        }
        return c;
    }

    private static boolean hasChoice(JsonObject q, String choice) {
        if (!q.has("choices")) {
            return false;
        }
        for (JsonElement c : q.getAsJsonArray("choices")) {
            if (choice.equals(Store.s(c.getAsJsonObject(), "id"))) {
                return true;
            }
        }
        return false;
    }

    /** Grades choice questions: full points when the chosen set equals the correct set; text waits for the teacher. */
    private static void grade(Map<String, JsonObject> questions, Map<String, JsonObject> answers) {
        for (Map.Entry<String, JsonObject> e : answers.entrySet()) {
            JsonObject q = questions.get(e.getKey());
            JsonObject ans = e.getValue();
            if (!q.has("choices") || q.getAsJsonArray("choices").size() == 0) {
                continue;
            }
            Set<String> correct = new HashSet<>();
            for (JsonElement c : q.getAsJsonArray("choices")) {
                if (Store.b(c.getAsJsonObject(), "correctAnswer")) {
                    correct.add(Store.s(c.getAsJsonObject(), "id"));
                }
            }
            Set<String> chosen = new HashSet<>();
            ans.getAsJsonArray("questionChoiceIds").forEach(x -> chosen.add(x.getAsString()));
            ans.addProperty("pointsGiven", chosen.equals(correct) ? Store.s(q, "points") : "0");
            ans.addProperty("_autoGraded", true);
        }
    }

    // ---- files-api: class materials (InodeService) --------------------------------------------

    private JsonObject inode(Store.User u, String id) {
        JsonObject n = store.first("inodes", "id", id);
        if (n == null) {
            // a class id names the class's materials root (its _directory_id)
            JsonObject c = store.first("classes", "id", id);
            if (c != null && Store.s(c, "_directory_id") != null) {
                n = store.first("inodes", "id", Store.s(c, "_directory_id"));
            }
        }
        if (n == null) {
            throw new Fail(404, "inode " + id + " not found");
        }
        JsonObject root = n;
        while (root.has("parent_id") && !root.get("parent_id").isJsonNull()) {
            root = store.need("inodes", "id", Store.s(root, "parent_id"));
        }
        String classId = Store.s(root, "_class_id");
        if (classId != null && u != null) {
            classFor(u, classId);
        }
        return n;
    }

    /** A size as the seed writes it ("88 KB", "2 MB", "512 B") in bytes; none: 0. */
    private static long bytes(String size) {
        String[] p = size == null ? new String[0] : size.trim().split("\\s+");
        if (p.length == 0 || p[0].isEmpty()) {
            return 0;
        }
        String unit = p.length > 1 ? p[1].toUpperCase(Locale.ROOT) : "B";
        long scale = unit.startsWith("G") ? 1L << 30 : unit.startsWith("M") ? 1L << 20 : unit.startsWith("K") ? 1L << 10 : 1;
        return Math.round(Double.parseDouble(p[0]) * scale);
    }

    private List<JsonObject> children(String id, String type) {
        return store.where("inodes", n -> id.equals(Store.s(n, "parent_id")) && type.equals(Store.s(n, "type")));
    }

    private JsonObject document(JsonObject n) {
        JsonObject o = Store.outObj(n);
        if ("directory".equals(Store.s(n, "type"))) {
            o.addProperty("children_count", store.where("inodes", x -> Store.s(n, "id").equals(Store.s(x, "parent_id"))).size());
        }
        return o;
    }

    /** The files host takes the app's inode calls without a bearer (the token interceptor signs files-api only on a
     *  loopback host; file bytes go with a `jwt` parameter): a signed call is still checked against the user's classes. */
    private Store.User filesUser(Http.Req req) {
        return req.header("Authorization") == null && req.q("token") == null ? null : b.requireUser(req);
    }

    private void files() {
        b.route("GET", "inodes/{file_id}/info.json", req -> Res.json(document(inode(filesUser(req), req.p("file_id")))));
        b.route("GET", "directories/{directory_id}.json", req -> {
            JsonObject dir = inode(filesUser(req), req.p("directory_id"));
            if (!"directory".equals(Store.s(dir, "type"))) {
                throw new Fail(404, req.p("directory_id") + " is not a directory");
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.l(dir, "id", 0));
            o.addProperty("filename", Store.s(dir, "filename"));
            o.addProperty("created_at", Store.s(dir, "created_at"));
            o.addProperty("updated_at", Store.s(dir, "updated_at"));
            JsonArray dirs = new JsonArray();
            children(Store.s(dir, "id"), "directory").forEach(x -> dirs.add(document(x)));
            JsonArray files = new JsonArray();
            children(Store.s(dir, "id"), "file").forEach(x -> files.add(document(x)));
            o.add("directories", dirs);
            o.add("files", files);
            List<JsonObject> chain = new ArrayList<>();
            JsonObject at = dir;
            while (at != null) {
                chain.add(0, at);
                at = at.has("parent_id") && !at.get("parent_id").isJsonNull() ? store.first("inodes", "id", Store.s(at, "parent_id")) : null;
            }
            JsonArray path = new JsonArray();
            for (JsonObject p : chain) {
                JsonObject e = new JsonObject();
                e.addProperty("name", Store.s(p, "filename"));
                e.addProperty("path", Store.s(p, "id"));
                path.add(e);
            }
            o.add("path", path);
            return Res.json(o);
        });
        b.route("GET", "inodes/{directory_id}/search.json", req -> {
            JsonObject dir = inode(filesUser(req), req.p("directory_id"));
            String q = req.q("query") == null ? "" : req.q("query").toLowerCase(Locale.ROOT);
            JsonArray hits = new JsonArray();
            List<JsonObject> todo = new ArrayList<>(store.where("inodes", n -> Store.s(dir, "id").equals(Store.s(n, "parent_id"))));
            while (!todo.isEmpty()) {
                JsonObject n = todo.remove(0);
                if (Store.s(n, "filename").toLowerCase(Locale.ROOT).contains(q)) {
                    JsonObject o = document(n);
                    o.addProperty("inode_id", Store.s(n, "id"));
                    // a hit's size in bytes under its metadata, as the files api's inodes carry it (the seed's "88 KB")
                    JsonObject metadata = new JsonObject();
                    metadata.addProperty("file_size", bytes(Store.s(n, "size")));
                    o.add("metadata", metadata);
                    hits.add(o);
                }
                todo.addAll(store.where("inodes", x -> Store.s(n, "id").equals(Store.s(x, "parent_id"))));
            }
            JsonObject o = new JsonObject();
            o.add("inodes", hits);
            return Res.json(o);
        });
        // file bytes (download_url of seeded files and uploaded attachments)
        b.route("GET", "files/{file_id}", req -> {
            byte[] bytes = store.uploads.get(req.p("file_id"));
            JsonObject n = store.first("inodes", "id", req.p("file_id"));
            if (bytes == null && n != null) {
                bytes = (Store.s(n, "_content") == null ? "" : Store.s(n, "_content")).getBytes(StandardCharsets.UTF_8);
            }
            if (bytes == null) {
                throw new Fail(404, "file not found");
            }
            JsonObject a = store.first("attachments", "id", req.p("file_id"));
            String type = a != null ? Store.s(a, "mimeType") : n != null && Store.s(n, "mime_type") != null ? Store.s(n, "mime_type") : "application/octet-stream";
            return Res.bytes(bytes, type);
        });
    }

    // ---- attachments (AttachmentsApi) ---------------------------------------------------------

    private void attachments() {
        b.route("POST", "v1/{sectionName}/attachments", req -> {
            Store.User u = b.requireUser(req);
            JsonObject body = req.json();
            String name = Store.s(body, "file_name");
            String mime = Store.s(body, "mime_type");
            if (name == null || name.isBlank() || mime == null || !mime.contains("/")) {
                throw new Fail(422, "file_name and mime_type are required");
            }
            JsonArray allowed = store.data.getAsJsonObject("settings").getAsJsonArray("attachment_mime_prefixes");
            boolean ok = false;
            for (JsonElement p : allowed) {
                ok |= mime.startsWith(p.getAsString());
            }
            if (!ok) {
                throw new Fail(422, "mime type " + mime + " is not allowed");
            }
            String id = store.newId("attachment");
            String host = store.data.getAsJsonObject("settings").get("uploads_base_url").getAsString();
            JsonObject a = new JsonObject();
            a.addProperty("id", id);
            a.addProperty("presignedUrl", host + "uploads/" + id);
            a.addProperty("publicUrl", host + "files/" + id);
            a.addProperty("fileName", name);
            a.addProperty("mimeType", mime);
            a.addProperty("alt_text", Store.s(body, "alt_text"));
            a.addProperty("isFlagged", false);
            a.addProperty("_owner", u.id());
            a.addProperty("_section", req.p("sectionName"));
            a.addProperty("_uploaded", false);
            store.list("attachments").add(a);
            return Res.json(201, Store.out(a));
        });
        b.route("PUT", "uploads/{id}", req -> {
            JsonObject a = store.need("attachments", "id", req.p("id"));
            store.uploads.put(req.p("id"), req.body);
            a.addProperty("_uploaded", true);
            a.addProperty("size", req.body.length);
            return Res.empty(200);
        });
        b.route("DELETE", "v1/{sectionName}/attachments", req -> {
            Store.User u = b.requireUser(req);
            String listed = req.q("attachment_ids");
            // the client sends its id list as Kotlin prints one: "[id1, id2]"
            String ids = listed == null ? null : listed.replaceAll("[\\[\\]]", "");
            if (ids == null || ids.isBlank()) {
                throw new Fail(422, "attachment_ids is required");
            }
            JsonArray all = store.list("attachments");
            for (String id : ids.split(",")) {
                JsonObject a = store.need("attachments", "id", id.trim());
                if (!u.id().equals(Store.s(a, "_owner"))) {
                    throw new Fail(403, "attachment " + id + " is not yours");
                }
            }
            for (String id : ids.split(",")) {
                for (int i = all.size() - 1; i >= 0; i--) {
                    if (id.trim().equals(Store.s(all.get(i).getAsJsonObject(), "id"))) {
                        all.remove(i);
                    }
                }
                store.uploads.remove(id.trim());
            }
            return Res.empty(204);
        });
    }

    // ---- chat (ChatApi, ChatThreadApi) --------------------------------------------------------

    private int chatPageSize() {
        return store.data.getAsJsonObject("settings").get("chat_page_size").getAsInt();
    }

    private JsonObject thread(Store.User u, String id) {
        JsonObject t = store.first("chat_threads", "id", id);
        if (t == null) {
            throw new Fail(404, "chat thread " + id + " not found");
        }
        if (!Store.contains(t, "_participants", u.id())) {
            throw new Fail(403, "user " + u.id() + " is not in chat thread " + id);
        }
        return t;
    }

    private JsonObject participant(String userId, JsonObject thread) {
        Store.User p = store.user(userId);
        JsonObject o = new JsonObject();
        o.addProperty("id", userId);
        o.addProperty("userId", userId);
        o.addProperty("firstName", p == null ? null : p.str("firstName"));
        o.addProperty("lastName", p == null ? null : p.str("lastName"));
        o.addProperty("email", p == null ? null : p.str("email"));
        o.addProperty("avatarUrl", p == null ? null : p.str("avatarUrl"));
        o.addProperty("entityType", p == null ? null : p.str("entityType"));
        if (thread != null) {
            JsonObject settings = thread.getAsJsonObject("_participant_settings");
            if (settings != null && settings.has(userId)) {
                for (Map.Entry<String, JsonElement> e : settings.getAsJsonObject(userId).entrySet()) {
                    o.add(e.getKey(), e.getValue().deepCopy());
                }
            }
            JsonObject reads = thread.getAsJsonObject("_last_read");
            if (reads != null && reads.has(userId)) {
                o.add("lastMessageReadAt", reads.get(userId).deepCopy());
            }
        }
        return o;
    }

    private List<JsonObject> messages(String threadId) {
        List<JsonObject> list = store.where("messages", m -> threadId.equals(Store.s(m, "chatThreadId")));
        list.sort(Comparator.comparingLong((JsonObject m) -> Store.l(m, "_epoch", 0)).reversed());
        return list;
    }

    private long lastRead(JsonObject thread, String userId) {
        JsonObject reads = thread.getAsJsonObject("_last_read");
        return reads == null || !reads.has(userId) ? 0 : reads.get(userId).getAsLong();
    }

    private int unread(JsonObject thread, String userId) {
        long read = lastRead(thread, userId);
        int n = 0;
        for (JsonObject m : messages(Store.s(thread, "id"))) {
            if (Store.l(m, "_epoch", 0) > read && !userId.equals(Store.s(m, "createdBy"))) {
                n++;
            }
        }
        return n;
    }

    private JsonObject message(JsonObject m, String viewer) {
        JsonObject o = Store.outObj(m);
        JsonArray readBy = new JsonArray();
        JsonObject thread = store.first("chat_threads", "id", Store.s(m, "chatThreadId"));
        if (thread != null && thread.has("_last_read")) {
            for (Map.Entry<String, JsonElement> e : thread.getAsJsonObject("_last_read").entrySet()) {
                if (e.getValue().getAsLong() >= Store.l(m, "_epoch", 0) && !e.getKey().equals(Store.s(m, "createdBy"))) {
                    readBy.add(e.getKey());
                }
            }
        }
        o.add("readBy", readBy);
        // Flagged while a report on it is pending (withdrawn or resolved reports leave it unflagged).
        o.addProperty("isFlagged", m.has("flagDetails") && "pending".equals(Store.s(m.getAsJsonObject("flagDetails"), "status")));
        return o;
    }

    private JsonObject threadOut(JsonObject t, String viewer) {
        JsonObject o = Store.outObj(t);
        JsonArray parts = new JsonArray();
        for (JsonElement p : t.getAsJsonArray("_participants")) {
            parts.add(participant(p.getAsString(), t));
        }
        o.add("participants", parts);
        List<JsonObject> msgs = messages(Store.s(t, "id"));
        int attachments = 0;
        int flagged = 0;
        for (JsonObject m : msgs) {
            JsonArray a = m.getAsJsonArray("attachments");
            attachments += a == null ? 0 : a.size();
            if (m.has("flagDetails") && "pending".equals(Store.s(m.getAsJsonObject("flagDetails"), "status"))) {
                flagged++;
            }
        }
        int unread = unread(t, viewer);
        o.addProperty("unread_messages", unread > 0);
        o.addProperty("unread_messages_count", unread);
        o.addProperty("attachment_count", String.valueOf(attachments));
        o.addProperty("flagged_message_count", flagged);
        o.addProperty("totalParticipantsCount", parts.size());
        o.add("last_message_sent", msgs.isEmpty() ? JsonNull.INSTANCE : message(msgs.get(0), viewer));
        return o;
    }

    private static int offset(String token) {
        if (token == null || token.isEmpty() || token.equals("null")) {
            return 0;
        }
        try {
            return Integer.parseInt(token.startsWith("o") ? token.substring(1) : token);
        } catch (NumberFormatException e) {
            throw new Fail(400, "bad page_token " + token);
        }
    }

    private static void pageInfo(JsonObject o, int total, int from, int size) {
        o.add("next_page_token", from + size < total ? new JsonPrimitive("o" + (from + size)) : JsonNull.INSTANCE);
        o.add("previous_page_token", from > 0 ? new JsonPrimitive("o" + Math.max(0, from - size)) : JsonNull.INSTANCE);
        JsonObject info = new JsonObject();
        info.addProperty("total_items", String.valueOf(total));
        info.addProperty("total_pages", String.valueOf(Math.max(1, (total + size - 1) / size)));
        o.add("page_info", info);
    }

    void markRead(JsonObject thread, String userId) {
        JsonObject reads = thread.getAsJsonObject("_last_read");
        if (reads == null) {
            reads = new JsonObject();
            thread.add("_last_read", reads);
        }
        reads.addProperty(userId, System.currentTimeMillis());
        b.sockets.badgesChanged(userId, Store.s(thread, "class_id"), "messages");
    }

    /** Users who may be in a class's threads: its teachers and the guardians of its students. */
    private Set<String> classMembers(JsonObject c) {
        Set<String> out = new HashSet<>();
        for (JsonElement t : c.getAsJsonArray("teachers")) {
            out.add(Store.s(t.getAsJsonObject(), "id"));
        }
        for (JsonElement u : store.list("users")) {
            Store.User user = new Store.User(u.getAsJsonObject());
            for (String w : user.wards()) {
                if (Store.contains(c, "_students", w)) {
                    out.add(user.id());
                }
            }
        }
        return out;
    }

    /** Whom a user may message in a class: staff reach every member; families reach the class's teachers. */
    private Set<String> recipients(Store.User u, JsonObject c) {
        if ("staff".equals(u.str("entityType"))) {
            return classMembers(c);
        }
        Set<String> out = new HashSet<>();
        for (JsonElement t : c.getAsJsonArray("teachers")) {
            out.add(Store.s(t.getAsJsonObject(), "id"));
        }
        return out;
    }

    /** Stores a message from u in thread t (content and/or own attachments; a known deliveryId is a resend). */
    JsonObject postMessage(Store.User u, JsonObject t, JsonObject body) {
        String content = Store.s(body, "content");
        JsonArray attachmentIds = body.has("attachment_ids") ? body.getAsJsonArray("attachment_ids")
                : body.has("attachmentsIds") ? body.getAsJsonArray("attachmentsIds") : new JsonArray();
        if ((content == null || content.isBlank()) && attachmentIds.size() == 0) {
            throw new Fail(422, "a message needs content or attachments");
        }
        String deliveryId = Store.s(body, "deliveryId");
        if (deliveryId != null) {
            for (JsonObject m : messages(Store.s(t, "id"))) {
                if (deliveryId.equals(Store.s(m, "deliveryId"))) {
                    return message(m, u.id());  // a resend of a delivered message
                }
            }
        }
        JsonArray atts = new JsonArray();
        for (JsonElement id : attachmentIds) {
            JsonObject a = store.need("attachments", "id", id.getAsString());
            if (!u.id().equals(Store.s(a, "_owner"))) {
                throw new Fail(403, "attachment " + id.getAsString() + " is not yours");
            }
            JsonObject ao = new JsonObject();
            ao.addProperty("id", Store.s(a, "id"));
            ao.addProperty("alt_text", Store.s(a, "alt_text"));
            ao.addProperty("file_name", Store.s(a, "fileName"));
            ao.addProperty("mime_type", Store.s(a, "mimeType"));
            ao.addProperty("url", Store.s(a, "publicUrl"));
            atts.add(ao);
        }
        long now = System.currentTimeMillis();
        JsonObject m = new JsonObject();
        m.addProperty("id", store.newId("message"));
        m.addProperty("chatThreadId", Store.s(t, "id"));
        m.addProperty("content", content == null ? "" : content);
        m.addProperty("createdAt", Instant.ofEpochMilli(now).toString());
        m.addProperty("createdBy", u.id());
        m.addProperty("deliveryId", deliveryId);
        m.addProperty("messageType", atts.size() > 0 ? "attachment" : "text");
        m.addProperty("visibility", "visible");
        m.add("attachments", atts);
        if (body.has("association") && body.get("association").isJsonObject()) {
            m.add("association", association(body.getAsJsonObject("association")));
        }
        m.addProperty("_epoch", now);
        store.list("messages").add(m);
        markRead(t, u.id());
        JsonObject out = message(m, u.id());
        b.sockets.messagePosted(t, out);
        return out;
    }

    /** A posted message's association (`id`, `type`, `text`) as kept: its id, type and title, an assignment's own title where it names one. */
    private JsonObject association(JsonObject posted) {
        JsonObject out = new JsonObject();
        out.addProperty("id", Store.s(posted, "id"));
        out.addProperty("type", Store.s(posted, "type"));
        JsonObject assignment = "RESOURCE_TYPE_ASSIGNMENT".equals(Store.s(posted, "type"))
                ? store.first("assignments", "id", Store.s(posted, "id")) : null;
        out.addProperty("title", assignment != null ? Store.s(assignment, "title") : Store.s(posted, "text"));
        return out;
    }

    /** u reports a message of a thread they are in. */
    JsonObject flag(Store.User u, String messageId, JsonObject body) {
        JsonObject m = store.need("messages", "id", messageId);
        thread(u, Store.s(m, "chatThreadId"));
        String reason = Store.s(body, "reason_type") != null ? Store.s(body, "reason_type") : Store.s(body, "reason");
        if (reason == null || reason.isBlank()) {
            throw new Fail(422, "a reason is required");
        }
        if (m.has("flagDetails") && "pending".equals(Store.s(m.getAsJsonObject("flagDetails"), "status"))) {
            throw new Fail(409, "the message is already flagged");
        }
        JsonObject reporter = new JsonObject();
        reporter.addProperty("id", u.id());
        reporter.addProperty("userId", u.id());
        reporter.addProperty("firstName", u.str("firstName"));
        reporter.addProperty("lastName", u.str("lastName"));
        JsonObject flag = new JsonObject();
        flag.addProperty("messageFlagId", store.newId("flag"));
        flag.addProperty("status", "pending");
        flag.add("reportedBy", reporter);
        flag.addProperty("reason", Store.s(body, "reason"));
        flag.addProperty("reasonType", Store.s(body, "reason_type"));
        flag.addProperty("additionalInfo", Store.s(body, "additional_info"));
        flag.add("resolvedAt", JsonNull.INSTANCE);
        flag.add("resolutionType", JsonNull.INSTANCE);
        m.add("flagDetails", flag);
        m.addProperty("flagId", Store.s(flag, "messageFlagId"));
        return flag.deepCopy();
    }

    private void chat() {
        b.route("GET", "v1/classes/{class_id}/chat_threads", req -> {
            Store.User u = b.requireUser(req);
            JsonObject c = classFor(u, req.p("class_id"));
            List<JsonObject> threads = store.where("chat_threads", t -> Store.s(c, "id").equals(Store.s(t, "class_id"))
                    && Store.contains(t, "_participants", u.id()));
            threads.sort(Comparator.comparingLong((JsonObject t) -> {
                List<JsonObject> m = messages(Store.s(t, "id"));
                return m.isEmpty() ? 0 : Store.l(m.get(0), "_epoch", 0);
            }).reversed());
            int size = req.qInt("page_size", chatPageSize());
            int from = Math.min(threads.size(), offset(req.q("page_token")));
            JsonArray out = new JsonArray();
            for (JsonObject t : threads.subList(from, Math.min(threads.size(), from + size))) {
                out.add(threadOut(t, u.id()));
            }
            JsonObject o = new JsonObject();
            o.add("chat_threads", out);
            pageInfo(o, threads.size(), from, size);
            return Res.json(o);
        });
        b.route("GET", "v1/chat_threads/{id}", req -> {
            Store.User u = b.requireUser(req);
            return Res.json(threadOut(thread(u, req.p("id")), u.id()));
        });
        b.route("GET", "v1/chat_threads/{chat_thread_id}/messages", req -> {
            Store.User u = b.requireUser(req);
            JsonObject t = thread(u, req.p("chat_thread_id"));
            List<JsonObject> msgs = messages(Store.s(t, "id"));
            String filter = req.q("filter");
            if ("attachments".equalsIgnoreCase(filter) || "ATTACHMENTS".equals(filter) || "MESSAGES_FILTER_ATTACHMENTS".equals(filter)) {
                msgs.removeIf(m -> !m.has("attachments") || m.getAsJsonArray("attachments").size() == 0);
            }
            int size = chatPageSize();
            int from = Math.min(msgs.size(), offset(req.q("page_token")));
            String lang = req.q("languageToTranslate");
            boolean autoTranslate = lang != null && !lang.isEmpty() && participant(u.id(), t).has("autoTranslate")
                    && participant(u.id(), t).get("autoTranslate").getAsBoolean();
            JsonArray out = new JsonArray();
            for (JsonObject m : msgs.subList(from, Math.min(msgs.size(), from + size))) {
                JsonObject mo = message(m, u.id());
                if (autoTranslate) {
                    JsonObject tr = new JsonObject();
                    tr.addProperty("content", translate(Store.s(m, "content"), lang));
                    tr.addProperty("language", lang);
                    mo.add("translated", tr);
                }
                out.add(mo);
            }
            if ("UPDATE_LAST_MESSAGE_READ_AT".equals(req.q("updateLastMessageReadAt"))) {
                markRead(t, u.id());
            }
            JsonObject o = new JsonObject();
            o.add("messages", out);
            pageInfo(o, msgs.size(), from, size);
            JsonArray parts = new JsonArray();
            for (JsonElement p : t.getAsJsonArray("_participants")) {
                parts.add(participant(p.getAsString(), t));
            }
            o.add("participants", parts);
            return Res.json(o);
        });
        b.route("POST", "v1/chat_threads/{chat_thread_id}/messages", req -> {
            Store.User u = b.requireUser(req);
            JsonObject t = thread(u, req.p("chat_thread_id"));
            int before = store.list("messages").size();
            JsonObject m = postMessage(u, t, req.json());
            return Res.json(store.list("messages").size() > before ? 201 : 200, m);
        });
        b.route("GET", "v1/classes/{class_id}/attendees", req -> {
            Store.User u = b.requireUser(req);
            JsonObject c = classFor(u, req.p("class_id"));
            JsonArray out = new JsonArray();
            for (String id : recipients(u, c)) {
                if (!id.equals(u.id())) {
                    out.add(participant(id, null));
                }
            }
            JsonObject o = new JsonObject();
            o.add("participants", out);
            return Res.json(o);
        });
        b.route("POST", "v1/chat_threads", req -> {
            Store.User u = b.requireUser(req);
            JsonObject body = req.json();
            JsonObject c = classFor(u, Store.s(body, "classId") != null ? Store.s(body, "classId") : Store.s(body, "class_id"));
            Set<String> members = wanted(body, u, c);
            JsonObject t = new JsonObject();
            t.addProperty("id", store.newId("thread"));
            t.addProperty("class_id", Store.s(c, "id"));
            t.addProperty("channel", "class");
            t.addProperty("title", title(members, u.id()));
            t.addProperty("term_id", Store.s(c, "_term_id"));
            t.addProperty("createdBy", u.id());
            t.addProperty("threadType", members.size() > 2 ? "group" : "direct");
            t.add("_participants", Store.strings(new ArrayList<>(members)));
            store.list("chat_threads").add(t);
            return Res.json(201, threadOut(t, u.id()));
        });
        b.route("POST", "v1/chat_threads/find", req -> {
            Store.User u = b.requireUser(req);
            JsonObject body = req.json();
            JsonObject c = classFor(u, Store.s(body, "classId") != null ? Store.s(body, "classId") : Store.s(body, "class_id"));
            Set<String> members = wanted(body, u, c);
            for (JsonObject t : store.where("chat_threads", t -> Store.s(c, "id").equals(Store.s(t, "class_id")))) {
                Set<String> have = new HashSet<>();
                t.getAsJsonArray("_participants").forEach(p -> have.add(p.getAsString()));
                if (have.equals(members)) {
                    return Res.json(threadOut(t, u.id()));
                }
            }
            throw new Fail(404, "no chat thread with those participants");
        });
        b.route("POST", "v1/messages/mark_as_read", req -> {
            Store.User u = b.requireUser(req);
            JsonObject body = req.json();
            JsonObject t = thread(u, Store.s(body, "chatThreadId"));
            markRead(t, u.id());
            return Res.empty(204);
        });
        b.route("POST", "v1/messages/{message_id}/flag", req -> {
            Store.User u = b.requireUser(req);
            return Res.json(201, flag(u, req.p("message_id"), req.json()));
        });
        b.route("PATCH", "v1/message_flags/{message_flag_id}/remove", req -> {
            Store.User u = b.requireUser(req);
            String flagId = req.p("message_flag_id");
            JsonObject m = store.first("messages", "flagId", flagId);
            if (m == null) {
                throw new Fail(404, "message flag " + flagId + " not found");
            }
            thread(u, Store.s(m, "chatThreadId"));
            JsonObject flag = m.getAsJsonObject("flagDetails");
            if (!u.id().equals(Store.s(flag.getAsJsonObject("reportedBy"), "userId"))) {
                throw new Fail(403, "only the reporter can remove this flag");
            }
            flag.addProperty("status", "removed");
            flag.addProperty("resolvedAt", Instant.now().toString());
            flag.addProperty("resolutionType", "removed_by_reporter");
            return Res.json(flag.deepCopy());
        });
        b.route("POST", "v1/messages/{message_id}/translate", req -> {
            Store.User u = b.requireUser(req);
            JsonObject m = store.need("messages", "id", req.p("message_id"));
            thread(u, Store.s(m, "chatThreadId"));
            JsonObject body = req.json();
            String lang = null;
            for (String k : new String[] {"language", "language_to_translate", "languageToTranslate", "target_language"}) {
                if (lang == null) {
                    lang = Store.s(body, k);
                }
            }
            if (lang == null || lang.isEmpty()) {
                throw new Fail(422, "a target language is required");
            }
            JsonObject o = new JsonObject();
            o.addProperty("message_id", Store.s(m, "id"));
            o.addProperty("content", translate(Store.s(m, "content"), lang));
            o.addProperty("language", lang);
            return Res.json(o);
        });
        b.route("PATCH", "v1/chat_threads/{chat_thread_id}/participants/{participantId}", req -> {
            Store.User u = b.requireUser(req);
            JsonObject t = thread(u, req.p("chat_thread_id"));
            String pid = req.p("participantId");
            if (!pid.equals(u.id())) {
                throw new Fail(403, "a user can only change their own participant settings");
            }
            JsonObject settings = t.getAsJsonObject("_participant_settings");
            if (settings == null) {
                settings = new JsonObject();
                t.add("_participant_settings", settings);
            }
            JsonObject mine = settings.getAsJsonObject(pid);
            if (mine == null) {
                mine = new JsonObject();
                settings.add(pid, mine);
            }
            for (Map.Entry<String, JsonElement> e : req.json().entrySet()) {
                // the app's translate_messages is the member's auto-translate setting
                boolean translate = e.getKey().equals("translate_messages") || e.getKey().equals("translateMessages");
                mine.add(translate ? "autoTranslate" : e.getKey(), e.getValue().deepCopy());
            }
            return Res.json(participant(pid, t));
        });
    }

    private Set<String> wanted(JsonObject body, Store.User u, JsonObject c) {
        JsonArray ids = body.has("participantIds") ? body.getAsJsonArray("participantIds")
                : body.has("participant_ids") ? body.getAsJsonArray("participant_ids")
                : body.has("participant_user_ids") ? body.getAsJsonArray("participant_user_ids") : null;
        if (ids == null || ids.size() == 0) {
            throw new Fail(422, "participantIds are required");
        }
        Set<String> allowed = recipients(u, c);
        int max = store.data.getAsJsonObject("client").getAsJsonObject("mobile_settings").get("chat_max_participants").getAsInt();
        Set<String> members = new HashSet<>();
        members.add(u.id());
        for (JsonElement id : ids) {
            if (!allowed.contains(id.getAsString())) {
                throw new Fail(422, id.getAsString() + " is not a member of class " + Store.s(c, "id"));
            }
            members.add(id.getAsString());
        }
        if (members.size() > max) {
            throw new Fail(422, "a thread may have at most " + max + " participants");
        }
        return members;
    }

    private String title(Set<String> members, String me) {
        List<String> names = new ArrayList<>();
        for (String id : members) {
            if (!id.equals(me)) {
                Store.User p = store.user(id);
                names.add(p == null ? id : p.str("firstName") + " " + p.str("lastName"));
            }
        }
        names.sort(null);
        return String.join(", ", names);
    }

    /** Word-by-word translation from the seed's glossary; words it doesn't know stay as they are. */
    String translate(String text, String lang) {
        JsonObject glossaries = store.obj("glossaries");
        String key = lang.toLowerCase(Locale.ROOT);
        if (key.contains("-")) {
            key = key.substring(0, key.indexOf('-'));
        }
        JsonObject g = glossaries.getAsJsonObject(key);
        if (g == null) {
            throw new Fail(422, "language " + lang + " is not supported");
        }
        StringBuilder out = new StringBuilder();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\p{L}+|[^\\p{L}]+").matcher(text == null ? "" : text);
        while (m.find()) {
            String w = m.group();
            String lower = w.toLowerCase(Locale.ROOT);
            if (g.has(lower)) {
                String t = g.get(lower).getAsString();
                out.append(Character.isUpperCase(w.charAt(0)) ? Character.toUpperCase(t.charAt(0)) + t.substring(1) : t);
            } else {
                out.append(w);
            }
        }
        return out.toString();
    }

    // ---- badges (GraphQL over HTTP) -----------------------------------------------------------

    private JsonObject badgeRow(String userId, String classId) {
        for (JsonObject r : store.where("badges", r -> userId.equals(Store.s(r, "user_id")) && classId.equals(Store.s(r, "class_id")))) {
            return r;
        }
        JsonObject r = new JsonObject();
        r.addProperty("user_id", userId);
        r.addProperty("class_id", classId);
        r.addProperty("classwork", 0);
        r.addProperty("stream", 0);
        store.list("badges").add(r);
        return r;
    }

    /** The badges JSON string the app parses: {classId: {classwork, messages, stream}}. */
    JsonObject badgeMap(Store.User u) {
        JsonObject map = new JsonObject();
        for (JsonElement ce : store.list("classes")) {
            JsonObject c = ce.getAsJsonObject();
            if (!canSee(u, c)) {
                continue;
            }
            JsonObject row = badgeRow(u.id(), Store.s(c, "id"));
            int messages = 0;
            for (JsonObject t : store.where("chat_threads", t -> Store.s(c, "id").equals(Store.s(t, "class_id"))
                    && Store.contains(t, "_participants", u.id()))) {
                messages += unread(t, u.id());
            }
            JsonObject counts = new JsonObject();
            counts.addProperty("classwork", Store.l(row, "classwork", 0));
            counts.addProperty("messages", messages);
            counts.addProperty("stream", Store.l(row, "stream", 0));
            map.add(Store.s(c, "id"), counts);
        }
        return map;
    }

    private void badges() {
        Http.Handler graphql = req -> {
            Store.User u = b.requireUser(req);
            JsonObject body = req.json();
            String query = Store.s(body, "query");
            JsonObject vars = body.has("variables") && body.get("variables").isJsonObject() ? body.getAsJsonObject("variables") : new JsonObject();
            if (query == null) {
                throw new Fail(400, "query is required");
            }
            String userId = Store.s(vars, "user_id");
            String clientId = Store.s(vars, "client_id");
            JsonObject data = new JsonObject();
            if (userId != null && !store.names(u, userId)) {
                return Res.json(graphqlError("Not authorized to read badges of " + userId));
            }
            if (clientId != null) {
                try {
                    b.requireClient(clientId);
                } catch (Fail f) {
                    return Res.json(graphqlError("Unknown client " + clientId));
                }
            }
            // Unlike a GraphQL server, which parses the query document and returns just the fields
            // it selects, this handler picks the operation by whether the query text contains
            // resetBadgeCount or getUserBadges, checked in that order, and always answers with the
            // same fixed set of fields whatever the selection; a query naming neither gets an
            // "Unsupported operation" error.
            if (query.contains("resetBadgeCount")) {
                String classId = Store.s(vars, "class_id");
                String type = Store.s(vars, "badge_type");
                if (classId == null || type == null) {
                    return Res.json(graphqlError("class_id and badge_type are required"));
                }
                JsonObject c = store.first("classes", "id", classId);
                if (c == null || !canSee(u, c)) {
                    return Res.json(graphqlError("Unknown class " + classId));
                }
                String t = type.toLowerCase(Locale.ROOT);
                if (t.startsWith("message")) {
                    for (JsonObject th : store.where("chat_threads", th -> classId.equals(Store.s(th, "class_id"))
                            && Store.contains(th, "_participants", u.id()))) {
                        markRead(th, u.id());
                    }
                } else if (t.equals("classwork") || t.equals("stream")) {
                    badgeRow(u.id(), classId).addProperty(t, 0);
                    b.sockets.badgesChanged(u.id(), classId, t);
                } else {
                    return Res.json(graphqlError("Unknown badge_type " + type));
                }
                JsonObject r = new JsonObject();
                r.addProperty("badge_type", type);
                r.addProperty("badges", Http.GSON.toJson(badgeMap(u)));
                r.addProperty("class_id", classId);
                r.addProperty("client_id", clientId);
                r.addProperty("user_id", u.id());
                r.addProperty("__typename", "UserBadges");
                data.add("resetBadgeCount", r);
            } else if (query.contains("getUserBadges")) {
                JsonObject map = badgeMap(u);
                int total = 0;
                for (Map.Entry<String, JsonElement> e : map.entrySet()) {
                    for (Map.Entry<String, JsonElement> n : e.getValue().getAsJsonObject().entrySet()) {
                        total += n.getValue().getAsInt();
                    }
                }
                JsonObject r = new JsonObject();
                r.addProperty("badges", Http.GSON.toJson(map));
                r.add("class_id", JsonNull.INSTANCE);
                r.addProperty("client_id", clientId);
                r.addProperty("total_badges", total);
                r.addProperty("user_id", u.id());
                r.addProperty("__typename", "UserBadges");
                data.add("getUserBadges", r);
            } else {
                return Res.json(graphqlError("Unsupported operation"));
            }
            JsonObject o = new JsonObject();
            o.add("data", data);
            return Res.json(o);
        };
        b.route("POST", "graphql", graphql);
        // raise a class's classwork / stream badge (what a teacher posting would do), for runs and tests
        b.route("POST", "_stub/badges/{class_id}/{badge_type}", req -> {
            JsonObject c = klass(req.p("class_id"));
            String type = req.p("badge_type");
            if (!type.equals("classwork") && !type.equals("stream")) {
                throw new Fail(422, "badge_type is classwork or stream");
            }
            for (JsonElement ue : store.list("users")) {
                Store.User user = new Store.User(ue.getAsJsonObject());
                if (canSee(user, c)) {
                    JsonObject row = badgeRow(user.id(), Store.s(c, "id"));
                    row.addProperty(type, Store.l(row, type, 0) + 1);
                    b.sockets.badgesChanged(user.id(), Store.s(c, "id"), type);
                }
            }
            return Res.empty(204);
        });
    }

    private static JsonObject graphqlError(String message) {
        JsonObject e = new JsonObject();
        e.addProperty("message", message);
        JsonArray errors = new JsonArray();
        errors.add(e);
        JsonObject o = new JsonObject();
        o.add("data", JsonNull.INSTANCE);
        o.add("errors", errors);
        return o;
    }

    // ---- feature flags (read by the LaunchDarkly stand-in in stubs/java) -----------------------

    private void flags() {
        Http.Handler evaluate = req -> {
            String auth = req.header("Authorization");
            String key = auth == null ? null : auth.replaceFirst("(?i)^api_key\\s+", "").trim();
            JsonObject ld = store.obj("launchdarkly");
            if (key == null || !Store.contains(ld, "mobile_keys", key)) {
                throw new Fail(401, "unknown mobile key");
            }
            JsonObject context;
            try {
                context = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(req.p("context")), StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new Fail(400, "the context must be base64url JSON");
            }
            String contextKey = Store.s(context, "key");
            JsonObject flags = ld.getAsJsonObject("flags");
            JsonObject overrides = ld.getAsJsonObject("context_overrides");
            JsonObject rules = ld.getAsJsonObject("attribute_rules");
            JsonObject out = new JsonObject();
            // Each seeded flag goes through two rules only: an attribute rule maps the value of
            // one top-level context field to a flag value, then a per-context-key override
            // replaces it, so with rule values {"guardian": true} and an override of false for the
            // context's key the result is false. LaunchDarkly's own targeting, rollouts and
            // variations are not evaluated, and both rules read top-level fields only, so a
            // multi-kind context, whose keys sit under its kind names, gets each flag's seeded
            // value.
            for (Map.Entry<String, JsonElement> f : flags.entrySet()) {
                JsonElement value = f.getValue();
                // attribute rules: {"flag": {"attribute": "entity_type", "values": {"guardian": true}}}
                if (rules != null && rules.has(f.getKey())) {
                    JsonObject rule = rules.getAsJsonObject(f.getKey());
                    String attr = Store.s(context, Store.s(rule, "attribute"));
                    if (attr != null && rule.getAsJsonObject("values").has(attr)) {
                        value = rule.getAsJsonObject("values").get(attr);
                    }
                }
                if (contextKey != null && overrides != null && overrides.has(contextKey)
                        && overrides.getAsJsonObject(contextKey).has(f.getKey())) {
                    value = overrides.getAsJsonObject(contextKey).get(f.getKey());
                }
                JsonObject v = new JsonObject();
                v.add("value", value.deepCopy());
                // The version is always 1 here, whereas LaunchDarkly sends the flag's own version,
                // which rises as the flag is edited, along with a variation index that this stub
                // does not send.
                v.addProperty("version", 1);
                out.add(f.getKey(), v);
            }
            return Res.json(out);
        };
        b.route("GET", "msdk/evalx/contexts/{context}", evaluate);
    }
}
