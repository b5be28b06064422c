/*
 * The teacher's settings screen has two tiles: back closes it, and update password starts
 * TeacherUpdatePasswordActivity on top, so leaving that screen returns here.
 */
package com.ixmedor.TeacherModule.Dashboard.Ui

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout

import com.ixmedor.R
import com.ixmedor.TeacherModule.TConstatnst.TeacherSavedInfo

/**
 * The teacher's settings, opened from TeacherAccountActivity; it leads to the password update
 * screen.
 */
class SettingsActivity : TeacherSavedInfo() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)

        findViewById<LinearLayout>(R.id.back_settings).setOnClickListener {
            finish()
        }

        findViewById<LinearLayout>(R.id.update_password).setOnClickListener {
            startActivity(Intent(this, TeacherUpdatePasswordActivity::class.java))
        }
    }
}
