/*
 * Lists the teacher's classes for attendance, either per day or per subject, and passes a tapped
 * class on to the matching attendance-taking screen. onCreate reads the barcode from the saved
 * login record and loads the per-day list first. Two tab views swap their highlight styles and
 * reload classes_list through Attendence_by_day or Attendence_by_Subject. Both loaders share the
 * progressDialog field and the one RecyclerView, and each load replaces its adapter. Taps on a row
 * return through the two listener methods, which store the class's students in Teache_Constants
 * and send the class ids as intent extras.
 */
package com.ixmedor.TeacherModule.Dashboard.Ui

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Adapters.AttClassesListAdapter
import com.ixmedor.TeacherModule.Dashboard.Adapters.AttClassesSubjectsListAdapter
import com.ixmedor.TeacherModule.Dashboard.Adapters.onClassClickListner
import com.ixmedor.TeacherModule.Dashboard.Adapters.onClassSubjetcClickListner
import com.ixmedor.TeacherModule.Dashboard.Models.AttByDay.AttendaceByDay
import com.ixmedor.TeacherModule.Dashboard.Models.AttByDay.ClassStudent
import com.ixmedor.TeacherModule.Dashboard.Models.TddBySubject.AttendanceBySubject
import com.ixmedor.TeacherModule.Dashboard.Models.TddBySubject.ClassSubject
import com.ixmedor.TeacherModule.Dashboard.Models.TeacherLogin.TeacherLoginInfo
import com.ixmedor.TeacherModule.TConstatnst.Teache_Constants
import com.ixmedor.TeacherModule.TConstatnst.TeacherSavedInfo
import com.ixmedor.TeacherModule.TNetworking.TeacherAPIInterface

import kotlinx.android.synthetic.main.activity_stduent_attandance_classes.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Implements both row listeners, so the per-day and the per-subject adapters both call back into
 * this activity.
 */
class StduentAttandanceClassesActivity : TeacherSavedInfo(), onClassClickListner,
    onClassSubjetcClickListner {
    /**
     * Each loader reassigns this field, and the callbacks cancel whichever dialog it holds when
     * they run.
     */
    private lateinit var progressDialog: ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_stduent_attandance_classes)
        Banner_Ad(this@StduentAttandanceClassesActivity)
        // The !! throws if no teacher login has been saved.
        val teacherLoginInfo: TeacherLoginInfo =
            Get_TeacherLogin_Informations(this@StduentAttandanceClassesActivity)!!
        val teacherCode = teacherLoginInfo.barcode
        // The per-day list loads at start, so its data appears before any tab is tapped.
        Attendence_by_day(teacherCode)
        // Each tap fetches again from the server, even when this tab is already selected. Text
        // color and background are swapped together, so only one tab looks selected.
        attendace_by_day.setOnClickListener {
            attendace_by_day.setTextColor(resources.getColor(R.color.Selected_Tab_TextColor))
            attendance_by_subject.setTextColor(resources.getColor(R.color.Default_Tab_TextColor))
            attendace_by_day.setBackgroundResource(R.drawable.custom_selected_tab_design)
            attendance_by_subject.setBackgroundResource(R.drawable.custom_tab_design)
            Attendence_by_day(teacherCode)
        }
        attendance_by_subject.setOnClickListener {
            attendance_by_subject.setTextColor(resources.getColor(R.color.Selected_Tab_TextColor))
            attendace_by_day.setTextColor(resources.getColor(R.color.Default_Tab_TextColor))
            attendance_by_subject.setBackgroundResource(R.drawable.custom_selected_tab_design)
            attendace_by_day.setBackgroundResource(R.drawable.custom_tab_design)
            Attendence_by_Subject(teacherCode)
        }
        back_attendace_classess.setOnClickListener {
            finish()
        }
    }

    /**
     * Fetches the teacher's classes, each with its students, for per-day attendance and binds them
     * to classes_list.
     */
    private fun Attendence_by_day(teacherCode: String) {
        progressDialog = ProgressDialog(this@StduentAttandanceClassesActivity).apply { isIndeterminate = true }
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()
        // The dialog is non-cancelable and modal, so it blocks the tabs and rows until a callback
        // cancels it; a second load cannot be started while one is pending.
        progressDialog.setCancelable(false)
        val retrofitInstance =
            StudentRetrofitInstanceClient.getRetrofitInstance()
        val retrofitAPI = retrofitInstance.create(
            TeacherAPIInterface::class.java
        )
        // The reply type is declared nullable, but body()!! below still throws if a 200 reply has
        // no body.
        retrofitAPI.Attendance_By_Day(teacherCode).enqueue(object : Callback<AttendaceByDay?> {
            override fun onResponse(call: Call<AttendaceByDay?>, response: Response<AttendaceByDay?>) {
                // Only HTTP 200 is read. Status 1 binds the list, any other status shows the
                // server's message, and any other HTTP code shows a generic message.
                if (response.code() == 200) {
                    progressDialog.cancel()
                    val teacherLogin = response.body()!!
                    if (teacherLogin.status == 1) {
                        classes_list.layoutManager = LinearLayoutManager(this@StduentAttandanceClassesActivity, RecyclerView.VERTICAL, false)
                        // Tapping a row reaches onClassAttByDayClick with that row's ClassStudent.
                        val classesAdapter = AttClassesListAdapter(teacherLogin.class_students, this@StduentAttandanceClassesActivity)
                        classes_list.adapter = classesAdapter
                    } else {
                        Toast.makeText(this@StduentAttandanceClassesActivity, teacherLogin.message, Toast.LENGTH_LONG)
                            .show()
                    }
                } else {
                    progressDialog.cancel()
                    Toast.makeText(this@StduentAttandanceClassesActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG)
                        .show()
                }
            }
            // Network errors or a reply that cannot be converted land here; the dialog closes and
            // the generic message is shown.
            override fun onFailure(call: Call<AttendaceByDay?>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(this@StduentAttandanceClassesActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG)
                    .show()
            }
        })
    }

    /**
     * Follows the same flow as Attendence_by_day, but fetches the classes per subject and binds
     * them with AttClassesSubjectsListAdapter.
     */
    private fun Attendence_by_Subject(teacherCode: String) {
        progressDialog = ProgressDialog(this@StduentAttandanceClassesActivity).apply { isIndeterminate = true }
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)
        val retrofitInstance: Retrofit = StudentRetrofitInstanceClient.getRetrofitInstance()
        val retrofitAPI: TeacherAPIInterface = retrofitInstance.create(TeacherAPIInterface::class.java)
        retrofitAPI.Attendance_By_Subject(teacherCode).enqueue(object : Callback<AttendanceBySubject> {
            override fun onResponse(call: Call<AttendanceBySubject>, response: Response<AttendanceBySubject>) {
                if (response.code() == 200) {
                    progressDialog.cancel()
                    val teacherLogin = response.body()!!
                    if (teacherLogin.status == 1) {
                        // Built with the application context rather than the activity; this new
                        // layout manager replaces the one set by the other tab.
                        classes_list.layoutManager =
                            LinearLayoutManager(
                                this@StduentAttandanceClassesActivity.applicationContext,
                                RecyclerView.VERTICAL,
                                false
                            )
                        // Tapping a row reaches onClassSubjectAttByDayClick with that row's
                        // ClassSubject.
                        val classesAdapter =
                            AttClassesSubjectsListAdapter(
                                teacherLogin.class_subjects,
                                this@StduentAttandanceClassesActivity
                            )
                        classes_list.adapter = classesAdapter
                    } else {
                        Toast.makeText(this@StduentAttandanceClassesActivity, teacherLogin.message, Toast.LENGTH_LONG)
                            .show()
                    }
                } else {
                    progressDialog.cancel()
                    Toast.makeText(this@StduentAttandanceClassesActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG)
                        .show()
                }
            }

            override fun onFailure(call: Call<AttendanceBySubject>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(this@StduentAttandanceClassesActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG)
                    .show()
            }
        })
    }

    /**
     * The students travel through the static Teache_Constants.att_by_Day_StudentsList rather than
     * the intent. It must be set before startActivity, and it holds the last tapped class until it
     * is overwritten.
     */
    override fun onClassAttByDayClick(classStudent: ClassStudent, position: Int) {
        Teache_Constants.att_by_Day_StudentsList = classStudent.students
        val intent = Intent(this@StduentAttandanceClassesActivity, AttendanceTakingByDayActiviy::class.java)
        intent.putExtra("Selected_Class", classStudent.`class`)
        intent.putExtra("Class_ID", classStudent.class_id)
        intent.putExtra("Session_ID", classStudent.session_id)
        intent.putExtra("Section_ID", classStudent.section_id)
        startActivity(intent)
    }


    /**
     * Works like onClassAttByDayClick, but stores the list in att_by_Subject_StudentsList and also
     * sends the subject id.
     */
    override fun onClassSubjectAttByDayClick(classSubject: ClassSubject, position: Int) {
        Teache_Constants.att_by_Subject_StudentsList = classSubject.students
        val intent = Intent(this@StduentAttandanceClassesActivity, AttendanceTakingBySubjectActiviy::class.java)
        intent.putExtra("Selected_Class", classSubject.`class`)
        intent.putExtra("Class_ID", classSubject.class_id)
        intent.putExtra("Session_ID", classSubject.session_id)
        intent.putExtra("Section_ID", classSubject.section_id)
        intent.putExtra("Subject_ID", classSubject.subject_id)
        startActivity(intent)
    }

}
