/*
 * Shows a two-column grid of student file sections and opens the matching screen when one is
 * tapped. Title, Logos and activities are parallel lists. FileListAdapter gets the titles and
 * images, and the tapped position indexes activities, so entry i in each list must describe the
 * same section. Each list holds ten entries, and adding a section means adding to all three at the
 * same index.
 */
package com.ixmedor.AdminModule.UI.StudentInfo.StudentFie

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.AConstants.Admin_Save_info
import com.ixmedor.AdminModule.Adapters.FileListAdapter
import com.ixmedor.AdminModule.Adapters.onStudentFileClickListner
import com.ixmedor.AdminModule.Models.Login.AdminLoginInfo
import com.ixmedor.R

import kotlinx.android.synthetic.main.activity_student_file_dashboard.*

class StudentFileDashboardActivity : Admin_Save_info(), onStudentFileClickListner {
    private lateinit var adminLoginInfo: AdminLoginInfo
     private lateinit var progressDialog:ProgressDialog

    // The order of this list decides which screen each tile opens through activities.
    private var Title : List<String> = mutableListOf(
        "Bio Data",
        "Achievements & Warnings",
        "Free Transactions",
        "Exams",
        "Diary",
        "Parent Suggestions",
        "School Suggestions",
        "Test Result",
        "Online Quiz Result",
        "Attendance")
    // Resource ids for the tile images, matched to Title by position.
    private var Logos : List<Int> = mutableListOf(R.drawable.bio_data,R.drawable.acheiveements,R.drawable.fee_transactions,R.drawable.s_diary,R.drawable.s_diary,
        R.drawable.p_suggestions,R.drawable.school_suggestions,R.drawable.test_results,R.drawable.quiuz,
        R.drawable.attendance_report)
    // Position 2 opens StudentFeeTransactionsActivity; a position past the end of this list would
    // throw when tapped.
    private var activities : List<Class<out AppCompatActivity>> = mutableListOf(StudentBioDataActivity::class.java,StudentAchievmentsActivity::class.java,
        StudentFeeTransactionsActivity::class.java, StudentExamsActivity::class.java,StudentDiaryActivity::class.java,StudentParentSuggestionsActivity::class.java,
        StudentSchoolSuggestionsActivity::class.java,StudentTestResultsActivity::class.java,StudentOnlineTestResultsActivity::class.java,
        StudentAttendanceActivity::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_student_file_dashboard)
        // Throws at startup through !! if no saved login is returned.
        adminLoginInfo = Get_AdminLogin_Informations(this)!!
        Banner_Ad(this)
        back_student_info.setOnClickListener {
            finish()
        }
        val adapter = FileListAdapter(Title,Logos,this)
        // Two columns, scrolling vertically.
        student_info.layoutManager = GridLayoutManager(this,2,RecyclerView.VERTICAL,false)
        student_info.adapter = adapter
    }

    // The student string is not used and only position picks the screen; for example, tapping the
    // third tile (position 2) starts StudentFeeTransactionsActivity.
    override fun onStudentFileClickListner(student: String, position: Int) {
        startActivity(Intent(this@StudentFileDashboardActivity,activities[position]))
    }
}
