/*
 * Runs a timed multiple-choice quiz for one topic. onCreate reads the stored login and the topic
 * id, then GET_MCQS fetches the question list, shows the first question and loads its options into
 * a RecyclerView. Each option tap is accepted once per question index: it is counted if correct
 * and appended to a JSON array. The Next button moves the index forward and animates the progress
 * bar, and on the last question it passes the totals, ids, elapsed time and JSON to
 * MCQResultActivity. The buttons read mcqsList, which is assigned only in the successful network
 * callback, and the text-to-speech engine is shut down in onDestroy.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Practice_UI

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.speech.tts.TextToSpeech
import android.util.Log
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
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.MCQOptionsListAdapter
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.onOptionsSelectionClickListner
import com.ixmedor.StudentModule.ZamaClassRoom.Model.MCQ.MCQSList
import com.ixmedor.StudentModule.ZamaClassRoom.Model.MCQ.Option

import java.util.Locale

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as its own text-to-speech init listener and as the option-click listener passed to each
 * MCQOptionsListAdapter.
 */
class MCQsActivity : AppCompatActivity(), TextToSpeech.OnInitListener, onOptionsSelectionClickListner {

    lateinit private var saveStudentInfo: SaveStudentInfo
    lateinit private var studentLoginInfo: StudentLoginInfo
    lateinit var Topic_ID: String
    lateinit private var mcqsList: MCQSList
    lateinit private var progressDialog: ProgressDialog
    private var tts: TextToSpeech? = null

    lateinit private var adapter: MCQOptionsListAdapter
    /**
     * Percentage of the quiz reached so far, counting the shown question; with 4 questions it goes
     * 25.0, 50.0, 75.0, 100.0.
     */
    var progreessValue = 0.0

    /**
     * Index into mcqsList.MCQ of the question on screen; it only ever increases.
     */
    var Selected_Question_Index = 0
    /**
     * One question's share of 100, set once after loading and added on every Next.
     */
    var get_single_progrees = 0.0
    private var i = 0
    /**
     * The animation thread currently moving the bar; a new call to Show_Progress interrupts it.
     */
    private var progressThread: Thread? = null
    /**
     * Created while the activity is constructed on the main thread, so its posts run there and can
     * touch views.
     */
    private val handler = Handler()
    var Total_Correct_Answer = 0

    /**
     * Indexes of answered questions, stored as strings, which blocks a second answer to the same
     * question.
     */
    var attempted_questions = ArrayList<String>()

    /**
     * One object per answered question, with status "1" for correct and "2" for wrong, sent to the
     * result screen as a string.
     */
    var Attempted_Questions_jsonArray = JSONArray()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_m_c_qs)

        saveStudentInfo = SaveStudentInfo()
        saveStudentInfo.Load_Banner_Ad(this)

        // Requires saved login info and a Topic_ID extra; either one missing throws here.
        studentLoginInfo = saveStudentInfo.Get_StudnetLogin_Informations(this)!!
        Topic_ID = intent.getStringExtra("Topic_ID")!!
        GET_MCQS(studentLoginInfo.barcode, Topic_ID)

        val simpleChronometer =
            findViewById<Chronometer>(androidx.media.R.id.chronometer)
        simpleChronometer.start() // start a chronometer

        findViewById<AppCompatButton>(R.id.next_MCQ).setOnClickListener {

            // Only stop speaking; the engine is still needed for the next question
            tts?.stop()
            // The last question ends the quiz; with 4 questions that is index 3.
            if (Selected_Question_Index == mcqsList.MCQ.size - 1) {

                // Hands the whole question list to the result screen through a shared static
                // field.
                Student_Constants.MCQS = mcqsList.MCQ
                simpleChronometer.stop() // stop a chronometer
                startActivity(
                    Intent(this, MCQResultActivity::class.java).putExtra(
                        "Correct_Answers",
                        Total_Correct_Answer.toString()
                    ).putExtra(
                        "Total_Questions", mcqsList.MCQ.size.toString()

                    ).putExtra(
                        "Employ_ID", mcqsList.MCQ[Selected_Question_Index].employee_id
                    ).putExtra(
                        "Subject_ID", mcqsList.MCQ[Selected_Question_Index].subject_id
                    ).putExtra(
                        "Chapter_ID", mcqsList.MCQ[Selected_Question_Index].chapter_id
                    ).putExtra(
                        "Topic_ID", mcqsList.MCQ[Selected_Question_Index].topic_id
                    ).putExtra("Time", simpleChronometer.text.toString())
                        .putExtra(
                            "Attempted_Questions_jsonArray",
                            Attempted_Questions_jsonArray.toString()
                        )
                )
                finish()
            } else {

                // Index and progress move together, e.g. with 4 questions the first Next goes from
                // 25.0 to 50.0.
                Selected_Question_Index++
                progreessValue = progreessValue + get_single_progrees
                Show_Progress(progreessValue)
                findViewById<TextView>(R.id.question).text =
                    mcqsList.MCQ[Selected_Question_Index].question
                findViewById<TextView>(R.id.no_of_question).text = "Question: " + (Selected_Question_Index + 1) + " of " + mcqsList.MCQ.size
                adapter.notifyDataSetChanged()
                Load_MCQ_Options(mcqsList.MCQ[Selected_Question_Index].options)
            }
        }

        findViewById<LinearLayout>(R.id.mcq_back).setOnClickListener {

            finish()
        }

        // The engine starts up asynchronously; onInit sets its language later.
        tts = TextToSpeech(this, this)

        findViewById<AppCompatImageView>(R.id.Speak_mcq).setOnClickListener {
            speakOut(mcqsList.MCQ[Selected_Question_Index].question)
        }
    }

    /**
     * Shows a non-cancelable dialog and closes the activity on a non-200 code, a non-1 status or a
     * network failure.
     */
    private fun GET_MCQS(barcode: String, Topic_ID: String?) {
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_topics))
        progressDialog.show()
        progressDialog.setCancelable(false)

        val sapii =
            StudentRetrofitInstanceClient.getRetrofitInstance().create(StudentAPIInterface::class.java)
        sapii.MCQS(barcode, Topic_ID!!).enqueue(object : Callback<MCQSList> {
            override fun onResponse(call: Call<MCQSList>, response: Response<MCQSList>) {
                if (response.code() == 200) {
                    progressDialog.cancel()
                    mcqsList = response.body()!!

                    if (mcqsList.status == 1) {

                        // With 5 questions this gives 1/5*100 = 20.0, so the first question
                        // already fills one share.
                        progreessValue = 1.toDouble() / mcqsList.MCQ.size.toDouble() * 100

                        get_single_progrees = progreessValue

                        Show_Progress(progreessValue)
                        // Selected_Question_Index is still 0 here, so the first question is shown.
                        Load_MCQ_Options(mcqsList.MCQ[Selected_Question_Index].options)
                        findViewById<TextView>(R.id.question).text =
                            mcqsList.MCQ[Selected_Question_Index].question

                        findViewById<TextView>(R.id.no_of_question).text = "Question: " + (Selected_Question_Index + 1) + " of " + mcqsList.MCQ.size
                    } else {
                        Toast.makeText(this@MCQsActivity, mcqsList.message, Toast.LENGTH_LONG).show()
                        finish()
                    }
                } else {
                    progressDialog.cancel()
                    Toast.makeText(
                        this@MCQsActivity,
                        getString(R.string.contact_to_developerteam),
                        Toast.LENGTH_LONG
                    ).show()
                    finish()
                }
            }

            override fun onFailure(call: Call<MCQSList>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(
                    this@MCQsActivity,
                    getString(R.string.contact_to_developerteam),
                    Toast.LENGTH_LONG
                ).show()
                finish()
            }
        })
    }

    /**
     * Builds a new layout manager and adapter for each question, which resets any highlighted
     * option from the previous one.
     */
    fun Load_MCQ_Options(options: List<Option>) {
        findViewById<RecyclerView>(R.id.options_list).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        adapter = MCQOptionsListAdapter(options, this)
        findViewById<RecyclerView>(R.id.options_list).adapter = adapter
    }

    /**
     * Moves the bar one unit every 50 ms on a background thread, from its current value until it
     * reaches the target. For example, from 25 to a target of 50 it posts 26 through 50, which
     * takes about 1.25 s. A fractional target such as 66.67 is passed by the integer step, so the
     * bar stops at 67.
     */
    fun Show_Progress(update_progress: Double) {
        // Start long running operation in a background thread
        i = findViewById<ProgressBar>(R.id.mcqpregress_bar).progress
        // Stopping the earlier animation keeps two threads from posting values to the same bar.
        progressThread?.interrupt()
        val start = i

        progressThread = Thread(Runnable {
            var step = start
            while (step < update_progress) {
                step += 1
                val value = step
                // Update the progress bar on the main thread
                handler.post(Runnable {
                    // Shows the value that was current when it was posted.
                    findViewById<ProgressBar>(R.id.mcqpregress_bar).progress = value
                })
                try {
                    // Sleep for 50 milliseconds.
                    Thread.sleep(50)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    // An interrupt arrives during sleep, and returning here ends the old
                    // animation.
                    return@Runnable
                }
            }
        })
        progressThread!!.start()
    }

    /**
     * Sets US English; a failed start or missing language is only logged, and later speak calls
     * still go to the engine.
     */
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            val result: Int = tts!!.setLanguage(Locale.US)
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "The Language specified is not supported!")
            }
        } else {
            Log.e("TTS", "Initilization Failed!")
        }
    }

    /**
     * Speaks only on API 21 and above; QUEUE_FLUSH cuts off any question still being read.
     */
    private fun speakOut(speaking_line: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tts!!.speak(speaking_line, TextToSpeech.QUEUE_FLUSH, null, "")
        }
    }

    /**
     * The engine is stopped and released before the activity is torn down.
     */
    public override fun onDestroy() {
        if (tts != null) {
            tts!!.stop()
            tts!!.shutdown()
        }
        super.onDestroy()
    }

    override fun onItemClick(option: Option, position: Int, true_false: TextView) {
        // One answer per question, keyed by the question index, so two questions with identical
        // text are answered separately.
        if (attempted_questions.contains(Selected_Question_Index.toString())) {
            Toast.makeText(this, getString(R.string.already_gave_ansewr), Toast.LENGTH_SHORT).show()
        } else {
            attempted_questions.add(Selected_Question_Index.toString())
            // position indexes the current question's options, and a status of "1" marks the
            // correct one.
            if (mcqsList.MCQ[Selected_Question_Index].options[position].status == "1") {
                true_false.setBackgroundResource(R.drawable.answer_selections)
                Total_Correct_Answer++
                var jsonObject = JSONObject()
                // The key is named true_false_id but holds the question's mcqs_id.
                jsonObject.put("true_false_id", mcqsList.MCQ[Selected_Question_Index].mcqs_id)
                jsonObject.put("status", "1")
                Attempted_Questions_jsonArray.put(jsonObject)
            } else {
                true_false.setBackgroundResource(R.drawable.wrong_question_selected)
                // White text keeps the label readable on the wrong-answer background.
                true_false.setTextColor(Color.parseColor("#FFFFFF"))
                var jsonObject = JSONObject()
                jsonObject.put("true_false_id", mcqsList.MCQ[Selected_Question_Index].mcqs_id)
                jsonObject.put("status", "2")
                Attempted_Questions_jsonArray.put(jsonObject)
            }
        }
    }
}
