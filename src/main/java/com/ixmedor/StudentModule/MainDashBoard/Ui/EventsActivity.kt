/*
 * Lists school events for the logged-in student and opens a detail screen for the event the user
 * taps. onCreate reads the saved login info, copies the school name into a shared constant, and
 * requests events for the barcode and campus id. A reply with status 1 fills the list with an
 * adapter that reports taps back to this activity. No event list is kept in the activity itself;
 * onItemClick gets the tapped Event from the adapter and copies its fields into intent extras.
 */
package com.ixmedor.StudentModule.MainDashBoard.Ui

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltavia.retrofitdemo.StudentAPIInterface
import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.StudentModule.Constants.Student_Constants
import com.ixmedor.StudentModule.MainDashBoard.Adapters.EventsListAdapter
import com.ixmedor.StudentModule.MainDashBoard.Adapters.onEventClickListner
import com.ixmedor.StudentModule.MainDashBoard.Models.Events.Event
import com.ixmedor.StudentModule.MainDashBoard.Models.Events.SchoolEvents
import com.ixmedor.StudentModule.MainDashBoard.Models.LoginInfo.StudentLoginInfo
import com.ixmedor.StudentModule.ZamaClassRoom.SelectedVideoPlayActivity

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EventsActivity : AppCompatActivity(), onEventClickListner {

    // This Module is used to view Events (About School Events)
    // This Module Contians List Of Events To Attend Events
    private var Application_Type: String? = null
    private lateinit var saveStudentInfo: SaveStudentInfo
    private lateinit var studentLoginInfo: StudentLoginInfo
    private lateinit var progressDialog: ProgressDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_events)
        // Opens the video player with a fixed video code passed as the "Video_Code" extra.
        findViewById<AppCompatImageView>(R.id.tutorials_videos).setOnClickListener {
            val intent = Intent(this, SelectedVideoPlayActivity::class.java)
            intent.putExtra("Video_Code", "aDYCSb9Mn2I")
            startActivity(intent)
        }
        saveStudentInfo = SaveStudentInfo()
        saveStudentInfo.Load_Banner_Ad(this)
        // Needs saved login info. If none is stored, the !! throws before any request is made.
        studentLoginInfo = saveStudentInfo.Get_StudnetLogin_Informations(this)!!
        // Copies the school name into the shared Student_Constants field, which outlives this
        // activity.
        Student_Constants.school_Name = studentLoginInfo.setting.school_name
        findViewById<LinearLayout>(R.id.back_events).setOnClickListener {
            finish()
        }
        // The request is keyed by the barcode and by the campus id from the login settings.
        Events_List(
            studentLoginInfo.barcode, studentLoginInfo.setting.campus_id,
            studentLoginInfo.setting.school_name
        )
    }

    /**
     * Shows a blocking progress dialog, then sends School_Events through Retrofit's enqueue. The
     * callbacks run on the main thread.
     */
    private fun Events_List(barcode: String, campusId: String, school_name: String) {
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(this.getString(R.string.loginin_events))
        progressDialog.show()
        // Not cancelable. Any reply or onFailure cancels it.
        progressDialog.setCancelable(false)
        Log.e("devuser", campusId)
        val apiInterface = StudentRetrofitInstanceClient.retrofitInstance.create(
            StudentAPIInterface::class.java
        )
        apiInterface.School_Events(barcode, campusId).enqueue(object : Callback<SchoolEvents?> {
            override fun onResponse(
                call: Call<SchoolEvents?>,
                response: Response<SchoolEvents?>
            ) {
                // Only a 200 reply fills the list. Any other code shows the generic message.
                progressDialog.cancel()
                if (response.code() == 200) {
                    val events = response.body()!!
                    // Status 1 in the body means success. Any other status shows the server's
                    // message as a toast.
                    if (events.status == 1) {
                        // The layout manager and adapter are set only on success, so after an
                        // error the list stays empty.
                        findViewById<RecyclerView>(R.id.events_list).layoutManager =
                            LinearLayoutManager(this@EventsActivity, RecyclerView.VERTICAL, false)
                        val adapter =
                            EventsListAdapter(events.events, this@EventsActivity, this@EventsActivity)
                        findViewById<RecyclerView>(R.id.events_list).adapter = adapter
                    } else {
                        Toast.makeText(this@EventsActivity, events.message, Toast.LENGTH_LONG)
                            .show()
                    }
                } else {
                    Toast.makeText(
                        this@EventsActivity,
                        this@EventsActivity.getString(R.string.contact_to_developerteam),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            // Called when there is no usable reply, for example a network error. The dialog is
            // closed and the generic message is shown.
            override fun onFailure(call: Call<SchoolEvents?>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(
                    this@EventsActivity,
                    this@EventsActivity.getString(R.string.contact_to_developerteam),
                    Toast.LENGTH_LONG
                ).show()
            }
        })
    }

    /**
     * Copies the tapped event's location, date parts, description, times, title and image URL into
     * string-keyed extras. The details screen receives only these values, not the Event object.
     */
    override fun onItemClick(event: Event, position: Int) {
        val intent = Intent(this, SelectedEventDetailsActivity::class.java)
        intent.putExtra("Address", event.location)
        intent.putExtra("Date", event.date)
        intent.putExtra("Day", event.day)
        intent.putExtra(
            "Month",
            event.month
        )
        intent.putExtra("Year", event.year)
        intent.putExtra(
            "Description",
            event.description
        )
        intent.putExtra("Month", event.month)
        intent.putExtra(
            "From_Time",
            event.from_time
        )
        intent.putExtra("Too_Time", event.to_time)
        intent.putExtra("Title", event.title)
        intent.putExtra("year", event.year)
        intent.putExtra("Image_URL", event.image)
        startActivity(intent)
    }
}
