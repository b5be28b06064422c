/*
 * Shows one student's bio data on an admin screen, split into personal, contact and admission
 * panels, with one panel visible at a time. onCreate reads the stored admin login, wires the back
 * button and the three tab buttons, then calls Student_Biodata. That method shows a blocking
 * progress dialog and sends an asynchronous Retrofit request keyed by the admin barcode and the
 * values held in Admin_Constants. The callback closes the dialog. When the body's status is 1 it
 * copies each student field into its view; otherwise it shows the server message or a fixed error
 * toast.
 */
package com.ixmedor.AdminModule.UI.StudentInfo.StudentFie

import android.app.ProgressDialog
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.bumptech.glide.Glide
import com.ixmedor.AdminModule.AConstants.Admin_Constants
import com.ixmedor.AdminModule.AConstants.Admin_Save_info
import com.ixmedor.AdminModule.ANetwork.AdminAPIInterface
import com.ixmedor.AdminModule.Adapters.ononlineTestResultClickListner
import com.ixmedor.AdminModule.Models.Login.AdminLoginInfo
import com.ixmedor.AdminModule.Models.OnlineTestResult.QuizResult
import com.ixmedor.AdminModule.Models.StdBioData.StudentBioData
import com.ixmedor.R

import kotlinx.android.synthetic.main.activity_student_bio_data.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StudentBioDataActivity : Admin_Save_info(), ononlineTestResultClickListner {

    /**
     * Filled in onCreate from the saved login; only its barcode is read, as the first request
     * argument.
     */
    private lateinit var adminLoginInfo : AdminLoginInfo
    /**
     * Created fresh on each Student_Biodata call and cancelled on every outcome of the request.
     */
    private lateinit var progressDialog : ProgressDialog



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_student_bio_data)


        Banner_Ad(this)
        // Must run before Student_Biodata, which reads this lateinit field; the !! throws if no
        // login is stored.
        adminLoginInfo = Get_AdminLogin_Informations(this)!!

        back_profileee.setOnClickListener {
            finish()
        }

        // The initial state matches the personal tab being selected, with the other two panels
        // hidden.
        personal_info_view.visibility = View.VISIBLE
        contact_info_view.visibility = View.GONE
        admission_ifo_view.visibility = View.GONE


        // Each of the three tab listeners shows its own panel and hides the other two. It gives
        // its own button the selected text color and drawable and resets the other two to the
        // unselected look, so exactly one tab looks active after any click.
        personal_info.setOnClickListener {
            personal_info_view.visibility = View.VISIBLE
            contact_info_view.visibility = View.GONE
            admission_ifo_view.visibility = View.GONE


            personal_info.setTextColor(Color.parseColor("#5c5d5d"))
            contact_info.setTextColor(Color.parseColor("#FFFFFF"))
            admission_ifo.setTextColor(Color.parseColor("#FFFFFF"))

            personal_info.setBackgroundResource(R.drawable.selected_tabs_buttons)
            contact_info.setBackgroundResource(R.drawable.un_selected_tabs_buttons)
            admission_ifo.setBackgroundResource(R.drawable.un_selected_tabs_buttons)
        }

        contact_info.setOnClickListener {
            contact_info_view.visibility = View.VISIBLE
            personal_info_view.visibility = View.GONE
            admission_ifo_view.visibility = View.GONE

            contact_info.setTextColor(Color.parseColor("#5c5d5d"))
            personal_info.setTextColor(Color.parseColor("#FFFFFF"))
            admission_ifo.setTextColor(Color.parseColor("#FFFFFF"))

            contact_info.setBackgroundResource(R.drawable.selected_tabs_buttons)
            personal_info.setBackgroundResource(R.drawable.un_selected_tabs_buttons)
            admission_ifo.setBackgroundResource(R.drawable.un_selected_tabs_buttons)
        }

        admission_ifo.setOnClickListener {
            admission_ifo_view.visibility = View.VISIBLE
            personal_info_view.visibility = View.GONE
            contact_info_view.visibility = View.GONE

            admission_ifo.setTextColor(Color.parseColor("#5c5d5d"))
            personal_info.setTextColor(Color.parseColor("#FFFFFF"))
            contact_info.setTextColor(Color.parseColor("#FFFFFF"))

            admission_ifo.setBackgroundResource(R.drawable.selected_tabs_buttons)
            personal_info.setBackgroundResource(R.drawable.un_selected_tabs_buttons)
            contact_info.setBackgroundResource(R.drawable.un_selected_tabs_buttons)
        }


        // Called last, after adminLoginInfo is set and the views are wired, so the request has
        // everything it reads.
        Student_Biodata()
    }

    /**
     * Shows the dialog and enqueues the call. The result is handled only in the callback below, so
     * this method returns before any data is shown.
     */
    private fun Student_Biodata( ) {
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()
        // From here on, the back key does not dismiss the dialog, so it stays until a callback
        // cancels it.
        progressDialog.setCancelable(false)

        val aapii = StudentRetrofitInstanceClient.getRetrofitInstance().create(
            AdminAPIInterface::class.java
        )
        // The arguments go in the order barcode, campus ID, key, enrollment number and file
        // number. The Admin_Constants values are read at this moment, so whatever they hold when
        // the screen opens decides which student is fetched.
        aapii.Students_Biodata(adminLoginInfo.barcode,Admin_Constants.campus_ID,"YOUR_APP_KEY",Admin_Constants.enrollment_Number,Admin_Constants.file_Number).enqueue(
            object : Callback<StudentBioData> {
                override fun onResponse(
                    call: Call<StudentBioData>,
                    response: Response<StudentBioData>
                ) {
                    // Only HTTP 200 is parsed; any other code just closes the dialog with no
                    // message shown.
                    if (response.code() == 200) {
                        progressDialog.cancel()
                        // The body is expected to be present for a 200 response; !! throws if it
                        // is null.
                        val model = response.body()!!

                        // A status of 1 marks a found student; any other value falls through to a
                        // toast with the server's message.
                        if(model.status == 1 ){

                            // Glide loads the picture URL into the header image asynchronously,
                            // tied to this activity's lifecycle.
                            Glide.with( this@StudentBioDataActivity ).load(model.student.picture).into(student_image)
                            name.text = model.student.name
                            // The school line is cleared rather than filled from the response.
                            school.text = ""


                            // Each line from here copies one field of model.student into the
                            // matching view across the three panels, shown as received with no
                            // formatting or null handling.
                            student_namee.text = model.student.name
                            father_name.text = model.student.father_name
                            mother_name.text = model.student.mother_name
                            gaurdian_name.text = model.student.guardian_name
                            gender.text = model.student.gender
                            religion.text = model.student.religion
                            dob.text = model.student.dob
                            father_occupation.text = model.student.father_occupation
                            domicle.text = model.student.domicile
                            nationality.text = model.student.nationality
                            father_cnic.text = model.student.father_cnic
                            father_mobile.text = model.student.father_mobile
                            student_mobile.text = model.student.student_mobile
                            residence_mobile.text = model.student.residence_mobile
                            gaurdian_mobile.text = model.student.gurdian_mobile
                            emergency_mobile.text = model.student.emergency_no
                            emergency_contact.text = model.student.emergency_person
                            present_address.text = model.student.address
                            permanent_address.text = model.student.perm_address
                            previous_school.text = model.student.previous_school
                            leaving_reason.text = model.student.leaving_reason
                            school_reg_adm.text = model.student.reg_no
                            enrolment_number.text = model.student.enrollment_no
                            categories.text = model.student.category_id
                            file_number.text = model.student.file_no
                            admission_status.text = model.student.admission_status
                            board_reg_number.text = model.student.board_reg
                            class_admission.text = model.student.admission_class
                            primarry_reg_no.text = model.student.pre_primary_reg
                            middle_reg_number.text = model.student.middle_reg
                            high_reg_number.text = model.student.high_reg
                            primary_admission_date.text = model.student.primary_date
                            middle_admissin_date.text = model.student.middle_date
                            high_admission_date.text = model.student.high_date


                        }else{
                            Toast.makeText( this@StudentBioDataActivity,model.message,Toast.LENGTH_LONG).show()
                        }
                    } else {
                        progressDialog.cancel()
                    }
                }

                // Retrofit calls this for network or conversion errors, such as no connection or a
                // body that cannot be parsed. A fixed resource string is shown instead of the
                // throwable's message.
                override fun onFailure(call: Call<StudentBioData>, t: Throwable) {
                    progressDialog.cancel()
                    Toast.makeText( this@StudentBioDataActivity,getString(R.string.contact_to_developerteam),Toast.LENGTH_LONG).show()
                }
            })
    }

    override fun ononlineTestResultClickListner(syllabu: QuizResult, position: Int) {
    }


}
