/*
 * Shows the outstanding dues for the admin's campus, for either current or withdrawn students, as
 * picked by the "Type" extra from the launching screen. onCreate reads the extras and the stored
 * admin login, wires the back button and calls one of two request methods. Each method shows a
 * blocking progress dialog and enqueues a Retrofit call with the admin's barcode and campus ID.
 * Both callbacks close that shared dialog first, then either fill the fee_list RecyclerView with a
 * StudentDuesListAdapter or show a toast. The total at the top comes straight from the "Amount"
 * extra and is not computed from the loaded list.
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
import com.ixmedor.AdminModule.Adapters.StudentDuesListAdapter
import com.ixmedor.AdminModule.Adapters.onDueClickListner
import com.ixmedor.AdminModule.Models.Dues.Due
import com.ixmedor.AdminModule.Models.Dues.SchoolDues
import com.ixmedor.AdminModule.Models.Login.AdminLoginInfo
import com.ixmedor.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements onDueClickListner so the activity itself can be handed to StudentDuesListAdapter as
 * its row click callback.
 */
class SchoolDuesActivity : Admin_Save_info(), onDueClickListner {

    /**
     * Picks which dues request runs; set once in onCreate from the "Type" extra.
     */
    private lateinit var Fee_Type: String
    /**
     * Stored admin login; its barcode identifies the admin in each request.
     */
    private lateinit var adminLoginInfo: AdminLoginInfo
    /**
     * Created by whichever request method runs and closed from that request's callbacks, so it is
     * always assigned before any callback reads it.
     */
    private lateinit var progressDialog : ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_school_dues)
        // The "Type" and "Amount" extras and a stored login are all required; each !! throws
        // NullPointerException on null, before any request is made.
        Fee_Type = intent.getStringExtra("Type")!!
        adminLoginInfo = Get_AdminLogin_Informations(this)!!

        Banner_Ad(this)

        findViewById<LinearLayout>(R.id.back_total_students).setOnClickListener {
            finish()
        }

        val total_amount = findViewById<TextView>(R.id.total_amount)
        val Amount =  intent.getStringExtra("Amount")!!
        // Shown exactly as passed, e.g. an extra of "1500" appears as 1500 with no formatting.
        total_amount.text = Amount

        // Only these two exact, case-sensitive values start a request; any other Type leaves the
        // list empty and shows no dialog.
        if (Fee_Type.equals("Current_Student_Dues")) {
            Current_Student_Dues()
        } else if (Fee_Type.equals("Withdraw_Student_Dues")) {
            Withdraw_Student_Dues()
        }

    }

    private fun Current_Student_Dues() {

        // The dialog cannot be cancelled by the user, so it stays up until a callback below calls
        // cancel().
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loginin_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)

        val retrofitInstance =
            StudentRetrofitInstanceClient.getRetrofitInstance().create(AdminAPIInterface::class.java)
        // Arguments are the admin barcode, the campus ID from Admin_Constants and a fixed key
        // string; Retrofit on Android delivers the callback on the main thread, so views are
        // updated directly.
        retrofitInstance.Current_Student_Dues(adminLoginInfo.barcode,Admin_Constants.campus_ID,"ZamaApp_Key")
            .enqueue(object : Callback<SchoolDues> {
                override fun onResponse(
                    call: Call<SchoolDues>,
                    response: Response<SchoolDues>
                ) {
                    // Closed before anything else so every outcome, success, server error or bad
                    // status, removes the dialog.
                    progressDialog.cancel()

                    // Any other HTTP code dismisses the dialog and shows a fixed message, with no list.
                    if (response.code() == 200) {

                        // A 200 reply is expected to carry a body; a null body throws here.
                        val schoolDues = response.body()!!
                        // Status 1 marks success; any other value shows the server's message
                        // instead of a list.
                        if (schoolDues.status == 1) {
                            val studentDuesListAdapter =
                                StudentDuesListAdapter(
                                     schoolDues.dues,
                                    this@SchoolDuesActivity
                                )
                            // A fresh vertical layout manager and adapter are set on each
                            // response, replacing whatever the list held.
                            findViewById<RecyclerView>(R.id.fee_list).layoutManager =
                                LinearLayoutManager(
                                    this@SchoolDuesActivity,
                                    RecyclerView.VERTICAL,
                                    false
                                )
                            findViewById<RecyclerView>(R.id.fee_list).adapter = studentDuesListAdapter
                        } else {
                            Toast.makeText(this@SchoolDuesActivity, schoolDues.message, Toast.LENGTH_LONG)
                                .show()
                        }
                    } else {
                        Toast.makeText(
                            this@SchoolDuesActivity,
                            getString(R.string.contact_to_developerteam),
                            Toast.LENGTH_LONG
                        ).show()
                    }

                }

                override fun onFailure(call: Call<SchoolDues>, t: Throwable) {

                    // Network and parsing errors land here; the dialog still closes and the same
                    // fixed message as for a non-200 code appears.
                    progressDialog.cancel()

                    Toast.makeText(
                        this@SchoolDuesActivity,
                        getString(R.string.contact_to_developerteam),
                        Toast.LENGTH_LONG
                    ).show()
                }
            })
    }

   private fun Withdraw_Student_Dues() {
        // Same flow as Current_Student_Dues, differing only in the Withdraw_Student_Dues endpoint,
        // so changes to one path usually need mirroring in the other.
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loginin_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)

        val retrofitInstance =
            StudentRetrofitInstanceClient.getRetrofitInstance().create(AdminAPIInterface::class.java)
        retrofitInstance.Withdraw_Student_Dues(adminLoginInfo.barcode,Admin_Constants.campus_ID,"ZamaApp_Key")
            .enqueue(object : Callback<SchoolDues> {
                override fun onResponse(
                    call: Call<SchoolDues>,
                    response: Response<SchoolDues>
                ) {
                    progressDialog.cancel()

                    // Only 200 counts; other codes, including other 2xx codes, fall to the fixed
                    // message.
                    if (response.code() == 200) {

                        val schoolDues = response.body()!!
                        if (schoolDues.status == 1) {
                            val studentDuesListAdapter =
                                StudentDuesListAdapter(
                                    schoolDues.dues,
                                    this@SchoolDuesActivity
                                )
                            findViewById<RecyclerView>(R.id.fee_list).layoutManager =
                                LinearLayoutManager(
                                    this@SchoolDuesActivity,
                                    RecyclerView.VERTICAL,
                                    false
                                )
                            findViewById<RecyclerView>(R.id.fee_list).adapter = studentDuesListAdapter
                        } else {
                            Toast.makeText(this@SchoolDuesActivity, schoolDues.message, Toast.LENGTH_LONG)
                                .show()
                        }
                    } else {
                        Toast.makeText(
                            this@SchoolDuesActivity,
                            getString(R.string.contact_to_developerteam),
                            Toast.LENGTH_LONG
                        ).show()
                    }

                }

                override fun onFailure(call: Call<SchoolDues>, t: Throwable) {

                    progressDialog.cancel()

                    Toast.makeText(
                        this@SchoolDuesActivity,
                        getString(R.string.contact_to_developerteam),
                        Toast.LENGTH_LONG
                    ).show()
                }
            })
    }

    override fun onDueClickListner(
        due: Due,
        position: Int
    ) {

    }
}
