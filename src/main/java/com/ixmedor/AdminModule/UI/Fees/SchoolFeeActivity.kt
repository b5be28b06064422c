/*
 * Lists fee payments collected for the admin's campus, loaded through either the Today or the
 * Monthly collected-fee request as picked by the "Type" extra. onCreate reads the extras and
 * stored admin login, wires the back button, shows the passed "Amount" as the total and routes to
 * one request method. Each method shows a blocking progress dialog and enqueues a Retrofit call
 * with the admin barcode and campus ID. A 200 reply with status 1 fills the fee_list RecyclerView
 * with a StudentsFeeListAdapter; any other outcome closes the dialog and shows a toast.
 */
package com.ixmedor.AdminModule.UI.Fees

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
import com.ixmedor.AdminModule.Adapters.StudentsFeeListAdapter
import com.ixmedor.AdminModule.Adapters.onStudentFeeClickListner
import com.ixmedor.AdminModule.Models.Fees.FeeCollected
import com.ixmedor.AdminModule.Models.Fees.Fees
import com.ixmedor.AdminModule.Models.Login.AdminLoginInfo
import com.ixmedor.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements onStudentFeeClickListner so the activity can be passed to StudentsFeeListAdapter as
 * its row click callback.
 */
class SchoolFeeActivity : Admin_Save_info(), onStudentFeeClickListner {

    private lateinit var Fee_Type: String
    private lateinit var adminLoginInfo: AdminLoginInfo
    /**
     * Assigned by the request method that runs and closed from its callbacks.
     */
    private lateinit var progressDialog : ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_school_fee)
        // Both extras and a stored login are required; each !! throws NullPointerException on null
        // before any request starts.
        Fee_Type = intent.getStringExtra("Type")!!
        adminLoginInfo = Get_AdminLogin_Informations(this)!!

        Banner_Ad(this)

        findViewById<LinearLayout>(R.id.back_total_students).setOnClickListener {
            finish()
        }

        val total_amount = findViewById<TextView>(R.id.total_amount)
        val Amount =  intent.getStringExtra("Amount")!!
        total_amount.text = Amount

        // "Monthly" and "adjusted_fee" both run Monthly_Collected_Fee, so they load the same list
        // and differ only in the Amount text the caller passed; "Today" runs Today_Collected_Fee;
        // any other value loads nothing and shows no dialog.
        if (Fee_Type.equals("Monthly")) {
            Monthly_Collected_Fee()
        } else if (Fee_Type.equals("Today")) {
            Today_Collected_Fee()
        }
        else if (Fee_Type.equals("adjusted_fee")) {
            Monthly_Collected_Fee()
        }

    }

    private fun Today_Collected_Fee() {
        // Not cancellable by the user, so it stays until a callback below calls cancel().
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loginin_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)

        val retrofitInstance =
            StudentRetrofitInstanceClient.getRetrofitInstance().create(AdminAPIInterface::class.java)
        // Arguments are the admin barcode, campus ID and a fixed key string; the callback arrives
        // on the main thread under Retrofit's Android default, so views are touched directly.
        retrofitInstance.Today_Collected_Fee(adminLoginInfo.barcode,Admin_Constants.campus_ID,"ZamaApp_Key")
            .enqueue(object : Callback<Fees> {
                override fun onResponse(
                    call: Call<Fees>,
                    response: Response<Fees>
                ) {
                    // Closed first so every response path removes the dialog.
                    progressDialog.cancel()

                    // Non-200 codes dismiss the dialog and show a fixed message.
                    if (response.code() == 200) {

                        // A 200 reply is expected to carry a body; a null body throws here.
                        val fees = response.body()!!
                        // Status 1 marks success; other values show the server's message text.
                        if (fees.status == 1) {
                            val studentsFeeListAdapter =
                                StudentsFeeListAdapter(fees.fee_collected, this@SchoolFeeActivity)
                            // Each response sets a new vertical layout manager and adapter,
                            // replacing any earlier list.
                            findViewById<RecyclerView>(R.id.fee_list).layoutManager = LinearLayoutManager(this@SchoolFeeActivity, RecyclerView.VERTICAL, false)
                            findViewById<RecyclerView>(R.id.fee_list).adapter = studentsFeeListAdapter
                        } else {
                            Toast.makeText(this@SchoolFeeActivity, fees.message, Toast.LENGTH_LONG)
                                .show()
                        }
                    } else {
                        Toast.makeText(
                            this@SchoolFeeActivity,
                            getString(R.string.contact_to_developerteam),
                            Toast.LENGTH_LONG
                        ).show()
                    }

                }

                override fun onFailure(call: Call<Fees>, t: Throwable) {

                    // Network and parsing errors end here with the dialog closed and the same
                    // fixed message as a non-200 code.
                    progressDialog.cancel()

                    Toast.makeText(
                        this@SchoolFeeActivity,
                        getString(R.string.contact_to_developerteam),
                        Toast.LENGTH_LONG
                    ).show()
                }
            })
    }

    private fun Monthly_Collected_Fee() {
        // Same flow as Today_Collected_Fee apart from the Monthly_Collected_Fee endpoint; edits to
        // one usually need mirroring in the other.
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loginin_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)

        val retrofitInstance =
            StudentRetrofitInstanceClient.getRetrofitInstance().create(AdminAPIInterface::class.java)
        retrofitInstance.Monthly_Collected_Fee(adminLoginInfo.barcode,Admin_Constants.campus_ID,"ZamaApp_Key")
            .enqueue(object : Callback<Fees> {
                override fun onResponse(
                    call: Call<Fees>,
                    response: Response<Fees>
                ) {
                    progressDialog.cancel()

                    // Only exactly 200 is treated as success; any other code shows the fixed
                    // message.
                    if (response.code() == 200) {

                        val fees = response.body()!!
                        if (fees.status == 1) {
                            val studentsFeeListAdapter =
                                StudentsFeeListAdapter(fees.fee_collected, this@SchoolFeeActivity)
                            findViewById<RecyclerView>(R.id.fee_list).layoutManager =
                                LinearLayoutManager(
                                    this@SchoolFeeActivity,
                                    RecyclerView.VERTICAL,
                                    false
                                )
                            findViewById<RecyclerView>(R.id.fee_list).adapter =
                                studentsFeeListAdapter
                        } else {
                            Toast.makeText(this@SchoolFeeActivity, fees.message, Toast.LENGTH_LONG)
                                .show()
                        }
                    } else {
                        Toast.makeText(
                            this@SchoolFeeActivity,
                            getString(R.string.contact_to_developerteam),
                            Toast.LENGTH_LONG
                        ).show()
                    }

                }

                override fun onFailure(call: Call<Fees>, t: Throwable) {

                    progressDialog.cancel()

                    Toast.makeText(
                        this@SchoolFeeActivity,
                        getString(R.string.contact_to_developerteam),
                        Toast.LENGTH_LONG
                    ).show()
                }
            })
    }

    override fun onStudentFeeClickListner(
        feeCollected: FeeCollected,
        position: Int
    ) {

    }
}
