/*
 * Lets an admin pick a session and an exam before opening the UFM student list. onCreate reads the
 * saved login, and Seesions_Levels fetches that admin's exams with Retrofit behind a
 * non-cancelable progress dialog. A successful reply fills two lists, each led by a placeholder.
 * Only then are the spinners attached, and their listeners update Selected_Session and
 * selected_Exam, which the Show Students button forwards as intent extras.
 */
package com.ixmedor.AdminModule.UI.ExamsReports.UFM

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

import java.util.ArrayList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UFMActivity : Admin_Save_info() {
    /**
     * Assigned only on a 200 reply. The exam spinner's listener indexes into it, and that listener
     * is attached only after this assignment.
     */
    private lateinit var examSeesionsLevels: Exam_SeesionsLevels
    private var Sessions_List = ArrayList<String>()
    /**
     * Index 0 is the "Select Exam" placeholder, so entry i+1 names exams[i]. That offset is why
     * the exam listener subtracts 1.
     */
    private var Exam_List = ArrayList<String>()
    /**
     * Stays empty until a real exam is chosen. It is sent as the "Selected_Level" extra.
     */
    private var selected_Exam = ""
    private lateinit var adminLoginInfo: AdminLoginInfo
    private lateinit var progressDialog: ProgressDialog
    private var Selected_Session:String = "Select Session"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ufmactivity)
        // Force-unwrapped, so this throws if no login was saved.
        adminLoginInfo = Get_AdminLogin_Informations(this)!!
        // The request runs asynchronously, so the button below can be pressed before any reply. It
        // then sends the placeholder session and an empty exam.
        Seesions_Levels(adminLoginInfo.barcode)


        findViewById<LinearLayout>(R.id.back_dash).setOnClickListener {
            finish()
        }

        // Selected_Session holds the placeholder until the session spinner's listener sets it.
        // That listener is attached after a successful fetch.
        findViewById<AppCompatButton>(R.id.show_students).setOnClickListener {
            val intent = Intent(this, ShowStudentUFMActivity::class.java)
            intent.putExtra("Selected_Session",Selected_Session)
            intent.putExtra("Selected_Level",selected_Exam)
            startActivity(intent)
        }
    }


    /**
     * Example: exams A (id 7) and B (id 9) give the list ["Select Exam", "A", "B"]. Choosing
     * position 2 stores exams[1].id, which is "9".
     */
    private fun select_exam_method(colors: ArrayList<String>) {
        val adapter = ArrayAdapter(
            this,
            R.layout.custom_spinner_item,
            colors
        )
        adapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item)
        findViewById<Spinner>(R.id.spinner_Exam1).apply {
            this.adapter = adapter
        }
        findViewById<Spinner>(R.id.spinner_Exam1).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // entry 0 is the "Select Exam" placeholder
                    selected_Exam = if (position == 0) {
                        ""

                    } else {
                        examSeesionsLevels.exams[position - 1].id.toString()
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>) {

                }

            }
    }

    /**
     * Sessions are deduplicated, so positions here do not line up with exams. The listener
     * therefore reads the name straight from the list, whose placeholder at 0 needs no offset.
     */
    private fun select_session_method(colors: ArrayList<String>) {
        val adapter = ArrayAdapter(
            this,
            R.layout.custom_spinner_item,
            colors
        )
        adapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item)
        findViewById<Spinner>(R.id.spinner_session1).apply {
            this.adapter = adapter
        }

        findViewById<Spinner>(R.id.spinner_session1).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The placeholder position stores the literal "Select Session" string; any
                    // other position stores that session's name.
                    Selected_Session = if (position == 0)
                        "Select Session"
                    else
                        colors[position]

                }

                override fun onNothingSelected(parent: AdapterView<*>) {

                }

            }
    }
    private fun Seesions_Levels(barcode: String) {
        progressDialog = ProgressDialog(this).apply {
            isIndeterminate = true
        }

        progressDialog.setMessage(getString(R.string.loginin_wait))
        progressDialog.show()
        // Non-cancelable, so the screen stays blocked until onResponse or onFailure dismisses it.
        progressDialog.setCancelable(false)
        val apiInterface = StudentRetrofitInstanceClient.retrofitInstance.create(
            AdminAPIInterface::class.java)
        val sessionsCall = apiInterface.Exam_Sessions_Levels(barcode, Admin_Constants.campus_ID, "API_KEY_PLACEHOLDER")
        sessionsCall.enqueue( object : Callback<Exam_SeesionsLevels> {
            override fun onResponse(
                call: Call<Exam_SeesionsLevels>,
                response: Response<Exam_SeesionsLevels>
            ) {
                progressDialog.cancel()
                // Only code 200 is handled. Any other code just dismisses the dialog with no
                // message, and the spinners stay empty.
                if (response.code() == 200) {
                    // Force-unwrapped, so this throws if a 200 reply has no body.
                    examSeesionsLevels = response.body()!!
                    if (examSeesionsLevels.status == 1) {
                        Sessions_List.add("Select Session")
                        Exam_List.add("Select Exam")
                        for (i in examSeesionsLevels.exams.indices) {
                            Exam_List.add(examSeesionsLevels.exams[i].exam_name)
                            // The linear contains check keeps the first-seen order. Example:
                            // sessions S1, S1, S2 give ["Select Session", "S1", "S2"].
                            if(!Sessions_List.contains(examSeesionsLevels.exams[i].session)){
                                Sessions_List.add(examSeesionsLevels.exams[i].session)
                            }
                        }

                        // Both spinners are set only after both lists are complete.
                        select_exam_method(Exam_List)
                        select_session_method(Sessions_List)
                    } else {
                        // When status is not 1, the server's message is shown and no spinners are
                        // set.
                        Toast.makeText(
                            this@UFMActivity,
                            examSeesionsLevels.message,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }

            override fun onFailure(call: Call<Exam_SeesionsLevels>, t: Throwable) {
                // Network or parsing failure: the dialog closes and a generic contact message is
                // shown.
                progressDialog.cancel()
                Toast.makeText(
                    this@UFMActivity,
                    getString(R.string.contact_to_developerteam),
                    Toast.LENGTH_LONG
                ).show()
            }

        })

    }
}
