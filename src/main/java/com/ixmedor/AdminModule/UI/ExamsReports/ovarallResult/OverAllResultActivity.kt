/*
 * Lets an admin pick a session and an exam from spinners, then opens ShowOverallStudentActivity
 * for that exam. onCreate starts one network fetch keyed by the saved admin barcode. On success,
 * the response fills both spinner lists and is kept in examSeesionsLevels. Only after that are the
 * spinners wired up, and their listeners write Selected_Session and Selected_Exam. The button
 * reads those two fields and stays blocked while either holds the empty string that the prompt
 * entries produce.
 */
package com.ixmedor.AdminModule.UI.ExamsReports.ovarallResult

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
import com.ixmedor.AdminModule.Models.Select_Session_Exam.Exam_Session
import com.ixmedor.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OverAllResultActivity : Admin_Save_info() {
    /**
     * Loaded in onCreate before the request is sent, because the request needs its barcode.
     */
    private lateinit var adminLoginInfo: AdminLoginInfo
    /**
     * Set only inside a successful response. The exam spinner listener indexes into its exams
     * list.
     */
    private lateinit var examSeesionsLevels: Exam_SeesionsLevels
    /**
     * Index 0 holds the "Select Session" prompt. Each distinct session name follows once, in the
     * order first seen.
     */
    private val Sessions_List:ArrayList<String> = ArrayList()
    /**
     * Index 0 holds the "Select Exam" prompt. Entry i + 1 is the name of
     * examSeesionsLevels.exams[i], so positions run one ahead of the exams list.
     */
    private val Exam_List:ArrayList<String> = ArrayList()
    /**
     * Empty means no session chosen; otherwise it holds the session name itself.
     */
    private var Selected_Session:String = ""
    /**
     * Empty means no exam chosen; otherwise it holds the chosen exam's id as text.
     */
    private var Selected_Exam = ""
    private lateinit var progressDialog:ProgressDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_over_all_result)
        // Inherited from Admin_Save_info. The non-null assertion throws if no admin login has been
        // saved.
        adminLoginInfo = Get_AdminLogin_Informations(this)!!
        Seesions_Levels(adminLoginInfo.barcode)

        findViewById<LinearLayout>(R.id.back_dash).setOnClickListener {
            finish()
        }

        findViewById<AppCompatButton>(R.id.show_students).setOnClickListener {
            // Both spinners reset their field to "" on the prompt row, so an empty value means
            // nothing was picked.
            if(Selected_Session == ""){
                Toast.makeText(this,"Please Select Session",Toast.LENGTH_LONG).show()
            }else{
                if (Selected_Exam == ""){
                    Toast.makeText(this,"Please Select Exam",Toast.LENGTH_LONG).show()
                }else{
                    val std = Intent(this,ShowOverallStudentActivity::class.java)
                    std.putExtra("Selected_Session",Selected_Session)
                    // The exam id travels under the key "Selected_Level", which is the key
                    // ShowOverallStudentActivity reads.
                    std.putExtra("Selected_Level",Selected_Exam)
                    startActivity(std)
                }
            }
        }

    }

    private fun select_exam() {
        val aa = ArrayAdapter(this,R.layout.custom_spinner_item, Exam_List)
        aa.setDropDownViewResource(R.layout.custom_spinner_dropdown_item)
        findViewById<Spinner>(R.id.spinner_Exam1).adapter = aa
        findViewById<Spinner>(R.id.spinner_Exam1).onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener{
            override fun onItemSelected(p0: AdapterView<*>, p1: View?, p2: Int, p3: Long) {
                // Position 0 is the prompt entry
                Selected_Exam = if(p2 == 0){
                    ""
                }else{
                    // Undoes the prompt offset: spinner position 3 maps to exams[2].
                    examSeesionsLevels.exams[p2-1].id.toString()
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>) {

            }

        }

    }

    private fun select_session() {
        val aa = ArrayAdapter(this, R.layout.custom_spinner_item, Sessions_List)

        aa.setDropDownViewResource(R.layout.custom_spinner_dropdown_item)
        findViewById<Spinner>(R.id.spinner_session1).adapter = aa
        findViewById<Spinner>(R.id.spinner_session1).onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener{
            override fun onItemSelected(p0: AdapterView<*>, p1: View?, p2: Int, p3: Long) {
                // Position 0 is the prompt entry
                Selected_Session = if(p2==0){
                    ""
                }else{
                    // Sessions are passed on by name, so no offset is needed here.
                    Sessions_List[p2]
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>) {

            }

        }
    }

    private fun Seesions_Levels(barcode: String) {

        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loginin_wait))
        progressDialog.show()
        // The dialog cannot be dismissed by the user; only the callbacks below close it.
        progressDialog.setCancelable(false)


        StudentRetrofitInstanceClient.getRetrofitInstance().create(AdminAPIInterface::class.java)
            .Exam_Sessions_Levels(barcode, Admin_Constants.campus_ID,"YOUR_APP_KEY").
            enqueue(object : Callback<Exam_SeesionsLevels> {
                override fun onResponse(
                    call: Call<Exam_SeesionsLevels>,
                    response: Response<Exam_SeesionsLevels>
                ) {
                    // Closed before the status check, so every response closes it. Non-200 codes
                    // show nothing further.
                    progressDialog.cancel()
                    if (response.code() == 200) {
                        // The non-null assertion throws if a 200 response has no body.
                        examSeesionsLevels = response.body()!!
                        if(examSeesionsLevels.status == 1){
                            // Prompts go in first so that position 0 is always the placeholder.
                            // The lists are only appended to, and this runs once per onCreate.
                            Sessions_List.add("Select Session")
                            Exam_List.add("Select Exam")
                            for(i in 0 until examSeesionsLevels.exams.size){
                                Exam_List.add(examSeesionsLevels.exams[i].exam_name)
                                // Removes repeated sessions: exams in sessions A, B, A give the
                                // list prompt, A, B.
                                if(!Sessions_List.contains(examSeesionsLevels.exams[i].session)){
                                    Sessions_List.add(examSeesionsLevels.exams[i].session)
                                }
                            }
                            // Adapters are attached only after both lists are filled, so the
                            // spinners show the loaded entries.
                            select_exam()
                            select_session()
                        }else{
                            Toast.makeText(this@OverAllResultActivity, examSeesionsLevels.message
                                ,Toast.LENGTH_LONG ).show()
                        }
                    }
                }

                // Network or parsing errors close the dialog and show a generic message. The
                // spinners are then never set up.
                override fun onFailure(call: Call<Exam_SeesionsLevels>, t: Throwable) {
                    progressDialog.cancel()
                    Toast.makeText(
                        this@OverAllResultActivity,
                        this@OverAllResultActivity.getString(R.string.contact_to_developerteam),
                        Toast.LENGTH_LONG
                    ).show()
                }

            })
    }
}
