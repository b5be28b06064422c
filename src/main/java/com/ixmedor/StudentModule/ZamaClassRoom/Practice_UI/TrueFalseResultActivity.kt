/*
 * Shows the score of a finished true/false practice run and posts that result to the server once.
 * onCreate reads the counts, ids, time and answered-questions JSON from the launching intent. It
 * then derives the wrong count and the percentage, picks a congratulation or a "Satisfactory"
 * banner, and wires the buttons. Save_Result sends all these values, plus the student barcode and
 * the class, session and section ids from Student_Constants, through a Retrofit call. Because
 * Save_Result reads the fields that onCreate fills, it must run after they are set.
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

@Suppress("DEPRECATION")
class TrueFalseResultActivity : AppCompatActivity() {

    private lateinit var saveStudentInfo: SaveStudentInfo
    /**
     * Filled in onCreate from the stored login info; its barcode is what identifies the student in
     * Save_Result.
     */
    private lateinit var studentLoginInfo: StudentLoginInfo

    /**
     * Kept as strings because they are shown in text and sent to the server unchanged; they are
     * parsed only for the arithmetic below.
     */
    lateinit var Correct_Answers: String
    lateinit var Total_Questions: String
    private var Wrong_Questions: Int = 0
    private var percentage: Float = 0F
    private lateinit var progressDialog: ProgressDialog
    private var Employ_ID: String = ""
    private var Subject_ID: String = ""
    private var Chapter_ID: String = ""
    private var Topic_ID: String = ""
    private var Time: String = ""
    private var Attempted_Questions_jsonArray: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_true_false_result)
        saveStudentInfo = SaveStudentInfo()
        saveStudentInfo.Load_Banner_Ad(this)
        // The !! makes the activity throw if no login info has been stored.
        studentLoginInfo = saveStudentInfo.Get_StudnetLogin_Informations(this)!!
        // Every extra read here is required, and a missing one throws before any view text is set.
        Correct_Answers = intent.getStringExtra("Correct_Answers")!!
        Total_Questions = intent.getStringExtra("Total_Questions")!!
        Employ_ID = intent.getStringExtra("Employ_ID")!!
        Subject_ID = intent.getStringExtra("Subject_ID")!!
        Chapter_ID = intent.getStringExtra("Chapter_ID")!!
        Topic_ID = intent.getStringExtra("Topic_ID")!!
        Time = intent.getStringExtra("Time")!!
        Attempted_Questions_jsonArray = intent.getStringExtra("Attempted_Questions_jsonArray")!!
        findViewById<TextView>(R.id.total_attempted_questions).setText("You Have Attempted $Total_Questions Questions")
        findViewById<TextView>(R.id.total_correct_questions).setText("You gave $Correct_Answers Correct Answer")
        // Example: a total of 10 with 7 correct gives 3 wrong; a non-numeric string throws
        // NumberFormatException.
        Wrong_Questions = (Total_Questions.toInt() - Correct_Answers.toInt())
        // Float division makes 7 of 10 give 70.0 instead of integer 0; a total of 0 yields NaN or
        // Infinity, which is then shown and sent as is.
        percentage = ((Correct_Answers.toFloat() / Total_Questions.toFloat()) * 100)
        // The float is printed unrounded, so 2 of 3 shows 66.666664.
        findViewById<TextView>(R.id.result_percentage).setText("You have Got $percentage % marks")
        // The test is strictly above 50, so exactly 50.0 and NaN both take the Satisfactory
        // branch.
        if (percentage > 50) {
            findViewById<TextView>(R.id.satisfactory_congrats).setText("Congratulations")
            findViewById<RoundedImageView>(R.id.result_image).setBackgroundResource(R.drawable.cup)
        } else {
            findViewById<TextView>(R.id.satisfactory_congrats).setText("Satisfactory")
            findViewById<RoundedImageView>(R.id.result_image).setBackgroundResource(R.drawable.satisfactory)
        }
        findViewById<LinearLayout>(R.id.rsult_card).setOnClickListener {
            finish()
        }
        findViewById<AppCompatButton>(R.id.see_answers).setOnClickListener {
            // The intent carries no extras.
            startActivity(Intent(this, TrueFalseCorrectAnsersListActivity::class.java))
        }
        // Runs only on the first onCreate, so a recreation of the activity does not post again.
        if (savedInstanceState == null) {
            Save_Result()
        }

        findViewById<AppCompatButton>(R.id.back_to_home).setOnClickListener {
            finish()
        }
    }

    private fun Save_Result() {
        // The dialog is created only here, and the callbacks below cancel it, so they rely on this
        // assignment having run.
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_topics))
        progressDialog.show()
        // Not cancelable, so the user cannot dismiss it until a reply or a failure arrives.
        progressDialog.setCancelable(false)
        val sapii = StudentRetrofitInstanceClient.getRetrofitInstance().create(
            StudentAPIInterface::class.java
        )
        // Arguments bind by position to the interface method, so their order must match it; the
        // wrong count and percentage go as strings such as "3" and "70.0".
        val response = sapii.Save_TrueFalse_Result(
            studentLoginInfo.barcode,
            Employ_ID,
            Student_Constants.class_ID,
            Student_Constants.session_ID,
            Student_Constants.section_ID,
            Subject_ID,
            Chapter_ID,
            Topic_ID,
            Time,
            Total_Questions,
            Correct_Answers,
            Wrong_Questions.toString(),
            percentage.toString(),
            Attempted_Questions_jsonArray,
        )
        response.enqueue(object : Callback<Successfull> {
            override fun onResponse(
                call: Call<Successfull>,
                response: Response<Successfull>,
            ) {
                // Any reply cancels the dialog; only a 200 reply shows a message.
                progressDialog.cancel()
                if (response.code() == 200) {
                    // A 200 reply with an empty body throws here.
                    val mrList = response.body()!!
                    // Status 1 and any other status both show the server's message as a long
                    // toast.
                    when (mrList.status) {
                        1 -> {
                            Toast.makeText(
                                this@TrueFalseResultActivity,
                                mrList.message,
                                Toast.LENGTH_LONG,
                            ).show()
                        }

                        else -> {
                            Toast.makeText(
                                this@TrueFalseResultActivity,
                                mrList.message,
                                Toast.LENGTH_LONG,
                            ).show()
                        }
                    }
                }
            }

            // Reached on a network or conversion error; a fixed string resource is shown instead
            // of the details of t.
            override fun onFailure(call: Call<Successfull>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(
                    this@TrueFalseResultActivity,
                    getString(R.string.contact_to_developerteam),
                    Toast.LENGTH_LONG
                ).show()
            }

        })

    }
}
