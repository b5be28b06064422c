/*
 * Shows a student's attendance one month at a time. onCreate reads the stored login info and
 * passes its barcode to Monthly_Attanadance, which fetches a MonthlyAttendance over Retrofit while
 * a progress dialog that cannot be cancelled is showing. When the response has status 1, the month
 * list is kept in stdattendance and the entry named after the current calendar month is shown. The
 * next and previous buttons move get_index through stdattendance. Every month shown goes through
 * the same steps: set the title, recount totals and percentages with
 * Calculate_MOntlhy_Attendence_Percentage, and rebind the RecyclerView with a new
 * MonthlyAttandanceListAdapter.
 */
package com.ixmedor.StudentModule.MainDashBoard.Ui

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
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
import com.ixmedor.StudentModule.MainDashBoard.Adapters.MonthlyAttandanceListAdapter
import com.ixmedor.StudentModule.MainDashBoard.Adapters.onAttanadanceClickListner
import com.ixmedor.StudentModule.MainDashBoard.Models.Attendance.Day
import com.ixmedor.StudentModule.MainDashBoard.Models.Attendance.MonthlyAttendance
import com.ixmedor.StudentModule.MainDashBoard.Models.Attendance.Stdattendance
import com.ixmedor.StudentModule.MainDashBoard.Models.LoginInfo.StudentLoginInfo
import com.ixmedor.StudentModule.ZamaClassRoom.SelectedVideoPlayActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Calendar
import kotlin.math.roundToInt

class AttandenceActivity : AppCompatActivity(),onAttanadanceClickListner {
    /**
     * Position of the displayed month, used both as a Calendar month number and as an index into
     * stdattendance, so entries 0 to 11 are expected to line up with January to December.
     */
    var get_index=0;
    private lateinit var progressDialog: ProgressDialog
    private lateinit var studentLoginInfo: StudentLoginInfo
    /**
     * Assigned only after an HTTP 200 response, so the month buttons check isInitialized before
     * reading it.
     */
    private lateinit var monthlyAttendance: MonthlyAttendance
    private lateinit var day:List<Day>
    private lateinit var stdattendance:List<Stdattendance>

    private lateinit var saveStudentInfo: SaveStudentInfo

    /**
     * Indexed by Calendar.MONTH, which starts at zero, so 0 is January and 11 is December; these
     * names must equal the month strings in the response for the current month to be found.
     */
    val Months = arrayOf(
        "January",
        "February",
        "March",
        "April",
        "May",
        "June",
        "July",
        "August",
        "September",
        "October",
        "November",
        "December"
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_attandence)

        saveStudentInfo= SaveStudentInfo()
        saveStudentInfo.Load_Banner_Ad(this)

        findViewById<AppCompatImageView>(R.id.tutorials_videos).setOnClickListener {
            val intent=Intent(this, SelectedVideoPlayActivity::class.java)
            intent.putExtra("Video_Code","nVUvV2ZB4lU")
            startActivity(intent)
        }

        // The !! throws a NullPointerException if no login info is stored, so this screen expects
        // a logged-in student.
        studentLoginInfo= saveStudentInfo.Get_StudnetLogin_Informations(this@AttandenceActivity)!!
        Monthly_Attanadance(studentLoginInfo.barcode)

        findViewById<LinearLayout>(R.id.next_month).setOnClickListener {
            // The guard passes only when status was 1, which is the one path that assigns
            // stdattendance, so the step methods never read it uninitialized.
            if (::monthlyAttendance.isInitialized && !monthlyAttendance.stdattendance.isNullOrEmpty()){
                Show_NextMonth_Attendence()
            }

        }

        findViewById<LinearLayout>(R.id.previous_month).setOnClickListener {

            if (::monthlyAttendance.isInitialized && !monthlyAttendance.stdattendance.isNullOrEmpty()){
                Show_PreviousMonth_Attendence()
            }
        }

        findViewById<LinearLayout>(R.id.back_atandence).setOnClickListener {
            finish()
        }
    }

    private fun Monthly_Attanadance( barcode: String) {
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loginin_attandance))
        progressDialog.show()
        progressDialog.setCancelable(false)

        val retrofitInstance = StudentRetrofitInstanceClient.getRetrofitInstance()
        val retrofitAPI = retrofitInstance.create(StudentAPIInterface::class.java)
        val call= retrofitAPI.Get_Attandence(barcode)
        call.enqueue(object : Callback<MonthlyAttendance> {
            override fun onResponse(call: Call<MonthlyAttendance>, response: Response<MonthlyAttendance>) {
                // Any code other than 200, and any network failure, cancel the dialog and show the
                // same message, leaving monthlyAttendance unset so the month buttons stay inert.
                if (response.code() == 200) {
                    progressDialog.cancel()
                    // The !! throws if a 200 response has no body.
                    monthlyAttendance = response.body()!!
                    if (monthlyAttendance.status==1){
                        stdattendance=monthlyAttendance.stdattendance
                        Get_Current_Month_Attendacne()
                    }else{
                        // Emptying the list makes the month-button guards reject every click,
                        // since stdattendance is not assigned on this path.
                        monthlyAttendance.stdattendance= listOf()
                        Toast.makeText(this@AttandenceActivity,monthlyAttendance.message,Toast.LENGTH_LONG).show()
                    }
                } else {
                    progressDialog.cancel()
                    Toast.makeText(this@AttandenceActivity,getString(R.string.contact_to_developerteam),Toast.LENGTH_LONG).show()
                }
            }
            override fun onFailure(call: Call<MonthlyAttendance>, t: Throwable) {
                progressDialog.cancel()
               Toast.makeText(this@AttandenceActivity,getString(R.string.contact_to_developerteam),Toast.LENGTH_LONG).show()
            }
        })
    }



    fun Get_Current_Month_Attendacne() {
        val cal = Calendar.getInstance()
        val month = cal[Calendar.MONTH]
        val month_name: String = Months[month]
        // get_index starts at the current month number, for example 3 in April, and it is set even
        // when no entry matches month_name.
        get_index=Calendar.getInstance().get(Calendar.MONTH)

        // The loop scans every entry instead of stopping at the first match, so if two entries
        // share a month name the later one is displayed.
        for (i in stdattendance.indices) {
            if (stdattendance[i].month.equals(month_name)) {
                val current_Month_Attendance = stdattendance[i]
                day = current_Month_Attendance.days
                Calculate_MOntlhy_Attendence_Percentage(day)
                val attendance_month = findViewById<TextView>(R.id.attendance_month)
                attendance_month.setText(stdattendance[i].month)

                findViewById<RecyclerView>(R.id.attendance_list).layoutManager=
                    LinearLayoutManager(this@AttandenceActivity, RecyclerView.VERTICAL, false)

                // The adapter gets this activity as its click listener, and onItemClick here does
                // nothing.
                val monthlyAttandanceListAdapter= MonthlyAttandanceListAdapter(day,this@AttandenceActivity)
                findViewById<RecyclerView>(R.id.attendance_list).adapter=monthlyAttandanceListAdapter
            }
        }

    }

    fun Show_NextMonth_Attendence() {
        // The index is incremented first and then clamped: from 11 a click gives 12, shows the
        // toast and resets to 11. stdattendance[get_index] needs at least get_index + 1 entries,
        // twelve for December.
        get_index += 1
        if (get_index > 11) {
            Toast.makeText(this@AttandenceActivity, getString(R.string.no_more_attendece), Toast.LENGTH_SHORT).show()
            get_index = 11
        } else {
            val current_Month_Attendance: Stdattendance = stdattendance[get_index]
            day = current_Month_Attendance.days
            Calculate_MOntlhy_Attendence_Percentage(day)
            val attendance_month = findViewById<TextView>(R.id.attendance_month)
            attendance_month.setText(stdattendance[get_index].month)

            findViewById<RecyclerView>(R.id.attendance_list).layoutManager=
                LinearLayoutManager(this@AttandenceActivity, RecyclerView.VERTICAL, false)

            val monthlyAttandanceListAdapter= MonthlyAttandanceListAdapter(day,this@AttandenceActivity)
            findViewById<RecyclerView>(R.id.attendance_list).adapter=monthlyAttandanceListAdapter
        }
    }

    fun Show_PreviousMonth_Attendence() {
        get_index -= 1
        // This mirrors the next-month step: from 0 a click gives -1, the toast appears and the
        // index returns to 0.
        if (get_index < 0) {
            Toast.makeText(
                this@AttandenceActivity,
                getString(R.string.no_more_attendece),
                Toast.LENGTH_SHORT
            ).show()
            get_index = 0
        } else {
            val current_Month_Attendance: Stdattendance =
                stdattendance.get(get_index)
            day = current_Month_Attendance.days
            Calculate_MOntlhy_Attendence_Percentage(day)
            val attendance_month = findViewById<TextView>(R.id.attendance_month)
            attendance_month.setText(stdattendance[get_index].month)

            findViewById<RecyclerView>(R.id.attendance_list).layoutManager=
                LinearLayoutManager(this@AttandenceActivity, RecyclerView.VERTICAL, false)

            val monthlyAttandanceListAdapter= MonthlyAttandanceListAdapter(day,this@AttandenceActivity)
            findViewById<RecyclerView>(R.id.attendance_list).adapter=monthlyAttandanceListAdapter
        }
    }

    /**
     * Counts days by their atten text and fills the three count and three percentage views.
     * Example: 20 days with 15 Present, 3 Absent and 2 Leave give 75.0%, 15.0% and 10.0%; the
     * Float formatting keeps the trailing .0.
     */
    fun Calculate_MOntlhy_Attendence_Percentage(day: List<Day>) {
        var total_monthly_percentage: Float
        var total_monthly_present: Float
        var total_monthly_absent: Float
        var total_monthly_leave: Float
        var total_present = 0
        var total_absent = 0
        var total_Leave = 0
        if (day.isNotEmpty()) {
            for (i in day.indices) {
                // Matching uses equals, so it is exact and case-sensitive. "Leave" and "Sick
                // Leave" both count as leave. Any other atten value adds to no total but still
                // counts in day.size, so the percentages can sum to less than 100.
                if (day[i].atten.equals("Present"))
                    total_present = total_present + 1
                else if (day[i].atten.equals("Absent"))
                    total_absent = total_absent + 1
                else if (day[i].atten.equals("Leave") || day[i].atten.equals(
                        "Sick Leave"
                    )
                )
                    total_Leave = total_Leave + 1
            }
            findViewById<TextView>(R.id.total_present).setText(total_present.toString())
            findViewById<TextView>(R.id.total_absents).setText(total_absent.toString())
            findViewById<TextView>(R.id.total_leaves).setText(total_Leave.toString())
            total_monthly_present =
                total_present.toFloat() / day.size.toFloat() * 100
            // Each percentage is rounded to a whole number before display; for example, 2 of 3
            // days is 66.67, shown as 67.0%.
            total_monthly_percentage =
                total_monthly_present.roundToInt().toFloat()
            total_monthly_absent =
                total_absent.toFloat() / day.size
                    .toFloat() * 100
            total_monthly_absent =
                total_monthly_absent.roundToInt().toFloat()
            total_monthly_leave =
                total_Leave.toFloat() / day.size.toFloat() * 100
            total_monthly_leave =
                total_monthly_leave.roundToInt().toFloat()
            findViewById<TextView>(R.id.present_percentage).setText("$total_monthly_percentage%")
            findViewById<TextView>(R.id.absent_percentage).setText("$total_monthly_absent%")
            findViewById<TextView>(R.id.leave_percentage).setText("$total_monthly_leave%")
        } else {
            findViewById<TextView>(R.id.total_present).setText("00")
            findViewById<TextView>(R.id.total_absents).setText("00")
            findViewById<TextView>(R.id.total_leaves).setText("00")
            findViewById<TextView>(R.id.present_percentage).setText("00%")
            findViewById<TextView>(R.id.absent_percentage).setText("00%")
            findViewById<TextView>(R.id.leave_percentage).setText("00%")

            Toast.makeText(this,getString(R.string.no_more_attendece_found),Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Required by onAttanadanceClickListner; tapping a day row has no effect.
     */
    override fun onItemClick(item: Day, position: Int) {

    }



}
