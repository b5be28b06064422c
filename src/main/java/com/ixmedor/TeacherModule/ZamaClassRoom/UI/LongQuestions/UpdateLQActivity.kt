/*
 * Lets a teacher edit or delete one long question whose current values arrive as intent extras and
 * are used to prefill the question and answer fields and the difficulty spinner. Update and delete
 * are both sent with Retrofit's asynchronous enqueue and pass the same arguments: the saved login
 * barcode, the topic, chapter and subject IDs from Teache_Constants, the current text of both
 * fields, the chosen difficulty, a fixed "1" and the question ID. Delete runs only after the user
 * confirms in a dialog. Each request shows a blocking progress dialog held in a shared field, and
 * the screen closes only when the server answers with status 1.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.UI.LongQuestions

import android.app.AlertDialog
import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton

import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Models.Successfull
import com.ixmedor.TeacherModule.Dashboard.Models.TeacherLogin.TeacherLoginInfo
import com.ixmedor.TeacherModule.TConstatnst.Teache_Constants
import com.ixmedor.TeacherModule.TConstatnst.TeacherSavedInfo
import com.ixmedor.TeacherModule.TNetworking.TeacherAPIInterface

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateLQActivity :TeacherSavedInfo() {

    /**
     * Each lateinit String here is set once in onCreate from an intent extra; Question_ID is the
     * one that later reaches the server.
     */
    lateinit var Question:String
    lateinit var Answer:String
    lateinit var Subject_ID:String
    lateinit var Chpater_ID:String
    lateinit var Topic_ID:String
    lateinit var Question_ID:String
    lateinit var teacherLoginInfo: TeacherLoginInfo
    /**
     * Each request replaces this dialog with a new one, and its callback cancels whichever dialog
     * is current at that time.
     */
    private lateinit var progressDialog: ProgressDialog
    lateinit var Level:String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_l_q)

        // Every extra is force-unwrapped, so if any of the seven keys is missing onCreate throws a
        // NullPointerException.
        Question=intent.getStringExtra("Question")!!
        Answer=intent.getStringExtra("Answer")!!
        Chpater_ID=intent.getStringExtra("Chpater_ID")!!
        Subject_ID=intent.getStringExtra("Subject_ID")!!
        Topic_ID=intent.getStringExtra("Topic_ID")!!
        Question_ID=intent.getStringExtra("Question_ID")!!
        Level=intent.getStringExtra("Level")!!

        val back_lq=findViewById<LinearLayout>(R.id.back_update_lq)
        back_lq.setOnClickListener {
            finish()
        }

        Banner_Ad(this)
        // The inherited lookup must return non-null or onCreate throws; the barcode read from it
        // is the first argument of both requests.
        teacherLoginInfo= Get_TeacherLogin_Informations(this)!!

        // The spinner entries come from the Difficulty_Level array resource, in array order.
        val lq_rv =resources.getStringArray(R.array.Difficulty_Level)
        val dropdown_difficultylevel=findViewById<Spinner>(R.id.difficulty_level)
        if (dropdown_difficultylevel!= null){
            val adapter_difficulty_level = ArrayAdapter(this,android.R.layout.simple_spinner_item,lq_rv)
            dropdown_difficultylevel.adapter=adapter_difficulty_level
            dropdown_difficultylevel.onItemSelectedListener=object : AdapterView.OnItemSelectedListener{
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    // Spinner positions start at 0 and levels at 1, so position 0 is stored as "1"
                    // and position 2 as "3".
                    difficulty_level_Value=(position+1).toString()
                }
                override fun onNothingSelected(parent: AdapterView<*>) { }
            }
        }
        // This turns the incoming level back into a position, so Level "3" selects index 2. The
        // listener set above then stores "3" again, so an untouched spinner resends the original
        // level, and Level must be a numeric string.
        dropdown_difficultylevel.setSelection(Level.toInt()-1)

        val add_question=findViewById<AppCompatButton>(R.id.update_blanks)
        add_question.setOnClickListener {
            // Only emptiness is checked here, so whitespace-only text passes; the question ID and
            // difficulty are never checked here.
            if (findViewById<EditText>(R.id.question).text.isNotEmpty() && findViewById<EditText>(R.id.answer).text.isNotEmpty() ){
                Update_LQ()
            }else{
                Toast.makeText(this,getString(R.string.true_false_question), Toast.LENGTH_LONG).show()
            }
        }

        val delete_lq=findViewById<AppCompatButton>(R.id.delete_blank)
        delete_lq.setOnClickListener {
            conformation_alert()
        }

        // The fields are filled after the listeners are attached; both requests read these fields
        // rather than the Question and Answer properties, so they send whatever the user has
        // edited.
        findViewById<EditText>(R.id.question).setText(Question)
        findViewById<EditText>(R.id.answer).setText(Answer)
    }

    /**
     * This is assigned only by the spinner listener and read by both requests; reading it before
     * any selection event has fired throws UninitializedPropertyAccessException.
     */
    lateinit var  difficulty_level_Value:String
    private fun Update_LQ(){
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()
        // Because it cannot be cancelled, the dialog stays until a callback cancels it, which
        // blocks further taps during the request.
        progressDialog.setCancelable(false)
        StudentRetrofitInstanceClient.getRetrofitInstance().create(TeacherAPIInterface::class.java).Update_LongQuestion(
            teacherLoginInfo.barcode,Teache_Constants.topic_ID,Teache_Constants.chapter_ID,Teache_Constants.subject_ID,
            findViewById<EditText>(R.id.question).text.toString(),findViewById<EditText>(R.id.answer).text.toString(),
            difficulty_level_Value,"1",Question_ID
        ).enqueue(object : Callback<Successfull> {
            override fun onResponse(call: Call<Successfull>, response: Response<Successfull>) {
                // Only HTTP 200 is read; other codes show a generic message. Status 1 means success
                // and closes the screen; any other status shows the server message and keeps the
                // edits for another try.
                progressDialog.cancel()
                if (response.code()==200){
                    // A 200 response is assumed to have a body; an empty body throws here.
                    val body = response.body()!!
                    if (body.status==1){
                        Toast.makeText(this@UpdateLQActivity,body.message,Toast.LENGTH_LONG).show()
                        finish()
                    }else{
                        Toast.makeText(this@UpdateLQActivity,body.message,Toast.LENGTH_LONG).show()
                    }
                }else{
                    Toast.makeText(this@UpdateLQActivity,getString(R.string.contact_to_developerteam),Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<Successfull>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(this@UpdateLQActivity,getString(R.string.contact_to_developerteam),Toast.LENGTH_LONG).show()
            }
        })
    }
    /**
     * The delete call sends the same argument list as the update call, including the edited field
     * text and difficulty, with Question_ID identifying the record.
     */
    private fun Delete_LQ(){
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)
        StudentRetrofitInstanceClient.getRetrofitInstance().create(TeacherAPIInterface::class.java).Delete_LongQuestion(
            teacherLoginInfo.barcode,Teache_Constants.topic_ID,Teache_Constants.chapter_ID,Teache_Constants.subject_ID,
            findViewById<EditText>(R.id.question).text.toString(),findViewById<EditText>(R.id.answer).text.toString(),
            difficulty_level_Value,"1",Question_ID
        ).enqueue(object : Callback<Successfull> {
            // The handling matches the update callback: status 1 shows the message and closes the
            // screen, any other status only shows the message, and a non-200 code or a failure
            // shows the generic contact string.
            override fun onResponse(call: Call<Successfull>, response: Response<Successfull>) {
                progressDialog.cancel()
                if (response.code()==200){
                    val body = response.body()!!
                    if (body.status==1){
                        Toast.makeText(this@UpdateLQActivity,body.message,Toast.LENGTH_LONG).show()
                        finish()
                    }else{
                        Toast.makeText(this@UpdateLQActivity,body.message,Toast.LENGTH_LONG).show()
                    }
                }else{
                    Toast.makeText(this@UpdateLQActivity,getString(R.string.contact_to_developerteam),Toast.LENGTH_LONG).show()
                }
            }
            override fun onFailure(call: Call<Successfull>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(this@UpdateLQActivity,getString(R.string.contact_to_developerteam),Toast.LENGTH_LONG).show()
            }
        })
    }

    fun conformation_alert(){
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Delete")
        builder.setMessage("Are you sure you want to Delete this Long Question ?")
        // Delete_LQ runs only from this button, so every delete request passes through this
        // confirmation.
        builder.setPositiveButton("Yes"){dialogInterface, which ->
            Delete_LQ()
        }
        // The empty handler means "No" only closes the dialog and sends no request.
        builder.setNegativeButton("No"){dialogInterface, which ->
        }
        builder.show()

    }
}
