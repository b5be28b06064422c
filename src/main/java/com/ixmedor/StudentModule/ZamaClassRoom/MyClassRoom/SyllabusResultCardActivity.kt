/*
 * Shows a student's score for a syllabus test and records the syllabus as done for today. onCreate
 * reads the correct and total counts from the intent, computes a percentage, fills three text
 * views and picks a result image. It then calls Save_Today_Syllabus, which posts the student's
 * barcode and the shared syllabus id through Retrofit behind a blocking progress dialog and
 * reports the server's message in a toast.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.MyClassRoom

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

class SyllabusResultCardActivity : SaveStudentInfo() {


    private lateinit var studentLoginInfo: StudentLoginInfo
    private lateinit var progressDialog: ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_syllabus_result_card)


        Load_Banner_Ad(this)
        findViewById<LinearLayout>(R.id.rsult_card).setOnClickListener {

            finish()

        }
        // Must be set before Save_Today_Syllabus runs, because that method reads its barcode; the
        // !! throws if no login info comes back.
        studentLoginInfo = Get_StudnetLogin_Informations(this)!!


        var Total_Questions = intent.getStringExtra("Total_Questions")
        var Correct_Questions = intent.getStringExtra("Correct_Questions")!!
        var convertedQuestions = Correct_Questions.toDouble()
        var converted_TotalQuestions = Total_Questions!!.toDouble()
        var percentageResult = (convertedQuestions / converted_TotalQuestions) * 100

        findViewById<TextView>(R.id.result_percentage).setText("You Obtained ${percentageResult} percentage")

        findViewById<TextView>(R.id.total_attempted_questions).setText("You got ${Correct_Questions} Correct Answer")

        findViewById<TextView>(R.id.total_correct_questions).setText("Out of  ${Total_Questions} Questions")


        // Above 50 shows the cup and below 50 the satisfactory image; exactly 50.0, such as 2 of
        // 4, matches neither branch and leaves the layout's own image.
        if (percentageResult>50)
        {
            findViewById<RoundedImageView>(R.id.result_image).setBackgroundResource(R.drawable.cup)

        }
        else if (percentageResult<50)
        {
            findViewById<RoundedImageView>(R.id.result_image).setBackgroundResource(R.drawable.satisfactory)
        }


        findViewById<AppCompatButton>(R.id.back).setOnClickListener {
            finish()
        }

        Save_Today_Syllabus()



    }

    private fun Save_Today_Syllabus() {


        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_topics))
        progressDialog.show()
        // Not cancelable, so only the callbacks below close it.
        progressDialog.setCancelable(false)

        var apii = StudentRetrofitInstanceClient.getRetrofitInstance()!!.create(StudentAPIInterface::class.java)

        var barcode = studentLoginInfo.barcode

        var syllabusId = Student_Constants.Syllabus_ID
        // Syllabus_ID must be non-null here or the !! throws. enqueue runs the request off the
        // main thread, and Retrofit delivers the callbacks on the main thread, so toasts and
        // dialog calls are allowed there.
        apii.Save_Today_Syllabus(barcode, syllabusId!!).enqueue(object : Callback<Successfull> {

            override fun onResponse(call: Call<Successfull>, response: Response<Successfull>) {

                // The dialog is not cancelable, so close it for every response code
                progressDialog.cancel()
                // Only a 200 reply shows a toast, with the server's message whether status is 1 or
                // not; any other code just closes the dialog.
                if (response.code() == 200) {
                    var data = response.body()
                    if (data!!.status == 1) {
                        Toast.makeText(this@SyllabusResultCardActivity, data.message, Toast.LENGTH_LONG).show()

                    } else {
                        Toast.makeText(this@SyllabusResultCardActivity, data!!.message, Toast.LENGTH_LONG).show()
                    }


                }
            }

            // Network or conversion failure: the dialog closes and a generic string resource is
            // shown instead of a server message.
            override fun onFailure(call: Call<Successfull>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(this@SyllabusResultCardActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()

            }
        })
    }
}
