// Stand-in for the school server's teacher classroom paths (TeacherAPIInterface, /schoolapp/lmsapi/...), answered from and
// written to the sample school's chapters, topics, questions and syllabus, the tables that the student classroom reads.
package com.ixmedor.stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/** The teacher classroom's paths: each finds the teacher by the posted barcode; creates, edits and deletes change the tables. */
class TeacherClassroomRoutes(school: SchoolData) : Routes(school) {

    init {
        // The subjects that the teacher teaches, then their chapters and topics (K1, K2)
        post("/schoolapp/lmsapi/getTeacherSubject") { f ->
            teacher(f) { t ->
                val taught = school.periods().filter { it.str("teacher_id") == t.str("id") }.map { it.str("subject_id") }.distinct()
                ok("Subjects", "subjects" to taught.mapNotNull { school.find("subjects", "id" to it) }.map { s ->
                    s.withKeys(SUBJECT).also { it.addProperty("class", school.find("classes", "id" to s.str("class_id"))?.str("class") ?: "") }
                })
            }
        }
        post("/schoolapp/lmsapi/getSubjectChapterTopics") { f ->
            teacher(f) {
                val chapters = school.where("chapters", "subject_id" to f["subject_id"])
                if (chapters.isEmpty()) fail("No chapters yet")
                else ok("Chapters", "Chap" to chapters.map { c ->
                    obj("chapter_id" to c.str("id"), "chapter_name" to c.str("chapter_name"), "employee_id" to c.str("employee_id"),
                        "subject_id" to c.str("subject_id"), "isExpanded" to false,
                        "detail" to school.where("topics", "chapter_id" to c.str("id")).map { topic(it, c) })
                })
            }
        }
        post("/schoolapp/lmsapi/create_chapter") { f ->
            teacher(f) { t ->
                if (school.find("subjects", "id" to f["subject_id"]) == null) return@teacher fail("Subject not found")
                school.insert("chapters", obj("subject_id" to f["subject_id"], "chapter_name" to f["chapter_name"], "employee_id" to t.str("id")))
                ok("Chapter added")
            }
        }
        post("/schoolapp/lmsapi/edit_chapter") { f ->
            chapter(f) { it.addProperty("chapter_name", f["chapter_name"]); ok("Chapter updated") }
        }
        post("/schoolapp/lmsapi/delete_chapter") { f ->
            chapter(f) { c ->
                school.where("topics", "chapter_id" to c.str("id")).forEach { removeTopic(it) }
                school.delete("chapters", c)
                ok("Chapter deleted")
            }
        }
        post("/schoolapp/lmsapi/create_topic") { f ->
            teacher(f) {
                if (school.find("chapters", "id" to f["chapter_id"], "subject_id" to f["subject_id"]) == null) return@teacher fail("Chapter not found")
                school.insert("topics", obj("chapter_id" to f["chapter_id"], "topic_name" to f["topic_name"], "videos" to array(f["links"])))
                ok("Topic added")
            }
        }
        post("/schoolapp/lmsapi/edit_topic") { f ->
            topic(f) { it.addProperty("topic_name", f["topic_name"]); it.add("videos", array(f["links"])); ok("Topic updated") }
        }
        post("/schoolapp/lmsapi/delete_topic") { f -> topic(f) { removeTopic(it); ok("Topic deleted") } }

        // A topic's lecture: images with captions, audio and note slides (K3); each upload adds to what the topic holds
        for ((path, key) in listOf("uploadImagesofTopic" to "images", "uploadAudiosofTopic" to "audios", "uploadNotessofTopic" to "notes")) {
            post("/schoolapp/lmsapi/$path") { f ->
                topic(f) { t ->
                    val added = array(f["links"])
                    if (added.isEmpty) return@topic fail("Nothing to upload")
                    t.add(key, (t.getAsJsonArray(key) ?: JsonArray()).also { it.addAll(added) })
                    ok("Lecture uploaded")
                }
            }
        }

        // The topic's question bank (K4): list, create, update and delete each kind
        for (kind in KINDS) {
            post("/schoolapp/lmsapi/${kind.list}") { f ->
                teacher(f) {
                    val rows = school.where("questions", "topic_id" to f["topic_id"], "kind" to kind.kind)
                    if (rows.isEmpty()) fail("No questions yet") else ok("Questions", kind.key to rows.map { question(it, kind) })
                }
            }
            post("/schoolapp/lmsapi/${kind.create}") { f ->
                teacher(f) {
                    if (school.find("topics", "id" to f["topic_id"]) == null) return@teacher fail("Topic not found")
                    school.insert("questions", obj("kind" to kind.kind).also { fill(it, f, kind) })
                    ok("Question added")
                }
            }
            post("/schoolapp/lmsapi/${kind.update}") { f -> question(f, kind) { fill(it, f, kind); ok("Question updated") } }
            post("/schoolapp/lmsapi/${kind.delete}") { f -> question(f, kind) { school.delete("questions", it); ok("Question deleted") } }
        }

        // The lecture plan (K5): a subject's syllabus between two dates (an unreadable date bounds nothing), create, update, delete
        post("/schoolapp/lmsapi/get_syllabus") { f ->
            teacher(f) {
                val from = parseDate(f["start_date"])
                val to = parseDate(f["end_date"])
                val rows = school.where("syllabus", "subject_id" to f["subject_id"]).filter { s ->
                    val date = parseDate(s.str("date"))!!
                    (from == null || !date.isBefore(from)) && (to == null || !date.isAfter(to))
                }.sortedBy { it.str("date") }
                if (rows.isEmpty()) fail("No syllabus in these days") else ok("Syllabus", "syllabus" to rows.map { syllabus(it) })
            }
        }
        post("/schoolapp/lmsapi/create_syllabus") { f ->
            teacher(f) { t ->
                val section = school.periods().firstOrNull { it.str("teacher_id") == t.str("id") && it.str("subject_id") == f["subject_id"] }
                    ?: return@teacher fail("You do not teach this subject")
                val row = obj("section_id" to section.str("section_id"), "employee_id" to t.str("id"), "date_created" to school.today.toString())
                plan(row, f)?.let { return@teacher it }
                school.insert("syllabus", row)
                ok("Lecture planned")
            }
        }
        post("/schoolapp/lmsapi/update_syllabus") { f -> syllabus(f) { plan(it, f) ?: ok("Lecture plan updated") } }
        post("/schoolapp/lmsapi/delete_syllabus") { f -> syllabus(f) { school.delete("syllabus", it); ok("Lecture plan deleted") } }
    }

    /** A kind of question: its name in the questions table, its paths, the list's key and the id field of its records. */
    class Kind(val kind: String, val list: String, val create: String, val update: String, val delete: String, val key: String, val id: String)

    private fun teacher(f: Form, answer: (JsonObject) -> JsonObject): JsonObject =
        school.find("teachers", "barcode" to f["barcode"])?.let(answer) ?: fail("Teacher not found")

    private fun chapter(f: Form, answer: (JsonObject) -> JsonObject) = teacher(f) {
        school.find("chapters", "id" to f["chapter_id"], "subject_id" to f["subject_id"])?.let(answer) ?: fail("Chapter not found")
    }

    private fun topic(f: Form, answer: (JsonObject) -> JsonObject) = teacher(f) {
        school.find("topics", "id" to f["topic_id"])?.let(answer) ?: fail("Topic not found")
    }

    private fun question(f: Form, kind: Kind, answer: (JsonObject) -> JsonObject) = teacher(f) {
        school.find("questions", "id" to f[kind.id], "kind" to kind.kind)?.let(answer) ?: fail("Question not found")
    }

    private fun syllabus(f: Form, answer: (JsonObject) -> JsonObject) = teacher(f) {
        school.find("syllabus", "id" to f["syllabus_id"])?.let(answer) ?: fail("Syllabus not found")
    }

    /** A JSON array that the app sends as text ("" reads as empty). */
    private fun array(text: String): JsonArray = JsonParser.parseString(text.ifEmpty { "[]" }).asJsonArray

    private fun removeTopic(t: JsonObject) {
        school.where("questions", "topic_id" to t.str("id")).forEach { school.delete("questions", it) }
        school.delete("topics", t)
    }

    private fun topic(t: JsonObject, c: JsonObject) = obj("topic_id" to t.str("id"), "topic_name" to t.str("topic_name"),
        "chapter_id" to c.str("id"), "subject_id" to c.str("subject_id"), "employee_id" to c.str("employee_id"),
        "video_link" to t.list("videos"), "videos" to t.list("videos").size.toString())

    /** A question as the teacher's lists read it: a true/false answer as the choice (1 True, 2 False), an MCQ with its options. */
    private fun question(q: JsonObject, kind: Kind): JsonObject {
        val t = school.find("topics", "id" to q.str("topic_id")) ?: JsonObject()
        val c = school.find("chapters", "id" to t.str("chapter_id")) ?: JsonObject()
        val answer = if (kind.kind == "tf") (if (q.str("answer") == "True") "1" else "2") else q.str("answer")
        return obj(kind.id to q.str("id"), "question" to q.str("question"), "answer" to answer, "topic_id" to q.str("topic_id"),
            "chapter_id" to c.str("id"), "subject_id" to c.str("subject_id"), "employee_id" to c.str("employee_id"),
            "user_id" to c.str("employee_id"), "difficulty_level" to q.str("level").ifEmpty { "1" }, "status" to "1", "date" to "",
            "options" to if (kind.kind == "mcq") q.get("options") ?: JsonArray() else "")
    }

    /** Writes the posted topic, question, its answer (true/false as True or False, an MCQ's options) and level. */
    private fun fill(q: JsonObject, f: Form, kind: Kind) {
        q.addProperty("topic_id", f["topic_id"])
        q.addProperty("question", f["question"])
        q.addProperty("level", f["level"])
        when (kind.kind) {
            "tf" -> q.addProperty("answer", if (f["answer"] == "1") "True" else "False")
            "mcq" -> q.add("options", array(f["answers"]))
            else -> q.addProperty("answer", f["answer"])
        }
    }

    /** Writes the posted lesson, topic, date and links to a syllabus record; a status-0 answer when the date or topic is wrong. */
    private fun plan(row: JsonObject, f: Form): JsonObject? {
        val date = parseDate(f["date"]) ?: return fail("Select a date")
        if (school.find("topics", "id" to f["topic_id"]) == null) return fail("Topic not found")
        for (key in listOf("subject_id", "chapter_id", "topic_id", "listen")) row.addProperty(key, f[key])
        row.addProperty("date", date.toString())
        row.add("links", array(f["links"]))
        return null
    }

    private fun syllabus(s: JsonObject): JsonObject {
        val t = school.find("topics", "id" to s.str("topic_id")) ?: JsonObject()
        return obj("syllabus_id" to s.str("id"), "subject_id" to s.str("subject_id"), "subject" to school.subjectName(s.str("subject_id")),
            "chapter_id" to s.str("chapter_id"), "chapter_name" to (school.find("chapters", "id" to s.str("chapter_id"))?.str("chapter_name") ?: ""),
            "topic_id" to s.str("topic_id"), "topic_name" to t.str("topic_name"), "date" to s.str("date"), "listen" to s.str("listen"),
            "date_created" to s.str("date_created"), "employee_id" to s.str("employee_id"), "status_id" to "1",
            "video_link" to (s.getAsJsonArray("links") ?: JsonArray()))
    }

    private companion object {
        const val SUBJECT = "marks passingpage publisher_id sequence_no user_id"
        val KINDS = listOf(
            Kind("tf", "get_topic_true_false", "create_true_false", "update_true_false", "delete_true_false", "true_false", "true_false_id"),
            Kind("blank", "get_topic_blanks", "create_blank", "edit_blank", "delete_blank", "blanks", "blanks_id"),
            Kind("mcq", "get_topic_mcqs", "create_mcq", "edit_mcq", "delete_mcq", "mcqs", "mcqs_id"),
            Kind("lq", "get_topic_lq", "create_lq", "update_lq", "delete_lq", "long_quest", "id"),
            Kind("sq", "get_topic_sq", "create_sq", "update_sq", "delete_sq", "short_quest", "id"))
    }
}
