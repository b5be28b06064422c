/*
 * Sets up the administrator's home screen from the saved admin login record, whose first campus
 * supplies the profile-image folder paths and the logo, and wires one tile per admin feature to
 * open its screen. A spinner lists every campus by school name, and choosing one writes that
 * campus's ID into a shared constant that other screens can read. The login record must be loaded
 * before any listener runs or any campus is read, so it is fetched near the start of onCreate.
 */
package com.ixmedor.AdminModule.UI

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.Glide
import com.ixmedor.AdminModule.AConstants.Admin_Constants
import com.ixmedor.AdminModule.AConstants.Admin_Save_info
import com.ixmedor.AdminModule.Models.Login.AdminLoginInfo
import com.ixmedor.AdminModule.UI.Attendance.DailyAttendanceActivity
import com.ixmedor.AdminModule.UI.ExamsReports.ExamsReportsDashboardActivity
import com.ixmedor.AdminModule.UI.Expences.ExpencesActivity
import com.ixmedor.AdminModule.UI.Fees.FeeDashboardActivity
import com.ixmedor.AdminModule.UI.NewAdmissions.NewAdmissionActivity
import com.ixmedor.AdminModule.UI.StudentInfo.StudentsInfoActivity
import com.ixmedor.AdminModule.UI.TeacherInfo.TeacherInfoActivity
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.StudentModule.Constants.Student_Constants
import com.ixmedor.StudentModule.ZamaClassRoom.SelectedVideoPlayActivity
import com.ixmedor.TeacherModule.TConstatnst.Teache_Constants

import de.hdodenhof.circleimageview.CircleImageView

class AdminDashboardActivity : Admin_Save_info() {

    /**
     * Assigned in onCreate before any listener can run; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adminLoginInfo: AdminLoginInfo
    var studentInfo = SaveStudentInfo()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_admin_dashboard)
        // The tutorial button sends a fixed video code under the "Video_Code" extra, so every
        // admin sees the same video.
        findViewById<AppCompatImageView>(R.id.tutorials_videos).setOnClickListener {
            val intent =
                Intent(this@AdminDashboardActivity, SelectedVideoPlayActivity::class.java)
            intent.putExtra("Video_Code", "lcvPm5URtJ4")
            startActivity(intent)
        }

        Banner_Ad(this@AdminDashboardActivity)

        // The !! makes a missing saved login crash here with a NullPointerException, before any
        // campus data is read.
        adminLoginInfo = Get_AdminLogin_Informations(this@AdminDashboardActivity)!!

        findViewById<TextView>(R.id.admin_name).text = adminLoginInfo.login_data.name

        // Both paths come from the first campus's bucket, so campuses must hold at least one
        // entry. A bucket "b1" yields "b1/Students_Profile_Images" and
        // "b1/Teacher_Profile_Images". They are stored in shared static constants rather than
        // passed to the screens.
        Student_Constants.students_Profile_Images =
            adminLoginInfo.campuses[0].bucket + "/Students_Profile_Images"
        Teache_Constants.teacher_Profile_Images =
            adminLoginInfo.campuses[0].bucket + "/Teacher_Profile_Images"

        // Each tile starts its screen with no extras, so those screens get no campus from the
        // Intent.
        findViewById<LinearLayout>(R.id.daily_attendance).setOnClickListener {
            startActivity(Intent(this@AdminDashboardActivity, DailyAttendanceActivity::class.java))
        }

        findViewById<LinearLayout>(R.id.student_info).setOnClickListener {
            startActivity(Intent(this@AdminDashboardActivity, StudentsInfoActivity::class.java))
        }

        findViewById<LinearLayout>(R.id.teacher_info).setOnClickListener {
            startActivity(Intent(this@AdminDashboardActivity, TeacherInfoActivity::class.java))
        }

        findViewById<LinearLayout>(R.id.expences).setOnClickListener {
            startActivity(Intent(this@AdminDashboardActivity, ExpencesActivity::class.java))
        }

        findViewById<LinearLayout>(R.id.fee).setOnClickListener {
            startActivity(Intent(this@AdminDashboardActivity, FeeDashboardActivity::class.java))
        }

        findViewById<LinearLayout>(R.id.new_adminssion).setOnClickListener {
            startActivity(Intent(this@AdminDashboardActivity, NewAdmissionActivity::class.java))
        }

        findViewById<LinearLayout>(R.id.other_activities).setOnClickListener {
            startActivity(Intent(this@AdminDashboardActivity, OtherActivitiesActivity::class.java))
        }

        findViewById<LinearLayout>(R.id.student_record).setOnClickListener {
            startActivity(Intent(this@AdminDashboardActivity, StudentCountsActivity::class.java))
        }

        findViewById<LinearLayout>(R.id.attendance_by_card).setOnClickListener {
            startActivity(Intent(this@AdminDashboardActivity, ScannBarcodeActivity::class.java))
        }

        findViewById<LinearLayout>(R.id.exams_reports).setOnClickListener {
            startActivity(
                Intent(
                    this@AdminDashboardActivity,
                    ExamsReportsDashboardActivity::class.java
                )
            )
        }

        // Spinner entries come from get_Sections, which keeps campus order, so a spinner position
        // is also an index into campuses.
        findViewById<Spinner>(R.id.spinner).apply {
            adapter = ArrayAdapter(
                this@AdminDashboardActivity,
                android.R.layout.simple_spinner_item,
                get_Sections()
            )
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The spinner reports its first selection as soon as it is laid out, so
                    // campus_ID is set to the first campus even if the user never touches it.
                    Admin_Constants.campus_ID = adminLoginInfo.campuses[position].campus_id
                }

                override fun onNothingSelected(parent: AdapterView<*>) {}
            }
        }

        findViewById<CircleImageView>(R.id.admin_image_).setOnClickListener {
            startActivity(Intent(this@AdminDashboardActivity, AdminProfileActivity::class.java))
        }

        // This tile only shows a "coming soon" toast and opens nothing.
        findViewById<LinearLayout>(R.id.admin_zamaclassroom).setOnClickListener {
            Toast.makeText(
                this@AdminDashboardActivity,
                getString(R.string.comming_soon),
                Toast.LENGTH_SHORT
            ).show()
        }

        // The logo always comes from the first campus, whatever the spinner shows. The man
        // drawable appears while loading, on a failed load, and when the model is null.
        Glide.with(this@AdminDashboardActivity)
            .load("http://school-portal.example/portal/images/SchoolImage/" + adminLoginInfo.campuses[0].logo_image)
            .centerCrop()
            .placeholder(R.drawable.man)
            .error(R.drawable.man)
            .fallback(R.drawable.man)
            .into(findViewById<CircleImageView>(R.id.admin_image_))

    }


    /**
     * Builds the spinner labels by walking campuses by index and taking each school_name, so label
     * i matches campuses[i]. Two campuses named "A" and "B" give ["A", "B"]. An empty list gives
     * 0..-1, which runs no iterations and returns an empty list.
     */
    fun get_Sections(): ArrayList<String> {
        val list = ArrayList<String>()

        for (x in 0..adminLoginInfo.campuses.size - 1) {
            list.add(adminLoginInfo.campuses[x].school_name)
        }
        return list
    }
}
