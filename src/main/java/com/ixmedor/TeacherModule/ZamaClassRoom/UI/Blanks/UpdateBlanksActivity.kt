/*
 * Lets a teacher edit or delete one blank entry. onCreate reads the entry's question, answer, ids
 * and level from the launching intent, fills the two text fields and the difficulty spinner, and
 * wires the update, delete and back buttons. Update_Blank and Delete_Blank each show a blocking
 * progress dialog, send the current field values, the chosen level and Question_ID through
 * TeacherAPIInterface, and close the screen only when the server reports status 1. Deletion runs
 * only after the confirmation dialog's Yes button. The difficulty value is set only by the spinner
 * listener, so both requests depend on that listener having fired.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.UI.Blanks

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

/**
 * Extends TeacherSavedInfo, which supplies the Banner_Ad and Get_TeacherLogin_Informations calls
 * used in onCreate.
 */
class UpdateBlanksActivity : TeacherSavedInfo() {
    lateinit var teacherLoginInfo: TeacherLoginInfo
    /**
     * Holds the one-based difficulty as a string. It is assigned only in onItemSelected, so it
     * stays uninitialised until the spinner reports a selection.
     */
    lateinit var difficulty_level_Value:String
    /**
     * A new dialog is created for each request and cancelled in that request's callbacks.
     */
    private lateinit var progressDialog: ProgressDialog
    lateinit var Question: String
    lateinit var Answer: String
    lateinit var Chpater_ID: String
    lateinit var Subject_ID: String
    lateinit var Topic_ID: String
    lateinit var Question_ID: String
    lateinit var Level: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_blanks)

        // Each extra is asserted non-null, so launching this screen without any one of these seven
        // keys throws here.
        Question = intent.getStringExtra("Question")!!
        Answer = intent.getStringExtra("Answer")!!
        Chpater_ID = intent.getStringExtra("Chpater_ID")!!
        Subject_ID = intent.getStringExtra("Subject_ID")!!
        Topic_ID = intent.getStringExtra("Topic_ID")!!
        Question_ID = intent.getStringExtra("Question_ID")!!
        Level = intent.getStringExtra("Level")!!

        Banner_Ad(this@UpdateBlanksActivity)

        // The login info is asserted non-null, and its barcode is sent with every update and
        // delete request.
        teacherLoginInfo = Get_TeacherLogin_Informations(this@UpdateBlanksActivity)!!
        val data = resources.getStringArray(R.array.Difficulty_Level)

        val spinner  = findViewById<Spinner>(R.id.difficulty_level)
        if (spinner != null) {
            spinner.adapter = ArrayAdapter(this@UpdateBlanksActivity, android.R.layout.simple_spinner_item, data)
            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    // Spinner positions are zero-based while levels are one-based, so position 0
                    // gives "1" and position 2 gives "3".
                    difficulty_level_Value = (position+1).toString()
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }


            }
        }
        // This reverses the mapping above: a Level of "3" selects position 2, and the listener
        // then stores "3" again. A Level that is not a number makes toInt throw.
        spinner.setSelection(Level.toInt() - 1)

        findViewById<AppCompatButton>(R.id.update_blanks).setOnClickListener {
            // Both fields must be non-empty before anything is sent. Text made only of spaces
            // still counts as filled.
            if (findViewById<EditText>(R.id.question).text.length != 0 && findViewById<EditText>(R.id.answer).text.length != 0) {
                Update_Blank()
            }else {
                Toast.makeText(this@UpdateBlanksActivity, getString(R.string.true_false_question), Toast.LENGTH_LONG).show()

            }
        }
        findViewById<AppCompatButton>(R.id.delete_blank).setOnClickListener {
            conformation_alert()
        }

        findViewById<EditText>(R.id.question).setText(Question)
        findViewById<EditText>(R.id.answer).setText(Answer)


        // Onclick
        findViewById<LinearLayout>(R.id.back_update_blanks).setOnClickListener {
            finish()
        }

    }

    /**
     * Sends the edited question and answer, the selected level and Question_ID. The topic, chapter
     * and subject ids come from Teache_Constants, not from the intent extras.
     */
    private fun Update_Blank(){
      progressDialog = ProgressDialog(this@UpdateBlanksActivity)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()
        // The dialog is non-cancelable, so the user cannot dismiss it while the call is pending.
        // It is cancelled in both onResponse and onFailure.
        progressDialog.setCancelable(false)
        StudentRetrofitInstanceClient.getRetrofitInstance().create(TeacherAPIInterface::class.java).Update_Blank(teacherLoginInfo.barcode, Teache_Constants.topic_ID, Teache_Constants.chapter_ID, Teache_Constants.subject_ID, findViewById<EditText>(R.id.question).text.toString(), findViewById<EditText>(R.id.answer).text.toString(), difficulty_level_Value, "1", Question_ID).enqueue(object: Callback<Successfull>{
            override fun onResponse(
                call: Call<Successfull>,
                response: Response<Successfull>
            ) {
                    progressDialog.cancel()
                    // The body is read only on HTTP 200 and is asserted non-null there. Any other
                    // code shows the generic contact_to_developerteam message.
                    if (response.code() == 200){
                        val successfull = response.body()!!
                        // Status 1 shows the server's message and closes the screen. Any other
                        // status shows the message but keeps the form open, so the user can edit
                        // and retry.
                        if (successfull.status == 1){
                            Toast.makeText(this@UpdateBlanksActivity, successfull.message, Toast.LENGTH_LONG).show()
                            finish()
                        }else {
                            Toast.makeText(this@UpdateBlanksActivity, successfull.message, Toast.LENGTH_LONG).show()

                        }
                    } else {
                        Toast.makeText(this@UpdateBlanksActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                    }
            }

            // Network or conversion failures end here and get the same generic message as a
            // non-200 code.
            override fun onFailure(call: Call<Successfull>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(this@UpdateBlanksActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()

            }

        })
    }

    /**
     * Uses the same arguments and response handling as Update_Blank but calls Delete_Blank on the
     * API. Status 1 closes the screen.
     */
    private fun Delete_Blank(){
        progressDialog = ProgressDialog(this@UpdateBlanksActivity)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)
        StudentRetrofitInstanceClient.getRetrofitInstance().create(TeacherAPIInterface::class.java).Delete_Blank(teacherLoginInfo.barcode, Teache_Constants.topic_ID, Teache_Constants.chapter_ID, Teache_Constants.subject_ID, findViewById<EditText>(R.id.question).text.toString(), findViewById<EditText>(R.id.answer).text.toString(), difficulty_level_Value, "1", Question_ID).enqueue(object: Callback<Successfull>{
            override fun onResponse(
                call: Call<Successfull>,
                response: Response<Successfull>
            ) {
                progressDialog.cancel()
                if (response.code() == 200){
                    val successfull = response.body()!!
                    if (successfull.status == 1){
                        Toast.makeText(this@UpdateBlanksActivity, successfull.message, Toast.LENGTH_LONG).show()
                        finish()
                    }else {
                        Toast.makeText(this@UpdateBlanksActivity, successfull.message, Toast.LENGTH_LONG).show()

                    }
                } else {
                    Toast.makeText(this@UpdateBlanksActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<Successfull>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(this@UpdateBlanksActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()

            }

        })
    }

    // Asks for confirmation before deleting the blank
    fun conformation_alert() {
        // 1: Instantiate an AlertDialog.Builder with its constructor
        val builder: AlertDialog.Builder = AlertDialog.Builder(this@UpdateBlanksActivity)
        builder.setTitle("Delete")
        builder.setMessage("Are you sure you want to Delete this Blanks ?")
        // Only the Yes button triggers the delete. The No handler is empty, and the dialog closes
        // either way.
        builder.setPositiveButton("Yes") { dialog, which ->
            Delete_Blank()
        }
        builder.setNegativeButton("No") { dialog, which ->

        }
        builder.show()
    }
}
