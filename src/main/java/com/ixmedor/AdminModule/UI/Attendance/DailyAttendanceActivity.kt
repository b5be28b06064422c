/*
 * onCreate gives each of the screen's three tiles a click listener. Back closes the screen. The
 * other two start the student or teacher attendance screen without extras, and this screen stays
 * beneath them on the back stack.
 */
package com.ixmedor.AdminModule.UI.Attendance

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import com.ixmedor.R

/**
 * Menu of the day's attendance: one tile opens the students' figures, the other the teachers'.
 */
class DailyAttendanceActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_daily_attendance)
        // finish() returns to whichever screen started this menu.
        findViewById<LinearLayout>(R.id.back_daily_attendance).setOnClickListener {
            finish()
        }

        findViewById<LinearLayout>(R.id.student_attendance).setOnClickListener {
            startActivity(Intent(this, StudentAttendenceActivity::class.java))
        }

        findViewById<LinearLayout>(R.id.teacher_attendance).setOnClickListener {
            startActivity(Intent(this, TeacherAttendanceActivity::class.java))
        }
    }
}
