// Stand-in for the school server's admin paths (AdminAPIInterface), answered from the sample school.
package com.ixmedor.stubs

import com.google.gson.JsonObject

import java.time.LocalDate
import java.time.LocalTime
import java.time.Month
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

/** The admin's paths: each finds the admin by the posted barcode (the admin's username) and answers the model that the screen reads. */
class AdminRoutes(school: SchoolData) : Routes(school) {

    init {
        // Logging in (LoginSelectionActivity); the dashboard and the profile show what this answers
        post("/schoolapp/api/admin_login") { f ->
            val admin = school.find("admins", "username" to f["barcode"])
            if (admin == null || f["password"].isEmpty() || admin.str("password") != f["password"]) fail("Invalid ID or password")
            else ok("Login successful",
                "barcode" to admin.str("username"),
                "login_data" to obj("name" to admin.str("name"), "username" to admin.str("username"), "user_id" to admin.str("id"),
                    "user_role" to admin.str("user_role"), "campus_id" to admin.str("campus_id"), "permission" to admin.get("permission")),
                "campuses" to school.rows("campuses"),
                "teachers" to school.rows("teachers").map {
                    obj("teacher_id" to it.str("id"), "teacher_name" to it.str("name"), "teacher_image" to it.str("employee_image"))
                })
        }

        // Attendance by card (ScannBarcodeActivity): the scanned card is the student's barcode; today is marked present
        post("/schoolapp/api/student_attendance_by_card") { f ->
            val s = school.find("students", "barcode" to f["barcode"])
            if (s == null) fail("No student has this card")
            else {
                setMark("attendance", "student_id" to s.str("id"), school.today, 'P')
                ok("Attendance marked", "date" to school.today.toString(), "time" to LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm")),
                    "info" to obj("name" to s.str("name"), "class" to school.className(s.str("section_id")),
                        "section" to school.section(s.str("section_id")).str("section"), "enrollment_no" to s.str("enrollment_no")))
            }
        }

        // Student counts per class (StudentCountsActivity)
        post("/schoolapp/api/students_count") { f ->
            admin(f) {
                val students = students(f)
                ok("Students", "students" to school.rows("sections").filter { sec -> students.any { it.str("section_id") == sec.str("id") } }.map { sec ->
                    val mine = students.filter { it.str("section_id") == sec.str("id") }
                    obj("class" to school.className(sec.str("id")), "section" to sec.str("section"),
                        "male" to mine.count { it.str("gender") == "Male" }, "female" to mine.count { it.str("gender") == "Female" })
                })
            }
        }

        // Student information (StudentsInfoActivity and its seven screens, in the order of its tiles)
        post("/schoolapp/api/students_info") { f ->
            admin(f) {
                val students = students(f)
                val ids = students.map { it.str("id") }
                ok("Students", "students" to listOf(
                    "Total Students" to students.size, "Male Students" to students.count { it.str("gender") == "Male" },
                    "Female Students" to students.count { it.str("gender") == "Female" },
                    "Withdrawn Students" to school.where("withdrawn_students", "campus_id" to f["campus_id"]).size,
                    "Applications" to school.rows("applications").count { it.str("student_id") in ids },
                    "Parent Suggestions" to school.rows("suggestions").count { it.str("student_id") in ids },
                    "Diary" to diaries(f).size
                ).map { (title, count) -> obj("title" to title, "students" to count.toString()) })
            }
        }
        post("/schoolapp/api/current_students") { f ->
            admin(f) {
                ok("Students", "students" to students(f).filter { s ->
                    val section = school.section(s.str("section_id"))
                    val admission = if (s.str("admission_status") == "Not Confirm") "Not Confirm" else "Confirm"
                    (f["class_id"].isEmpty() || section.str("class_id") == f["class_id"]) &&
                        (f["section_id"].isEmpty() || section.str("id") == f["section_id"]) &&
                        (f["gender"].isEmpty() || s.str("gender").startsWith(f["gender"])) &&
                        (f["category_id"].isEmpty() || s.str("category_id") == f["category_id"]) &&
                        (f["admission"].isEmpty() || admission == f["admission"])
                }.map { student(it) })
            }
        }
        post("/schoolapp/api/male_students") { f -> admin(f) { ok("Students", "students" to students(f).filter { it.str("gender") == "Male" }.map { student(it) }) } }
        post("/schoolapp/api/female_students") { f -> admin(f) { ok("Students", "students" to students(f).filter { it.str("gender") == "Female" }.map { student(it) }) } }
        post("/schoolapp/api/withdrawal_students") { f ->
            admin(f) { ok("Students", "students" to school.where("withdrawn_students", "campus_id" to f["campus_id"]).map { student(it) }) }
        }
        post("/schoolapp/api/campus_classes") { f ->
            admin(f) {
                ok("Classes", "sessions" to school.sessions().map { it.withKeys("user_id") }, "student_categories" to school.rows("student_categories"),
                    "classes" to school.where("classes", "campus_id" to f["campus_id"]).map { c ->
                        obj("class" to c.str("class"), "class_id" to c.str("id"),
                            "sections" to school.where("sections", "class_id" to c.str("id")).map { obj("section" to it.str("section"), "section_id" to it.str("id")) },
                            "subjects" to school.where("subjects", "class_id" to c.str("id")).map { it.withKeys(SUBJECT) })
                    })
            }
        }
        post("/schoolapp/api/students_applications") { f ->
            admin(f) {
                ok("Applications", "students" to students(f).flatMap { s ->
                    school.where("applications", "student_id" to s.str("id")).map { a ->
                        student(s).also { row -> a.entrySet().forEach { (k, v) -> if (k != "id") row.add(k, v) }; row.addProperty("application_id", a.str("id")) }
                            .withKeys("subject")
                    }
                }.sortedByDescending { it.str("date") })
            }
        }
        post("/schoolapp/api/application_status") { f ->
            admin(f) {
                val application = school.find("applications", "id" to f["application_id"])
                if (application == null || f["reply"].isBlank()) fail("Give the application and a reply")
                else { application.addProperty("status", f["status"]); application.addProperty("reply", f["reply"]); ok("Reply sent") }
            }
        }
        post("/schoolapp/api/parents_suggestions") { f ->
            admin(f) {
                ok("Suggestions", "students" to students(f).flatMap { s ->
                    school.where("suggestions", "student_id" to s.str("id")).map { x ->
                        student(s).also { row -> x.entrySet().forEach { (k, v) -> if (k != "id") row.add(k, v) }; row.addProperty("suggestion_id", x.str("id")) }
                            .withKeys("employee_id")
                    }
                }.sortedByDescending { it.str("date") })
            }
        }
        post("/schoolapp/api/suggestions_status") { f ->
            admin(f) {
                val suggestion = school.find("suggestions", "id" to f["suggestion_id"])
                if (suggestion == null || f["reply"].isBlank()) fail("Give the suggestion and a reply")
                else { suggestion.addProperty("reply", f["reply"]); suggestion.addProperty("status", "1"); ok("Reply sent") }
            }
        }
        post("/schoolapp/api/students_diary") { f -> admin(f) { ok("Diary", "students" to diaries(f)) } }
        post("/schoolapp/api/change_student_image") { f ->
            admin(f) {
                val s = school.find("students", "id" to f["student_id"], "campus_id" to f["campus_id"])
                val bytes = f.file("image")
                if (s == null || bytes == null) fail("Give the student and an image")
                else { s.addProperty("image", school.keepFile("students/${s.str("barcode")}/${f["image"]}", bytes)); ok("Picture updated") }
            }
        }

        // Student file (StudentFileDashboardActivity's screens): the student of the posted enrollment and file numbers
        post("/schoolapp/api/get_student_biodata") { f ->
            file(f) { s -> ok("Bio data", "student" to s.withKeys(StudentRoutes.BIO).also { it.addProperty("picture", s.str("image")) }) }
        }
        post("/schoolapp/api/student_transactions") { f ->
            file(f) { s ->
                var balance = 0
                val rows = (school.where("fees", "student_id" to s.str("id")).map { Triple(it.str("due_date"), it.list("fee_detail").sumOf { d -> d.str("fees").toInt() }, 0) to "Fee of " + it.get("months").asJsonArray.joinToString(", ") { m -> m.asString } } +
                    school.where("payments", "student_id" to s.str("id")).map { Triple(it.str("fee_date"), 0, it.str("paid_fee").toInt()) to "Fee paid" })
                    .sortedBy { it.first.first }.mapIndexed { i, (t, description) ->
                        balance += t.second - t.third
                        obj("transaction_id" to (i + 1).toString(), "date" to t.first, "description" to description, "debit" to t.second.toString(),
                            "credit" to t.third.toString(), "adjustment" to "0", "balance" to balance.toString(), "student_id" to s.str("id"),
                            "name" to s.str("name"), "father_name" to s.str("father_name"), "picture" to s.str("image"))
                    }.filter { inRange(f, it.str("date")) }
                ok("Transactions", "transactions" to rows)
            }
        }
        post("/schoolapp/api/sessions_and_education_levels") { f ->
            admin(f) {
                ok("Sessions", "sessions" to school.sessions().map { it.withKeys("user_id") },
                    "education_levels" to levels().mapIndexed { i, level -> obj("id" to i + 1, "level" to level) })
            }
        }
        post("/schoolapp/api/std_exam_results") { f ->
            admin(f) {
                val s = school.find("students", "id" to f["student_id"])
                if (s == null) fail("Student not found")
                else ok("Results", "exams" to school.where("exams", "session_id" to f["session_id"]).mapNotNull { exam ->
                    val rows = marks(exam.str("id")).find { it.student == s }
                    rows?.let { r -> obj("exam" to exam.str("exam_name"), "result" to r.papers.map { (p, obtained) -> paper(s, exam, p, obtained, r.position) }) }
                })
            }
        }
        post("/schoolapp/api/student_diary") { f ->
            file(f) { s ->
                ok("Diary", "diary" to school.where("diary", "section_id" to s.str("section_id")).filter { inRange(f, it.str("date")) }.map { d ->
                    diary(d, s).also { it.addProperty("name", s.str("name")); it.addProperty("father_name", s.str("father_name")); it.addProperty("picture", s.str("image")) }
                })
            }
        }
        post("/schoolapp/api/parentsuggestions") { f ->
            file(f) { s ->
                ok("Suggestions", "parent_suggestions" to school.where("suggestions", "student_id" to s.str("id")).filter { inRange(f, it.str("date")) }.map { x ->
                    student(s).also { row -> x.entrySet().forEach { (k, v) -> if (k != "id") row.add(k, v) }; row.addProperty("suggestion_id", x.str("id")) }
                        .withKeys("employee_id")
                })
            }
        }
        post("/schoolapp/api/schoolsuggestions") { f ->
            file(f) { s ->
                ok("Suggestions", "school_suggestions" to school.where("school_suggestions", "student_id" to s.str("id")).filter { inRange(f, it.str("date")) }.map {
                    it.withKeys("").also { x -> x.addProperty("name", s.str("name")); x.addProperty("father_name", s.str("father_name")); x.addProperty("picture", s.str("image")) }
                })
            }
        }
        post("/schoolapp/api/studenttestresult") { f ->
            file(f) { s ->
                ok("Test results", "test_result" to school.where("tests", "section_id" to s.str("section_id"))
                    .filter { it.getAsJsonObject("marks").has(s.str("id")) && inRange(f, it.str("date")) }.map { test(it, s) })
            }
        }
        post("/schoolapp/api/getquizresult") { f ->
            file(f) { s ->
                ok("Quiz results", "quiz_result" to school.where("quiz_results", "student_id" to s.str("id")).filter { inRange(f, it.str("date")) }.map { r ->
                    val quiz = school.find("quizzes", "id" to r.str("quiz_id")) ?: JsonObject()
                    r.withKeys(QUIZ).also {
                        it.addProperty("date_created", r.str("date")); it.addProperty("quiz", quiz.str("quiz"))
                        it.addProperty("subject", school.subjectName(quiz.str("subject_id"))); it.addProperty("name", s.str("name"))
                        it.addProperty("father_name", s.str("father_name")); it.addProperty("picture", s.str("image"))
                    }
                })
            }
        }
        post("/schoolapp/api/get_attendance") { f ->
            file(f) { s ->
                val from = parseDate(f["from_date"]) ?: LocalDate.MIN
                val to = parseDate(f["to_date"]) ?: LocalDate.MAX
                ok("Attendance", "attendance" to school.marks("attendance", "student_id" to s.str("id")).filter { !it.first.isBefore(from) && !it.first.isAfter(to) }
                    .map { (date, word) ->
                        obj("id" to date.toString(), "student_id" to s.str("id"), "name" to s.str("name"), "father_name" to s.str("father_name"),
                            "attendance_date" to date.toString(), "attendance_record" to word, "att_status" to STATUS.getValue(word[0]),
                            "day" to date.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.ENGLISH), "month" to date.month.getDisplayName(TextStyle.FULL, Locale.ENGLISH),
                            "class_id" to school.section(s.str("section_id")).str("class_id"), "section_id" to s.str("section_id"),
                            "session_id" to session(date), "shift" to "Morning", "user_id" to "1")
                    })
            }
        }

        // Teacher information and the teacher file (TeacherInfoActivity, SelectedEmployesActicity, TeacherFileDashboardActivity's screens)
        post("/schoolapp/api/employees_info") { f ->
            admin(f) {
                val types = school.where("teachers", "campus_id" to f["campus_id"]).map { it.str("emp_type") }.distinct()
                ok("Employees", "employee_types" to types.mapIndexed { i, t -> obj("id" to (i + 1).toString(), "emp_type" to t, "user_id" to "1") },
                    "employees" to types.map { t -> obj("title" to t, "employees" to school.where("teachers", "campus_id" to f["campus_id"], "emp_type" to t).map { employee(it) }) })
            }
        }
        post("/schoolapp/api/employee_biodata") { f ->
            teacherFile(f) { t ->
                ok("Bio data", "employee" to employee(t), "rating" to school.where("ratings", "teacher_id" to t.str("id")).map { r ->
                    val s = school.find("students", "id" to r.str("student_id")) ?: JsonObject()
                    obj("id" to r.str("id"), "employee_id" to t.str("id"), "student_id" to r.str("student_id"), "rating" to r.str("rating"), "remarks" to r.str("remarks"),
                        "name" to s.str("name"), "father_name" to s.str("father_name"), "enrollment_no" to s.str("enrollment_no"), "picture" to s.str("image"))
                })
            }
        }
        post("/schoolapp/api/teacher_subjects") { f ->
            teacherFile(f) { t ->
                val taught = school.periods().filter { it.str("teacher_id") == t.str("id") }.map { it.str("section_id") to it.str("subject_id") }.distinct()
                ok("Subjects", "classes_subjects" to taught.groupBy { school.className(it.first) }.map { (name, pairs) ->
                    obj("class" to name, "subjects" to pairs.map { it.second }.distinct().map {
                        obj("class" to name, "class_id" to school.section(pairs[0].first).str("class_id"), "subject" to school.subjectName(it))
                    })
                })
            }
        }
        post("/schoolapp/api/salary_transactions") { f ->
            teacherFile(f) { t ->
                val from = parseDate(f["start_date"]) ?: LocalDate.MIN
                val to = parseDate(f["end_date"]) ?: LocalDate.MAX
                ok("Transactions", "transactions" to school.where("salaries", "teacher_id" to t.str("id")).filter { s ->
                    LocalDate.parse(s.str("date")).let { !it.isBefore(from) && !it.isAfter(to) }
                }.map { it.withKeys(SALARY).also { x -> x.addProperty("employee_id", t.str("id")) } })
            }
        }
        post("/schoolapp/api/emp_time_table") { f ->
            teacherFile(f) { t ->
                val periods = school.periods().filter { it.str("teacher_id") == t.str("id") }
                ok("Time table", "time_table" to periods.map { it.str("day") }.distinct().map { day ->
                    obj("day" to day, "classes" to periods.filter { it.str("day") == day }.map { p ->
                        p.withKeys("").also {
                            it.addProperty("class", school.className(p.str("section_id"))); it.addProperty("section", school.section(p.str("section_id")).str("section"))
                            it.addProperty("subject", school.subjectName(p.str("subject_id"))); it.addProperty("session", school.sessions().lastOrNull()?.str("session"))
                        }
                    })
                })
            }
        }
        // A teacher's monthly attendance, one entry a month of this year: the teacher's own (barcode) or, for the admin, employee_id's
        post("/schoolapp/api/get_teacher_attendance") { f ->
            val teacher = if (f["employee_id"].isEmpty()) school.find("teachers", "barcode" to f["barcode"])
                else school.find("admins", "username" to f["barcode"])?.let { school.find("teachers", "id" to f["employee_id"]) }
            teacher?.let { t ->
                val marks = school.marks("staff_attendance", "teacher_id" to t.str("id"))
                ok("Attendance", "teacher_attendance" to Month.values().map { m ->
                    obj("month" to m.getDisplayName(TextStyle.FULL, Locale.ENGLISH), "days" to marks.filter { it.first.year == school.today.year && it.first.month == m }.map { (date, word) ->
                        obj("date" to date.toString(), "day" to date.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.ENGLISH), "atten" to word)
                    })
                })
            } ?: fail("Teacher not found")
        }

        // Daily attendance of students and teachers (StudentAttendenceActivity, TeacherAttendanceActivity) and its taking
        post("/schoolapp/api/students_atten") { f ->
            admin(f) {
                val date = parseDate(f["date"]) ?: school.today
                val marked = students(f).mapNotNull { s -> mark("attendance", "student_id" to s.str("id"), date)?.let { s to it } }
                val list = { m: String -> marked.filter { it.second in m }.map { (s, c) -> student(s).also { it.addProperty("attendance_date", date.toString()); it.addProperty("attendance_record", WORDS[c]) } } }
                ok("Attendance", "present_students" to list("P"), "absent_students" to list("A"), "leaved_students" to list("LS"))
            }
        }
        post("/schoolapp/api/employees_atten") { f ->
            admin(f) {
                val date = parseDate(f["date"]) ?: school.today
                val marked = school.where("teachers", "campus_id" to f["campus_id"]).mapNotNull { t -> mark("staff_attendance", "teacher_id" to t.str("id"), date)?.let { t to it } }
                val list = { m: String ->
                    marked.filter { it.second in m }.map { (t, c) ->
                        obj("id" to t.str("id"), "employee_id" to t.str("id"), "name" to t.str("name"), "cell_no" to t.str("cell_no"), "emp_type" to t.str("emp_type"),
                            "type_id" to "1", "user_id" to "1", "attendance_date" to date.toString(), "attendance_record" to WORDS[c])
                    }
                }
                ok("Attendance", "present_employees" to list("P"), "absent_employees" to list("A"), "leaved_employees" to list("LS"))
            }
        }
        post("/schoolapp/api/new_campus_classes") { f ->
            admin(f) {
                ok("Classes", "classes" to school.rows("sections").filter { school.find("classes", "id" to it.str("class_id"))?.str("campus_id") == f["campus_id"] }.map {
                    obj("id" to it.str("id"), "class_id" to it.str("class_id"), "class" to school.className(it.str("id")), "section" to it.str("section"), "user_id" to "1")
                })
            }
        }
        post("/schoolapp/api/class_subjects") { f -> admin(f) { ok("Subjects", "subjects" to school.where("subjects", "class_id" to f["class_id"]).map { it.withKeys(SUBJECT) }) } }
        // The students of a section with today's mark (1 present, 0 absent, 2 leave, 3 sick leave; unmarked counts as present)
        post("/schoolapp/api/get_class_students") { f ->
            admin(f) {
                ok("Students", "students" to students(f).filter { it.str("section_id") == f["section_id"] }.map { s ->
                    student(s).also {
                        it.addProperty("status", STATUS.getValue(mark("attendance", "student_id" to s.str("id"), school.today) ?: 'P'))
                        it.addProperty("session", school.sessions().lastOrNull()?.str("session")); it.addProperty("token", s.str("token"))
                    }
                })
            }
        }
        post("/schoolapp/api/get_campus_employees") { f ->
            admin(f) {
                ok("Employees", "employees" to school.where("teachers", "campus_id" to f["campus_id"]).map { t ->
                    employee(t).also {
                        it.addProperty("leave_status", STATUS.getValue(mark("staff_attendance", "teacher_id" to t.str("id"), school.today) ?: 'P').toString())
                        it.addProperty("leave_description", "")
                    }
                })
            }
        }
        // Today's marks of the posted employees ([{employee_id, status, joining_time, leaving_time}]); session_id carries the campus
        post("/schoolapp/api/save_employee_attendance") { f ->
            admin(f) {
                val employees = com.google.gson.JsonParser.parseString(f["employees"].ifEmpty { "[]" }).asJsonArray.map { it.asJsonObject }
                if (employees.isEmpty()) fail("No employees received")
                else {
                    employees.forEach { e ->
                        setMark("staff_attendance", "teacher_id" to e.str("employee_id"), school.today, MARKS[e.str("status")] ?: 'P')
                        school.table("staff_times").add(obj("teacher_id" to e.str("employee_id"), "date" to school.today.toString(),
                            "joining_time" to e.str("joining_time"), "leaving_time" to e.str("leaving_time")))
                    }
                    ok("Attendance saved")
                }
            }
        }

        // Expenses (ExpencesActivity, TodayExpencesActivity, MonthlyExpencesActivity)
        post("/schoolapp/api/expenses") { f ->
            admin(f) {
                val month = YearMonth.from(school.today)
                ok("Expenses", "todayexpenses" to expenses(f).filter { it.str("date") == school.today.toString() }.sumOf { it.str("amount").toInt() }.toString(),
                    "monthlyexpenses" to expenses(f).filter { YearMonth.from(LocalDate.parse(it.str("date"))) == month }.sumOf { it.str("amount").toInt() }.toString())
            }
        }
        post("/schoolapp/api/today_expenses") { f ->
            admin(f) { ok("Expenses", "expense_categories" to categories(), "todayexpenses" to expenses(f).filter { it.str("date") == school.today.toString() }.map { expense(it) }) }
        }
        post("/schoolapp/api/monthly_expenses") { f ->
            admin(f) {
                val month = YearMonth.from(school.today)
                ok("Expenses", "expense_categories" to categories(),
                    "monthlyexpenses" to expenses(f).filter { YearMonth.from(LocalDate.parse(it.str("date"))) == month }.map { expense(it) })
            }
        }
        post("/schoolapp/api/get_expenses") { f ->
            admin(f) {
                val from = parseDate(f["start_date"])
                val to = parseDate(f["end_date"])
                if (from == null || to == null) fail("Pick the dates")
                else ok("Expenses", "expense_categories" to categories(), "monthlyexpenses" to expenses(f).filter {
                    val date = LocalDate.parse(it.str("date"))
                    !date.isBefore(from) && !date.isAfter(to) && (f["category_id"].isEmpty() || it.str("expense_category_id") == f["category_id"])
                }.map { expense(it) })
            }
        }

        // Fees (FeeDashboardActivity, SchoolFeeActivity, SchoolDuesActivity)
        post("/schoolapp/api/fees_dashboard") { f ->
            admin(f) {
                val paid = payments(f)
                ok("Fees", "monthly_collection" to paid.filter { YearMonth.from(LocalDate.parse(it.str("fee_date"))) == YearMonth.from(school.today) }.sumOf { it.str("paid_fee").toInt() }.toString(),
                    "today_collection" to paid.filter { it.str("fee_date") == school.today.toString() }.sumOf { it.str("paid_fee").toInt() },
                    "adjust_fee" to paid.filter { YearMonth.from(LocalDate.parse(it.str("fee_date"))) == YearMonth.from(school.today) }.sumOf { it.str("adjust_fee").toIntOrNull() ?: 0 },
                    "total_remain" to students(f).sumOf { remain(it) }.toString(), "remain_fee" to students(f).sumOf { remain(it) }.toString(),
                    "withdrawal_remain" to school.where("withdrawn_students", "campus_id" to f["campus_id"]).sumOf { it.str("remain_fee").toInt() }.toString())
            }
        }
        post("/schoolapp/api/monthly_collected_fee") { f ->
            admin(f) { ok("Fees", "fee_collected" to payments(f).filter { YearMonth.from(LocalDate.parse(it.str("fee_date"))) == YearMonth.from(school.today) }.map { fee(it) }) }
        }
        post("/schoolapp/api/today_collected_fee") { f ->
            admin(f) { ok("Fees", "fee_collected" to payments(f).filter { it.str("fee_date") == school.today.toString() }.map { fee(it) }) }
        }
        post("/schoolapp/api/current_students_dues") { f ->
            admin(f) { ok("Dues", "dues" to students(f).filter { remain(it) > 0 }.map { student(it).also { d -> d.addProperty("remain_fee", remain(it).toString()) } }) }
        }
        post("/schoolapp/api/withdrawal_students_dues") { f ->
            admin(f) { ok("Dues", "dues" to school.where("withdrawn_students", "campus_id" to f["campus_id"]).filter { it.str("remain_fee").toInt() > 0 }.map { student(it) }) }
        }

        // New admissions (NewAdmissionActivity, NewStudentsActivity): admitted between the dates, in the session, of the level (1-based, "" for all)
        post("/schoolapp/api/admissions") { f ->
            admin(f) {
                val from = parseDate(f["start_date"]) ?: LocalDate.MIN
                val to = parseDate(f["end_date"]) ?: LocalDate.MAX
                val session = school.find("sessions", "id" to f["session_id"])
                val level = f["level"].toIntOrNull()?.let { levels().getOrNull(it - 1) }
                ok("Admissions", "students" to students(f).filter { s ->
                    val date = LocalDate.parse(s.str("admission_date"))
                    !date.isBefore(from) && !date.isAfter(to) && (session == null || session.str("start_date") <= s.str("admission_date") && s.str("admission_date") <= session.str("end_date")) &&
                        (level == null || school.find("classes", "id" to school.section(s.str("section_id")).str("class_id"))?.str("level") == level)
                }.map { student(it) })
            }
        }

        // Exam reports (ExamsReportsDashboardActivity's screens)
        post("/schoolapp/api/test_result") { f ->
            admin(f) {
                val from = parseDate(f["start_date"]) ?: LocalDate.MIN
                val to = parseDate(f["end_date"]) ?: LocalDate.MAX
                ok("Test results", "test_result" to school.where("tests", "section_id" to f["section_id"], "subject_id" to f["subject_id"])
                    .filter { LocalDate.parse(it.str("date")).let { d -> !d.isBefore(from) && !d.isAfter(to) } }
                    .flatMap { t -> t.getAsJsonObject("marks").keySet().mapNotNull { id -> school.find("students", "id" to id) }.map { test(t, it) } })
            }
        }
        post("/schoolapp/api/get_exams_for_assesment") { f ->
            admin(f) {
                ok("Exams", "exams" to school.rows("exams").map { e ->
                    e.withKeys("result_date passing_page working_days agg_percent").also {
                        it.addProperty("campus_id", f["campus_id"]); it.addProperty("user_id", "1")
                        it.addProperty("session", school.sessions().find { s -> s.str("id") == e.str("session_id") }?.str("session"))
                    }
                })
            }
        }
        post("/schoolapp/apii/grading_quality") { f ->
            admin(f) {
                ok("Grading quality", "grading_quality" to bySection(f["exam_id"]).map { (section, rows) ->
                    val grades = rows.groupingBy { grade(it.percent) }.eachCount()
                    obj("class_id" to section.str("class_id"), "class" to school.className(section.str("id")), "section" to section.str("section"), "level" to level(section),
                        "grade" to obj(*listOf("A1", "A", "B", "C", "D", "E", "F").map { it to (grades[it] ?: 0).toString() }.toTypedArray()))
                })
            }
        }
        post("/schoolapp/apii/overall_result") { f ->
            admin(f) {
                val sections = bySection(f["exam_id"]).map { (section, rows) ->
                    val total = school.where("students", "section_id" to section.str("id")).size
                    val pass = rows.count { !it.failed }
                    val grades = rows.groupingBy { grade(it.percent) }.eachCount()
                    obj("class_id" to section.str("class_id"), "class" to school.className(section.str("id")), "section" to section.str("section"), "level" to level(section),
                        "total_students" to total, "appeared_students" to rows.size, "absent_students" to total - rows.size, "pass_students" to pass,
                        "fail_students" to rows.size - pass, "percentage" to rows.map { it.percent }, "percentage_result" to if (rows.isEmpty()) 0.0 else pass * 100.0 / rows.size,
                        "grade" to obj(*listOf("A1", "A", "B", "C", "D", "E").map { it to (grades[it] ?: 0) }.toTypedArray()))
                }
                val sum = { key: String -> sections.sumOf { it.get(key).asInt } }
                ok("Overall result", "overall_result" to sections, "TotalStudents" to sum("total_students"), "TotalAppeared" to sum("appeared_students"),
                    "TotalAbsent" to sum("absent_students"), "TotalPass" to sum("pass_students"), "TotalFail" to sum("fail_students"),
                    "PercentageResult" to if (sum("appeared_students") == 0) "0" else "%.2f".format(Locale.ENGLISH, sum("pass_students") * 100.0 / sum("appeared_students")))
            }
        }
        // A student fails an exam who fails one of its papers (under half of its marks)
        post("/schoolapp/apii/get_failed_students") { f ->
            admin(f) {
                ok("Failed students", "failed_students" to bySection(f["exam_id"]).map { (section, rows) -> section to rows.filter { it.failed } }.filter { it.second.isNotEmpty() }
                    .map { (section, rows) ->
                        obj("class" to school.className(section.str("id")), "section" to section.str("section"), "students" to rows.map { r ->
                            obj("name" to r.student.str("name"), "father_name" to r.student.str("father_name"), "roll_no" to r.student.str("roll_no"),
                                "picture" to r.student.str("image"), "category_id" to r.student.str("category_id"), "obtainmarks" to r.obtained,
                                "total_marks" to r.total, "percentage" to r.percent)
                        })
                    })
            }
        }
    }

    /** Answers for the admin of the posted barcode, else status 0. */
    fun admin(f: Form, answer: (JsonObject) -> JsonObject): JsonObject =
        school.find("admins", "username" to f["barcode"])?.let(answer) ?: fail("Admin not found")

    /** The current students of the posted campus. */
    private fun students(f: Form) = school.where("students", "campus_id" to f["campus_id"])

    /** Answers for the student of the posted enrollment and file numbers, asked by the admin of the posted barcode. */
    private fun file(f: Form, answer: (JsonObject) -> JsonObject): JsonObject = admin(f) {
        school.find("students", "enrollment_no" to f["enrollment_no"], "file_no" to f["file_no"])?.let(answer) ?: fail("Student not found")
    }

    /** Answers for the teacher of the posted employee_id, asked by the admin of the posted barcode. */
    private fun teacherFile(f: Form, answer: (JsonObject) -> JsonObject): JsonObject = admin(f) {
        school.find("teachers", "id" to f["employee_id"])?.let(answer) ?: fail("Teacher not found")
    }

    /** A student's row as the admin's lists read it (the PresentStudent, Due and ClassStudents models). */
    private fun student(s: JsonObject): JsonObject {
        val section = school.section(s.str("section_id"))
        return s.withKeys(STUDENT).also {
            it.addProperty("id", s.str("id")); it.addProperty("student_id", s.str("id")); it.addProperty("picture", s.str("image"))
            it.addProperty("class", school.className(section.str("id"))); it.addProperty("class_id", section.str("class_id"))
            it.addProperty("section", section.str("section")); it.addProperty("session_id", session(school.today))
        }
    }

    private fun employee(t: JsonObject) = t.withKeys(TeacherRoutes.EMPLOYEE).also { it.addProperty("emp_id", t.str("id")); it.addProperty("type", "1") }

    private fun session(date: LocalDate) = school.sessions().find { it.str("start_date") <= date.toString() && date.toString() <= it.str("end_date") }?.str("id") ?: ""

    private fun inRange(f: Form, date: String): Boolean {
        val day = LocalDate.parse(date)
        return parseDate(f["from_date"])?.let { day.isBefore(it) } != true && parseDate(f["to_date"])?.let { day.isAfter(it) } != true
    }

    /** The day's mark letter (P, A, L, S) of a person in an attendance table, or null when unmarked. */
    private fun mark(table: String, owner: Pair<String, String>, date: LocalDate): Char? =
        school.find(table, owner, "month" to YearMonth.from(date).toString())?.str("days")?.getOrNull(date.dayOfMonth - 1)?.takeIf { it in WORDS }

    private fun setMark(table: String, owner: Pair<String, String>, date: LocalDate, mark: Char) {
        val month = YearMonth.from(date)
        val row = school.find(table, owner, "month" to month.toString())
            ?: obj(owner.first to owner.second, "month" to month.toString(), "days" to "").also { school.table(table).add(it) }
        val days = row.str("days").padEnd(month.lengthOfMonth(), '-')
        row.addProperty("days", days.substring(0, date.dayOfMonth - 1) + mark + days.substring(date.dayOfMonth))
    }

    private fun diaries(f: Form) = school.rows("diary").filter { school.find("classes", "id" to school.section(it.str("section_id")).str("class_id"))?.str("campus_id") == f["campus_id"] }
        .sortedByDescending { it.str("date") }.map { diary(it, null) }

    private fun diary(d: JsonObject, s: JsonObject?) = d.withKeys("comments status").also {
        it.addProperty("class", school.className(d.str("section_id"))); it.addProperty("class_id", school.section(d.str("section_id")).str("class_id"))
        it.addProperty("section", school.section(d.str("section_id")).str("section")); it.addProperty("subject", school.subjectName(d.str("subject_id")))
        it.addProperty("notification_id", d.str("id")); it.addProperty("notification_no", d.str("id")); it.addProperty("student_id", s?.str("id") ?: "")
        it.add("image", json(d.getAsJsonArray("images")?.map { link -> obj("Link" to link.asString) } ?: listOf<Any>()))
    }

    private fun test(t: JsonObject, s: JsonObject) = t.withKeys("").also {
        it.remove("marks")
        it.addProperty("obtained_marks", t.getAsJsonObject("marks").str(s.str("id"))); it.addProperty("student_id", s.str("id"))
        it.addProperty("name", s.str("name")); it.addProperty("father_name", s.str("father_name")); it.addProperty("picture", s.str("image"))
        it.addProperty("reg_no", s.str("reg_no")); it.addProperty("subject", school.subjectName(t.str("subject_id")))
        it.addProperty("class", school.className(t.str("section_id"))); it.addProperty("section", school.section(t.str("section_id")).str("section"))
        it.addProperty("session", school.sessions().lastOrNull()?.str("session"))
    }

    private fun levels() = school.rows("classes").map { it.str("level") }.distinct()

    private fun level(section: JsonObject) = school.find("classes", "id" to section.str("class_id"))?.str("level") ?: ""

    /** A student's marks of an exam: each paper with the marks obtained, the totals, and the position in the section. */
    private class Marks(val student: JsonObject, val papers: List<Pair<JsonObject, String>>) {
        val obtained = papers.sumOf { it.second.toInt() }
        val total = papers.sumOf { it.first.str("total_marks").toInt() }
        val percent = if (total == 0) 0.0 else Math.round(obtained * 10000.0 / total) / 100.0
        val failed = papers.any { it.second.toInt() * 2 < it.first.str("total_marks").toInt() }
        var position = ""
    }

    private fun marks(examId: String): List<Marks> = school.rows("students").mapNotNull { s ->
        school.where("papers", "exam_id" to examId).filter { it.getAsJsonObject("marks").has(s.str("id")) }
            .map { it to it.getAsJsonObject("marks").str(s.str("id")) }.takeIf { it.isNotEmpty() }?.let { Marks(s, it) }
    }.also { all -> all.groupBy { it.student.str("section_id") }.values.forEach { section -> section.sortedByDescending { it.obtained }.forEachIndexed { i, m -> m.position = (i + 1).toString() } } }

    private fun bySection(examId: String) = marks(examId).groupBy { it.student.str("section_id") }.toSortedMap().map { (id, rows) -> school.section(id) to rows }

    /** The grade of a percentage on the school's scale, A+ read as A1 (the admin's models' name). */
    private fun grade(percent: Double) = school.rows("grades").firstOrNull { percent >= it.str("start").toDouble() && percent < it.str("end").toDouble() }
        ?.str("grade")?.replace("A+", "A1") ?: ""

    private fun paper(s: JsonObject, exam: JsonObject, p: JsonObject, obtained: String, position: String): JsonObject {
        val percent = obtained.toDouble() * 100 / p.str("total_marks").toDouble()
        return student(s).also {
            it.addProperty("id", p.str("id")); it.addProperty("paper_id", p.str("id")); it.addProperty("exam_id", exam.str("id")); it.addProperty("exam_name", exam.str("exam_name"))
            it.addProperty("subject", school.subjectName(p.str("subject_id"))); it.addProperty("subject_id", p.str("subject_id"))
            it.addProperty("obtain_marks", obtained); it.addProperty("total_marks", p.str("total_marks")); it.addProperty("percent", Math.round(percent).toString())
            it.addProperty("grade", grade(percent)); it.addProperty("result", if (percent >= 50) "Pass" else "Fail"); it.addProperty("position", position)
            it.addProperty("rollnumber", s.str("roll_no")); it.addProperty("atten", "Present"); it.addProperty("is_viva", "0"); it.addProperty("ufm", "0")
        }.withKeys(RESULT)
    }

    private fun expenses(f: Form) = school.where("expenses", "campus_id" to f["campus_id"])

    private fun categories() = school.rows("expense_categories").map { it.withKeys("user_id") }

    private fun expense(e: JsonObject) = e.withKeys("bank_id user_id").also {
        it.addProperty("name", school.find("expense_categories", "id" to e.str("expense_category_id"))?.str("name")); it.addProperty("datetime", e.str("date"))
    }

    private fun payments(f: Form): List<JsonObject> {
        val ids = students(f).map { it.str("id") }
        return school.rows("payments").filter { it.str("student_id") in ids }
    }

    private fun fee(p: JsonObject): JsonObject = student(school.find("students", "id" to p.str("student_id"))!!).also {
        it.addProperty("id", p.str("id")); it.addProperty("fee_date", p.str("fee_date")); it.addProperty("paid_fee", p.str("paid_fee"))
        it.addProperty("adjust_fee", p.str("adjust_fee").ifEmpty { "0" }); it.addProperty("user_name", "Accounts")
    }

    private fun remain(s: JsonObject) = school.where("fees", "student_id" to s.str("id")).sumOf { it.str("remain_fee").toInt() }

    companion object {
        private val WORDS = mapOf('P' to "Present", 'A' to "Absent", 'L' to "Leave", 'S' to "Sick Leave")
        private val STATUS = mapOf('P' to 1, 'A' to 0, 'L' to 2, 'S' to 3)
        private val MARKS = mapOf("1" to 'P', "0" to 'A', "2" to 'L', "3" to 'S')

        /** The keys of the admin's student rows: a record answers "" for those it lacks. */
        const val STUDENT = "attendance_date attendance_record class class_id enrollment_no father_mobile father_name gurdian_mobile id file_no " +
            "mother_mobile name reg_no section section_id session_id shift picture student_id remain_fee"
        const val SUBJECT = "class_id id marks passingpage publisher_id sequence_no subject user_id"
        const val RESULT = "viva_marks viva_name vivamarks vivamarksfive vivamarksfour vivamarksthree vivamarkstwo remarks user_id"
        const val QUIZ = "lq_marks objective_status obtained_marks pc_id percentage sq_marks status student_status subjective_status total_marks"
        const val SALARY = "date description id month payment salary session_id total_allowance total_deduction user_id"
    }
}
