/*
 * Displays the details of one event: an image, date, time range, location and description taken
 * from intent extras, plus the school name from Student_Constants. A banner ad is loaded through
 * SaveStudentInfo, and the back row finishes the activity.
 */
package com.ixmedor.StudentModule.MainDashBoard.Ui

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.makeramen.roundedimageview.RoundedImageView
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.StudentModule.Constants.Student_Constants

class SelectedEventDetailsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_selected_event_details)
        // The same instance loads the banner ad and the rounded event image.
        val savedStudentInfo= SaveStudentInfo()
        savedStudentInfo.Load_Banner_Ad(this)

        val image_url       =  intent.getStringExtra("Image_URL")
        val date            =  intent.getStringExtra("Date")
        val from_time       =  intent.getStringExtra("From_Time")
        // The key read here is "Too_Time", so the sender must use that exact spelling.
        val to_time         =  intent.getStringExtra("Too_Time")
        val description     =  intent.getStringExtra("Description")
        val address         =  intent.getStringExtra("Address")


        // The template gives a non-null String for Load_Round_image; when the extra is absent, the
        // text is "null".
        val anotherimage: String = "$image_url"
        savedStudentInfo.Load_Round_image(anotherimage,this,findViewById<RoundedImageView>(R.id.events_image))


        findViewById<TextView>(R.id.date).text          = date
        findViewById<TextView>(R.id.description).text   =   description
        // Joins the two extras, for example "10:00" and "12:00" become "10:00 - 12:00".
        findViewById<TextView>(R.id.time).text          =   "$from_time - $to_time"
        findViewById<TextView>(R.id.location).text      =   address
        // The same date is shown in both the date and datee views.
        findViewById<TextView>(R.id.datee).text         =   date
        // The school name comes from shared state, not from the extras, so it must be set before
        // this screen opens.
        findViewById<TextView>(R.id.campus_name).text   = Student_Constants.school_Name
        findViewById<TextView>(R.id.campus_name).text   =Student_Constants.school_Name
        findViewById<LinearLayout>(R.id.back_events_view).setOnClickListener {
            finish()
        }
    }
}
