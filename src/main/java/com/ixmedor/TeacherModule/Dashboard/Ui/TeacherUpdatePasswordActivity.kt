/*
 * Lets a logged-in teacher change their password. It checks the typed old password against the one
 * in the saved login info, then checks that the new password matches the retyped one. When both
 * checks pass, it sends the retyped value to the server with the teacher's barcode. On success the
 * login status is stored as "LOG_OUT" and the user is sent to login selection.
 */
package com.ixmedor.TeacherModule.Dashboard.Ui

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton

import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.LoginSelectionActivity
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.StudentModule.MainDashBoard.Models.LoginInfo.StudentLoginInfo
import com.ixmedor.StudentModule.MainDashBoard.Models.Successfull
import com.ixmedor.TeacherModule.Dashboard.Models.TeacherLogin.TeacherLoginInfo
import com.ixmedor.TeacherModule.TConstatnst.TeacherSavedInfo
import com.ixmedor.TeacherModule.TNetworking.TeacherAPIInterface

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TeacherUpdatePasswordActivity : TeacherSavedInfo() {
    private lateinit var teacherLoginInfo: TeacherLoginInfo
    private lateinit var progressDialog: ProgressDialog
    private lateinit var studentLoginInfo: StudentLoginInfo
    /**
     * Created in onCreate and used only in the success callback to store the logout status.
     */
    private lateinit var saveStudentInfo: SaveStudentInfo


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_teacher_update_password)

        saveStudentInfo = SaveStudentInfo()

        Banner_Ad(this)

        // Assumes a saved teacher login exists. The !! throws at screen start if there is none.
        teacherLoginInfo = Get_TeacherLogin_Informations(this)!!

        findViewById<AppCompatButton>(R.id.reset_Password).setOnClickListener {
            val old_Password = findViewById<EditText>(R.id.Old_password).text.toString()
            // The old password is checked only against the locally saved copy, with no server
            // call. A stale saved login can therefore reject the correct current password.
            if (old_Password != teacherLoginInfo.employee_data!!.password) {

                Toast.makeText(this, getString(R.string.passwor_incorrect), Toast.LENGTH_LONG)
                    .show()
            } else if (findViewById<EditText>(R.id.new_password).text.toString() != findViewById<EditText>(
                    R.id.re_type_password
                ).text.toString()
            ) {
                Toast.makeText(
                    this,
                    getString(R.string.new_password_not_match),
                    Toast.LENGTH_LONG
                )
                    .show()
            } else {
                // The request runs only after both checks pass. The barcode identifies the teacher
                // to the server.
                Update_password(teacherLoginInfo.barcode)
            }

        }

        findViewById<LinearLayout>(R.id.back_update_password).setOnClickListener {
            finish()
        }


    }


    /**
     * Uses the same non-cancellable dialog pattern as the login call, with its own message.
     */
    private fun Update_password(barcode: String) {
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.updating_password))
        progressDialog.show()
        progressDialog.setCancelable(false)

        val retrofitService =
            StudentRetrofitInstanceClient.retrofitInstance.create(TeacherAPIInterface::class.java)
        // Sends the retyped field, which the click handler has already confirmed equals
        // new_password. The text is read again when this method runs.
        val call = retrofitService.Update_password(
            barcode,
            findViewById<EditText>(R.id.re_type_password).text.toString(),
        )

        call.enqueue(object : Callback<Successfull> {
            override fun onResponse(call: Call<Successfull>, response: Response<Successfull>) {
                progressDialog.cancel()
                // Only HTTP 200 is handled. Other codes just close the dialog and leave the user
                // on this screen.
                if (response.code() == 200) {
                    val apiData = response.body()!!
                    // A status of 1 is success. Any other status shows the server message and
                    // keeps the screen open so the user can retry.
                    if (apiData.status == 1) {

                        Toast.makeText(
                            this@TeacherUpdatePasswordActivity,
                            apiData.message,
                            Toast.LENGTH_LONG
                        )
                            .show()
                        // finish only marks the activity to close, so the status save and
                        // startActivity below still run from this callback.
                        finish()
                        // The logout status is stored through the student-side SaveStudentInfo
                        // helper.
                        saveStudentInfo.Save_Login_Satus("LOG_OUT", this@TeacherUpdatePasswordActivity)
                        startActivity(
                            Intent(
                                this@TeacherUpdatePasswordActivity,
                                LoginSelectionActivity::class.java
                            )
                        )
                        finish()
                    } else {
                        Toast.makeText(
                            this@TeacherUpdatePasswordActivity,
                            apiData.message,
                            Toast.LENGTH_LONG
                        )
                            .show()
                    }

                }
            }

            // Reached on network or conversion failure. The password stays unchanged on this
            // device, and the user sees a generic message.
            override fun onFailure(call: Call<Successfull>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(
                    this@TeacherUpdatePasswordActivity,
                    getString(R.string.contact_to_developerteam),
                    Toast.LENGTH_LONG
                )
                    .show()
            }
        })


    }

}
