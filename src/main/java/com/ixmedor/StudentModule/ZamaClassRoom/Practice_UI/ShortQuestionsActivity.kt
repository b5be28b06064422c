/*
 * Shows the short questions for one topic, lets the student mark each question as attempted, and
 * sends those marks to the server. On create it reads the stored login and the "Topic_ID" extra,
 * then fetches the questions through the Retrofit client. A good response fills a RecyclerView and
 * saves the shared IDs and the question count in fields. Taps on the list come back through
 * onSQClickListner: one opens the question and answer screen, and the other sets the question's
 * status to "1". The save button builds a JSON array of every question's status, and Save_Result
 * sends it with those saved fields.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Practice_UI

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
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
import com.ixmedor.StudentModule.MainDashBoard.Models.Successfull
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.ShortQuestionsListAdapter
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.onSQClickListner
import com.ixmedor.StudentModule.ZamaClassRoom.Model.ShortQuestions.SQ
import com.ixmedor.StudentModule.ZamaClassRoom.Model.ShortQuestions.ShortQuestions
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShortQuestionsActivity : AppCompatActivity(), onSQClickListner {
    private lateinit var shortquestions: ShortQuestions
    private lateinit var adapter: ShortQuestionsListAdapter
    private lateinit var progressDialog: ProgressDialog
    private lateinit var studentLoginInfo: StudentLoginInfo
    private lateinit var saveStudentInfo: SaveStudentInfo
    /**
     * These IDs stay empty until a fetch succeeds with status 1. Save_Result then sends them as
     * they are.
     */
    private var Employ_ID = ""
    private var Subject_ID = ""
    private var Chapter_ID = ""
    private var Topic_ID = ""
    /**
     * Holds the number of fetched questions as a string, so 12 questions give "12".
     */
    private var Total_Questions: String = ""

    /**
     * get_Json replaces this array before each save, and Save_Result sends its string form.
     */
    private var Attempted_Questions_jsonArray = JSONArray()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_short_questions)
        saveStudentInfo = SaveStudentInfo()
        saveStudentInfo.Load_Banner_Ad(this)
        studentLoginInfo = saveStudentInfo.Get_StudnetLogin_Informations(this)!!
        val intent = intent
        val topic_id = intent.getStringExtra("Topic_ID")
        // The barcode comes from the stored login, and the topic id comes from the launching
        // intent.
        GET_Long_Questions(studentLoginInfo.barcode, topic_id)
        findViewById<LinearLayout>(R.id.back_sq).setOnClickListener {
            finish()
        }
        // The save works only after a fetch has filled shortquestions, because get_Json returns
        // early before that.
        findViewById<AppCompatButton>(R.id.save_sqprogress).setOnClickListener {
            get_Json()
        }
    }

    /**
     * Fetches the topic's short questions, shows a blocking dialog during the call, and on success
     * sets up the list and the fields that Save_Result sends later.
     */
    private fun GET_Long_Questions(barcode: String, topic_id: String?) {
        progressDialog = ProgressDialog(this@ShortQuestionsActivity)
        progressDialog!!.isIndeterminate = true
        progressDialog!!.setMessage(getString(R.string.loading_topics))
        progressDialog!!.show()
        // The dialog cannot be cancelled, so the screen stays blocked until one of the callbacks
        // cancels it.
        progressDialog!!.setCancelable(false)
        var sapii: StudentAPIInterface =
            StudentRetrofitInstanceClient.getRetrofitInstance().create(StudentAPIInterface::class.java)
        var logincall: Call<ShortQuestions> = sapii.Short_Questions(barcode, topic_id!!)
        logincall.enqueue(object : Callback<ShortQuestions?> {
            override fun onResponse(call: Call<ShortQuestions?>, response: Response<ShortQuestions?>) {
                progressDialog!!.cancel()
                // For any code other than 200, the dialog is dismissed and nothing else happens,
                // so the list stays empty.
                if (response.code() == 200) {
                    shortquestions = response.body()!!
                    if (shortquestions.status == 1) {
                        // All the shared IDs are read from the first question only.
                        Employ_ID = shortquestions.SQ.get(0).employee_id
                        Subject_ID = shortquestions.SQ.get(0).subject_id
                        Chapter_ID = shortquestions.SQ.get(0).chapter_id
                        Topic_ID = shortquestions.SQ.get(0).topic_id
                        Total_Questions = shortquestions.SQ.size.toString()
                        val student_long_questions: RecyclerView =
                            findViewById<RecyclerView>(R.id.short_questions_List)
                        student_long_questions.setLayoutManager(
                            LinearLayoutManager(
                                this@ShortQuestionsActivity,
                                LinearLayoutManager.VERTICAL,
                                false
                            )
                        )
                        // The activity is passed in as the click listener, so row taps come back
                        // to onItemClick and CircleClicked below.
                        adapter = ShortQuestionsListAdapter(
                            shortquestions!!.SQ, this@ShortQuestionsActivity
                        )
                        //set the adapter to recycler view
                        findViewById<RecyclerView>(R.id.short_questions_List).setAdapter(adapter)
                    } else {
                        Toast.makeText(
                            this@ShortQuestionsActivity,
                            shortquestions.message,
                            Toast.LENGTH_LONG
                        ).show()
                        // When the server's status is not 1, its message is shown and the screen
                        // closes.
                        finish()
                    }
                }
            }

            // A network or conversion failure only dismisses the dialog and shows a generic
            // message. The screen stays open and empty.
            override fun onFailure(call: Call<ShortQuestions?>, t: Throwable) {
                progressDialog!!.cancel()
                Toast.makeText(
                    this@ShortQuestionsActivity,
                    getString(R.string.contact_to_developerteam),
                    Toast.LENGTH_LONG
                ).show()
            }
        })
    }

    /**
     * Opens SelectedQuestionAnswerActivity with the tapped question's text and answer as extras,
     * and does not change its attempt status.
     */
    override fun onItemClick(
        sq: SQ,
        position: Int,
        attenpt_or_not: AppCompatImageView
    ) {
        val intent = Intent(this@ShortQuestionsActivity, SelectedQuestionAnswerActivity::class.java)
        intent.putExtra("Question", sq.question)
        intent.putExtra("Answer", sq.answer)
        startActivity(intent)
    }

    override fun CircleClicked(
        sq: SQ,
        position: Int,
        attenpt_or_not: AppCompatImageView
    ) {
        // Fills the tapped row's circle and sets the model's status to "1", which get_Json reads
        // on the next save. Nothing here sets the status back.
        attenpt_or_not.setBackgroundResource(R.drawable.fill_circle)
        sq.status = "1"
    }

    /**
     * Sends the attempt report. It reuses the progressDialog field, replacing any earlier dialog
     * object.
     */
    private fun Save_Result() {
        progressDialog = ProgressDialog(this@ShortQuestionsActivity)
        progressDialog!!.isIndeterminate = true
        progressDialog!!.setMessage(getString(R.string.loading_topics))
        progressDialog!!.show()
        progressDialog!!.setCancelable(false)
        val sapii: StudentAPIInterface =
            StudentRetrofitInstanceClient.getRetrofitInstance().create(StudentAPIInterface::class.java)
        // The arguments are passed in the order the interface method takes them. Class, session
        // and section come from Student_Constants, and the attempts go as one JSON string.
        val Chapter_Completion: Call<Successfull> = sapii.Save_ShortQuestions(
            studentLoginInfo.barcode,
            Employ_ID,
            Student_Constants.class_ID,
            Student_Constants.session_ID,
            Student_Constants.section_ID,
            Subject_ID,
            Chapter_ID,
            Topic_ID,
            Total_Questions,
            Attempted_Questions_jsonArray.toString()
        )
        Chapter_Completion.enqueue(object : Callback<Successfull> {
            override fun onResponse(call: Call<Successfull>, response: Response<Successfull>) {
                progressDialog!!.cancel()
                if (response.code() == 200) {
                    val successfull: Successfull = response.body()!!
                    // Both branches show the server's message the same way, so the status only
                    // decides which branch runs.
                    if (successfull.status == 1) {
                        Toast.makeText(
                            this@ShortQuestionsActivity,
                            successfull.message,
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        Toast.makeText(
                            this@ShortQuestionsActivity,
                            successfull.message,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }

            override fun onFailure(call: Call<Successfull>, t: Throwable) {
                progressDialog!!.cancel()
                Toast.makeText(
                    this@ShortQuestionsActivity,
                    getString(R.string.contact_to_developerteam),
                    Toast.LENGTH_LONG
                ).show()
            }
        })
    }

    // Collects each question's attempt status and submits the result
    fun get_Json() {
        // This guard stops a save before the fetch response has set shortquestions.
        if (!::shortquestions.isInitialized) return
        // A new array on each call keeps repeated saves from piling up. Saving twice with 5
        // questions sends 5 entries each time, not 10.
        Attempted_Questions_jsonArray = JSONArray()
        val chapter_list: List<SQ> = shortquestions.SQ
        if (chapter_list.size > 0) {
            for (i in 0 until chapter_list.size) {
                val jsonObject = JSONObject()
                // The "question_id" key holds each SQ's question field, and "question_status"
                // holds its current status.
                jsonObject.put("question_id", chapter_list.get(i).question)
                jsonObject.put("question_status", chapter_list.get(i).status)
                Attempted_Questions_jsonArray.put(jsonObject)
            }
        }
        // The request is sent even when the list is empty, and then the array is "[]".
        Save_Result()
    }
}
