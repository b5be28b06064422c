/*
 * Loads the long questions for the topic id passed in the intent, using the stored student's
 * barcode, and lists them in a RecyclerView. Tapping a row opens its question and answer; tapping
 * its circle marks it attempted. The save button turns every question's status into a JSON array
 * and posts it with ids taken from the first question. Saving relies on a finished fetch: get_Json
 * returns early until longQuestions is set, and the id fields stay empty until a fetch with status
 * 1.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Practice_UI

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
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
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.LongQuestionsListAdapter
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.onLQClickListner
import com.ixmedor.StudentModule.ZamaClassRoom.Model.LongQuestions.LQ
import com.ixmedor.StudentModule.ZamaClassRoom.Model.LongQuestions.LongQuestions

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The adapter is given this activity as its click listener, so taps on rows and circles come back
 * here.
 */
class LongQuestionsActivity : AppCompatActivity(), onLQClickListner {

    private lateinit var saveStudentInfo: SaveStudentInfo
    private lateinit  var progressDialog: ProgressDialog
    private lateinit var adapter: LongQuestionsListAdapter
    private lateinit var longQuestions: LongQuestions
    private lateinit var studentLoginInfo: StudentLoginInfo
    /**
     * These five strings are filled from a fetch with status 1 and sent unchanged by Save_Result.
     */
    private var Employ_ID = ""
    private var Subject_ID = ""
    private var Chapter_ID = ""
    private var Topic_ID = ""
    private var Total_Questions = ""
    /**
     * This is a val, so each save clears and refills the same array rather than replacing it.
     */
    private val Attempted_Questions_jsonArray = JSONArray()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_long_questions)

        saveStudentInfo = SaveStudentInfo()
        saveStudentInfo.Load_Banner_Ad(this)
        // The !! makes onCreate throw if no login info is stored.
        studentLoginInfo = saveStudentInfo.Get_StudnetLogin_Informations(this)!!

        // The "Topic_ID" extra is required, because GET_Long_Questions asserts it non-null.
        GET_Long_Questions(studentLoginInfo.barcode,intent.getStringExtra("Topic_ID"))

        findViewById<LinearLayout>(R.id.back_lq).setOnClickListener(View.OnClickListener {

            finish()

        })

        findViewById<AppCompatButton>(R.id.save_progress).setOnClickListener { get_Json() }




    }

    /**
     * Shows a non-cancellable dialog and sends the request asynchronously. The callback then
     * either fills the list and ids or shows the server message.
     */
    private fun GET_Long_Questions(barcode: String, topic_id: String?) {

        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_topics))
        progressDialog.show()
        progressDialog.setCancelable(false)

        val sapii = StudentRetrofitInstanceClient.getRetrofitInstance().create(StudentAPIInterface::class.java)
        val myCall = sapii.Long_Questions(barcode,topic_id!!)

        myCall.enqueue(object : Callback<LongQuestions> {

            override fun onResponse(call: Call<LongQuestions>, response: Response<LongQuestions>) {
                // Any reply closes the dialog; only a 200 response is acted on.
                progressDialog.cancel()
                if (response.code()==200){

                    longQuestions = response.body()!!
                    if (longQuestions.status==1){

                    // Only the first question's ids are kept, so a save reports these ids for the
                    // whole list. Status 1 also needs LQ to hold at least one entry.
                    Employ_ID = longQuestions.LQ[0].employee_id
                    Subject_ID = longQuestions.LQ[0].subject_id
                    Chapter_ID = longQuestions.LQ[0].chapter_id
                    Topic_ID = longQuestions.LQ[0].topic_id
                    // The count is stored as text; for example, 7 questions gives "7".
                    Total_Questions = longQuestions.LQ.size.toString()

                        findViewById<RecyclerView>(R.id.long_questions_List).layoutManager = LinearLayoutManager(this@LongQuestionsActivity,LinearLayoutManager.VERTICAL,false)
                        adapter = LongQuestionsListAdapter(longQuestions.LQ,this@LongQuestionsActivity)
                        findViewById<RecyclerView>(R.id.long_questions_List).adapter = adapter

                    }else {

                        Toast.makeText(this@LongQuestionsActivity, longQuestions.message, Toast.LENGTH_LONG).show()
                        // When status is not 1, the server message is shown and the screen closes.
                        finish()

                    }
                }
            }

            override fun onFailure(call: Call<LongQuestions>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(this@LongQuestionsActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
            }

        })

    }


    override fun onItemClick(lq: LQ, position: Int, attenpt_or_not: AppCompatImageView) {

        // Only the question and answer text are passed on; position and the circle view are not
        // used here.
        val intent = Intent(this,SelectedQuestionAnswerActivity::class.java)
        intent.putExtra("Question",lq.question)
        intent.putExtra("Answer",lq.answer)
        startActivity(intent)

    }

    override fun CircleClicked(lq: LQ, position: Int, attenpt_or_not: AppCompatImageView) {
        // The filled circle shows the mark, and status "1" is what get_Json later sends as
        // question_status for this row.
        attenpt_or_not.setBackgroundResource(R.drawable.fill_circle)
        lq.status = "1"
    }

    /**
     * Posts the attempt summary and shows the server's message whether status is 1 or not. A
     * network failure shows a generic message.
     */
    private fun Save_Result() {
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_topics))
        progressDialog.show()
        progressDialog.setCancelable(false)

        val sapii = StudentRetrofitInstanceClient.getRetrofitInstance().create(StudentAPIInterface::class.java)
        // The arguments are positional, so their order must follow the parameter order of
        // Save_LongQuestions. Class, session and section come from Student_Constants.
        val myCall = sapii.Save_LongQuestions(studentLoginInfo.barcode,Employ_ID,Student_Constants.class_ID,
            Student_Constants.session_ID, Student_Constants.section_ID,Subject_ID,Chapter_ID,Topic_ID,Total_Questions,
            Attempted_Questions_jsonArray.toString())

        myCall.enqueue(object : Callback<Successfull> {

            override fun onResponse(call: Call<Successfull>, response: Response<Successfull>) {
                progressDialog.cancel()
                if (response.code()==200){

                    val successfull = response.body()!!
                    if (successfull.status==1){
                        Toast.makeText(this@LongQuestionsActivity, successfull.message, Toast.LENGTH_LONG).show()
                    }else {
                        Toast.makeText(this@LongQuestionsActivity, successfull.message, Toast.LENGTH_LONG).show()
                    }
                }
            }

            override fun onFailure(call: Call<Successfull>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(this@LongQuestionsActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
            }

        })

    }

     fun get_Json() {

        if (!this::longQuestions.isInitialized) return
        // Removing index 0 until the array is empty clears the previous save, so pressing save
        // twice does not send duplicates.
        while (Attempted_Questions_jsonArray.length() > 0) Attempted_Questions_jsonArray.remove(0)

        longQuestions.LQ.size.apply {

           // The range 0..size-1 covers each index once. An empty list gives the empty range
           // 0..-1, and the array is sent as "[]".
           for (i in 0..this-1){

               val object1 = JSONObject()
               // Each entry looks like {"question_id": <LQ.question>, "question_status":
               // <LQ.status>}.
               object1.put("question_id",longQuestions.LQ[i].question)
               object1.put("question_status",longQuestions.LQ[i].status)
               Attempted_Questions_jsonArray.put(object1)

           }

        }

        // Save_Result is called only after the array is rebuilt, because it sends the array's
        // string form.
        Save_Result()

    }

}
