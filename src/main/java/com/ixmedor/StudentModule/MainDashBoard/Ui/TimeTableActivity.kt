/*
 * Shows a student's school timetable one weekday at a time. onCreate reads the stored login info
 * and starts an asynchronous Retrofit request for the timetable by barcode. It also sets
 * Current_Date to today's English weekday name. The response callback caches the result in
 * schoolTimeTable, shows the entry for Current_Date and highlights its button. The six day buttons
 * overwrite Current_Date and then call Get_Current_Day_TimeTable on the cached data and
 * check_today_day. Both methods read Current_Date, so it must be set before either is called.
 */
package com.ixmedor.StudentModule.MainDashBoard.Ui

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltavia.retrofitdemo.StudentAPIInterface
import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.StudentModule.Constants.Student_Constants
import com.ixmedor.StudentModule.MainDashBoard.Adapters.TimetableListAdapter
import com.ixmedor.StudentModule.MainDashBoard.Adapters.onTimeTableSubjectClickListner
import com.ixmedor.StudentModule.MainDashBoard.Models.LoginInfo.StudentLoginInfo
import com.ixmedor.StudentModule.MainDashBoard.Models.TimeTable.SchoolTimeTable
import com.ixmedor.StudentModule.MainDashBoard.Models.TimeTable.Subject
import com.ixmedor.StudentModule.MainDashBoard.Models.TimeTable.TimeTable
import com.ixmedor.StudentModule.ZamaClassRoom.SelectedVideoPlayActivity

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements onTimeTableSubjectClickListner so that the activity itself can be passed as the
 * listener to each TimetableListAdapter it creates.
 */
class TimeTableActivity : AppCompatActivity(),onTimeTableSubjectClickListner {

    /**
     * A new dialog is created on every Events_List call, and this field holds the latest one. Both
     * Retrofit callbacks cancel it through this field.
     */
    private lateinit var progressDialog: ProgressDialog
    private lateinit var studentLoginInfo: StudentLoginInfo
    private lateinit var saveStudentInfo: SaveStudentInfo
    /**
     * Despite the name, this holds a weekday name such as "Monday", not a date. It is compared by
     * exact string equality against TimeTable.day and against the cases in check_today_day, so
     * spelling and case must match on all three sides.
     */
    private lateinit var Current_Date: String
    /**
     * Assigned only in onResponse for an HTTP 200 reply. After a status other than 1, its
     * time_table is replaced with an empty list, so later day taps fail the isNullOrEmpty guard
     * and render nothing.
     */
    private lateinit var schoolTimeTable: SchoolTimeTable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_time_table)
        // Opens SelectedVideoPlayActivity with a fixed "Video_Code" extra. It does not depend on
        // the timetable having loaded.
        findViewById<AppCompatImageView>(R.id.tutorials_videos).setOnClickListener {
            val videoplay = Intent(this, SelectedVideoPlayActivity::class.java)
            videoplay.putExtra("Video_Code", "aDYCSb9Mn2I")
            startActivity(videoplay)
        }
        // One SaveStudentInfo instance serves both the banner ad load and the stored login lookup
        // below.
        saveStudentInfo = SaveStudentInfo()
        saveStudentInfo.Load_Banner_Ad(this@TimeTableActivity)
        // The !! requires stored login info to exist. A null result throws here, before any
        // listener is set or the request is sent.
        studentLoginInfo = saveStudentInfo.Get_StudnetLogin_Informations(this)!!
        // Writes the school name into the shared Student_Constants holder, where it remains after
        // this activity finishes.
        Student_Constants.school_Name=studentLoginInfo.setting.school_name


        findViewById<LinearLayout>(R.id.back_events).setOnClickListener {
            finish()
        }
        // The request is sent before Current_Date is assigned below. Retrofit's enqueue delivers
        // Android callbacks on the main thread, so onResponse cannot run until onCreate has
        // returned and Current_Date has been set.
        Events_List(studentLoginInfo.barcode)
        val calendar: Calendar = Calendar.getInstance()
        val year: Int = calendar.get(Calendar.YEAR)
        val month: Int = calendar.get(Calendar.MONTH)
        val day: Int = calendar.get(Calendar.DAY_OF_MONTH)

        // Full weekday name, matched against the "day" field of the timetable entries
        val sdf = SimpleDateFormat("EEEE", Locale.ENGLISH)
        val d = Date()

        // Formats the current time in the device's default time zone. For example, any Sunday
        // yields "Sunday", which has no day button and no case in check_today_day.
        Current_Date = sdf.format(d)
        Log.e("adfadsfasdfa",Current_Date)

        // Every day button follows the same order: set Current_Date, render from the cache if data
        // exists, then highlight. The highlight runs even when nothing has loaded, so a button can
        // appear selected while the list keeps its previous visibility.
        findViewById<TextView>(R.id.monday).setOnClickListener {
            Current_Date = "Monday"
            // schoolTimeTable is lateinit and is assigned only in onResponse with code 200, so
            // this read first checks that it has been assigned.
            if (::schoolTimeTable.isInitialized && !schoolTimeTable.time_table.isNullOrEmpty()) {
                Get_Current_Day_TimeTable(schoolTimeTable.time_table)
            }
            check_today_day()
        }
        findViewById<TextView>(R.id.tuesday).setOnClickListener {
            Current_Date = "Tuesday"
            if (::schoolTimeTable.isInitialized && !schoolTimeTable.time_table.isNullOrEmpty()) {
                Get_Current_Day_TimeTable(schoolTimeTable.time_table)
            }
            check_today_day()
        }
        findViewById<TextView>(R.id.wednesday).setOnClickListener {
            Current_Date = "Wednesday"
            if (::schoolTimeTable.isInitialized && !schoolTimeTable.time_table.isNullOrEmpty()) {
                Get_Current_Day_TimeTable(schoolTimeTable.time_table)
            }
            check_today_day()
        }

        findViewById<TextView>(R.id.thursday).setOnClickListener {
            Current_Date = "Thursday"
            if (::schoolTimeTable.isInitialized && !schoolTimeTable.time_table.isNullOrEmpty()) {
                Get_Current_Day_TimeTable(schoolTimeTable.time_table)
            }
            check_today_day()
        }

        findViewById<TextView>(R.id.friday).setOnClickListener {
            Current_Date = "Friday"
            if (::schoolTimeTable.isInitialized && !schoolTimeTable.time_table.isNullOrEmpty()) {
                Get_Current_Day_TimeTable(schoolTimeTable.time_table)
            }
            check_today_day()
        }

        findViewById<TextView>(R.id.saturday).setOnClickListener {
            Current_Date = "Saturday"
            if (::schoolTimeTable.isInitialized && !schoolTimeTable.time_table.isNullOrEmpty()) {
                Get_Current_Day_TimeTable(schoolTimeTable.time_table)
            }
            check_today_day()
        }

    }

    /**
     * Loads the timetable for the given barcode behind a modal progress dialog. The dialog is
     * cancelled when any response or a failure arrives.
     */
    private fun Events_List(barcode: String) {
        // Shown before the request so the screen is blocked while the call is in flight.
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_time_table))
        progressDialog.show()
        // Takes effect after show() as well. The back button cannot dismiss the dialog, so only
        // the two callbacks close it.
        progressDialog.setCancelable(false)

        // Builds the API interface from the shared Retrofit instance on every call. enqueue
        // returns immediately and the result arrives in one of the two callbacks below.
        StudentRetrofitInstanceClient.getRetrofitInstance().create(StudentAPIInterface::class.java).Time_Table(barcode)
        .enqueue(object : Callback<SchoolTimeTable> {
            override fun onResponse(call: Call<SchoolTimeTable>, response: Response<SchoolTimeTable>) {
                // Cancelled first so that the dialog closes on every response path, including the
                // error toast.
                progressDialog.cancel()
                // Only an exact 200 counts as success. Other codes, including other 2xx values,
                // fall through to the generic toast and leave schoolTimeTable unassigned.
                if(response.code()==200){
                    schoolTimeTable = response.body()!!
                    // A status of 1 means timetable data is present: today's entry is rendered and
                    // its button highlighted. Any other status skips check_today_day, so no day is
                    // highlighted until the user taps one.
                    if(schoolTimeTable.status==1){
                        Get_Current_Day_TimeTable(schoolTimeTable.time_table)
                        check_today_day()
                    }else{
                        schoolTimeTable.time_table=emptyList()
                        // Shows the server-supplied message, which explains the non-1 status to
                        // the user.
                        Toast.makeText(this@TimeTableActivity,schoolTimeTable.message,Toast.LENGTH_LONG).show()
                    }

                }else{
                    Toast.makeText(this@TimeTableActivity,getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                }

            }
            // Network or parsing errors end here. schoolTimeTable stays unassigned, so later day
            // taps skip rendering until it is set.
            override fun onFailure(call: Call<SchoolTimeTable>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(this@TimeTableActivity,getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Scans the entries in order and stops at the first whose day equals Current_Date. On a match
     * it shows the list, publishes that entry's class and section, and binds its subjects. Each
     * non-matching entry before the match hides the list. For example, with entries [Monday,
     * Tuesday] and Current_Date "Tuesday", i=0 hides the list and i=1 shows it with Tuesday's
     * subjects. With "Sunday", both entries hide it. With an empty list, the loop never runs and
     * visibility is left unchanged.
     */
    fun Get_Current_Day_TimeTable(timeTable: List<TimeTable>){

        for(i in timeTable.indices){
            if(timeTable.get(i).day==Current_Date){
                findViewById<RecyclerView>(R.id.timetable_list).setVisibility(View.VISIBLE)
                // Written to the shared constants each time a day is rendered, so they reflect the
                // most recently shown entry.
                Student_Constants.student_Class = timeTable.get(i).`class`
                Student_Constants.student_Section = timeTable.get(i).section
                // A fresh adapter is built per render, with this activity passed as its subject
                // click listener.
                var adapter= TimetableListAdapter(timeTable.get(i).subjects,this)
                // Sets a new vertical, non-reversed layout manager on each render, replacing the
                // previous one.
                findViewById<RecyclerView>(R.id.timetable_list).setLayoutManager(LinearLayoutManager(this, RecyclerView.VERTICAL, false))
                findViewById<RecyclerView>(R.id.timetable_list).setAdapter(adapter)
                adapter.notifyDataSetChanged()
                break;
            }else{
                if(timeTable.get(i).day != Current_Date) {
                    findViewById<RecyclerView>(R.id.timetable_list)
                        .setVisibility(View.GONE)
                }
            }
        }


    }

    /**
     * Left empty, so tapping a subject row has no effect on this screen.
     */
    override fun onItemClick(subject: Subject, position: Int) {
    }

    /**
     * Highlights the button named by Current_Date: the selected drawable and white text go on that
     * button, and the not-selected drawable and black text go on the other five. Every branch
     * rewrites all six buttons, so the previous highlight is always cleared. A value with no case,
     * such as "Sunday" from onCreate, hits the empty else branch and leaves every button as it
     * was.
     */
    fun check_today_day(){

        when (Current_Date) {
            "Saturday" -> {
                findViewById<TextView>(R.id.saturday).setBackgroundResource(R.drawable.timetable_day_selected_cell)
                findViewById<TextView>(R.id.monday).setBackgroundResource(R.drawable.timetable_day_not_selected_cell)
                findViewById<TextView>(R.id.tuesday).setBackgroundResource(R.drawable.timetable_day_not_selected_cell)
                findViewById<TextView>(R.id.wednesday).setBackgroundResource(R.drawable.timetable_day_not_selected_cell)
                findViewById<TextView>(R.id.thursday).setBackgroundResource(R.drawable.timetable_day_not_selected_cell)
                findViewById<TextView>(R.id.friday).setBackgroundResource(R.drawable.timetable_day_not_selected_cell)

                // Text colours are set separately from backgrounds. White goes on the selected
                // cell and black on the rest, so both loops must stay in step when a day is added
                // or removed.
                findViewById<TextView>(R.id.saturday).setTextColor(Color.parseColor("#FFFFFF"))
                findViewById<TextView>(R.id.monday).setTextColor(Color.parseColor("#000000"))
                findViewById<TextView>(R.id.tuesday).setTextColor(Color.parseColor("#000000"))
                findViewById<TextView>(R.id.wednesday).setTextColor(Color.parseColor("#000000"))
                findViewById<TextView>(R.id.thursday).setTextColor(Color.parseColor("#000000"))
                findViewById<TextView>(R.id.friday).setTextColor(Color.parseColor("#000000"))
            }
            "Monday" -> {
                // Reached both from the Monday button and from onCreate or onResponse when the
                // current weekday is Monday.
                findViewById<TextView>(R.id.monday).setBackgroundResource(R.drawable.timetable_day_selected_cell)
                findViewById<TextView>(R.id.tuesday).setBackgroundResource(R.drawable.timetable_day_not_selected_cell)
                findViewById<TextView>(R.id.wednesday).setBackgroundResource(R.drawable.timetable_day_not_selected_cell)
                findViewById<TextView>(R.id.thursday).setBackgroundResource(R.drawable.timetable_day_not_selected_cell)
                findViewById<TextView>(R.id.friday).setBackgroundResource(R.drawable.timetable_day_not_selected_cell)
                findViewById<TextView>(R.id.saturday).setBackgroundResource(R.drawable.timetable_day_not_selected_cell)

                findViewById<TextView>(R.id.monday).setTextColor(Color.parseColor("#FFFFFF"))
                findViewById<TextView>(R.id.tuesday).setTextColor(Color.parseColor("#000000"))
                findViewById<TextView>(R.id.wednesday).setTextColor(Color.parseColor("#000000"))
                findViewById<TextView>(R.id.thursday).setTextColor(Color.parseColor("#000000"))
                findViewById<TextView>(R.id.friday).setTextColor(Color.parseColor("#000000"))
                findViewById<TextView>(R.id.saturday).setTextColor(Color.parseColor("#000000"))
            }
            "Wednesday" -> {
                findViewById<TextView>(R.id.wednesday).setBackgroundResource(R.drawable.timetable_day_selected_cell)
                findViewById<TextView>(R.id.monday).setBackgroundResource(R.drawable.timetable_day_not_selected_cell)
                findViewById<TextView>(R.id.tuesday).setBackgroundResource(R.drawable.timetable_day_not_selected_cell)
                findViewById<TextView>(R.id.thursday).setBackgroundResource(R.drawable.timetable_day_not_selected_cell)
                findViewById<TextView>(R.id.friday).setBackgroundResource(R.drawable.timetable_day_not_selected_cell)
                findViewById<TextView>(R.id.saturday).setBackgroundResource(R.drawable.timetable_day_not_selected_cell)

                findViewById<TextView>(R.id.wednesday).setTextColor(Color.parseColor("#FFFFFF"))
                findViewById<TextView>(R.id.monday).setTextColor(Color.parseColor("#000000"))
                findViewById<TextView>(R.id.tuesday).setTextColor(Color.parseColor("#000000"))
                findViewById<TextView>(R.id.thursday).setTextColor(Color.parseColor("#000000"))
                findViewById<TextView>(R.id.friday).setTextColor(Color.parseColor("#000000"))
                findViewById<TextView>(R.id.saturday).setTextColor(Color.parseColor("#000000"))
            }
            "Tuesday" -> {
                // This branch lists the other buttons in a different order from its neighbours.
                // The final state is the same, because each of the six views is set exactly once
                // per attribute.
                findViewById<TextView>(R.id.tuesday).setBackgroundResource(R.drawable.timetable_day_selected_cell)
                findViewById<TextView>(R.id.monday).setBackgroundResource(R.drawable.timetable_day_not_selected_cell)
                findViewById<TextView>(R.id.thursday).setBackgroundResource(R.drawable.timetable_day_not_selected_cell)
                findViewById<TextView>(R.id.wednesday).setBackgroundResource(R.drawable.timetable_day_not_selected_cell)
                findViewById<TextView>(R.id.friday).setBackgroundResource(R.drawable.timetable_day_not_selected_cell)
                findViewById<TextView>(R.id.saturday).setBackgroundResource(R.drawable.timetable_day_not_selected_cell)

                findViewById<TextView>(R.id.tuesday).setTextColor(Color.parseColor("#FFFFFF"))
                findViewById<TextView>(R.id.monday).setTextColor(Color.parseColor("#000000"))
                findViewById<TextView>(R.id.thursday).setTextColor(Color.parseColor("#000000"))
                findViewById<TextView>(R.id.wednesday).setTextColor(Color.parseColor("#000000"))
                findViewById<TextView>(R.id.friday).setTextColor(Color.parseColor("#000000"))
                findViewById<TextView>(R.id.saturday).setTextColor(Color.parseColor("#000000"))
            }
            "Thursday" -> {
                findViewById<TextView>(R.id.thursday).setBackgroundResource(R.drawable.timetable_day_selected_cell)
                findViewById<TextView>(R.id.monday).setBackgroundResource(R.drawable.timetable_day_not_selected_cell)
                findViewById<TextView>(R.id.tuesday).setBackgroundResource(R.drawable.timetable_day_not_selected_cell)
                findViewById<TextView>(R.id.wednesday).setBackgroundResource(R.drawable.timetable_day_not_selected_cell)
                findViewById<TextView>(R.id.friday).setBackgroundResource(R.drawable.timetable_day_not_selected_cell)
                findViewById<TextView>(R.id.saturday).setBackgroundResource(R.drawable.timetable_day_not_selected_cell)

                findViewById<TextView>(R.id.thursday).setTextColor(Color.parseColor("#FFFFFF"))
                findViewById<TextView>(R.id.monday).setTextColor(Color.parseColor("#000000"))
                findViewById<TextView>(R.id.tuesday).setTextColor(Color.parseColor("#000000"))
                findViewById<TextView>(R.id.wednesday).setTextColor(Color.parseColor("#000000"))
                findViewById<TextView>(R.id.friday).setTextColor(Color.parseColor("#000000"))
                findViewById<TextView>(R.id.saturday).setTextColor(Color.parseColor("#000000"))
            }
            "Friday" -> {
                findViewById<TextView>(R.id.friday).setBackgroundResource(R.drawable.timetable_day_selected_cell)
                findViewById<TextView>(R.id.monday).setBackgroundResource(R.drawable.timetable_day_not_selected_cell)
                findViewById<TextView>(R.id.tuesday).setBackgroundResource(R.drawable.timetable_day_not_selected_cell)
                findViewById<TextView>(R.id.wednesday).setBackgroundResource(R.drawable.timetable_day_not_selected_cell)
                findViewById<TextView>(R.id.thursday).setBackgroundResource(R.drawable.timetable_day_not_selected_cell)
                findViewById<TextView>(R.id.saturday).setBackgroundResource(R.drawable.timetable_day_not_selected_cell)

                // As in every branch, only the day named in the case gets white text. Any new day
                // button must be added to all six branches, or it would keep a stale highlight.
                findViewById<TextView>(R.id.friday).setTextColor(Color.parseColor("#FFFFFF"))
                findViewById<TextView>(R.id.monday).setTextColor(Color.parseColor("#000000"))
                findViewById<TextView>(R.id.tuesday).setTextColor(Color.parseColor("#000000"))
                findViewById<TextView>(R.id.wednesday).setTextColor(Color.parseColor("#000000"))
                findViewById<TextView>(R.id.thursday).setTextColor(Color.parseColor("#000000"))
                findViewById<TextView>(R.id.saturday).setTextColor(Color.parseColor("#000000"))
            }
            else -> {
            }
        }
    }

}
