/*
 * Describes, as a Retrofit service interface, the HTTP endpoints that the student side of the app
 * calls on the school server. These cover admission, login and logout, reminders, timetable,
 * attendance, messages, suggestions, applications, teacher ratings, exams and results, fees,
 * events, diary, the study planner, and classroom practice and quizzes. A Retrofit instance, such
 * as the one from StudentRetrofitInstanceClient, builds the implementation. Each method call only
 * prepares a Call; the request goes out when the caller runs execute() or enqueue(), and the JSON
 * reply is parsed into the named model type. Most calls name the student through the barcode
 * field, and the classroom calls narrow from subject_id to chapter_id to topic_id.
 */
package com.zaltavia.retrofitdemo

import com.ixmedor.AdminModule.Models.TestResults.TestResultSubjects
import com.ixmedor.StudentModule.MainDashBoard.Models.Applications.ApplicationsList
import com.ixmedor.StudentModule.MainDashBoard.Models.Attendance.MonthlyAttendance
import com.ixmedor.StudentModule.MainDashBoard.Models.Childrens.ChildList
import com.ixmedor.StudentModule.MainDashBoard.Models.Class.SchoolClass
import com.ixmedor.StudentModule.MainDashBoard.Models.DMC.ExmaDMC
import com.ixmedor.StudentModule.MainDashBoard.Models.DateSheet.ExamDateSheet
import com.ixmedor.StudentModule.MainDashBoard.Models.Diary.DiaryList
import com.ixmedor.StudentModule.MainDashBoard.Models.Events.SchoolEvents
import com.ixmedor.StudentModule.MainDashBoard.Models.Exams.StudentExamsList
import com.ixmedor.StudentModule.MainDashBoard.Models.FeeTransactions.FeeTransactions
import com.ixmedor.StudentModule.MainDashBoard.Models.Grades.GradesSructure
import com.ixmedor.StudentModule.MainDashBoard.Models.LoginInfo.StudentLoginInfo
import com.ixmedor.StudentModule.MainDashBoard.Models.ParentSuggestion.ParentSuggestions
import com.ixmedor.StudentModule.MainDashBoard.Models.Position.ClassPositions
import com.ixmedor.StudentModule.MainDashBoard.Models.Reminders.RemindersList
import com.ixmedor.StudentModule.MainDashBoard.Models.SMS.SMSList
import com.ixmedor.StudentModule.MainDashBoard.Models.SchoolList.SchoolList
import com.ixmedor.StudentModule.MainDashBoard.Models.SchoolSuggestions.SchoolSuggestionsList
import com.ixmedor.StudentModule.MainDashBoard.Models.Successfull
import com.ixmedor.StudentModule.MainDashBoard.Models.TeacherRatings.TeachersList
import com.ixmedor.StudentModule.MainDashBoard.Models.TimeTable.SchoolTimeTable
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Assesstments.AssesstmentsList
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Blanks.BlanksList
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Chpaters.Chapterlist
import com.ixmedor.StudentModule.ZamaClassRoom.Model.LongQuestions.LongQuestions
import com.ixmedor.StudentModule.ZamaClassRoom.Model.MCQ.MCQSList
import com.ixmedor.StudentModule.ZamaClassRoom.Model.PlannerSubjects.PlannerSubjects
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Planners.StudentPlanners
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Quiz.QuizData
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Quizeslist.QuizesList
import com.ixmedor.StudentModule.ZamaClassRoom.Model.ShortQuestions.ShortQuestions
import com.ixmedor.StudentModule.ZamaClassRoom.Model.StudyResources.TopicLecture
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Subjects.SubjectsList
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Syallabus.SyllabusList
import com.ixmedor.StudentModule.ZamaClassRoom.Model.TodayTest.TodayTest
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Topics.TopicList
import com.ixmedor.StudentModule.ZamaClassRoom.Model.TrueFalse.TrueFalseList

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Every method returns an unsent retrofit2.Call, and one Call can be run only once, so use clone()
 * to repeat a request. All arguments are plain Strings or multipart bodies, so the caller must
 * format ids, dates, marks and counts before the call. Because each path starts with a slash, it
 * replaces any path part of the base URL and only the scheme and host are kept.
 */
interface StudentAPIInterface {

    @FormUrlEncoded
    @POST("/schoolapp/api/school_classes")
    fun School_Classes(@Field("client_id") client_id:String, @Field("secret_key") secret_key:String) : Call<SchoolClass>

    /**
     * Sends the pre-admission form without any barcode. The image travels as a text field of the
     * form, unlike the multipart uploads at the end of this interface. The reply is parsed as
     * SchoolList.
     */
    @FormUrlEncoded
    @POST("/schoolapp/api/pre_admission")
    fun Submit_Admission_Form(@Field("name") name:String, @Field("father_name") father_name: String,
                              @Field("contact") contact: String, @Field("cnic") cnic: String,
                              @Field("address") address: String, @Field("class_id") class_id: String, @Field("image") image: String, @Field("client_id") client_id: String) : Call<SchoolList>

    /**
     * This is the only GET here and it has no parameters, so the request carries no body; it is
     * also the one path under /smsapp.
     */
    @GET("/smsapp/api/get_schools")
    fun Schools_List() : Call<SchoolList>

    /**
     * Posts the child details to a path under /sms, unlike the /schoolapp paths used elsewhere;
     * login_person and client_id are passed through as given, and the reply is parsed as
     * ChildList.
     */
    @FormUrlEncoded
    @POST("/sms/api/send_complaint")
    fun Child_Informations(@Field("student_name") student_name:String, @Field("father_name") father_name:String,
                          @Field("contact_number") contact_number:String, @Field("school_name") school_name:String,
                          @Field("client_id") client_id:String, @Field("login_person") login_person:String) : Call<ChildList>

    /**
     * Password login: barcode and password identify the user, and token and type are sent
     * alongside unchanged. The reply type is shared with the record and logout calls below.
     */
    @FormUrlEncoded
    @POST("/schoolapp/api/my_login")
    fun Student_Login(@Field("barcode") barcode:String, @Field("password") password:String, @Field("token") token: String, @Field("type") type: String) : Call<StudentLoginInfo>

    /**
     * Fetches the student record with only barcode and token, with no password, and parses it into
     * the same StudentLoginInfo as the password login.
     */
    @FormUrlEncoded
    @POST("/schoolapp/api/student_record")
    fun Student_Barcode_Login(@Field("barcode") barcode:String, @Field("token") token: String) : Call<StudentLoginInfo>

    /**
     * Logout sends only the barcode, yet the reply is still parsed as StudentLoginInfo, so the
     * response must fit that model.
     */
    @FormUrlEncoded
    @POST("/schoolapp/api/log_out")
    fun Student_Log_Out(@Field("barcode") barcode:String) : Call<StudentLoginInfo>

    /**
     * Gets reminders for one barcode; type is passed through unchanged and is not checked here.
     */
    @FormUrlEncoded
    @POST("/schoolapp/api/remainder")
    fun Student_Reminders(@Field("barcode") barcode:String, @Field("type") type: String) : Call<RemindersList>

    /**
     * Gets the timetable, with the barcode as the only input, as in the next three calls.
     */
    @FormUrlEncoded
    @POST("/schoolapp/api/time_table")
    fun Time_Table(@Field("barcode") barcode:String) : Call<SchoolTimeTable>

    /**
     * No month or date field is sent from here, only the barcode.
     */
    @FormUrlEncoded
    @POST("/schoolapp/api/attendance")
    fun Get_Attandence(@Field("barcode") barcode:String) : Call<MonthlyAttendance>

    /**
     * Lists the messages for the barcode, parsed into SMSList.
     */
    @FormUrlEncoded
    @POST("/schoolapp/api/get_sms")
    fun SMS_List(@Field("barcode") barcode:String) : Call<SMSList>

    /**
     * School_Suggestion_Reply below takes a suggestion_id and returns this same
     * SchoolSuggestionsList type.
     */
    @FormUrlEncoded
    @POST("/schoolapp/api/school_suggestions")
    fun Get_School_Suggestions(@Field("barcode") barcode:String) : Call<SchoolSuggestionsList>

    /**
     * Posts the reply text for one suggestion_id and parses the answer as the same list type as
     * the call above.
     */
    @FormUrlEncoded
    @POST("/schoolapp/api/suggestion_reply")
    fun School_Suggestion_Reply(@Field("barcode") barcode:String, @Field("suggestion_id") suggestion_id:String,
                                @Field("reply") reply:String) : Call<SchoolSuggestionsList>

    /**
     * Send_Application below returns this same ApplicationsList type.
     */
    @FormUrlEncoded
    @POST("/schoolapp/api/applications")
    fun Applications_List(@Field("barcode") barcode:String) : Call<ApplicationsList>

    /**
     * The date is one string that is sent as the caller gives it; its format is not checked here.
     */
    @FormUrlEncoded
    @POST("/schoolapp/api/send_application")
    fun Send_Application(@Field("barcode") barcode:String, @Field("application") application: String,
                          @Field("date") date:String) : Call<ApplicationsList>

    /**
     * Lists the teachers for the barcode; Save_Teacher_Rating refers to one of them through
     * employee_id.
     */
    @FormUrlEncoded
    @POST("/schoolapp/api/get_teacher")
    fun Teacher_List(@Field("barcode") barcode:String) : Call<TeachersList>

    /**
     * The rating is a String, so the caller must convert a numeric score to text before the call.
     * The reply uses the TeachersList model.
     */
    @FormUrlEncoded
    @POST("/schoolapp/api/save_rating")
    fun Save_Teacher_Rating(@Field("barcode") barcode:String, @Field("rating") rating: String,
                            @Field("remarks") remarks: String, @Field("employee_id") employee_id: String) : Call<TeachersList>

    /**
     * Gets the parent suggestions for the barcode, parsed as ParentSuggestions, the same type that
     * Send_Suggestions returns.
     */
    @FormUrlEncoded
    @POST("/schoolapp/api/suggestions")
    fun Get_All_Suggestions(@Field("barcode") barcode:String) : Call<ParentSuggestions>

    /**
     * Posts a new suggestion as two text fields, subject and suggestion.
     */
    @FormUrlEncoded
    @POST("/schoolapp/api/send_suggestion")
    fun Send_Suggestions(@Field("barcode") barcode:String, @Field("subject") subject: String,
                         @Field("suggestion") suggestion: String) : Call<ParentSuggestions>

    /**
     * Needs barcode and secret_key. The reply type TestResultSubjects comes from the admin
     * module's models, not the student ones.
     */
    @FormUrlEncoded
    @POST("/schoolapp/api/student_test_result")
    fun Test_Results(@Field("barcode") barcode:String, @Field("secret_key") secret_key:String) : Call<TestResultSubjects>

    /**
     * The Kotlin parameter is named exam_id, but its value is sent under the form name campus_id,
     * so the server receives whatever is passed here as campus_id.
     */
    @FormUrlEncoded
    @POST("/schoolapp/api/grade_structure")
    fun Grade_Structure(@Field("barcode") barcode:String, @Field("campus_id") exam_id:String) : Call<GradesSructure>

    /**
     * Lists the exams of one session for the barcode; Class_Position, DMC and DateSheet each take
     * an exam_id.
     */
    @FormUrlEncoded
    @POST("/schoolapp/api/student_exams")
    fun Get_Exams(@Field("barcode") barcode:String, @Field("session_id") session_id:String) : Call<StudentExamsList>

    /**
     * Gets the class positions for one exam_id.
     */
    @FormUrlEncoded
    @POST("/schoolapp/api/get_positions")
    fun Class_Position(@Field("barcode") barcode:String, @Field("exam_id") exam_id:String) : Call<ClassPositions>

    /**
     * Gets the marks sheet for one exam_id, parsed into the ExmaDMC model.
     */
    @FormUrlEncoded
    @POST("/schoolapp/api/dmc")
    fun DMC(@Field("barcode") barcode:String, @Field("exam_id") exam_id: String) : Call<ExmaDMC>

    /**
     * Both dates are plain strings, so their format, and whether start_date comes before end_date,
     * are left to the caller and the server.
     */
    @FormUrlEncoded
    @POST("/schoolapp/api/fees")
    fun Get_Fee_Transactions(@Field("barcode") barcode:String, @Field("start_date") start_date: String, @Field("end_date") end_date: String) : Call<FeeTransactions>

    /**
     * Gets the events for a campus_id, with the barcode sent as well.
     */
    @FormUrlEncoded
    @POST("/schoolapp/api/get_events")
    fun School_Events(@Field("barcode") barcode:String, @Field("campus_id") campus_id:String) : Call<SchoolEvents>

    /**
     * Gets the exam date sheet for one exam_id.
     */
    @FormUrlEncoded
    @POST("/schoolapp/api/date_sheet")
    fun DateSheet(@Field("barcode") barcode:String, @Field("exam_id") exam_id:String) : Call<ExamDateSheet>

    /**
     * Only the barcode and the new password are sent; no current password field is part of this
     * request.
     */
    @FormUrlEncoded
    @POST("/schoolapp/api/change_password")
    fun Change_Password(@Field("barcode") barcode:String, @Field("password") password:String) : Call<Successfull>

    /**
     * Changes a teacher's image through form fields. The image is a string rather than a file
     * part, sent with employee_id, campus_id and secret_key.
     */
    @FormUrlEncoded
    @POST("/schoolapp/api/change_employee_image")
    fun Update_Teacher_Image(@Field("barcode") barcode:String, @Field("employee_id") employee_id:String, @Field("image") image:String,
                             @Field("campus_id") campus_id:String, @Field("secret_key") secret_key:String) : Call<Successfull>

    // Student Diary
    @FormUrlEncoded
    @POST("/schoolapp/api/new_diary_student")
    fun get_Diary(@Field("barcode") barcode:String) : Call<DiaryList>

    /**
     * Saves comments for one diary notification_id; images is a single string field.
     */
    @FormUrlEncoded
    @POST("/schoolapp/api/save_diary_comments")
    fun Submit_Diary(@Field("barcode") barcode:String, @Field("notification_id") notification_id:String,
                     @Field("comments") comments:String, @Field("images") images:String) : Call<Successfull>


    // Student Planner Module

    @FormUrlEncoded
    @POST("/schoolapp/api/get_student_sct")
    fun Planner_Subjects(@Field("barcode") barcode:String, @Field("secret_key") secret_key:String) : Call<PlannerSubjects>

    /**
     * Creates a planner entry from a date range, a daily time window, time_per_day, purpose, a
     * priority flag and subject, chapter and topic ids. Keys such as form_time and priorty_flag
     * are the exact names sent, so editing the annotation strings changes the request.
     */
    @FormUrlEncoded
    @POST("/schoolapp/api/save_planner")
    fun Save_Planner(@Field("barcode") barcode:String, @Field("student_id") student_id:String,
                     @Field("secret_key") secret_key:String, @Field("from_date")
                     from_date:String, @Field("to_date") to_date:String, @Field("form_time")
                     form_time:String, @Field("to_time") to_time:String, @Field("time_per_day") time_per_day:String,
                     @Field("purpose") purpose:String , @Field("priorty_flag") priorty_flag:String,
                     @Field("subjects_id") subjects_id:String, @Field("chapter_id") chapter_id:String,
                     @Field("topic_id") topic_id:String) : Call<Successfull>

    /**
     * Lists the saved planners; Save_Readable_Topics refers to one through plane_id.
     */
    @FormUrlEncoded
    @POST("/schoolapp/api/student_planner")
    fun Student_Planner(@Field("barcode") barcode:String, @Field("secret_key") secret_key:String) : Call<StudentPlanners>

    /**
     * Marks topics as read for one planner; topics_read is a single string field.
     */
    @FormUrlEncoded
    @POST("/schoolapp/api/update_readable_topic")
    fun Save_Readable_Topics(@Field("barcode") barcode:String, @Field("secret_key") secret_key:String,
                             @Field("plane_id") plane_id:String, @Field("topics_read") topics_read:String) : Call<Successfull>


    // Classroom Module

    @FormUrlEncoded
    @POST("/schoolapp/lmsapi/lms_home")
    fun Practice_SubjectList(@Field("barcode") barcode:String) : Call<SubjectsList>

    /**
     * Gets the chapters of one subject_id; the next step, TopicList, takes a chapter_id.
     */
    @FormUrlEncoded
    @POST("/schoolapp/lmsapi/lms_chapters")
    fun ChaptersList(@Field("barcode") barcode:String, @Field("subject_id") subject_id:String) : Call<Chapterlist>

    /**
     * Gets the topics of one chapter_id; the lecture and question calls below each take a
     * topic_id.
     */
    @FormUrlEncoded
    @POST("/schoolapp/lmsapi/lms_topics")
    fun TopicList(@Field("barcode") barcode:String, @Field("chapter_id") chapter_id:String) : Call<TopicList>

    /**
     * Gets the lecture material for one topic_id, parsed into TopicLecture.
     */
    @FormUrlEncoded
    @POST("/schoolapp/lmsapi/get_topic_ain")
    fun Topic_Lectures(@Field("barcode") barcode:String, @Field("topic_id") topic_id:String) : Call<TopicLecture>

    /**
     * Unlike the other question calls, the after-class test sends the subject, chapter and topic
     * ids together.
     */
    @FormUrlEncoded
    @POST("/schoolapp/lmsapi/lms_afterclass_test")
    fun Today_Class_Test(@Field("barcode") barcode:String, @Field("subject_id") subject_id:String,
                         @Field("chapter_id")  chapter_id:String, @Field("topic_id") topic_id:String) : Call<TodayTest>

    /**
     * Gets the MCQs for one topic; the attempt is saved through Save_MCQS_Result.
     */
    @FormUrlEncoded
    @POST("/schoolapp/lmsapi/lms_mcqs")
    fun MCQS(@Field("barcode") barcode:String, @Field("topic_id") topic_id:String) : Call<MCQSList>

    /**
     * Gets the short questions for one topic; the attempt goes back through Save_ShortQuestions.
     */
    @FormUrlEncoded
    @POST("/schoolapp/lmsapi/lms_shortquestions")
    fun Short_Questions(@Field("barcode") barcode:String, @Field("topic_id") topic_id:String) : Call<ShortQuestions>

    /**
     * Gets the long questions for one topic; the attempt is saved through Save_LongQuestions.
     */
    @FormUrlEncoded
    @POST("/schoolapp/lmsapi/lms_longquestions")
    fun Long_Questions(@Field("barcode") barcode:String, @Field("topic_id") topic_id:String) : Call<LongQuestions>

    /**
     * Gets the fill-in-the-blank items for one topic; the attempt goes to Save_Blanks_Result.
     */
    @FormUrlEncoded
    @POST("/schoolapp/lmsapi/lms_blanks")
    fun Blanks(@Field("barcode") barcode:String, @Field("topic_id") topic_id:String) : Call<BlanksList>

    /**
     * Gets the true/false items for one topic; the attempt goes to Save_TrueFalse_Result.
     */
    @FormUrlEncoded
    @POST("/schoolapp/lmsapi/lms_truefalse")
    fun True_False(@Field("barcode") barcode:String, @Field("topic_id") topic_id:String) : Call<TrueFalseList>


    /**
     * Saves an MCQ practice attempt, with the class context sent alongside the topic ids. The
     * score fields are strings the caller fills in, for example total "10", correct "8", wrong
     * "2". Nothing here checks that correct plus wrong equals total, and mcqs_detail is one string
     * for the per-question detail.
     */
    @FormUrlEncoded
    @POST("/schoolapp/lmsapi/lms_save_student_mcq_practice")
    fun Save_MCQS_Result(@Field("barcode") barcode:String, @Field("employee_id") employee_id:String,
                         @Field("class_id") class_id:String, @Field("session_id") session_id:String,
                         @Field("section_id") section_id:String, @Field("subject_id") subject_id:String,
                         @Field("chapter_id") chapter_id:String, @Field("topic_id") topic_id:String,
                         @Field("seconds") seconds:String, @Field("total") total:String,
                         @Field("correct") correct:String, @Field("wrong") wrong:String,
                         @Field("percentage") percentage:String, @Field("mcqs_detail") mcqs_detail:String) : Call<Successfull>

    /**
     * A short-question attempt sends no timing or score fields, only total and the details string.
     * The Kotlin parameter lq_details goes out under the form name sq_details.
     */
    @FormUrlEncoded
    @POST("/schoolapp/lmsapi/lms_save_student_sq_practice")
    fun Save_ShortQuestions(@Field("barcode") barcode:String, @Field("employee_id") employee_id:String,
                         @Field("class_id") class_id:String, @Field("session_id") session_id:String,
                         @Field("section_id") section_id:String, @Field("subject_id") subject_id:String,
                         @Field("chapter_id") chapter_id:String, @Field("topic_id") topic_id:String,
                         @Field("total") total:String, @Field("sq_details") lq_details:String) : Call<Successfull>

    /**
     * Uses the same fields as Save_ShortQuestions, but the details go out as lq_details to the
     * long-question path.
     */
    @FormUrlEncoded
    @POST("/schoolapp/lmsapi/lms_save_student_lq_practice")
    fun Save_LongQuestions(@Field("barcode") barcode:String, @Field("employee_id") employee_id:String,
                     @Field("class_id") class_id:String, @Field("session_id") session_id:String,
                     @Field("section_id") section_id:String, @Field("subject_id") subject_id:String,
                     @Field("chapter_id") chapter_id:String, @Field("topic_id") topic_id:String,
                     @Field("total") total:String, @Field("lq_details") lq_details:String) : Call<Successfull>

    /**
     * Uses the same fields as Save_MCQS_Result, with the per-item detail under blanks_detail.
     */
    @FormUrlEncoded
    @POST("/schoolapp/lmsapi/lms_save_student_blanks_practice")
    fun Save_Blanks_Result(@Field("barcode") barcode:String, @Field("employee_id") employee_id:String,
                         @Field("class_id") class_id:String, @Field("session_id") session_id:String,
                         @Field("section_id") section_id:String, @Field("subject_id") subject_id:String,
                         @Field("chapter_id") chapter_id:String, @Field("topic_id") topic_id:String,
                         @Field("seconds") seconds:String, @Field("total") total:String,
                         @Field("correct") correct:String, @Field("wrong") wrong:String,
                         @Field("percentage") percentage:String, @Field("blanks_detail") blanks_detail:String) : Call<Successfull>

    /**
     * Uses the same fields as Save_MCQS_Result, with the per-item detail under tf_detail.
     */
    @FormUrlEncoded
    @POST("/schoolapp/lmsapi/lms_save_student_tf_practice")
    fun Save_TrueFalse_Result(@Field("barcode") barcode:String, @Field("employee_id") employee_id:String,
                         @Field("class_id") class_id:String, @Field("session_id") session_id:String,
                         @Field("section_id") section_id:String, @Field("subject_id") subject_id:String,
                         @Field("chapter_id") chapter_id:String, @Field("topic_id") topic_id:String,
                         @Field("seconds") seconds:String, @Field("total") total:String,
                         @Field("correct") correct:String, @Field("wrong") wrong:String,
                         @Field("percentage") percentage:String, @Field("tf_detail") tf_detail:String) : Call<Successfull>

    /**
     * Gets the syllabus for the given date string; Save_Today_Syllabus takes a syllabus_id.
     */
    @FormUrlEncoded
    @POST("/schoolapp/lmsapi/lms_student_syllabus_date_new")
    fun Syllabus(@Field("barcode") barcode:String, @Field("date") date:String) : Call<SyllabusList>

    /**
     * Records the student against one syllabus_id, sending only the barcode and that id.
     */
    @FormUrlEncoded
    @POST("/schoolapp/lmsapi/lms_student_syllabus_attendance")
    fun Save_Today_Syllabus(@Field("barcode") barcode:String, @Field("syllabus_id") syllabus_id:String) : Call<Successfull>

    /**
     * Lists the quizzes for the barcode; Selected_Quiz loads one of them by id.
     */
    @FormUrlEncoded
    @POST("/schoolapp/lmsapi/lmsStudentQuizView")
    fun Quizes(@Field("barcode") barcode:String) : Call<QuizesList>

    /**
     * Loads one quiz's data by its id.
     */
    @FormUrlEncoded
    @POST("/schoolapp/lmsapi/StudentQuiz")
    fun Selected_Quiz(@Field("barcode") barcode:String, @Field("id") id:String) : Call<QuizData>

    /**
     * The marks and the percentage are strings computed by the caller, and nothing here ties them
     * to each other.
     */
    @FormUrlEncoded
    @POST("/schoolapp/lmsapi/saveStudentQuiz")
    fun Save_Quiz(@Field("barcode") barcode:String, @Field("pc_id") pc_id:String, @Field("total_marks") total_marks:String,
    @Field("obtained_marks") obtained_marks:String, @Field("percentage") percentage:String) : Call<Successfull>

    /**
     * Gets the past quiz results for the barcode, parsed into AssesstmentsList.
     */
    @FormUrlEncoded
    @POST("/schoolapp/lmsapi/get_student_quizes_result")
    fun Assesstments(@Field("barcode") barcode:String) : Call<AssesstmentsList>


    // Student Multipart FOrm Data .............................................................................................................................
    //..........................................................................................................................................................

    @Multipart
    @POST("/schoolapp/api/update_student_image")
    fun Update_Student_Image(@Part("barcode") barcode: RequestBody, @Part image: MultipartBody.Part) : Call<Successfull>

    @Multipart
    @POST("/schoolapp/api/change_student_image")
    fun uploadImage(@Part("barcode") barcode: RequestBody, @Part("student_id") student_id: RequestBody,
                   @Part image: MultipartBody.Part, @Part("campus_id") campus_id: RequestBody, @Part("secret_key") secret_key: RequestBody) : Call<Successfull>

    /**
     * Has the same path and parts as uploadImage above, so both send the same multipart request.
     */
    @Multipart
    @POST("/schoolapp/api/change_student_image")
    fun Update_Image(@Part("barcode") barcode: RequestBody, @Part("student_id") student_id: RequestBody,
                   @Part image: MultipartBody.Part, @Part("campus_id") campus_id: RequestBody, @Part("secret_key") secret_key: RequestBody) : Call<Successfull>

}
