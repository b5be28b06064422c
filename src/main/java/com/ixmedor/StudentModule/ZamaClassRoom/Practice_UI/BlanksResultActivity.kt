/*
 * Turns the answer counts passed in intent extras into a score, shows a verdict and image for it,
 * and uploads the result through Retrofit. onCreate must read the extras and derive
 * Wrong_Questions and percentage before Save_Result runs, because the request sends those fields.
 * Save_Result also reads Subject_ID, Chapter_ID and Topic_ID straight from the intent. The
 * see-answers button opens BlanksCorrectAnsersListActivity, which lists Student_Constants.blanks
 * rather than anything passed from this screen.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Practice_UI

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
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

/**
 * Shows the score passed in the intent extras, then posts the result to the server once per
 * fresh launch.
 */
class BlanksResultActivity : AppCompatActivity() {

    private lateinit var studentLoginInfo: StudentLoginInfo
    private lateinit var saveStudentInfo: SaveStudentInfo
    private lateinit var progressDialog: ProgressDialog
    /**
     * Correct_Answers, Total_Questions and the other string fields hold the extras as received.
     * They are sent to the server unchanged, and the two counts are parsed with toInt/toFloat for
     * the score.
     */
    lateinit var Correct_Answers :String
    lateinit var Total_Questions :String
    lateinit var Employ_ID :String
    lateinit var Wrong_Questions :String
    /**
     * Share of correct answers as a percentage, 0 until onCreate computes it.
     */
    var  percentage :Float =0.0f
    lateinit var time :String
    lateinit var Attempted_Questions_jsonArray :String


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blanks_result)

        saveStudentInfo = SaveStudentInfo()
        saveStudentInfo.Load_Banner_Ad(this)
        // Throws if no login info is stored; its barcode identifies the student in the save
        // request.
        studentLoginInfo = saveStudentInfo.Get_StudnetLogin_Informations(this)!!

        // Each !! throws if the launching activity left that extra out, so all five keys are
        // required.
        Correct_Answers=intent.getStringExtra("Correct_Answers")!!
        Total_Questions =intent.getStringExtra("Total_Questions")!!
        Employ_ID=intent.getStringExtra("Employ_ID")!!
        time =intent.getStringExtra("time")!!
        Attempted_Questions_jsonArray =intent.getStringExtra("Attempted_Questions_jsonArray")!!
        findViewById<TextView>(R.id.total_attempted_questions).setText("You Have Attempted "+Total_Questions+" Questions")
        findViewById<TextView>(R.id.total_correct_questions).setText("You gave "+Correct_Answers+" Correct Answer")
        // Counts every non-correct question as wrong. For example, Total 10 and Correct 7 give
        // "3". toInt throws NumberFormatException on a non-numeric extra.
        Wrong_Questions=(Total_Questions.toInt()-Correct_Answers.toInt()).toString()
        // Float division, so 7 of 10 gives 70.0 and the text reads "70.0 % marks". A total of "0"
        // gives NaN or Infinity rather than an exception.
        percentage =(Correct_Answers.toFloat()/ Total_Questions.toFloat())*100
        findViewById<TextView>(R.id.result_percentage).setText("You have Got "+(percentage)+" % marks")
        // The test is strictly greater than, so exactly 50.0 falls to Satisfactory. NaN also falls
        // there, since any comparison with it is false.
        if (percentage>50){
            findViewById<TextView>(R.id.satisfactory_congrats).setText("Congratulations")
            findViewById<RoundedImageView>(R.id.result_image).setBackgroundResource(R.drawable.cup)
        }else{
            findViewById<TextView>(R.id.satisfactory_congrats).setText("Satisfactory")
            findViewById<RoundedImageView>(R.id.result_image).setBackgroundResource(R.drawable.satisfactory)
        }

        findViewById<LinearLayout>(R.id.rsult_card).setOnClickListener {
            finish()
        }

        findViewById<AppCompatButton>(R.id.see_answers).setOnClickListener {
            startActivity(Intent(this,BlanksCorrectAnsersListActivity::class.java))
        }

        // Runs only on a fresh launch; a recreated activity does not send another save request.
        if (savedInstanceState == null) {
            Save_Result()
        }

        findViewById<AppCompatButton>(R.id.back_to_home_banks).setOnClickListener {
            finish()
        }


    }

    private fun Save_Result() {
        // The dialog cannot be cancelled by the user, so it stays until one of the callbacks below
        // cancels it.
        progressDialog = ProgressDialog(this)
        progressDialog.setIndeterminate(true)
        progressDialog.setMessage(getString(R.string.loading_topics))
        progressDialog.show()
        progressDialog.setCancelable(false)
        val sapi_Interface = StudentRetrofitInstanceClient.getRetrofitInstance().create(
            StudentAPIInterface::class.java
        )
        // The argument order must match Save_Blanks_Result's parameters. The three IDs come from
        // Student_Constants, and the wrong count and percentage are sent as strings such as "3"
        // and "70.0".
        val call: Call<Successfull> = sapi_Interface.Save_Blanks_Result(
            studentLoginInfo.barcode,
            Employ_ID!!,
            Student_Constants.class_ID,
            Student_Constants.session_ID,
            Student_Constants.section_ID,
            intent.getStringExtra("Subject_ID")!!,
            intent.getStringExtra("Chapter_ID")!!,
            intent.getStringExtra("Topic_ID")!!,
            time!!,
            Total_Questions!!,
            Correct_Answers!!,
            Wrong_Questions.toString(),
            percentage.toString(),
            Attempted_Questions_jsonArray!!
        )
        call.enqueue(object : Callback<Successfull?> {
            override fun onResponse(call: Call<Successfull?>, response: Response<Successfull?>) {
                // Only HTTP 200 reads the body. The !! on the body throws
                // if a 200 reply has no body.
                if (response.code() == 200) {
                    progressDialog.cancel()
                    val successfull = response.body()
                    // Both status branches show the server's message, so success and rejection
                    // differ only in that text.
                    if (successfull!!.status == 1) {
                        Toast.makeText(
                            this@BlanksResultActivity,
                            successfull.message,Toast.LENGTH_LONG
                        ).show()
                    } else {
                        Toast.makeText(
                            this@BlanksResultActivity,
                            successfull.message,Toast.LENGTH_LONG
                        ).show()
                    }
                } else {
                    progressDialog.cancel()
                    Toast.makeText(
                        this@BlanksResultActivity,
                        getString(R.string.contact_to_developerteam),Toast.LENGTH_LONG
                    ).show()
                }
            }

            // Network and parsing failures land here and get the same generic error as a non-200
            // reply.
            override fun onFailure(call: Call<Successfull?>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(
                    this@BlanksResultActivity,
                    getString(R.string.contact_to_developerteam),Toast.LENGTH_LONG
                ).show()
            }
        })
    }


}
