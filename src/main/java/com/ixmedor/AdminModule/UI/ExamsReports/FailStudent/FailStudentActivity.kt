/*
 * Lets an admin pick a session and an exam before opening the failed-student list. onCreate reads
 * the saved login, then Seesions_Levels fetches the exams for that barcode and campus. When the
 * reply has status 1, it fills two lists that each start with a prompt and binds them to the two
 * spinners. The spinner listeners write Selected_Session and selected_Exam. The show_students
 * click checks both values and passes them as extras to ShowFailStudentActivity.
 */
package com.ixmedor.AdminModule.UI.ExamsReports.FailStudent

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton

import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.AdminModule.AConstants.Admin_Constants
import com.ixmedor.AdminModule.AConstants.Admin_Save_info
import com.ixmedor.AdminModule.ANetwork.AdminAPIInterface
import com.ixmedor.AdminModule.Models.Login.AdminLoginInfo
import com.ixmedor.AdminModule.Models.Select_Session_Exam.Exam_SeesionsLevels
import com.ixmedor.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FailStudentActivity : Admin_Save_info() {

    private lateinit var progressDialog: ProgressDialog
    private lateinit var adminLoginInfo: AdminLoginInfo
    private lateinit var examSeesionsLevels: Exam_SeesionsLevels
    /**
     * Both lists are filled once, in the response callback, and index 0 of each always holds the
     * prompt row.
     */
    private val Sessions_List = ArrayList<String>()
    private val Exam_List = ArrayList<String>()
    /**
     * Stays uninitialized until the session spinner reports its first selection, which happens
     * only after the response has bound it.
     */
    private lateinit var Selected_Session: String
    /**
     * Holds the chosen exam's id as text, not its name; an empty string means no exam is chosen.
     */
    private var selected_Exam = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fail_student)


        // The !! throws if no admin login has been saved.
        adminLoginInfo = Get_AdminLogin_Informations(this)!!

        Seesions_Levels(adminLoginInfo.barcode)
        findViewById<LinearLayout>(R.id.back_dash).setOnClickListener {
            finish()
        }

        findViewById<AppCompatButton>(R.id.show_students).setOnClickListener {
            // The isInitialized check is needed because the button can be tapped before the
            // session spinner exists, and reading an unset lateinit would throw.
            if (!::Selected_Session.isInitialized || Selected_Session == ""){
                Toast.makeText(this,"Please Select Session",Toast.LENGTH_LONG).show()
            }else if (selected_Exam == ""){
                Toast.makeText(this,"Please Select Exam",Toast.LENGTH_LONG).show()
            }else{
                val intent = Intent(this, ShowFailStudentActivity::class.java)
                intent.putExtra("Selected_Session",Selected_Session)
                // The exam id travels under the key "Selected_Level", which
                // ShowFailStudentActivity reads and sends as the level.
                intent.putExtra("Selected_Level",selected_Exam)
                startActivity(intent)
            }
        }
    }

    /**
     * Exam_List holds one name per exam, in the same order as examSeesionsLevels.exams and after
     * the prompt, so a row position maps back to an exam.
     */
    private fun select_exam_method(colors: ArrayList<String>) {

        val adapter = ArrayAdapter(this, R.layout.custom_spinner_item, colors)
        adapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item)
        val spinner = findViewById<Spinner>(R.id.spinner_Exam1)
        spinner.adapter = adapter


        findViewById<Spinner>(R.id.spinner_Exam1).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, l: Long) {

                // Position 0 is the "Select Exam" prompt
                selected_Exam = if (position == 0) {
                    ""
                } else {
                    // The position is shifted by one for the prompt: position 3 selects exams[2]
                    // and stores its id.
                    examSeesionsLevels.exams[position - 1].id.toString()
                }


            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }

    }

    /**
     * The session list is deduplicated, so its positions do not line up with exams; the listener
     * therefore takes the session text straight from the list.
     */
    private fun select_session_method(colors: ArrayList<String>) {

        val adapter = ArrayAdapter(this, R.layout.custom_spinner_item, colors)
        adapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item)
        val spinner = findViewById<Spinner>(R.id.spinner_session1)
        spinner.adapter = adapter


        findViewById<Spinner>(R.id.spinner_session1).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, l: Long) {

                // Position 0 is the "Select Session" prompt
                Selected_Session = if (position == 0) {
                    ""
                } else {
                    colors[position]
                }


            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }

    }


    /**
     * Shows a blocking progress dialog and enqueues the request; every callback path cancels the
     * dialog before showing results or a toast.
     */
    private fun Seesions_Levels(barcode: String) {

        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loginin_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)

        val aapii = StudentRetrofitInstanceClient.getRetrofitInstance()
            .create(AdminAPIInterface::class.java)
        val call = aapii.Exam_Sessions_Levels(barcode, Admin_Constants.campus_ID, "YOUR_APP_KEY")

        call.enqueue(object : Callback<Exam_SeesionsLevels> {
            override fun onResponse(call: Call<Exam_SeesionsLevels>, response: Response<Exam_SeesionsLevels>) {
                progressDialog.cancel()
                if (response.code() == 200) {

                    examSeesionsLevels = response.body()!!
                    if (examSeesionsLevels.status == 1) {


                        Sessions_List.add("Select Session")
                        Exam_List.add("Select Exam")
                        for (i in 0 until examSeesionsLevels.exams.size) {

                            Exam_List.add(examSeesionsLevels.exams[i].exam_name)

                            // Only sessions are deduplicated: exams in sessions A, A, B give
                            // ["Select Session", "A", "B"], while Exam_List keeps all three exam
                            // names.
                            if (!Sessions_List.contains(examSeesionsLevels.exams[i].session)) {
                                Sessions_List.add(examSeesionsLevels.exams[i].session)
                            }


                        }
                        // The spinners are bound only after both lists are complete, so each
                        // adapter sees the full data.
                        select_exam_method(Exam_List)

                        select_session_method(Sessions_List)

                    } else {

                        // On any status other than 1 the server message is shown and the spinners
                        // stay unbound, so the button keeps prompting for a session.
                        Toast.makeText(this@FailStudentActivity, examSeesionsLevels.message, Toast.LENGTH_LONG).show()
                    }


                } else {
                    Toast.makeText(this@FailStudentActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<Exam_SeesionsLevels>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(this@FailStudentActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
            }

        })

    }


}
