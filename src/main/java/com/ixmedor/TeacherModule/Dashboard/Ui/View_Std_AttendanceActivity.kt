/*
 * Shows a teacher's classes in one RecyclerView, switching between two server views: attendance
 * grouped by day and attendance grouped by subject. On create it reads the saved teacher login,
 * loads the by-day list, and wires two tab TextViews that restyle themselves and reload the list
 * from the matching endpoint. Each load shows a blocking progress dialog and calls Retrofit
 * asynchronously. On HTTP 200 with status 1 it installs a fresh layout manager and adapter, and
 * otherwise it shows the server message or a generic toast. Tapping a row puts that class's
 * students into a static field on Teache_Constants and starts the matching attendance-taking
 * activity with the IDs as intent extras.
 */
package com.ixmedor.TeacherModule.Dashboard.Ui

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Adapters.ViewAttClassesListAdapter
import com.ixmedor.TeacherModule.Dashboard.Adapters.ViewAttClassesSubjectsListAdapter
import com.ixmedor.TeacherModule.Dashboard.Adapters.onViewClassClickListner
import com.ixmedor.TeacherModule.Dashboard.Adapters.onviewClassSubjetcClickListner
import com.ixmedor.TeacherModule.Dashboard.Models.ViewAttByDay.ClassStudent
import com.ixmedor.TeacherModule.Dashboard.Models.ViewAttByDay.ViewAttenByDay
import com.ixmedor.TeacherModule.Dashboard.Models.ViewAttBySubjact.ClassSubject
import com.ixmedor.TeacherModule.Dashboard.Models.ViewAttBySubjact.ViewAttanBySubjact
import com.ixmedor.TeacherModule.TConstatnst.Teache_Constants
import com.ixmedor.TeacherModule.TConstatnst.TeacherSavedInfo
import com.ixmedor.TeacherModule.TNetworking.TeacherAPIInterface

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The activity itself is passed to both list adapters as their click listener, so row taps come
 * back to the two override methods at the bottom of the class.
 */
class View_Std_AttendanceActivity : TeacherSavedInfo(), onViewClassClickListner, onviewClassSubjetcClickListner
{
    // Shared by both loaders and replaced on every request; each callback cancels whatever dialog
    // this field holds when the response arrives.
    private lateinit var progressDialog: ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_std_attendance)

        Banner_Ad(this@View_Std_AttendanceActivity)

        // The non-null assertion throws if no teacher login has been saved. The barcode read here
        // is captured by both tab listeners below, so a later login change is not picked up until
        // the activity is recreated.
        val Tinfo = Get_TeacherLogin_Informations(this@View_Std_AttendanceActivity)
        // The by-day list is fetched on open without touching the tab colours, so the starting tab
        // look comes from the layout.
        Attendence_by_day(Tinfo!!.barcode)

        // Selecting the day tab swaps text colour and background between the two tabs, then
        // refetches from the server; nothing is cached, so every tap costs a request.
        this@View_Std_AttendanceActivity.findViewById<TextView>(R.id.view_att_by_day).setOnClickListener()
        {
            this@View_Std_AttendanceActivity.findViewById<TextView>(R.id.view_att_by_day).setTextColor(this@View_Std_AttendanceActivity.resources.getColor(R.color.Selected_Tab_TextColor))
            this@View_Std_AttendanceActivity.findViewById<TextView>(R.id.view_att_by_subject).setTextColor(this@View_Std_AttendanceActivity.resources.getColor(R.color.Default_Tab_TextColor))

            this@View_Std_AttendanceActivity.findViewById<TextView>(R.id.view_att_by_day).setBackgroundResource(R.drawable.custom_selected_tab_design)
            this@View_Std_AttendanceActivity.findViewById<TextView>(R.id.view_att_by_subject).setBackgroundResource(R.drawable.custom_tab_design)

             Attendence_by_day(Tinfo!!.barcode)
        }

        // The same restyling as the day tab in reverse, followed by a fetch from the subject
        // endpoint.
        this@View_Std_AttendanceActivity.findViewById<TextView>(R.id.view_att_by_subject).setOnClickListener()
        {
            this@View_Std_AttendanceActivity.findViewById<TextView>(R.id.view_att_by_subject).setTextColor(this@View_Std_AttendanceActivity.resources.getColor(R.color.Selected_Tab_TextColor))
            this@View_Std_AttendanceActivity.findViewById<TextView>(R.id.view_att_by_day).setTextColor(this@View_Std_AttendanceActivity.resources.getColor(R.color.Default_Tab_TextColor))

            this@View_Std_AttendanceActivity.findViewById<TextView>(R.id.view_att_by_subject).setBackgroundResource(R.drawable.custom_selected_tab_design)
            this@View_Std_AttendanceActivity.findViewById<TextView>(R.id.view_att_by_day).setBackgroundResource(R.drawable.custom_tab_design)

            ViewAttendence_by_Subject(Tinfo!!.barcode)
        }

        // This layout acts as the back button and simply closes the screen.
        this@View_Std_AttendanceActivity.findViewById<LinearLayout>(R.id.back_attendace_classess).setOnClickListener()
        {
            this@View_Std_AttendanceActivity.finish()
        }

    }


    // ###############******************** View Attendance by Day ******************#####################
    private fun Attendence_by_day(ToachersBarcode: String)
    {
        // A new dialog is built for each call rather than reused, and the field is overwritten.
        progressDialog = ProgressDialog(this@View_Std_AttendanceActivity)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(this@View_Std_AttendanceActivity.getString(R.string.loading_please_wait))
        progressDialog.show()
        // Being non-cancelable, the dialog blocks the screen until one of the callbacks cancels
        // it.
        progressDialog.setCancelable(false)

        // Retrofit's enqueue runs the request off the main thread, and on Android the callbacks
        // are delivered back on the main thread, so the views can be touched directly inside them.
        StudentRetrofitInstanceClient.retrofitInstance.create(TeacherAPIInterface::class.java).View_Atte_By_Day(ToachersBarcode).enqueue(object : Callback<ViewAttenByDay>
        {
            override fun onResponse(call: Call<ViewAttenByDay>, response: Response<ViewAttenByDay>) {
                progressDialog.cancel()

                // Only HTTP 200 is handled. Any other code just closes the dialog and shows
                // nothing.
                if(response.code() == 200)
                {
                    val Day = response.body()!!

                    // A status of 1 is the server's success flag; any other value is treated as a
                    // refusal that carries a message.
                    if(Day.status == 1)
                    {
                        // Both loaders write into this same RecyclerView, so whichever response
                        // arrives last decides which list is on screen.
                        this@View_Std_AttendanceActivity.findViewById<RecyclerView>(R.id.View_Class_list).layoutManager = LinearLayoutManager(this@View_Std_AttendanceActivity, LinearLayoutManager.VERTICAL, false)
                        val adapter = ViewAttClassesListAdapter(Day.class_students, this@View_Std_AttendanceActivity)
                        this@View_Std_AttendanceActivity.findViewById<RecyclerView>(R.id.View_Class_list).adapter = adapter

                    }
                    else
                    {
                        val Msg = Day.message

                        // The server's own message text is shown to the user as is.
                        Toast.makeText(this@View_Std_AttendanceActivity, Msg, Toast.LENGTH_LONG).show()
                    }
                }
            }

            override fun onFailure(call: Call<ViewAttenByDay>, t: Throwable)
            {
                progressDialog.cancel()
                // Network errors and failures to parse the body land here and get a generic string
                // instead of the throwable's details.
                Toast.makeText(this@View_Std_AttendanceActivity, this@View_Std_AttendanceActivity.getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
            }
        })
    }

    // Mirrors the by-day loader but calls the subject endpoint and fills the list with the
    // subjects adapter.
    private fun ViewAttendence_by_Subject(ToachersBarcode: String)
    {
        progressDialog = ProgressDialog(this@View_Std_AttendanceActivity)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(this@View_Std_AttendanceActivity.getString(R.string.loading_please_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)
        StudentRetrofitInstanceClient.retrofitInstance.create(TeacherAPIInterface::class.java).ViewAttendance_By_Subject(ToachersBarcode).enqueue(object : Callback<ViewAttanBySubjact>
        {
            override fun onResponse(call: Call<ViewAttanBySubjact>, response: Response<ViewAttanBySubjact>)
            {
                progressDialog.cancel()

                if(response.code() == 200)
                {
                    val Subjact_BY = response.body()!!

                    if(Subjact_BY.status == 1)
                    {
                        this@View_Std_AttendanceActivity.findViewById<RecyclerView>(R.id.View_Class_list).layoutManager = LinearLayoutManager(this@View_Std_AttendanceActivity, LinearLayoutManager.VERTICAL, false)
                        val adapter = ViewAttClassesSubjectsListAdapter(Subjact_BY.class_subjects, this@View_Std_AttendanceActivity)
                        this@View_Std_AttendanceActivity.findViewById<RecyclerView>(R.id.View_Class_list).adapter = adapter
                    }
                    else
                    {
                        val Msg = Subjact_BY.message

                        Toast.makeText(this@View_Std_AttendanceActivity, Msg, Toast.LENGTH_LONG).show()
                    }
                }
            }

            override fun onFailure(call: Call<ViewAttanBySubjact>, t: Throwable)
            {
                progressDialog.cancel()

                Toast.makeText(this@View_Std_AttendanceActivity, this@View_Std_AttendanceActivity.getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()

            }
        })
    }

    // ######################*********************** Interface ***********************#########################
    override fun onClassAttByDayClick(classStudent: ClassStudent, position: Int)
    {
        // The student list travels through this static field rather than the intent, and it
        // overwrites any earlier selection. It has to be assigned before startActivity so it is in
        // place when the next screen opens.
        Teache_Constants.view_Att_by_Day_List = classStudent.students

        val intent = Intent(this@View_Std_AttendanceActivity, AttendanceTakingByDayActiviy::class.java)
        // The extra keys here must match the ones the receiving activity reads; the class name
        // goes under "Selected_Class", alongside the three IDs.
        intent.putExtra("Selected_Class", classStudent.`class`)
        intent.putExtra("Class_ID", classStudent.class_id)
        intent.putExtra("Session_ID", classStudent.session_id)
        intent.putExtra("Section_ID", classStudent.section_id)
        this@View_Std_AttendanceActivity.startActivity(intent)

    }

    override fun onClassSubjectAttByDayClick(classSubject: ClassSubject, position: Int) {

        // Uses a separate static field from the by-day list, so picking a subject row leaves the
        // day selection untouched.
        Teache_Constants.view_Att_by_Subjec_List = classSubject.students

        val intent = Intent(this@View_Std_AttendanceActivity, AttendanceTakingBySubjectActiviy::class.java)

        intent.putExtra("Selected_Class",classSubject.`class`)
        intent.putExtra("Class_ID", classSubject.class_id)
        intent.putExtra("Session_ID", classSubject.session_id)
        intent.putExtra("Section_ID", classSubject.section_id)
        // Subject_ID is the only extra the by-day path does not send; it tells the attendance
        // screen which subject the class row refers to.
        intent.putExtra("Subject_ID", classSubject.subject_id)
        this@View_Std_AttendanceActivity.startActivity(intent)

    }


}
