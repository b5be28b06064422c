// Stand-in for the school server's admin paths (AdminAPIInterface), answered from the sample school.
package com.ixmedor.stubs

import com.google.gson.JsonObject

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
    }

    /** Answers for the admin of the posted barcode, else status 0. */
    fun admin(f: Form, answer: (JsonObject) -> JsonObject): JsonObject =
        school.find("admins", "username" to f["barcode"])?.let(answer) ?: fail("Admin not found")
}
