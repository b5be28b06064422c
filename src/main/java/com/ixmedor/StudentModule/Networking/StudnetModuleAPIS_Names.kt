/*
 * Holds the server endpoint paths the student module calls, as string constants in a companion
 * object, so callers read them through the class name without creating an instance. Each value is
 * a relative path with a leading slash and no host, so the code using it has to supply the server
 * address. Most paths sit under /schoolapp/api, and the LMS practice and assessment entries sit
 * under /schoolapp/lmsapi. A few use other roots, so paths cannot be rebuilt from one shared
 * prefix.
 */
package com.ixmedor.StudentModule.Networking

class StudnetModuleAPIS_Names {
    /**
     * Because these are const val, the compiler inlines each string at every use site, so a change
     * here takes effect only where the callers are recompiled.
     */
    companion object {
    /**
     * Values already start with a slash, so joining one to a base address that ends in a slash
     * would give a double slash.
     */
    const val Student_Log_Out = "/schoolapp/api/log_out"
    const val Change_Password = "/schoolapp/api/change_password"
    const val Time_Table = "/schoolapp/api/time_table"
    const val Attendance = "/schoolapp/api/attendance"
    const val Fee_Transactions = "/schoolapp/api/fees"
    const val Application_List = "/schoolapp/api/applications"
    const val Test_Results = "/schoolapp/api/student_test_result"
    const val DMC = "/schoolapp/api/dmc"
    const val Sessions_Exams = "/schoolapp/api/student_exams"
    const val DateSheet = "/schoolapp/api/date_sheet"
    const val Send_Application = "/schoolapp/api/send_application"
    const val School_Events = "/schoolapp/api/get_events"
    const val School_Classes = "/schoolapp/api/school_classes"
    const val Teacher_List = "/schoolapp/api/get_teacher"
    const val Student_Barcode_Login = "/schoolapp/api/student_record"
    const val Diary = "/schoolapp/api/new_diary_student"
    const val Submit_Diary = "/schoolapp/api/save_diary_comments"
    const val Student_Planner = "/schoolapp/api/student_planner"
    const val Planner_Subjects = "/schoolapp/api/get_student_sct"
    const val Save_Planner = "/schoolapp/api/save_planner"
    const val Student_Reminders = "/schoolapp/api/remainder"
    const val Update_Teacher_Image = "/schoolapp/api/change_employee_image"
    const val Update_Student_Image = "/schoolapp/api/update_student_image"
    const val Save_Teacher_Rating = "/schoolapp/api/save_rating"
    const val Grade_Structure = "/schoolapp/api/grade_structure"
    const val School_Suggestions = "/schoolapp/api/school_suggestions"
    const val Send_Suggestion = "/schoolapp/api/send_suggestion"
    const val SandedParent_Suggestions = "/schoolapp/api/suggestions"
    const val School_Suggestion_Reply = "/schoolapp/api/suggestion_reply"
    const val SMS_List = "/schoolapp/api/get_sms"
    const val Class_Position = "/schoolapp/api/get_positions"
    const val Save_Readable_Topics = "/schoolapp/api/update_readable_topic"
    /**
     * Unlike its neighbours, this path is rooted at /sms/api rather than /schoolapp/api.
     */
    const val Child_Informations = "/sms/api/send_complaint"
    const val Update_Image_studetn = "/schoolapp/api/change_student_image"
    /**
     * Listed among the general endpoints, but served from the lmsapi root like the LMS entries
     * below.
     */
    const val Syllabus = "/schoolapp/lmsapi/lms_student_syllabus_date_new"
    const val Save_Today_Syllabus = "/schoolapp/lmsapi/lms_student_syllabus_attendance"

    // LMS Practice
    const val Practice_SubjectList = "/schoolapp/lmsapi/lms_home"
    const val ChaptersList = "/schoolapp/lmsapi/lms_chapters"
    const val TopicList = "/schoolapp/lmsapi/lms_topics"
    const val MCQS = "/schoolapp/lmsapi/lms_mcqs"
    const val Save_MCQS_Result = "/schoolapp/lmsapi/lms_save_student_mcq_practice"
    const val True_False = "/schoolapp/lmsapi/lms_truefalse"
    const val Save_TrueFalse_Result = "/schoolapp/lmsapi/lms_save_student_tf_practice"
    const val Blanks = "/schoolapp/lmsapi/lms_blanks"
    const val Save_Blanks_Result = "/schoolapp/lmsapi/lms_save_student_blanks_practice"
    const val Short_Questions = "/schoolapp/lmsapi/lms_shortquestions"
    const val Save_ShortQuestions = "/schoolapp/lmsapi/lms_save_student_sq_practice"
    const val Long_Questions = "/schoolapp/lmsapi/lms_longquestions"
    const val Save_LongQuestions = "/schoolapp/lmsapi/lms_save_student_lq_practice"
    const val Today_Class_Test = "/schoolapp/lmsapi/lms_afterclass_test"
    const val Topic_Lectures = "/schoolapp/lmsapi/get_topic_ain"

    // LMS Assesstment
    const val Assesstments = "/schoolapp/lmsapi/get_student_quizes_result"
    /**
     * Server paths can be case-sensitive, so the camelCase segments here must be kept exactly as
     * written.
     */
    const val Quizes = "/schoolapp/lmsapi/lmsStudentQuizView"
    const val Selected_Quiz = "/schoolapp/lmsapi/StudentQuiz"
    const val Save_Quiz = "/schoolapp/lmsapi/saveStudentQuiz"

    // Applications
    const val Submit_Admission_Form = "/schoolapp/api/pre_admission"
    /**
     * Rooted at /smsapp/api, unlike the other application endpoints beside it.
     */
    const val Schools_List = "/smsapp/api/get_schools"
    const val StudentLogin = "/schoolapp/api/my_login"
    }
}
