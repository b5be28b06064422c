// Stand-in for the school server's paths of the login screen's extras (forgot password, online admission), answered from the sample school.
package com.ixmedor.stubs

/** The schools that use the portal are the schools of the campuses; a school's client id is its school_id. */
class RootRoutes(school: SchoolData) : Routes(school) {

    init {
        // The schools to pick from (ForgotPasswordActivity, OnlineAdmissionActivity)
        get("/smsapp/api/get_schools") {
            ok("Schools", "schools" to school.rows("campuses").distinctBy { it.str("school_id") }.map {
                obj("client_id" to it.str("school_id"), "name" to it.str("school_name"), "address" to it.str("school_address"))
            })
        }

        // Forgot password: the logins of the children of the school whose father's name and phone match
        post("/sms/api/send_complaint") { f ->
            val campuses = school.where("campuses", "school_id" to f["client_id"]).map { it.str("campus_id") }
            val children = school.rows("students").filter { s ->
                s.str("campus_id") in campuses && s.str("father_name").equals(f["father_name"].trim(), ignoreCase = true) &&
                    listOf("father_mobile", "gurdian_mobile").any { digits(s.str(it)).let { p -> p.isNotEmpty() && p == digits(f["contact_number"]) } } &&
                    (f["student_name"].isBlank() || s.str("name").equals(f["student_name"].trim(), ignoreCase = true))
            }
            if (children.isEmpty()) fail("No student found with these details")
            else ok("Students found", "students_data" to children.map {
                obj("id" to it.str("id"), "name" to it.str("name"), "enrollment_no" to it.str("enrollment_no"),
                    "username" to it.str("barcode"), "password" to it.str("password"))
            })
        }

        // Online admission: the classes of the picked school, then the form, kept as a pre-admission
        post("/schoolapp/api/school_classes") { f ->
            val campuses = school.where("campuses", "school_id" to f["client_id"])
            if (campuses.isEmpty()) fail("School not found")
            else ok("Classes", "bucket" to campuses.first().str("bucket"),
                "classes" to school.rows("classes").filter { c -> campuses.any { it.str("campus_id") == c.str("campus_id") } }.map {
                    obj("id" to it.str("id"), "class" to it.str("class"), "level" to it.str("level"), "campus_id" to it.str("campus_id"), "user_id" to "")
                })
        }
        post("/schoolapp/api/pre_admission") { f ->
            val fields = listOf("name", "father_name", "contact", "cnic", "address", "class_id", "image", "client_id")
            val campuses = school.where("campuses", "school_id" to f["client_id"]).map { it.str("campus_id") }
            if (fields.any { f[it].isBlank() }) fail("All fields are required")
            else if (school.find("classes", "id" to f["class_id"])?.str("campus_id") !in campuses) fail("No such class in this school")
            else {
                school.insert("pre_admissions", obj(*fields.map { it to f[it] }.toTypedArray(), "date" to school.today.toString()))
                ok("Admission form submitted", "schools" to listOf<Any>())
            }
        }
    }

    private fun digits(phone: String) = phone.filter { it.isDigit() }
}
