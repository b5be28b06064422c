/*
 * Groups one login result: error and status codes, a message, the student's profile and class,
 * dashboard data, related lists and the nested Setting.
 */
package com.ixmedor.StudentModule.MainDashBoard.Models.LoginInfo

import com.ixmedor.StudentModule.MainDashBoard.Models.TeacherRatings.Teacher

/**
 * Only image is var, so it alone can be reassigned after construction. diary and
 * school_suggestions are List<Any>, so their items carry no static type.
 */
data class StudentLoginInfo(
    val applications: List<Application>,
    val attendance: List<Attendance>,
    val barcode: String,
    val bio_data: BioData,
    val `class`: Class,
    val dashboard: Dashboard,
    val diary: List<Any>,
    val sessions: List<Sessions>,
    val error: Int,
    var image: String,
    val message: String,
    val school_suggestions: List<Any>,
    val setting: Setting,
    val siblings: List<Sibling>,
    val status: Int,
    val username: String,
    val suggestions: List<Suggestion>,
    val teachers: List<Teacher>
)
