/*
 * Shows the events for the signed-in teacher's school and campus in a list, and opens a detail
 * screen for a tapped event. onCreate reads the saved teacher login record and passes its barcode
 * and campus id to Events_List. Events_List shows a blocking progress dialog and fetches
 * SchoolEvents through Retrofit. Its callback closes the dialog and either fills events_list with
 * an EventsListAdapter or shows a toast. Taps on a row come back through onItemClick, which hands
 * the event's fields to SelectedEventDetailsActivity as extras.
 */
package com.ixmedor.TeacherModule.Dashboard.Ui

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltavia.retrofitdemo.StudentAPIInterface
import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Adapters.EventsListAdapter
import com.ixmedor.StudentModule.MainDashBoard.Adapters.onEventClickListner
import com.ixmedor.StudentModule.MainDashBoard.Models.Events.Event
import com.ixmedor.StudentModule.MainDashBoard.Models.Events.SchoolEvents
import com.ixmedor.StudentModule.MainDashBoard.Ui.SelectedEventDetailsActivity
import com.ixmedor.TeacherModule.Dashboard.Models.TeacherLogin.TeacherLoginInfo
import com.ixmedor.TeacherModule.TConstatnst.TeacherSavedInfo

import kotlinx.android.synthetic.main.activity_school_events.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Gets Get_TeacherLogin_Informations from TeacherSavedInfo and serves as the row listener given to
 * EventsListAdapter.
 */
class SchoolEventsActivity : TeacherSavedInfo(), onEventClickListner {
    private lateinit var teacherLoginInfo: TeacherLoginInfo
    /**
     * Each Events_List call creates a new dialog, and that call's callbacks close whatever dialog
     * this field holds when they run.
     */
    private lateinit var progressDialog: ProgressDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_school_events)
        // The !! throws if no login record is saved, so this screen can only open after a teacher
        // login has been stored.
        teacherLoginInfo = Get_TeacherLogin_Informations(this@SchoolEventsActivity)!!
        val schoolCode:String = teacherLoginInfo.barcode
        val campusId :String = teacherLoginInfo.setting.campus_id
        val SchoolName:String = teacherLoginInfo.setting.school_name
        Events_List(schoolCode,campusId,SchoolName)
        back_events.setOnClickListener{
            finish()
        }
    }
    private fun Events_List(schoolCode: String, campusId: String, schoolName: String) {
        progressDialog = ProgressDialog(this@SchoolEventsActivity).apply { isIndeterminate = true }
        progressDialog.setMessage(getString(R.string.loginin_events))
        progressDialog.show()
        // The dialog is made non-cancelable, so back presses and outside taps cannot close it.
        // Only cancel() in onResponse or onFailure does, which blocks the screen until the request
        // ends.
        progressDialog.setCancelable(false)
        val retrofitInstance =
            StudentRetrofitInstanceClient.getRetrofitInstance()
        val retrofitAPI = retrofitInstance.create(StudentAPIInterface::class.java)
        // enqueue runs the request off the main thread, and Retrofit on Android delivers both
        // callbacks on the main thread, so views can be touched directly inside them.
        retrofitAPI.School_Events(schoolCode, campusId).enqueue(object :
            Callback<SchoolEvents> {
            override fun onResponse(call: Call<SchoolEvents>, response: Response<SchoolEvents>) {
                // Only an HTTP 200 reply is read; any other code closes the dialog and shows a
                // generic message. Its body is asserted non-null, and only status 1 fills the
                // list; any other status shows the server's message instead.
                if (response.code() == 200) {
                    progressDialog.cancel()
                    val myResponse = response.body()
                    if (myResponse!!.status == 1) {
                        events_list.layoutManager = LinearLayoutManager(this@SchoolEventsActivity, RecyclerView.VERTICAL, false)
                        val eventList = myResponse.events
                        // The activity serves as both the context and the listener, so a row tap
                        // lands in onItemClick below.
                        val mainFeeAdapter = EventsListAdapter(eventList,this@SchoolEventsActivity,this@SchoolEventsActivity)
                        events_list.adapter = mainFeeAdapter

                    } else {
                        Toast.makeText(this@SchoolEventsActivity,
                            myResponse!!.message, Toast.LENGTH_LONG).show()
                    }
                } else {
                    progressDialog.cancel()
                    Toast.makeText(this@SchoolEventsActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                } }

            // Network errors and replies that cannot be converted end here; the dialog closes and
            // the same generic message as a non-200 reply is shown.
            override fun onFailure(call: Call<SchoolEvents>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(this@SchoolEventsActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
            }
        }) }
    /**
     * Copies each event field into a string-keyed extra, so the details screen needs no further
     * request; the year is stored under both "Year" and "year".
     */
    override fun onItemClick(event: Event,position : Int) {
        val notifyIntent = Intent(this, SelectedEventDetailsActivity::class.java)
        notifyIntent.putExtra("Address", event.location)
        notifyIntent.putExtra("Date", event.date)
        notifyIntent.putExtra("Day", event.day)
        notifyIntent.putExtra("Month", event.month)
        notifyIntent.putExtra("Year", event.year)
        notifyIntent.putExtra("Description", event.description)
        notifyIntent.putExtra("Month", event.month)
        notifyIntent.putExtra("From_Time", event.from_time)
        notifyIntent.putExtra("Too_Time", event.to_time)
        notifyIntent.putExtra("Title", event.title)
        notifyIntent.putExtra("year", event.year)
        notifyIntent.putExtra("Image_URL", event.image)
        startActivity(notifyIntent)
    }
}
