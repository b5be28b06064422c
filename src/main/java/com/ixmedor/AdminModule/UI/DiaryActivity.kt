/*
 * Fetches and shows the diary list for the logged-in admin. onCreate reads the saved admin login,
 * then Diary_List sends the admin barcode and the current campus ID to the Diaries endpoint
 * through a shared Retrofit client. The asynchronous callback closes the progress dialog and
 * either fills the student_info RecyclerView or shows a toast.
 */
package com.ixmedor.AdminModule.UI

import android.app.ProgressDialog
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.AdminModule.AConstants.Admin_Constants
import com.ixmedor.AdminModule.AConstants.Admin_Save_info
import com.ixmedor.AdminModule.ANetwork.AdminAPIInterface
import com.ixmedor.AdminModule.Adapters.DiaryListAdapter
import com.ixmedor.AdminModule.Adapters.onDiaryClickListner
import com.ixmedor.AdminModule.Models.Diary.DiaryList
import com.ixmedor.AdminModule.Models.Diary.Student
import com.ixmedor.AdminModule.Models.Login.AdminLoginInfo
import com.ixmedor.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DiaryActivity : Admin_Save_info(), onDiaryClickListner {
    /**
     * Assigned in onCreate before Diary_List is called. The !! there throws if no admin login was
     * saved.
     */
    private lateinit var adminLoginInfo: AdminLoginInfo
    /**
     * Created anew on each Diary_List call and shared with the callback, which cancels it on every
     * outcome.
     */
    private lateinit var progressDialog: ProgressDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_diary3)

        // Admin information
        adminLoginInfo = Get_AdminLogin_Informations(this)!!
        // set Banner Ad
        Banner_Ad(this)

        // load diary list
        Diary_List(adminLoginInfo.barcode)

        var back_diary:LinearLayout = findViewById<LinearLayout>(R.id.back_diarys)
        back_diary.setOnClickListener{
            finish()
        }
    }
    // diary list
    private fun Diary_List(barcode: String) {
        // The dialog is not cancelable, so the user cannot dismiss it while the request runs. It
        // is closed when a response arrives and in onFailure.
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loginin_wait))
        progressDialog.show() // show progress dialog
        progressDialog.setCancelable(false)
        // enqueue runs the request off the main thread and delivers onResponse and onFailure back
        // on it, so the callbacks can touch views directly.
        val retrofit = StudentRetrofitInstanceClient.retrofitInstance
        val api = retrofit.create(AdminAPIInterface::class.java)
        val call = api.Diaries(barcode, Admin_Constants.campus_ID, "YOUR_API_KEY")
        call.enqueue(object : Callback<DiaryList> {
            override fun onResponse(
                call: Call<DiaryList>,
                response: Response<DiaryList>
            ) {
                // Only HTTP 200 counts as success. Any other code, including other 2xx codes,
                // shows the generic contact-the-team message.
                if (response.code() == 200) {
                    progressDialog.cancel()
                    // The !! throws if a 200 response has no body.
                    val data: DiaryList = response.body()!!
                    // A status of 1 marks a usable list. Any other status shows the server's own
                    // message instead.
                    if (data.status == 1) {
                        val adapter =
                            DiaryListAdapter(data.students, this@DiaryActivity)
                        findViewById<RecyclerView>(R.id.student_info).layoutManager =
                            LinearLayoutManager(this@DiaryActivity, LinearLayoutManager.VERTICAL, false)
                        findViewById<RecyclerView>(R.id.student_info).adapter =adapter
                    } else {
                        Toast.makeText(
                            this@DiaryActivity, data.message,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } else {
                    progressDialog.cancel()
                    Toast.makeText(this@DiaryActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG)
                        .show()
                }
            }

            // Called on network errors or when the response cannot be converted. The dialog is
            // cancelled here so the screen does not stay blocked.
            override fun onFailure(call: Call<DiaryList>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(this@DiaryActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG)
                    .show()
            }
        })
    }
    override fun onDiaryClickListner(student: Student, position: Int) {
    }
}
