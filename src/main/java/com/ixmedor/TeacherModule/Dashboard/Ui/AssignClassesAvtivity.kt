/*
 * Shows one weekday of a teacher's class schedule at a time and opens a class screen when a
 * subject is tapped. onCreate loads the saved login info, fetches the regular timetable by
 * barcode, and wires up six weekday buttons and two tabs. Current_Date holds the selected English
 * day name and is the shared key that every path filters and highlights by. The regular fetch
 * keeps its result in schoolTimeTable so day taps can filter again without a new request. The
 * extra-classes fetch filters its own response once and keeps nothing. Get_Current_Day_TimeTable
 * fills the RecyclerView and check_today_day restyles the buttons; both read Current_Date, so it
 * must be set before either runs.
 */
package com.ixmedor.TeacherModule.Dashboard.Ui

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Adapters.AssignClassTimeTableListAdapter
import com.ixmedor.TeacherModule.Dashboard.Adapters.onSubjectClickListner
import com.ixmedor.TeacherModule.Dashboard.Models.TeacherLogin.TeacherLoginInfo
import com.ixmedor.TeacherModule.Dashboard.Models.Timetable.Subject
import com.ixmedor.TeacherModule.Dashboard.Models.Timetable.TeacherTimetable
import com.ixmedor.TeacherModule.Dashboard.Models.Timetable.TimeTable
import com.ixmedor.TeacherModule.TConstatnst.TeacherSavedInfo
import com.ixmedor.TeacherModule.TNetworking.TeacherAPIInterface
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Passes itself to AssignClassTimeTableListAdapter as the onSubjectClickListner, so subject taps
 * in the list come back to onSubjectClickListner below.
 */
class AssignClassesAvtivity : TeacherSavedInfo(), onSubjectClickListner {
    /**
     * Each fetch creates a new dialog and stores it here; both callbacks of a fetch cancel the
     * dialog held in this field at the moment they run.
     */
    private lateinit var progressDialog: ProgressDialog
    private lateinit var teacherLoginInfo: TeacherLoginInfo
    /**
     * Assigned only in TimeTable's onResponse after an HTTP 200. The day handlers read it only
     * once it has been initialized.
     */
    private lateinit var schoolTimeTable: TeacherTimetable 
    /**
     * A full English day name such as "Monday". It starts as today's name, is overwritten by each
     * weekday tap, and is read by the list filter, the button styling and the Selected_Day extra.
     */
    private lateinit var Current_Date: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_assign_classes_avtivity)
        Banner_Ad(this)
        // Supplies the barcode for both fetches; the !! throws a NullPointerException if the
        // inherited getter returns null, so this screen needs saved login info.
        teacherLoginInfo = Get_TeacherLogin_Informations(this)!!

        // Back Button
        findViewById<LinearLayout>(R.id.back_assign_class).setOnClickListener {
            finish()
        }

        // The request is asynchronous, and its callback runs after onCreate returns. By then
        // Current_Date has been assigned below, so the lateinit read in Get_Current_Day_TimeTable
        // does not fail.
        TimeTable(teacherLoginInfo.barcode)



        //  get the current date
        val calendar: Calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        // Day names are compared against English names below
        Current_Date = SimpleDateFormat("EEEE", Locale.ENGLISH).format(Date())
        Log.e("adfadsfasdfa", Current_Date) 
        // Set On Click Listener

        findViewById<TextView>(R.id.monday).setOnClickListener {
            // All six day handlers follow the same pattern: set the day, filter the cached
            // timetable again if it has been fetched, then restyle the buttons. A tap made before
            // the response arrives only restyles; the response then filters by that newer day,
            // because it reads Current_Date when it runs.
            Current_Date = "Monday"
            if (::schoolTimeTable.isInitialized && schoolTimeTable.time_table != null) {
                // After a non-1 status time_table becomes an empty list, so this check skips
                // filtering and the RecyclerView keeps whatever visibility it already had.
                if (schoolTimeTable.time_table.isNotEmpty())
                    Get_Current_Day_TimeTable(schoolTimeTable.time_table)
            }

            check_today_day()
        }
        findViewById<TextView>(R.id.tuesday).setOnClickListener {
            Current_Date = "Tuesday"
            if (::schoolTimeTable.isInitialized && schoolTimeTable.time_table != null) {
                if (schoolTimeTable.time_table.isNotEmpty())
                    Get_Current_Day_TimeTable(schoolTimeTable.time_table)
            }
            check_today_day()
        }
        findViewById<TextView>(R.id.wednesday).setOnClickListener {
            Current_Date = "Wednesday"
            if (::schoolTimeTable.isInitialized && schoolTimeTable.time_table != null) {
                if (schoolTimeTable.time_table.isNotEmpty())
                    Get_Current_Day_TimeTable(schoolTimeTable.time_table)
            }
            check_today_day()
        }
        findViewById<TextView>(R.id.thursday).setOnClickListener {
            Current_Date = "Thursday"
            if (::schoolTimeTable.isInitialized && schoolTimeTable.time_table != null) {
                if (schoolTimeTable.time_table.isNotEmpty())
                    Get_Current_Day_TimeTable(schoolTimeTable.time_table)
            }

            check_today_day()
        }
        findViewById<TextView>(R.id.friday).setOnClickListener {
            Current_Date = "Friday"
            if (::schoolTimeTable.isInitialized && schoolTimeTable.time_table != null) {
                if (schoolTimeTable.time_table.isNotEmpty())
                    Get_Current_Day_TimeTable(schoolTimeTable.time_table)
            }

            check_today_day()
        }
        findViewById<TextView>(R.id.saturday).setOnClickListener {
            Current_Date = "Saturday"
            if (::schoolTimeTable.isInitialized && schoolTimeTable.time_table != null) {
                if (schoolTimeTable.time_table.isNotEmpty())
                    Get_Current_Day_TimeTable(schoolTimeTable.time_table)
            }
            check_today_day()
        }

        Click_Tabs()
    }

    /**
     * Fetches the regular weekly timetable for the barcode behind a modal spinner. On success it
     * caches the result, shows the selected day's subjects and highlights that day. Retrofit
     * delivers these callbacks on the main thread on Android, so they can touch views directly.
     */
    private fun TimeTable(barcode: String) {
        this.progressDialog = ProgressDialog(this)
        this.progressDialog.isIndeterminate = true
        this.progressDialog.setMessage(getString(R.string.loading_time_table))
        this.progressDialog.show()
        // Set after show(), and from then on back presses and outside touches do not close the
        // spinner; only the callbacks below cancel it.
        this.progressDialog.setCancelable(false)

        StudentRetrofitInstanceClient.retrofitInstance.create(TeacherAPIInterface::class.java)
            .TimeTable(barcode).enqueue(object : Callback<TeacherTimetable> {
                // Covers network errors and response conversion failures. schoolTimeTable is not
                // assigned here, so on a first load the day handlers' isInitialized check keeps
                // them from filtering.
                override fun onFailure(call: Call<TeacherTimetable>, t: Throwable) {
                    progressDialog.cancel()
                    Toast.makeText(
                        this@AssignClassesAvtivity,
                        getString(R.string.contact_to_developerteam),
                        Toast.LENGTH_LONG
                    ).show()
                }

                override fun onResponse(
                    call: Call<TeacherTimetable>,
                    response: Response<TeacherTimetable>
                ) {
                    progressDialog.cancel()
                    // Any other HTTP code only dismisses the spinner. The field keeps its earlier
                    // value: uninitialized on the first load, or the previous timetable when the
                    // Assign tab fetches again.
                    if (response.code() == 200) {
                        schoolTimeTable = response.body()!!
                        if (schoolTimeTable.status == 1) {

                            // Filters by the day selected at the moment the response arrives, then
                            // highlights that same day, so the list and the buttons agree.
                            Get_Current_Day_TimeTable(schoolTimeTable.time_table)

                            check_today_day()
                        } else {
                            // Replacing the list with an empty one makes the day handlers'
                            // isNotEmpty check skip filtering on later taps.
                            schoolTimeTable.time_table = emptyList()
                            Toast.makeText(
                                this@AssignClassesAvtivity,
                                schoolTimeTable.message,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }

            })
    }

    /**
     * Fetches extra classes for the barcode with the same spinner handling, and reads the response
     * as the same TeacherTimetable shape used by the regular timetable.
     */
    private fun Extra_Classess(barcode: String) {
        this.progressDialog = ProgressDialog(this)
        this.progressDialog.isIndeterminate = true
        this.progressDialog.setMessage(getString(R.string.loading_time_table))
        this.progressDialog.show()
        this.progressDialog.setCancelable(false)

        StudentRetrofitInstanceClient.retrofitInstance.create(TeacherAPIInterface::class.java)
            .Extra_Classess(barcode).enqueue(object : Callback<TeacherTimetable> {
                override fun onFailure(call: Call<TeacherTimetable>, t: Throwable) {
                    progressDialog.cancel()
                    Toast.makeText(
                        this@AssignClassesAvtivity,
                        getString(R.string.contact_to_developerteam),
                        Toast.LENGTH_LONG
                    ).show()
                }

                override fun onResponse(
                    call: Call<TeacherTimetable>,
                    response: Response<TeacherTimetable>
                ) {
                    progressDialog.cancel()
                    // Hidden before the status check, so a non-200 code or a non-1 status leaves
                    // no regular-timetable rows showing on this tab.
                    findViewById<RecyclerView>(R.id.timetable_list).visibility = View.GONE
                    if (response.code() == 200) {
                        // This local val shadows the field, so the cached regular timetable is
                        // left untouched by an extra-classes response.
                        val schoolTimeTable = response.body()!!
                        // A status of 1 lists the chosen day's extra classes as the timetable
                        // does; other statuses surface the server message.
                        if (schoolTimeTable.status == 1) {
                            // The weekday row is hidden on this tab, so Current_Date is whatever
                            // day was last chosen on the Assign tab, or today if none was chosen.
                            Get_Current_Day_TimeTable(schoolTimeTable.time_table)
                        } else {
                            Toast.makeText(
                                this@AssignClassesAvtivity,
                                schoolTimeTable.message,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }

            })
    }

     /**
      * Shows the subjects of the first entry whose day equals Current_Date and hides the list
      * otherwise. With entries [Monday, Tuesday] and Current_Date "Tuesday", i=0 hides the list,
      * and i=1 shows it, binds Tuesday's subjects and returns. With "Friday" both iterations hide
      * it, so the list ends hidden.
      */
     fun Get_Current_Day_TimeTable(timeTable: List<TimeTable>) {

        // For an empty list the range 0..-1 has no elements, so nothing runs and the view keeps
        // its visibility.
        for (i in 0..timeTable.size - 1) {

            if (timeTable.get(i).day == Current_Date) {
                findViewById<RecyclerView>(R.id.timetable_list).visibility = View.VISIBLE
                // A new adapter is built on each call over that day's subjects, with this activity
                // as its click listener.
                val adapter = AssignClassTimeTableListAdapter(
                    timeTable.get(i).subjects,
                    this
                )
                findViewById<RecyclerView>(R.id.timetable_list).setLayoutManager(
                    LinearLayoutManager(
                        this,
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                )
                findViewById<RecyclerView>(R.id.timetable_list).setAdapter(adapter)
                // setAdapter already makes the RecyclerView bind the new adapter's items, so this
                // extra notify changes nothing visible.
                adapter.notifyDataSetChanged()
                return
            } else if (timeTable.get(i).day != Current_Date) {
                findViewById<RecyclerView>(R.id.timetable_list).visibility = View.GONE
            }
        }
    }
    /**
     * Highlights the button named by Current_Date (selected background, white text) and resets the
     * other five (unselected background, black text).
     */
    fun check_today_day() {
        val day=Current_Date
        // Each of the six branches covers all six buttons, so exactly one ends up highlighted. Any
        // other value, such as "Sunday", matches no branch and leaves the styling as it was.
        when (day) {
            "Monday" -> {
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
            "Tuesday" -> {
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

                findViewById<TextView>(R.id.friday).setTextColor(Color.parseColor("#FFFFFF"))
                findViewById<TextView>(R.id.monday).setTextColor(Color.parseColor("#000000"))
                findViewById<TextView>(R.id.tuesday).setTextColor(Color.parseColor("#000000"))
                findViewById<TextView>(R.id.wednesday).setTextColor(Color.parseColor("#000000"))
                findViewById<TextView>(R.id.thursday).setTextColor(Color.parseColor("#000000"))
                findViewById<TextView>(R.id.saturday).setTextColor(Color.parseColor("#000000"))

            }

            "Saturday" -> {
                findViewById<TextView>(R.id.saturday).setBackgroundResource(R.drawable.timetable_day_selected_cell)
                findViewById<TextView>(R.id.monday).setBackgroundResource(R.drawable.timetable_day_not_selected_cell)
                findViewById<TextView>(R.id.tuesday).setBackgroundResource(R.drawable.timetable_day_not_selected_cell)
                findViewById<TextView>(R.id.wednesday).setBackgroundResource(R.drawable.timetable_day_not_selected_cell)
                findViewById<TextView>(R.id.thursday).setBackgroundResource(R.drawable.timetable_day_not_selected_cell)
                findViewById<TextView>(R.id.friday).setBackgroundResource(R.drawable.timetable_day_not_selected_cell)

                findViewById<TextView>(R.id.saturday).setTextColor(Color.parseColor("#FFFFFF"))
                findViewById<TextView>(R.id.monday).setTextColor(Color.parseColor("#000000"))
                findViewById<TextView>(R.id.tuesday).setTextColor(Color.parseColor("#000000"))
                findViewById<TextView>(R.id.wednesday).setTextColor(Color.parseColor("#000000"))
                findViewById<TextView>(R.id.thursday).setTextColor(Color.parseColor("#000000"))
                findViewById<TextView>(R.id.friday).setTextColor(Color.parseColor("#000000"))

            }
        }
    }

    /**
     * Opens TeachersActivity for the tapped subject. It passes the subject's start time, subject
     * and section ids, and the day being viewed under the keys shown.
     */
    override fun onSubjectClickListner(subject: Subject, position: Int) {

        val intent = Intent(this, TeachersActivity::class.java)
        intent.putExtra("Class_Time", subject.from_time)
        // This is the day being viewed, not necessarily today. On the Extra tab it is the last day
        // chosen on the Assign tab.
        intent.putExtra("Selected_Day", Current_Date)
        intent.putExtra("Subject_ID", subject.subject_id)
        intent.putExtra("Section_ID", subject.section_id)
        startActivity(intent)
    }

    /**
     * Wires the two tabs once from onCreate. Each tab restyles both tab buttons and starts its own
     * fetch, and the active tab decides whether the weekday row is visible.
     */
    fun Click_Tabs() {
        // Set On Click Listener

        // Assign Class Button Click Listener

        findViewById<TextView>(R.id.assign_class).setOnClickListener {
            //  Show Week Days
            findViewById<LinearLayout>(R.id.weekdays).visibility = View.VISIBLE

            findViewById<TextView>(R.id.assign_class).setTextColor(resources.getColor(R.color.Selected_Tab_TextColor))
            findViewById<TextView>(R.id.extra_classes).setTextColor(resources.getColor(R.color.Default_Tab_TextColor))
            findViewById<TextView>(R.id.assign_class).setBackgroundResource(R.drawable.custom_selected_tab_design)
            findViewById<TextView>(R.id.extra_classes).setBackgroundResource(R.drawable.custom_tab_design)
            // Fetches the timetable again on every tap, replacing the cache, and the result is
            // filtered by the current Current_Date.
            TimeTable(teacherLoginInfo.barcode)
        }

        // Extra Classes Button Click Listener
        findViewById<TextView>(R.id.extra_classes).setOnClickListener {
            // Hiding the weekday row stops day changes while extra classes are shown, so
            // Current_Date stays fixed on this tab.
            findViewById<LinearLayout>(R.id.weekdays).visibility = View.GONE
            findViewById<TextView>(R.id.extra_classes).setTextColor(resources.getColor(R.color.Selected_Tab_TextColor))
            findViewById<TextView>(R.id.assign_class).setTextColor(resources.getColor(R.color.Default_Tab_TextColor))
            findViewById<TextView>(R.id.extra_classes).setBackgroundResource(R.drawable.custom_selected_tab_design)
            findViewById<TextView>(R.id.assign_class).setBackgroundResource(R.drawable.custom_tab_design)
            // Fetches extra classes again on every tap. Their response replaces the list contents
            // but not the cached regular timetable.
            Extra_Classess(teacherLoginInfo.barcode)
        }

    }

}
