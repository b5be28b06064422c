/*
 * Gathers the teacher-side server request paths into string constants, so calling code can name an
 * endpoint instead of writing out its path. Every value is a path that begins with /schoolapp.
 * Most fall under one of three segments: api for account, attendance, diary, exam and application
 * requests; lmsapi for syllabus, chapter, topic and question-bank requests; and apii for two view
 * requests. Nothing here adds a host, query string or body; whatever code builds the request joins
 * these paths with the rest.
 */
package com.ixmedor.TeacherModule.TNetworking

class TeacherModuleAPIS_Names {
    /**
     * The members live in the companion object, so callers read them as
     * TeacherModuleAPIS_Names.TeacherLogin without creating an instance. Each is a const val,
     * which the compiler inlines at every use, so a changed path reaches callers only after they
     * are recompiled.
     */
    companion object {
        const val TeacherLogin = "/schoolapp/api/employee_login"
        const val Exams = "/schoolapp/api/get_exams"
        const val Exams_Papers = "/schoolapp/api/teacher_exam_subjects"
        const val Teacher_Classes = "/schoolapp/api/get_teacher_students"
        const val Teacher_Assesstments = "/schoolapp/api/teacher_assesment"
        const val Save_Result = "/schoolapp/api/save_result"
        const val Save_CheckIn = "/schoolapp/api/check_in"
        const val Save_CheckOut = "/schoolapp/api/check_out"
        const val Save_Test_Result = "/schoolapp/api/notify_test_result"
        const val Attendance_By_Day = "/schoolapp/api/get_teacher_classes"
        const val Save_Day_Attendance = "/schoolapp/api/save_attendance"
        const val Attendance_By_Subject = "/schoolapp/api/get_teacher_subjects"
        const val Save_Subject_Attendance = "/schoolapp/api/save_subject_attendance"
        const val Attendance_Historys = "/schoolapp/api/attendance_history"
        const val Extra_Classess = "/schoolapp/api/classes_history"
        const val Assign_Class = "/schoolapp/api/assign_class"
        const val Applications_List = "/schoolapp/api/emp_applications"
        const val Campus_Classess = "/schoolapp/api/new_campus_classes"
        const val Send_Application = "/schoolapp/api/employee_application"
        /**
         * This value and View_Att_By_Day use the apii segment, not api, so they go to a different
         * path prefix from the constants around them.
         */
        const val Class_Subjects_veiw = "/schoolapp/apii/get_test_result"
        const val View_Att_By_Day = "/schoolapp/apii/get_day_attendance"
        const val View_Attendance_By_Subject = "/schoolapp/api/get_teacher_subjects_view"
        const val Class_Students = "/schoolapp/api/get_section_students"
        const val Create_Dairy = "/schoolapp/api/save_new_diary"
        const val Submitted_Dairy_Students = "/schoolapp/api/get_diary_comments"
        const val Update_Dairy = "/schoolapp/api/update_new_diary"
        const val Delete_Dairy = "/schoolapp/api/delete_diary"
        const val Send_SMS = "/schoolapp/api/save_sms"
        /**
         * From here on most paths use the lmsapi segment with mixed camel-case and snake-case
         * names. Keep each spelling, including case, exactly as it stands, since one changed
         * character makes a different path.
         */
        const val Teacher_Syllabuss = "/schoolapp/lmsapi/get_syllabus"
        const val Chapters_Topics = "/schoolapp/lmsapi/getSubjectChapterTopics"
        const val Create_New_Syllabus = "/schoolapp/lmsapi/create_syllabus"
        const val Update_Syllabus = "/schoolapp/lmsapi/update_syllabus"
        const val Delete_Syllabus = "/schoolapp/lmsapi/delete_syllabus"
        const val Update_Chapter = "/schoolapp/lmsapi/edit_chapter"
        const val Delete_Chapter = "/schoolapp/lmsapi/delete_chapter"
        const val Add_Chapter = "/schoolapp/lmsapi/create_chapter"
        const val Add_Topic = "/schoolapp/lmsapi/create_topic"
        const val Update_Topic = "/schoolapp/lmsapi/edit_topic"
        const val Delete_Topic = "/schoolapp/lmsapi/delete_topic"
        const val Topic_Images = "/schoolapp/lmsapi/uploadImagesofTopic"
        const val Topic_Audios = "/schoolapp/lmsapi/uploadAudiosofTopic"
        const val Notes = "/schoolapp/lmsapi/uploadNotessofTopic"
        const val MCQS = "/schoolapp/lmsapi/get_topic_mcqs"
        const val Update_MCQs = "/schoolapp/lmsapi/edit_mcq"
        const val Delete_MCQs = "/schoolapp/lmsapi/delete_mcq"
        const val Create_MCQs = "/schoolapp/lmsapi/create_mcq"
        const val Ture_False = "/schoolapp/lmsapi/get_topic_true_false"
        const val ADD_Ture_False = "/schoolapp/lmsapi/create_true_false"
        const val Update_True_False = "/schoolapp/lmsapi/update_true_false"
        const val Delete_True_False = "/schoolapp/lmsapi/delete_true_false"
        const val Blanks = "/schoolapp/lmsapi/get_topic_blanks"
        const val Delete_Blank = "/schoolapp/lmsapi/delete_blank"
        const val Update_Blank = "/schoolapp/lmsapi/edit_blank"
        const val Create_Blank = "/schoolapp/lmsapi/create_blank"
        const val Long_Questions = "/schoolapp/lmsapi/get_topic_lq"
        const val Create_LongQuestion = "/schoolapp/lmsapi/create_lq"
        const val Delete_LongQuestion = "/schoolapp/lmsapi/delete_lq"
        const val Update_LongQuestion = "/schoolapp/lmsapi/update_lq"
        const val Short_Questions = "/schoolapp/lmsapi/get_topic_sq"
        const val Create_Short_Questions = "/schoolapp/lmsapi/create_sq"
        const val Delete_SQ = "/schoolapp/lmsapi/delete_sq"
        const val Update_SQ = "/schoolapp/lmsapi/update_sq"
        /**
         * The remaining constants return to the api segment, apart from Subjects and
         * Class_Subjects, which stay on lmsapi.
         */
        const val Transactions = "/schoolapp/api/employee_transactions"
        const val Diary = "/schoolapp/api/second_teacher_diary"
        const val Update_password = "/schoolapp/api/change_employee_password"
        const val TimeTable = "/schoolapp/api/teacher_time_table"
        const val Subjects = "/schoolapp/lmsapi/getTeacherSubject"
        const val Class_Subjects = "/schoolapp/lmsapi/getTeacherClassSubject"
        const val Save_Teacher_Feedback = "/schoolapp/api/save_teacher_diary_comment"
        const val Update_Teacher_Profile_Picture = "/schoolapp/api/update_employee_image"
        /**
         * Teacher_Applications_History holds the get_teacher_attendance path, and callers get that
         * path whatever the constant's name suggests.
         */
        const val Teacher_Applications_History = "/schoolapp/api/get_teacher_attendance"
        const val Teachers = "/schoolapp/api/get_free_teachers"
    }
}
