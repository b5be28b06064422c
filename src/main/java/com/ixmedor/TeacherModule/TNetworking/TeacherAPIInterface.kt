/*
 * Declares, for Retrofit, every HTTP call that the teacher side of the app makes to the school
 * server: sign-in, check-in and check-out, timetables, diaries, applications, exam and test
 * results, attendance, salary records, and the classroom content tree of subjects, chapters,
 * topics and their question sets. Each method issues a POST and names its server path, and
 * Retrofit builds the request from the annotations. Every method sends the teacher's barcode as
 * its first field or part. Each method returns a Call that sends nothing until the caller runs
 * execute() or enqueue(). A Call can run only once, so a retry needs clone() or a fresh call.
 */
package com.ixmedor.TeacherModule.TNetworking

import com.ixmedor.StudentModule.MainDashBoard.Models.Successfull
import com.ixmedor.TeacherModule.Dashboard.Models.Applications.ApplicationsList
import com.ixmedor.TeacherModule.Dashboard.Models.Assesstments.AssesstmentsList
import com.ixmedor.TeacherModule.Dashboard.Models.AttByDay.AttendaceByDay
import com.ixmedor.TeacherModule.Dashboard.Models.CheckInCheckOut.CheckInCheckOutHistory
import com.ixmedor.TeacherModule.Dashboard.Models.Clases.ClassesList
import com.ixmedor.TeacherModule.Dashboard.Models.Daiarylist.DiaryList
import com.ixmedor.TeacherModule.Dashboard.Models.Exams.ExamsList
import com.ixmedor.TeacherModule.Dashboard.Models.Papers.PapersList
import com.ixmedor.TeacherModule.Dashboard.Models.SubmittedDiary.StudentList
import com.ixmedor.TeacherModule.Dashboard.Models.TddBySubject.AttendanceBySubject
import com.ixmedor.TeacherModule.Dashboard.Models.TeacherAttendance.TotalTeacherAttandance
import com.ixmedor.TeacherModule.Dashboard.Models.TeacherLogin.TeacherLoginInfo
import com.ixmedor.TeacherModule.Dashboard.Models.Teachers.TeachersList
import com.ixmedor.TeacherModule.Dashboard.Models.Timetable.TeacherTimetable
import com.ixmedor.TeacherModule.Dashboard.Models.Transactions.SaleryTransactions
import com.ixmedor.TeacherModule.Dashboard.Models.ViewAttByDay.ViewAttenByDay
import com.ixmedor.TeacherModule.Dashboard.Models.ViewAttBySubjact.ViewAttanBySubjact
import com.ixmedor.TeacherModule.Dashboard.Models.ViewTestResult.ViewResultClass
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.Blanks.BlanksList
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.ChaptersTopics.ChaptersList
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.LQ.LQList
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.MCQ.MCQList
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.SQ.SQList
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.Subjests.SubjectsList
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.Syllabus.TeacherSyllabus
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.TrueFalse.TrueFalseList

import java.util.ArrayList

import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONArray

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface TeacherAPIInterface {

    /*---------1--->Teacher Login*/
    @FormUrlEncoded
    @POST("/schoolapp/api/employee_login")
    fun Teacher_Login(@Field("barcode") barcode: String,
                      @Field("password") password: String,
                      @Field("type") type: String): Call<TeacherLoginInfo>

    /*-------2-->Save Check IN*/
    @FormUrlEncoded
    @POST("/schoolapp/api/check_in")
    fun Save_CheckIn(@Field("barcode") barcode: String,
                     @Field("in_lat") in_lat: String, @Field("in_lng") in_lng: String): Call<Successfull>

    /*-------3-->Save Check Out*/
    @FormUrlEncoded
    @POST("/schoolapp/api/check_out")
    fun Save_CheckOut(@Field("barcode") barcode: String,
                     @Field("out_lat") in_lat: String, @Field("out_lng") in_lng: String): Call<Successfull>

    /*---------4--->Attendance History*/
    @FormUrlEncoded
    @POST("/schoolapp/api/attendance_history")
    fun Attendance_History(@Field("barcode") barcode: String): Call<CheckInCheckOutHistory>

    /*---------5--->Timetable*/
    @FormUrlEncoded
    @POST("/schoolapp/api/teacher_time_table")
    fun TimeTable(@Field("barcode") barcode: String): Call<TeacherTimetable>

    /*---------6--->Teacher Assesstments*/
    @FormUrlEncoded
    @POST("/schoolapp/api/teacher_assesment")
    fun Teacher_Assesstments(@Field("barcode") barcode: String, @Field("exam_id") exam_id: String): Call<AssesstmentsList>

    /*---------7--->Teacher Classes*/
    @FormUrlEncoded
    @POST("/schoolapp/api/get_teacher_students")
    fun Teacher_Classes(@Field("barcode") barcode: String): Call<ClassesList>

    /*---------8--->Teacher Extra Classes*/
    @FormUrlEncoded
    @POST("/schoolapp/api/classes_history")
    fun Extra_Classess(@Field("barcode") barcode: String): Call<TeacherTimetable>

    /*---------9--->Teachers*/
    @FormUrlEncoded
    @POST("/schoolapp/api/get_free_teachers")
    fun Teachers(@Field("barcode") barcode: String, @Field("session_id") session_id: String,
                 @Field("day") day: String, @Field("starting_time") starting_time: String): Call<TeachersList>

    /*---------10--->Create Assign Class*/
    @FormUrlEncoded
    @POST("/schoolapp/api/assign_class")
    fun Assign_Class(@Field("barcode") barcode: String,
                     @Field("subject_id") subject_id: String, @Field("teacher_id") teacher_id: String,
                     @Field("day") day: String, @Field("section_id") section_id: String,
                     @Field("time") time: String, @Field("date") date: String,): Call<Successfull>

    /*---------11--->Create Dairy*/
    @Multipart
    @POST("/schoolapp/api/save_new_diary")
    fun Create_Dairy(@Part("barcode") barcode: RequestBody,
                     @Part("class_id") class_id: RequestBody, @Part("section_id") section_id: RequestBody,
                     @Part("title") title: RequestBody, @Part("notification") notification: RequestBody,
                     @Part("students") students: RequestBody, @Part image: List<MultipartBody.Part>,
                     @Part("date") date: RequestBody, @Part("subject") subject: RequestBody ): Call<Successfull>

    /*---------12--->Delete Dairy*/
    @FormUrlEncoded
    @POST("/schoolapp/api/delete_diary")
    fun Delete_Dairy(@Field("barcode") barcode: String, @Field("notification_no") notification_no: String): Call<Successfull>


    /*---------13--->Dairy*/
    @FormUrlEncoded
    @POST("/schoolapp/api/second_teacher_diary")
    fun Diary(@Field("barcode") barcode: String, @Field("section_id") section_id: String): Call<DiaryList>


    /*---------14--->Submitted Dairy Students*/
    @FormUrlEncoded
    @POST("/schoolapp/api/get_diary_comments")
    fun Submitted_Dairy_Students(@Field("barcode") barcode: String, @Field("notification_no") notification_no: String): Call<StudentList>

    /*---------15--->Teacher Applications History*/
    @FormUrlEncoded
    @POST("/schoolapp/api/get_teacher_attendance")
    fun Teacher_Applications_History(@Field("barcode") barcode: String): Call<TotalTeacherAttandance>

    /*---------16--->Applications List*/
    @FormUrlEncoded
    @POST("/schoolapp/api/emp_applications")
    fun Applications_List(@Field("barcode") barcode: String): Call<ApplicationsList>

    /*---------17--->Store Feedback*/
    @FormUrlEncoded
    @POST("/schoolapp/api/save_teacher_diary_comment")
    fun Save_Teacher_Feedback(@Field("barcode") barcode: String, @Field("teacher_comments") teacher_comments: String,
                     @Field("comment_id") comment_id: String): Call<Successfull>

    /*---------18--->Update Dairy*/
    @Multipart
    @POST("/schoolapp/api/update_new_diary")
    fun Update_Dairy(@Part("barcode") barcode: RequestBody,
                     @Part("section_id") section_id: RequestBody, @Part("title") title: RequestBody,
                     @Part("notification") notification: RequestBody, @Part("notification_no") notification_no: RequestBody,
                     @Part image: ArrayList<MultipartBody.Part>, @Part("date") date: RequestBody, @Part("subject") subject: RequestBody): Call<Successfull>

    /*---------19--->Send Application*/
    @FormUrlEncoded
    @POST("/schoolapp/api/employee_application")
    fun Send_Application(@Field("barcode") barcode: String, @Field("application") application: String,
                        @Field("reason") reason: String, @Field("date") date: String): Call<ApplicationsList>


    /*---------20--->Exams List*/
    @FormUrlEncoded
    @POST("/schoolapp/api/get_exams")
    fun Exams_List(@Field("barcode") barcode: String): Call<ExamsList>


    /*---------21--->Exams Papers*/
    @FormUrlEncoded
    @POST("/schoolapp/api/teacher_exam_subjects")
    fun Exams_Papers(@Field("barcode") barcode: String, @Field("exam_id") exam_id: String,
                     @Field("session_id") session_id: String, @Field("campus_id") campus_id: String): Call<PapersList>

    /*---------22--->Class Students*/
    @FormUrlEncoded
    @POST("/schoolapp/api/get_section_students")
    fun Class_Students(@Field("barcode") barcode: String, @Field("session_id") session_id: String,
                       @Field("class_id") class_id: String, @Field("section_id") section_id: String): Call<Successfull>


    /*---------23--->Save Result*/
    @FormUrlEncoded
    @POST("/schoolapp/api/save_result")
    fun Save_Exam_Result(@Field("barcode") barcode: String, @Field("exam_id") exam_id: String,
                         @Field("paper_id") paper_id: String, @Field("class_id") class_id: String,
                         @Field("section_id") section_id: String, @Field("subject_id") subject_id: String,
                         @Field("student_id") student_id: String, @Field("obtain_marks") obtain_marks: String,
                         @Field("viva_marks") viva_marks: String, @Field("vivamarkstwo") vivamarkstwo: String,
                         @Field("vivamarksthree") vivamarksthree: String, @Field("vivamarksfour") vivamarksfour: String,
                         @Field("vivamarksfive") vivamarksfive: String, @Field("percent") percent: String,
                         @Field("atten") atten: String, @Field("ufm") ufm: String,
                         @Field("grade") grade: String,@Field("result") result: String,
                         @Field("remarks") remarks: String,@Field("viva_one_Status") viva_one_Status: String,
                         @Field("viva_two_Status") viva_two_Status: String,@Field("viva_three_Status") viva_three_Status: String,
                         @Field("viva_four_Status") viva_four_Status: String,@Field("viva_five_Status") viva_five_Status: String): Call<Successfull>

    /*---------24--->Slaery Transactions*/
    @FormUrlEncoded
    @POST("/schoolapp/api/employee_transactions")
    fun Slaery_Transactions(@Field("barcode") barcode: String,
                            @Field("start_date") start_date: String,
                            @Field("end_date") end_date: String):Call<SaleryTransactions>

    /*---------25--->Save Test Result*/
    @FormUrlEncoded
    @POST("/schoolapp/api/notify_test_result")
    fun Save_Test_Result(@Field("barcode") barcode: String,
                         @Field("students") students: JSONArray):
            Call<Successfull>

    /*---------26--->Send SMS*/
    @FormUrlEncoded
    @POST("/schoolapp/api/save_sms")
    fun Send_SMS(@Field("barcode") barcode: String, @Field("class_id") class_id: String,
                 @Field("section_id") section_id: String, @Field("title") title: String,
                 @Field("sms") sms: String, @Field("students") students: JSONArray):
            Call<Successfull>

    /*---------27--->Update Password*/
    @FormUrlEncoded
    @POST("/schoolapp/api/change_employee_password")
    fun Update_password(@Field("barcode") barcode: String, @Field("password") password: String):
            Call<Successfull>


    /*---------28--->Update Teacher Profile Picture*/
    @Multipart
    @POST("/schoolapp/api/update_employee_image")
    fun Update_Teacher_Profile_Picture(@Part("barcode") barcode: RequestBody, @Part image: MultipartBody.Part): Call<Successfull>

    /*---------29--->Get Teacher Classes*/
    @FormUrlEncoded
    @POST("/schoolapp/api/get_teacher_classes")
    fun Attendance_By_Day(@Field("barcode") barcode: String): Call<AttendaceByDay>

    /*---------Get Teacher Subjects*/
    @FormUrlEncoded
    @POST("/schoolapp/api/get_teacher_subjects")
    fun Attendance_By_Subject(@Field("barcode") barcode: String): Call<AttendanceBySubject>

    /*---------Save Day Attendance*/
    @FormUrlEncoded
    @POST("/schoolapp/api/save_attendance")
    fun Save_Day_Attendance(@Field("barcode") barcode: String, @Field("class_id") class_id: String,
                            @Field("section_id") section_id: String,@Field("session_id") session_id: String,
                            @Field("students") students: JSONArray):
            Call<Successfull>

    /*---------Save Day Attendance By Subject*/
    @FormUrlEncoded
    @POST("/schoolapp/api/save_subject_attendance")
    fun Save_Subject_Attendance(@Field("barcode") barcode: String, @Field("class_id") class_id: String,
                                @Field("section_id") section_id: String, @Field("session_id") session_id: String,
                                @Field("subject_id") subject_id: String,
                                @Field("students") students: JSONArray):
            Call<Successfull>

    /*---------View atetnadace by subjct*/
    @FormUrlEncoded
    @POST("/schoolapp/api/get_teacher_subjects_view")
    fun ViewAttendance_By_Subject(@Field("barcode") barcode: String): Call<ViewAttanBySubjact>

    /*---------View attendace by Day*/
    @FormUrlEncoded
    @POST("/schoolapp/apii/get_day_attendance")
    fun View_Atte_By_Day(@Field("barcode") barcode: String): Call<ViewAttenByDay>

    /*---------View class result*/
    @FormUrlEncoded
    @POST("/schoolapp/apii/get_test_result")
    fun ViewClassResult(@Field("barcode") barcode: String,
                        @Field("subject_id") subject_id: String,
                        @Field("test_date") test_date: String,
                        @Field("secret_key") secret_key: String): Call<ViewResultClass>


    /*=================================Zama Classroom=========================================*/
    /*--------------------Subjects List--------------------*/
    @FormUrlEncoded
    @POST("/schoolapp/lmsapi/getTeacherSubject")
    fun Subjects(@Field("barcode") barcode: String, @Field("type") type: String): Call<SubjectsList>

    /*--------------------Class Subjects List--------------------*/
    @FormUrlEncoded
    @POST("/schoolapp/lmsapi/getTeacherClassSubject")
    fun Class_Subjects(@Field("barcode") barcode: String, @Field("type") type: String,@Field("class_id") class_id: String): Call<SubjectsList>

    /*--------------------Update Syllabus--------------------*/
    @FormUrlEncoded
    @POST("/schoolapp/lmsapi/update_syllabus")
    fun Update_Syllabus(@Field("barcode") barcode: String,
                     @Field("subject_id") subject_id: String,@Field("chapter_id") chapter_id: String,
                     @Field("listen") listen: String,
                     @Field("topic_id") topic_id: String, @Field("date") date: String,
                        @Field("syllabus_id") syllabus_id: String, @Field("links") links: JSONArray):
            Call<Successfull>

    /*--------------------Create New Syllabus--------------------*/
    @FormUrlEncoded
    @POST("/schoolapp/lmsapi/create_syllabus")
    fun Create_New_Syllabus(@Field("barcode") barcode: String,
                     @Field("subject_id") subject_id: String,@Field("chapter_id") chapter_id: String,
                     @Field("listen") listen: String,
                     @Field("topic_id") topic_id: String, @Field("date") date: String,
                     @Field("links") links: JSONArray):
            Call<Successfull>

    /*--------------------Delete Syllabus--------------------*/
    @FormUrlEncoded
    @POST("/schoolapp/lmsapi/delete_syllabus")
    fun Delete_Syllabus(@Field("barcode") barcode: String,
                        @Field("syllabus_id") syllabus_id: String):
            Call<Successfull>

    /*--------------------Teacher Syllabus--------------------*/
    @FormUrlEncoded
    @POST("/schoolapp/lmsapi/get_syllabus")
    fun Teacher_Syllabus(@Field("barcode") barcode: String,@Field("subject_id") subject_id: String,
                         @Field("start_date") start_date: String,@Field("end_date") end_date: String): Call<TeacherSyllabus>

    /*--------------------Chapters Topics--------------------*/
    @FormUrlEncoded
    @POST("/schoolapp/lmsapi/getSubjectChapterTopics")
    fun Chapters_Topics(@Field("barcode") barcode: String,@Field("subject_id") subject_id: String): Call<ChaptersList>

    /*--------------------Create Chapter--------------------*/
    @FormUrlEncoded
    @POST("/schoolapp/lmsapi/create_chapter")
    fun Add_Chapter(@Field("barcode") barcode: String,
                    @Field("subject_id") subject_id: String,@Field("chapter_name") chapter_name: String):
            Call<Successfull>

    /*--------------------Update Chapter--------------------*/
    @FormUrlEncoded
    @POST("/schoolapp/lmsapi/edit_chapter")
    fun Update_Chapter(@Field("barcode") barcode: String,
                    @Field("chapter_id") chapter_id: String,@Field("subject_id") subject_id: String,
                       @Field("chapter_name") chapter_name: String):
            Call<Successfull>

    /*--------------------Delete Chapter--------------------*/
    @FormUrlEncoded
    @POST("/schoolapp/lmsapi/delete_chapter")
    fun Delete_Chapter(@Field("barcode") barcode: String,
                       @Field("chapter_id") chapter_id: String,@Field("subject_id") subject_id: String):
            Call<Successfull>

    /*--------------------Upload Notes of Topic--------------------*/
    @FormUrlEncoded
    @POST("/schoolapp/lmsapi/uploadNotessofTopic")
    fun Notes(@Field("barcode") barcode: String,
              @Field("topic_id") topic_id: String, @Field("links") links: String): Call<Successfull>

    /*--------------------Upload Audios of Topic--------------------*/
    @FormUrlEncoded
    @POST("/schoolapp/lmsapi/uploadAudiosofTopic")
    fun Topic_Audios(@Field("barcode") barcode: String,
              @Field("topic_id") topic_id: String, @Field("links") links: String): Call<Successfull>

    /*--------------------Upload Images of Topic--------------------*/
    @FormUrlEncoded
    @POST("/schoolapp/lmsapi/uploadImagesofTopic")
    fun Topic_Images(@Field("barcode") barcode: String,
              @Field("topic_id") topic_id: String, @Field("links") links: String): Call<Successfull>

    /*--------------------Create Topic--------------------*/
    @FormUrlEncoded
    @POST("/schoolapp/lmsapi/create_topic")
    fun Add_Topic(@Field("barcode") barcode: String,@Field("subject_id") subject_id: String,
                         @Field("chapter_id") chapter_id: String,@Field("topic_name") topic_name: String,
              @Field("links") links: JSONArray): Call<Successfull>

    /*--------------------Edit Topic--------------------*/
    @FormUrlEncoded
    @POST("/schoolapp/lmsapi/edit_topic")
    fun Update_Topic(@Field("barcode") barcode: String,@Field("subject_id") subject_id: String,
                       @Field("chapter_id") chapter_id: String,@Field("topic_name") topic_name: String,
                       @Field("links") links: JSONArray,@Field("topic_id") topic_id: String): Call<Successfull>

    /*--------------------Delete Topic--------------------*/
    @FormUrlEncoded
    @POST("/schoolapp/lmsapi/delete_topic")
    fun Delete_Topic(@Field("barcode") barcode: String,
                     @Field("topic_id") topic_id: String,): Call<Successfull>


    /*------------------Long Questions------------------*/
    @FormUrlEncoded
    @POST("/schoolapp/lmsapi/get_topic_lq")
    fun Long_Questions(@Field("barcode") barcode: String,
                       @Field("topic_id") topic_id: String): Call<LQList>

    /*------------------Create Long Questions------------------*/
    @FormUrlEncoded
    @POST("/schoolapp/lmsapi/create_lq")
    fun Create_LongQuestion(@Field("barcode") barcode: String, @Field("topic_id") topic_id: String,
                       @Field("chapter_id") chapter_id: String,@Field("subject_id") subject_id: String,
                            @Field("question") question: String,@Field("answer") answer: String,
                            @Field("level") level: String,@Field("status") status: String,): Call<Successfull>

    /*------------------Update Long Questions------------------*/
    @FormUrlEncoded
    @POST("/schoolapp/lmsapi/update_lq")
    fun Update_LongQuestion(@Field("barcode") barcode: String, @Field("topic_id") topic_id: String,
                       @Field("chapter_id") chapter_id: String,@Field("subject_id") subject_id: String,
                            @Field("question") question: String,@Field("answer") answer: String,
                            @Field("level") level: String,@Field("status") status: String,
                            @Field("id") id: String): Call<Successfull>

    /*------------------Delete Long Questions------------------*/
    @FormUrlEncoded
    @POST("/schoolapp/lmsapi/delete_lq")
    fun Delete_LongQuestion(@Field("barcode") barcode: String, @Field("topic_id") topic_id: String,
                            @Field("chapter_id") chapter_id: String,@Field("subject_id") subject_id: String,
                            @Field("question") question: String,@Field("answer") answer: String,
                            @Field("level") level: String,@Field("status") status: String,
                            @Field("id") id: String): Call<Successfull>

    /*------------------Short Questions------------------*/
    @FormUrlEncoded
    @POST("/schoolapp/lmsapi/get_topic_sq")
    fun Short_Questions(@Field("barcode") barcode: String,
                        @Field("topic_id") topic_id: String): Call<SQList>

    /*------------------Create Short Questions------------------*/
    @FormUrlEncoded
    @POST("/schoolapp/lmsapi/create_sq")
    fun Create_Short_Questions(@Field("barcode") barcode: String, @Field("topic_id") topic_id: String,
                       @Field("chapter_id") chapter_id: String,@Field("subject_id") subject_id: String,
                               @Field("question") question: String,@Field("answer") answer: String,
                               @Field("level") level: String,@Field("status") status: String,): Call<Successfull>

    /*------------------Update Short Questions------------------*/
    @FormUrlEncoded
    @POST("/schoolapp/lmsapi/update_sq")
    fun Update_SQ(@Field("barcode") barcode: String, @Field("topic_id") topic_id: String,
                       @Field("chapter_id") chapter_id: String,@Field("subject_id") subject_id: String,
                  @Field("question") question: String,@Field("answer") answer: String,
                  @Field("level") level: String,@Field("status") status: String,
                  @Field("id") id: String): Call<Successfull>

    /*------------------Delete Short Questions------------------*/
    @FormUrlEncoded
    @POST("/schoolapp/lmsapi/delete_sq")
    fun Delete_SQ(@Field("barcode") barcode: String, @Field("topic_id") topic_id: String,
                       @Field("chapter_id") chapter_id: String,@Field("subject_id") subject_id: String,
                  @Field("question") question: String,@Field("answer") answer: String,
                  @Field("level") level: String,@Field("status") status: String,
                  @Field("id") id: String): Call<Successfull>

    /*-----------------------MCQ's-----------------------*/
    @FormUrlEncoded
    @POST("/schoolapp/lmsapi/get_topic_mcqs")
    fun MCQS(@Field("barcode") barcode: String, @Field("topic_id") topic_id: String): Call<MCQList>

    /*-----------------------Create MCQ's-----------------------*/
    @FormUrlEncoded
    @POST("/schoolapp/lmsapi/create_mcq")
    fun Create_MCQs(@Field("barcode") barcode: String, @Field("topic_id") topic_id: String,
                       @Field("chapter_id") chapter_id: String,
                    @Field("subject_id") subject_id: String,
                    @Field("question") question: String,
                    @Field("answers") answer: JSONArray,
                    @Field("level") level: String,
                    @Field("status") status: String): Call<Successfull>

    /*-----------------------Update MCQ's-----------------------*/
    @FormUrlEncoded
    @POST("/schoolapp/lmsapi/edit_mcq")
    fun Update_MCQs(@Field("barcode") barcode: String, @Field("topic_id") topic_id: String,
                    @Field("chapter_id") chapter_id: String,
                    @Field("subject_id") subject_id: String,
                    @Field("question") question: String,
                    @Field("answers") answer: JSONArray,
                    @Field("level") level: String,
                    @Field("status") status: String,
                    @Field("mcqs_id") mcqs_id: String): Call<Successfull>

    /*-----------------------Delete MCQ's-----------------------*/
    @FormUrlEncoded
    @POST("/schoolapp/lmsapi/delete_mcq")
    fun Delete_MCQs(@Field("barcode") barcode: String, @Field("topic_id") topic_id: String,
                    @Field("chapter_id") chapter_id: String,
                    @Field("subject_id") subject_id: String,
                    @Field("question") question: String,
                    @Field("answers") answer: JSONArray,
                    @Field("level") level: String,
                    @Field("status") status: String,
                    @Field("mcqs_id") mcqs_id: String): Call<Successfull>

    /*------------------------Ture False-------------------------*/
    @FormUrlEncoded
    @POST("/schoolapp/lmsapi/get_topic_true_false")
    fun Ture_False(@Field("barcode") barcode: String, @Field("topic_id") topic_id: String): Call<TrueFalseList>

    /*------------------------Create Ture False-------------------------*/
    @FormUrlEncoded
    @POST("/schoolapp/lmsapi/create_true_false")
    fun ADD_Ture_False(@Field("barcode") barcode: String, @Field("topic_id") topic_id: String,
                       @Field("chapter_id") chapter_id: String,@Field("subject_id") subject_id: String,
                       @Field("question") question: String,@Field("answer") answer: String,
                       @Field("level") level: String,@Field("status") status: String,): Call<Successfull>

    /*------------------------Update Ture False-------------------------*/
    @FormUrlEncoded
    @POST("/schoolapp/lmsapi/update_true_false")
    fun Update_True_False(@Field("barcode") barcode: String, @Field("topic_id") topic_id: String,
                       @Field("chapter_id") chapter_id: String,@Field("subject_id") subject_id: String,
                          @Field("question") question: String,@Field("answer") answer: String,
                          @Field("level") level: String,@Field("status") status: String,
                          @Field("true_false_id") true_false_id: String): Call<Successfull>

    /*------------------------Delete Ture False-------------------------*/
    @FormUrlEncoded
    @POST("/schoolapp/lmsapi/delete_true_false")
    fun Delete_True_False(@Field("barcode") barcode: String, @Field("topic_id") topic_id: String,
                       @Field("chapter_id") chapter_id: String,@Field("subject_id") subject_id: String,
                          @Field("question") question: String,@Field("answer") answer: String,
                          @Field("level") level: String,@Field("status") status: String,
                          @Field("true_false_id") true_false_id: String): Call<Successfull>

    /*------------------------Blanks-------------------------*/
    @FormUrlEncoded
    @POST("/schoolapp/lmsapi/get_topic_blanks")
    fun Blanks(@Field("barcode") barcode: String, @Field("topic_id") topic_id: String): Call<BlanksList>

    /*------------------------Create Blank-------------------------*/
    @FormUrlEncoded
    @POST("/schoolapp/lmsapi/create_blank")
    fun Create_Blank(@Field("barcode") barcode: String, @Field("topic_id") topic_id: String,
                        @Field("chapter_id") chapter_id: String,@Field("subject_id") subject_id: String,
                        @Field("question") question: String,@Field("answer") answer: String,
                        @Field("level") level: String,@Field("status") status: String,): Call<Successfull>

    /*------------------------Update Blank-------------------------*/
    @FormUrlEncoded
    @POST("/schoolapp/lmsapi/edit_blank")
    fun Update_Blank(@Field("barcode") barcode: String, @Field("topic_id") topic_id: String,
                     @Field("chapter_id") chapter_id: String,@Field("subject_id") subject_id: String,
                     @Field("question") question: String,@Field("answer") answer: String,
                     @Field("level") level: String,@Field("status") status: String,
                     @Field("blanks_id") blanks_id: String): Call<Successfull>

    /*----------------------Delete Blank--------------------------*/
    @FormUrlEncoded
    @POST("/schoolapp/lmsapi/delete_blank")
    fun Delete_Blank(@Field("barcode") barcode: String, @Field("topic_id") topic_id: String,
                     @Field("chapter_id") chapter_id: String,@Field("subject_id") subject_id: String,
                     @Field("question") question: String,@Field("answer") answer: String,
                     @Field("level") level: String,@Field("status") status: String,
                     @Field("blanks_id") blanks_id: String): Call<Successfull>



}
