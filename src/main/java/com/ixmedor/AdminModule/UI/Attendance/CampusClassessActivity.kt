/*
 * Shows the admin's campus classes in a list and opens the attendance screen for the tapped class.
 * On creation it loads the stored admin login, wires two tabs that only set Day_Subject and
 * restyle themselves, and then requests the class list with the admin's barcode. The Retrofit
 * callback fills a RecyclerView whose adapter reports taps back to this activity. The tap handler
 * then reads Day_Subject to choose between daily attendance and the subject list.
 */
package com.ixmedor.AdminModule.UI.Attendance

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.AdminModule.AConstants.Admin_Constants
import com.ixmedor.AdminModule.AConstants.Admin_Save_info
import com.ixmedor.AdminModule.ANetwork.AdminAPIInterface
import com.ixmedor.AdminModule.Adapters.CampusClassListAdapter
import com.ixmedor.AdminModule.Adapters.onCampusClassClickListner
import com.ixmedor.AdminModule.Models.CampusClasses.Classe
import com.ixmedor.AdminModule.Models.CampusClasses.ClassesList
import com.ixmedor.AdminModule.Models.Login.AdminLoginInfo
import com.ixmedor.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as its own class-click listener; the adapter built in Campus_Classes receives this activity
 * and calls onCampusClassClickListner on a tap.
 */
class CampusClassessActivity : Admin_Save_info(), onCampusClassClickListner {
    private lateinit var progressDialog: ProgressDialog
    private lateinit var adminLoginInfo: AdminLoginInfo
    // Selected tab: "Day" opens daily attendance, "Subject" opens the subject list
    private lateinit var Day_Subject: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_campus_classess)
        // The `!!` makes saved admin login info a precondition: if none is stored, onCreate throws
        // before any view is wired.
        adminLoginInfo = this.Get_AdminLogin_Informations(this)!!

        this.Banner_Ad(this)
        // Defaults to "Day" so a class tapped before either tab is touched opens daily attendance.
        Day_Subject = "Day"
        // Neither tab reloads the list; the same classes serve both modes, and only the
        // destination chosen on tap changes.
        findViewById<TextView>(R.id.attendace_by_day).setOnClickListener {
            Day_Subject = "Day"
            findViewById<TextView>(R.id.attendace_by_day).setTextColor(resources.getColor(R.color.Selected_Tab_TextColor))
            findViewById<TextView>(R.id.attendance_by_subject).setTextColor(resources.getColor(R.color.Default_Tab_TextColor))
            findViewById<TextView>(R.id.attendace_by_day)
                .setBackgroundResource(R.drawable.custom_selected_tab_design)
            findViewById<TextView>(R.id.attendance_by_subject)
                .setBackgroundResource(R.drawable.custom_tab_design)

        }
        findViewById<TextView>(R.id.attendance_by_subject).setOnClickListener {
            Day_Subject = "Subject"
            findViewById<TextView>(R.id.attendance_by_subject).setTextColor(resources.getColor(R.color.Selected_Tab_TextColor))
            findViewById<TextView>(R.id.attendace_by_day).setTextColor(resources.getColor(R.color.Default_Tab_TextColor))
            findViewById<TextView>(R.id.attendance_by_subject)
                .setBackgroundResource(R.drawable.custom_selected_tab_design)
            findViewById<TextView>(R.id.attendace_by_day).setBackgroundResource(R.drawable.custom_tab_design)
        }

        findViewById<LinearLayout>(R.id.back_attendace_classess).setOnClickListener {
            finish()
        }
        // The class request is sent once per onCreate and keyed by the logged-in admin's barcode.
        Campus_Classes(adminLoginInfo.barcode)
    }

    /**
     * Shows a blocking progress dialog and enqueues the request asynchronously. Every callback
     * path cancels the dialog, because it cannot be dismissed by the user.
     */
    private fun Campus_Classes(barcode: String) {
        val retrofitInstance = StudentRetrofitInstanceClient.retrofitInstance
        val apiInterface = retrofitInstance.create(
            AdminAPIInterface::class.java
        )
        progressDialog = ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(getString(R.string.loading_please_wait));
        progressDialog.show();
        // Not cancelable, so the user cannot dismiss the dialog while the request is pending.
        progressDialog.setCancelable(false)

        val call = apiInterface.New_Campus(
            barcode,
            Admin_Constants.campus_ID,
            "YOUR_API_KEY"
        )
        call.enqueue(object : Callback<ClassesList> {
            override fun onResponse(call: Call<ClassesList>, response: Response<ClassesList>) {
                // Only HTTP 200 counts as a reply; any other code, such as 500, just closes the
                // dialog and shows nothing.
                if (response.code() == 200) {
                    progressDialog.cancel()
                    // A 200 with an empty body would throw here.
                    val responseBody = response.body()!!
                    // Status 1 means the classes are usable; any other status shows the server's
                    // message, and the list stays unset.
                    if (responseBody.status == 1) {
                        findViewById<RecyclerView>(R.id.classes_list).setLayoutManager(LinearLayoutManager(this@CampusClassessActivity, LinearLayoutManager.VERTICAL, false))
                        // The adapter gets a mutable copy of the classes, with this activity as
                        // the listener for taps.
                        val adapter = CampusClassListAdapter(responseBody.classes.toMutableList(), this@CampusClassessActivity)
                        findViewById<RecyclerView>(R.id.classes_list).setAdapter(adapter)
                    } else {
                        Toast.makeText(
                            this@CampusClassessActivity,
                            responseBody.message,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } else {
                    progressDialog.cancel()
                }
            }

            // Network or parsing failures end here and show a generic contact-the-developers
            // message.
            override fun onFailure(call: Call<ClassesList>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(
                    this@CampusClassessActivity,
                    getString(R.string.contact_to_developerteam),
                    Toast.LENGTH_LONG
                ).show()
            }
        })
    }
    /**
     * Both destinations receive the same extras: the class's class_id as "Class_ID" and its id as
     * "Section_ID". Any value other than "Day" opens the subject list.
     */
    override fun onCampusClassClickListner(classStudent: Classe, position: Int) {
        if(Day_Subject=="Day"){
            val intentLogin = Intent(this, StudentsAttendanceActivity::class.java)
            intentLogin.putExtra("Class_ID", classStudent.class_id)
            intentLogin.putExtra("Section_ID", classStudent.id)
            startActivity(intentLogin)
        }else{
            val intentLogin = Intent(this, SubjectListActivity::class.java)
            intentLogin.putExtra("Class_ID", classStudent.class_id)
            intentLogin.putExtra("Section_ID", classStudent.id)
            startActivity(intentLogin)

        }

    }


}
