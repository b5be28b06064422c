/*
 * Shows the outcome of a finished MCQ practice run and posts it to the server once. onCreate reads
 * the counts and identifiers from the launching intent, derives the wrong count and percentage,
 * and fills the result text and image. Save_Result then sends those same values through Retrofit
 * while a progress dialog is shown. Both close controls finish the activity, and the answers
 * button opens the correct-answers list. The derived fields must be set in onCreate before
 * Save_Result runs, because it reads them directly.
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

class MCQResultActivity : AppCompatActivity() {
    private lateinit var saveStudentInfo:SaveStudentInfo
    private lateinit var studentLoginInfo:StudentLoginInfo
    /**
     * Kept as the text from the intent and converted to numbers only for arithmetic; this text is
     * what gets uploaded.
     */
    lateinit var Total_Questions:String
    lateinit var Correct_Answers:String
    /**
     * Derived in onCreate; for example, 10 total and 7 correct give 3.
     */
    private var Wrong_Questions:Int=0
    /**
     * Correct divided by total, times 100; 7 of 10 gives 70.0, which is uploaded as the string
     * "70.0".
     */
    private var percentage:Float=0f

    private  var Employ_ID:String=""
    private  var Subject_ID:String=""
    private  var Chapter_ID:String=""
    private  var Topic_ID:String=""
    private  var Time:String=""
    private  var Attempted_Questions_jsonArray:String=""
    private lateinit var progressDialog: ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_m_c_q_result)
        saveStudentInfo=SaveStudentInfo()
        saveStudentInfo.Load_Banner_Ad(this)
        // Assumes stored login info exists; its barcode identifies the student in the upload.
        studentLoginInfo = saveStudentInfo.Get_StudnetLogin_Informations(this)!!

        // The launching screen must put every one of these keys as a string extra, and both counts
        // must be numeric text for the toInt and toFloat calls below.
        Correct_Answers=intent.getStringExtra("Correct_Answers")!!
        Total_Questions=intent.getStringExtra("Total_Questions")!!

        Employ_ID=intent.getStringExtra("Employ_ID")!!
        Subject_ID=intent.getStringExtra("Subject_ID")!!
        Chapter_ID=intent.getStringExtra("Chapter_ID")!!
        Topic_ID=intent.getStringExtra("Topic_ID")!!
        Time=intent.getStringExtra("Time")!!
        Attempted_Questions_jsonArray=intent.getStringExtra("Attempted_Questions_jsonArray")!!

        findViewById<TextView>(R.id.total_attempted_questions).text="You Have Attempted "+Total_Questions+" Questions"
        findViewById<TextView>(R.id.total_correct_questions).text="You gave "+Correct_Answers+" Correct Answer"
        Wrong_Questions=Total_Questions.toInt()-Correct_Answers.toInt()
        // Float division keeps fractions, so 2 of 3 is shown unrounded as about 66.67 with many
        // decimals.
        percentage=((Correct_Answers.toFloat()/Total_Questions.toFloat())*100)
        findViewById<TextView>(R.id.result_percentage).text="You have Got "+percentage+ " % marks"

        // The test is strictly greater than 50, so exactly half correct (5 of 10, giving 50.0)
        // takes the Satisfactory branch.
        if(percentage>50){
            findViewById<TextView>(R.id.satisfactory_congrats).text="Congratulations"
            findViewById<RoundedImageView>(R.id.result_image).setBackgroundResource(R.drawable.cup)
        }else{
            findViewById<TextView>(R.id.satisfactory_congrats).text="Satisfactory"
            findViewById<RoundedImageView>(R.id.result_image).setBackgroundResource(R.drawable.satisfactory)
        }
        findViewById<LinearLayout>(R.id.rsult_card).setOnClickListener {
            finish()
        }
        findViewById<AppCompatButton>(R.id.see_answers).setOnClickListener {
            // Opens the answer list without extras and leaves this screen on the back stack.
            startActivity(Intent(this,MCQsCorrectAnsersListActivity::class.java))
        }
        // This runs only on the first onCreate, so a recreated activity does not post the result
        // again.
        if (savedInstanceState == null) {
            Save_Result()
        }
        findViewById<AppCompatButton>(R.id.back_to_home_mcq).setOnClickListener {
            finish()
        }
    }

    private fun Save_Result() {
        // A new dialog is built on each call, and both callbacks cancel the one held in this
        // field.
        progressDialog = ProgressDialog(this)
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(getString(R.string.loading_topics));
        progressDialog.show();
        // The dialog cannot be dismissed by the user. Only a server response or onFailure cancels it.
        progressDialog.setCancelable(false)
            val sapii = StudentRetrofitInstanceClient.getRetrofitInstance().create(
                com.zaltavia.retrofitdemo.StudentAPIInterface::class.java
            )

            // Arguments are positional and must follow the order of the interface method's
            // parameters. Class, session and section come from Student_Constants, not from the
            // intent.
            val call_save_MCQSResult=sapii.Save_MCQS_Result(studentLoginInfo.barcode,Employ_ID,
                Student_Constants.class_ID,Student_Constants.session_ID,Student_Constants.section_ID,Subject_ID,Chapter_ID,Topic_ID,
                Time,Total_Questions,Correct_Answers,Wrong_Questions.toString(),percentage.toString(),Attempted_Questions_jsonArray)
            call_save_MCQSResult.enqueue(object : Callback<Successfull> {
                override fun onResponse(call: Call<Successfull>, response: Response<Successfull>) {
                    // this method is called when we get response from our api.
                    progressDialog.cancel()
                    // Only HTTP 200 leads to a toast; for any other code the dialog just closes.
                    if(response.code()==200){
                        val attemptQuestionResult: Successfull? = response.body()

                        // Both status branches show the server's own message, so only that text
                        // tells success from failure.
                        if(attemptQuestionResult!!.status==1){
                            Toast.makeText(this@MCQResultActivity,attemptQuestionResult.message,Toast.LENGTH_LONG).show()
                        }else{
                            Toast.makeText(this@MCQResultActivity,attemptQuestionResult.message,Toast.LENGTH_LONG).show()
                        }
                    }
                }
                // Network or conversion errors land here and show a fixed string resource instead
                // of the throwable's details.
                override fun onFailure(call: Call<Successfull>, t: Throwable) {
                    progressDialog.cancel()
                    Toast.makeText(this@MCQResultActivity,getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                }
            })

    }
}
