/*
 * Screen reached from a topic video. It takes a status and a URL from the launching intent and,
 * when the status is "1", opens that URL in an external viewer at once. A button then asks whether
 * the video was watched and, on yes, opens the class test screen; the back row closes the screen.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.MyClassRoom

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton

import com.ixmedor.R

class MarkMyattendenceActivity : AppCompatActivity() {

    var Status: String = ""
    var URL: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mark_myattendence)


        // Both extras are required; the !! throws if the launcher left either one out.
        Status = intent.getStringExtra("Status")!!
        URL = intent.getStringExtra("URL")!!
        if (Status.equals("1")) {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(URL))
            startActivity(browserIntent)

        }

        findViewById<AppCompatButton>(R.id.mark_my_Attandance).setOnClickListener {
            VideoWatching_Conformation()
        }

        findViewById<LinearLayout>(R.id.back_mark_attendence).setOnClickListener {
            finish()
        }

    }

    fun VideoWatching_Conformation() {
        val builder = AlertDialog.Builder(this)

        builder.setTitle("Video")
        builder.setMessage("Have You Watch your Topic Video ?")
        // Yes starts the test on top of this screen without finishing it, so pressing back from
        // the test returns here.
        builder.setPositiveButton(getString(R.string.yes)) { dialogInterface, i ->

            startActivity(Intent(this, TodayClassTestActivity::class.java))


        }
        builder.setNegativeButton(getString(R.string.no)) { dialogInterface, i ->
            Toast.makeText(applicationContext, android.R.string.no, Toast.LENGTH_SHORT).show()
        }
        builder.show()
    }
}
