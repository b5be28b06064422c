// Stand-in for the school server's teacher paths (TeacherAPIInterface), answered from the sample school.
package com.ixmedor.stubs

import com.google.gson.JsonObject
import com.google.gson.JsonParser

import java.time.Duration
import java.time.LocalDate
import java.time.LocalTime
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

/** The teacher's paths: each finds the teacher by the posted barcode and answers the model that the screen reads. */
class TeacherRoutes(school: SchoolData) : Routes(school) {

    init {
        // Logging in (LoginSelectionActivity, BarcodeScannerActivity) and the dashboard (TeacherDashoardActivity)
        post("/schoolapp/api/employee_login") { f ->
            val teacher = school.find("teachers", "barcode" to f["barcode"])
            if (teacher == null || f["password"].isEmpty() || teacher.str("password") != f["password"]) fail("Invalid ID or password")
            else loginInfo(teacher)
        }

        // Salary (T2)
        post("/schoolapp/api/employee_transactions") { f ->
            teacher(f) { t ->
                val from = parseDate(f["start_date"]) ?: LocalDate.MIN
                val to = parseDate(f["end_date"]) ?: LocalDate.MAX
                val inRange = { r: JsonObject -> LocalDate.parse(r.str("date")).let { !it.isBefore(from) && !it.isAfter(to) } }
                ok("Transactions",
                    "salary" to school.where("salaries", "teacher_id" to t.str("id")).filter(inRange).map { s ->
                        val allowances = s.list("allowances")
                        val deductions = s.list("deductions")
                        val added = allowances.sumOf { it.str("amount").toInt() }
                        val taken = deductions.sumOf { it.str("amount").toInt() }
                        s.withKeys("description session_id").also {
                            it.addProperty("employee_id", t.str("id")); it.addProperty("user_id", "1")
                            it.add("allowances", json(allowances)); it.add("deductions", json(deductions))
                            it.addProperty("total_allowance", added.toString()); it.addProperty("total_deduction", taken.toString())
                            it.addProperty("payment", (s.str("salary").toInt() + added - taken).toString())
                        }
                    },
                    "advance" to school.where("advances", "teacher_id" to t.str("id")).filter(inRange).map { it.withKeys("description remain") })
            }
        }

        // Exam marks (T3) and class assessment (T16)
        post("/schoolapp/api/get_exams") { f ->
            teacher(f) {
                ok("Exams", "exams" to school.rows("exams").map { e ->
                    e.withKeys("agg_percent campus_id result_date working_days").also {
                        it.addProperty("session", school.sessions().find { s -> s.str("id") == e.str("session_id") }?.str("session") ?: "")
                        it.addProperty("user_id", "1")
                    }
                })
            }
        }
        post("/schoolapp/api/teacher_exam_subjects") { f ->
            teacher(f) { t ->
                val passing = school.find("exams", "id" to f["exam_id"])?.str("passing_page") ?: ""
                ok("Papers", "grades" to school.rows("grades"), "subjects" to taught(t).flatMap { (section, subject) ->
                    school.where("papers", "exam_id" to f["exam_id"], "subject_id" to subject).map { p ->
                        val students = school.where("students", "section_id" to section)
                        val marks = p.getAsJsonObject("marks")
                        p.withKeys(PAPER).also {
                            it.remove("marks")
                            it.addProperty("class", school.className(section)); it.addProperty("class_id", school.section(section).str("class_id"))
                            it.addProperty("subject", school.subjectName(subject)); it.addProperty("passingpage", passing)
                            it.add("pending_students", json(students.filter { s -> !marks.has(s.str("id")) }.map { s -> pupil(s, section) }))
                            it.add("submitted_students", json(students.filter { s -> marks.has(s.str("id")) }.map { s -> result(p, s) }))
                        }
                    }
                })
            }
        }
        post("/schoolapp/api/save_result") { f ->
            teacher(f) {
                val paper = school.find("papers", "id" to f["paper_id"]) ?: return@teacher fail("Paper not found")
                if (f["obtain_marks"].toIntOrNull() == null) return@teacher fail("Marks are not a number")
                paper.getAsJsonObject("marks").addProperty(f["student_id"], f["obtain_marks"])
                school.insert("exam_results", obj(*RESULT.split(' ').map { k -> k to f[k] }.toTypedArray()))
                ok("Result saved")
            }
        }
        post("/schoolapp/api/teacher_assesment") { f ->
            teacher(f) { t ->
                val passing = school.find("exams", "id" to f["exam_id"])?.str("passing_page")?.toDoubleOrNull() ?: 0.0
                ok("Assessment", "assesment" to taught(t).groupBy({ it.first }, { it.second }).map { (section, subjects) ->
                    val students = school.where("students", "section_id" to section)
                    obj("class" to school.className(section), "section" to school.section(section).str("section"),
                        "subjects" to subjects.flatMap { school.where("papers", "exam_id" to f["exam_id"], "subject_id" to it) }.map { p ->
                            val marks = students.mapNotNull { s -> p.getAsJsonObject("marks").str(s.str("id")).toDoubleOrNull() }
                            val pass = marks.count { it * 100 / p.str("total_marks").toDouble() >= passing }
                            val share = { n: Int -> if (marks.isEmpty()) 0f else n * 100f / marks.size }
                            obj("subject" to school.subjectName(p.str("subject_id")), "total_students" to students.size.toString(),
                                "present" to marks.size.toString(), "absent" to (students.size - marks.size).toString(),
                                "pass" to pass.toString(), "failed" to (marks.size - pass).toString(),
                                "pass_page" to share(pass), "fail_page" to share(marks.size - pass))
                        })
                })
            }
        }

        // Classes and their students (T4, T5, T13, T17, T18)
        post("/schoolapp/api/get_teacher_students") { f ->
            teacher(f) { t -> ok("Classes", "class_students" to classes(t) { s, _ -> pupil(s, s.str("section_id")) }) }
        }
        post("/schoolapp/lmsapi/getTeacherClassSubject") { f ->
            teacher(f) { t -> ok("Subjects", "subjects" to taught(t).filter { school.section(it.first).str("class_id") == f["class_id"] }.map { it.second }.distinct().map { subject(it) }) }
        }
        post("/schoolapp/lmsapi/getTeacherSubject") { f ->
            teacher(f) { t -> ok("Subjects", "subjects" to taught(t).map { it.second }.distinct().map { subject(it) }) }
        }
        post("/schoolapp/api/notify_test_result") { f ->
            teacher(f) { t ->
                val rows = JsonParser.parseString(f["students"]).asJsonArray.map { it.asJsonObject }
                if (rows.isEmpty()) return@teacher fail("No marks given")
                val first = rows.first()
                val section = school.find("students", "id" to first.str("student_id"))?.str("section_id") ?: ""
                school.insert("tests", obj("section_id" to section, "subject_id" to first.str("subject_id"), "teacher_id" to t.str("id"),
                    "title" to "", "date" to school.today.toString(), "total_marks" to first.str("total"),
                    "marks" to rows.associate { it.str("student_id") to it.str("obtained") }))
                ok("Result sent to ${rows.size} students")
            }
        }
        post("/schoolapp/apii/get_test_result") { f ->
            teacher(f) {
                val date = parseDate(f["test_date"])?.toString() ?: f["test_date"]
                val rows = school.where("tests", "subject_id" to f["subject_id"], "date" to date).flatMap { test ->
                    test.getAsJsonObject("marks").entrySet().mapNotNull { (id, mark) ->
                        school.find("students", "id" to id)?.let { s ->
                            obj("id" to test.str("id"), "date" to date, "title" to test.str("title"), "total_marks" to test.str("total_marks"),
                                "obtained_marks" to mark.asString, "student_id" to id, "subject_id" to test.str("subject_id"), "name" to s.str("name"),
                                "father_name" to s.str("father_name"), "gender" to s.str("gender"), "picture" to s.str("image"))
                        }
                    }
                }
                if (rows.isEmpty()) fail("No test result on this date") else ok("Test result", "students" to rows)
            }
        }

        // Students' attendance by day and by subject (T6, T7)
        post("/schoolapp/api/get_teacher_classes") { f ->
            teacher(f) { t -> ok("Classes", "class_students" to classes(t) { s, _ -> pupil(s, s.str("section_id")).also { it.addProperty("status", status(day(s))) } }) }
        }
        post("/schoolapp/api/get_teacher_subjects") { f ->
            teacher(f) { t -> ok("Subjects", "class_subjects" to subjects(t) { s, subject -> pupil(s, s.str("section_id")).also { it.addProperty("status", status(lesson(s, subject))) } }) }
        }
        post("/schoolapp/apii/get_day_attendance") { f ->
            teacher(f) { t -> ok("Attendance", "class_students" to classes(t) { s, _ -> pupil(s, s.str("section_id")).also { it.addProperty("attendance", if (day(s) == 'S') "L" else day(s)?.toString() ?: "") } }) }
        }
        post("/schoolapp/api/get_teacher_subjects_view") { f ->
            teacher(f) { t -> ok("Attendance", "class_subjects" to subjects(t) { s, subject -> pupil(s, s.str("section_id")).also { it.addProperty("status", status(lesson(s, subject))) } }) }
        }
        post("/schoolapp/api/save_attendance") { f -> saveAttendance(f, "") }
        post("/schoolapp/api/save_subject_attendance") { f -> saveAttendance(f, f["subject_id"]) }

        // Own attendance, check-in and out, leave (T8, T9, T10); the monthly history is AdminRoutes' get_teacher_attendance
        post("/schoolapp/api/attendance_history") { f ->
            teacher(f) { t ->
                val marks = school.marks("staff_attendance", "teacher_id" to t.str("id"))
                val start = school.campus(t.str("campus_id")).str("starting_time")
                val checkins = school.where("checkins", "teacher_id" to t.str("id")).sortedByDescending { it.str("date") }
                ok("History",
                    "leaves" to obj("leave" to marks.count { it.second.endsWith("Leave") }.toString(), "absentes" to marks.count { it.second == "Absent" }.toString(),
                        "short_leave" to school.where("staff_applications", "teacher_id" to t.str("id"), "application" to "Short Leave").size.toString(),
                        "lates" to checkins.count { it.str("in_time") > start }.toString()),
                    "history" to checkins.groupBy { it.str("date") }.map { (date, rows) ->
                        obj("date" to date, "checkinout" to rows.map { c ->
                            val late = if (c.str("in_time") > start) Duration.between(LocalTime.parse(start), LocalTime.parse(c.str("in_time"))) else Duration.ZERO
                            val spent = if (c.str("out_time").isEmpty()) "" else Duration.between(LocalTime.parse(c.str("in_time")), LocalTime.parse(c.str("out_time"))).let { "${it.toHours()}:${"%02d".format(it.toMinutesPart())}" }
                            c.withKeys("in_address out_address out_time out_lat out_lng").also {
                                it.addProperty("late_hours", late.toHours()); it.addProperty("late_min", late.toMinutesPart())
                                it.addProperty("status", if (late.isZero) "On time" else "Late"); it.addProperty("time_spent", spent)
                            }
                        })
                    })
            }
        }
        post("/schoolapp/api/check_in") { f ->
            teacher(f) { t ->
                if (f["in_lat"].toDoubleOrNull() == null || f["in_lng"].toDoubleOrNull() == null) return@teacher fail("Location is missing")
                if (school.find("checkins", "teacher_id" to t.str("id"), "date" to school.today.toString(), "out_time" to "") != null) return@teacher fail("Already checked in")
                school.insert("checkins", obj("teacher_id" to t.str("id"), "date" to school.today.toString(), "in_time" to now(),
                    "in_lat" to f["in_lat"], "in_lng" to f["in_lng"], "out_time" to "", "out_lat" to "", "out_lng" to ""))
                mark("staff_attendance", "teacher_id" to t.str("id"), 'P')
                ok("Checked in")
            }
        }
        post("/schoolapp/api/check_out") { f ->
            teacher(f) { t ->
                val open = school.find("checkins", "teacher_id" to t.str("id"), "date" to school.today.toString(), "out_time" to "")
                    ?: return@teacher fail("Check in first")
                open.addProperty("out_time", now()); open.addProperty("out_lat", f["out_lat"]); open.addProperty("out_lng", f["out_lng"])
                ok("Checked out")
            }
        }
        post("/schoolapp/api/emp_applications") { f -> teacher(f) { t -> ok("Applications", "applications" to applications(t)) } }
        post("/schoolapp/api/employee_application") { f ->
            teacher(f) { t ->
                if (f["reason"].isBlank() || parseDate(f["date"]) == null) return@teacher fail("Give a reason and a date")
                school.insert("staff_applications", obj("teacher_id" to t.str("id"), "application" to f["application"], "reason" to f["reason"],
                    "date" to parseDate(f["date"]).toString(), "time" to now(), "reply" to "", "status" to "0"))
                ok("Application sent", "applications" to applications(t))
            }
        }

        // Timetable and classes assigned to a free teacher (T11, T12)
        post("/schoolapp/api/teacher_time_table") { f -> teacher(f) { t -> ok("Timetable", "time_table" to week(periods(t))) } }
        post("/schoolapp/api/classes_history") { f ->
            teacher(f) { t ->
                ok("Extra classes", "time_table" to week(school.where("assigned_classes", "teacher_id" to t.str("id")).map { a ->
                    obj("section_id" to a.str("section_id"), "subject_id" to a.str("subject_id"), "day" to a.str("day"), "from_time" to a.str("time"), "to_time" to "")
                }))
            }
        }
        post("/schoolapp/api/get_free_teachers") { f ->
            teacher(f) { t ->
                val busy = (school.periods().filter { it.str("day") == f["day"] && it.str("from_time") == f["starting_time"] }.map { it.str("teacher_id") } +
                    school.where("assigned_classes", "day" to f["day"], "time" to f["starting_time"]).map { it.str("teacher_id") }).toSet()
                val free = school.where("teachers", "campus_id" to t.str("campus_id")).filter { it.str("id") !in busy }
                if (free.isEmpty()) fail("No teacher is free at this time") else ok("Free teachers", "teachers" to free.map { obj("id" to it.str("id"), "name" to it.str("name")) })
            }
        }
        post("/schoolapp/api/assign_class") { f ->
            teacher(f) { t ->
                if (parseDate(f["date"]) == null) return@teacher fail("Pick a date")
                if (school.find("assigned_classes", "teacher_id" to f["teacher_id"], "day" to f["day"], "time" to f["time"]) != null) return@teacher fail("This teacher is not free then")
                school.insert("assigned_classes", obj("teacher_id" to f["teacher_id"], "assigned_by" to t.str("id"), "subject_id" to f["subject_id"],
                    "section_id" to f["section_id"], "day" to f["day"], "time" to f["time"], "date" to parseDate(f["date"]).toString()))
                ok("Class assigned to ${school.teacherName(f["teacher_id"])}")
            }
        }

        // Diary and the students' submissions (T13)
        post("/schoolapp/api/second_teacher_diary") { f ->
            teacher(f) { t ->
                ok("Diary", "diary_dates" to school.where("diary", "teacher_id" to t.str("id")).sortedByDescending { it.str("date") }.groupBy { it.str("date") }.map { (date, rows) ->
                    obj("date" to date, "home_work" to rows.map { d ->
                        val section = school.section(d.str("section_id"))
                        obj("class" to school.className(section.str("id")), "class_id" to section.str("class_id"), "section" to section.str("section"),
                            "section_id" to section.str("id"), "subject" to school.subjectName(d.str("subject_id")), "title" to d.str("title"),
                            "notification" to d.str("notification"), "notification_id" to d.str("id"), "notification_no" to d.str("id"),
                            "date" to d.str("date"), "status" to "1", "student_id" to "", "comments" to "", "images" to d.get("images").toString(), "image" to "")
                    })
                })
            }
        }
        post("/schoolapp/api/save_new_diary") { f ->
            teacher(f) { t ->
                val subject = diarySubject(f["section_id"], f["subject"]) ?: return@teacher fail("Subject not found")
                if (parseDate(f["date"]) == null) return@teacher fail("Pick a date")
                school.insert("diary", obj("section_id" to f["section_id"], "subject_id" to subject, "teacher_id" to t.str("id"), "date" to parseDate(f["date"]).toString(),
                    "title" to f["title"], "notification" to f["notification"], "students" to JsonParser.parseString(f["students"]),
                    "images" to f.files.map { school.keepFile("Diary_Images/${it.fileName}", it.bytes) }))
                ok("Diary saved")
            }
        }
        post("/schoolapp/api/update_new_diary") { f ->
            teacher(f) { t ->
                val d = school.find("diary", "id" to f["notification_no"], "teacher_id" to t.str("id")) ?: return@teacher fail("Diary not found")
                val date = parseDate(f["date"]) ?: return@teacher fail("Pick a date")
                d.addProperty("subject_id", diarySubject(d.str("section_id"), f["subject"]) ?: d.str("subject_id"))
                d.addProperty("title", f["title"]); d.addProperty("notification", f["notification"]); d.addProperty("date", date.toString())
                f.files.forEach { d.getAsJsonArray("images").add(school.keepFile("Diary_Images/${it.fileName}", it.bytes)) }
                ok("Diary updated")
            }
        }
        post("/schoolapp/api/delete_diary") { f ->
            teacher(f) { t ->
                val d = school.find("diary", "id" to f["notification_no"], "teacher_id" to t.str("id")) ?: return@teacher fail("Diary not found")
                school.delete("diary", d)
                ok("Diary deleted")
            }
        }
        post("/schoolapp/api/get_diary_comments") { f ->
            teacher(f) {
                val d = school.find("diary", "id" to f["notification_no"]) ?: return@teacher fail("Diary not found")
                val section = school.section(d.str("section_id"))
                ok("Submissions", "comments" to school.where("students", "section_id" to section.str("id")).map { s ->
                    val reply = school.find("diary_replies", "diary_id" to d.str("id"), "student_id" to s.str("id"))
                    obj("class" to school.className(section.str("id")), "class_id" to section.str("class_id"), "section" to section.str("section"),
                        "section_id" to section.str("id"), "comment_id" to (reply?.str("id") ?: ""), "comments" to (reply?.str("comments") ?: ""),
                        "student_comments" to (reply?.str("comments") ?: ""), "teacher_comments" to (reply?.str("teacher_comments") ?: ""),
                        "student_images" to (reply?.get("images") ?: listOf<Any>()), "date" to d.str("date"),
                        "image" to s.str("image"), "name" to s.str("name"), "student_id" to s.str("id"), "notification" to d.str("notification"),
                        "notification_id" to d.str("id"), "notification_no" to d.str("id"), "status" to if (reply == null) "0" else "1",
                        "subject" to school.subjectName(d.str("subject_id")), "title" to d.str("title"))
                })
            }
        }
        post("/schoolapp/api/save_teacher_diary_comment") { f ->
            teacher(f) {
                val reply = school.find("diary_replies", "id" to f["comment_id"]) ?: return@teacher fail("Submission not found")
                if (f["teacher_comments"].isBlank()) return@teacher fail("Write a comment")
                reply.addProperty("teacher_comments", f["teacher_comments"])
                ok("Comment saved")
            }
        }

        // Account (T14) and SMS (T17)
        post("/schoolapp/api/change_employee_password") { f ->
            teacher(f) { t ->
                if (f["password"].isEmpty()) return@teacher fail("Give a password")
                t.addProperty("password", f["password"])
                ok("Password changed")
            }
        }
        post("/schoolapp/api/update_employee_image") { f ->
            teacher(f) { t ->
                val bytes = f.file("image") ?: return@teacher fail("No image")
                t.addProperty("employee_image", school.keepFile("Teacher_Profile_Images/${f["image"]}", bytes))
                ok("Profile picture updated")
            }
        }
        post("/schoolapp/api/save_sms") { f ->
            teacher(f) {
                val students = JsonParser.parseString(f["students"]).asJsonArray
                if (f["title"].isBlank() || f["sms"].isBlank() || students.size() == 0) return@teacher fail("Give a title, a text and students")
                school.insert("sms", obj("section_id" to f["section_id"], "title" to f["title"], "sms" to f["sms"], "date" to school.today.toString(), "students" to students))
                ok("SMS sent to ${students.size()} students")
            }
        }
    }

    /** Answers for the teacher of the posted barcode, else status 0. */
    fun teacher(f: Form, answer: (JsonObject) -> JsonObject): JsonObject =
        school.find("teachers", "barcode" to f["barcode"])?.let(answer) ?: fail("Teacher not found")

    /** The teacher's periods of the week (section_id, day, subject_id, teacher_id, from_time, to_time). */
    fun periods(t: JsonObject) = school.periods().filter { it.str("teacher_id") == t.str("id") }

    /** The (section, subject) pairs that the teacher teaches. */
    fun taught(t: JsonObject) = periods(t).map { it.str("section_id") to it.str("subject_id") }.distinct()

    /** A student of a class list (Clases, AttByDay, ViewAttByDay, Papers.PendingStudent). */
    private fun pupil(s: JsonObject, section: String) = obj("student_id" to s.str("id"), "id" to s.str("id"), "name" to s.str("name"),
        "father_name" to s.str("father_name"), "enrollment_no" to s.str("enrollment_no"), "file_no" to s.str("file_no"), "reg_no" to s.str("reg_no"),
        "rollnumber" to s.str("roll_no"), "picture" to s.str("image"), "token" to s.str("token"), "status" to 1,
        "class" to school.className(section), "class_id" to school.section(section).str("class_id"), "section" to school.section(section).str("section"),
        "section_id" to section, "session_id" to (school.sessions().lastOrNull()?.str("id") ?: ""), "session" to (school.sessions().lastOrNull()?.str("session") ?: ""))

    /** A section as a class of the teacher's lists, with its students. */
    private fun section(section: String, students: List<JsonObject>) = obj("class" to school.className(section),
        "class_id" to school.section(section).str("class_id"), "section" to school.section(section).str("section"), "section_id" to section,
        "session_id" to (school.sessions().lastOrNull()?.str("id") ?: ""), "students" to students)

    private fun classes(t: JsonObject, student: (JsonObject, String) -> JsonObject) = taught(t).map { it.first }.distinct().map { section ->
        section(section, school.where("students", "section_id" to section).map { student(it, "") })
    }

    private fun subjects(t: JsonObject, student: (JsonObject, String) -> JsonObject) = taught(t).map { (section, subject) ->
        section(section, school.where("students", "section_id" to section).map { student(it, subject) }).also {
            it.addProperty("subject", school.subjectName(subject)); it.addProperty("subject_id", subject)
        }
    }

    private fun subject(id: String) = (school.find("subjects", "id" to id) ?: JsonObject()).withKeys("marks passingpage publisher_id sequence_no user_id").also {
        it.addProperty("class", school.find("classes", "id" to it.str("class_id"))?.str("class") ?: "")
    }

    /** A saved result of a paper (Papers.SubmittedStudent). */
    private fun result(p: JsonObject, s: JsonObject): JsonObject {
        val saved = school.rows("exam_results").lastOrNull { it.str("paper_id") == p.str("id") && it.str("student_id") == s.str("id") }
        return obj(*RESULT.split(' ').map { k -> k to (saved?.str(k) ?: "") }.toTypedArray()).also { r ->
            VIVAS.split(' ').forEach { if (r.str(it).isEmpty()) r.addProperty(it, "0") }
            r.addProperty("obtain_marks", p.getAsJsonObject("marks").str(s.str("id"))); r.addProperty("student_id", s.str("id"))
            r.addProperty("name", s.str("name")); r.addProperty("rollnumber", s.str("roll_no")); r.addProperty("id", saved?.str("id") ?: "")
            r.addProperty("class_id", school.section(s.str("section_id")).str("class_id")); r.addProperty("section_id", s.str("section_id"))
            r.addProperty("paper_id", p.str("id")); r.addProperty("exam_id", p.str("exam_id")); r.addProperty("subject_id", p.str("subject_id"))
            if (saved == null) r.addProperty("atten", "Present")
        }
    }

    /** Today's mark (P, A, L, S) of a student's attendance, of the day or of a subject's lesson. */
    private fun day(s: JsonObject): Char? = school.find("attendance", "student_id" to s.str("id"), "month" to YearMonth.from(school.today).toString())
        ?.str("days")?.getOrNull(school.today.dayOfMonth - 1)?.takeIf { it != '-' }

    private fun lesson(s: JsonObject, subject: String): Char? = school.find("subject_attendance", "student_id" to s.str("id"),
        "subject_id" to subject, "date" to school.today.toString())?.str("mark")?.firstOrNull()

    /** The app's status of a mark: 1 present, 0 absent, 2 leave, 3 sick leave; present when not marked yet. */
    private fun status(mark: Char?) = when (mark) { 'A' -> 0; 'L' -> 2; 'S' -> 3; else -> 1 }

    /** Sets today's letter of an owner's month in an attendance table of day marks. */
    private fun mark(table: String, owner: Pair<String, String>, letter: Char) {
        val month = YearMonth.from(school.today)
        val row = school.find(table, owner, "month" to month.toString())
            ?: school.insert(table, obj(owner.first to owner.second, "month" to month.toString(), "days" to "-".repeat(month.lengthOfMonth())))
        val days = StringBuilder(row.str("days").padEnd(month.lengthOfMonth(), '-'))
        days.setCharAt(school.today.dayOfMonth - 1, letter)
        row.addProperty("days", days.toString())
    }

    /** Answers for the admin of the posted barcode (CampusClassessActivity's screens save a class's attendance too), else for the teacher. */
    private fun teacherOrAdmin(f: Form, answer: (JsonObject) -> JsonObject): JsonObject =
        school.find("admins", "username" to f["barcode"])?.let(answer) ?: teacher(f, answer)

    /** Saves today's attendance of the posted students, of the day or of a subject, and keeps the submission as it came. */
    private fun saveAttendance(f: Form, subject: String) = teacherOrAdmin(f) teacher@{
        val rows = JsonParser.parseString(f["students"]).asJsonArray.map { it.asJsonObject }
        if (rows.isEmpty()) return@teacher fail("No students given")
        for (r in rows) {
            val letter = when (r.str("status")) { "0" -> 'A'; "2" -> 'L'; "3" -> 'S'; else -> 'P' }
            if (subject.isEmpty()) mark("attendance", "student_id" to r.str("student_id"), letter)
            else (school.find("subject_attendance", "student_id" to r.str("student_id"), "subject_id" to subject, "date" to school.today.toString())
                ?: school.insert("subject_attendance", obj("student_id" to r.str("student_id"), "subject_id" to subject, "date" to school.today.toString())))
                .addProperty("mark", letter.toString())
        }
        school.insert("attendance_submissions", obj("section_id" to f["section_id"], "subject_id" to subject, "date" to school.today.toString(),
            "students" to rows.map { it.str("student_id") }))
        ok("Attendance saved")
    }

    private fun applications(t: JsonObject) = school.where("staff_applications", "teacher_id" to t.str("id")).sortedByDescending { it.str("date") }.map {
        it.withKeys("").also { a -> a.addProperty("application_id", it.str("id")); a.addProperty("employee_id", t.str("id")) }
    }

    /** The days of a week's periods, Monday to Saturday, each with its periods in time order (Timetable.TimeTable). */
    private fun week(periods: List<JsonObject>) = listOf("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday").map { day ->
        obj("day" to day, "subjects" to periods.filter { it.str("day") == day }.sortedBy { it.str("from_time") }.map { p ->
            val length = if (p.str("to_time").isEmpty()) null else Duration.between(LocalTime.parse(p.str("from_time")), LocalTime.parse(p.str("to_time")))
            obj("class" to school.className(p.str("section_id")), "section" to school.section(p.str("section_id")).str("section"),
                "section_id" to p.str("section_id"), "subject" to school.subjectName(p.str("subject_id")), "subject_id" to p.str("subject_id"),
                "from_time" to p.str("from_time"), "to_time" to p.str("to_time"),
                "hours" to (length?.toHours()?.toString() ?: ""), "minutes" to (length?.toMinutesPart()?.toString() ?: ""))
        })
    }

    /** The subject of a diary: the subject of that name of the section's class. */
    private fun diarySubject(section: String, name: String) =
        school.where("subjects", "class_id" to school.section(section).str("class_id"), "subject" to name).firstOrNull()?.str("id")

    private fun now() = LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm"))

    /** TeacherLoginInfo: the teacher's record, the classes and subjects taught, dashboard counts and the school's settings. */
    private fun loginInfo(t: JsonObject): JsonObject {
        val periods = periods(t)
        val taught = periods.map { it.str("section_id") to it.str("subject_id") }.distinct()
        val classes = taught.groupBy({ it.first }, { it.second }).map { (section, subjects) ->
            obj("id" to section, "class_id" to school.section(section).str("class_id"), "class" to school.className(section),
                "section" to school.section(section).str("section"), "user_id" to "1",
                "subjects" to subjects.map { obj("id" to it, "subject" to school.subjectName(it)) })
        }
        val today = school.today.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.ENGLISH)
        val thisMonth = YearMonth.from(school.today)
        val data = t.withKeys(EMPLOYEE).also {
            it.addProperty("emp_id", t.str("id"))
            it.addProperty("classes", taught.map { (section, _) -> school.className(section) }.distinct().joinToString(", "))
            it.addProperty("sections", taught.map { (section, _) -> "${school.className(section)} ${school.section(section).str("section")}" }.distinct().joinToString(", "))
            it.addProperty("subjects", taught.map { (_, subject) -> school.subjectName(subject) }.distinct().joinToString(", "))
        }
        return ok("Login successful",
            "barcode" to t.str("barcode"),
            "employee_data" to data,
            "classes" to classes,
            "emp_dashboard" to obj(
                "classes_today" to periods.count { it.str("day") == today },
                "monthly_salary" to (t.str("salary").toIntOrNull() ?: 0),
                "session_id" to (school.sessions().lastOrNull()?.str("id") ?: ""),
                "thismonthatten" to school.marks("staff_attendance", "teacher_id" to t.str("id"))
                    .count { it.second == "Present" && YearMonth.from(it.first) == thisMonth }.toString(),
                "total_subjects" to taught.size),
            "setting" to school.campus(t.str("campus_id")))
    }

    companion object {
        /** The keys of the app's Papers.Subject that a paper record may lack. */
        const val PAPER = "class date_five date_four date_one date_three date_two duration is_viva paper_date paper_pdf paper_time questions syllabus " +
            "total_marks user_id viva_name viva_namefive viva_namefour viva_namethree viva_nametwo vivamarks vivamarksfive vivamarksfour vivamarksthree vivamarkstwo"

        /** The fields of a saved result (save_result's form, Papers.SubmittedStudent). */
        const val RESULT = "exam_id paper_id class_id section_id subject_id student_id obtain_marks viva_marks vivamarkstwo vivamarksthree vivamarksfour " +
            "vivamarksfive percent atten ufm grade result remarks"

        const val VIVAS = "viva_marks vivamarkstwo vivamarksthree vivamarksfour vivamarksfive"

        /** The keys of the app's EmployeeData: a teacher's record answers "" for those it lacks. */
        const val EMPLOYEE = "account_no address blood_group campus_id category cell_no classes cnic_expiry_date confirmation_date " +
            "contract_expiry_date designation dob email emp_id emp_type employee_image employee_type experience f_name file_no " +
            "gender hiring_status id increment join_date learing_style leave_date martial_status mbti multiple_intelligence name " +
            "nic password permanent_address phone_no qualification religion salary sections status subjects type user_id"
    }
}
