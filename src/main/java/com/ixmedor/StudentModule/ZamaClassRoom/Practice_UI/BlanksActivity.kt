/*
 * Runs a fill-in-the-blank quiz for one topic. The questions are fetched from the server through
 * Retrofit. They are then shown one at a time. Each typed answer is graded case-insensitively, and
 * the result is added to a JSON array. The progress bar moves forward one question's share per
 * step, and it animates on a background thread. After the last answer, the counts, the IDs, the
 * chronometer time and the results array are passed to BlanksResultActivity. A TextToSpeech engine
 * reads the current question aloud when asked.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Practice_UI

import android.app.ProgressDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.speech.tts.TextToSpeech
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.zaltavia.retrofitdemo.StudentAPIInterface
import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.StudentModule.Constants.Student_Constants
import com.ixmedor.StudentModule.MainDashBoard.Models.LoginInfo.StudentLoginInfo
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Blanks.BlanksList
import kotlinx.android.synthetic.main.activity_blanks.*
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

class BlanksActivity : AppCompatActivity(), TextToSpeech.OnInitListener {

    private var tts: TextToSpeech? = null
    /**
     * This is the position of the current question in blanksList.blanks; only the next button
     * advances it.
     */
    var Selected_Question_Index = 0
    var Total_Correct_Answer = 0
    /**
     * This is one question's share of the bar in percent; it is set once, after the questions
     * load.
     */
    var get_single_progrees = 0.0

    private lateinit var progressDialog: ProgressDialog

    var Topic_ID = ""

    private lateinit var studentLoginInfo: StudentLoginInfo
    private lateinit var saveStudentInfo: SaveStudentInfo
    /**
     * This is assigned only when the request returns 200, so the next and speak buttons depend on
     * the load having finished.
     */
    private lateinit var blanksList: BlanksList

    /**
     * This is the counter that Show_Progress's worker thread advances; each posted runnable reads
     * whatever value it holds when it runs.
     */
    private var i = 0
    var progreessValue = 0.0
    /**
     * It is created as a field on the main thread, so its posted runnables update the bar on the
     * UI thread.
     */
    private val handler = Handler()

    /**
     * Each graded answer is added as {blank_id, blank_status}, and the whole array is sent to the
     * result screen as a string.
     */
    var Attempted_Questions_jsonArray: JSONArray = JSONArray();

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blanks)

        saveStudentInfo= SaveStudentInfo()
        saveStudentInfo.Load_Banner_Ad(this)

        // The saved login info must already exist; the !! throws if it does not.
        studentLoginInfo = saveStudentInfo.Get_StudnetLogin_Informations(this)!!

        chronometer.start()

        // The caller must supply the Topic_ID extra, or the !! throws.
        Topic_ID = intent.getStringExtra("Topic_ID")!!

        Get_Blanks(studentLoginInfo.barcode, Topic_ID)

        next_Question.setOnClickListener {

            // Stops any speech still running before the question changes.
            if(tts!= null){
                tts!!.stop()
            }

            // An empty answer shows a toast and is not graded, so the index and the score stay as
            // they are.
            if (answer.text.toString().length==0){
                Toast.makeText(this,getString(R.string.please_type_anser),Toast.LENGTH_SHORT).show()
            }else{

                // Both sides are lowercased, and one trailing period is stripped only from the
                // stored answer: a stored "Paris." matches a typed "paris" but not "paris.", and
                // spaces are not trimmed.
                val answer_got: String = answer.text.toString().toLowerCase()
                val correct_answer: String = blanksList.blanks[Selected_Question_Index].answer.toLowerCase()

                if (answer_got == correct_answer.removeSuffix(".")){

                    Total_Correct_Answer = Total_Correct_Answer + 1

                    val attemptAnswer_ByStudent= JSONObject()

                    attemptAnswer_ByStudent.put("blank_id",blanksList.blanks[Selected_Question_Index].blanks_id)
                    attemptAnswer_ByStudent.put("blank_status","Correct")

                    Attempted_Questions_jsonArray.put(attemptAnswer_ByStudent)

                }else{

                    val attemptAnswer_ByStudent= JSONObject()

                    attemptAnswer_ByStudent.put("blank_id",blanksList.blanks[Selected_Question_Index].blanks_id)
                    attemptAnswer_ByStudent.put("blank_status","False")

                    Attempted_Questions_jsonArray.put(attemptAnswer_ByStudent)
                }

                // The last question ends the quiz instead of moving forward.
                if (Selected_Question_Index==blanksList.blanks.size-1){

                    // Publishes the full question list to the shared Student_Constants holder
                    // before leaving.
                    Student_Constants.blanks= blanksList.blanks

                    chronometer.stop()

                    // The IDs sent below are taken from the last question.
                    val intent = Intent(this, BlanksResultActivity::class.java)
                    intent.putExtra("Correct_Answers", Total_Correct_Answer.toString())
                    intent.putExtra("Total_Questions", blanksList.blanks.size.toString())
                    intent.putExtra("time", chronometer.text.toString())

                    intent.putExtra("Employ_ID", blanksList.blanks[Selected_Question_Index].employee_id)
                    intent.putExtra("Employ_ID", blanksList.blanks[Selected_Question_Index].employee_id)
                    intent.putExtra("Subject_ID", blanksList.blanks[Selected_Question_Index].subject_id)
                    intent.putExtra("Chapter_ID", blanksList.blanks[Selected_Question_Index].chapter_id)
                    intent.putExtra("Topic_ID", blanksList.blanks[Selected_Question_Index].topic_id)
                    intent.putExtra("Time", chronometer.text.toString())
                    intent.putExtra("Attempted_Questions_jsonArray", Attempted_Questions_jsonArray.toString())

                    startActivity(intent)
                    finish()
                }else{
                    answer.setText("")
                    Selected_Question_Index = Selected_Question_Index + 1
                    // The bar grows by one share for each answered question; with 4 questions it
                    // shows 25 at load and 100 when the fourth question is displayed.
                    progreessValue = progreessValue + get_single_progrees
                    Show_Progress(progreessValue)
                    question.text = blanksList.blanks[Selected_Question_Index].question
                    no_of_question.text = "Question: " + (Selected_Question_Index + 1) + " of " + blanksList.blanks.size
                }
            }
        }

        tts = TextToSpeech(this, this)
        buttonSpeak.setOnClickListener {
            speakOut(blanksList.blanks[Selected_Question_Index].question)
        }

        blanks_back.setOnClickListener {
            finish()
        }
    }

    private fun Get_Blanks(Barcode: String, Topic_ID: String?){

        // The dialog cannot be dismissed, so it blocks the screen until a response or a failure
        // cancels it.
        progressDialog = ProgressDialog(this)

        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_topics))
        progressDialog.show()
        progressDialog.setCancelable(false)

        val Sapi = StudentRetrofitInstanceClient.getRetrofitInstance().create(StudentAPIInterface::class.java)

        val call: Call<BlanksList> = Sapi.Blanks(Barcode, Topic_ID!!)

        call.enqueue( object : Callback<BlanksList> {
            override fun onResponse(call: Call<BlanksList>, response: Response<BlanksList>) {
                // Only a 200 response loads questions; any other code closes the screen.
                if (response.code() == 200) {

                    progressDialog.cancel()

                    // A 200 response with no body throws at the !!.
                    blanksList = response.body()!!

                    // Status 1 means questions were returned; any other status shows the server's
                    // message and closes the screen.
                    if (blanksList.status== 1){

                        // This gives one question's percentage, for example 100/3 = 33.33 for
                        // three questions.
                        progreessValue =  (1.toDouble()/blanksList.blanks.size)*100

                        get_single_progrees = progreessValue

                        Show_Progress(progreessValue)

                        question.setText(blanksList.blanks[Selected_Question_Index].question)

                        no_of_question.text = "Question: " + (Selected_Question_Index + 1) + " of " + blanksList.blanks.size
                    }else{
                        Toast.makeText(this@BlanksActivity, blanksList.message, Toast.LENGTH_LONG).show()
                        finish()
                    }

                } else {
                    progressDialog.cancel()
                    Toast.makeText(this@BlanksActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                    finish()
                }
            }

            // A network or parsing failure also closes the screen after a toast.
            override fun onFailure(call: Call<BlanksList>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(this@BlanksActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                finish()
            }
        })
    }

    /**
     * The bar climbs by 1 every 50 ms until it reaches the target. Because the check is i <
     * target, fractional targets round up: 33.33 stops at 34, 66.67 at 67. Synchronizing on
     * handler makes overlapping calls run one after another rather than interleave.
     */
    fun Show_Progress(update_progress: Double){
        val progress_total = update_progress

        Thread(Runnable {
            synchronized(handler) {
            i = pregress_bar.progress
            while (i < progress_total) {
                i++
                // Update the progress bar
                handler.post(Runnable {
                    pregress_bar.progress = i
                })
                try {
                    // Sleep for 50 milliseconds to show the progress slowly.
                    Thread.sleep(50)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
            }
        }).start()
    }

    /**
     * The engine calls this once it is ready. It requests US English, and a missing or unsupported
     * language is only logged.
     */
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            val result = tts!!.setLanguage(Locale.US)

            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "The Language specified is not supported!")
            }

        } else {
            Log.e("TTS", "Initilization Failed!")
        }
    }

    private fun speakOut(speaking_line: String) {
        // This form of speak exists only from API 21, so on older devices the button does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tts!!.speak(speaking_line, TextToSpeech.QUEUE_FLUSH, null, "")
        }
    }

    /**
     * Stopping and shutting down the engine releases it; the null check covers a screen that is
     * destroyed before it was created.
     */
    public override fun onDestroy() {
        if (tts != null) {
            tts!!.stop()
            tts!!.shutdown()
        }
        super.onDestroy()
    }
}
