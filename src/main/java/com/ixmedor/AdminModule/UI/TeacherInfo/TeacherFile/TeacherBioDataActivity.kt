/*
 * Shows one teacher's biodata in three tabbed panels: personal details, contact details, and a
 * list of class subjects. onCreate reads the stored admin login and sends an asynchronous biodata
 * request. Only a 200 response whose status is 1 attaches the tab listeners and fills the personal
 * panel, so the tabs do nothing until that data is in teacherBiodata. The third tab requests the
 * class-subject list while hit is true and binds it to a RecyclerView. Both requests share the
 * progressDialog field and show the same toast on a non-200 response or a failure.
 */
package com.ixmedor.AdminModule.UI.TeacherInfo.TeacherFile

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.makeramen.roundedimageview.RoundedImageView
import com.ixmedor.AdminModule.AConstants.Admin_Constants
import com.ixmedor.AdminModule.AConstants.Admin_Save_info
import com.ixmedor.AdminModule.ANetwork.AdminAPIInterface
import com.ixmedor.AdminModule.Adapters.Subjects.ClassessListAdatper
import com.ixmedor.AdminModule.Adapters.Subjects.onClassClickListner
import com.ixmedor.AdminModule.Models.Login.AdminLoginInfo
import com.ixmedor.AdminModule.Models.Subjects.ClassesSubject
import com.ixmedor.AdminModule.Models.Subjects.TeacherSubjects
import com.ixmedor.AdminModule.Models.TBiodata.TeacherBiodata
import com.ixmedor.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The activity is passed as the row-click listener to ClassessListAdatper when the class list is
 * bound in teacher_classess.
 */
class TeacherBioDataActivity : Admin_Save_info(), onClassClickListner {
    /**
     * Assigned first thing in onCreate; both requests send its barcode.
     */
    private lateinit var adminLoginInfo: AdminLoginInfo
    /**
     * Each request builds a new dialog and overwrites this reference, so any callback cancels
     * whichever dialog was created most recently.
     */
    private lateinit var progressDialog: ProgressDialog
    /**
     * Assigned only inside the biodata callback. Personal_info and Contact_Info read it, which
     * works because TabsClickable is attached only after this assignment.
     */
    private lateinit var teacherBiodata: TeacherBiodata
    /**
     * Assigned only inside the class-subject callback.
     */
    private lateinit var teacherSubjects: TeacherSubjects
    // True until the teacher's classes have been loaded once
    private var hit: Boolean = true
    /**
     * The biodata request starts before the panel visibility is set. The response arrives later on
     * the main thread, so the layout is already in place when the callback fills it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_teacher_bio_data)
        // The !! operator throws a NullPointerException if no login info is returned, so the
        // screen cannot open without it.
        adminLoginInfo = Get_AdminLogin_Informations(this)!!

        Teacher_Bio_Data(adminLoginInfo.barcode)
        Banner_Ad(this)
        // Starts with the personal panel showing, since that is the panel the biodata callback
        // fills first.
        findViewById<LinearLayout>(R.id.personal_info_view).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.contact_info_view).visibility = View.GONE
        findViewById<LinearLayout>(R.id.admission_ifo_view).visibility = View.GONE

        findViewById<RoundedImageView>(R.id.teacher_image).setOnClickListener {

        }
        // Leaving this screen is just finish(); no state is saved.
        findViewById<LinearLayout>(R.id.back_account).setOnClickListener { finish() }

    }

    /**
     * Each tab listener does the same three things: show its own panel and hide the other two,
     * refill or load that panel, and restyle all three tab labels so only the tapped one looks
     * selected.
     */
    fun TabsClickable() {
        findViewById<TextView>(R.id.personal_info).setOnClickListener {
            findViewById<LinearLayout>(R.id.personal_info_view).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.contact_info_view).visibility = View.GONE
            findViewById<LinearLayout>(R.id.admission_ifo_view).visibility = View.GONE
            // Rewrites the same biodata into the views on every tap, so repeated taps are
            // harmless.
            Personal_info()
            findViewById<TextView>(R.id.personal_info).setTextColor(resources.getColor(R.color.Selected_Tab_TextColor))
            findViewById<TextView>(R.id.contact_info).setTextColor(resources.getColor(R.color.Default_Tab_TextColor))
            findViewById<TextView>(R.id.admission_ifo).setTextColor(resources.getColor(R.color.Default_Tab_TextColor))

            findViewById<TextView>(R.id.personal_info).setBackgroundResource(R.drawable.custom_selected_tab_design)
            findViewById<TextView>(R.id.contact_info).setBackgroundResource(R.drawable.custom_tab_design)
            findViewById<TextView>(R.id.admission_ifo).setBackgroundResource(R.drawable.custom_tab_design)
        }
        findViewById<TextView>(R.id.contact_info).setOnClickListener {
            findViewById<LinearLayout>(R.id.contact_info_view).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.personal_info_view).visibility = View.GONE
            findViewById<LinearLayout>(R.id.admission_ifo_view).visibility = View.GONE
            // The contact panel is filled only when this tab is first tapped, and again on each
            // later tap.
            Contact_Info()
            findViewById<TextView>(R.id.contact_info).setTextColor(resources.getColor(R.color.Selected_Tab_TextColor))
            findViewById<TextView>(R.id.personal_info).setTextColor(resources.getColor(R.color.Default_Tab_TextColor))
            findViewById<TextView>(R.id.admission_ifo).setTextColor(resources.getColor(R.color.Default_Tab_TextColor))

            findViewById<TextView>(R.id.contact_info).setBackgroundResource(R.drawable.custom_selected_tab_design)
            findViewById<TextView>(R.id.personal_info).setBackgroundResource(R.drawable.custom_tab_design)
            findViewById<TextView>(R.id.admission_ifo).setBackgroundResource(R.drawable.custom_tab_design)

        }
        findViewById<TextView>(R.id.admission_ifo).setOnClickListener {
            findViewById<LinearLayout>(R.id.admission_ifo_view).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.personal_info_view).visibility = View.GONE
            findViewById<LinearLayout>(R.id.contact_info_view).visibility = View.GONE
            // This may start a network request rather than fill views directly.
            Admission_info()
            findViewById<TextView>(R.id.admission_ifo).setTextColor(resources.getColor(R.color.Selected_Tab_TextColor))
            findViewById<TextView>(R.id.personal_info).setTextColor(resources.getColor(R.color.Default_Tab_TextColor))
            findViewById<TextView>(R.id.contact_info).setTextColor(resources.getColor(R.color.Default_Tab_TextColor))

            findViewById<TextView>(R.id.admission_ifo).setBackgroundResource(R.drawable.custom_selected_tab_design)
            findViewById<TextView>(R.id.personal_info).setBackgroundResource(R.drawable.custom_tab_design)
            findViewById<TextView>(R.id.contact_info).setBackgroundResource(R.drawable.custom_tab_design)
        }
    }

    /**
     * hit becomes false only after a 200 response with status 1. An error, a failure, or a status
     * other than 1 leaves it true, so the next tap requests again. A tap while a request is still
     * pending also starts another request.
     */
    fun Admission_info() {
        if (hit) {
            teacher_classess()
        }
    }

    /**
     * Copies fields of teacherBiodata.employee into the personal panel. For example, emp_type goes
     * into the designation view and nic into the CNIC view.
     */
    fun Personal_info() {
        findViewById<TextView>(R.id.name).setText(teacherBiodata.employee.name)
        findViewById<TextView>(R.id.father_name).setText(teacherBiodata.employee.f_name)
        findViewById<TextView>(R.id.gender).setText(teacherBiodata.employee.gender)
        findViewById<TextView>(R.id.id).setText(teacherBiodata.employee.id)
        findViewById<TextView>(R.id.password).setText(teacherBiodata.employee.password)
        findViewById<TextView>(R.id.joining_date).setText(teacherBiodata.employee.join_date)
        findViewById<TextView>(R.id.qualification).setText(teacherBiodata.employee.qualification)
        findViewById<TextView>(R.id.designation).setText(teacherBiodata.employee.emp_type)
        findViewById<TextView>(R.id.experience).setText(teacherBiodata.employee.experience)
        findViewById<TextView>(R.id.CNIC).setText(teacherBiodata.employee.nic)
    }

    /**
     * Copies the four contact fields of teacherBiodata.employee into the contact panel.
     */
    fun Contact_Info() {
        findViewById<TextView>(R.id.mobile).setText(teacherBiodata.employee.cell_no)
        findViewById<TextView>(R.id.Phone).setText(teacherBiodata.employee.phone_no)
        findViewById<TextView>(R.id.Email).setText(teacherBiodata.employee.email)
        findViewById<TextView>(R.id.Address).setText(teacherBiodata.employee.address)
    }

    /**
     * Sends the biodata request for the given barcode, along with the campus and teacher IDs from
     * Admin_Constants. The response either fills the header and the personal panel, or shows a
     * toast.
     */
    private fun Teacher_Bio_Data(barcode: String) {
        progressDialog = ProgressDialog(this).apply {
            isIndeterminate = true
        }
        progressDialog.setMessage(resources.getString(R.string.loginin_wait))
        progressDialog.show()
        // Because the dialog is not cancelable, the user cannot dismiss it. Only the response or
        // failure callback closes it.
        progressDialog.setCancelable(false)

        val studentApis = StudentRetrofitInstanceClient.retrofitInstance.create(AdminAPIInterface::class.java)
        val call: Call<TeacherBiodata> = studentApis.Teacher_Biodata(
            barcode,
            Admin_Constants.campus_ID, "YOUR_APP_KEY" , Admin_Constants.teacher_ID
        )
        call.enqueue(object : Callback<TeacherBiodata> {
            override fun onResponse(
                call: Call<TeacherBiodata>,
                response: Response<TeacherBiodata>
            ) {
                // Only exactly 200 counts as success. Any other code, even another 2xx such as
                // 204, goes to the else branch.
                if (response.code() == 200) {
                    progressDialog.cancel()
                    // If the body is null, !! throws here, after the dialog has already been
                    // cancelled.
                    teacherBiodata = response.body()!!
                    // The server reports logical success with status 1. Any other value shows the
                    // server's message, and the tabs are never attached.
                    if (teacherBiodata.status == 1) {
                        findViewById<TextView>(R.id.t_name).setText(teacherBiodata.employee.name)
                        findViewById<TextView>(R.id.qualifications).setText(teacherBiodata.employee.qualification)
                        // Tab listeners are attached here, so tapping any tab before this point
                        // does nothing.
                        TabsClickable()
                        Personal_info()
                    } else {
                        Toast.makeText(
                            this@TeacherBioDataActivity,
                            teacherBiodata.message,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } else {
                    progressDialog.cancel()
                    Toast.makeText(this@TeacherBioDataActivity, resources.getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                }
            }

            // Runs on network errors or when the response cannot be converted to TeacherBiodata;
            // it shows the same toast as a non-200 response.
            override fun onFailure(call: Call<TeacherBiodata>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(
                    this@TeacherBioDataActivity,
                    resources.getString(R.string.contact_to_developerteam),
                    Toast.LENGTH_LONG
                ).show()
            }
        })
    }

    /**
     * Sends the class-subject request with the same barcode, campus and teacher IDs as the biodata
     * request, then binds the returned list.
     */
    private fun teacher_classess() {
        progressDialog = ProgressDialog(this).apply {
            isIndeterminate = true
        }
        progressDialog.setMessage(resources.getString(R.string.loading_please_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)
        val aapii = StudentRetrofitInstanceClient.retrofitInstance.create(AdminAPIInterface::class.java)
        val call: Call<TeacherSubjects> = aapii.Teacher_Subjects(
            adminLoginInfo.barcode,
            Admin_Constants.campus_ID,"YOUR_APP_KEY" , Admin_Constants.teacher_ID
        )
        call.enqueue(object : Callback<TeacherSubjects> {
            override fun onResponse(
                call: Call<TeacherSubjects>,
                response: Response<TeacherSubjects>
            ) {
                if (response.code() == 200) {
                    progressDialog.cancel()
                    // A null body makes !! throw here, as in the biodata callback.
                    teacherSubjects = response.body()!!
                    if (teacherSubjects.status == 1) {
                        // The adapter receives the list as it is, so an empty list just shows an
                        // empty RecyclerView.
                        val classes_subjects = teacherSubjects.classes_subjects
                        val adatper = ClassessListAdatper(classes_subjects, this@TeacherBioDataActivity)
                        // A vertical, non-reversed LinearLayoutManager lists the classes top to
                        // bottom.
                        findViewById<RecyclerView>(R.id.transactions_list).layoutManager =  LinearLayoutManager(
                            this@TeacherBioDataActivity, LinearLayoutManager.VERTICAL, false)
                        findViewById<RecyclerView>(R.id.transactions_list).adapter = adatper
                        // Clearing the flag stops Admission_info from requesting again on later
                        // taps of the third tab.
                        hit = false
                    } else {
                        // With a status other than 1, hit stays true, so the request is retried on
                        // the next tab tap.
                        Toast.makeText(this@TeacherBioDataActivity, teacherSubjects.message, Toast.LENGTH_LONG).show()
                    }
                } else {
                    progressDialog.cancel()
                    Toast.makeText(this@TeacherBioDataActivity, resources.getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                }
            }

            // Runs on network or conversion failure; hit stays true, so tapping the tab again
            // retries.
            override fun onFailure(call: Call<TeacherSubjects>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText( this@TeacherBioDataActivity, resources.getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Called by ClassessListAdatper with the tapped ClassesSubject and its position; the body is
     * empty, so tapping a row has no effect here.
     */
    override fun onClassClickListner(syllabu: ClassesSubject, position: Int) {

    }

}
