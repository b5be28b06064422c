/*
 * Shows a settings screen whose rows open password change, help and two web pages, and lists the
 * logged-in student's siblings so the user can switch accounts. On creation it asks Firebase for
 * an instance ID token in the background and keeps it in the token field. Tapping a sibling sends
 * that sibling's username and password, with the token, to the login API. If the token has not
 * arrived yet, the tap requests it again and logs in once that request finishes, whether it
 * succeeded or not. A successful login saves the new credentials and login info, then opens the
 * dashboard and closes this screen.
 */
package com.ixmedor.StudentModule.MainDashBoard.Ui

import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltavia.retrofitdemo.StudentAPIInterface
import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.StudentModule.Constants.Student_Constants
import com.ixmedor.StudentModule.MainDashBoard.Adapters.SibblingsListAdapter
import com.ixmedor.StudentModule.MainDashBoard.Adapters.onSiblingClickListner
import com.ixmedor.StudentModule.MainDashBoard.Models.LoginInfo.Sibling
import com.ixmedor.StudentModule.MainDashBoard.Models.LoginInfo.StudentLoginInfo

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class  SettingActivity : AppCompatActivity(), onSiblingClickListner
{
    // Created anew by each Student_Login call and closed from that call's Retrofit callbacks, so
    // it always refers to the dialog of the most recent request.
    private lateinit var progressDialog: ProgressDialog
    private lateinit var saveStudentInfo: SaveStudentInfo
    private lateinit var saveStudentModueInfo: SaveStudentInfo
    private lateinit var studentLoginInfo: StudentLoginInfo
    // Push token sent with every login request; it stays empty until a Firebase request succeeds,
    // and a login sent before then carries the empty string.
    private var token = ""
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)

        // Started before the views are wired so the token has a head start before any sibling can
        // be tapped; the result arrives asynchronously.
        Get_Firebase_Token()

        findViewById<LinearLayout>(R.id.back_settings).setOnClickListener({
            finish()
        })

        saveStudentModueInfo = SaveStudentInfo()
        saveStudentInfo = SaveStudentInfo()
        saveStudentInfo.Load_Banner_Ad(this)
        // Reads the stored login info; its bio data fills the shared student name and its siblings
        // fill the account list below.
        studentLoginInfo = saveStudentInfo.Get_StudnetLogin_Informations(this)!!
        Student_Constants.student_Name = studentLoginInfo.bio_data.name



    findViewById<LinearLayout>(R.id.update_password).setOnClickListener {
        startActivity(Intent(this@SettingActivity,UpdatePasswordActivity::class.java))
    }
    findViewById<LinearLayout>(R.id.privacy_policy).setOnClickListener {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://school-portal.example/termsandconditions.php")
            )
        )
    }
    findViewById<LinearLayout>(R.id.terms_conditions).setOnClickListener {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://school-portal.example/termsandconditions.php")))
    }
    findViewById<LinearLayout>(R.id.help).setOnClickListener {
        startActivity(Intent(this@SettingActivity,ContactUsActivity::class.java))
    }
    var layoutManager: LinearLayoutManager = LinearLayoutManager(
        this@SettingActivity,
        RecyclerView.VERTICAL,
        false
    )
    findViewById<RecyclerView>(R.id.accounts_list).layoutManager = layoutManager
    // The activity itself is passed as the click listener, so a tap on a row reaches onItemClick.
    var siblingnsListAdapter = SibblingsListAdapter(studentLoginInfo.siblings, this)
    findViewById<RecyclerView>(R.id.accounts_list).setAdapter(siblingnsListAdapter)

    }

    // Makes sure a token attempt has finished before logging in as the tapped sibling.
    override fun onItemClick(sibling: Sibling, position: Int) {

        // Empty means the startup request failed or has not completed yet, so a fresh request is
        // made here.
        if (token.isEmpty()) {
            FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener { task ->
                if (task.isSuccessful()) {
                    token = task.getResult()!!.token
                } else {
                    Log.w("SettingActivity", "Push token request failed", task.getException())
                }
                // Runs in both branches, so a failed token request still logs in, with the token
                // left empty.
                Student_Login(sibling.username, sibling.password)
            }
            // Returns so the login is not sent twice; the listener above sends it.
            return
        }
        Student_Login(sibling.username,sibling.password)
    }


    // Logs in with the given credentials and, on success, replaces the stored session with the
    // returned one.
    private fun Student_Login(Barcode: String, Password: String) {


        progressDialog = ProgressDialog(this)
        progressDialog.setIndeterminate(true)
        progressDialog.setMessage(getString(R.string.changing_account))
        progressDialog.show()
        // Because the user cannot dismiss it, every callback path below has to close it.
        progressDialog.setCancelable(false)

        val retrofit = StudentRetrofitInstanceClient.getRetrofitInstance()
        val retrofitInterface = retrofit.create(StudentAPIInterface::class.java)

        retrofitInterface.Student_Login(Barcode, Password, token, "Android")
            .enqueue(object : Callback<StudentLoginInfo> {
                override fun onResponse(
                    call: Call<StudentLoginInfo>,
                    response: Response<StudentLoginInfo>
                ) {
                    // Only HTTP 200 is read. A 200 whose status is not 1 shows the server's
                    // message and keeps the user on this screen.
                    if (response.code() == 200) {
                        progressDialog.cancel()
                        val studentInfo = response.body()!!
                        if (studentInfo.status == 1) {
                            // Stores the chosen sibling's credentials as the current account, then
                            // its login info, before the dashboard is opened.
                            saveStudentModueInfo.Save_Username(Barcode, this@SettingActivity)
                            saveStudentModueInfo.Save_Password(
                                Password,
                                this@SettingActivity
                            )
                            saveStudentInfo.Set_StudnetLogin_Informations(
                                studentInfo,
                                this@SettingActivity
                            )
                            val intent =
                                Intent(this@SettingActivity, MainDashBoardActivity::class.java)
                            startActivity(intent)
                            finish()
                        } else {
                            Toast.makeText(
                                this@SettingActivity,
                                studentInfo.message,
                                Toast.LENGTH_LONG
                            ).show()
                        }

                    } else {
                        // The dialog is not cancelable, so close it on any other status code
                        progressDialog.cancel()
                    }

                }

                // Network or parsing failures close the dialog and show a generic message.
                override fun onFailure(call: Call<StudentLoginInfo>, t: Throwable) {
                    progressDialog.cancel()
                    Toast.makeText(
                        this@SettingActivity,
                        getString(R.string.contact_to_developerteam),
                        Toast.LENGTH_LONG
                    ).show()
                }

            })
    }




    // Public and called from onCreate. It fills token on success and only logs a warning on
    // failure, which leaves token empty so onItemClick requests it again.
    fun Get_Firebase_Token() {
        FirebaseInstanceId.getInstance().getInstanceId()

            .addOnCompleteListener(object : OnCompleteListener<InstanceIdResult> {
                override fun onComplete(task: Task<InstanceIdResult>) {
                    if (!task.isSuccessful()) {
                        Log.w("SettingActivity", "Push token request failed", task.getException())
                        return;
                    }

                    // Get new Instance ID token
                    token = task.getResult()!!.token

                }
            })

    }
}
