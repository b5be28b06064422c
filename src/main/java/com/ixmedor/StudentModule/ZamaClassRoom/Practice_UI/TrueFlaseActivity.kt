/*
 * Runs a true/false quiz for one topic. It fetches the question list through Retrofit using the
 * stored student barcode and the Topic_ID extra, then shows one question at a time above a fixed
 * True/False choice list. Taps on a choice come back through onItemClick, which scores the current
 * question once and records it in a JSON array. The Next button moves the index forward and
 * animates the progress bar; on the last question it passes the score, ids, elapsed time and
 * answers to TrueFalseResultActivity. trueFalseList and adapter are lateinit and set only after a
 * successful response, so the Next and speak buttons depend on that response having arrived.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Practice_UI

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.View
import android.widget.Chronometer
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltavia.retrofitdemo.StudentAPIInterface
import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.StudentModule.Constants.Student_Constants
import com.ixmedor.StudentModule.MainDashBoard.Models.LoginInfo.StudentLoginInfo
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.TrueFalseSelectionAdapter
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.onTrueFalseSelectionClickListner
import com.ixmedor.StudentModule.ZamaClassRoom.Model.TrueFalse.TF
import com.ixmedor.StudentModule.ZamaClassRoom.Model.TrueFalse.TrueFalseList
import com.ixmedor.StudentModule.ZamaClassRoom.Model.TrueFalseSelection

import java.util.Locale

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TrueFlaseActivity : AppCompatActivity(), onTrueFalseSelectionClickListner,
    TextToSpeech.OnInitListener {
    /**
     * Created in onCreate with this activity as its init listener; speakOut and onDestroy both use
     * it.
     */
    private var tts: TextToSpeech? = null
    private lateinit var adapter: TrueFalseSelectionAdapter
    private lateinit var trueFalseList: TrueFalseList
    private lateinit var progressDialog: ProgressDialog
    private var time: Long = 0
    private lateinit var studentLoginInfo: StudentLoginInfo

    /**
     * Incremented in onItemClick only when a question's first answer matches its status.
     */
    var Total_Correct_Answer: Int = 0
    /**
     * Zero-based index into trueFalseList.TF for the question on screen; the button handlers and
     * onItemClick all read it.
     */
    var Selected_Question_Index = 0
    /**
     * progreessValue is the bar's current target percentage, and get_single_progrees is the fixed
     * step added on each Next.
     */
    var progreessValue: Double = 0.0
    var get_single_progrees: Double = 0.0
    var Topic_ID: String? = null
    private lateinit var saveStudentInfo: SaveStudentInfo

    /**
     * Paired with TrueFalse_Statues by position: "True" carries status "1" and "False" carries
     * "0", which onItemClick compares with each question's status.
     */
    var TrueFalse: Array<String> = arrayOf("True", "False")
    var TrueFalse_Statues: Array<String> = arrayOf("1", "0")
    var truefalse_list_array: ArrayList<TrueFalseSelection> = ArrayList()
    /**
     * The animation worker writes this value and the runnables posted to the main thread read it,
     * so it is volatile; a runnable may draw a value newer than the one it was posted for.
     */
    @Volatile
    private var i = 0
    private var progressThread: Thread? = null
    /**
     * Holds one object per answered question, with true_false_id and status "1" for correct or "2"
     * for wrong; it is sent to the result screen as a string.
     */
    var Attempted_Questions_jsonArray: JSONArray = JSONArray()
    private val handler = Handler()
    /**
     * Question indices, stored as strings, that already have an answer.
     */
    var attempted_questions: ArrayList<String> = ArrayList()
    private var startTime: Long = 0
    private var hour = ""
    private var minutes = ""
    private var seconds = ""

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_true_flase)
        saveStudentInfo = SaveStudentInfo()
        saveStudentInfo.Load_Banner_Ad(this)
        // The !! throws if no login information has been saved.
        studentLoginInfo = saveStudentInfo.Get_StudnetLogin_Informations(this)!!
        val chronometer = findViewById<Chronometer>(R.id.chronometer)
        chronometer.start()
        Topic_ID = intent.getStringExtra("Topic_ID")
        // The request is asynchronous, so the question and the choices appear only in its
        // callback.
        True_FalseList(studentLoginInfo.barcode, Topic_ID)
        findViewById<AppCompatButton>(R.id.next_Question).setOnClickListener {
            // Stop any ongoing speech; the engine is kept alive for the next question
            if (tts != null) {
                tts!!.stop()
            }
            // On the last index the quiz ends instead of advancing; this reads trueFalseList, so
            // it needs the response to have loaded first.
            if (Selected_Question_Index == trueFalseList.TF.size - 1) {
                // The full list goes to the result screen through a shared constant rather than
                // through the intent.
                Student_Constants.True_False = trueFalseList.TF
                chronometer.stop()
                val intent = Intent(this, TrueFalseResultActivity::class.java)
                intent.putExtra("Correct_Answers", Total_Correct_Answer.toString())
                intent.putExtra("Total_Questions", trueFalseList.TF.size.toString())
                // The employee, subject, chapter and topic ids are all taken from the last
                // question.
                intent.putExtra("Employ_ID", trueFalseList.TF[Selected_Question_Index].employee_id)
                intent.putExtra("Subject_ID", trueFalseList.TF[Selected_Question_Index].subject_id)
                intent.putExtra("Chapter_ID", trueFalseList.TF[Selected_Question_Index].chapter_id)
                intent.putExtra("Topic_ID", trueFalseList.TF[Selected_Question_Index].topic_id)
                // Time is the chronometer's displayed text, not a number of milliseconds.
                intent.putExtra("Time", chronometer.getText().toString())
                intent.putExtra("Attempted_Questions_jsonArray", Attempted_Questions_jsonArray.toString())
                startActivity(intent)
                finish()
            } else {
                Selected_Question_Index++
                progreessValue += get_single_progrees
                Show_Progress(progreessValue)
                (findViewById<View>(R.id.question) as TextView).setText(
                    trueFalseList.TF[Selected_Question_Index].question
                )
                (findViewById<View>(R.id.no_of_question) as TextView).setText(
                    "Question: " + (Selected_Question_Index + 1) + " of " + trueFalseList.TF.size
                )
                // Rebinds the choice rows so they redraw for the new question.
                adapter.notifyDataSetChanged()
            }
        }
        tts = TextToSpeech(this, this)
        val buttonSpeak: AppCompatImageView = findViewById(R.id.buttonSpeak)
        buttonSpeak.setOnClickListener { speakOut(trueFalseList.TF[Selected_Question_Index].question) }
        findViewById<LinearLayout>(R.id.back_true_false).setOnClickListener {
            this@TrueFlaseActivity.finish()
        }
    }

    /**
     * Shows a progress dialog that the user cannot dismiss, requests the topic's questions, and
     * fills the screen on success; any other outcome closes the activity.
     */
    private fun True_FalseList(barcode: String?, topic_id: String?) {
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_topics))
        progressDialog.show()
        // The dialog can't be dismissed by the user; it is cancelled once a response or a
        // failure arrives.
        progressDialog.setCancelable(false)
        val studentAPIInterface =
            StudentRetrofitInstanceClient.getRetrofitInstance().create(StudentAPIInterface::class.java)
        // The !! on either argument throws before any request is sent if it is null.
        val call = studentAPIInterface.True_False(barcode!!, topic_id!!)
        call.enqueue(object : Callback<TrueFalseList> {
            override fun onResponse(call: Call<TrueFalseList>, response: Response<TrueFalseList>) {
                // Only HTTP 200 is handled; any other code closes the activity without a message.
                if (response.code() == 200) {
                    progressDialog.cancel()
                    trueFalseList = response.body()!!
                    if (trueFalseList.status == 1) {
                        // The step is 100 divided by the question count. For example, with 3
                        // questions it is 33.33; the bar targets 33.33, 66.67 and 100, and the
                        // integer loop stops at 34, 67 and 100.
                        progreessValue = (1.toDouble() / trueFalseList.TF.size) * 100
                        get_single_progrees = progreessValue
                        Show_Progress(progreessValue)
                        // Builds the choice list and adapter at this point, so the adapter exists
                        // before Next can call notifyDataSetChanged.
                        Load_TrueFalse_Selecctions()
                        (findViewById<View>(R.id.question) as TextView).setText(
                            trueFalseList.TF[Selected_Question_Index].question
                        )
                        (findViewById<View>(R.id.no_of_question) as TextView).setText(
                            "Question: " + (Selected_Question_Index + 1) + " of " + trueFalseList.TF.size
                        )
                    } else {
                        Toast.makeText(
                            this@TrueFlaseActivity,
                            trueFalseList.message,
                            Toast.LENGTH_LONG
                        ).show()
                        this@TrueFlaseActivity.finish()
                    }
                } else {
                    progressDialog.cancel()
                    this@TrueFlaseActivity.finish()
                }
            }

            override fun onFailure(call: Call<TrueFalseList>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(
                    this@TrueFlaseActivity,
                    this@TrueFlaseActivity.getString(R.string.contact_to_developerteam),
                    Toast.LENGTH_LONG
                ).show()
                this@TrueFlaseActivity.finish()
            }
        })
    }

    /**
     * Appends one TrueFalseSelection per entry of TrueFalse, giving True then False, and attaches
     * them to a vertical RecyclerView with this activity as the click listener.
     */
    fun Load_TrueFalse_Selecctions() {
        for (i in 0 until TrueFalse.size) {
            val trueFalseSelection = TrueFalseSelection()
            trueFalseSelection.true_or_False = TrueFalse.get(i)
            trueFalseSelection.status = TrueFalse_Statues[i]
            truefalse_list_array.add(trueFalseSelection)
        }
        findViewById<RecyclerView>(R.id.true_false_list).setLayoutManager(
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        )
        adapter = TrueFalseSelectionAdapter(truefalse_list_array, this)
        findViewById<RecyclerView>(R.id.true_false_list).setAdapter(adapter)
    }

    override fun onItemClick(trueFalseSelection: TrueFalseSelection, position: Int, true_false: TextView) {
        // Answers are keyed by question index, so a second tap on the same question only shows a
        // toast.
        if (attempted_questions.contains(Selected_Question_Index.toString())) {
            Toast.makeText(this@TrueFlaseActivity, getString(R.string.already_gave_ansewr), Toast.LENGTH_SHORT).show()
        } else {
            attempted_questions.add(Selected_Question_Index.toString())
            val selected_status = trueFalseSelection.status
            // Both statuses are compared as strings, so the question's status must be exactly "1"
            // or "0" to match a choice.
            val correct_status = trueFalseList.TF[Selected_Question_Index].status
            if (selected_status == correct_status) {
                // Only the tapped row's view is recolored; the correct choice is not highlighted
                // after a wrong answer.
                true_false.setBackgroundResource(R.drawable.answer_selections)
                Total_Correct_Answer++
                val jsonObject = JSONObject()
                jsonObject.put("true_false_id", trueFalseList.TF[Selected_Question_Index].true_false_id)
                jsonObject.put("status", "1")
                Attempted_Questions_jsonArray.put(jsonObject)
            } else {
                val jsonObject = JSONObject()
                jsonObject.put("true_false_id", trueFalseList.TF[Selected_Question_Index].true_false_id)
                jsonObject.put("status", "2")
                Attempted_Questions_jsonArray.put(jsonObject)
                true_false.setBackgroundResource(R.drawable.wrong_question_selected)
                true_false.setTextColor(Color.parseColor("#FFFFFF"))
            }
        }
    }
    /**
     * Interrupts and joins any earlier animation thread on the calling thread, so only one worker
     * advances i. It then counts up from the bar's current value by 1 every 50 ms until it reaches
     * update_progress, posting each value to the main thread. For example, going from 25 to 50
     * takes 25 steps, about 1.25 s. An interrupt that arrives during a sleep ends the loop.
     */
    fun Show_Progress(update_progress: Double) {
        progressThread?.interrupt()
        progressThread?.join()
        i =
            (findViewById<View>(R.id.pregress_bar) as ProgressBar).getProgress()
        val thread = Thread {
            while (i < update_progress) {
                i += 1
                handler.post(Runnable {
                    (findViewById<View>(R.id.pregress_bar) as ProgressBar).setProgress(i)
                })
                try {
                    Thread.sleep(50)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    break
                }
            }
        }
        progressThread = thread
        thread.start()
    }
    /**
     * Selects US English once the engine is ready. Missing language data and a failed start are
     * only logged, and speakOut is still reachable.
     */
    public override fun onInit(status: Int) {

        if (status == TextToSpeech.SUCCESS) {
            val result = tts!!.setLanguage(Locale.US)
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "The Language specified is not supported!")
            }
        } else {
            Log.e("TTS", "Initilization Failed!")
        }
    }
    /**
     * Speaks only on API 21 and above; QUEUE_FLUSH cuts off any speech already playing, so
     * repeated taps restart the question.
     */
    private fun speakOut(speaking_line: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tts!!.speak(speaking_line, TextToSpeech.QUEUE_FLUSH, null, "")
        }
    }

    /**
     * Stops speech and releases the engine before the activity is torn down.
     */
    override fun onDestroy() {
        if (tts != null) {
            tts!!.stop()
            tts!!.shutdown()
        }
        super.onDestroy()
    }
}
