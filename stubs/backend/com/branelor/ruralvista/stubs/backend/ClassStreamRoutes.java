// Replacement school backend (stubs/backend), classroom part: the class stream of rooms-api (v1/streams: the
// announcements, assignments and assessments of the classes a student is in, newest first, paged by the last post's
// id), the announcements a student has seen (v1/streams/by_ids: the stream marks those it showed) and the assignment
// submissions' history and content (v1/assignment_submissions). Not app code; see stubs/README.md.
package com.branelor.ruralvista.stubs.backend;

import com.branelor.ruralvista.stubs.backend.Http.Fail;
import com.branelor.ruralvista.stubs.backend.Http.Req;
import com.branelor.ruralvista.stubs.backend.Http.Res;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class ClassStreamRoutes {
    private static final int DEFAULT_PAGE = 20;

    private final SchoolBackend b;
    private final RoomsRoutes rooms;
    private final Store store;

    ClassStreamRoutes(SchoolBackend backend, RoomsRoutes rooms) {
        this.b = backend;
        this.rooms = rooms;
        this.store = backend.store;
    }

    void register() {
        b.route("GET", "v1/streams", req -> {
            Store.User u = b.requireUser(req);
            List<String> students = students(req, u);
            List<JsonObject> posts = new ArrayList<>();
            for (JsonElement ce : store.list("classes")) {
                JsonObject c = ce.getAsJsonObject();
                if (students.stream().anyMatch(s -> Store.contains(c, "_students", s))) {
                    posts.addAll(posts(c, students.get(0)));
                }
            }
            // filter: FILTER_PUBLISHED the announcements published to the class, any other the work created for its students
            String filter = req.q("filter");
            if (filter != null && !filter.isEmpty()) {
                posts.removeIf(p -> "FILTER_PUBLISHED".equals(filter) != "STREAM_TYPE_ANNOUNCEMENT".equals(Store.s(p, "streamType")));
            }
            posts.sort(Comparator.comparing((JsonObject p) -> String.valueOf(Store.s(p, "_at"))).reversed()
                    .thenComparing(p -> Store.s(p, "id")));
            return Res.json(page(posts, req.q("last_post_id"), req.q("page")));
        });
        b.route("POST", "v1/streams/by_ids", req -> {
            Store.User u = b.requireUser(req);
            String studentId = u.wards().isEmpty() ? u.id() : rooms.ward(req, u);
            JsonObject body = req.json();
            String classId = Store.s(body, "classId");
            JsonArray ids = body.getAsJsonArray("streamIds");
            if (ids == null) {
                throw new Fail(422, "streamIds are required");
            }
            JsonArray out = new JsonArray();
            for (JsonElement id : ids) {
                JsonObject post = post(u, id.getAsString(), studentId);
                if (classId != null && !classId.isEmpty() && !classId.equals(Store.s(post, "classId"))) {
                    throw new Fail(422, "post " + id.getAsString() + " is not in class " + classId);
                }
                if ("STREAM_TYPE_ANNOUNCEMENT".equals(Store.s(post, "streamType"))) {
                    JsonObject a = store.first("announcements", "id", Store.s(post, "streamObjectId"));
                    JsonArray seen = a.has("_seen_by") ? a.getAsJsonArray("_seen_by") : new JsonArray();
                    if (!seen.contains(new com.google.gson.JsonPrimitive(studentId))) {
                        seen.add(studentId);
                    }
                    a.add("_seen_by", seen);
                }
                JsonObject entry = strip(post);
                entry.remove("message");
                out.add(entry);
            }
            return Res.json(out);
        });
        b.route("GET", "v1/streams/{post_id}", req -> {
            Store.User u = b.requireUser(req);
            String asked = rooms.ward(req, u);
            JsonObject c = rooms.classFor(u, Store.s(post(u, req.p("post_id"), asked), "classId"));
            // the post is read for the child in its class: the asked ward when in it, else the user's ward that is
            String studentId = Store.contains(c, "_students", asked) ? asked
                    : u.wards().stream().filter(w -> Store.contains(c, "_students", w)).findFirst().orElse(asked);
            JsonObject post = post(u, req.p("post_id"), studentId);
            JsonObject o = new JsonObject();
            o.add("stream", strip(post));
            o.addProperty("className", Store.s(c, "className"));
            Store.User student = store.user(studentId);
            JsonObject ward = new JsonObject();
            ward.addProperty("userId", studentId);
            ward.addProperty("firstName", student == null ? null : student.str("firstName"));
            ward.addProperty("lastName", student == null ? null : student.str("lastName"));
            o.add("ward", ward);
            return Res.json(o);
        });
        b.route("POST", "v1/streams/{post_id}/translate", req -> {
            Store.User u = b.requireUser(req);
            JsonObject post = post(u, req.p("post_id"), rooms.ward(req, u));
            String lang = Store.s(req.json(), "language_to_translate");
            if (lang == null || lang.isEmpty()) {
                throw new Fail(422, "a target language is required");
            }
            JsonObject message = post.getAsJsonObject("message");
            JsonObject o = new JsonObject();
            o.addProperty("streamId", Store.s(post, "id"));
            String title = Store.s(message, "title") != null ? Store.s(message, "title") : Store.s(message, "name");
            o.addProperty("title", title == null ? null : rooms.translate(title, lang));
            String body = Store.s(message, "body") != null ? Store.s(message, "body") : Store.s(message, "instructions");
            o.addProperty("content", body == null ? null : rooms.translate(body, lang));
            return Res.json(o);
        });
        b.route("GET", "v1/assignment_submissions/{assignment_submission_id}/histories", req -> {
            Store.User u = b.requireUser(req);
            JsonObject s = assignmentSubmission(u, req.p("assignment_submission_id"));
            JsonObject o = new JsonObject();
            o.addProperty("submissionId", Store.s(s, "id"));
            o.add("submissionHistories", Store.out(s.has("_histories") ? s.get("_histories") : new JsonArray()));
            return Res.json(o);
        });
        b.route("PATCH", "v1/assignment_submissions/{assignment_submission_id}/content", req -> {
            Store.User u = b.requireUser(req);
            JsonObject s = assignmentSubmission(u, req.p("assignment_submission_id"));
            JsonObject body = req.json();
            String text = Store.s(body, "content");
            JsonArray ids = body.has("attachment_ids") && body.get("attachment_ids").isJsonArray()
                    ? body.getAsJsonArray("attachment_ids") : new JsonArray();
            if ((text == null || text.isBlank()) && ids.isEmpty()) {
                throw new Fail(422, "a submission needs content or attachments");
            }
            // attachments are named by id or by their public url (as answers give it, the store's {{base}} resolved),
            // and must be the sender's own uploads; a web address that names no upload is a link
            JsonArray atts = new JsonArray();
            JsonArray history = new JsonArray();
            for (JsonElement id : ids) {
                String key = id.getAsString();
                String stored = key.startsWith(req.baseUrl()) ? Http.BASE + key.substring(req.baseUrl().length()) : key;
                JsonObject a = null;
                for (JsonObject x : store.where("attachments", x -> key.equals(Store.s(x, "id")) || stored.equals(Store.s(x, "publicUrl")))) {
                    a = x;
                }
                if (a == null && stored.equals(key) && (key.startsWith("https://") || key.startsWith("http://"))) {
                    JsonObject link = new JsonObject();
                    link.addProperty("id", key);
                    link.addProperty("file_name", key);
                    link.addProperty("mime_type", "link");
                    link.addProperty("url", key);
                    atts.add(link);
                    history.add(historyAttachment(link));
                    continue;
                }
                if (a == null) {
                    throw new Fail(422, "attachment " + key + " not found");
                }
                if (!u.id().equals(Store.s(a, "_owner"))) {
                    throw new Fail(403, "attachment " + key + " is not yours");
                }
                JsonObject ao = new JsonObject();
                ao.addProperty("id", Store.s(a, "id"));
                ao.addProperty("file_name", Store.s(a, "fileName"));
                ao.addProperty("mime_type", Store.s(a, "mimeType"));
                ao.addProperty("alt_text", Store.s(a, "alt_text"));
                ao.addProperty("url", Store.s(a, "publicUrl"));
                atts.add(ao);
                history.add(historyAttachment(ao));
            }
            String now = java.time.Instant.now().toString();
            JsonObject content = s.has("content") && s.get("content").isJsonObject() ? s.getAsJsonObject("content") : new JsonObject();
            int version = 0;
            try {
                version = Integer.parseInt(Store.s(content, "version") == null ? "0" : Store.s(content, "version"));
            } catch (NumberFormatException ignored) {
                // a version the store didn't number starts over
            }
            content.addProperty("id", Store.s(s, "id") + "-c" + (version + 1));
            content.addProperty("content", text);
            content.add("feedback", com.google.gson.JsonNull.INSTANCE);
            content.addProperty("version", String.valueOf(version + 1));
            content.addProperty("createdAt", now);
            content.addProperty("turnedAt", now);
            content.add("attachments", atts.deepCopy());
            s.add("content", content);
            s.addProperty("turnedIn", true);
            s.addProperty("reviewed", false);
            s.addProperty("turnedInAt", now);
            s.addProperty("updateAt", now);
            s.addProperty("status", "submitted");
            // the history names the student the submission is for
            Store.User student = store.user(Store.s(s, "studentId"));
            String author = student == null ? "" : (Store.s(student.o, "firstName") + " " + Store.s(student.o, "lastName")).trim();
            if (!s.has("_histories")) {
                s.add("_histories", new JsonArray());
            }
            JsonArray histories = s.getAsJsonArray("_histories");
            JsonObject message = new JsonObject();
            message.addProperty("action", "SUBMITTED");
            message.add("attachments", history);
            message.addProperty("author", author);
            message.addProperty("content", text);
            message.add("feedback", com.google.gson.JsonNull.INSTANCE);
            message.addProperty("status", "ASSIGNMENT_SUBMISSION_STATUS_SUBMITTED");
            JsonObject h = new JsonObject();
            h.addProperty("id", Store.s(s, "id") + "-h" + (histories.size() + 1));
            h.addProperty("historyType", "SUBMISSION_HISTORY_TYPE_STUDENT");
            h.addProperty("createdAt", now);
            h.add("message", message);
            histories.add(h);
            return Res.empty(200);
        });
    }

    /** The students a stream is read for: student_ids (each the user or one of their wards), else the acting ward. */
    private List<String> students(Req req, Store.User u) {
        List<String> out = new ArrayList<>();
        String ids = req.q("student_ids");
        if (ids != null && !ids.isEmpty()) {
            for (String id : ids.split(",")) {
                String s = id.trim();
                if (!u.wards().contains(s) && !u.id().equals(s)) {
                    throw new Fail(403, "not a guardian of " + s);
                }
                out.add(s);
            }
            return out;
        }
        out.add(u.wards().isEmpty() ? u.id() : rooms.ward(req, u));
        return out;
    }

    /** A class's published posts as stream objects, each with its sort time under _at. */
    private List<JsonObject> posts(JsonObject c, String studentId) {
        String classId = Store.s(c, "id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : store.where("announcements", x -> classId.equals(Store.s(x, "classId")))) {
            if ("published".equals(Store.s(a, "state"))) {
                JsonObject m = Store.outObj(a);
                m.addProperty("seen", Store.contains(a, "_seen_by", studentId));
                appDates(m, "createdAt", "scheduledAt", "updatedAt");
                out.add(post("STREAM_TYPE_ANNOUNCEMENT", a, m, Store.s(a, "createdAt")));
            }
        }
        for (JsonObject a : store.where("assignments", x -> classId.equals(Store.s(x, "classId")))) {
            // an assignment given to some of the class's students only (studentsIds) is theirs alone
            JsonArray assignees = a.has("studentsIds") ? a.getAsJsonArray("studentsIds") : new JsonArray();
            if (assignees.size() > 0 && !Store.contains(a, "studentsIds", studentId)) {
                continue;
            }
            if ("published".equals(Store.s(a, "state"))) {
                JsonObject m = Store.outObj(a);
                m.add("submission", assignmentStatus(Store.s(a, "id"), studentId));
                m.add("attachments", streamAttachments(a));
                appDates(m, "createdAt", "scheduledAt", "updatedAt", "dueDate");
                out.add(post("STREAM_TYPE_ASSIGNMENT", a, m, Store.s(a, "createdAt") != null ? Store.s(a, "createdAt") : Store.s(a, "dueDate")));
            }
        }
        for (JsonObject a : store.where("assessments", x -> classId.equals(Store.s(x, "classId")))) {
            JsonObject m = new JsonObject();
            m.addProperty("id", Store.s(a, "id"));
            m.addProperty("classId", classId);
            m.addProperty("name", Store.s(a, "title"));
            m.addProperty("dueDate", Store.s(a, "dueDate"));
            m.addProperty("createdAt", Store.s(a, "createdAt") != null ? Store.s(a, "createdAt") : Store.s(a, "dueDate"));
            appDates(m, "createdAt", "dueDate");
            m.addProperty("instructions", Store.s(a, "instructions"));
            m.addProperty("questionCount", String.valueOf(a.getAsJsonArray("questions").size()));
            m.addProperty("totalPoints", Store.s(a, "maxPoints"));
            m.add("submission", assessmentStatus(Store.s(a, "id"), studentId));
            out.add(post("STREAM_TYPE_ASSESSMENT", a, m, Store.s(a, "createdAt") != null ? Store.s(a, "createdAt") : Store.s(a, "dueDate")));
        }
        return out;
    }

    /** The stream's dates in the form the app parses them (AppUtils.parseUtcToCalendar: microseconds, UTC). */
    private static final java.time.format.DateTimeFormatter APP_DATE =
            java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'").withZone(java.time.ZoneOffset.UTC);

    /** Rewrites [o]'s stored instants under [keys] (e.g. 2026-12-16T23:59:00Z) in the app's date form. */
    private static void appDates(JsonObject o, String... keys) {
        for (String key : keys) {
            String at = Store.s(o, key);
            try {
                if (at != null && !at.isEmpty()) {
                    o.addProperty(key, APP_DATE.format(java.time.Instant.parse(at)));
                }
            } catch (java.time.format.DateTimeParseException e) {
                // a date stored in another form is served as stored
            }
        }
    }

    private static JsonObject post(String type, JsonObject source, JsonObject message, String at) {
        JsonObject p = new JsonObject();
        p.addProperty("id", "stream-" + Store.s(source, "id"));
        p.addProperty("streamType", type);
        p.add("message", message);
        p.addProperty("streamObjectId", Store.s(source, "id"));
        p.addProperty("classId", Store.s(source, "classId"));
        p.addProperty("districtId", Store.s(source, "districtId"));
        p.add("postedBy", source.has("postedBy") ? Store.out(source.get("postedBy")) : postedBy(source.getAsJsonObject("teacher")));
        p.addProperty("termId", Store.s(source, "termId"));
        p.addProperty("_at", at == null ? "" : at);
        return p;
    }

    private static JsonElement postedBy(JsonObject teacher) {
        JsonObject o = new JsonObject();
        if (teacher != null) {
            o.addProperty("firstName", Store.s(teacher, "firstName"));
            o.addProperty("lastName", Store.s(teacher, "lastName"));
            o.addProperty("staffId", Store.s(teacher, "id"));
            o.addProperty("avatar_url", Store.s(teacher, "avatarUrl"));
        }
        return Store.out(o);
    }

    /** An assignment's stored attachments (file_name, mime_type, url) as the stream's objects name their fields. */
    private static JsonArray streamAttachments(JsonObject assignment) {
        JsonArray out = new JsonArray();
        JsonArray stored = assignment.has("attachments") ? assignment.getAsJsonArray("attachments") : new JsonArray();
        for (JsonElement e : stored) {
            out.add(attachment(e.getAsJsonObject(), "is_flagged"));
        }
        return out;
    }

    /** The student's side of an assignment, as the stream shows it. */
    private JsonObject assignmentStatus(String assignmentId, String studentId) {
        JsonObject o = new JsonObject();
        JsonObject s = null;
        for (JsonObject x : store.where("assignment_submissions", x -> assignmentId.equals(Store.s(x, "assignmentId"))
                && studentId.equals(Store.s(x, "studentId")))) {
            s = x;
        }
        String status = s == null ? "SUBMISSION_STATUS_CREATED"
                : Store.b(s, "reviewed") && Store.s(s, "grade") != null && !Store.s(s, "grade").isEmpty() ? "SUBMISSION_STATUS_GRADED"
                : Store.b(s, "turnedIn") ? "SUBMISSION_STATUS_TURNED_IN" : "SUBMISSION_STATUS_CREATED";
        o.addProperty("turnedIn", s != null && Store.b(s, "turnedIn"));
        o.addProperty("reviewed", s != null && Store.b(s, "reviewed"));
        o.addProperty("grade", s == null ? null : Store.s(s, "grade"));
        o.addProperty("status", status);
        return o;
    }

    /** The student's side of an assessment: started, turned in or graded, with the points when graded. */
    private JsonObject assessmentStatus(String assessmentId, String studentId) {
        JsonObject o = new JsonObject();
        JsonObject s = rooms.submission(assessmentId, studentId, false);
        String stored = s == null ? null : Store.s(s, "status");
        String status = stored == null ? "SUBMISSION_STATUS_UNSPECIFIED"
                : stored.equals("graded") ? "SUBMISSION_STATUS_GRADED"
                : stored.equals("submitted") ? "SUBMISSION_STATUS_SUBMITTED" : "SUBMISSION_STATUS_STARTED";
        o.addProperty("status", status);
        if ("SUBMISSION_STATUS_GRADED".equals(status)) {
            long points = 0;
            for (JsonElement a : s.getAsJsonArray("answers")) {
                String given = Store.s(a.getAsJsonObject(), "pointsGiven");
                points += given == null || given.isEmpty() ? 0 : Long.parseLong(given);
            }
            o.addProperty("grade", String.valueOf(points));
        }
        o.addProperty("turnedInAt", s == null ? null : Store.s(s, "turnedInAt"));
        o.addProperty("gradedAt", s == null ? null : Store.s(s, "gradedAt"));
        appDates(o, "turnedInAt", "gradedAt");
        return o;
    }

    /** One page after last_post_id (empty: from the start), page posts long; nextPageToken is the page's last id while more follow. */
    private static JsonObject page(List<JsonObject> posts, String lastPostId, String pageSize) {
        int start = 0;
        if (lastPostId != null && !lastPostId.isEmpty()) {
            start = -1;
            for (int i = 0; i < posts.size(); i++) {
                if (lastPostId.equals(Store.s(posts.get(i), "id"))) {
                    start = i + 1;
                }
            }
            if (start < 0) {
                throw new Fail(422, "post " + lastPostId + " is not in this stream");
            }
        }
        int size = DEFAULT_PAGE;
        if (pageSize != null && !pageSize.isEmpty()) {
            try {
                size = Integer.parseInt(pageSize);
            } catch (NumberFormatException e) {
                throw new Fail(400, "page must be a number");
            }
        }
        if (size <= 0) {
            size = DEFAULT_PAGE;
        }
        int end = Math.min(posts.size(), start + size);
        JsonArray items = new JsonArray();
        for (JsonObject p : posts.subList(start, end)) {
            items.add(strip(p));
        }
        JsonObject o = new JsonObject();
        o.add("streamObjects", items);
        o.addProperty("nextPageToken", end < posts.size() ? Store.s(posts.get(end - 1), "id") : "");
        o.addProperty("previousPageToken", lastPostId == null ? "" : lastPostId);
        JsonObject info = new JsonObject();
        info.addProperty("total_items", String.valueOf(posts.size()));
        info.addProperty("total_pages", String.valueOf(Math.max(1, (posts.size() + size - 1) / size)));
        o.add("page_info", info);
        return o;
    }

    private static JsonObject strip(JsonObject post) {
        JsonObject o = post.deepCopy();
        o.remove("_at");
        return o;
    }

    /** One post of the stream the user may read, by its stream id or its object's (announcement, assignment, assessment) id. */
    private JsonObject post(Store.User u, String postId, String studentId) {
        for (JsonElement ce : store.list("classes")) {
            JsonObject c = ce.getAsJsonObject();
            if (rooms.canSee(u, c)) {
                for (JsonObject p : posts(c, studentId)) {
                    if (postId.equals(Store.s(p, "id")) || postId.equals(Store.s(p, "streamObjectId"))) {
                        return p;
                    }
                }
            }
        }
        throw new Fail(404, "post " + postId + " not found");
    }

    /** A submission's attachment as its history lists it (the history's own camelCase names). */
    private static JsonObject historyAttachment(JsonObject a) {
        return attachment(a, "isFlagged");
    }

    /** A stored attachment as the app reads it, its flag under [flagKey] (the stream's and the history's names differ). */
    private static JsonObject attachment(JsonObject a, String flagKey) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.s(a, "id"));
        o.addProperty("fileName", Store.s(a, "file_name"));
        o.addProperty("url", Store.s(a, "url"));
        o.addProperty("mimeType", Store.s(a, "mime_type"));
        o.addProperty("altText", Store.s(a, "alt_text"));
        o.addProperty(flagKey, false);
        return o;
    }

    /** An assignment submission of the user or one of their wards. */
    private JsonObject assignmentSubmission(Store.User u, String id) {
        JsonObject s = store.first("assignment_submissions", "id", id);
        if (s == null) {
            throw new Fail(404, "assignment submission " + id + " not found");
        }
        String student = Store.s(s, "studentId");
        if (!u.id().equals(student) && !u.wards().contains(student)) {
            throw new Fail(403, "not a guardian of " + student);
        }
        return s;
    }
}
