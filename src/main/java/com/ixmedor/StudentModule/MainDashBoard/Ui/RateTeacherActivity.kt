/*
 * Shows a teacher's details, taken from the launching intent, and lets the logged-in student
 * submit a star rating and remarks for that teacher. onCreate fills the views, loads the stored
 * login record and wires the buttons. Save_Rating posts the rating through Retrofit and shows a
 * blocking progress dialog until the asynchronous callback runs. The screen closes itself only
 * when the server answers HTTP 200 with status 1.
 */
package com.ixmedor.StudentModule.MainDashBoard.Ui

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton

import com.zaltavia.retrofitdemo.StudentAPIInterface
import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.StudentModule.MainDashBoard.Models.LoginInfo.StudentLoginInfo
import com.ixmedor.StudentModule.MainDashBoard.Models.TeacherRatings.TeachersList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RateTeacherActivity : AppCompatActivity() {
    private lateinit var progressDialog: ProgressDialog
    private lateinit var saveStudentInfo:SaveStudentInfo
    private lateinit var studentLoginInfo: StudentLoginInfo
    private lateinit var Employ_ID:String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rate_teacher)

        findViewById<LinearLayout>(R.id.back_rate_view).setOnClickListener{
            finish()
        }
        saveStudentInfo=SaveStudentInfo()
        saveStudentInfo.Load_Banner_Ad(this)
        // A stored login record must exist here; if Get_StudnetLogin_Informations returns null,
        // the !! throws while the screen is opening. The record's barcode is sent with every
        // rating.
        studentLoginInfo=saveStudentInfo.Get_StudnetLogin_Informations(this)!!
        findViewById<TextView>(R.id.qualifications).text=intent.getStringExtra("Qualification")
        findViewById<TextView>(R.id.address).text=intent.getStringExtra("Address")
        findViewById<TextView>(R.id.subjects).text=intent.getStringExtra("Subjects")
        // Calling toString on a missing extra gives the text "null" rather than a null value, so
        // Employ_ID is always initialised before any submit.
        Employ_ID=intent.getStringExtra("Employ_ID").toString()
        findViewById<AppCompatButton>(R.id.submit_rating).setOnClickListener{
            // A rating of zero means the user has not rated yet
            if (findViewById<RatingBar>(R.id.teacher_rate).rating.toString()=="0.0"){
                Toast.makeText(this,getString(R.string.please_rate_first),Toast.LENGTH_LONG).show()
            }else{
                // The rating is sent as the float's text, so 3.5 stars becomes "3.5". The remarks
                // may be empty.
                Save_Rating(
                    studentLoginInfo.barcode,
                    findViewById<RatingBar>(R.id.teacher_rate).rating.toString(),
                    findViewById<EditText>(R.id.teacher_remarks).text.toString(),
                    Employ_ID
                )
            }
        }
        findViewById<LinearLayout>(R.id.overall_rating).setOnClickListener {
            startActivity(Intent(this,TeacherOverallRatingActivity::class.java))
        }

    }

    private fun Save_Rating(barcodeno:String, teacher_rating:String, teacher_remarks:String, Employ_ID:String) {
        // A new dialog is built on each submit, and the field holds the latest one so the callback
        // cancels that one.
        progressDialog = ProgressDialog(this)
        progressDialog.setIndeterminate(true)
        progressDialog.setMessage(getString(R.string.teacher_rating_save))
        progressDialog.show()
        // Because the dialog cannot be cancelled, the back key cannot dismiss it while the request
        // is pending.
        progressDialog.setCancelable(false)
        val retroInsatance = StudentRetrofitInstanceClient.retrofitInstance.create(StudentAPIInterface::class.java)
        val call = retroInsatance.Save_Teacher_Rating(barcodeno,teacher_rating,teacher_remarks,Employ_ID)
        call.enqueue(object : Callback<TeachersList?> {
            override fun onResponse(
                call: Call<TeachersList?>,
                response: Response<TeachersList?>
            ) {
                progressDialog.cancel()
                // Only code 200 is handled further; any other code just dismisses the dialog
                // without a message.
                if (response.code() == 200) {
                    val teachersList = response.body()!!
                    // Status 1 means the rating was saved, so the server message is shown and the
                    // screen closes. Any other status shows the message and keeps the form open
                    // for another try.
                    if (teachersList.status==1) {
                        Toast.makeText(this@RateTeacherActivity, teachersList.message, Toast.LENGTH_LONG).show()
                        finish()
                    } else {
                        Toast.makeText(this@RateTeacherActivity, teachersList.message, Toast.LENGTH_LONG).show()
                    }
                }
            }

            // Network errors and unparseable responses arrive here, so a generic message replaces
            // the server's.
            override fun onFailure(call: Call<TeachersList?>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(this@RateTeacherActivity,getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
            }
        })
    }

}
