/*
 * Lists the SMS messages for the logged-in student. onCreate reads the saved login info, starts
 * SMS_List with the barcode, and wires the back button and a tutorial button that opens
 * SelectedVideoPlayActivity with a fixed Video_Code extra. SMS_List shows a progress dialog the
 * user cannot dismiss and enqueues the SMS_List API call. On a 200 reply with status 1, it binds
 * the returned sms list to SMSListAdapter in a vertical RecyclerView; any other reply or a failure
 * closes the dialog and shows a toast.
 */
package com.ixmedor.StudentModule.MainDashBoard.Ui

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltavia.retrofitdemo.StudentAPIInterface
import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.StudentModule.MainDashBoard.Adapters.SMSListAdapter
import com.ixmedor.StudentModule.MainDashBoard.Adapters.oSMSClickListner
import com.ixmedor.StudentModule.MainDashBoard.Models.LoginInfo.StudentLoginInfo
import com.ixmedor.StudentModule.MainDashBoard.Models.SMS.SMSList
import com.ixmedor.StudentModule.MainDashBoard.Models.SMS.Sm
import com.ixmedor.StudentModule.ZamaClassRoom.SelectedVideoPlayActivity

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SMSListActivity : AppCompatActivity(), oSMSClickListner {
    private lateinit var saveStudentInfo: SaveStudentInfo
    private lateinit var studentLoginInfo: StudentLoginInfo
    private lateinit var progressDialog: ProgressDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_s_m_s_list)
        saveStudentInfo= SaveStudentInfo()
        saveStudentInfo.Load_Banner_Ad(this)
        // Saved login info must exist; `!!` throws NullPointerException otherwise, before the
        // request starts.
        studentLoginInfo=saveStudentInfo.Get_StudnetLogin_Informations(this)!!
        SMS_List(studentLoginInfo.barcode)
        findViewById<LinearLayout>(R.id.back).setOnClickListener {
            finish()
        }
        findViewById<AppCompatImageView>(R.id.tutorials_videos).setOnClickListener {
            val intent = Intent(this, SelectedVideoPlayActivity::class.java)
            // The video code is a fixed literal, so every tap opens the same video.
            intent.putExtra("Video_Code", "aDYCSb9Mn2I")
            startActivity(intent)

        }

    }

    private fun SMS_List(barcode: String) {
       progressDialog= ProgressDialog(this)
        progressDialog.isIndeterminate=true
        progressDialog.setMessage(getString(R.string.loading_sms))
        progressDialog.show()
        // The user cannot dismiss this dialog; it closes in onResponse for any reply and in
        // onFailure.
        progressDialog.setCancelable(false)
        // The service is created on each call, and the request is keyed only by barcode; Retrofit
        // runs these callbacks on the main thread.
        StudentRetrofitInstanceClient.getRetrofitInstance().create(StudentAPIInterface::class.java).SMS_List(barcode).enqueue(
            object : Callback<SMSList> {
                override fun onResponse(call: Call<SMSList>, response: Response<SMSList>) {
                    // Only code 200 counts as success; every other code shows the generic
                    // developer-team toast.
                    if (response.code() == 200)
                    {
                        progressDialog.cancel()
                        // A 200 reply with an empty body throws NullPointerException here.
                        val sms_list=response.body()!!
                        // A status other than 1 shows the server's own message instead of a list.
                        if (sms_list.status==1)
                        {
                            // The layout manager is set before the adapter so the list can lay out
                            // its rows when data arrives.
                            findViewById<RecyclerView>(R.id.sms_list).layoutManager=LinearLayoutManager(this@SMSListActivity,RecyclerView.VERTICAL,false)
                            val sMSListAdapter=SMSListAdapter(sms_list.sms,this@SMSListActivity)
                            findViewById<RecyclerView>(R.id.sms_list).adapter=sMSListAdapter

                        }
                        else
                        {
                            Toast.makeText(this@SMSListActivity, sms_list.message,Toast.LENGTH_LONG).show()
                        }


                    }
                    else
                    {
                        progressDialog.cancel()
                        Toast.makeText(this@SMSListActivity,getString(R.string.contact_to_developerteam),Toast.LENGTH_LONG).show()
                    }


                }

                override fun onFailure(call: Call<SMSList>, t: Throwable) {
                    progressDialog.cancel()
                    Toast.makeText(this@SMSListActivity,getString(R.string.contact_to_developerteam),Toast.LENGTH_LONG).show()
                }


            }
        )
    }

    override fun onItemClick(item: Sm, position: Int) {

    }
}
