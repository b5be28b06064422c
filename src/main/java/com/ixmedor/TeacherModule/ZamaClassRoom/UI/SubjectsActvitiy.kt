/*
 * Loads the logged-in teacher's subjects from the server and shows them as a vertical list;
 * tapping a subject opens ChaptersActivity for it. onCreate reads the saved login first, then
 * Subjects() sends a request keyed by that login's barcode. The Retrofit callback either fills the
 * RecyclerView or shows a toast. The activity is also the list's click listener, so the adapter
 * reports taps back to onSubjectClickListner, which passes the subject's id and name on as Intent
 * extras.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.UI

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.TeacherLogin.TeacherLoginInfo
import com.ixmedor.TeacherModule.TConstatnst.TeacherSavedInfo
import com.ixmedor.TeacherModule.TNetworking.TeacherAPIInterface
import com.ixmedor.TeacherModule.ZamaClassRoom.Adapters.SubjectsListAdapter
import com.ixmedor.TeacherModule.ZamaClassRoom.Adapters.onSubjectClickListner
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.Subjests.Subject
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.Subjests.SubjectsList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubjectsActvitiy : TeacherSavedInfo(), onSubjectClickListner {
    /**
     * Set in onCreate before Subjects() runs; the request reads its barcode, so those two calls
     * must stay in that order.
     */
    lateinit var teacherLoginInfo: TeacherLoginInfo
    private lateinit var progressDialog: ProgressDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subjects_actvitiy)
        Banner_Ad(this)
        // The !! makes a missing saved login throw here, so this screen expects the teacher to
        // have logged in already.
        teacherLoginInfo = Get_TeacherLogin_Informations(this)!!

        Subjects()

        findViewById<LinearLayout>(R.id.back).setOnClickListener {
            finish()
        }
    }


    /**
     * Shows a blocking dialog, then fetches subjects asynchronously. Every branch of the callback
     * cancels the dialog, so the screen is not left locked after a response or a failure.
     */
    private fun Subjects() {
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()
        // Non-cancelable, so the user cannot dismiss the dialog with back and must wait for the
        // callback.
        progressDialog.setCancelable(false)
        StudentRetrofitInstanceClient.getRetrofitInstance().create(TeacherAPIInterface::class.java)
            .Subjects(teacherLoginInfo.barcode, "Android")
            .enqueue(object : Callback<SubjectsList> {
                override fun onResponse(
                    call: Call<SubjectsList>,
                    response: Response<SubjectsList>
                ) {
                    // Only HTTP 200 is inspected; any other code just closes the dialog and shows
                    // no message.
                    when (response.code()) {
                        200 -> {
                            progressDialog.cancel()
                            val subjectsList = response.body()

                            // A status of 1 means subjects were returned. Any other value is
                            // treated as an error, and the server's message text is shown to the
                            // user.
                            if (subjectsList!!.status == 1) {
                                // Passing this activity as the listener routes row taps to
                                // onSubjectClickListner below.
                                val adapter =
                                    SubjectsListAdapter(subjectsList.subjects, this@SubjectsActvitiy)
                                findViewById<RecyclerView>(R.id.subject_list).layoutManager =
                                    LinearLayoutManager(
                                        this@SubjectsActvitiy,
                                        LinearLayoutManager.VERTICAL,
                                        false
                                    )
                                findViewById<RecyclerView>(R.id.subject_list).adapter = adapter

                            } else {
                                Toast.makeText(
                                    this@SubjectsActvitiy,
                                    subjectsList.message,
                                    Toast.LENGTH_LONG
                                ).show()
                            }

                        }
                        else -> progressDialog.cancel()
                    }
                }

                // Runs on a network or parsing failure, when no server message exists, so a fixed
                // string is shown instead.
                override fun onFailure(call: Call<SubjectsList>, t: Throwable) {
                    progressDialog.cancel()
                    Toast.makeText(
                        this@SubjectsActvitiy,
                        getString(R.string.contact_to_developerteam),
                        Toast.LENGTH_LONG
                    ).show()
                }
            })
    }

    /**
     * position is unused. The Subject already carries the id and name, which are sent under the
     * keys Subject_ID and Subject; the receiving screen must read the same key strings.
     */
    override fun onSubjectClickListner(subject: Subject, position: Int) {
        var intent = Intent(this, ChaptersActivity::class.java)
        intent.putExtra("Subject_ID", subject.id)
        intent.putExtra("Subject", subject.subject)
        startActivity(intent)

    }
}
