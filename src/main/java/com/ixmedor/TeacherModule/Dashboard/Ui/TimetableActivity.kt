/*
 * Loads the logged-in teacher's weekly timetable from the server and shows one day's subjects in a
 * list, with six buttons for Monday to Saturday to switch days. onCreate reads the saved login
 * info, starts the request with its barcode, and sets Current_Date to today's English weekday
 * name. The callback stores the response in schoolTimeTable and, on status 1, renders the subjects
 * for Current_Date and highlights the matching button. Current_Date is the shared selection: each
 * day button overwrites it and re-renders only if the timetable has arrived, so taps made earlier
 * only move the highlight, and the later callback renders whichever day was chosen last.
 */
package com.ixmedor.TeacherModule.Dashboard.Ui

import android.app.ProgressDialog
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Adapters.TimetableListAdapter
import com.ixmedor.TeacherModule.Dashboard.Adapters.onTimeTableSubjectClickListner
import com.ixmedor.TeacherModule.Dashboard.Models.TeacherLogin.TeacherLoginInfo
import com.ixmedor.TeacherModule.Dashboard.Models.Timetable.Subject
import com.ixmedor.TeacherModule.Dashboard.Models.Timetable.TeacherTimetable
import com.ixmedor.TeacherModule.Dashboard.Models.Timetable.TimeTable
import com.ixmedor.TeacherModule.TConstatnst.TeacherSavedInfo
import com.ixmedor.TeacherModule.TNetworking.TeacherAPIInterface

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlinx.android.synthetic.main.activity_timetable.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Also serves as the onTimeTableSubjectClickListner handed to every TimetableListAdapter it
 * creates, and relies on TeacherSavedInfo for Banner_Ad and Get_TeacherLogin_Informations.
 */
class TimetableActivity : TeacherSavedInfo(), onTimeTableSubjectClickListner {
    /**
     * Assigned only inside onResponse on an HTTP 200, so it stays uninitialized if the request
     * fails; the day listeners check isInitialized before reading it.
     */
    private lateinit var schoolTimeTable: TeacherTimetable
    private lateinit var progressDialog: ProgressDialog
    /**
     * Holds the selected day as a full English weekday name such as "Monday", compared by exact,
     * case-sensitive string equality with TimeTable.day and with the literals in check_today_day.
     */
    private lateinit var Current_Date:String
    private lateinit var teacherLoginInfo: TeacherLoginInfo
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_timetable)
        Banner_Ad(this)
        // The non-null assertion throws if no login info is returned, so this screen can only open
        // after a teacher's info has been saved.
        teacherLoginInfo = Get_TeacherLogin_Informations(this)!!
        back_events.setOnClickListener {
            finish()
        }
        // The request starts before Current_Date is assigned below; Retrofit on Android posts its
        // callback to the main thread, so it runs only after onCreate has finished and
        // Current_Date is set.
        Events_List(teacherLoginInfo.barcode)
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]
        // English day names, matching the timetable's "day" values
        val sdf = SimpleDateFormat("EEEE", Locale.ENGLISH)
        val d = Date()
        // On a Wednesday this yields "Wednesday". On a Sunday it yields "Sunday", which no button
        // matches, so check_today_day restyles nothing and the list appears only if the timetable
        // has a "Sunday" entry.
        Current_Date = sdf.format(d)
        // Every day button follows the same three steps: set the selection, re-render if data is
        // present and non-empty, then restyle the buttons. The guard prevents an
        // UninitializedPropertyAccessException when a day is tapped before the response arrives.
        monday.setOnClickListener {
            Current_Date = "Monday"
            if (::schoolTimeTable.isInitialized && schoolTimeTable.time_table != null && !schoolTimeTable.time_table.isEmpty()) {
                Get_Current_Day_TimeTable(schoolTimeTable.time_table)
            }
            check_today_day()
        }
        tuesday.setOnClickListener {
            Current_Date = "Tuesday"
            if (::schoolTimeTable.isInitialized && schoolTimeTable.time_table != null && !schoolTimeTable.time_table.isEmpty()) {
                Get_Current_Day_TimeTable(schoolTimeTable.time_table)
            }
            check_today_day()
        }
        wednesday.setOnClickListener {
            Current_Date = "Wednesday"
            if (::schoolTimeTable.isInitialized && schoolTimeTable.time_table != null && !schoolTimeTable.time_table.isEmpty()) {
                Get_Current_Day_TimeTable(schoolTimeTable.time_table)
            }
            check_today_day()
        }
        thursday.setOnClickListener {
            Current_Date = "Thursday"
            if (::schoolTimeTable.isInitialized && schoolTimeTable.time_table != null && !schoolTimeTable.time_table.isEmpty()) {
                Get_Current_Day_TimeTable(schoolTimeTable.time_table)
            }
            check_today_day()
        }
        friday.setOnClickListener {
            Current_Date = "Friday"
            if (::schoolTimeTable.isInitialized && schoolTimeTable.time_table != null && !schoolTimeTable.time_table.isEmpty()) {
                Get_Current_Day_TimeTable(schoolTimeTable.time_table)
            }
            check_today_day()
        }
        saturday.setOnClickListener {
            Current_Date = "Saturday"
            if (::schoolTimeTable.isInitialized && schoolTimeTable.time_table != null && !schoolTimeTable.time_table.isEmpty()) {
                Get_Current_Day_TimeTable(schoolTimeTable.time_table)
            }
            check_today_day()
        }
    }

    /**
     * Shows a blocking progress dialog, asks TeacherAPIInterface.TimeTable for this barcode's
     * timetable asynchronously, and closes the dialog on both the response and failure paths.
     */
    private fun Events_List(barcode: String) {
      progressDialog = ProgressDialog(this)
      progressDialog.setIndeterminate(true)
      progressDialog.setMessage(getString(R.string.loading_time_table))
      progressDialog.show()
      // Because the dialog is not cancelable, Back cannot dismiss it; only the cancel() calls in
      // the callback close it.
      progressDialog.setCancelable(false)
        // The non-null assertion throws if the shared Retrofit instance has not been built.
        val retrofit = StudentRetrofitInstanceClient.retrofitInstance!!.create(TeacherAPIInterface::class.java)
        val call = retrofit.TimeTable(barcode)
        call.enqueue(object :Callback<TeacherTimetable>{
            override fun onResponse(call: Call<TeacherTimetable>, response: Response<TeacherTimetable>) {
               // Only an exact 200 is handled; any other code shows a generic toast.
               progressDialog.cancel()
               if (response.code() == 200){
                   // A 200 with an empty body makes this assertion throw.
                   schoolTimeTable = response.body()!!
                   // Status 1 is treated as success; any other value shows the server's message
                   // text through show_masege.
                   if (schoolTimeTable.status == 1){
                       Get_Current_Day_TimeTable(schoolTimeTable.time_table)
                       // Styling runs after rendering so that the highlighted button matches the
                       // day whose subjects are shown.
                       check_today_day()
                   }else{
                       show_masege()
                   }
               }else{
                   Toast.makeText(this@TimetableActivity,
                       getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
               }
            }

            override fun onFailure(call: Call<TeacherTimetable>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(this@TimetableActivity,
                    getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
            }

        })
    }
    /**
     * Reads schoolTimeTable, so it must only run after that field is assigned; here it is called
     * only from onResponse.
     */
    fun show_masege() {
        Toast.makeText(this,schoolTimeTable.message, Toast.LENGTH_LONG).show()
    }

    // Shows the subjects of the selected day; the list stays hidden if that day is absent
    fun Get_Current_Day_TimeTable(timeTable: List<TimeTable>) {
        // The first entry whose day matches wins and returns. Each non-matching entry before it
        // sets the list to GONE, so with no match the list ends hidden, and an empty list leaves
        // visibility unchanged. Example: entries [Monday, Tuesday] with "Tuesday" selected: i=0
        // hides the list, then i=1 shows Tuesday's subjects and returns.
        for (i in timeTable.indices) {
            if (timeTable[i].day == Current_Date) {
                timetable_list.visibility = View.VISIBLE
                // A new adapter and layout manager are built on every call, and this activity is
                // passed in so that subject taps reach onItemClick.
                val adapter = TimetableListAdapter(timeTable.get(i).subjects, this)
                timetable_list.layoutManager =
                    LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                timetable_list.adapter = adapter
                adapter.notifyDataSetChanged()
                return
            } else if (timeTable[i].day != Current_Date) {
                timetable_list.visibility = View.GONE
            }
        }
    }

    /**
     * Gives the button whose day equals Current_Date the selected drawable with white text, and
     * gives the other five the not-selected drawable with black text. Any other value, such as
     * "Sunday", leaves every button as it was.
     */
    fun check_today_day() {
        if (Current_Date == "Monday") {
            monday.setBackgroundResource(R.drawable.timetable_day_selected_cell)
            tuesday.setBackgroundResource(R.drawable.timetable_day_not_selected_cell)
            wednesday.setBackgroundResource(R.drawable.timetable_day_not_selected_cell)
            thursday.setBackgroundResource(R.drawable.timetable_day_not_selected_cell)
            friday.setBackgroundResource(R.drawable.timetable_day_not_selected_cell)
            saturday.setBackgroundResource(R.drawable.timetable_day_not_selected_cell)
            monday.setTextColor(Color.parseColor("#FFFFFF"))
            tuesday.setTextColor(Color.parseColor("#000000"))
            wednesday.setTextColor(Color.parseColor("#000000"))
            thursday.setTextColor(Color.parseColor("#000000"))
            friday.setTextColor(Color.parseColor("#000000"))
            saturday.setTextColor(Color.parseColor("#000000"))
        } else if (Current_Date == "Tuesday") {
            tuesday.setBackgroundResource(R.drawable.timetable_day_selected_cell)
            monday.setBackgroundResource(R.drawable.timetable_day_not_selected_cell)
            thursday.setBackgroundResource(R.drawable.timetable_day_not_selected_cell)
            wednesday.setBackgroundResource(R.drawable.timetable_day_not_selected_cell)
            friday.setBackgroundResource(R.drawable.timetable_day_not_selected_cell)
            saturday.setBackgroundResource(R.drawable.timetable_day_not_selected_cell)
            tuesday.setTextColor(Color.parseColor("#FFFFFF"))
            monday.setTextColor(Color.parseColor("#000000"))
            thursday.setTextColor(Color.parseColor("#000000"))
            wednesday.setTextColor(Color.parseColor("#000000"))
            friday.setTextColor(Color.parseColor("#000000"))
            saturday.setTextColor(Color.parseColor("#000000"))
        } else if (Current_Date == "Wednesday") {
            wednesday.setBackgroundResource(R.drawable.timetable_day_selected_cell)
            monday.setBackgroundResource(R.drawable.timetable_day_not_selected_cell)
            tuesday.setBackgroundResource(R.drawable.timetable_day_not_selected_cell)
            thursday.setBackgroundResource(R.drawable.timetable_day_not_selected_cell)
            friday.setBackgroundResource(R.drawable.timetable_day_not_selected_cell)
            saturday.setBackgroundResource(R.drawable.timetable_day_not_selected_cell)
            wednesday.setTextColor(Color.parseColor("#FFFFFF"))
            monday.setTextColor(Color.parseColor("#000000"))
            tuesday.setTextColor(Color.parseColor("#000000"))
            thursday.setTextColor(Color.parseColor("#000000"))
            friday.setTextColor(Color.parseColor("#000000"))
            saturday.setTextColor(Color.parseColor("#000000"))
        } else if (Current_Date == "Thursday") {
            thursday.setBackgroundResource(R.drawable.timetable_day_selected_cell)
            monday.setBackgroundResource(R.drawable.timetable_day_not_selected_cell)
            tuesday.setBackgroundResource(R.drawable.timetable_day_not_selected_cell)
            wednesday.setBackgroundResource(R.drawable.timetable_day_not_selected_cell)
            friday.setBackgroundResource(R.drawable.timetable_day_not_selected_cell)
            saturday.setBackgroundResource(R.drawable.timetable_day_not_selected_cell)
            thursday.setTextColor(Color.parseColor("#FFFFFF"))
            monday.setTextColor(Color.parseColor("#000000"))
            tuesday.setTextColor(Color.parseColor("#000000"))
            wednesday.setTextColor(Color.parseColor("#000000"))
            friday.setTextColor(Color.parseColor("#000000"))
            saturday.setTextColor(Color.parseColor("#000000"))
        } else if (Current_Date == "Friday") {
            friday.setBackgroundResource(R.drawable.timetable_day_selected_cell)
            monday.setBackgroundResource(R.drawable.timetable_day_not_selected_cell)
            tuesday.setBackgroundResource(R.drawable.timetable_day_not_selected_cell)
            wednesday.setBackgroundResource(R.drawable.timetable_day_not_selected_cell)
            thursday.setBackgroundResource(R.drawable.timetable_day_not_selected_cell)
            saturday.setBackgroundResource(R.drawable.timetable_day_not_selected_cell)
            friday.setTextColor(Color.parseColor("#FFFFFF"))
            monday.setTextColor(Color.parseColor("#000000"))
            tuesday.setTextColor(Color.parseColor("#000000"))
            wednesday.setTextColor(Color.parseColor("#000000"))
            thursday.setTextColor(Color.parseColor("#000000"))
            saturday.setTextColor(Color.parseColor("#000000"))
        } else if (Current_Date == "Saturday") {
            saturday.setBackgroundResource(R.drawable.timetable_day_selected_cell)
            monday.setBackgroundResource(R.drawable.timetable_day_not_selected_cell)
            tuesday.setBackgroundResource(R.drawable.timetable_day_not_selected_cell)
            wednesday.setBackgroundResource(R.drawable.timetable_day_not_selected_cell)
            thursday.setBackgroundResource(R.drawable.timetable_day_not_selected_cell)
            friday.setBackgroundResource(R.drawable.timetable_day_not_selected_cell)
            saturday.setTextColor(Color.parseColor("#FFFFFF"))
            monday.setTextColor(Color.parseColor("#000000"))
            tuesday.setTextColor(Color.parseColor("#000000"))
            wednesday.setTextColor(Color.parseColor("#000000"))
            thursday.setTextColor(Color.parseColor("#000000"))
            friday.setTextColor(Color.parseColor("#000000"))
        }
    }

    /**
     * Required by onTimeTableSubjectClickListner; TimetableListAdapter receives this activity as
     * that listener when it is created in Get_Current_Day_TimeTable.
     */
    override fun onItemClick(subject: Subject, position: Int) {

    }
}
