/*
 * Shows the subjects of one class so the admin can pick one for attendance. onCreate reads the
 * class and section IDs from the launching intent, loads the saved admin login, and then calls
 * Campus_Classes. That method fetches the subjects asynchronously through Retrofit and fills the
 * RecyclerView with a CampusSubjectsListAdapter. The activity is also the adapter's click
 * listener, so tapping a subject opens SubjectAttendanceActivity with the class, subject and
 * section IDs.
 */
package com.ixmedor.AdminModule.UI.Attendance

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
import com.ixmedor.AdminModule.Adapters.CampusSubjectsListAdapter
import com.ixmedor.AdminModule.Adapters.onCampusSubjectClickListner
import com.ixmedor.AdminModule.Models.Login.AdminLoginInfo
import com.ixmedor.AdminModule.Models.SchoolSubjects.SchoolSubjects
import com.ixmedor.AdminModule.Models.SchoolSubjects.Subject
import com.ixmedor.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubjectListActivity : Admin_Save_info(), onCampusSubjectClickListner {

    private lateinit var progressDialog: ProgressDialog
    private lateinit var adminLoginInfo: AdminLoginInfo

    /**
     * Class_ID selects which subjects the request returns, while Section_ID is only forwarded when
     * a subject is tapped. Both are set in onCreate before Campus_Classes runs.
     */
    private lateinit var Class_ID: String
    private lateinit var Section_ID: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subject_list)

        // Both extras are required, because the !! throws if either is absent before any request
        // is made.
        Section_ID = intent.getStringExtra("Section_ID")!!
        Class_ID = intent.getStringExtra("Class_ID")!!

        // The stored login's barcode is what identifies the admin to the subjects request.
        adminLoginInfo = Get_AdminLogin_Informations(this)!!

        Banner_Ad(this)

        findViewById<LinearLayout>(R.id.back_attendace_classess).setOnClickListener {
            finish()
        }

        Campus_Classes(adminLoginInfo.barcode)

    }

    private fun Campus_Classes(barcode: String) {

        // This blocks the screen until the request ends. It is cancelled in onFailure or when any
        // response arrives.
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)

        val aapii = StudentRetrofitInstanceClient.getRetrofitInstance()
            .create(AdminAPIInterface::class.java)
        // Arguments go in the order the interface expects: the admin barcode, the campus ID from
        // Admin_Constants, the app key, and then the class ID.
        val pair: Call<SchoolSubjects> = aapii.Class_Subjects(

            barcode,
            Admin_Constants.campus_ID,
            "YOUR_APP_KEY",
            Class_ID
        )
        // enqueue returns at once. Retrofit on Android delivers these callbacks on the main
        // thread, which is why they can touch views and show toasts directly.
        pair.enqueue(object : Callback<SchoolSubjects> {
            // Reached when no HTTP response was obtained, such as a network error or a body that
            // could not be converted.
            override fun onFailure(call: Call<SchoolSubjects>, t: Throwable) {

                progressDialog.cancel()

                Toast.makeText(
                    this@SubjectListActivity,
                    getString(R.string.contact_to_developerteam),
                    Toast.LENGTH_LONG
                ).show()
            }

            override fun onResponse(
                call: Call<SchoolSubjects?>,
                response: Response<SchoolSubjects?>
            ) {

                progressDialog.cancel()
                // Only exactly 200 counts as success, so any other code, including another 2xx,
                // gets the generic toast.
                if (response.code() == 200) {

                    val libraryResponse = response.body()!!
                    // A 200 can still carry a server-side failure; only status 1 lists subjects,
                    // and otherwise the server's message is shown.
                    if (libraryResponse.status == 1) {
                        findViewById<RecyclerView>(R.id.classes_list).layoutManager =
                            LinearLayoutManager(
                                this@SubjectListActivity,
                                LinearLayoutManager.VERTICAL,
                                false
                            )
                        val libraryadapter =
                            CampusSubjectsListAdapter(
                                libraryResponse.subjects,
                                this@SubjectListActivity
                            )
                        findViewById<RecyclerView>(R.id.classes_list).adapter = libraryadapter

                    } else {

                        Toast.makeText(this@SubjectListActivity, libraryResponse.message, Toast.LENGTH_LONG)
                            .show()
                    }
                } else {
                    Toast.makeText(this@SubjectListActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG)
                        .show()
                }
            }
        })
    }



    /**
     * The class ID comes from the tapped subject rather than the Class_ID field, the section comes
     * from this activity's intent, and position is not used.
     */
    override fun onCampusSubjectClickListner(classStudent: Subject, position: Int) {
        val intent= Intent(this@SubjectListActivity, SubjectAttendanceActivity::class.java)


        intent.putExtra("Class_ID",classStudent.class_id)
        intent.putExtra("Subject_ID",classStudent.id)
        intent.putExtra("Section_ID",Section_ID)

        startActivity(intent)
    }
}
