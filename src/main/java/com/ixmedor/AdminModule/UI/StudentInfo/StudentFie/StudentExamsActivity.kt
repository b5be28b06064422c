/*
 * Shows a student's exams for a chosen academic session and opens the result of a tapped exam.
 * onCreate reads the stored admin login and requests sessions and education levels. When that
 * reply succeeds, select_session fills the session spinner, preselects the last session and calls
 * Exams(), which loads that session's exams into the RecyclerView. Later spinner picks call
 * Exams() again with the new session id, but only after the hit flag has been cleared by an
 * earlier Exams() response. Both requests share the progressDialog field, and a tapped exam's
 * result reaches the next screen through Admin_Constants rather than the Intent.
 */
package com.ixmedor.AdminModule.UI.StudentInfo.StudentFie

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.toptoche.searchablespinnerlibrary.SearchableSpinner
import com.ixmedor.AdminModule.AConstants.Admin_Constants
import com.ixmedor.AdminModule.AConstants.Admin_Save_info
import com.ixmedor.AdminModule.ANetwork.AdminAPIInterface
import com.ixmedor.AdminModule.Adapters.ExamsListAdapter
import com.ixmedor.AdminModule.Adapters.onExamClickListner
import com.ixmedor.AdminModule.Models.Exams.Exam
import com.ixmedor.AdminModule.Models.Exams.ExamsResults
import com.ixmedor.AdminModule.Models.Login.AdminLoginInfo
import com.ixmedor.AdminModule.Models.Sessions.SeesionsLevels
import com.ixmedor.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as its own exam-click listener, so ExamsListAdapter is given this activity and calls
 * onExamClickListner back on a tap.
 */
class StudentExamsActivity : Admin_Save_info(), onExamClickListner {
    private lateinit var adminLoginInfo: AdminLoginInfo
    /**
     * Set only by a successful sessions response; select_session and the spinner listener index
     * its sessions list, so they must not run before that response arrives.
     */
    private lateinit var seesionsLevels: SeesionsLevels
    /**
     * Session id sent with Exams_Results; the header row is sent as "0".
     */
    private lateinit var Selected_Session: String
    /**
     * Replaced by a new dialog on every request; each callback cancels whichever dialog the field
     * holds when it runs.
     */
    private lateinit var progressDialog: ProgressDialog
    private val Sessions_List: ArrayList<String> = ArrayList()
    private val Levels_List: ArrayList<String> = ArrayList()
    private var hit_api = true
    private var Selected_Level = ""
    /**
     * Gate for the spinner listener: true until the first Exams() response arrives with any HTTP
     * status, false after that.
     */
    private var hit = true
    private var category_id: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_student_exams)
        // The result is forced non-null, so this throws if no login info is stored; its barcode is
        // sent with both requests.
        adminLoginInfo = Get_AdminLogin_Informations(this)!!
        Banner_Ad(this)
        Seesions_Levels(adminLoginInfo.barcode)
        findViewById<LinearLayout>(R.id.back_m_expences).setOnClickListener {
            finish()
        }
    }

    private fun select_session(schools: ArrayList<String>) {

        // The list passed in starts with a header entry, so spinner position p maps to
        // seesionsLevels.sessions[p - 1].
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, schools)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        findViewById<SearchableSpinner>(R.id.select_session)!!.adapter = adapter
        findViewById<SearchableSpinner>(R.id.select_session).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Selections are ignored while hit is true. It turns false only after Exams()
                    // gets an HTTP response, so the programmatic setSelection below does not start a
                    // second request alongside the explicit Exams() call.
                    if (!hit) {
                        if (position == 0) {
                            Selected_Session = "0" // select
                            Exams()
                        } else {
                            // position 0 is the "Select Session" header
                            Selected_Session = seesionsLevels.sessions.get(position - 1).id
                            Exams()
                        }
                    }

                }

                override fun onNothingSelected(parent: AdapterView<*>) {}
            }

        // The header at position 0 shifts every session down by one row, so position sessions.size
        // is the last session. With 3 sessions the spinner shows 4 rows, and setSelection(3) picks
        // sessions[2], the same id set on the next line.
        findViewById<SearchableSpinner>(R.id.select_session).setSelection(seesionsLevels.sessions.size)
        Selected_Session = seesionsLevels.sessions.get(seesionsLevels.sessions.size - 1).id
        // This explicit call makes the first fetch; the listener call caused by setSelection is
        // dropped because hit is still true.
        Exams()
    }

    private fun Seesions_Levels(barcode: String) {
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loginin_wait))
        progressDialog.show()
        // Not cancelable, so the user waits until one of the callbacks cancels it.
        progressDialog.setCancelable(false)

        val aapiInterface = StudentRetrofitInstanceClient.retrofitInstance.create(
            AdminAPIInterface::class.java
        )
        aapiInterface.Sessions_Levels(barcode, Admin_Constants.campus_ID, "YOUR_APP_KEY")
            .enqueue(object : Callback<SeesionsLevels?> {
                override fun onResponse(
                    call: Call<SeesionsLevels?>,
                    response: Response<SeesionsLevels?>
                ) {
                    progressDialog.cancel()
                    // A status other than 200 only closes the dialog: no spinner is filled, no
                    // message is shown and no exams request follows.
                    if (response.code() == 200) {
                        seesionsLevels = response.body()!!
                        if (seesionsLevels.status == 1) {
                            // Header entries go in first so list indices line up with spinner
                            // positions.
                            Sessions_List.add("Select Session")
                            for (i in 0..seesionsLevels.sessions.size - 1) {
                                Sessions_List.add(seesionsLevels.sessions.get(i).session)
                            }
                            Levels_List.add("Select Level")
                            for (i in 0..seesionsLevels.education_levels.size - 1) {
                                Levels_List.add(seesionsLevels.education_levels.get(i).level)
                            }
                            select_session(Sessions_List)
                        } else {
                            Toast.makeText(
                                this@StudentExamsActivity,
                                seesionsLevels.message,
                                Toast.LENGTH_LONG
                            )
                                .show()
                        }
                    }
                }

                override fun onFailure(call: Call<SeesionsLevels?>, t: Throwable) {
                    progressDialog.cancel()
                    Toast.makeText(
                        this@StudentExamsActivity,
                        getString(R.string.contact_to_developerteam),
                        Toast.LENGTH_LONG
                    ).show()
                }
            })
    }

    private fun Exams() {
        // A new dialog replaces the one in the field, so each call shows its own blocking dialog.
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loginin_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)

        val aapiInterface = StudentRetrofitInstanceClient.retrofitInstance.create(
            AdminAPIInterface::class.java
        )
        // Besides the session, the request carries the student ID and file number held in
        // Admin_Constants, so those must be set before this activity opens.
        aapiInterface.Exams_Results(
            adminLoginInfo.barcode,
            Admin_Constants.campus_ID,
            Admin_Constants.student_ID,
            Admin_Constants.file_Number,
            Selected_Session,
            "YOUR_APP_KEY"
        )
            .enqueue(object : Callback<ExamsResults?> {
                override fun onResponse(
                    call: Call<ExamsResults?>,
                    response: Response<ExamsResults?>
                ) {
                    progressDialog.cancel()
                    if (response.code() == 200) {
                        val results = response.body()!!
                        if (results.status == 1) {
                            // The adapter gets this activity as its click listener; the layout
                            // manager and adapter are set again on each response.
                            val mAdapter = ExamsListAdapter(results.exams, this@StudentExamsActivity)
                            val mLayoutManager =
                                LinearLayoutManager(this@StudentExamsActivity, RecyclerView.VERTICAL, false)
                            findViewById<RecyclerView>(R.id.exams_list).layoutManager = mLayoutManager
                            findViewById<RecyclerView>(R.id.exams_list).adapter = mAdapter
                                hit = false
                        } else {
                            // A status other than 1 shows an empty list, so exams from a
                            // previously chosen session do not stay on screen, and then shows the
                            // server's message.
                            results.exams = emptyList()
                            val mAdapter = ExamsListAdapter(results.exams, this@StudentExamsActivity)
                            val mLayoutManager =
                                LinearLayoutManager(this@StudentExamsActivity, RecyclerView.VERTICAL, false)
                            findViewById<RecyclerView>(R.id.exams_list).layoutManager = mLayoutManager
                            findViewById<RecyclerView>(R.id.exams_list).adapter = mAdapter

                            Toast.makeText(
                                this@StudentExamsActivity,
                                results.message,
                                Toast.LENGTH_LONG
                            )
                                .show()
                            hit = false
                        }
                    } else {
                        // hit is cleared on every HTTP response, including non-200 ones, so
                        // spinner selections start to work after the first reply.
                        hit = false
                    }
                }

                // This path only closes the dialog and shows a generic message. hit keeps its
                // value, so if the first request fails, later spinner choices are still ignored.
                override fun onFailure(call: Call<ExamsResults?>, t: Throwable) {
                    progressDialog.cancel()
                    Toast.makeText(
                        this@StudentExamsActivity,
                        getString(R.string.contact_to_developerteam),
                        Toast.LENGTH_LONG
                    ).show()
                }

            })
    }

    override fun onExamClickListner(syllabu: Exam, position: Int) {
        // The result is passed through the shared Admin_Constants field instead of Intent extras,
        // so StudentExamResultActivity reads it from there.
        Admin_Constants.exam_Result = syllabu.result
        startActivity(Intent(this, StudentExamResultActivity::class.java))
    }

}
