/*
 * Lets the teacher choose between taking and viewing attendance. The choice is recorded in the
 * shared Teache_Constants.take_View_Attendace flag before StduentAttandanceClassesActivity or
 * View_Std_AttendanceActivity is opened.
 */
package com.ixmedor.TeacherModule.Dashboard.Ui

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.ixmedor.R
import com.ixmedor.TeacherModule.TConstatnst.Teache_Constants

import kotlinx.android.synthetic.main.activity_take_view_attandance.*

class Take_View_AttandanceActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_take_view_attandance)
        // Resets the flag to taking attendance every time this screen is created.
        Teache_Constants.take_View_Attendace = "TAKE_ATTENDANCE"
        back_attendace_classess.setOnClickListener {
            finish()
        }
        takeAttendance.setOnClickListener {
            Teache_Constants.take_View_Attendace = "TAKE_ATTENDANCE"
            startActivity(
                Intent(
                    this@Take_View_AttandanceActivity,
                    StduentAttandanceClassesActivity::class.java
                )
            )
        }
        ViewAttandance.setOnClickListener {
            // The flag is set before startActivity, so it already holds the view mode when the
            // next screen starts.
            Teache_Constants.take_View_Attendace = "VIEW_ATTENDANCE"
            startActivity(
                Intent(
                    this@Take_View_AttandanceActivity,
                    View_Std_AttendanceActivity::class.java
                )
            )
        }
    }
}
