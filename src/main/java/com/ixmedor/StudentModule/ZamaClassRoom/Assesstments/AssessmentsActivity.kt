/*
 * Fetches the logged-in student's assessments from a Retrofit service and shows them in a
 * RecyclerView. onCreate loads the banner ad and the stored login info, then calls Get_Assetments,
 * which sends the student's barcode and shows a blocking progress dialog until the asynchronous
 * callback answers. The callback either binds the returned dashboard list through MainViewHolder,
 * shows the server's message, or on failure shows a generic error string.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Assesstments

import android.app.ProgressDialog
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.zaltavia.retrofitdemo.StudentAPIInterface
import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.StudentModule.MainDashBoard.Models.LoginInfo.StudentLoginInfo
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.AssestmtnetsExtandalbleList.MainViewHolder
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Assesstments.AssesstmentsList

import kotlinx.android.synthetic.main.activity_assessments.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AssessmentsActivity : AppCompatActivity() {
    private  lateinit var saveStudentInfo: SaveStudentInfo
    private lateinit var progressDialog: ProgressDialog
    private lateinit var studentLoginInfo: StudentLoginInfo
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_assessments)
        saveStudentInfo = SaveStudentInfo()
        saveStudentInfo.Load_Banner_Ad(this)
        // The !! throws a NullPointerException if no login info is stored, so this screen only
        // works after login has saved it; it must also run before Get_Assetments, which reads the
        // barcode.
        studentLoginInfo = saveStudentInfo.Get_StudnetLogin_Informations(this)!!
        Get_Assetments()
        back_assetment.setOnClickListener {
            finish()
        }
    }
    private fun Get_Assetments(){
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_subjects))
        progressDialog.show()
        // Non-cancelable so back press or an outside touch cannot dismiss it; only the cancel
        // calls in the callback below close it.
        progressDialog.setCancelable(false)
        val sapii = StudentRetrofitInstanceClient.retrofitInstance.create(StudentAPIInterface::class.java)
        sapii.Assesstments(studentLoginInfo.barcode).enqueue(object : Callback<AssesstmentsList>{
            override fun onResponse(
                call: Call<AssesstmentsList>,
                response: Response<AssesstmentsList>
            ) {
                // Any code other than 200 just closes the dialog, leaving the list empty with no
                // message shown.
                if (response.code() == 200) {
                    progressDialog.cancel()
                    // Assumes every 200 response carries a body; a null body would throw here.
                    val responseBody = response.body()!!
                    // Status 1 marks success; any other value shows the server's message as a
                    // toast instead of a list.
                    if (responseBody.status == 1){
                        val adapter = MainViewHolder(this@AssessmentsActivity,responseBody.dashboard)
                        assesstment_list.adapter=adapter
                        assesstment_list.layoutManager =LinearLayoutManager(this@AssessmentsActivity)
                    }
                    else {
                        Toast.makeText(
                            this@AssessmentsActivity,
                            responseBody.message,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } else {
                    progressDialog.cancel()
                }
            }
            override fun onFailure(call: Call<AssesstmentsList>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(this@AssessmentsActivity,  getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
            }
        })
    }
}
