// Stand-in for the school server's teacher paths (TeacherAPIInterface), answered from the sample school.
package com.ixmedor.stubs

import com.google.gson.JsonObject

import java.time.YearMonth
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
    }

    /** Answers for the teacher of the posted barcode, else status 0. */
    fun teacher(f: Form, answer: (JsonObject) -> JsonObject): JsonObject =
        school.find("teachers", "barcode" to f["barcode"])?.let(answer) ?: fail("Teacher not found")

    /** The teacher's periods of the week (section_id, day, subject_id, teacher_id, from_time, to_time). */
    fun periods(t: JsonObject) = school.periods().filter { it.str("teacher_id") == t.str("id") }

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
        /** The keys of the app's EmployeeData: a teacher's record answers "" for those it lacks. */
        const val EMPLOYEE = "account_no address blood_group campus_id category cell_no classes cnic_expiry_date confirmation_date " +
            "contract_expiry_date designation dob email emp_id emp_type employee_image employee_type experience f_name file_no " +
            "gender hiring_status id increment join_date learing_style leave_date martial_status mbti multiple_intelligence name " +
            "nic password permanent_address phone_no qualification religion salary sections status subjects type user_id"
    }
}
