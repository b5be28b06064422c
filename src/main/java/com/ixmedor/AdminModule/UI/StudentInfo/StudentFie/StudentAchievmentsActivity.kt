/*
 * Shows the student achievements screen by inflating its layout; the activity keeps no other state
 * or logic.
 */
package com.ixmedor.AdminModule.UI.StudentInfo.StudentFie

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.ixmedor.R

class StudentAchievmentsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_student_achievments)
    }
}
