/*
 * Lists a campus's student applications for the logged-in admin, narrows the list by name as the
 * admin types, and sends an accept or reject reply for a tapped application. onCreate loads the
 * stored admin login, wires the search box to filter, then calls Total_Applications, whose
 * Retrofit callback builds the adapter from the fetched StudentApplications. Tapping a row opens a
 * reply dialog through Reply_Applications. That dialog passes the chosen status and text to
 * Accept_Reject_Application, which refetches the whole list when the server reports success.
 * studentApplications and adapter are shared by the fetch, the filter and the reload, and
 * progressDialog is replaced on every network call.
 */
package com.ixmedor.AdminModule.UI.StudentInfo

import android.app.Dialog
import android.app.ProgressDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Window
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.AdminModule.AConstants.Admin_Constants
import com.ixmedor.AdminModule.AConstants.Admin_Save_info
import com.ixmedor.AdminModule.ANetwork.AdminAPIInterface
import com.ixmedor.AdminModule.Adapters.ApplicationsListAdapters
import com.ixmedor.AdminModule.Adapters.onStudentApplicationClickListner
import com.ixmedor.AdminModule.Models.Login.AdminLoginInfo
import com.ixmedor.AdminModule.Models.StudentApplications.Student
import com.ixmedor.AdminModule.Models.StudentApplications.StudentApplications
import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Models.Successfull

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ApplicationsActivity() : Admin_Save_info(), onStudentApplicationClickListner {
    /**
     * Holds the last successful response. filter always reads its full students list, so a
     * narrowed view can widen again.
     */
    lateinit var studentApplications: StudentApplications
    /**
     * Set only when a fetch returns status 1. Until then filter does nothing.
     */
    lateinit var adapter: ApplicationsListAdapters
    /**
     * Each network call creates a new dialog here, and every callback branch cancels it.
     */
    private lateinit var progressDialog: ProgressDialog
    private lateinit var adminLoginInfo: AdminLoginInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_applications)
        findViewById<LinearLayout>(R.id.back_total_students).setOnClickListener {
            finish()

        }
        Banner_Ad(this)
        // The !! throws if no admin login is stored, so this screen expects a saved login before
        // it opens.
        adminLoginInfo = Get_AdminLogin_Informations(this)!!
        findViewById<AppCompatEditText>(R.id.search_student).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Filters after every edit, so deleting text re-runs the match against the full list.
            override fun afterTextChanged(editable: Editable) {
                filter(editable.toString())
            }
        })
        // Starts the first load. The list stays empty until the asynchronous callback attaches the
        // adapter.
        Total_Applications(adminLoginInfo!!.barcode)
    }

    private fun Total_Applications(barcode: String) {
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loginin_wait));
        progressDialog.show()
        // The dialog cannot be dismissed by the user, so it stays up until onFailure or onResponse
        // cancels it.
        progressDialog!!.setCancelable(false)
        val aapii = StudentRetrofitInstanceClient.getRetrofitInstance()!!
            .create(AdminAPIInterface::class.java)
        // The barcode and campus ID pick which applications the server returns.
        aapii!!.Students_Applications(barcode, Admin_Constants.campus_ID, "APP_KEY_PLACEHOLDER")
            .enqueue(object : Callback<StudentApplications> {
                override fun onFailure(call: Call<StudentApplications>, t: Throwable) {
                    progressDialog.cancel()
                    Toast.makeText(
                        this@ApplicationsActivity,
                        getString(R.string.contact_to_developerteam),
                        Toast.LENGTH_LONG
                    ).show()
                }

                override fun onResponse(
                    call: Call<StudentApplications>,
                    response: Response<StudentApplications>
                ) {
                    // Only HTTP 200 reads the body, taken as non-null; other codes close the dialog with a message.
                    if (response.code() == 200) {
                        progressDialog.cancel()
                        studentApplications = response.body()!!
                        // A status other than 1 shows the server's message and leaves any earlier
                        // adapter and list in place.
                        if (studentApplications.status == 1) {
                            // The adapter gets its own mutable copy of students, so filtering it
                            // does not change studentApplications.
                            adapter =
                                ApplicationsListAdapters(
                                    studentApplications.students.toMutableList(),
                                    this@ApplicationsActivity
                                )
                            // The layout manager and adapter are set again on each successful
                            // load, so a reload replaces the whole list.
                            findViewById<RecyclerView>(R.id.student_info_list).layoutManager =
                                LinearLayoutManager(
                                    this@ApplicationsActivity,
                                    LinearLayoutManager.VERTICAL,
                                    false
                                )
                            findViewById<RecyclerView>(R.id.student_info_list).adapter = adapter
                        } else {
                            Toast.makeText(
                                this@ApplicationsActivity,
                                studentApplications.message,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    } else {
                        progressDialog.cancel()
                        Toast.makeText(
                            this@ApplicationsActivity,
                            getString(R.string.contact_to_developerteam),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            })

    }

    /**
     * Matches are case-insensitive substring checks on name. For example, "ann" keeps "Joanna".
     * Empty text keeps every student, because contains("") is true.
     */
    private fun filter(text: String) {
        // Guards against typing before the first status-1 response, when adapter and
        // studentApplications may still be unset.
        if (!::adapter.isInitialized) return
        var filteredlist: ArrayList<Student> = ArrayList()
        studentApplications.students.forEach {
            if (it.name.toLowerCase().contains(text.toLowerCase())) {
                filteredlist.add(it)
            }
        }
        // The adapter gets the matches in their original server order.
        adapter.filterList(filteredlist)
    }

    /**
     * Only the application_id is needed from the tapped student. The position is not used.
     */
    override fun onStudentApplicationClickListner(student: Student, position: Int) {
        Reply_Applications(student.application_id)
    }
    /**
     * Builds a one-off reply dialog. The status is kept in a local var that the checkbox listeners
     * capture and the send button reads.
     */
    private fun Reply_Applications(application_id: String) {
        val dd = Dialog(this@ApplicationsActivity)
        dd.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dd.setCancelable(true)
        dd.setContentView(R.layout.reply_applications)
        // The transparent background lets the layout's own shape show instead of the default
        // dialog frame.
        dd.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val btn = dd.findViewById<AppCompatButton>(R.id.update_Send)

        val reply = dd.findViewById<EditText>(R.id.Reply_App_Admin)
        val accept = dd.findViewById<CheckBox>(R.id.accept_checkBox)
        val reject = dd.findViewById<CheckBox>(R.id.reject_checkBox)
        // "1" accepts the application, "2" rejects it
        var status="1"
        // Clicking one box clears the other, so the last one clicked decides the status sent.
        accept.setOnClickListener {
            reject.setChecked(false)
            status="1"
        }
        reject.setOnClickListener {
            accept.setChecked(false)
            status="2"
        }
        btn.setOnClickListener {
            // Only an empty field is rejected. Whitespace-only text has length greater than 0 and
            // is sent.
            if (reply.text.length == 0) {
                Toast.makeText(
                    this@ApplicationsActivity,
                    getString(R.string.enter_reply),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // The dialog closes before the request, and the progress dialog then takes over.
                dd.cancel()
                Accept_Reject_Application(application_id,status,reply.text.toString())

            }
        }
        dd.show()
    }

    /**
     * Sends the admin barcode with the application's id, the status ("1" or "2") and the reply
     * text. The response is a Successfull carrying a status and a message.
     */
    private fun Accept_Reject_Application(application_id: String, status: String, reply: String) {
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loginin_wait));
        progressDialog.show()
        progressDialog!!.setCancelable(false)
        val aapii = StudentRetrofitInstanceClient.getRetrofitInstance()!!
            .create(AdminAPIInterface::class.java)
        // The trailing !! assumes the interface never returns a null Call.
        aapii!!.Accept_Reject_Application(adminLoginInfo.barcode, application_id, status, reply, "APP_KEY_PLACEHOLDER")!!
            .enqueue(object : Callback<Successfull> {
                override fun onFailure(call: Call<Successfull>, t: Throwable) {
                    progressDialog.cancel()
                    Toast.makeText(
                        this@ApplicationsActivity,
                        getString(R.string.contact_to_developerteam),
                        Toast.LENGTH_LONG
                    ).show()
                }

                override fun onResponse(
                    call: Call<Successfull>,
                    response: Response<Successfull>
                ) {
                    if (response.code() == 200) {
                        progressDialog.cancel()
                        // The body is taken as non-null on HTTP 200, matching the applications
                        // fetch.
                        val successfull = response.body()!!
                        // Both branches show the server's message, but only status 1 triggers a
                        // reload.
                        if (successfull.status == 1) {
                            Toast.makeText(
                                this@ApplicationsActivity,
                                successfull.message,
                                Toast.LENGTH_LONG
                            ).show()
                            // Refetches the list so the reply is reflected. This builds a new
                            // adapter, and the current search text is not reapplied until it
                            // changes.
                            Total_Applications(adminLoginInfo!!.barcode)
                        } else {
                            Toast.makeText(
                                this@ApplicationsActivity,
                                successfull.message,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    } else {
                        // Non-200 codes show the generic contact message instead of any server
                        // text.
                        progressDialog.cancel()
                        Toast.makeText(
                            this@ApplicationsActivity,
                            getString(R.string.contact_to_developerteam),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            })
    }
}
