/*
 * Shows the school fee dashboard and links each figure to a detail screen. onCreate loads the
 * login info, starts Fee_Dashboard, and wires five tiles that open SchoolFeeActivity or
 * SchoolDuesActivity with a "Type" and an "Amount" label. The callback writes six US-grouped
 * figures into TextViews. The click listeners read those same TextViews to build their labels. A
 * tile tapped before the reply arrives therefore passes whatever text the layout holds at that
 * moment.
 */
package com.ixmedor.AdminModule.UI.Fees

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.AdminModule.AConstants.Admin_Constants
import com.ixmedor.AdminModule.AConstants.Admin_Save_info
import com.ixmedor.AdminModule.ANetwork.AdminAPIInterface
import com.ixmedor.AdminModule.Models.FeeDashborad.FeeDashboard
import com.ixmedor.AdminModule.Models.Login.AdminLoginInfo
import com.ixmedor.R
import java.text.NumberFormat
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Get_AdminLogin_Informations and Banner_Ad come from Admin_Save_info.
 */
class FeeDashboardActivity : Admin_Save_info() {
    private lateinit var adminLoginInfo: AdminLoginInfo
    private lateinit var progressDialog: ProgressDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fee_dashboard)
        // The !! throws if no login info is stored, and onCreate stops there.
        adminLoginInfo = Get_AdminLogin_Informations(this)!!
        findViewById<LinearLayout>(R.id.back_dash).setOnClickListener {
            finish()
        }
        Banner_Ad(this)
        // Starts the request before the listeners are attached. The reply is delivered later on
        // the main thread, so the listeners are always in place first.
        Fee_Dashboard(adminLoginInfo.barcode)

        findViewById<LinearLayout>(R.id.fee_collected_month).setOnClickListener {
            // Sends Type "Monthly". For example, a shown figure of "125,000" gives an Amount of
            // the this_month_fee string plus " Rs. 125,000".
            var intent = Intent(this,SchoolFeeActivity::class.java)
            intent.putExtra("Type","Monthly")
            intent.putExtra("Amount",getString(R.string.this_month_fee)+" Rs. "+findViewById<TextView>(
                R.id.thismonth_fee).text.toString())
            startActivity(intent)

        }
        // Sends Type "Today" with the label built from the today_fee text.
        findViewById<LinearLayout>(R.id.today_collected_fee).setOnClickListener {
            var intent = Intent(this,SchoolFeeActivity::class.java)
            intent.putExtra("Type","Today")
            intent.putExtra("Amount",getString(R.string.today_remaining_fee)+" Rs. "+findViewById<TextView>(R.id.today_fee).text.toString())
            startActivity(intent)
        }
        findViewById<LinearLayout>(R.id.adjusted_fees).setOnClickListener {
            // Compares the formatted text with "0". An adjust_fee of zero formats to "0", so the
            // tap only shows a toast and no screen opens.
            if (findViewById<TextView>(R.id.adjusted_fee).text.toString()!="0"){
                var intent = Intent(this,SchoolFeeActivity::class.java)
                // The adjusted tile also sends Type "Monthly", so SchoolFeeActivity sees the same
                // Type as the monthly tile. Only the Amount label differs.
                intent.putExtra("Type","Monthly")
                intent.putExtra("Amount",getString(R.string.this_month_adjusted)+" Rs. "+findViewById<TextView>(R.id.adjusted_fee).text.toString())
                startActivity(intent)
            }else{
                Toast.makeText(this,getString(R.string.no_adjusted_fee_found),Toast.LENGTH_SHORT).show()
            }
        }
        // Opens SchoolDuesActivity rather than SchoolFeeActivity, with a Type naming which dues
        // list to show.
        findViewById<LinearLayout>(R.id.current_studets_dues).setOnClickListener {
            var intent = Intent(this,SchoolDuesActivity::class.java)
            intent.putExtra("Type","Current_Student_Dues")
            intent.putExtra("Amount",getString(R.string.student_remiang_fee)+" Rs. "+findViewById<TextView>(R.id.current_remianig_fee).text)
            startActivity(intent)
        }
        findViewById<LinearLayout>(R.id.Withdraw_Student_Dues).setOnClickListener {
            var intent = Intent(this,SchoolDuesActivity::class.java)
            intent.putExtra("Type","Withdraw_Student_Dues")
            intent.putExtra("Amount",getString(R.string.withdraw_students_fee)+" Rs "+findViewById<TextView>(R.id.withdraw_fee).text)
            startActivity(intent)
        }
    }
    private fun Fee_Dashboard(barcode:String) {
        // A new dialog is created on each call and cancelled in every callback branch.
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loginin_wait))
        progressDialog.show()
        // Set after show, so the user cannot dismiss the dialog. Only the callbacks close it.
        progressDialog.setCancelable(false)
        val retrofitInstance = StudentRetrofitInstanceClient.getRetrofitInstance()
            .create(AdminAPIInterface::class.java)
        retrofitInstance.Fee_Dashboard(
            barcode,
            Admin_Constants.campus_ID,
            "YOUR_API_KEY"
        ).enqueue(object :
            Callback<FeeDashboard> {
            override fun onResponse(
                call: Call<FeeDashboard>,
                response: Response<FeeDashboard>
            ) {
                // Only HTTP 200 reads the body. Any other code closes the dialog and shows a
                // generic message.
                if (response.code() == 200) {
                    progressDialog.cancel()
                    // A 200 reply with an empty body makes this !! throw.
                    var feeDashboard = response.body()!!
                    if (feeDashboard.status == 1) {
                        // NumberFormat with Locale.US inserts comma grouping. A value that
                        // converts to 1250000 displays as "1,250,000". toInt drops any fraction
                        // before formatting.
                        findViewById<TextView>(R.id.thismonth_fee).text=NumberFormat.getNumberInstance(Locale.US).format(feeDashboard.monthly_collection.toInt()).toString()
                        // today_collection is passed to format without toInt, so its own type
                        // decides how it prints.
                        findViewById<TextView>(R.id.today_fee).text=NumberFormat.getNumberInstance(Locale.US).format(feeDashboard.today_collection).toString()
                        findViewById<TextView>(R.id.current_remianig_fee).text=NumberFormat.getNumberInstance(Locale.US).format(feeDashboard.total_remain.toInt()).toString()
                        // Shows the same total_remain value as current_remianig_fee.
                        findViewById<TextView>(R.id.overall_remaining).text=NumberFormat.getNumberInstance(Locale.US).format(feeDashboard.total_remain.toInt()).toString()
                        // The adjusted_fees click listener checks this text against "0", so its
                        // formatting decides whether that tile opens a screen.
                        findViewById<TextView>(R.id.adjusted_fee).text= NumberFormat.getNumberInstance(Locale.US).format(feeDashboard.adjust_fee).toString()
                        findViewById<TextView>(R.id.withdraw_fee).text= NumberFormat.getNumberInstance(Locale.US).format(feeDashboard.withdrawal_remain.toInt()).toString()
                    } else {
                        // A non-1 status leaves every figure at its layout default and shows the
                        // server's message.
                        Toast.makeText(
                            this@FeeDashboardActivity,
                            feeDashboard.message,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } else {
                    progressDialog.cancel()
                    Toast.makeText(
                        this@FeeDashboardActivity,
                        getString(R.string.contact_to_developerteam),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            // Runs for network errors or an unconvertible body. It leaves the figures unfilled and
            // shows the generic message.
            override fun onFailure(call: Call<FeeDashboard>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(
                    this@FeeDashboardActivity,
                    getString(R.string.contact_to_developerteam),
                    Toast.LENGTH_LONG
                ).show()
            }
        })
    }
}
