/*
 * Lets a teacher edit or delete one short question and its answer, starting from values passed in
 * the launching intent. onCreate fills the text fields, maps the stored level onto a difficulty
 * spinner and wires the back, update and delete buttons. Update_SQ and Delete_SQ each show a
 * blocking progress dialog and send the same argument list through a Retrofit call. They differ
 * only in the API method. Both close the activity once the server reports status 1. Delete is only
 * reached through the Yes button of conformation_alert.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.UI.ShortQuestions

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Models.Successfull
import com.ixmedor.TeacherModule.Dashboard.Models.TeacherLogin.TeacherLoginInfo
import com.ixmedor.TeacherModule.TConstatnst.Teache_Constants
import com.ixmedor.TeacherModule.TConstatnst.TeacherSavedInfo
import com.ixmedor.TeacherModule.TNetworking.TeacherAPIInterface

import kotlinx.android.synthetic.main.activity_update_s_q.*

import retrofit2.Call
import retrofit2.Callback

class UpdateSQActivity : TeacherSavedInfo() {

    /**
     * Shared by both requests. It is recreated on each call and cancelled in every callback
     * branch.
     */
    private lateinit var progressDialog: ProgressDialog
    lateinit var teacherLoginInfo: TeacherLoginInfo
    lateinit var Chpater_ID:String
    lateinit var Subject_ID:String
    lateinit var Topic_ID:String
    lateinit var  Question_ID:String
    lateinit var Question:String
    lateinit var Answer:String
    lateinit var Level:String
    /**
     * Written only by the spinner listener. Both requests read it, so they depend on a selection
     * event having fired first.
     */
    lateinit var difficulty_level_Value:String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_s_q)
        // Each extra is asserted with !!. Launching without any one of them throws here, before
        // the fields are filled.
        Question = intent.getStringExtra("Question")!!
        Answer = intent.getStringExtra("Answer")!!
        Chpater_ID = intent.getStringExtra("Chpater_ID")!!
        Subject_ID = intent.getStringExtra("Subject_ID")!!
        Topic_ID = intent.getStringExtra("Topic_ID")!!
        Question_ID = intent.getStringExtra("Question_ID")!!
        Level = intent.getStringExtra("Level")!!

        back_update_sq.setOnClickListener{
            finish()
        }

        Banner_Ad(this)
        val context: Context = this
        // Asserted non-null. Its barcode is the first argument of both update and delete.
        teacherLoginInfo = Get_TeacherLogin_Informations(context)!!

        val stringlist = resources.getStringArray(R.array.Difficulty_Level)
        val spinner = difficulty_level
        if (spinner != null) {
            val adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, stringlist)
            spinner.setAdapter(adapter)
            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    l: Long
                ) {
                    // Difficulty level is the 1-based spinner position
                    difficulty_level_Value =  (position + 1).toString()
                }

                override fun onNothingSelected(parent: AdapterView<*>) {

                }
            }
        }

        // Level is 1-based and the spinner is 0-based. Level "3" selects position 2, and the
        // listener turns that back into "3". Level must parse as an Int, or toInt throws.
        spinner.setSelection(Level.toInt() - 1)

        update_SQ.setOnClickListener{
            // Empty question or answer text blocks the request and shows a toast instead.
            if(question.text.length == 0 || answer.text.length ==0){
                Toast.makeText(this, getString(R.string.true_false_question), Toast.LENGTH_LONG).show()
            }else{
                Update_SQ()
            }

        }

        delete_SQ.setOnClickListener{
            conformation_alert()
        }

        question.setText(Question)
        answer.setText(Answer)

    }

    /**
     * Opens a non-cancelable indeterminate dialog, so the user cannot act again until a callback
     * cancels it. It then enqueues an asynchronous update whose callbacks run on the main thread.
     */
    private fun Update_SQ() {
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)
        val apiService = StudentRetrofitInstanceClient.getRetrofitInstance().create(
            TeacherAPIInterface::class.java
        )

        // The topic, chapter and subject IDs come from Teache_Constants, not from the intent
        // extras read in onCreate. The text is read from the edit fields at send time, and the
        // fixed string "1" is passed alongside it.
        val call = apiService.Update_SQ(teacherLoginInfo!!.barcode, Teache_Constants.topic_ID, Teache_Constants.chapter_ID, Teache_Constants.subject_ID, question!!.text.toString(), answer!!.text.toString(), difficulty_level_Value, "1", Question_ID)
        call.enqueue(object : Callback<Successfull?> {
            // Network or conversion failure shows the generic contact message and keeps the screen
            // open.
            override fun onFailure(call: Call<Successfull?>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(this@UpdateSQActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
            }

            override fun onResponse(
                call: Call<Successfull?>,
                response: retrofit2.Response<Successfull?>
            ) {
                progressDialog.cancel()
                // The body is read only on HTTP 200. Status 1 shows the server message and
                // finishes, any other status shows the message and stays. A non-200 code shows the
                // generic message.
                if (response.code() == 200) {
                    val myLoginInfo = response.body()
                    // The body is asserted non-null, so a 200 response with no body throws here.
                    if (myLoginInfo!!.status == 1) {

                        Toast.makeText(this@UpdateSQActivity, myLoginInfo!!.message, Toast.LENGTH_LONG).show()
                        finish()
                    } else {
                        Toast.makeText(this@UpdateSQActivity, myLoginInfo!!.message, Toast.LENGTH_LONG).show()
                    }
                } else {
                    Toast.makeText(this@UpdateSQActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                }
            }
        })


    }

    /**
     * Uses the same dialog handling and the same nine arguments as Update_SQ, including the
     * current edit text and difficulty. Only the endpoint differs.
     */
    private fun Delete_SQ() {
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)
        val apiService = StudentRetrofitInstanceClient.getRetrofitInstance().create(
            TeacherAPIInterface::class.java
        )

        val call = apiService.Delete_SQ(teacherLoginInfo!!.barcode, Teache_Constants.topic_ID, Teache_Constants.chapter_ID, Teache_Constants.subject_ID, question!!.text.toString(), answer!!.text.toString(), difficulty_level_Value, "1", Question_ID)
        call.enqueue(object : Callback<Successfull?> {
            override fun onFailure(call: Call<Successfull?>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(this@UpdateSQActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
            }

            override fun onResponse(
                call: Call<Successfull?>,
                response: retrofit2.Response<Successfull?>
            ) {
                progressDialog.cancel()
                if (response.code() == 200) {
                    val myLoginInfo = response.body()
                    // Success again means status 1 in a 200 body, and it finishes the activity
                    // after the toast.
                    if (myLoginInfo!!.status == 1) {

                        Toast.makeText(this@UpdateSQActivity, myLoginInfo!!.message, Toast.LENGTH_LONG).show()
                        finish()
                    } else {
                        Toast.makeText(this@UpdateSQActivity, myLoginInfo!!.message, Toast.LENGTH_LONG).show()
                    }
                } else {
                    Toast.makeText(this@UpdateSQActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                }
            }
        })


    }

    /**
     * Asks for confirmation before deleting. Only the Yes button calls Delete_SQ, while No just
     * closes the dialog with no request.
     */
    fun conformation_alert() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Delete")
        builder.setMessage("Are you sure you want to Delete this Short Question ?")
        builder.setPositiveButton("Yes") { dialogInterface, which ->
            Delete_SQ()
        }
        builder.setNegativeButton("No") { dialogInterface, which ->
        }
        builder.show()
    }
}
