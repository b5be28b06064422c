/*
 * Lets the student change the password after two local checks. The old password must equal the one
 * in the stored login info, and the new and retyped passwords must match. It then sends the
 * barcode and new password to the server while an uncancellable progress dialog is shown. On a
 * success status it stores the "LOG_OUT" login state and opens LoginSelectionActivity, so the
 * student has to sign in again.
 */
package com.ixmedor.StudentModule.MainDashBoard.Ui

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton

import com.zaltavia.retrofitdemo.StudentAPIInterface
import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.LoginSelectionActivity
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.StudentModule.MainDashBoard.Models.LoginInfo.StudentLoginInfo
import com.ixmedor.StudentModule.MainDashBoard.Models.Successfull

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdatePasswordActivity : AppCompatActivity() {

    private lateinit var saveStudentInfo: SaveStudentInfo
    private lateinit var studentLoginInfo: StudentLoginInfo
    private lateinit var progressDialog: ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_password)
        saveStudentInfo = SaveStudentInfo()
        saveStudentInfo!!.Load_Banner_Ad(this)
        // The stored login info is forced non-null, so the screen throws on open if none has been
        // saved.
        studentLoginInfo = saveStudentInfo!!.Get_StudnetLogin_Informations(this)!!


        findViewById<AppCompatButton>(R.id.reset_Password).setOnClickListener {

            // The checks run in order: a wrong old password, compared with the stored bio_data
            // copy, is reported first, and the mismatch check runs only after it passes.
            if (findViewById<EditText>(R.id.old_password).text.toString() != studentLoginInfo!!.bio_data.password){

                Toast.makeText(this@UpdatePasswordActivity,getString(R.string.incorrect_old_password) , Toast.LENGTH_SHORT).show()

            }else if (findViewById<EditText>(R.id.new_password).text.toString() != findViewById<EditText>(R.id.re_type_password).text.toString()){
                Toast.makeText(this@UpdatePasswordActivity,getString(R.string.new_password_not_match) , Toast.LENGTH_SHORT).show()
            }else{

                // This runs only when both checks pass. The new password is read again from its
                // field.
                Change_Password(studentLoginInfo.barcode , findViewById<EditText>(R.id.new_password).text.toString() )

            }


        }

        findViewById<LinearLayout>(R.id.back_update).setOnClickListener {
            finish()
        }
    }


    private fun Change_Password(barcode: String, password: String) {

        progressDialog = ProgressDialog(this)
        progressDialog.setIndeterminate(true)
        progressDialog.setMessage(getString(R.string.updating_password))
        progressDialog.show()
        // Only the callbacks below can close the dialog.
        progressDialog.setCancelable(false)


        val Mys = StudentRetrofitInstanceClient.retrofitInstance!!
            .create(StudentAPIInterface::class.java)


        val apiCall = Mys.Change_Password(barcode , password)
        apiCall.enqueue(object : Callback<Successfull> {
            override fun onResponse(call: Call<Successfull>, response: Response<Successfull>) {
                val StatusCode = response.code()
                // Only an exact 200 is treated as a reply to inspect; any other code shows the
                // generic message.
                if (StatusCode == 200) {

                    progressDialog.cancel()
                    // A 200 response with an empty body throws here.
                    val as_response = response.body()!!
                    if (as_response.status == 1) {


                        // On success the server's own message is shown before the logout.
                        Toast.makeText(
                            this@UpdatePasswordActivity,
                            as_response!!.message,
                            Toast.LENGTH_LONG
                        ).show()

                        //LOGOUT FROM THIS DEVICE
                        finish()
                        // The "LOG_OUT" login state is saved before the login selection screen
                        // opens, and this screen is finished so back does not return to it.
                        saveStudentInfo!!.Save_Login_Satus("LOG_OUT", this@UpdatePasswordActivity)
                        startActivity(Intent(this@UpdatePasswordActivity,LoginSelectionActivity::class.java))
                        finish()


                    } else {

                        // With a non-1 status the dialog is already cancelled and the screen stays
                        // open, so the student can try again.
                        Toast.makeText(
                            this@UpdatePasswordActivity,
                            as_response!!.message,
                            Toast.LENGTH_LONG
                        ).show()

                    }
                } else {
                    progressDialog.cancel()
                    Toast.makeText(
                        this@UpdatePasswordActivity,
                        getString(R.string.contact_to_developerteam),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            // A network or conversion failure shows the same generic message as a non-200 code.
            override fun onFailure(call: Call<Successfull>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(
                    this@UpdatePasswordActivity,
                    getString(R.string.contact_to_developerteam),
                    Toast.LENGTH_LONG
                ).show()
            }
        })
    }


}
