/*
 * Declares the Retrofit service for the admin side of the school app. Each method maps to one
 * form-encoded POST to a /schoolapp path and returns an unexecuted Call whose response body is
 * deserialized into the named model class. Paths come from the constants in AdminModuleAPIS_Names
 * or from inline literals; every literal except get_teacher_attendance has a constant with the
 * same value, so a path change must be made in both places. Every method sends barcode and
 * secret_key, and most also send campus_id, so callers need these values before making any
 * request.
 */
package com.ixmedor.AdminModule.ANetwork

import com.ixmedor.AdminModule.Models.CampusClass.CampusClassess
import com.ixmedor.AdminModule.Models.CampusClasses.ClassesList
import com.ixmedor.AdminModule.Models.CampusTeachers.CampusTeachers
import com.ixmedor.AdminModule.Models.CardAttendance.AttendacneByCard
import com.ixmedor.AdminModule.Models.ClassStudents.ClassStudents
import com.ixmedor.AdminModule.Models.Diary.DiaryList
import com.ixmedor.AdminModule.Models.Dues.SchoolDues
import com.ixmedor.AdminModule.Models.Events.GetEvents
import com.ixmedor.AdminModule.Models.ExamStudentResult.StudentExamLevels
import com.ixmedor.AdminModule.Models.Exams.ExamsResults
import com.ixmedor.AdminModule.Models.Expences.Expences
import com.ixmedor.AdminModule.Models.FeeDashborad.FeeDashboard
import com.ixmedor.AdminModule.Models.Fees.Fees
import com.ixmedor.AdminModule.Models.FemaleStudents.FemaleStudents
import com.ixmedor.AdminModule.Models.FialedStudent.FialStudentModel
import com.ixmedor.AdminModule.Models.Login.AdminLoginInfo
import com.ixmedor.AdminModule.Models.MaleStd.MaleStudents
import com.ixmedor.AdminModule.Models.MonthlyExpences.MonthlyExpences
import com.ixmedor.AdminModule.Models.NewAdmission.NewStudentAdmissions
import com.ixmedor.AdminModule.Models.OnlineTestResult.OnlineTestResults
import com.ixmedor.AdminModule.Models.OverAllResult.OverAllResult
import com.ixmedor.AdminModule.Models.ParentSuggestions.ParentSuggestions
import com.ixmedor.AdminModule.Models.STestResults.STestResults
import com.ixmedor.AdminModule.Models.SaTransactions.TeachersTransactions
import com.ixmedor.AdminModule.Models.SchoolSubjects.SchoolSubjects
import com.ixmedor.AdminModule.Models.SchoolSuggest.SchoolSuggestions
import com.ixmedor.AdminModule.Models.Select_Session_Exam.Exam_SeesionsLevels
import com.ixmedor.AdminModule.Models.Sessions.SeesionsLevels
import com.ixmedor.AdminModule.Models.StdBioData.StudentBioData
import com.ixmedor.AdminModule.Models.StudentApplications.StudentApplications
import com.ixmedor.AdminModule.Models.StudentAtt.StudentAttendances
import com.ixmedor.AdminModule.Models.StudentAttendance.StudentAttendance
import com.ixmedor.AdminModule.Models.StudentDiary.StudentDiary
import com.ixmedor.AdminModule.Models.StudentInfo.StudentInformations
import com.ixmedor.AdminModule.Models.Studentscounts.StudentsCounts
import com.ixmedor.AdminModule.Models.Subjects.TeacherSubjects
import com.ixmedor.AdminModule.Models.TBiodata.TeacherBiodata
import com.ixmedor.AdminModule.Models.TeacherAttendance.TeacherAttndance
import com.ixmedor.AdminModule.Models.TeacherInfo.TeacherInformation
import com.ixmedor.AdminModule.Models.TestResult.TestReports
import com.ixmedor.AdminModule.Models.TimeTable.TeacherTimeTable
import com.ixmedor.AdminModule.Models.TodayExpence.TodayExpences
import com.ixmedor.AdminModule.Models.TotalStudents.TotalStudents
import com.ixmedor.AdminModule.Models.Transactions.StudentTransactions
import com.ixmedor.AdminModule.Models.WithdrawStudents.WithdrawStudents
import com.ixmedor.StudentModule.MainDashBoard.Models.Successfull
import com.ixmedor.TeacherModule.Dashboard.Models.TeacherAttendance.TotalTeacherAttandance

import org.json.JSONArray

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Retrofit.create builds the implementation. The methods are not suspend functions, so each
 * returns a Call that sends nothing until execute() or enqueue() runs. A Call can run only once;
 * use clone() to retry.
 */
interface AdminAPIInterface {


    /**
     * This is the one list-free entry call that sends no campus_id. Its path is inline text equal
     * to AdminModuleAPIS_Names.AdminLogin. Because the path starts with a slash, Retrofit resolves
     * it against the host of the base URL and drops any path the base URL has.
     */
    @FormUrlEncoded
    @POST("/schoolapp/api/admin_login")
    fun AdminLogin(@Field("barcode") barcode:String,@Field("password")password:String,@Field("secret_key")secret_key:String) : Call<AdminLoginInfo>

    /**
     * The body is the three-field form used by most calls here: barcode, campus_id and secret_key,
     * in parameter order.
     */
    @FormUrlEncoded
    @POST(AdminModuleAPIS_Names.Sessions_Levels)
    fun Sessions_Levels(@Field("barcode") barcode:String,@Field("campus_id")campus_id:String,@Field("secret_key")secret_key:String) : Call<SeesionsLevels>

    /**
     * Only the path distinguishes this from the other three-field campus calls, so passing the
     * wrong Call type cannot happen but passing the wrong campus_id string can.
     */
    @FormUrlEncoded
    @POST(AdminModuleAPIS_Names.Fee_Dashboard)
    fun Fee_Dashboard(@Field("barcode")barcode:String,@Field("campus_id")campus_id: String,@Field("secret_key")secret_key: String):Call<FeeDashboard>

    /**
     * Shares the Fees model with Monthly_Collected_Fee, so changing that class's fields changes
     * how both responses are parsed.
     */
    @FormUrlEncoded
    @POST(AdminModuleAPIS_Names.Today_Collected_Fee)
    fun Today_Collected_Fee(@Field("barcode")barcode:String,@Field("campus_id")campus_id: String,@Field("secret_key")secret_key: String):Call<Fees>

    /**
     * Sends the same fields as the daily call. The period is chosen by the endpoint path, not by
     * any request field.
     */
    @FormUrlEncoded
    @POST(AdminModuleAPIS_Names.Monthly_Collected_Fee)
    fun Monthly_Collected_Fee(@Field("barcode")barcode:String,@Field("campus_id")campus_id: String,@Field("secret_key")secret_key: String):Call<Fees>

    /**
     * SchoolDues is also the result type of Withdraw_Student_Dues, so both responses must fit one
     * model.
     */
    @FormUrlEncoded
    @POST(AdminModuleAPIS_Names.Current_Student_Dues)
    fun Current_Student_Dues(@Field("barcode")barcode:String,@Field("campus_id")campus_id: String,@Field("secret_key")secret_key: String):Call<SchoolDues>

    /**
     * Same request shape as Current_Student_Dues; only the path differs.
     */
    @FormUrlEncoded
    @POST(AdminModuleAPIS_Names.Withdraw_Student_Dues)
    fun Withdraw_Student_Dues(@Field("barcode")barcode:String,@Field("campus_id")campus_id: String,@Field("secret_key")secret_key: String):Call<SchoolDues>

    /**
     * Takes seven String parameters with no type distinction. A positional caller can swap
     * start_date, end_date, session_id and level without a compile error, so passing them by name
     * keeps the order explicit.
     */
    @FormUrlEncoded
    @POST(AdminModuleAPIS_Names.New_Admissions)
    fun New_Admissions(@Field("barcode")barcode:String,@Field("campus_id")campus_id:String,@Field("secret_key")secret_key: String,
                              @Field("start_date")start_date:String,@Field("end_date")end_date: String,@Field("session_id")session_id: String,@Field("level")level: String):Call<NewStudentAdmissions>

    /**
     * Campus-wide list with no date or level filter, unlike New_Admissions.
     */
    @FormUrlEncoded
    @POST(AdminModuleAPIS_Names.Withdraw_Students)
    fun Withdraw_Students(@Field("barcode")barcode:String,@Field("campus_id")campus_id:String,@Field("secret_key")secret_key: String):Call<WithdrawStudents>

    /**
     * Every filter is a non-null String, so no field can be left out. A caller that wants no
     * filter must still pass a string, and an empty string is sent as a field with an empty value.
     */
    @FormUrlEncoded
    @POST(AdminModuleAPIS_Names.Total_Students)
    fun Total_Students(@Field("barcode")barcode:String,@Field("campus_id")campus_id:String,@Field("secret_key")secret_key: String,@Field("class_id")class_id: String,
                              @Field("section_id")section_id: String,@Field("gender")gender:String,@Field("category_id")category_id: String,@Field("admission")admission:String):Call<TotalStudents>

    /**
     * Gender is chosen by the endpoint here rather than by the gender field that Total_Students
     * sends.
     */
    @FormUrlEncoded
    @POST(AdminModuleAPIS_Names.Male_Students)
    fun Male_Students(@Field("barcode")barcode: String,@Field("campus_id")campus_id: String,@Field("secret_key")secret_key: String):Call<MaleStudents>

    /**
     * Uses the same three fields as the gender-specific list calls around it.
     */
    @FormUrlEncoded
    @POST(AdminModuleAPIS_Names.Students_Counts)
    fun Students_Counts(@Field("barcode")barcode: String,@Field("campus_id")campus_id: String,@Field("secret_key")secret_key: String):Call<StudentsCounts>

    /**
     * Counterpart of Male_Students; the request is identical except for the path.
     */
    @FormUrlEncoded
    @POST(AdminModuleAPIS_Names.Female_Students)
    fun Female_Students(@Field("barcode")barcode: String,@Field("campus_id")campus_id: String,@Field("secret_key")secret_key: String):Call<FemaleStudents>

    /**
     * Identifies the student by enrollment_no and file_no together, plus a from/to date range.
     * Student_Transactions, which follows, takes the same seven fields in the same order.
     */
    @FormUrlEncoded
    @POST(AdminModuleAPIS_Names.Student_Diary)
    fun Student_Diary(@Field("barcode")barcode: String,@Field("campus_id")campus_id: String,@Field("secret_key")secret_key: String,
                             @Field("enrollment_no")enrollment_no:String,@Field("file_no")file_no:String,@Field("from_date")from_date:String,@Field("to_date")to_date:String):Call<StudentDiary>

    @FormUrlEncoded
    @POST(AdminModuleAPIS_Names.Student_Transactions)
    fun Student_Transactions(@Field("barcode")barcode: String,@Field("campus_id")campus_id: String,@Field("secret_key")secret_key: String,
                             @Field("enrollment_no")enrollment_no:String,@Field("file_no")file_no:String,@Field("from_date")from_date:String,@Field("to_date")to_date:String):Call<StudentTransactions>

    @FormUrlEncoded
    @POST(AdminModuleAPIS_Names.Student_Attendacne)
    fun Student_Attendacne(@Field("barcode")barcode: String,@Field("campus_id")campus_id: String,@Field("date")date:String,@Field("secret_key")secret_key: String):Call<StudentAttendance>

    /**
     * Campus-wide events, with no date range in the request.
     */
    @FormUrlEncoded
    @POST(AdminModuleAPIS_Names.Get_Events)
    fun Get_Events(@Field("barcode")barcode: String,@Field("campus_id")campus_id: String,@Field("secret_key")secret_key: String):Call<GetEvents>

    /**
     * Parsed into StudentInformations. StudentBioData, returned by Students_Biodata, is a separate
     * model.
     */
    @FormUrlEncoded
    @POST(AdminModuleAPIS_Names.Student_Info)
    fun Student_Info(@Field("barcode")barcode: String,@Field("campus_id")campus_id: String,@Field("secret_key")secret_key: String):Call<StudentInformations>

    /**
     * Employee counterpart of Student_Info, with the same three fields.
     */
    @FormUrlEncoded
    @POST(AdminModuleAPIS_Names.Teacher_Info)
    fun Teacher_Info(@Field("barcode")barcode: String,@Field("campus_id")campus_id: String,@Field("secret_key")secret_key: String):Call<TeacherInformation>

    /**
     * Returns CampusClassess. New_Campus, further down, hits a different path and returns
     * ClassesList.
     */
    @FormUrlEncoded
    @POST(AdminModuleAPIS_Names.Campus_Classess)
    fun Campus_Classess(@Field("barcode")barcode: String,@Field("campus_id")campus_id: String,@Field("secret_key")secret_key: String):Call<CampusClassess>

    /**
     * Sends both class_id and section_id, with section_id after class_id, the same order
     * Total_Students uses.
     */
    @FormUrlEncoded
    @POST(AdminModuleAPIS_Names.Class_Students)
    fun Class_Students(@Field("barcode")barcode: String,@Field("campus_id")campus_id: String,
                          @Field("secret_key")secret_key: String,@Field("class_id")class_id:String,@Field("section_id")section_id: String):Call<ClassStudents>

    /**
     * Campus-wide diary list. Student_Diary narrows the same kind of data by student and dates.
     */
    @FormUrlEncoded
    @POST(AdminModuleAPIS_Names.Diaries)
    fun Diaries(@Field("barcode")barcode: String,@Field("campus_id")campus_id: String,@Field("secret_key")secret_key: String):Call<DiaryList>

    /**
     * Sends only class_id and no section_id, unlike Class_Students.
     */
    @FormUrlEncoded
    @POST(AdminModuleAPIS_Names.Class_Subjects)
    fun Class_Subjects(@Field("barcode")barcode: String,@Field("campus_id")campus_id: String,@Field("secret_key")secret_key: String,@Field("class_id")
    class_id: String):Call<SchoolSubjects>

    /**
     * Returns all employees of the campus. The per-employee calls below take employee_id as a
     * separate field.
     */
    @FormUrlEncoded
    @POST(AdminModuleAPIS_Names.Campus_Teachers)
    fun Campus_Teachers(@Field("barcode") barcode:String,@Field("campus_id")campus_id: String,@Field("secret_key")secret_key: String):Call<CampusTeachers>

    /**
     * Sends only barcode and secret_key, with no campus or date field.
     */
    @FormUrlEncoded
    @POST(AdminModuleAPIS_Names.Card_Attendance)
    fun Card_Attendance(@Field("barcode")barcode: String,@Field("secret_key")secret_key: String):Call<AttendacneByCard>

    /**
     * The Kotlin method name ends in Levels, while the constant it uses is Exam_Sessions_Level.
     */
    @FormUrlEncoded
    @POST(AdminModuleAPIS_Names.Exam_Sessions_Level)
    fun Exam_Sessions_Levels(@Field("barcode")barcode: String,@Field("campus_id")campus_id:String,@Field("secret_key")secret_key: String):Call<Exam_SeesionsLevels>

    /**
     * Its inline path equals AdminModuleAPIS_Names.Students_Attendances. It returns
     * StudentAttendances, a different model from the StudentAttendance that Student_Attendacne
     * returns.
     */
    @FormUrlEncoded
    @POST("/schoolapp/api/get_attendance")
    fun Students_Attendance(@Field("barcode")barcode: String,@Field("campus_id")campus_id: String,@Field("secret_key")secret_key: String,@Field("enrollment_no")enrollment_no:String,
                            @Field("file_no")file_no: String,@Field("from_date")from_date: String,@Field("to_date")to_date:String):Call<StudentAttendances>

    /**
     * Same seven-field student and date-range request as Student_Diary, parsed into
     * OnlineTestResults.
     */
    @FormUrlEncoded
    @POST("/schoolapp/api/getquizresult")
    fun Students_Online_Tests_Results(@Field("barcode")barcode: String,@Field("campus_id")campus_id:String,@Field("secret_key")secret_key: String,@Field("enrollment_no")
                                      enrollment_no: String,@Field("file_no")file_no: String,@Field("from_date")from_date: String,@Field("to_date")to_date:String):Call<OnlineTestResults>

    /**
     * Same request shape as the online-test call; only the path and the STestResults model differ.
     */
    @FormUrlEncoded
    @POST("/schoolapp/api/studenttestresult")
    fun Students_Tests_Results(@Field("barcode")barcode: String,@Field("campus_id")campus_id: String,@Field("secret_key")secret_key: String,@Field("enrollment_no")
    enrollment_no:String,@Field("file_no")file_no: String,@Field("from_date")from_date: String,@Field("to_date")to_date:String):Call<STestResults>

    /**
     * Identifies the student by student_id and file_no instead of enrollment_no, and puts
     * secret_key last. All six parameters are Strings, so check argument order at every call site.
     */
    @FormUrlEncoded
    @POST("/schoolapp/api/std_exam_results")
    fun Exams_Results(@Field("barcode")barcode: String,@Field("campus_id")campus_id: String,@Field("student_id")student_id: String,@Field("file_no")file_no: String,
                      @Field("session_id")session_id: String,@Field("secret_key")secret_key: String):Call<ExamsResults>

    /**
     * Student plus date-range filter, parsed into SchoolSuggestions.
     */
    @FormUrlEncoded
    @POST("/schoolapp/api/schoolsuggestions")
    fun Students_School_Suggestions(@Field("barcode")barcode: String,@Field("campus_id")campus_id: String,@Field("secret_key")secret_key: String,@Field("enrollment_no")enrollment_no:String,
                                    @Field("file_no")file_no:String,@Field("from_date")from_date:String,@Field("to_date")to_date: String):Call<SchoolSuggestions>

    /**
     * The result type is fully qualified because the imported ParentSuggestions is a different
     * class, used by Parent_Suggestions at the end of this interface.
     */
    @FormUrlEncoded
    @POST("/schoolapp/api/parentsuggestions")
    fun Students_Parent_Suggestions(@Field("barcode")barcode: String,@Field("campus_id")campus_id: String,@Field("secret_key")secret_key: String,@Field("enrollment_no")enrollment_no:String,
                                    @Field("file_no")file_no: String,@Field("from_date")from_date: String,@Field("to_date")to_date: String):Call<com.ixmedor.AdminModule.Models.SParentSuggestions.ParentSuggestions>

    /**
     * Sends the student keys without a date range.
     */
    @FormUrlEncoded
    @POST("/schoolapp/api/get_student_biodata")
    fun Students_Biodata(@Field("barcode")barcode: String,@Field("campus_id")campus_id: String,@Field("secret_key")secret_key: String,@Field("enrollment_no")enrollment_no:String,
    @Field("file_no")file_no: String):Call<StudentBioData>

    /**
     * date is the third field, before secret_key, as in Student_Attendacne, so positional
     * arguments must follow that order.
     */
    @FormUrlEncoded
    @POST("/schoolapp/api/employees_atten")
    fun Employee_Attendacne(@Field("barcode")barcode: String,@Field("campus_id")campus_id: String,@Field("date")date: String,@Field("secret_key")secret_key: String)
    :Call<TeacherAttndance>

    /**
     * The Kotlin parameter is named students but is sent as the employees field. A JSONArray is
     * not a String, so unless a converter factory supplies its own string conversion, Retrofit
     * sends its toString(), the array's JSON text, as one field value.
     */
    @FormUrlEncoded
    @POST("/schoolapp/api/save_employee_attendance")
    fun Save_Teacher_Attendance(@Field("barcode")barcode: String,@Field("session_id")session_id: String,@Field("secret_key")secret_key: String,
    @Field("employees")students: JSONArray):Call<Successfull>

    /**
     * status and reply are plain Strings; this interface does not restrict which values can be
     * sent. The result is the shared Successfull model.
     */
    @FormUrlEncoded
    @POST("/schoolapp/api/application_status")
    fun Accept_Reject_Application(@Field("barcode")barcode: String,@Field("application_id")application_id: String,@Field("status")status: String,@Field("reply")reply:String,
                                  @Field("secret_key")secret_key: String):Call<Successfull>

    /**
     * Sends only the suggestion_id and reply text, with no campus_id.
     */
    @FormUrlEncoded
    @POST("/schoolapp/api/suggestions_status")
    fun Reply_Suggestion(@Field("barcode")barcode: String,@Field("suggestion_id")suggestion_id: String,@Field("reply")reply: String,@Field("secret_key")secret_key: String):Call<Successfull>

    /**
     * Campus-wide list with no student or date filter.
     */
    @FormUrlEncoded
    @POST("/schoolapp/api/students_applications")
    fun Students_Applications(@Field("barcode")barcode: String,@Field("campus_id")campus_id: String,@Field("secret_key")secret_key: String):Call<StudentApplications>

    /**
     * This is the first of the per-employee calls, each keyed by employee_id after barcode,
     * campus_id and secret_key.
     */
    @FormUrlEncoded
    @POST("/schoolapp/api/employee_biodata")
    fun Teacher_Biodata(@Field("barcode")barcode: String,@Field("campus_id")campus_id: String,@Field("secret_key")secret_key: String,@Field("employee_id")employee_id: String):Call<TeacherBiodata>

    /**
     * The dates come before employee_id here, whereas in the other employee calls employee_id is
     * the fourth field.
     */
    @FormUrlEncoded
    @POST("/schoolapp/api/salary_transactions")
    fun Teacher_Salaey_Transactions(@Field("barcode")barcode: String,@Field("campus_id")campus_id: String,@Field("secret_key")secret_key: String, @Field("start_date")
                                    start_date: String,@Field("end_date")end_date:String,@Field("employee_id")employee_id: String):Call<TeachersTransactions>

    /**
     * Same four-field request as Teacher_Biodata.
     */
    @FormUrlEncoded
    @POST("/schoolapp/api/teacher_subjects")
    fun Teacher_Subjects(@Field("barcode")barcode: String,@Field("campus_id")campus_id: String,@Field("secret_key")secret_key: String,
    @Field("employee_id")employee_id: String):Call<TeacherSubjects>

    /**
     * Same four-field request as Teacher_Biodata, parsed into TeacherTimeTable.
     */
    @FormUrlEncoded
    @POST("/schoolapp/api/emp_time_table")
    fun Teacher_TimeTable(@Field("barcode")barcode: String,@Field("campus_id")campus_id: String,@Field("secret_key")secret_key: String,@Field("employee_id")employee_id: String)
    :Call<TeacherTimeTable>

    /**
     * Returns TotalTeacherAttandance from the teacher module's models, and its path has no
     * matching constant in AdminModuleAPIS_Names.
     */
    @FormUrlEncoded
    @POST("/schoolapp/api/get_teacher_attendance")
    fun Teacher_Attendance_History(@Field("barcode")barcode: String,@Field("campus_id")campus_id: String,@Field("secret_key")secret_key: String,@Field("employee_id")employee_id: String)
    :Call<TotalTeacherAttandance>

    /**
     * This call and the next two use the /schoolapp/apii/ prefix and are keyed by exam_id, with no
     * campus_id.
     */
    @FormUrlEncoded
    @POST("/schoolapp/apii/grading_quality")
    fun ExameSchoolResult(@Field("barcode")barcode: String,@Field("exam_id")exam_id: String,@Field("secret_key")secret_key:String):Call<StudentExamLevels>

    /**
     * Same three fields as ExameSchoolResult, parsed into OverAllResult.
     */
    @FormUrlEncoded
    @POST("/schoolapp/apii/overall_result")
    fun ExameOverAllStudentResult(@Field("barcode")barcode: String,@Field("exam_id")exam_id: String,@Field("secret_key")secret_key:String):Call<OverAllResult>

    /**
     * Same three fields as ExameSchoolResult, parsed into FialStudentModel.
     */
    @FormUrlEncoded
    @POST("/schoolapp/apii/get_failed_students")
    fun ExameOverAllFailStudentResult(@Field("barcode")barcode: String,@Field("exam_id")exam_id: String,@Field("secret_key")secret_key:String):Call<FialStudentModel>

    /**
     * end_date comes before start_date here, the reverse of New_Admissions and
     * Teacher_Salaey_Transactions, so positional callers must pass the end date first.
     */
    @FormUrlEncoded
    @POST("/schoolapp/api/test_result")
    fun Tests_Results(@Field("barcode")barcode: String,@Field("secret_key")secret_key:String,@Field("session_id")session_id: String,@Field("class_id")class_id:String,@Field("section_id")
    section_id:String,@Field("subject_id")subject_id:String,@Field("end_date")end_date:String,@Field("start_date")start_date:String):Call<TestReports>

    /**
     * Three-field campus request parsed into Expences.
     */
    @FormUrlEncoded
    @POST("/schoolapp/api/expenses")
    fun Expences(@Field("barcode")barcode: String,@Field("campus_id")campus_id:String,@Field("secret_key")secret_key:String):Call<Expences>

    /**
     * Returns MonthlyExpences, the same model that Monhtly_expences fills from a date-range
     * request.
     */
    @FormUrlEncoded
    @POST("/schoolapp/api/monthly_expenses")
    fun Monthly_Expences(@Field("barcode")barcode: String,@Field("campus_id")campus_id:String,@Field("secret_key")secret_key:String):Call<MonthlyExpences>

    /**
     * Same three fields as Expences, for the today_expenses path.
     */
    @FormUrlEncoded
    @POST("/schoolapp/api/today_expenses")
    fun Today_expences(@Field("barcode")barcode: String,@Field("campus_id")campus_id:String,@Field("secret_key")secret_key:String):Call<TodayExpences>

    /**
     * Sends a date range plus category_id and is parsed into the same MonthlyExpences as
     * Monthly_Expences, whose request has no range.
     */
    @FormUrlEncoded
    @POST("/schoolapp/api/get_expenses")
    fun Monhtly_expences(@Field("barcode")barcode: String,@Field("campus_id")campus_id:String,@Field("secret_key")secret_key:String,@Field("start_date")start_date:String,
                         @Field("end_date")end_date:String,@Field("category_id")category_id:String):Call<MonthlyExpences>

    @FormUrlEncoded
    @POST("/schoolapp/api/new_campus_classes")
    fun New_Campus(@Field("barcode")barcode: String,@Field("campus_id")campus_id:String,@Field("secret_key")secret_key:String):Call<ClassesList>

    /**
     * Uses the imported ParentSuggestions model, not the SParentSuggestions one used by
     * Students_Parent_Suggestions, and sends no student or date filter.
     */
    @FormUrlEncoded
    @POST("/schoolapp/api/parents_suggestions")
    fun Parent_Suggestions(@Field("barcode")barcode: String,@Field("campus_id")campus_id:String,@Field("secret_key")secret_key:String):Call<ParentSuggestions>




}
