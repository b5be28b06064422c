/*
 * Lets an admin pick a session and an exam, then opens TotalSchoolResultActivity with both
 * choices. onCreate reads the stored login and starts one network request keyed by its barcode and
 * the campus ID. When that request returns status 1, the callback builds the exam list and a
 * de-duplicated session list, each led by a prompt entry, and only then attaches adapters and
 * selection listeners to the two spinners. The listeners write selected_Exam and Selected_Session,
 * which stay empty while a prompt is chosen, and the show-students button will not navigate until
 * both are non-empty. The exam spinner lists every exam from the response, whichever session is
 * chosen.
 */
package com.ixmedor.AdminModule.UI.ExamsReports.Grading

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

class SelectSessionExam : Admin_Save_info() {
    /**
     * Session labels: index 0 is the prompt, then each distinct session string in the order it
     * first appears in the response.
     */
    private lateinit var Sessions_List: ArrayList<String>
    private lateinit var progressDialog: ProgressDialog
    private lateinit var adminLoginInfo: AdminLoginInfo
    /**
     * Exam labels: index 0 is the prompt, then one entry per element of examSeesionsLevels.exams
     * in the same order, so label i maps to exams[i-1].
     */
    private lateinit var Exam_List:ArrayList<String>
    /**
     * Assigned only on an HTTP 200 response; the exam listener reads it, which works because the
     * spinners are bound only after this assignment.
     */
    private lateinit var examSeesionsLevels:Exam_SeesionsLevels
    /**
     * Id of the chosen exam as a string, or empty while the prompt is selected; it is passed on as
     * the Selected_Level extra.
     */
    private var selected_Exam: String =""
    private var Selected_Session:String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_session_exam)
        Sessions_List= ArrayList<String>()
        Exam_List= ArrayList<String>()
        // The !! throws if no login info is stored, so this screen needs a saved admin login.
        adminLoginInfo = Get_AdminLogin_Informations(this)!!
        Seesions_Levels(adminLoginInfo.barcode)
        findViewById<LinearLayout>(R.id.back_dash).setOnClickListener {
            finish()
        }
        findViewById<AppCompatButton>(R.id.show_students).setOnClickListener {
            // Session is checked first, so with nothing chosen only the session message is shown.
            if (Selected_Session==""){
                Toast.makeText(this,"Please Select Session", Toast.LENGTH_LONG).show()
            }else if(selected_Exam==""){
                Toast.makeText(this,"Please Select Exam", Toast.LENGTH_LONG).show()
            }else {
                val intent = Intent(this, TotalSchoolResultActivity::class.java)
                intent.putExtra("Selected_Session",Selected_Session)
                // The exam id travels under the key Selected_Level, which
                // TotalSchoolResultActivity reads back.
                intent.putExtra("Selected_Level",selected_Exam)
                startActivity(intent)
            }
        }
    }
    /**
     * Binds the exam labels to spinner_Exam; the listener turns a position into an exam id through
     * examSeesionsLevels rather than reading the label.
     */
    private fun select_exam_method(colors: ArrayList<String>) {
        val adapter = ArrayAdapter(this, R.layout.custom_spinner_item, colors)
        adapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item)
        val spinner: Spinner = findViewById(R.id.spinner_Exam)
        spinner.adapter = adapter
        findViewById<Spinner>(R.id.spinner_Exam).onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            //after Selection
            override fun onItemSelected(adapterView: AdapterView<*>, view: View?, position: Int, id: Long) {
                // position 0 is the "Select Exam" prompt
                selected_Exam = if (position == 0){
                    ""
                }else {
                    // Offset by one for the prompt: position 3 shows Exam_List[3], which was taken
                    // from exams[2], so the id comes from exams[2].
                    examSeesionsLevels.exams[position-1].id.toString()
                }

            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {
            }
        }
    }

    /**
     * Binds the session labels; unlike the exam spinner, the chosen value is the label string
     * itself.
     */
    private fun select_session_method(colors: ArrayList<String>) {
        val adapter = ArrayAdapter(this, R.layout.custom_spinner_item, colors)
        adapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item)
        val spinner: Spinner = findViewById(R.id.spinner_session)
        spinner.adapter = adapter
        findViewById<Spinner>(R.id.spinner_session).onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            //after Selection
            override fun onItemSelected(adapterView: AdapterView<*>, view: View?, position: Int, id: Long) {
                Selected_Session = if (position == 0){
                    ""
                }else {
                    // colors is Sessions_List including its prompt, so the position indexes it
                    // directly with no offset.
                    colors[position]
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {
            }
        }
    }

    /**
     * Fetches the exam list for this admin and campus; the result arrives asynchronously in the
     * callback, which fills both lists and sets up both spinners.
     */
    private fun Seesions_Levels(barcode: String) {
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loginin_wait))
        progressDialog.show()
        // Not cancelable, so the user cannot dismiss the dialog; it closes only in onResponse or
        // onFailure.
        progressDialog.setCancelable(false)

        val aapi: AdminAPIInterface =
            StudentRetrofitInstanceClient.retrofitInstance.create(AdminAPIInterface::class.java)
        val call = aapi.Exam_Sessions_Levels(barcode, Admin_Constants.campus_ID,"YOUR_APP_KEY")
        call.enqueue(object : Callback<Exam_SeesionsLevels> {

            override fun onResponse(call: Call<Exam_SeesionsLevels>, response: Response<Exam_SeesionsLevels>) {
                // Only HTTP 200 counts as success; any other code gets the generic error toast and
                // leaves both spinners without adapters.
                if (response.code() == 200) {
                    progressDialog.cancel()
                     examSeesionsLevels = response.body()!!
                    // Any status other than 1 shows the server's message and leaves both spinners
                    // unfilled, so the button keeps reporting that no session is selected.
                    if (examSeesionsLevels.status == 1) {
                        Sessions_List.add("Select Session")
                        Exam_List.add("Select Exam")
                        for (i in 0 until examSeesionsLevels.exams.size){
                            Exam_List.add(examSeesionsLevels.exams[i].exam_name)
                            // Sessions shared by several exams are added once: exams with sessions
                            // A, B, A give the labels prompt, A, B.
                            if (!Sessions_List.contains(examSeesionsLevels.exams[i].session)) {
                                Sessions_List.add(examSeesionsLevels.exams[i].session)
                            }
                        }
                        select_exam_method(Exam_List)
                        select_session_method(Sessions_List)
                    } else {
                        Toast.makeText(this@SelectSessionExam,examSeesionsLevels.message, Toast.LENGTH_LONG).show()
                    }
                } else {
                    progressDialog.cancel()
                    Toast.makeText(this@SelectSessionExam, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                }
            }

            // Covers network or conversion failures: hides the dialog and shows the same generic
            // error toast.
            override fun onFailure(call: Call<Exam_SeesionsLevels>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(this@SelectSessionExam, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
            }
        })
    }
}
