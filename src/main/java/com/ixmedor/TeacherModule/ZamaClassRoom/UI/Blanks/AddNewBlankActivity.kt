/*
 * Lets a teacher write one fill-in-the-blank question and submit it to the server. onCreate fills
 * the difficulty spinner from a string array and records the chosen level. It then wires the save
 * button to check that the question and answer are non-empty before calling Saave_Blank.
 * Saave_Blank reads both fields again, adds the teacher's barcode and the topic, chapter and
 * subject IDs held in Teache_Constants, and sends them asynchronously through Retrofit. A success
 * status closes the screen; any other outcome leaves the form open with a toast.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.UI.Blanks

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

class AddNewBlankActivity : TeacherSavedInfo() {
    private lateinit var progressDialog: ProgressDialog
    /**
     * Difficulty is sent as a 1-based string: spinner position 0 becomes "1" and position 2
     * becomes "3". It is assigned only in the spinner's selection callback, so Saave_Blank depends
     * on a selection having been reported first.
     */
    lateinit var difficulty_level_Value: String
    lateinit var teacherLoginInfo: TeacherLoginInfo


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_new_blank)
        Banner_Ad(this@AddNewBlankActivity)
        val context = this@AddNewBlankActivity
        // The non-null assertion makes the screen throw at start if no saved teacher login is
        // returned.
        teacherLoginInfo = Get_TeacherLogin_Informations(context)!!


        val stringarray: Array<String> =
            context.resources.getStringArray(R.array.Difficulty_Level)

        // The result is cast to a nullable Spinner, so a missing view skips the adapter and
        // listener setup instead of throwing.
        val difficulty_level = findViewById(R.id.difficulty_level) as Spinner?
        if (difficulty_level != null) {
            val adapter: ArrayAdapter<String> =
                ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, stringarray)
            difficulty_level.setAdapter(adapter)
        }
        difficulty_level?.setOnItemSelectedListener(object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {

                difficulty_level_Value = (position + 1).toString()
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        })

        findViewById<AppCompatButton>(R.id.save_tf).setOnClickListener {
            val question = findViewById<EditText>(R.id.question).text
            // Only zero length is rejected, so text made only of spaces still reaches Saave_Blank.
            if (question.length == 0) {
                Toast.makeText(this, this.getString(R.string.true_false_question), Toast.LENGTH_LONG)
                    .show()
            } else {
                val answer = findViewById<EditText>(R.id.answer).text
                if (answer.length == 0) {
                    Toast.makeText(this, this.getString(R.string.true_false_question), Toast.LENGTH_LONG)
                        .show()
                } else {
                    Saave_Blank()
                }
            }
        }

        findViewById<LinearLayout>(R.id.back_add_blanks).setOnClickListener {
            finish()
        }
    }

    private fun Saave_Blank() {
        // The new dialog cannot be cancelled and blocks the screen until a callback cancels it,
        // which keeps the user from tapping save again while the request is pending.
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(this.getString(R.string.loading_please_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)
        val serviceGenerator =
            StudentRetrofitInstanceClient.getRetrofitInstance().create(TeacherAPIInterface::class.java)
        // Arguments are positional and must follow the order of the Create_Blank declaration. The
        // question and answer are re-read from the fields at this moment.
        val getcodes =
            serviceGenerator.Create_Blank(
                teacherLoginInfo.barcode,
                Teache_Constants.topic_ID,
                Teache_Constants.chapter_ID,
                Teache_Constants.subject_ID,
                findViewById<EditText>(R.id.question).text.toString(),
                findViewById<EditText>(R.id.answer).text.toString(),
                difficulty_level_Value,
                "1")
        // Retrofit runs the call off the main thread and delivers these callbacks on it, so toasts
        // and finish can touch the UI directly.
        getcodes.enqueue(object : Callback<Successfull> {
            override fun onResponse(
                call: Call<Successfull>,
                response: Response<Successfull>
            ) {
                progressDialog.cancel()
                // Only HTTP 200 is inspected, and a 200 with an empty body throws at the assertion
                // below. Every other code gets the generic contact-developer toast.
                if (response.code() == 200) {
                    val myinfo = response.body()!!
                    // Status 1 means the question was saved: the server's message is shown and the
                    // screen finishes. When it was opened from BlanksActivity, that screen's
                    // onPostResume then reloads the list. Any other status keeps the form filled
                    // so the teacher can retry.
                    if (myinfo.status.equals(1)) {
                        Toast.makeText(this@AddNewBlankActivity, myinfo.message, Toast.LENGTH_LONG)
                            .show()
                        finish()
                    } else {
                        Toast.makeText(this@AddNewBlankActivity, myinfo.message, Toast.LENGTH_LONG)
                            .show()
                    }
                } else {
                    Toast.makeText(
                        this@AddNewBlankActivity,
                        getString(R.string.contact_to_developerteam),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            override fun onFailure(call: Call<Successfull>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(
                    this@AddNewBlankActivity,
                    getString(R.string.contact_to_developerteam),
                    Toast.LENGTH_LONG
                ).show()
            }
        })
    }
}
