// Stand-in for the school server's student classroom paths (StudentAPIInterface, /schoolapp/lmsapi/... and the planner),
// answered from the sample school's chapters, topics, questions, syllabus, quizzes and planners.
package com.ixmedor.stubs

import com.google.gson.JsonObject
import com.google.gson.JsonParser

import java.time.LocalDate
import java.time.temporal.ChronoUnit

/** The student classroom's paths: each finds the student by the posted barcode and answers the model that the screen reads. */
class ClassroomRoutes(school: SchoolData) : Routes(school) {

    init {
        // Practice: subjects, chapters, topics and their study material (C1)
        post("/schoolapp/lmsapi/lms_home") { f ->
            student(f) { s ->
                val classId = school.section(s.str("section_id")).str("class_id")
                ok("Subjects", "StudentDetail" to listOf(obj("class_id" to classId, "section_id" to s.str("section_id"),
                    "session_id" to school.sessions().last().str("id"))),
                    "thisStudentSubjects" to school.where("subjects", "class_id" to classId).map { sub ->
                        sub.withKeys(SUBJECT).also { it.addProperty("TotalChapters", school.where("chapters", "subject_id" to sub.str("id")).size.toString()) }
                    })
            }
        }
        post("/schoolapp/lmsapi/lms_chapters") { f ->
            student(f) {
                val chapters = school.where("chapters", "subject_id" to f["subject_id"])
                if (chapters.isEmpty()) fail("No chapters yet")
                else ok("Chapters", "thisSubjectsChaperts" to chapters.map { chapter(it) })
            }
        }
        post("/schoolapp/lmsapi/lms_topics") { f ->
            student(f) {
                val topics = school.where("topics", "chapter_id" to f["chapter_id"])
                if (topics.isEmpty()) fail("No topics yet") else ok("Topics", "thisChapertsTopics" to topics.map { topic(it) })
            }
        }
        post("/schoolapp/lmsapi/get_topic_ain") { f ->
            student(f) {
                val t = school.find("topics", "id" to f["topic_id"]) ?: return@student fail("Topic not found")
                ok("Topic lecture", "Video" to t.list("videos"), "Image" to images(t), "Audio" to audios(t), "Note" to t.list("notes"),
                    "created_topic_video" to "", "subject_videos" to listOf<Any>())
            }
        }

        // Practice challenges (C2)
        post("/schoolapp/lmsapi/lms_truefalse") { f -> questions(f, "tf", "TF") { q -> practice(q).also { tf(it, q, "0") } } }
        post("/schoolapp/lmsapi/lms_blanks") { f -> questions(f, "blank", "blanks") { q -> practice(q).also { it.addProperty("blanks_id", q.str("id")) } } }
        post("/schoolapp/lmsapi/lms_mcqs") { f -> questions(f, "mcq", "MCQ") { q -> mcq(q) } }
        post("/schoolapp/lmsapi/lms_longquestions") { f -> questions(f, "lq", "LQ") { q -> written(q).also { it.addProperty("status", saved(f, "lq", q)) } } }
        post("/schoolapp/lmsapi/lms_shortquestions") { f -> questions(f, "sq", "SQ") { q -> written(q).also { it.addProperty("status", saved(f, "sq", q)) } } }
        for ((kind, detail) in listOf("tf" to "tf_detail", "blanks" to "blanks_detail", "mcq" to "mcqs_detail", "sq" to "sq_details", "lq" to "lq_details")) {
            post("/schoolapp/lmsapi/lms_save_student_${kind}_practice") { f ->
                student(f) { s ->
                    school.insert("practice_results", obj("student_id" to s.str("id"), "kind" to kind,
                        *PRACTICE.split(' ').map { it to f[it] }.toTypedArray(), "detail" to JsonParser.parseString(f[detail].ifEmpty { "[]" })))
                    ok("Your progress is saved")
                }
            }
        }

        // My classroom: the syllabus of a day, its after-class test and attendance (C3)
        post("/schoolapp/lmsapi/lms_student_syllabus_date_new") { f ->
            student(f) { s ->
                val date = parseDate(f["date"])?.toString()
                val rows = school.where("syllabus", "section_id" to s.str("section_id")).filter { it.str("date") == date }
                if (rows.isEmpty()) fail("No syllabus on this day")
                else ok("Syllabus", "Syl" to rows.groupBy { it.str("subject_id") }.map { (subjectId, list) ->
                    obj("subject_id" to subjectId, "subject_name" to school.subjectName(subjectId), "isExpanded" to false,
                        "detail" to list.map { syllabus(it) })
                })
            }
        }
        post("/schoolapp/lmsapi/lms_afterclass_test") { f ->
            student(f) {
                val of = { kind: String -> school.where("questions", "topic_id" to f["topic_id"], "kind" to kind) }
                if (of("mcq").isEmpty() && of("tf").isEmpty() && of("blank").isEmpty()) return@student fail("No test for this topic")
                // The test's true/false answer is the status of the choice: 1 True, 2 False. A kind with no questions is left out.
                val kinds = listOf("MCQ" to of("mcq").map { obj("question" to it.str("question"), "options" to it.list("options")) },
                    "TF" to of("tf").map { obj("question" to it.str("question"), "answer" to if (it.str("answer") == "True") "1" else "2") },
                    "BLANKS" to of("blank").map { obj("question" to it.str("question"), "answer" to it.str("answer")) })
                ok("Test", *kinds.filter { it.second.isNotEmpty() }.toTypedArray())
            }
        }
        post("/schoolapp/lmsapi/lms_student_syllabus_attendance") { f ->
            student(f) { s ->
                if (school.find("syllabus", "id" to f["syllabus_id"]) == null) return@student fail("Syllabus not found")
                if (school.find("syllabus_attendance", "student_id" to s.str("id"), "syllabus_id" to f["syllabus_id"]) == null)
                    school.insert("syllabus_attendance", obj("student_id" to s.str("id"), "syllabus_id" to f["syllabus_id"], "date" to school.today.toString()))
                ok("Your attendance is marked")
            }
        }

        // Assigned quizzes and their results (C4, C5)
        post("/schoolapp/lmsapi/lmsStudentQuizView") { f ->
            student(f) { s ->
                val quizzes = school.where("quizzes", "section_id" to s.str("section_id"))
                if (quizzes.isEmpty()) fail("No quiz yet")
                else ok("Quizzes", "QUIZES" to quizzes.map { q ->
                    val done = school.find("quiz_results", "quiz_id" to q.str("id"), "student_id" to s.str("id")) != null
                    obj("id" to q.str("id"), "quiz" to q.str("quiz"), "SubjectName" to school.subjectName(q.str("subject_id")),
                        "TeacherName" to school.teacherName(q.str("teacher_id")), "class_id" to school.section(s.str("section_id")).str("class_id"),
                        "session_id" to school.sessions().last().str("id"), "subject_id" to q.str("subject_id"),
                        "marks" to quizMarks(q).values.sum().toString(), "total_questions" to q.getAsJsonArray("questions").size().toString(),
                        "objective_status" to if (done) "1" else "0", "subjective_status" to "0")
                })
            }
        }
        post("/schoolapp/lmsapi/StudentQuiz") { f ->
            student(f) {
                val q = school.find("quizzes", "id" to f["id"]) ?: return@student fail("Quiz not found")
                val of = { kind: String -> quizQuestions(q).filter { it.str("kind") == kind } }
                val count = { kind: String -> of(kind).size }
                val marks = quizMarks(q)
                ok("Quiz", "MCQ" to of("mcq").map { mcq(it) }, "TF" to of("tf").map { practice(it).also { t -> tf(t, it, "0") } },
                    "BLANKS" to of("blank").map { practice(it).also { b -> b.addProperty("blanks_id", it.str("id")) } },
                    "Sqs" to of("sq").map { written(it) }, "Lqs" to of("lq").map { written(it) },
                    "detail" to listOf(obj("mcq_mark" to q.str("mcq_mark"), "each_true_flase_marks" to q.str("each_true_flase_marks"),
                        "blank_marks" to q.str("blank_marks"), "each_short_Q_mark" to q.str("each_short_Q_mark"),
                        "each_long_Q_marks" to q.str("each_long_Q_marks"), "total_mcqs" to count("mcq").toString(),
                        "total_true_false" to count("tf").toString(), "total_blanks" to count("blank").toString(),
                        "total_short_Q" to count("sq").toString(), "total_long_Q" to count("lq").toString(),
                        "total_mcq_marks" to marks["mcq"].toString(), "total_true_flase_marks" to marks["tf"].toString(),
                        "total_blank_marks" to marks["blank"].toString(), "total_short_question_marks" to marks["sq"].toString(),
                        "total_long_question_marks" to marks["lq"].toString())))
            }
        }
        post("/schoolapp/lmsapi/saveStudentQuiz") { f ->
            student(f) { s ->
                if (school.find("quizzes", "id" to f["pc_id"]) == null) return@student fail("Quiz not found")
                val result = school.find("quiz_results", "quiz_id" to f["pc_id"], "student_id" to s.str("id"))
                    ?: school.insert("quiz_results", obj("quiz_id" to f["pc_id"], "student_id" to s.str("id"), "sq_marks" to "0", "lq_marks" to "0"))
                for (key in listOf("total_marks", "obtained_marks", "percentage")) result.addProperty(key, f[key])
                result.addProperty("date", school.today.toString())
                ok("Your quiz is submitted")
            }
        }
        post("/schoolapp/lmsapi/get_student_quizes_result") { f ->
            student(f) { s ->
                val results = school.where("quiz_results", "student_id" to s.str("id"))
                if (results.isEmpty()) return@student fail("No result yet")
                val rows = results.map { r ->
                    val q = school.find("quizzes", "id" to r.str("quiz_id")) ?: JsonObject()
                    obj("id" to r.str("id"), "pc_id" to r.str("quiz_id"), "student_id" to s.str("id"), "quiz" to q.str("quiz"),
                        "subject" to school.subjectName(q.str("subject_id")), "class" to school.className(s.str("section_id")),
                        "total_marks" to r.str("total_marks"), "obtained_marks" to r.str("obtained_marks"), "sq_marks" to r.str("sq_marks"),
                        "lq_marks" to r.str("lq_marks"), "percentage" to r.str("percentage"), "date_created" to r.str("date"),
                        "status" to "1", "student_status" to "1", "objective_status" to "1", "subjective_status" to "1")
                }
                ok("Results", "dashboard" to rows.groupBy { it.str("subject") }.map { (name, list) ->
                    obj("name" to name, "subjects" to list, "isExpanded" to false)
                })
            }
        }

        // Study planner (C6)
        post("/schoolapp/api/student_planner") { f ->
            student(f) { s ->
                val (coming, previous) = school.where("planners", "student_id" to s.str("id"))
                    .partition { !LocalDate.parse(it.str("to_date")).isBefore(school.today) }
                ok("Planners", "coming" to coming.map { planner(it) }, "previous" to previous.map { planner(it) })
            }
        }
        post("/schoolapp/api/get_student_sct") { f ->
            student(f) { s ->
                ok("Subjects", "subjects" to school.where("subjects", "class_id" to school.section(s.str("section_id")).str("class_id")).map { sub ->
                    obj("subject_id" to sub.str("id"), "subject" to sub.str("subject"), "Selection_Status" to "0",
                        "chapters" to school.where("chapters", "subject_id" to sub.str("id")).map { c ->
                            obj("chapter_id" to c.str("id"), "chapter_name" to c.str("chapter_name"),
                                "topics" to school.where("topics", "chapter_id" to c.str("id")).map { plannerTopic(it, "0") })
                        })
                })
            }
        }
        post("/schoolapp/api/save_planner") { f ->
            student(f) { s ->
                if (f["student_id"] != s.str("id")) return@student fail("Student not found")
                val from = parseDate(f["from_date"]) ?: return@student fail("Give the dates")
                val to = parseDate(f["to_date"]) ?: return@student fail("Give the dates")
                val planner = school.insert("planners", obj("student_id" to s.str("id"), "from_date" to from.toString(), "to_date" to to.toString(),
                    *"form_time to_time time_per_day purpose priorty_flag".split(' ').map { it to f[it] }.toTypedArray(),
                    "subjects_id" to ids(f["subjects_id"]), "chapter_id" to ids(f["chapter_id"]), "topic_id" to ids(f["topic_id"]),
                    "topics_read" to listOf<String>()))
                ok("Planner saved", "plane_id" to planner.str("id"))
            }
        }
        post("/schoolapp/api/update_readable_topic") { f ->
            student(f) { s ->
                val planner = school.find("planners", "id" to f["plane_id"], "student_id" to s.str("id")) ?: return@student fail("Planner not found")
                val topics = planner.getAsJsonArray("topic_id").map { it.asString }
                // The app posts every topic of the planner that is now ticked.
                planner.add("topics_read", json(ids(f["topics_read"]).filter { it in topics }.distinct()))
                ok("Topics marked as read")
            }
        }
    }

    /** Answers for the student of the posted barcode, else status 0. */
    private fun student(f: Form, answer: (JsonObject) -> JsonObject): JsonObject =
        school.find("students", "barcode" to f["barcode"])?.let(answer) ?: fail("Student not found")

    /** A list that the app sends as Kotlin's List.toString(): "[1, 2]". */
    private fun ids(text: String) = text.trim('[', ']', ' ').split(',').map { it.trim() }.filter { it.isNotEmpty() }

    private fun chapterOf(t: JsonObject) = school.find("chapters", "id" to t.str("chapter_id")) ?: JsonObject()

    private fun chapter(c: JsonObject) =
        obj("chapter_id" to c.str("id"), "chapter_name" to c.str("chapter_name"), "employee_id" to c.str("employee_id"), "subject_id" to c.str("subject_id"))

    private fun topic(t: JsonObject): JsonObject {
        val c = chapterOf(t)
        return obj("topic_id" to t.str("id"), "topic_name" to t.str("topic_name"), "chapter_id" to c.str("id"), "subject_id" to c.str("subject_id"),
            "employee_id" to c.str("employee_id"), "video_link" to t.list("videos").firstOrNull()?.str("links").orEmpty(),
            "videos" to t.list("videos").size.toString(), "images_link" to "", "audios_link" to "", "notes_text" to "")
    }

    /** Lecture images and audio with the server's address before the paths it serves; uploaded ones keep their URL. */
    private fun images(t: JsonObject) = t.list("images").map { i -> i.deepCopy().also { it.addProperty("Image_Url", served(i.str("Image_Url"))) } }

    private fun served(link: String) = if (link.startsWith("/")) school.url + link else link

    private fun audios(t: JsonObject) = t.list("audios").map { a ->
        a.deepCopy().also {
            it.addProperty("Audio_Url", served(a.str("Audio_Url")))
            it.addProperty("Topic_Name", t.str("topic_name"))
            it.addProperty("Chapter_Name", chapterOf(t).str("chapter_name"))
        }
    }

    private fun syllabus(row: JsonObject): JsonObject {
        val t = school.find("topics", "id" to row.str("topic_id")) ?: JsonObject()
        return obj("syllabus_id" to row.str("id"), "subject_id" to row.str("subject_id"), "subject" to school.subjectName(row.str("subject_id")),
            "chapter_id" to row.str("chapter_id"), "chapter_name" to chapterOf(t).str("chapter_name"), "topic_id" to row.str("topic_id"),
            "topic_name" to t.str("topic_name"), "date" to row.str("date"), "listen" to row.str("listen"), "TopicVideos" to t.list("videos"),
            "TopicImages" to images(t), "TopicAudios" to audios(t), "TopicText" to t.list("notes"))
    }

    /** The questions of a kind of the posted topic, under the list's key, or status 0 when there are none. */
    private fun questions(f: Form, kind: String, key: String, row: (JsonObject) -> JsonObject): JsonObject = student(f) {
        val rows = school.where("questions", "topic_id" to f["topic_id"], "kind" to kind)
        if (rows.isEmpty()) fail("No questions yet") else ok("Questions", key to rows.map(row))
    }

    /** The fields that every practice question carries: ids of its topic, chapter, subject and teacher. */
    private fun practice(q: JsonObject): JsonObject {
        val c = chapterOf(school.find("topics", "id" to q.str("topic_id")) ?: JsonObject())
        return obj("id" to q.str("id"), "question" to q.str("question"), "answer" to q.str("answer"), "topic_id" to q.str("topic_id"),
            "chapter_id" to c.str("id"), "subject_id" to c.str("subject_id"), "employee_id" to c.str("employee_id"), "user_id" to c.str("employee_id"),
            "difficulty_level" to "1", "date" to "", "options" to "", "status" to "0")
    }

    /** A true/false question: status 1 when the statement is true, else [no]. */
    private fun tf(row: JsonObject, q: JsonObject, no: String) {
        row.addProperty("true_false_id", q.str("id"))
        row.addProperty("status", if (q.str("answer") == "True") "1" else no)
    }

    private fun mcq(q: JsonObject) = practice(q).also {
        it.addProperty("mcqs_id", q.str("id"))
        it.add("options", json(q.list("options")))
        it.remove("answer")
    }

    /** A long or short question, not yet attempted (status 0). */
    private fun written(q: JsonObject) = practice(q)

    /** A long or short question's status as the posted student last saved it; the app posts the question's text as question_id. */
    private fun saved(f: Form, kind: String, q: JsonObject): String {
        val s = school.find("students", "barcode" to f["barcode"]) ?: return "0"
        return school.where("practice_results", "student_id" to s.str("id"), "kind" to kind).flatMap { it.list("detail") }
            .lastOrNull { it.str("question_id") == q.str("question") }?.str("question_status") ?: "0"
    }

    private fun quizQuestions(q: JsonObject) = q.getAsJsonArray("questions").mapNotNull { id -> school.find("questions", "id" to id.asString) }

    /** The total marks of each kind of question in a quiz. */
    private fun quizMarks(q: JsonObject): Map<String, Int> {
        val each = mapOf("mcq" to "mcq_mark", "tf" to "each_true_flase_marks", "blank" to "blank_marks", "sq" to "each_short_Q_mark", "lq" to "each_long_Q_marks")
        val questions = quizQuestions(q)
        return each.mapValues { (kind, key) -> questions.count { it.str("kind") == kind } * (q.str(key).toIntOrNull() ?: 0) }
    }

    private fun plannerTopic(t: JsonObject, status: Any): JsonObject {
        val c = chapterOf(t)
        return topic(t).also {
            it.addProperty("chapter_name", c.str("chapter_name"))
            it.addProperty("subject", school.subjectName(c.str("subject_id")))
            it.add("status", json(status))
        }
    }

    /** A planner with its subjects, chapters and topics (status 1 for a topic read) and the days left. */
    private fun planner(p: JsonObject): JsonObject {
        val read = p.getAsJsonArray("topics_read").map { it.asString }
        val topics = p.getAsJsonArray("topic_id").mapNotNull { school.find("topics", "id" to it.asString) }
        val subjects = topics.groupBy { chapterOf(it).str("subject_id") }.map { (subjectId, list) ->
            obj("subject" to school.subjectName(subjectId), "chapters" to list.groupBy { it.str("chapter_id") }.map { (_, inChapter) ->
                obj("chapter" to chapterOf(inChapter[0]).str("chapter_name"),
                    "topics" to inChapter.map { plannerTopic(it, if (it.str("id") in read) 1 else 0) })
            })
        }
        return obj("plane_id" to p.str("id"), "student_id" to p.str("student_id"), "from_date" to p.str("from_date"), "to_date" to p.str("to_date"),
            "form_time" to p.str("form_time"), "to_time" to p.str("to_time"), "time_per_day" to p.str("time_per_day"), "purpose" to p.str("purpose"),
            "priorty_flag" to p.str("priorty_flag"), "chapter_id" to p.get("chapter_id").toString(), "topic_id" to p.get("topic_id").toString(),
            "days_remain" to ChronoUnit.DAYS.between(school.today, LocalDate.parse(p.str("to_date"))), "subjects" to subjects)
    }

    private companion object {
        const val SUBJECT = "marks passingpage publisher_id sequence_no user_id"
        const val PRACTICE = "employee_id class_id session_id section_id subject_id chapter_id topic_id seconds total correct wrong percentage"
    }
}
