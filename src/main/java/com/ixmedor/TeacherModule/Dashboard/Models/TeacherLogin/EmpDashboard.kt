/*
 * Carries integer counts for classes_today, monthly_salary and total_subjects, with session_id and
 * thismonthatten kept as strings.
 */
package com.ixmedor.TeacherModule.Dashboard.Models.TeacherLogin

data class EmpDashboard(
    val classes_today: Int,
    val monthly_salary: Int,
    val session_id: String,
    val thismonthatten: String,
    val total_subjects: Int
)
