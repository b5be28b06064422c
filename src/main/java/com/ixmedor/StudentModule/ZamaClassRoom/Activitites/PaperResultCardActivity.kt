/*
 * Shows a quiz result from the marks passed in the launching Intent and records it on the server.
 * onCreate reads the two mark strings, derives a percentage, fills the result texts and picks a
 * picture. It then calls Save_Paper_result with the quiz id that SelectedQuizeActivity stored in
 * Student_Constants.selected_Quiz_ID. Save_Paper_result covers the screen with a non-cancellable
 * progress dialog until the Retrofit callback arrives, then reports the outcome in a Toast.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Activitites

import android.app.ProgressDialog
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton

import com.zaltavia.retrofitdemo.StudentAPIInterface
import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.makeramen.roundedimageview.RoundedImageView
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.StudentModule.Constants.Student_Constants
import com.ixmedor.StudentModule.MainDashBoard.Models.LoginInfo.StudentLoginInfo
import com.ixmedor.StudentModule.MainDashBoard.Models.Successfull

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PaperResultCardActivity : SaveStudentInfo() {

    private lateinit var progressDialog: ProgressDialog
    private lateinit var studentLoginInfo: StudentLoginInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_paper_result_card)
        Load_Banner_Ad(this@PaperResultCardActivity)
        // The login record supplies the barcode sent with the result; a missing record throws at
        // the !!.
        studentLoginInfo = Get_StudnetLogin_Informations(this@PaperResultCardActivity)!!

        val Total_Marks = intent.getStringExtra("Total_Marks")!!
        val Obtained_Marks = intent.getStringExtra("Obtained_Marks")!!

        // Example: Obtained 30 of Total 40 gives 30.0 / 40.0 * 100 = 75.0. The value is not
        // rounded, so 2 of 3 prints as 66.66666666666666. Total 0 yields Infinity, or NaN when
        // both marks are 0.
        val percentage = Obtained_Marks.toDouble() / Total_Marks.toDouble() * 100

        findViewById<TextView>(R.id.result_percentage).text =
            "You Obtained ${percentage} percentage"


        findViewById<TextView>(R.id.total_attempted_questions).text =
            "You Obtained ${Obtained_Marks} marks"

        findViewById<TextView>(R.id.total_correct_questions).text =
            "Out of Total Marks ${Total_Marks}"

        // Only values strictly above 50 get the cup, so exactly 50.0 takes the second branch. A
        // NaN percentage fails both comparisons and leaves the image unset.
        if (percentage > 50) {
            findViewById<RoundedImageView>(R.id.result_image).setBackgroundResource(R.drawable.cup)
        } else if (percentage <= 50 ) {
            findViewById<RoundedImageView>(R.id.result_image).setBackgroundResource(R.drawable.satisfactory)
        }

        findViewById<AppCompatButton>(R.id.back).setOnClickListener {
            finish()
        }

        // Because this call is made from onCreate, the result is posted again each time the
        // activity is created.
        Save_Paper_result(
            Student_Constants.selected_Quiz_ID, Total_Marks,
            Obtained_Marks, percentage
        )

        findViewById<LinearLayout>(R.id.rsult_card).setOnClickListener { finish() }

    }


    private fun Save_Paper_result(
        Paper_id: String,
        Total_Marks: String,
        Obtained_Marks: String,
        Percentage: Double
    ) {

        // The dialog goes into the field so both callbacks can cancel it.
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_topics))
        progressDialog.show()
        progressDialog.setCancelable(false)

        val sapii = StudentRetrofitInstanceClient.retrofitInstance.create(
            StudentAPIInterface::class.java
        )
        // The percentage is sent as its Double string form, e.g. "75.0".
        sapii.Save_Quiz(
            studentLoginInfo.barcode,
            Paper_id,
            Total_Marks,
            Obtained_Marks,
            Percentage.toString()
        ).enqueue(object : Callback<Successfull> {
            override fun onResponse(
                call: Call<Successfull>,
                response: Response<Successfull>
            ) {
                progressDialog!!.cancel()
                // Only HTTP 200 reads the body, and a null body throws at the !!. The server
                // message is shown whatever its status.
                if (response.code() == 200) {
                    val successfull = response.body()!!
                    if (successfull.status == 1) {
                        Toast.makeText(
                            this@PaperResultCardActivity,
                            successfull.message,
                            Toast.LENGTH_LONG
                        ).show()

                    }else{
                        Toast.makeText(
                            this@PaperResultCardActivity,
                            successfull.message,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        this@PaperResultCardActivity,
                        getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG
                    ).show()
                }
            }

            // Network or conversion errors land here and also cancel the dialog first.
            override fun onFailure(call: Call<Successfull>, t: Throwable) {
                progressDialog!!.cancel()
                Toast.makeText(
                    this@PaperResultCardActivity,
                    getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG
                ).show()
            }
        })
    }
}
