/*
 * Collects a new short question, its answer and a difficulty level, then posts them to the server
 * along with the signed-in teacher's barcode and the topic, chapter and subject IDs held in
 * Teache_Constants. onCreate fills the spinner, whose listener stores the chosen level in
 * difficulty_level_Value. It also wires the save button, which calls Saave_SQ only when both text
 * fields hold text. Saave_SQ shows a blocking progress dialog and enqueues the Retrofit call; its
 * callback closes the dialog, shows a message, and closes the screen only when the server reports
 * status 1.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.UI.ShortQuestions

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

class AddNewSQActivity : TeacherSavedInfo() {
    lateinit var teacherLoginInfo: TeacherLoginInfo
    /**
     * Holds the level as 1-based text. Only the spinner listener writes it, and Saave_SQ reads it,
     * so a selection must have been reported before a save.
     */
    lateinit var difficulty_level_Value:String
    private lateinit var progressDialog: ProgressDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_new_s_q)

        Banner_Ad(this)

        // The non-null assertion makes onCreate throw when no saved login is returned; the barcode
        // from this object identifies the teacher in every save.
        teacherLoginInfo=Get_TeacherLogin_Informations(this)!!


        val Difficulty_Level=resources.getStringArray(R.array.Difficulty_Level)
        val diffuiculty_level=findViewById<Spinner>(R.id.difficulty_level)
        diffuiculty_level?.also { levell ->
            val arrayAdapter=ArrayAdapter(this,android.R.layout.simple_spinner_item,Difficulty_Level)
            levell.adapter=arrayAdapter
            levell.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>) {

                }

                override fun onItemSelected(
                    parent: AdapterView<*>,
                    p1: View?,
                    position: Int,
                    value: Long) {
                    // Turns the 0-based spinner position into the 1-based level the request
                    // carries; the third entry, position 2, is sent as "3".
                    difficulty_level_Value=(position + 1).toString()

                }

            }
        }
        findViewById<AppCompatButton>(R.id.save_tf).setOnClickListener {

            // isNotEmpty accepts any character, so text made only of spaces passes this check.
            if (findViewById<EditText>(R.id.question).text.isNotEmpty() && findViewById<EditText>(R.id.answer).text.isNotEmpty()){
                Saave_SQ()
            }else{
                Toast.makeText(this,getString(R.string.true_false_question),Toast.LENGTH_LONG).show()
            }

        }


        findViewById<LinearLayout>(R.id.back_add_sq).setOnClickListener {
            finish()
        }
    }
    private fun Saave_SQ(){
        // A new dialog is built on each save; because it is not cancellable, only the callbacks
        // below can close it.
        progressDialog= ProgressDialog(this)
        progressDialog.isIndeterminate=true
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)

        // enqueue runs the request off the main thread, and Retrofit on Android delivers the
        // callbacks on the main thread, so they can touch dialogs and toasts directly.
        StudentRetrofitInstanceClient.getRetrofitInstance().create(TeacherAPIInterface::class.java)
            .Create_Short_Questions(
                teacherLoginInfo.barcode,
                Teache_Constants.topic_ID,
                Teache_Constants.chapter_ID,
                Teache_Constants.subject_ID,
                findViewById<EditText>(R.id.question).text.toString(),
                findViewById<EditText>(R.id.answer).text.toString(),
                difficulty_level_Value,
                "1").enqueue(object : Callback<Successfull>{
                override fun onResponse(
                    call: Call<Successfull>,
                    response: Response<Successfull>) {
                    // Only an HTTP 200 reply is read here; any other code shows a generic message.
                    progressDialog.cancel()
                    if (response.code()==200){
                        // Status 1 means the question was stored; finish() closes the form, and
                        // the list screen that opened it reloads in its onPostResume.
                        if (response.body()!!.status==1){
                            Toast.makeText(this@AddNewSQActivity,response.body()!!.message,Toast.LENGTH_LONG).show()
                        finish()
                        }else{
                            // Any other status keeps the form open with the typed text, so the
                            // teacher can save again.
                            Toast.makeText(this@AddNewSQActivity,response.body()!!.message,Toast.LENGTH_LONG).show()
                        }


                    }else{
                        Toast.makeText(this@AddNewSQActivity,getString(R.string.contact_to_developerteam),Toast.LENGTH_LONG).show()
                    }
                }

                // Network and conversion errors end here; the form keeps its input.
                override fun onFailure(call: Call<Successfull>, t: Throwable) {
                    progressDialog.cancel()

                   Toast.makeText(this@AddNewSQActivity,getString(R.string.contact_to_developerteam),Toast.LENGTH_LONG).show();
                }

            })
    }
}
