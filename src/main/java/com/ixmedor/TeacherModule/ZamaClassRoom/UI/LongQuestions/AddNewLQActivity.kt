/*
 * Lets a teacher enter a long question with its answer and a difficulty level, then posts it to
 * the server under the topic, chapter and subject held in Teache_Constants. onCreate loads the
 * saved login, fills the level spinner and wires the save and back buttons. The save button checks
 * both text fields before it calls Saave_LQ. Saave_LQ shows a blocking progress dialog and
 * enqueues the create request. Its callbacks cancel the dialog and report the result in a toast,
 * and they close the screen only when the server reports status 1.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.UI.LongQuestions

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

class AddNewLQActivity : TeacherSavedInfo() {

    /**
     * Set in onCreate with a non-null assertion, so a missing saved login throws before the screen
     * is usable; its barcode is sent with every create request.
     */
    lateinit var teacherLoginInfo: TeacherLoginInfo
    /**
     * Holds the level as text; only the spinner listener writes it and Saave_LQ reads it, so it
     * must be set before a save or reading the lateinit throws.
     */
    lateinit var difficulty_level_Value: String
    private lateinit var progressDialog: ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_new_l_q)

        Banner_Ad(this@AddNewLQActivity)
        teacherLoginInfo = Get_TeacherLogin_Informations(this@AddNewLQActivity)!!

        val difficulty_level = resources.getStringArray(R.array.Difficulty_Level)

        // Items come from the Difficulty_Level array in order, so a spinner position maps directly
        // onto the level number sent to the server.
        findViewById<Spinner?>(R.id.difficulty_level)?.adapter =
            ArrayAdapter(this, android.R.layout.simple_spinner_item, difficulty_level)
        findViewById<Spinner?>(R.id.difficulty_level)?.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                // Picking the first entry (position 0) stores "1", and picking the third (position
                // 2) stores "3".
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Levels are stored 1-based
                    difficulty_level_Value =
                        (position + 1).toString()
                }

                // Leaves the earlier value untouched, so the last chosen level is kept.
                override fun onNothingSelected(parent: AdapterView<*>) {

                }
            }

        findViewById<AppCompatButton>(R.id.save_tf).setOnClickListener {

            // Each field must hold at least one character; text made only of spaces passes this
            // check and is sent as it is.
            if (findViewById<EditText>(R.id.question).text.isNullOrEmpty() || findViewById<EditText>(
                    R.id.answer
                ).text.isNullOrEmpty()
            ) {
                Toast.makeText(
                    this@AddNewLQActivity,
                    getString(R.string.true_false_question),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                Saave_LQ()
            }

        }

        findViewById<LinearLayout>(R.id.back_add_lq).setOnClickListener {
            finish()
        }
    }

    /**
     * Builds the service from the shared Retrofit instance and sends, in this order, the teacher
     * barcode, the topic, chapter and subject IDs, the current field text, the level and the
     * literal "1"; the call is asynchronous, so the dialog stays up until a callback cancels it.
     */
    private fun Saave_LQ() {
        progressDialog = ProgressDialog(this)
        progressDialog.setIndeterminate(true)
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()
        // Because the dialog cannot be cancelled, the user cannot dismiss it and press save again
        // while the request is pending.
        progressDialog.setCancelable(false)
        val retrofitInstance = StudentRetrofitInstanceClient.getRetrofitInstance()
        val retrofitAPI = retrofitInstance.create(TeacherAPIInterface::class.java)
        retrofitAPI.Create_LongQuestion(
            teacherLoginInfo.barcode,
            Teache_Constants.topic_ID,
            Teache_Constants.chapter_ID,
            Teache_Constants.subject_ID,
            findViewById<EditText>(R.id.question).text.toString(),
            findViewById<EditText>(R.id.answer).text.toString(),
            difficulty_level_Value,
            "1"

        )
            .enqueue(object : Callback<Successfull?> {
                override fun onResponse(
                    call: Call<Successfull?>,
                    response: Response<Successfull?>
                ) {
                    // Only HTTP 200 is read here; any other code shows a generic message.
                    progressDialog.cancel()
                    if (response.code() == 200) {
                        val body: Successfull? = response.body()
                        // The body!! assertion throws if a 200 response arrives without a body;
                        // status 1 means the question was saved, and finish returns to the
                        // previous screen.
                        if (body!!.status == 1) {
                            Toast.makeText(
                                this@AddNewLQActivity,
                                body.message,
                                Toast.LENGTH_LONG
                            ).show()
                            finish()

                        } else {


                            // Any other status shows the server's message and leaves the form
                            // filled, so the teacher can correct it and try again.
                            Toast.makeText(
                                this@AddNewLQActivity,
                                body.message,
                                Toast.LENGTH_LONG
                            ).show()

                        }

                    } else {
                        Toast.makeText(this@AddNewLQActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                    }
                }

                // Runs on network errors or a response that cannot be read; the entered text stays
                // on screen for a retry.
                override fun onFailure(call: Call<Successfull?>, t: Throwable) {
                    progressDialog.cancel()
                    Toast.makeText(
                        this@AddNewLQActivity,
                        getString(R.string.contact_to_developerteam),
                        Toast.LENGTH_LONG
                    ).show()
                }
            })
    }
}
