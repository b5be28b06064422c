/*
 * Shows a teacher's attendance dashboard: a back button closes the screen, three buttons open the
 * history, check-in/check-out and applications screens, and on creation it loads the teacher's
 * attendance summary from the server. onCreate reads the saved login info first, because the
 * request sends its barcode. The Retrofit callback fills four leave and lateness counters and
 * stores the history list in shared state held by Teache_Constants. While the request runs, a
 * non-cancelable progress dialog is shown, and every callback path closes it.
 */
package com.ixmedor.TeacherModule.Dashboard.Ui.TeacherAttendance

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.CheckInCheckOut.CheckInCheckOutHistory
import com.ixmedor.TeacherModule.Dashboard.Models.TeacherLogin.TeacherLoginInfo
import com.ixmedor.TeacherModule.TConstatnst.Teache_Constants
import com.ixmedor.TeacherModule.TConstatnst.TeacherSavedInfo
import com.ixmedor.TeacherModule.TNetworking.TeacherAPIInterface
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AttendenceDashboardActivity : TeacherSavedInfo() {
    private lateinit var teacherLoginInfo: TeacherLoginInfo
    private lateinit var progressDialog: ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_attendence_dashboard)
        findViewById<LinearLayout>(R.id.back_add_lq).setOnClickListener {
            finish()
        }



        // Saved login info must already exist; its barcode identifies the teacher in the request,
        // so this line has to run before Teacher_CheckIn_CheckOut_History.
        teacherLoginInfo = Get_TeacherLogin_Informations(this)!!


        findViewById<LinearLayout>(R.id.attendence_history).setOnClickListener {
            startActivity(Intent(this, AttendenceHistoryActivity::class.java))
        }

        findViewById<AppCompatImageView>(R.id.checkin_checkout).setOnClickListener {
            startActivity(Intent(this, CheckInCheckOutActivity::class.java))
        }
        findViewById<AppCompatImageView>(R.id.applications).setOnClickListener {
            startActivity(Intent(this, ApplicationActivity::class.java))
        }

        Teacher_CheckIn_CheckOut_History()


    }

    /**
     * Shows the dialog, then sends the history request for the teacher's barcode asynchronously;
     * the views and shared list change only inside the callback.
     */
    private fun Teacher_CheckIn_CheckOut_History() {


        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()
        // Not cancelable, so the user stays on the loading state until onResponse or onFailure
        // cancels it.
        progressDialog.setCancelable(false)

        val tapii =
            StudentRetrofitInstanceClient.getRetrofitInstance().create(TeacherAPIInterface::class.java)
        tapii.Attendance_History(teacherLoginInfo.barcode)
            .enqueue(object : Callback<CheckInCheckOutHistory> {


                override fun onResponse(
                    call: Call<CheckInCheckOutHistory>,
                    response: Response<CheckInCheckOutHistory>
                ) {

                    // Cancelled first, so the dialog closes whatever the response contains.
                    progressDialog.cancel()

                    // Only HTTP 200 is handled; any other code just closes the dialog and leaves
                    // the counters and shared history unchanged.
                    if (response.code() == 200) {


                        val res = response.body()!!

                        // A status of 1 in the body means success; the four counts are shown
                        // exactly as the server sent them.
                        if (res.status == 1) {

                            findViewById<TextView>(R.id.total_leave).text = res.leaves.leave

                            findViewById<TextView>(R.id.short_leaves).text = res.leaves.short_leave

                            findViewById<TextView>(R.id.total_late).text = res.leaves.lates

                            findViewById<TextView>(R.id.total_absents).text = res.leaves.absentes





                            // Stored in shared static state that other code can read, rather than
                            // passed along in an Intent.
                            Teache_Constants.checkin_Checkout_History = res.history

                        } else {

                            // Emptied so entries from an earlier successful load do not stay in
                            // the shared list after a non-success status.
                            Teache_Constants.checkin_Checkout_History = listOf()


                            Toast.makeText(
                                this@AttendenceDashboardActivity,
                                res.message, Toast.LENGTH_LONG
                            ).show()


                        }
                    }
                }

                // Network and conversion errors end here; the toast shows a fixed message and not
                // the Throwable.
                override fun onFailure(call: Call<CheckInCheckOutHistory>, t: Throwable) {


                    progressDialog.cancel()
                    Toast.makeText(
                        this@AttendenceDashboardActivity,
                        getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG
                    ).show()

                }
            })
    }
}
