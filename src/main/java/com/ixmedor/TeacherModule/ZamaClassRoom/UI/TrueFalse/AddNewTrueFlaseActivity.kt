/*
 * Collects a new true/false question from the teacher and sends it to the backend through
 * Retrofit. The two spinners each store the 1-based position of their choice as a string in a
 * field. The save button checks that the question is not empty before calling Saave_TrueFalse.
 * That call sends the login barcode, the topic, chapter and subject IDs from Teache_Constants, the
 * question text and both spinner values. The asynchronous callback closes the screen only when the
 * response status is 1.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.UI.TrueFalse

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

class AddNewTrueFlaseActivity : TeacherSavedInfo() {
    /**
     * Holds the 1-based position of the chosen TF_Selection entry as a string; only the first
     * spinner's listener writes it, and Saave_TrueFalse reads it.
     */
    lateinit var TrueFlase_Value: String
    /**
     * Holds the 1-based position of the chosen Difficulty_Level entry as a string, written by the
     * second spinner's listener.
     */
    lateinit var difficulty_level_Value: String
    /**
     * A new dialog is built on every save, and both callbacks cancel it.
     */
    private lateinit var progressDialog: ProgressDialog
    lateinit var teacherLoginInfo: TeacherLoginInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_new_true_flase)
        Banner_Ad(this)
        // The !! throws here if no saved login comes back; the barcode in this object goes with
        // every save request.
        teacherLoginInfo = Get_TeacherLogin_Informations(this)!!
        val levels = resources.getStringArray(R.array.TF_Selection)
        val difficulty_level = resources.getStringArray(R.array.Difficulty_Level)

        val truefalse = findViewById<Spinner>(R.id.spinner)
        val level = findViewById<Spinner>(R.id.difficulty_level)

        // findViewById returns null when the layout has no such id, and this check then leaves the
        // spinner unwired.
        if (truefalse != null) {
            val adapter = ArrayAdapter(this,
                android.R.layout.simple_spinner_item, levels)
            truefalse.adapter = adapter
            truefalse.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>,
                                            view: View?, position: Int, id: Long) {
                    // Spinner positions start at 0, so the first entry is stored as "1" and the
                    // second as "2".
                    TrueFlase_Value = (position+1).toString()
                }
                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }
        }


        if (level != null) {
            val adapter = ArrayAdapter(this,
                android.R.layout.simple_spinner_item, difficulty_level)
            level.adapter = adapter
            level.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>,
                                            view: View?, position: Int, id: Long) {
                    difficulty_level_Value = (position+1).toString()
                }
                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }
        }


        val button = findViewById<AppCompatButton>(R.id.save_tf)
        button.setOnClickListener {
            val quesiton = findViewById<EditText>(R.id.question)
            // Only the length is checked, so a question made only of spaces has a length above
            // zero and is still saved.
            val answer = quesiton.text.length
            if (answer == 0) {
                Toast.makeText(this, getString(R.string.true_false_question), Toast.LENGTH_LONG).show()
            } else {
                Saave_TrueFalse()
            }
        }
        val linear = findViewById<View>(R.id.back_add_tf) as LinearLayout
        linear.setOnClickListener {
            this.finish()
        }
    }

    private fun Saave_TrueFalse() {
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()
        // Because the dialog cannot be cancelled, back presses do not close it, and it stays on
        // screen until onResponse or onFailure cancels it.
        progressDialog.setCancelable(false)
        val apiInterface: TeacherAPIInterface = StudentRetrofitInstanceClient.getRetrofitInstance().create(TeacherAPIInterface::class.java)
        // The arguments are positional and must follow the parameter order of ADD_Ture_False; the
        // question text is read from the view again at this point.
        val call = apiInterface.ADD_Ture_False(
            teacherLoginInfo.barcode,
            Teache_Constants.topic_ID,
            Teache_Constants.chapter_ID,
            Teache_Constants.subject_ID,
            findViewById<EditText>(R.id.question).text.toString(),
            TrueFlase_Value,
            difficulty_level_Value,
            "1"
        )

        call.enqueue(object : Callback<Successfull> {
            override fun onResponse(call: Call<Successfull>, response: Response<Successfull>) {
                progressDialog.cancel()
                // Any HTTP code other than 200 only removes the dialog and shows no message.
                if (response.code() == 200) {
                    // The !! throws if a 200 response has no body.
                    val jsonResponse: Successfull? = response.body()!!
                    // When status is 1, the message is shown and finish() returns to the previous
                    // screen; for any other status the message is shown and the screen stays open,
                    // so the teacher can try again.
                    if (jsonResponse!!.status == 1) {
                        Toast.makeText(this@AddNewTrueFlaseActivity,
                            jsonResponse.message,
                            Toast.LENGTH_LONG).show()
                        finish()
                    } else {
                        Toast.makeText(this@AddNewTrueFlaseActivity,
                            jsonResponse.message,
                            Toast.LENGTH_LONG).show()
                    }
                }
            }
            // Reached when the request produces no HTTP response, for example on a network error;
            // the same fixed text is shown whatever the cause.
            override fun onFailure(call: Call<Successfull>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(this@AddNewTrueFlaseActivity,
                    getString(R.string.contact_to_developerteam),
                    Toast.LENGTH_LONG).show()
            }
        })
    }
}
