package com.ixmedor.StudentModule.MainDashBoard.Ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import com.ixmedor.R

/**
 * The help screen of the student settings and of both dashboards: it sends the user on to the
 * app's website, the same site that the settings' policy links open.
 */
class ContactUsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_us)

        findViewById<LinearLayout>(R.id.back_contact_us).setOnClickListener {
            finish()
        }
        findViewById<Button>(R.id.visit_website).setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://school-portal.example")))
        }
    }
}
