/*
 * Shows the campus events list to a logged-in admin and opens a details screen for a tapped event.
 * onCreate loads the saved admin login. GetEvents then fetches events for that admin's barcode and
 * campus through Retrofit, with a blocking progress dialog until a callback arrives. A response
 * with status 1 fills the RecyclerView through SchoolEventsListAdapter, which gets this activity
 * as its click listener, so taps come back to onEventsClickListner. Every other outcome cancels
 * the dialog and shows a toast.
 */
package com.ixmedor.AdminModule.UI

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.AdminModule.AConstants.Admin_Constants
import com.ixmedor.AdminModule.AConstants.Admin_Save_info
import com.ixmedor.AdminModule.ANetwork.AdminAPIInterface
import com.ixmedor.AdminModule.Adapters.SchoolEventsListAdapter
import com.ixmedor.AdminModule.Adapters.onEventsClickListner
import com.ixmedor.AdminModule.Models.Events.Event
import com.ixmedor.AdminModule.Models.Events.GetEvents
import com.ixmedor.AdminModule.Models.Login.AdminLoginInfo
import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Ui.SelectedEventDetailsActivity

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OtherActivitiesActivity : Admin_Save_info(), onEventsClickListner  {
    /**
     * Set once in onCreate before GetEvents runs; its barcode identifies the admin in the events
     * request.
     */
    private lateinit var adminLoginInfo: AdminLoginInfo
    private lateinit var progressDialog: ProgressDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_other_activities)
        // The !! throws if no saved admin login is returned, so this screen needs a stored login
        // before it opens.
        adminLoginInfo  = Get_AdminLogin_Informations(this)!!
        Banner_Ad(this)
        GetEvents(adminLoginInfo.barcode)
        findViewById<LinearLayout>(R.id.back_other_activities).setOnClickListener {
            finish()
        }
    }

    private fun GetEvents(barcode : String)
    {
        // A new dialog is made on every call and kept in the field so that the asynchronous
        // callbacks can cancel it.
        progressDialog = ProgressDialog(this)
        progressDialog.setIndeterminate(true)
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()
        // The user cannot dismiss this dialog, so every branch of both callbacks has to cancel it.
        progressDialog.setCancelable(false)
        val INSTANCE = StudentRetrofitInstanceClient.getRetrofitInstance().create(AdminAPIInterface::class.java)
        val LoginCall = INSTANCE.Get_Events(barcode,Admin_Constants.campus_ID,"ZamaApp_Key")
        // enqueue runs the request asynchronously. Retrofit on Android delivers onResponse and
        // onFailure on the main thread, so the callbacks can touch views directly.
        LoginCall.enqueue(object : Callback<GetEvents?> {
            override fun onResponse(call: Call<GetEvents?>, response: Response<GetEvents?>) {
                // Only HTTP 200 shows the events. The body is then assumed non-null.
                if (response.code() == 200) {
                    progressDialog.cancel()
                    val get_events = response.body()!!
                    // A status of 1 in the body marks success. Any other value shows the server's
                    // message as a toast and no list is attached.
                    if (get_events.status == 1) {
                        val schoolEvents = SchoolEventsListAdapter(
                            get_events.events,this@OtherActivitiesActivity
                        )
                        findViewById<RecyclerView>(R.id.other_activities).layoutManager = LinearLayoutManager(this@OtherActivitiesActivity, RecyclerView.VERTICAL,false)
                        findViewById<RecyclerView>(R.id.other_activities).adapter = schoolEvents
                    } else {
                        Toast.makeText(this@OtherActivitiesActivity, get_events.message, Toast.LENGTH_LONG).show()
                    }
                } else {
                    progressDialog.cancel()
                    Toast.makeText(this@OtherActivitiesActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                }
            }

            // Called for network or conversion errors, when there is no HTTP response to read. The
            // user sees the same generic message as for non-200 codes.
            override fun onFailure(call: Call<GetEvents?>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(this@OtherActivitiesActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * The adapter calls this with the tapped event. Its fields are copied into extras under fixed
     * string keys, which must match the keys SelectedEventDetailsActivity reads. Keys with no
     * matching event field are sent as empty strings.
     */
    override fun onEventsClickListner(event: Event, position: Int) {
        val intent = Intent(this, SelectedEventDetailsActivity::class.java)
        intent.putExtra("Address", "")
        intent.putExtra("Date", event.date)
        intent.putExtra("Day", event.day)
        intent.putExtra("Month", event.month)
        intent.putExtra("Year", event.year)
        intent.putExtra("Description", event.description)
        intent.putExtra("Month", event.month)
        intent.putExtra("From_Time", "")
        intent.putExtra("Too_Time", "")
        intent.putExtra("Title", "")
        intent.putExtra("year", event.year)
        intent.putExtra("Image_URL", event.image)
        startActivity(intent)
    }
}
