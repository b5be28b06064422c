/*
 * Fetches the logged-in student's reminders and shows them as a list, then opens the screen that
 * matches a tapped reminder. onCreate loads the saved login info and passes its barcode, with the
 * fixed type "Android", to Student_Reminders. That method enqueues a Retrofit call while a
 * progress dialog covers the screen. When the reply has status 1, the RecyclerView gets a
 * NotificationsListAdapter built with this activity as its listener, so taps come back to
 * onItemClick, which switches on the entry's key.
 */
package com.ixmedor.StudentModule.MainDashBoard.Ui

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltavia.retrofitdemo.StudentAPIInterface
import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.StudentModule.MainDashBoard.Adapters.NotificationsListAdapter
import com.ixmedor.StudentModule.MainDashBoard.Adapters.onNotificationClickListner
import com.ixmedor.StudentModule.MainDashBoard.Models.LoginInfo.StudentLoginInfo
import com.ixmedor.StudentModule.MainDashBoard.Models.Reminders.Diary
import com.ixmedor.StudentModule.MainDashBoard.Models.Reminders.RemindersList
import com.ixmedor.StudentModule.MainDashBoard.Ui.Exam.ExamsListActivity

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationsActivity : AppCompatActivity(), onNotificationClickListner {
    private lateinit var retService: StudentAPIInterface
    private lateinit var saveStudentModueInfo: SaveStudentInfo
    /**
     * Created in Student_Reminders; every branch of the callback cancels it before showing
     * anything.
     */
    private lateinit var progressDialog: ProgressDialog
    private lateinit var saveStudentInfo: SaveStudentInfo
    private lateinit var studentLoginInfo: StudentLoginInfo
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notifications)
        saveStudentInfo = SaveStudentInfo()
        saveStudentInfo.Load_Banner_Ad(this)
        // Needs a stored login: the !! throws if Get_StudnetLogin_Informations returns null, and
        // the barcode read later comes from this object.
        studentLoginInfo = saveStudentInfo.Get_StudnetLogin_Informations(this)!!
        findViewById<LinearLayout>(R.id.back).setOnClickListener {
            finish()
        }

        // Runs from onCreate, so each new instance of the activity, including one rebuilt after a
        // configuration change, fetches the list again.
        Student_Reminders(studentLoginInfo.barcode, "Android")
    }

    /**
     * Keys are matched exactly, so "Exam" opens ExamsListActivity while "exam" or any unlisted key
     * falls through the when and nothing opens.
     */
    override fun onItemClick(diary: Diary, position: Int) {
        when (diary.key) {
            "Application" -> {
                startActivity(Intent(this, ApplicationActivity::class.java))
            }
            "School Suggestion" -> {
                startActivity(Intent(this, SchoolSuggestionsActivity::class.java))
            }
            "Attendance" -> {
                startActivity(Intent(this, AttandenceActivity::class.java))
            }

            "Diary" -> {
                startActivity(Intent(this, DiaryActivity::class.java))
            }
            "Exam" -> {
                startActivity(Intent(this, ExamsListActivity::class.java))
            }
            "Parent Suggestion" -> {
                startActivity(Intent(this, ParentSuggestionsActivity::class.java))
            }
            "Fee Collected" -> {
                startActivity(Intent(this, FeeTransactionActivity::class.java))
            }
        }
    }

    /**
     * The dialog is shown before the call is enqueued, and setCancelable(false) then stops the
     * user from dismissing it with back while the request is in flight.
     */
    private fun Student_Reminders(barcode: String, type: String) {
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_your_notifications))
        progressDialog.show()
        progressDialog.setCancelable(false)
        val retService =
            StudentRetrofitInstanceClient.retrofitInstance.create(StudentAPIInterface::class.java)
        val responseLiveData: Call<RemindersList> =
            retService.Student_Reminders(barcode, type)
        // enqueue returns at once, and Retrofit on Android runs these callbacks on the main
        // thread, so they can touch views and show toasts.
        responseLiveData.enqueue(object : Callback<RemindersList> {
            override fun onResponse(
                call: Call<RemindersList>,
                response: Response<RemindersList>
            ) {
                // Only HTTP 200 is read. Any other code closes the dialog and shows a generic
                // message instead of the list.
                if (response.code() == 200) {
                    progressDialog.cancel()
                    val responseBody = response.body()!!

                    // Status 1 marks success at the application level; any other value shows the
                    // server's own message text.
                    if (responseBody.status == 1) {
                        // The layout manager and adapter are both attached only here, so the list
                        // stays empty until a successful reply arrives.
                        val manager = LinearLayoutManager(this@NotificationsActivity, LinearLayoutManager.VERTICAL, false)
                        findViewById<RecyclerView>(R.id.notification_list).layoutManager = manager
                        val adapter =
                            NotificationsListAdapter(responseBody.diary, this@NotificationsActivity)
                        findViewById<RecyclerView>(R.id.notification_list).adapter = adapter
                    } else {
                        //error
                        Toast.makeText(
                            this@NotificationsActivity,
                            responseBody.message,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } else {
                    progressDialog.cancel()
                    Toast.makeText(this@NotificationsActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                }
            }

            // Reached when no usable HTTP response arrives, such as a network error or a body that
            // fails to convert; the student gets the same generic message as for a non-200 code.
            override fun onFailure(call: Call<RemindersList>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(
                    this@NotificationsActivity,
                    getString(R.string.contact_to_developerteam),
                    Toast.LENGTH_LONG
                ).show()
            }
        })
    }

}
