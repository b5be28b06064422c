/*
 * Shows one diary entry passed in through intent extras and lets the student go on to submit it.
 * The title and text fill two TextViews. The images come from the shared
 * Student_Constants.diary_Images and are shown in a ViewPager through SliderAdapter. The submit
 * button forwards the entry to SubmitDiaryActivity under the same four extra keys.
 */
package com.ixmedor.StudentModule.MainDashBoard.Ui

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.viewpager.widget.ViewPager
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.Student_Constants
import com.ixmedor.StudentModule.MainDashBoard.Adapters.SliderAdapter

class SelectedDiaryViewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_selected_diary_view)
        // These keys must match the ones the sender uses. A missing key gives null.
        val title           =  intent.getStringExtra("Title")
        val Notification    =  intent.getStringExtra("Notification")
        val Notification_No =  intent.getStringExtra("Notification_No")
        val Notification_ID =  intent.getStringExtra("Notification_ID")

        findViewById<TextView>(R.id.description).text   =   Notification
        findViewById<TextView>(R.id.diary_title).text   =   title

        findViewById<LinearLayout>(R.id.back_selected_diary).setOnClickListener {
            finish()
        }

        val v1pager  = findViewById<ViewPager>(R.id.viewpager)

        // The adapter is set only when diary_Images is non-null; otherwise the pager has no
        // adapter and shows nothing. The list must be placed in Student_Constants before this
        // activity opens.
        Student_Constants.diary_Images?.let {
            SliderAdapter(this,
                it
            )
        }?.also { v1pager.adapter = it }

        findViewById<AppCompatButton>(R.id.submit_current_diary).setOnClickListener {
            val intent = Intent(this,
                SubmitDiaryActivity::class.java)
            // Title and text are read back from the TextViews, so a null extra is forwarded as "".
            // Notification_No and Notification_ID are passed on as received and may be null.
            intent.putExtra("Title",findViewById<TextView>(R.id.diary_title).text.toString())
            intent.putExtra("Notification",findViewById<TextView>(R.id.description).text.toString())
            intent.putExtra("Notification_No",Notification_No)
            intent.putExtra("Notification_ID",Notification_ID)
            startActivity(intent)

        }
    }
}
