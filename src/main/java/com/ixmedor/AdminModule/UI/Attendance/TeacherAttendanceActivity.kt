/*
 * Shows a one-day attendance summary for the campus's teachers and lets the admin open the
 * present, absent or on-leave lists. The date TextView is the single source of the requested date:
 * it is filled with today on start and rewritten by the picker, and Teacher_Attendacne reads it
 * back as text each time it runs. A successful response is kept in teacherAttndance, which the
 * three list buttons read. They hand the chosen list to the next screen through a shared
 * Admin_Constants field rather than through the Intent.
 */
package com.ixmedor.AdminModule.UI.Attendance

import android.annotation.SuppressLint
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
import com.ixmedor.AdminModule.Models.TeacherAttendance.TeacherAttndance
import com.ixmedor.R

import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Calendar

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Extends Admin_Save_info, which supplies the saved-login lookup and the banner ad used in
 * onCreate.
 */
class TeacherAttendanceActivity : Admin_Save_info() {
    private lateinit var adminLoginInfo: AdminLoginInfo
    /**
     * Assigned only inside a 200 response, so it stays uninitialized until the first request
     * returns; the click handlers check isInitialized before reading it.
     */
    private lateinit var teacherAttndance: TeacherAttndance
    private lateinit var progressDialog: ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_teacher_attendance)
        // The !! throws if no admin login has been saved, so this screen needs a stored login
        // before it opens.
        adminLoginInfo = Get_AdminLogin_Informations(this)!!
        Banner_Ad(this)
        findViewById<LinearLayout>(R.id.back_student_attendance).setOnClickListener { finish() }
        // Show today's date as yyyy-MM-dd
        val calendar = Calendar.getInstance()
        var year = calendar.get(Calendar.YEAR)
        // Calendar months are zero-based, so every formatted month below adds 1; for example,
        // month index 2 and day 5 format as year-03-05.
        var month = calendar.get(Calendar.MONTH)
        var day = calendar.get(Calendar.DAY_OF_MONTH)
        if (day<10 && month+1<10)
        {
            findViewById<TextView>(R.id.select_date).text = "$year-0${month+1}-0$day"
        }
        else if (day<10)
        {
            findViewById<TextView>(R.id.select_date).text = "$year-${month+1}-0$day"
        }
        else if (month+1<10)
        {
            findViewById<TextView>(R.id.select_date).text = "$year-0${month+1}-$day"
        }
        else
        {
            findViewById<TextView>(R.id.select_date).text = "$year-${month+1}-$day"
        }
        findViewById<TextView>(R.id.select_date).setOnClickListener {
            val calendar1 = Calendar.getInstance()
            // Reset to today on each tap, so the picker always opens on the current date, not on
            // the last date picked.
            year = calendar1.get(Calendar.YEAR)
            month = calendar1.get(Calendar.MONTH)
            day = calendar1.get(Calendar.DAY_OF_MONTH)
            val Datepickerdialog = DatePickerDialog(this,
                { _, year1, month1, day1 ->
                    month = month1 + 1
                    day = day1
                    year = year1
                    if (day<10 && month<10)
                    {
                        findViewById<TextView>(R.id.select_date).text = "$year1-0$month-0$day"
                    }
                    else if (day<10)
                    {
                        findViewById<TextView>(R.id.select_date).text = "$year1-$month-0$day"
                    }
                    else if (month<10)
                    {
                        findViewById<TextView>(R.id.select_date).text = "$year1-0$month-$day"
                    }
                    else
                    {
                        findViewById<TextView>(R.id.select_date).text = "$year1-$month-$day"
                    }
                    val calendar = Calendar.getInstance()
                    calendar.set(year1,month1,day1)
                    // The text must be rewritten before this call because the request reads its
                    // date from the TextView, not from these variables.
                    Teacher_Attendacne(adminLoginInfo.barcode)
                },
                year,
                month,
                day
            )
            Datepickerdialog.show()
        }
        // The first fetch uses today's date, which the code above has already written into the
        // TextView.
        Teacher_Attendacne(adminLoginInfo.barcode)
        findViewById<LinearLayout>(R.id.present_teachers).setOnClickListener {
            // Before any successful response the property is uninitialized, so it maps to null
            // here and the tap shows the "none found" toast.
            val present_employees = if (::teacherAttndance.isInitialized) teacherAttndance.present_employees else null
            if (present_employees.isNullOrEmpty())
            {
                Toast.makeText(this,getString(R.string.no_present_teacehr_found),Toast.LENGTH_SHORT).show()
            }
            else
            {
                // The next activity reads its list from this shared field, so the field must be
                // set before startActivity.
                Admin_Constants.present_Teachers = teacherAttndance.present_employees
                val new_intent = Intent(this, PresentTeachersActivity::class.java)
                startActivity(new_intent)
            }
        }

        findViewById<LinearLayout>(R.id.absent_teachers).setOnClickListener {
            val absent_employees = if (::teacherAttndance.isInitialized) teacherAttndance.absent_employees else null
            if (absent_employees.isNullOrEmpty())
            {
                Toast.makeText(this,getString(R.string.no_absent_teachers_found),Toast.LENGTH_SHORT).show()
            }
            else
            {
                Admin_Constants.absent_Teachers = teacherAttndance.absent_employees
                val new_intent = Intent(this, AbsentTeachersActivity::class.java)
                startActivity(new_intent)
            }
        }

        findViewById<LinearLayout>(R.id.leave_teachers).setOnClickListener {
            val leaved_employees = if (::teacherAttndance.isInitialized) teacherAttndance.leaved_employees else null
            if (leaved_employees.isNullOrEmpty())
            {
                Toast.makeText(this,getString(R.string.no_leave_teachers_found),Toast.LENGTH_SHORT).show()
            }
            else
            {
                Admin_Constants.leave_Teachers = teacherAttndance.leaved_employees
                val new_intent = Intent(this, LeaveTeachersActivity::class.java)
                startActivity(new_intent)
            }
        }


        // Opens the attendance-taking screen. Nothing is refetched here on return, so the summary
        // keeps the counts it last loaded.
        findViewById<Button>(R.id.take_teacher_attendance).setOnClickListener {
            startActivity(Intent(this,CampusTeachersAttendence::class.java))
        }
    }

    /**
     * Sends the admin barcode, the campus ID from Admin_Constants and the displayed date. It
     * blocks the screen with a progress dialog until either callback runs.
     */
    private fun Teacher_Attendacne (barcode:String)
    {
        // A new dialog is created on each call and stored in the field, which the callbacks then
        // cancel.
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loginin_wait))
        progressDialog.show()
        // It cannot be cancelled, so the user cannot start another request while this one is
        // pending.
        progressDialog.setCancelable(false)
        val retrofitInstance = StudentRetrofitInstanceClient.getRetrofitInstance().create(AdminAPIInterface::class.java)
            .Employee_Attendacne(barcode, Admin_Constants.campus_ID, findViewById<TextView>(R.id.select_date).text.toString(),"YOUR_API_KEY")
        retrofitInstance.enqueue(object :Callback<TeacherAttndance>
        {
            @SuppressLint("SetTextI18n")
            override fun onResponse(
                call: Call<TeacherAttndance>,
                response: Response<TeacherAttndance>
            ) {
                progressDialog.cancel()
                // Only code 200 updates the screen. For any other code the dialog is closed, and
                // the counts and the stored data keep their last values.
                if (response.code()==200)
                {
                    // The !! throws if a 200 response has no body.
                    teacherAttndance = response.body()!!
                    if (teacherAttndance.status == 1)
                    {
                        val present_count = teacherAttndance.present_employees.size
                        val absent_count = teacherAttndance.absent_employees.size
                        val leave_count = teacherAttndance.leaved_employees.size
                        // The total is the sum of the three lists. For 6 present, 3 absent and 1
                        // on leave, the total is 10 and the bars show 60, 30 and 10.
                        val total_students = present_count+absent_count+leave_count
                        findViewById<TextView>(R.id.total_students).text = total_students.toString()
                        findViewById<TextView>(R.id.total_present).text = teacherAttndance.present_employees.size.toString()
                        findViewById<TextView>(R.id.total_absents).text = teacherAttndance.absent_employees.size.toString()
                        findViewById<TextView>(R.id.total_leave).text = teacherAttndance.leaved_employees.size.toString()
                        val df = DecimalFormat("#.##")
                        // CEILING rounds every fraction up at the second decimal. 2 of 3 shows as
                        // 66.67% and 1 of 3 as 33.34%, so the shown values can sum to just over
                        // 100%.
                        df.roundingMode = RoundingMode.CEILING
                        // When all three lists are empty the divisor is held at 1, so every
                        // percentage is 0 and the bars are set to 0.
                        val present_percentage = (teacherAttndance.present_employees.size.toDouble()/total_students.coerceAtLeast(1).toDouble())*100
                        findViewById<TextView>(R.id.present_percentage).text = "${df.format(present_percentage)}%"
                        val absent_percentage = (teacherAttndance.absent_employees.size.toDouble()/total_students.coerceAtLeast(1).toDouble())*100
                        findViewById<TextView>(R.id.absent_percentage).text = "${df.format(absent_percentage)}%"
                        val leave_percentage = (teacherAttndance.leaved_employees.size.toDouble()/total_students.coerceAtLeast(1).toDouble())*100
                        findViewById<TextView>(R.id.leave_percentage).text = "${df.format(leave_percentage)}%"
                        // toInt truncates, so 66.67 becomes a bar value of 66, while the text
                        // above shows the rounded figure.
                        findViewById<ProgressBar>(R.id.present_progress).progress = present_percentage.toInt()
                        findViewById<ProgressBar>(R.id.absent_progress).progress = absent_percentage.toInt()
                        findViewById<ProgressBar>(R.id.leave_progress).progress = leave_percentage.toInt()
                    }
                    else
                    {
                        // A status other than 1 zeroes every count, percentage and bar and shows
                        // the server's message. The response is still stored, so the list buttons
                        // read its lists.
                        findViewById<TextView>(R.id.leave_percentage).text = "00%"
                        findViewById<TextView>(R.id.absent_percentage).text = "00%"
                        findViewById<TextView>(R.id.present_percentage).text = "00%"
                        findViewById<ProgressBar>(R.id.present_progress).progress = 0
                        findViewById<ProgressBar>(R.id.absent_progress).progress = 0
                        findViewById<ProgressBar>(R.id.leave_progress).progress = 0
                        findViewById<TextView>(R.id.total_students).text = 0.toString()
                        findViewById<TextView>(R.id.total_present).text = 0.toString()
                        findViewById<TextView>(R.id.total_absents).text = 0.toString()
                        findViewById<TextView>(R.id.total_leave).text =  0.toString()
                        Toast.makeText(this@TeacherAttendanceActivity, teacherAttndance.message, Toast.LENGTH_LONG).show()
                    }
                }
            }

            // Called when the request cannot complete or its body cannot be read. The dialog is
            // closed and the displayed counts are left unchanged.
            override fun onFailure(call: Call<TeacherAttndance>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(this@TeacherAttendanceActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
            }

        })
    }
}
