// Stand-in for the school server's student and parent paths (StudentAPIInterface), answered from the sample school.
package com.ixmedor.stubs

import com.google.gson.JsonObject
import com.google.gson.JsonParser

import java.time.LocalDate
import java.time.LocalTime
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

/** The student's paths: each finds the student by the posted barcode and answers the model that the screen reads. */
class StudentRoutes(school: SchoolData) : Routes(school) {

    init {
        // Logging in and out (LoginSelectionActivity, MainDashBoardActivity, BarcodeScannerActivity, AccountActivity)
        post("/schoolapp/api/my_login") { f ->
            val student = school.find("students", "barcode" to f["barcode"])
            if (student == null || f["password"].isEmpty() || student.str("password") != f["password"]) fail("Invalid ID or password")
            else loginInfo(student.also { it.addProperty("token", f["token"]) })
        }
        post("/schoolapp/api/student_record") { f ->
            school.find("students", "barcode" to f["barcode"])?.let { loginInfo(it.also { s -> s.addProperty("token", f["token"]) }) }
                ?: fail("No student has this card")
        }
        post("/schoolapp/api/log_out") { f -> student(f) { it.addProperty("token", ""); ok("Logged out") } }

        // Fees (S2)
        post("/schoolapp/api/fees") { f ->
            student(f) { s ->
                val from = parseDate(f["start_date"]) ?: LocalDate.MIN
                val to = parseDate(f["end_date"]) ?: LocalDate.MAX
                val inRange = { date: String -> LocalDate.parse(date).let { !it.isBefore(from) && !it.isAfter(to) } }
                ok("Fee transactions",
                    "fees" to school.where("fees", "student_id" to s.str("id")).filter { inRange(it.str("due_date")) }.map { fee(it) },
                    "payment" to school.where("payments", "student_id" to s.str("id")).filter { inRange(it.str("fee_date")) }
                        .map { obj("fee_date" to it.str("fee_date"), "paid_fee" to it.str("paid_fee")) })
            }
        }

        // Exams (S3)
        post("/schoolapp/api/student_exams") { f ->
            student(f) { s ->
                val session = school.sessions().find { it.str("id") == f["session_id"] }
                val exams = school.where("exams", "session_id" to f["session_id"]).map { exam ->
                    obj("exam_id" to exam.str("id"), "exam" to exam.str("exam_name"), "exam_name" to exam.str("exam_name"),
                        "exam_date" to exam.str("exam_date"), "session" to session?.str("session"), "rollnumber" to s.str("roll_no"),
                        "position" to position(s, exam.str("id")), "result" to results(s, exam.str("id")))
                }
                ok("Exams", "exams" to exams, "grade" to school.rows("grades"), "datesheet" to listOf<Any>(),
                    "exam_data" to obj("name" to s.str("name"), "father_name" to s.str("father_name"), "reg_no" to s.str("reg_no"),
                        "rollnumber" to s.str("roll_no"), "class" to school.className(s.str("section_id")),
                        "section" to school.section(s.str("section_id")).str("section"), "session" to session?.str("session"),
                        "exam_name" to "", "days_remain" to ""))
            }
        }
        post("/schoolapp/api/dmc") { f ->
            student(f) { s ->
                val rows = results(s, f["exam_id"])
                if (rows.isEmpty()) fail("No result of this exam yet")
                else ok("Result", "dmc" to rows, "grade" to school.rows("grades"), "position" to position(s, f["exam_id"]))
            }
        }
        post("/schoolapp/api/date_sheet") { f ->
            student(f) { s ->
                val papers = papers(s, f["exam_id"]).map { p ->
                    p.withKeys(DATESHEET).also {
                        it.addProperty("subject", school.subjectName(p.str("subject_id")))
                        it.addProperty("class_id", school.section(s.str("section_id")).str("class_id"))
                        it.remove("marks")
                    }
                }
                ok("Date sheet", "datesheet" to papers, "rollnumber" to s.str("roll_no"))
            }
        }
        post("/schoolapp/api/grade_structure") { f -> student(f) { ok("Grades", "grade" to school.rows("grades")) } }
        post("/schoolapp/api/get_positions") { f ->
            student(f) { s ->
                val positions = ranking(s.str("section_id"), f["exam_id"]).mapIndexed { i, (other, obtained, total) ->
                    obj("id" to other.str("id"), "student_id" to other.str("id"), "name" to other.str("name"),
                        "father_name" to other.str("father_name"), "exam_id" to f["exam_id"], "section_id" to other.str("section_id"),
                        "class_id" to school.section(other.str("section_id")).str("class_id"), "position" to (i + 1).toString(),
                        "obtained_marks" to obtained.toString(), "total_marks" to total.toString(), "user_id" to "1")
                }
                ok("Class positions", "positions" to positions)
            }
        }

        // Class tests (S4)
        post("/schoolapp/api/student_test_result") { f ->
            student(f) { s ->
                val tests = school.where("tests", "section_id" to s.str("section_id"))
                    .filter { it.getAsJsonObject("marks")?.has(s.str("id")) == true }
                ok("Test results", "students" to tests.groupBy { it.str("subject_id") }.map { (subject, list) ->
                    obj("subject" to school.subjectName(subject), "result" to list.map {
                        obj("date" to it.str("date"), "title" to it.str("title"), "total_marks" to it.str("total_marks"),
                            "obtained_marks" to it.getAsJsonObject("marks").str(s.str("id")))
                    })
                })
            }
        }

        // Attendance (S5): January to December of this year
        post("/schoolapp/api/attendance") { f ->
            student(f) { s ->
                val marks = school.marks("attendance", "student_id" to s.str("id"))
                ok("Attendance", "stdattendance" to (1..12).map { m ->
                    val month = YearMonth.of(school.today.year, m)
                    obj("month" to month.month.getDisplayName(TextStyle.FULL, Locale.ENGLISH),
                        "days" to marks.filter { YearMonth.from(it.first) == month }.map { (date, word) ->
                            obj("date" to date.toString(), "day" to date.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.ENGLISH), "atten" to word)
                        })
                })
            }
        }

        // Leave applications (S6)
        post("/schoolapp/api/applications") { f -> student(f) { ok("Applications", "applications" to applications(it)) } }
        post("/schoolapp/api/send_application") { f ->
            student(f) { s ->
                if (parseDate(f["date"]) == null) fail("Please select a date")
                else {
                    school.insert("applications", obj("student_id" to s.str("id"), "application" to f["application"],
                        "date" to parseDate(f["date"]).toString(), "sending_date" to LocalDate.now().toString(), "time" to now(),
                        "reply" to "", "status" to "0"))
                    ok("Application sent", "applications" to applications(s))
                }
            }
        }

        // Timetable (S7)
        post("/schoolapp/api/time_table") { f ->
            student(f) { s ->
                val section = s.str("section_id")
                val days = school.periods().filter { it.str("section_id") == section }.groupBy { it.str("day") }
                ok("Time table", "time_table" to days.map { (day, periods) ->
                    obj("day" to day, "class" to school.className(section), "section" to school.section(section).str("section"),
                        "subjects" to periods.map {
                            obj("subject" to school.subjectName(it.str("subject_id")), "teacher" to school.teacherName(it.str("teacher_id")),
                                "from_time" to it.str("from_time"), "to_time" to it.str("to_time"))
                        })
                })
            }
        }

        // Homework diary (S8)
        post("/schoolapp/api/new_diary_student") { f -> student(f) { diary(it) } }
        post("/schoolapp/api/save_diary_comments") { f ->
            student(f) { s ->
                val entry = school.find("diary", "id" to f["notification_id"], "section_id" to s.str("section_id"))
                if (entry == null) fail("Diary not found")
                else {
                    val images = if (f["images"].isBlank()) JsonParser.parseString("[]") else JsonParser.parseString(f["images"])
                    school.insert("diary_replies", obj("diary_id" to entry.str("id"), "student_id" to s.str("id"),
                        "date" to LocalDate.now().toString(), "comments" to f["comments"], "images" to images, "teacher_comments" to ""))
                    ok("Diary submitted")
                }
            }
        }

        // Suggestions to the school (S9) and from it (S10)
        post("/schoolapp/api/suggestions") { f -> student(f) { ok("Suggestions", "suggestions" to suggestions(it)) } }
        post("/schoolapp/api/send_suggestion") { f ->
            student(f) { s ->
                if (f["subject"].isBlank() || f["suggestion"].isBlank()) fail("Please write a subject and a suggestion")
                else {
                    school.insert("suggestions", obj("student_id" to s.str("id"), "subject" to f["subject"], "suggestion" to f["suggestion"],
                        "reply" to "", "date" to LocalDate.now().toString(), "time" to now(), "status" to "0"))
                    ok("Suggestion sent", "suggestions" to suggestions(s))
                }
            }
        }
        post("/schoolapp/api/school_suggestions") { f -> student(f) { ok("School suggestions", "school_suggestions" to schoolSuggestions(it)) } }
        post("/schoolapp/api/suggestion_reply") { f ->
            student(f) { s ->
                val suggestion = school.find("school_suggestions", "id" to f["suggestion_id"], "student_id" to s.str("id"))
                if (suggestion == null || f["reply"].isBlank()) fail("Please write a reply")
                else {
                    suggestion.addProperty("reply", f["reply"])
                    ok("Reply sent", "school_suggestions" to schoolSuggestions(s))
                }
            }
        }

        // Account (S11)
        post("/schoolapp/api/change_password") { f ->
            student(f) { s ->
                if (f["password"].isEmpty()) fail("Please enter a password")
                else { s.addProperty("password", f["password"]); ok("Password changed") }
            }
        }
        post("/schoolapp/api/update_student_image") { f ->
            student(f) { s ->
                val bytes = f.file("image")
                if (bytes == null) fail("No image received")
                else { s.addProperty("image", school.keepFile("students/${s.str("barcode")}/${f["image"]}", bytes)); ok("Picture updated") }
            }
        }

        // Teacher ratings (S12)
        post("/schoolapp/api/get_teacher") { f -> student(f) { ok("Teachers", "image_url" to "", "teachers" to teachers(it)) } }
        post("/schoolapp/api/save_rating") { f ->
            student(f) { s ->
                val rating = f["rating"].toFloatOrNull()
                val teacher = teachers(s).find { it.str("id") == f["employee_id"] }
                if (teacher == null || rating == null || rating <= 0) fail("Please rate first")
                else {
                    school.where("ratings", "teacher_id" to f["employee_id"], "student_id" to s.str("id")).forEach { school.delete("ratings", it) }
                    school.insert("ratings", obj("teacher_id" to f["employee_id"], "student_id" to s.str("id"), "rating" to f["rating"], "remarks" to f["remarks"]))
                    ok("Rating saved", "image_url" to "", "teachers" to teachers(s))
                }
            }
        }

        // Events (S13), SMS (S14), notifications (S15)
        post("/schoolapp/api/get_events") { f ->
            // the admin's OtherActivitiesActivity and the teacher's SchoolEventsActivity ask for their campus's events too
            (school.find("students", "barcode" to f["barcode"]) ?: school.find("admins", "username" to f["barcode"])
                ?: school.find("teachers", "barcode" to f["barcode"]))?.let {
                ok("Events", "events" to school.where("events", "campus_id" to f["campus_id"]).map { e ->
                    val date = LocalDate.parse(e.str("date"))
                    e.withKeys("").also {
                        it.addProperty("event_id", e.str("id"))
                        it.addProperty("day", date.dayOfMonth.toString())
                        it.addProperty("month", date.month.getDisplayName(TextStyle.FULL, Locale.ENGLISH))
                        it.addProperty("year", date.year.toString())
                        it.addProperty("user_id", "1")
                    }
                })
            } ?: fail("Student not found")
        }
        post("/schoolapp/api/get_sms") { f ->
            student(f) { s ->
                val section = school.section(s.str("section_id"))
                // Only the SMS that name the student among their recipients.
                ok("SMS", "sms" to school.where("sms", "section_id" to section.str("id")).filter { m -> m.list("students").any { it.str("student_id") == s.str("id") } }.sortedByDescending { it.str("date") }.map {
                    it.withKeys("").also { m ->
                        m.addProperty("sms_id", it.str("id")); m.addProperty("sms_no", it.str("id"))
                        m.addProperty("class_id", section.str("class_id")); m.addProperty("student_id", s.str("id"))
                    }
                })
            }
        }
        post("/schoolapp/api/remainder") { f ->
            student(f) { s ->
                ok("Notifications", "diary" to school.where("notifications", "student_id" to s.str("id")).sortedByDescending { it.str("date") }
                    .map { obj("date" to it.str("date"), "key" to it.str("key"), "title" to it.str("title"), "notification" to it.str("notification")) })
            }
        }
    }

    /** Answers for the student of the posted barcode, else status 0. */
    private fun student(f: Form, answer: (JsonObject) -> JsonObject): JsonObject =
        school.find("students", "barcode" to f["barcode"])?.let(answer) ?: fail("Student not found")

    /** StudentLoginInfo: the student's record, class, dashboard counts, the school's settings and the siblings. */
    private fun loginInfo(s: JsonObject): JsonObject {
        val section = s.str("section_id")
        val thisMonth = YearMonth.from(school.today)
        val payments = school.where("payments", "student_id" to s.str("id"))
        val present = school.marks("attendance", "student_id" to s.str("id")).filter { it.second == "Present" }.map { it.first }
        val dashboard = obj(
            "dues" to school.where("fees", "student_id" to s.str("id")).sumOf { it.get("remain_fee").asInt }.toString(),
            "thismonthpaid" to payments.filter { YearMonth.from(LocalDate.parse(it.str("fee_date"))) == thisMonth }
                .sumOf { it.str("paid_fee").toInt() }.toString(),
            "thismonthatten" to present.count { YearMonth.from(it) == thisMonth }.toString(),
            "total_applications" to applications(s).size.toString(),
            "total_suggestions" to suggestions(s).size.toString(),
            "total_exams" to school.rows("exams").size.toString())
        val family = s.str("family_number")
        val siblings = school.rows("students").filter { it == s || (family.isNotEmpty() && it.str("family_number") == family) }
        return ok("Login successful",
            "barcode" to s.str("barcode"), "username" to s.str("barcode"), "image" to s.str("image"),
            "bio_data" to s.withKeys(BIO),
            "class" to obj("class" to school.className(section), "section" to school.section(section).str("section")),
            "dashboard" to dashboard,
            "sessions" to school.sessions().map { it.also { x -> x.addProperty("user_id", "1") } },
            "setting" to school.campus(s.str("campus_id")),
            "siblings" to siblings.map { it.withKeys("$BIO image").also { x -> x.addProperty("username", it.str("barcode")) } },
            "applications" to applications(s),
            "attendance" to present.map { obj("attendance_date" to it.toString()) },
            "suggestions" to suggestions(s),
            "school_suggestions" to schoolSuggestions(s),
            "diary" to listOf<Any>(),
            "teachers" to teachers(s))
    }

    private fun fee(fee: JsonObject): JsonObject {
        val total = fee.list("fee_detail").sumOf { it.get("fees").asInt }
        val remain = fee.get("remain_fee").asInt
        return obj("due_date" to fee.str("due_date"), "fee_detail" to fee.get("fee_detail"),
            "month" to fee.getAsJsonArray("months").map { YearMonth.parse(it.asString).format(MONTH) },
            "paid_status" to if (remain == 0) "1" else "0", "remain_fee" to remain, "total_fee" to total,
            "session" to (school.sessions().firstOrNull()?.str("session") ?: ""))
    }

    /** The papers of an exam for the student's class. */
    private fun papers(s: JsonObject, examId: String): List<JsonObject> {
        val classId = school.section(s.str("section_id")).str("class_id")
        return school.where("papers", "exam_id" to examId).filter { school.find("subjects", "id" to it.str("subject_id"))?.str("class_id") == classId }
    }

    /** The student's marks of an exam, one row a paper (the Dmc / Result model). */
    private fun results(s: JsonObject, examId: String): List<JsonObject> = papers(s, examId).filter { it.getAsJsonObject("marks").has(s.str("id")) }.map { p ->
        val obtained = p.getAsJsonObject("marks").str(s.str("id"))
        val percent = obtained.toDouble() * 100 / p.str("total_marks").toDouble()
        val grade = school.rows("grades").firstOrNull { percent >= it.str("start").toDouble() && percent < it.str("end").toDouble() }
        val section = school.section(s.str("section_id"))
        obj("id" to p.str("id"), "paper_id" to p.str("id"), "exam_id" to examId, "student_id" to s.str("id"), "name" to s.str("name"),
            "father_name" to s.str("father_name"), "enrollment_no" to s.str("enrollment_no"), "rollnumber" to s.str("roll_no"),
            "class" to school.className(section.str("id")), "class_id" to section.str("class_id"), "section" to section.str("section"),
            "section_id" to section.str("id"), "subject" to school.subjectName(p.str("subject_id")), "subject_id" to p.str("subject_id"),
            "campus_id" to s.str("campus_id"), "user_id" to "1", "obtain_marks" to obtained, "total_marks" to p.str("total_marks"),
            "percent" to "%.1f".format(Locale.ENGLISH, percent), "grade" to (grade?.str("grade") ?: ""),
            "result" to if (percent >= 50) "Pass" else "Fail", "remarks" to (grade?.str("desc") ?: ""), "atten" to "Present",
            "result_date" to p.str("paper_date"), "is_viva" to "0", "ufm" to "0",
            *VIVAS.split(' ').map { it to "0" }.toTypedArray())
    }

    /** The students of a section ranked by their total marks of an exam: student, obtained, total. */
    private fun ranking(sectionId: String, examId: String): List<Triple<JsonObject, Int, Int>> =
        school.where("students", "section_id" to sectionId).map { other ->
            val rows = results(other, examId)
            Triple(other, rows.sumOf { it.str("obtain_marks").toInt() }, rows.sumOf { it.str("total_marks").toInt() })
        }.filter { it.third > 0 }.sortedByDescending { it.second }

    private fun position(s: JsonObject, examId: String): String =
        ranking(s.str("section_id"), examId).indexOfFirst { it.first == s }.let { if (it < 0) "" else (it + 1).toString() }

    private fun applications(s: JsonObject) = school.where("applications", "student_id" to s.str("id")).sortedByDescending { it.str("date") }.map { a ->
        a.withKeys("subject").also {
            it.addProperty("application_id", a.str("id"))
            it.addProperty("class_id", school.section(s.str("section_id")).str("class_id"))
            it.addProperty("section_id", s.str("section_id"))
        }
    }

    private fun suggestions(s: JsonObject) = school.where("suggestions", "student_id" to s.str("id")).sortedByDescending { it.str("date") }.map { x ->
        x.withKeys("employee_id").also {
            it.addProperty("suggestion_id", x.str("id"))
            it.addProperty("class_id", school.section(s.str("section_id")).str("class_id"))
            it.addProperty("section_id", s.str("section_id"))
        }
    }

    /** The school's suggestions to the parents that await a reply (a replied one leaves the list). */
    private fun schoolSuggestions(s: JsonObject) = school.where("school_suggestions", "student_id" to s.str("id")).filter { it.str("reply").isEmpty() }

    /** The teachers of the student's section, with their subjects there and their ratings (TeachersList's Teacher). */
    private fun teachers(s: JsonObject): List<JsonObject> {
        val periods = school.periods().filter { it.str("section_id") == s.str("section_id") }
        return periods.map { it.str("teacher_id") }.distinct().mapNotNull { id -> school.find("teachers", "id" to id) }.map { t ->
            obj("id" to t.str("id"), "name" to t.str("name"), "address" to t.str("address"), "campus_id" to t.str("campus_id"),
                "gender" to t.str("gender"), "qualification" to t.str("qualification"), "employee_image" to t.str("employee_image"),
                "classes" to "${school.className(s.str("section_id"))} ${school.section(s.str("section_id")).str("section")}",
                "subjects" to periods.filter { it.str("teacher_id") == t.str("id") }.map { it.str("subject_id") }.distinct()
                    .map { obj("id" to it, "subject" to school.subjectName(it)) },
                "rating" to school.where("ratings", "teacher_id" to t.str("id")).map { r ->
                    val by = school.find("students", "id" to r.str("student_id")) ?: JsonObject()
                    obj("id" to r.str("id"), "employee_id" to t.str("id"), "student_id" to by.str("id"), "name" to by.str("name"),
                        "father_name" to by.str("father_name"), "enrollment_no" to by.str("enrollment_no"), "picture" to by.str("image"),
                        "rating" to r.str("rating"), "remarks" to r.str("remarks"))
                })
        }
    }

    /** DiaryList: the section's entries that the student hasn't answered, by date, and the student's answers. */
    private fun diary(s: JsonObject): JsonObject {
        val replies = school.where("diary_replies", "student_id" to s.str("id"))
        val entries = school.where("diary", "section_id" to s.str("section_id"))
        val pending = entries.filter { e -> replies.none { it.str("diary_id") == e.str("id") } }.sortedByDescending { it.str("date") }
        return ok("Diary", "path" to "",
            "diary_dates" to pending.groupBy { it.str("date") }.map { (date, list) ->
                obj("date" to date, "home_work" to list.map { e ->
                    obj("notification_id" to e.str("id"), "notification_no" to e.str("id"), "title" to e.str("title"),
                        "notification" to e.str("notification"), "date" to date, "image" to e.get("images"),
                        "subject" to school.subjectName(e.str("subject_id")), "class_id" to school.section(e.str("section_id")).str("class_id"),
                        "section_id" to e.str("section_id"), "student_id" to s.str("id"), "comments" to "", "status" to "0", "diary_status" to 0)
                })
            },
            "submitted_diary" to replies.sortedByDescending { it.str("date") }.mapNotNull { r ->
                entries.find { it.str("id") == r.str("diary_id") }?.let { e ->
                    obj("comment_id" to r.str("id"), "notification_id" to e.str("id"), "title" to e.str("title"),
                        "notification" to e.str("notification"), "student_id" to s.str("id"), "date" to r.str("date"),
                        "comments" to r.str("comments"), "images" to r.get("images"), "teacher_comments" to r.str("teacher_comments"))
                }
            })
    }

    private fun now() = LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm"))

    companion object {
        private val MONTH = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH)

        /** The keys of the app's BioData: a student's record answers "" for those it lacks. */
        const val BIO = "address admission_class admission_date admission_status birth_place blood_group board_reg campus_id caste " +
            "category_id dob domicile emergency_no emergency_person enrollment_no family_number father_cnic father_education " +
            "father_mobile father_name father_occupation file_no gender guardian_cnic guardian_education guardian_name " +
            "guardian_occupation gurdian_mobile high_date high_reg hss_date hss_reg id leaving_reason middle_date middle_reg " +
            "mother_cnic mother_education mother_mobile mother_name mother_occupation name nationality password perm_address " +
            "picture pre_primary_date pre_primary_reg previous_school previous_slc_no primary_date primary_reg receipt_no reg_no " +
            "religion residence_mobile status student_cnic student_mobile token user_id"

        const val VIVAS = "viva_marks vivamarks vivamarkstwo vivamarksthree vivamarksfour vivamarksfive tvivamarkstwo tvivamarksthree " +
            "tvivamarksfour tvivamarksfive"

        const val DATESHEET = "date_one date_two date_three date_four date_five is_viva paper_pdf passingpage questions syllabus " +
            "user_id viva_name viva_nametwo viva_namethree viva_namefour viva_namefive vivamarks vivamarkstwo vivamarksthree " +
            "vivamarksfour vivamarksfive"
    }
}
