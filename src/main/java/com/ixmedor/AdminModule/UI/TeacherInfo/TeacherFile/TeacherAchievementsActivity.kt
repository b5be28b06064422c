/*
 * Shows the teacher achievements screen by inflating its layout when the activity is created, with
 * no further logic.
 */
package com.ixmedor.AdminModule.UI.TeacherInfo.TeacherFile

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.ixmedor.R

class TeacherAchievementsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_teacher_achievements)
    }
}
