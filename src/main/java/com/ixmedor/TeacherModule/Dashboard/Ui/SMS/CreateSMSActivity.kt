/*
 * Sends one SMS, with a title and details typed by the teacher, to the students selected on the
 * previous screen. onCreate reads the class and section IDs from the Intent and loads the
 * logged-in teacher's info. It then turns Teache_Constants.class_Students into Students_JSONArray,
 * before any send can happen. Pressing send checks that both text fields are non-empty and calls
 * Send_SMS. Send_SMS posts the teacher barcode, the IDs, the texts and the array through
 * TeacherAPIInterface and reports the reply in a Toast.
 */
package com.ixmedor.TeacherModule.Dashboard.Ui.SMS

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton

import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Models.Successfull
import com.ixmedor.TeacherModule.Dashboard.Models.TeacherLogin.TeacherLoginInfo
import com.ixmedor.TeacherModule.TConstatnst.Teache_Constants
import com.ixmedor.TeacherModule.TConstatnst.TeacherSavedInfo
import com.ixmedor.TeacherModule.TNetworking.TeacherAPIInterface

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CreateSMSActivity :  TeacherSavedInfo() {

    private lateinit var teacherLoginInfo: TeacherLoginInfo
    lateinit var Section_ID: String
    lateinit var Class_ID: String
    private lateinit var progressDialog: ProgressDialog
    /**
     * Holds one {"student_id": …} object per selected student, filled by Get_Selected_Students and
     * sent as it is with each request.
     */
    val Students_JSONArray = JSONArray()
    override fun onCreate(savedInstanceState: Bundle?) {





        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_s_m_s)

        Section_ID = intent.getStringExtra("Section_ID")!!
        Class_ID = intent.getStringExtra("Class_ID")!!

        // The !! makes a missing saved login throw here instead of failing later at
        // teacherLoginInfo.barcode.
        teacherLoginInfo = Get_TeacherLogin_Informations(this)!!
        Banner_Ad(this)

        findViewById<AppCompatButton>(R.id.send_SMS).setOnClickListener(View.OnClickListener {

            // Only empty fields are rejected; a title made only of spaces has a length above zero
            // and passes.
            if (findViewById<EditText>(R.id.sms_title).text.length != 0 && findViewById<EditText>(R.id.sms_details).text.length != 0){

                Send_SMS()

            }else{
                Toast.makeText(this, getString(R.string.please_write_title_description),Toast.LENGTH_LONG).show()
            }

        })


        Get_Selected_Students()

        findViewById<LinearLayout>(R.id.back_create_sms).setOnClickListener{

            finish()
        }

    }

    private fun Send_SMS() {
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()

        // The user cannot dismiss the dialog, so it stays until one of the callbacks calls
        // cancel().
        progressDialog.setCancelable(false)
        val tapi =
            StudentRetrofitInstanceClient.getRetrofitInstance().create(TeacherAPIInterface::class.java)

        tapi.Send_SMS(teacherLoginInfo.barcode,Class_ID,Section_ID,findViewById<EditText>(R.id.sms_title).text.toString(),findViewById<EditText>(R.id.sms_details).text.toString(),Students_JSONArray)
            .enqueue(object :
                Callback<Successfull> {
                override fun onResponse(
                    call: Call<Successfull>,
                    response: Response<Successfull>
                ) {
                    // Only HTTP 200 reads the body. The screen closes only when the server's
                    // status is 1; otherwise its message is shown and the typed text stays for
                    // another try.
                    if (response.code() == 200) {
                        progressDialog.cancel()

                        val model = response.body()!!
                        if (model.status == 1) {

                            Toast.makeText(this@CreateSMSActivity, model.message, Toast.LENGTH_LONG).show()

                            finish()

                        } else {
                            Toast.makeText(this@CreateSMSActivity, model.message, Toast.LENGTH_LONG).show()
                        }

                    } else {
                        progressDialog.cancel()
                        Toast.makeText(this@CreateSMSActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                    }
                }

                // Network or conversion failure: close the dialog and show the generic error so
                // the screen stays usable.
                override fun onFailure(call: Call<Successfull>, t: Throwable) {
                    progressDialog.cancel()
                    Toast.makeText(this@CreateSMSActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                }
            })
    }

    fun Get_Selected_Students(){



        // The !! throws if the shared list was never set; an empty list yields an empty array, and
        // the request still carries it.
        for (singlestudent in Teache_Constants.class_Students!!){
            val studentobject = JSONObject()
            studentobject.put("student_id",singlestudent.student_id)
            Students_JSONArray.put(studentobject)
        }


    }
}
