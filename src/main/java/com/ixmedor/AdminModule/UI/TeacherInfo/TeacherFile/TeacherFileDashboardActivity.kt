/*
 * Shows a two-column grid of five teacher-record sections and opens the matching screen when a
 * tile is tapped. onCreate fills Title and Logos in the same order as activities. The adapter
 * reports a tapped position back through onStudentFileClickListner, which indexes activities
 * directly, so the three lists must stay the same length and order.
 */
package com.ixmedor.AdminModule.UI.TeacherInfo.TeacherFile

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixmedor.AdminModule.AConstants.Admin_Save_info
import com.ixmedor.AdminModule.Adapters.FileListAdapter
import com.ixmedor.AdminModule.Adapters.onStudentFileClickListner
import com.ixmedor.AdminModule.Models.Login.AdminLoginInfo
import com.ixmedor.R

class TeacherFileDashboardActivity : Admin_Save_info(),onStudentFileClickListner {
    private lateinit var adminLoginInfo: AdminLoginInfo
    private lateinit var progressDialog: ProgressDialog
    private var Title: MutableList<String> = ArrayList()
    private var Logos: MutableList<Int> = ArrayList()
    /**
     * Target screens in tile order: position 0 opens TeacherBioDataActivity and position 4 opens
     * TeacherAchievementsActivity.
     */
    private var activities = mutableListOf<Class<out AppCompatActivity>>(
        TeacherBioDataActivity::class.java,
        TeacherSalaryTransactionsActivity::class.java,
        TeacherAttendanceHistoryActivity::class.java,
        TeacherTimeTableActivity::class.java,
        TeacherAchievementsActivity::class.java
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_teacher_file_dashboard)
        // The !! throws if Get_AdminLogin_Informations returns null, so this screen cannot open
        // without stored login info.
        adminLoginInfo = Get_AdminLogin_Informations(this)!!
        Banner_Ad(this)

        findViewById<LinearLayout>(R.id.back_student_info).setOnClickListener {
            finish()
        }

        // Titles, logos and activities are matched by index, so a new section must be added to all
        // three at the same place.
        Title.add("Bio Data")
        Title.add("Salary Transactions")
        Title.add("Attendance")
        Title.add("Time Table")
        Title.add("Achievements & Warnings")

        Logos.add(R.drawable.bio_data)
        Logos.add(R.drawable.fee_transactions)
        Logos.add(R.drawable.attendance_report)
        Logos.add(R.drawable.time_table)
        Logos.add(R.drawable.acheiveements)

        // Passing this activity as the listener routes tile taps to onStudentFileClickListner.
        val adapter = FileListAdapter(Title, Logos,this)
        findViewById<RecyclerView>(R.id.student_info).layoutManager =
            GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.student_info).adapter = adapter
    }

    /**
     * The string argument is ignored and position alone picks the screen; a position outside
     * activities throws IndexOutOfBoundsException.
     */
    override fun onStudentFileClickListner(student: String, position: Int) {
        startActivity(Intent(this, activities[position]))
    }

}
