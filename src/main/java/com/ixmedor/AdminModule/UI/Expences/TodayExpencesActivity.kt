/*
 * Shows today's expense list for the logged-in admin. onCreate reads the stored login info, puts
 * the total passed in by the caller into the header, and calls Monthly_Expences with the login
 * barcode. Monthly_Expences shows a progress dialog the user cannot dismiss and enqueues a
 * Retrofit request. Its callback either fills the RecyclerView through TodayExpenceListAdapter or
 * shows a toast. The activity passes itself to the adapter as the item click listener.
 */
package com.ixmedor.AdminModule.UI.Expences

import android.app.ProgressDialog
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.AdminModule.AConstants.Admin_Constants
import com.ixmedor.AdminModule.AConstants.Admin_Save_info
import com.ixmedor.AdminModule.ANetwork.AdminAPIInterface
import com.ixmedor.AdminModule.Adapters.TodayExpenceListAdapter
import com.ixmedor.AdminModule.Adapters.oTodayExpenceClickListner
import com.ixmedor.AdminModule.Models.Login.AdminLoginInfo
import com.ixmedor.AdminModule.Models.TodayExpence.TodayExpences
import com.ixmedor.AdminModule.Models.TodayExpence.Todayexpense
import com.ixmedor.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Get_AdminLogin_Informations and Banner_Ad come from Admin_Save_info. The click interface is
 * implemented so the activity can be handed to the adapter.
 */
class TodayExpencesActivity : Admin_Save_info() , oTodayExpenceClickListner {
    /**
     * Set in onCreate before the request is sent, because its barcode is the request key.
     */
    private lateinit var adminLoginInfo: AdminLoginInfo
    /**
     * Replaced with a new dialog each time Monthly_Expences runs, and cancelled on every callback
     * path.
     */
    private lateinit var progressDialog: ProgressDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_today_expences)
        // The !! throws if no login info comes back, so this screen needs a prior login.
        adminLoginInfo=Get_AdminLogin_Informations(this)!!
        Banner_Ad(this)
        // The total is not computed here. It is the string the caller put under
        // "Today_Total_Expences", and a missing extra leaves the view empty.
        findViewById<TextView>(R.id.total_expences).text=intent.getStringExtra("Today_Total_Expences")
        // Runs after setContentView so the RecyclerView exists when the reply arrives.
        Monthly_Expences(adminLoginInfo.barcode)
        findViewById<LinearLayout>(R.id.back_m_expences).setOnClickListener {
            finish()
        }
    }
    private fun Monthly_Expences(barcode:String) {
        progressDialog= ProgressDialog(this)
        progressDialog.isIndeterminate=true
        progressDialog.setMessage(getString(R.string.loginin_wait))
        progressDialog.show()
        // Set after show, so only the callbacks below can close the dialog.
        progressDialog.setCancelable(false)
        // A new service proxy is created from the shared Retrofit instance on each call.
        val retrofitInstance = StudentRetrofitInstanceClient.getRetrofitInstance().create(AdminAPIInterface::class.java)
        // The request is asynchronous. Retrofit on Android delivers the callbacks on the main
        // thread, so they can touch views directly.
        retrofitInstance.Today_expences(barcode, Admin_Constants.campus_ID, "YOUR_API_KEY").enqueue(object :
            Callback<TodayExpences> {
            override fun onResponse(
                call: Call<TodayExpences>,
                response: Response<TodayExpences>
            ) {
                // Only an HTTP 200 reply reads the body; any other status closes the dialog and shows a message.
                if (response.code()==200){
                    progressDialog.cancel()
                    // A 200 reply with an empty body makes this !! throw.
                    var todayExpences=response.body()!!
                    // Only status 1 fills the list. Any other status shows the server's message
                    // instead.
                    if (todayExpences.status==1){
                        val adapter =
                            TodayExpenceListAdapter(
                                todayExpences.todayexpenses,
                                this@TodayExpencesActivity
                            )
                        // The vertical layout manager is attached before the adapter, so rows can
                        // be laid out as soon as the adapter is set.
                        findViewById<RecyclerView>(R.id.expences_lists).layoutManager =
                            LinearLayoutManager(
                                this@TodayExpencesActivity,
                                LinearLayoutManager.VERTICAL, false
                            )
                        findViewById<RecyclerView>(R.id.expences_lists).adapter = adapter

                    }else{
                        Toast.makeText(
                            this@TodayExpencesActivity,
                            todayExpences.message,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }else{
                    progressDialog.cancel()
                    Toast.makeText(this@TodayExpencesActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                }
            }
            // Retrofit calls this for network errors or a body that cannot be converted. The
            // dialog must be closed here too.
            override fun onFailure(call: Call<TodayExpences>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(this@TodayExpencesActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
            }
        })
    }
    override fun oTodayExpenceClickListner(todayexpense: Todayexpense, position: Int) {

    }
}
