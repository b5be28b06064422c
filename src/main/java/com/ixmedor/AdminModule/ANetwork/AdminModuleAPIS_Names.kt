/*
 * Holds the relative POST paths for the admin API as compile-time string constants, which
 * AdminAPIInterface passes to @POST. Annotation arguments must be constants, which is why these
 * are const val in a companion object. Every value starts with a slash, so Retrofit resolves it
 * against the host of the base URL.
 */
package com.ixmedor.AdminModule.ANetwork

/**
 * This class is never instantiated for its paths; code reads them as AdminModuleAPIS_Names.Name
 * through the companion object.
 */
class AdminModuleAPIS_Names {

    companion object {
        /**
         * Has the same value as the inline path in AdminLogin; editing one leaves the other
         * unchanged.
         */
        const val AdminLogin = "/schoolapp/api/admin_login"
        const val Sessions_Levels = "/schoolapp/api/sessions_and_education_levels"
        const val Fee_Dashboard = "/schoolapp/api/fees_dashboard"
        const val Today_Collected_Fee = "/schoolapp/api/today_collected_fee"
        const val Monthly_Collected_Fee = "/schoolapp/api/monthly_collected_fee"
        const val Current_Student_Dues = "/schoolapp/api/current_students_dues"
        const val Withdraw_Student_Dues = "/schoolapp/api/withdrawal_students_dues"
        const val Withdraw_Students = "/schoolapp/api/withdrawal_students"
        const val New_Admissions = "/schoolapp/api/admissions"
        const val Total_Students = "/schoolapp/api/current_students"
        const val Male_Students = "/schoolapp/api/male_students"
        const val Female_Students = "/schoolapp/api/female_students"
        const val Students_Counts = "/schoolapp/api/students_count"
        const val Student_Diary = "/schoolapp/api/student_diary"
        const val Student_Transactions = "/schoolapp/api/student_transactions"
        const val Student_Attendacne = "/schoolapp/api/students_atten"
        const val Get_Events = "/schoolapp/api/get_events"
        const val Student_Info = "/schoolapp/api/students_info"
        const val Teacher_Info = "/schoolapp/api/employees_info"
        const val Campus_Classess = "/schoolapp/api/campus_classes"
        /**
         * Matches the inline path used by New_Campus.
         */
        const val New_Campus_Classess = "/schoolapp/api/new_campus_classes"
        const val Class_Students = "/schoolapp/api/get_class_students"
        const val Diaries = "/schoolapp/api/students_diary"
        const val Class_Subjects = "/schoolapp/api/class_subjects"
        const val Campus_Teachers = "/schoolapp/api/get_campus_employees"
        const val Card_Attendance = "/schoolapp/api/student_attendance_by_card"
        const val Exams_Results = "/schoolapp/api/std_exam_results"
        /**
         * The Exam_Sessions_Levels method references this constant under the name
         * Exam_Sessions_Level.
         */
        const val Exam_Sessions_Level = "/schoolapp/api/get_exams_for_assesment"
        const val Students_Attendances = "/schoolapp/api/get_attendance"
        const val Students_Online_Tests_Results = "/schoolapp/api/getquizresult"
        const val Students_Tests_Results = "/schoolapp/api/studenttestresult"
        const val Students_School_Suggestions = "/schoolapp/api/schoolsuggestions"
        const val Students_Parent_Suggestions = "/schoolapp/api/parentsuggestions"
        const val Students_Biodata = "/schoolapp/api/get_student_biodata"
        const val Employee_Attendacne = "/schoolapp/api/employees_atten"
        const val Reply_Suggestion = "/schoolapp/api/suggestions_status"
        const val Accept_Reject_Application = "/schoolapp/api/application_status"
        const val Students_Applications = "/schoolapp/api/students_applications"
        const val Teacher_Biodata = "/schoolapp/api/employee_biodata"
        const val Teacher_Salaey_Transactions = "/schoolapp/api/salary_transactions"
        const val Teacher_Subjects = "/schoolapp/api/teacher_subjects"
        const val Save_Teacher_Attendance = "/schoolapp/api/save_employee_attendance"
        const val Teacher_TimeTable = "/schoolapp/api/emp_time_table"
        /**
         * This constant and the next two use the apii segment. ExameOverAllStudentResult,
         * ExameSchoolResult and ExameOverAllFailStudentResult write these same paths inline.
         */
        const val Exam_Over_All_Result = "/schoolapp/apii/overall_result"
        const val Exam_Grade_Guality = "/schoolapp/apii/grading_quality"
        const val Exam_Fial_Student = "/schoolapp/apii/get_failed_students"
        const val Tests_Results = "/schoolapp/api/test_result"
        const val Expences = "/schoolapp/api/expenses"
        const val Monthly_Expences = "/schoolapp/api/monthly_expenses"
        const val Today_expences = "/schoolapp/api/today_expenses"
        /**
         * This path differs from Monthly_Expences despite the similar name. Monhtly_expences uses
         * it with a date range and category.
         */
        const val Monhtly_expences = "/schoolapp/api/get_expenses"
        const val Parent_Suggestions = "/schoolapp/api/parents_suggestions"
    }
}
