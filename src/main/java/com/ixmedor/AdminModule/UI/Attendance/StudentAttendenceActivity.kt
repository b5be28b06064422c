/*
 * Shows one day's student attendance summary for the campus in Admin_Constants.campus_ID, and lets
 * the admin open the present, absent or leave lists. onCreate writes today's date into select_date
 * and then calls Student_Attendacne, which reads that same text as the query date, so the text
 * must be set before each fetch. Picking a new date rewrites the text and fetches again. A 200
 * reply is kept in studentAttendance and fills the counts, percentages and progress bars. The
 * three list buttons later read it and copy the chosen list into Admin_Constants before opening
 * the matching screen.
 */
package com.ixmedor.AdminModule.UI.Attendance

import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.AdminModule.AConstants.Admin_Constants
import com.ixmedor.AdminModule.AConstants.Admin_Save_info
import com.ixmedor.AdminModule.ANetwork.AdminAPIInterface
import com.ixmedor.AdminModule.Models.Login.AdminLoginInfo
import com.ixmedor.AdminModule.Models.StudentAttendance.StudentAttendance
import com.ixmedor.R
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Calendar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StudentAttendenceActivity : Admin_Save_info() {

    /**
     * A new dialog is created on every fetch, so this always holds the one shown by the latest
     * Student_Attendacne call. The callbacks cancel it on every outcome.
     */
    private lateinit var progressDialog: ProgressDialog
    private lateinit var adminLoginInfo: AdminLoginInfo
    /**
     * Only a 200 reply sets this, so it stays uninitialized until the first such reply arrives.
     * The click handlers check isInitialized before reading it.
     */
    private lateinit var studentAttendance: StudentAttendance
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_student_attendence)

        findViewById<Button>(R.id.take_attendance).setOnClickListener {
            startActivity(Intent(this, CampusClassessActivity::class.java))

        }

        // The !! makes onCreate throw if no login info comes back. Its barcode is sent with every
        // attendance request.
        adminLoginInfo = Get_AdminLogin_Informations(this)!!
        Banner_Ad(this)
        findViewById<LinearLayout>(R.id.back_student_attendance).setOnClickListener {
            finish()
        }

        // Date is shown as yyyy-MM-dd with zero-padded month and day
        val thisDay = Calendar.getInstance()
        val thisYear = thisDay.get(Calendar.YEAR)
        val thisMonth = thisDay.get(Calendar.MONTH)
        val thisDate = thisDay.get(Calendar.DAY_OF_MONTH)
        // Calendar.MONTH counts from 0, so the +1 turns it into a calendar month: in March MONTH
        // is 2 and maximumMonth is 3.
        val maximumMonth = thisMonth + 1
        // Each branch pads whichever of day and month is below 10, so day 5 and month 3 give
        // yyyy-03-05, while day 15 and month 11 are written unpadded.
        if (thisDate < 10 && maximumMonth < 10) {
            findViewById<TextView>(R.id.select_date).setText("$thisYear-0$maximumMonth-0$thisDate")
        } else if (thisDate < 10) {
            findViewById<TextView>(R.id.select_date).setText("$thisYear-$maximumMonth-0$thisDate")
        } else if (maximumMonth < 10) {
            findViewById<TextView>(R.id.select_date).setText("$thisYear-0$maximumMonth-$thisDate")
        } else {
            findViewById<TextView>(R.id.select_date).setText("$thisYear-$maximumMonth-$thisDate")

        }


        // The picker always opens preset to today, not to the date currently shown in select_date.
        findViewById<TextView>(R.id.select_date).setOnClickListener {
            val c = Calendar.getInstance()
            var year = c.get(Calendar.YEAR)
            var month = c.get(Calendar.MONTH)
            var day = c.get(Calendar.DAY_OF_MONTH)

            val dpd = DatePickerDialog(
                this,
                { view, year, monthOfYear, dayOfMonth ->
                    val maximumMonth = (monthOfYear + 1)
                    val startDate = dayOfMonth
                    val startingYear = year
                    if (startDate < 10 && maximumMonth < 10) {
                        findViewById<TextView>(R.id.select_date).setText("$year-0$maximumMonth-0$startDate")
                    } else if (startDate < 10) {
                        findViewById<TextView>(R.id.select_date).setText("$year-$maximumMonth-0$startDate")
                    } else if (maximumMonth < 10) {
                        findViewById<TextView>(R.id.select_date).setText("$year-0$maximumMonth-$startDate")
                    } else {
                        findViewById<TextView>(R.id.select_date).setText("$year-$maximumMonth-$startDate")

                    }

                    val date = Calendar.getInstance()
                    date.set(year, monthOfYear, dayOfMonth)
                    // The fetch runs after the text is updated, because the request takes its date
                    // from select_date.
                    Student_Attendacne(adminLoginInfo.barcode)


                },
                year,
                month,
                day
            )
            dpd.show()
        }
        // This is the first load, for today's date, and it runs only after the date text above has
        // been set.
        Student_Attendacne(adminLoginInfo.barcode)

        findViewById<LinearLayout>(R.id.present_students).setOnClickListener {
            // The fetch is asynchronous, so a tap can come before any reply. The isInitialized
            // check avoids an UninitializedPropertyAccessException, and a null or empty list only
            // shows a toast.
            if (!::studentAttendance.isInitialized || studentAttendance.present_students == null || studentAttendance.present_students.isEmpty()) {
                Toast.makeText(
                    this,
                    getString(R.string.no_present_students_found),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // The list is stored in the shared Admin_Constants field first, and only then is
                // the screen started.
                Admin_Constants.present_Students = studentAttendance.present_students
                startActivity(Intent(this, PresentStudentsActivity::class.java))
            }

        }
        findViewById<LinearLayout>(R.id.absent_students).setOnClickListener {
            // This is the same guard as the present button, applied to absent_students.
            if (!::studentAttendance.isInitialized || studentAttendance.absent_students == null || studentAttendance.absent_students.isEmpty()) {
                Toast.makeText(
                    this,
                    getString(R.string.no_absent_students_found),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                Admin_Constants.absent_Students = studentAttendance.absent_students
                startActivity(Intent(this, AbsentStudentsActivity::class.java))
            }

        }
        findViewById<LinearLayout>(R.id.leave_students).setOnClickListener {
            // This is the same guard again, applied to leaved_students.
            if (!::studentAttendance.isInitialized || studentAttendance.leaved_students == null || studentAttendance.leaved_students.isEmpty()) {
                Toast.makeText(
                    this,
                    getString(R.string.no_leave_students_found),
                    Toast.LENGTH_SHORT
                ).show()
            } else {

                Admin_Constants.leave_Students = studentAttendance.leaved_students
                startActivity(Intent(this, LeaveStudentsActivity::class.java))
            }
        }
    }

    /**
     * Shows a non-cancelable progress dialog, builds the service from
     * StudentRetrofitInstanceClient and enqueues a request with the barcode,
     * Admin_Constants.campus_ID and the date text from select_date. The reply is handled
     * asynchronously in the callback below, which updates studentAttendance and the summary views.
     */
    private fun Student_Attendacne(barcode: String) {
        progressDialog = ProgressDialog(this)
        progressDialog.setIndeterminate(true)
        progressDialog.setMessage(getString(R.string.loginin_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)
        val studentAttendanceService =
            StudentRetrofitInstanceClient.getRetrofitInstance().create(AdminAPIInterface::class.java)

        studentAttendanceService.Student_Attendacne(
            barcode, Admin_Constants.campus_ID,
            findViewById<TextView>(R.id.select_date).getText().toString(), "ZamaApp_Key"
        )
            .enqueue(object : Callback<StudentAttendance> {
                // Retrofit on Android delivers this callback on the main thread, so the views are
                // updated directly here.
                override fun onResponse(
                    call: Call<StudentAttendance>, response: Response<StudentAttendance>
                ) {
                    // Only HTTP 200 is processed. Any other code just closes the dialog and leaves
                    // the previous figures on screen.
                    if (response.code() == 200) {
                        progressDialog.cancel()
                        // This is stored even when status is not 1, so the list buttons then check
                        // the lists of this reply.
                        studentAttendance = response.body()!!

                        if (studentAttendance.status == 1) {

                            val totalpresent = studentAttendance.present_students.size
                            val totalabsents = studentAttendance.absent_students.size
                            val totalleaves = studentAttendance.leaved_students.size
                            // The total is the sum of the three lists, so the three percentages
                            // add up to about 100.
                            val totalStudents = totalpresent+totalabsents+totalleaves
                            findViewById<TextView>(R.id.total_students).setText("$totalStudents")
                            findViewById<TextView>(R.id.total_present).setText("$totalpresent")
                            findViewById<TextView>(R.id.total_absents).setText("$totalabsents")
                            findViewById<TextView>(R.id.total_leave).setText("$totalleaves")

                            // Values keep at most two decimals and are rounded up: 2 present of 3
                            // gives 66.666…, shown as 66.67%, and 1 of 3 gives 33.33…, shown as
                            // 33.34%.
                            val df = DecimalFormat("#.##")
                            df.setRoundingMode(RoundingMode.CEILING)

                            // The zero check avoids dividing 0.0 by 0.0, which would give NaN.
                            val percent_present = if (totalStudents == 0) 0.0 else (totalpresent.toDouble() / totalStudents.toDouble()) * 100
                            findViewById<TextView>(R.id.present_percentage).setText("${df.format(percent_present)}" + "%")

                            val percent_absent = if (totalStudents == 0) 0.0 else (totalabsents.toDouble() / totalStudents.toDouble()) * 100
                            findViewById<TextView>(R.id.absent_percentage).setText("${df.format(percent_absent)}" + "%")

                            val percent_leave = if (totalStudents == 0) 0.0 else (totalleaves.toDouble() / totalStudents.toDouble()) * 100
                            findViewById<TextView>(R.id.leave_percentage).setText("${df.format(percent_leave)}" + "%")




                            // toInt truncates, so a percentage of 66.67 sets the bar to 66.
                            findViewById<ProgressBar>(R.id.present_progress).setProgress(
                                percent_present.toInt()
                            )
                            findViewById<ProgressBar>(R.id.absent_progress).setProgress(percent_absent.toInt())
                            findViewById<ProgressBar>(R.id.leave_progress).setProgress(percent_leave.toInt())
                        } else {
                            // Any status other than 1 resets every figure to zero and shows the
                            // message from the reply.
                            findViewById<TextView>(R.id.leave_percentage).setText("00" + "%")
                            findViewById<TextView>(R.id.absent_percentage).setText("00" + "%")
                            findViewById<TextView>(R.id.present_percentage).setText("00" + "%")
                            findViewById<ProgressBar>(R.id.present_progress).setProgress(
                                0
                            )
                            findViewById<ProgressBar>(R.id.absent_progress).setProgress(0)
                            findViewById<ProgressBar>(R.id.leave_progress).setProgress(0)
                            findViewById<TextView>(R.id.total_students).setText("0")
                            findViewById<TextView>(R.id.total_present).setText("0")
                            findViewById<TextView>(R.id.total_absents).setText("0")
                            findViewById<TextView>(R.id.total_leave).setText("0")
                            Toast.makeText(
                                this@StudentAttendenceActivity,
                                studentAttendance.message,
                                Toast.LENGTH_LONG
                            ).show()
                        }

                    } else {
                        progressDialog.cancel()
                    }
                }

                // Called when the request fails to complete or its reply can't be converted. The
                // dialog closes, a generic toast appears and the earlier figures stay on screen.
                override fun onFailure(call: Call<StudentAttendance>, t: Throwable) {
                    progressDialog.cancel()
                    Toast.makeText(
                        this@StudentAttendenceActivity,
                        getString(R.string.contact_to_developerteam),
                        Toast.LENGTH_LONG
                    ).show()
                }
            })
    }


}
