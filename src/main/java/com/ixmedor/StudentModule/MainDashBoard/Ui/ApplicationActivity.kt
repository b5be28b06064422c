/*
 * Shows a screen where a student picks a leave type and a date, submits a leave application and
 * sees their applications. onCreate reads the saved login info, requests the list by barcode and
 * sets up the buttons. The chosen type is kept in Application_Type and the date in selected_date's
 * text, and Send_Application reads both. Both requests share one progress dialog field. When the
 * server replies with status 1, each request rebuilds the RecyclerView adapter from the
 * applications it returned.
 */
package com.ixmedor.StudentModule.MainDashBoard.Ui

import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltavia.retrofitdemo.StudentAPIInterface
import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.StudentModule.MainDashBoard.Adapters.ApplicationsListAdapter
import com.ixmedor.StudentModule.MainDashBoard.Adapters.onApplicationsClickListner
import com.ixmedor.StudentModule.MainDashBoard.Models.Applications.Application
import com.ixmedor.StudentModule.MainDashBoard.Models.Applications.ApplicationsList
import com.ixmedor.StudentModule.MainDashBoard.Models.LoginInfo.StudentLoginInfo
import com.ixmedor.StudentModule.ZamaClassRoom.SelectedVideoPlayActivity

import kotlinx.android.synthetic.main.activity_application.*

import java.util.Calendar

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Registers itself as the row click listener of every ApplicationsListAdapter it creates.
 */
class ApplicationActivity : AppCompatActivity(), onApplicationsClickListner {

    private lateinit var saveStudentInfo: SaveStudentInfo
    /**
     * Its barcode identifies the student in both the list request and the send request.
     */
    private lateinit var studentLoginInfo: StudentLoginInfo
    /**
     * Each request replaces this dialog, and its callbacks cancel whichever dialog was created
     * last.
     */
    private lateinit var progressDialog: ProgressDialog
    /**
     * Holds the leave type string sent to the server; onCreate starts it at "Sick Leave" and the
     * two leave buttons switch it.
     */
    private lateinit var Application_Type:String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_application)

        // Opens the video player and passes the video code as the "Video_Code" extra.
        tutorials_videos.setOnClickListener {
            val intent = Intent(this,SelectedVideoPlayActivity::class.java)
            intent.putExtra("Video_Code","Y6pEPSrTA-c")
            startActivity(intent)
        }

        saveStudentInfo = SaveStudentInfo()
        saveStudentInfo.Load_Banner_Ad(this)
        // The !! throws if no login information was stored, so this screen depends on the student
        // having logged in already.
        studentLoginInfo = saveStudentInfo.Get_StudnetLogin_Informations(this)!!
        back_application.setOnClickListener {
            finish()
        }

        select_date.setOnClickListener {
            // The picker opens on today's date.
            val c = Calendar.getInstance()
            var year = c.get(Calendar.YEAR)
            var month = c.get(Calendar.MONTH)
            var day = c.get(Calendar.DAY_OF_MONTH)
            val dpd = DatePickerDialog(this,DatePickerDialog.OnDateSetListener { views, year_screen, month_screen, dayOfMonth ->
                month = month_screen+1
                day = dayOfMonth 
                year = year_screen
                // Month and day are padded to two digits, so the text is always year-MM-dd; day 5
                // of month 3 gives "-03-05" and day 15 of month 11 gives "-11-15".
                if(day<10 && month<10){
                    selected_date.text = "$year_screen-0$month-0$day"
                }else if(day<10){
                    selected_date.text = "$year_screen-$month-0$day"
                }else if(month<10){
                    selected_date.text = "$year_screen-0$month-$day"
                }else{
                    selected_date.text = "$year_screen-$month-$day"
                }
                val calendar = Calendar.getInstance()
                calendar.set(year_screen,month_screen,dayOfMonth)
            }, year, month, day)
            dpd.show()
        }

        // The list is fetched once on open, and the default type below matches the sick leave
        // cell, which is highlighted.
        Applications_List(studentLoginInfo.barcode)
        Application_Type = "Sick Leave"
        sick_leave_background.setBackgroundResource(R.drawable.present_cell)
        urgent_leave_background.setBackgroundResource(R.drawable.absent_cell)

        // Each toggle swaps both backgrounds so that only the selected type shows present_cell.
        urgent_leave.setOnClickListener {
            Application_Type = "Urgent Peace of Work"
            sick_leave_background.setBackgroundResource(R.drawable.absent_cell)
            urgent_leave_background.setBackgroundResource(R.drawable.present_cell)
        }
        sick_leave.setOnClickListener {
            Application_Type = "Sick Leave"
            sick_leave_background.setBackgroundResource(R.drawable.present_cell)
            urgent_leave_background.setBackgroundResource(R.drawable.absent_cell)
        }
        submit_application.setOnClickListener {
            // A label still showing its placeholder text means no date was picked, so the request
            // is not sent.
            if(selected_date.text == "Select Date"){
                Toast.makeText(this,getString(R.string.select_date),Toast.LENGTH_SHORT).show()
            }else{
                Send_Application(studentLoginInfo.barcode)
            }
        }

    }

    /**
     * Shows a blocking dialog and then asynchronously fetches this barcode's applications; on
     * success it fills application_list.
     */
    private fun Applications_List(barcode:String) {
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loginin_applications))
        progressDialog.show()
        // With cancelable set to false, the back button cannot dismiss the dialog while the
        // request runs.
        progressDialog.setCancelable(false)

        val SParents = StudentRetrofitInstanceClient.getRetrofitInstance().create(
            StudentAPIInterface::class.java)
        // Retrofit runs these callbacks on the Android main thread, so they can update views and
        // toasts directly.
        SParents.Applications_List(barcode).enqueue(object : Callback<ApplicationsList> {
            override fun onResponse(call: Call<ApplicationsList>, student : Response<ApplicationsList>) {
                // Only an HTTP 200 response is read. Other status codes dismiss the dialog and show
                // an error.
                if(student.code() != 200)
                {
                    progressDialog.cancel()
                    Toast.makeText(
                        this@ApplicationActivity,
                        getString(R.string.contact_to_developerteam),
                        Toast.LENGTH_LONG
                    ).show()
                }
                if(student.code() == 200)
                {

                    progressDialog.cancel()
                    // The !! throws if a 200 response arrives without a body.
                    val studentInfo =  student.body()!!
                    // Status 1 means the list is valid; any other status shows the server's
                    // message and leaves the list unchanged.
                    if (studentInfo.status == 1) {
                        // A new layout manager and adapter are set every time, which replaces the
                        // rows shown before.
                        application_list.layoutManager = LinearLayoutManager(this@ApplicationActivity,RecyclerView.VERTICAL,false)
                        val adapter = ApplicationsListAdapter(studentInfo.applications,this@ApplicationActivity)
                        application_list.adapter = adapter

                    }
                    else{
                        Toast.makeText(
                                this@ApplicationActivity,
                                studentInfo.message,
                                Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
            // Called on network errors or when the reply cannot be converted, and it always
            // cancels the dialog.
            override fun onFailure(call: Call<ApplicationsList>, t: Throwable) {

                progressDialog.cancel()
                Toast.makeText(
                    this@ApplicationActivity,
                    getString(R.string.contact_to_developerteam),
                    Toast.LENGTH_LONG
                ).show()

            }
        })
    }
    /**
     * Sends the leave request and expects the same ApplicationsList reply as the list call, so a
     * success also refreshes the rows with the applications the server returns.
     */
    private fun Send_Application(barcode:String) {
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.sending_application))
        progressDialog.show()
        progressDialog.setCancelable(false)
        val SParents = StudentRetrofitInstanceClient.getRetrofitInstance().create(
            StudentAPIInterface::class.java)
        // The date is sent exactly as shown, in the padded year-MM-dd form set by the picker.
        SParents.Send_Application(barcode,Application_Type,selected_date.text.toString()).enqueue(object : Callback<ApplicationsList> {
            override fun onResponse(call: Call<ApplicationsList>, student : Response<ApplicationsList>) {
                if(student.code() != 200)
                {
                    progressDialog.cancel()
                    Toast.makeText(
                        this@ApplicationActivity,
                        getString(R.string.contact_to_developerteam),
                        Toast.LENGTH_LONG
                    ).show()
                }
                if(student.code() == 200)
                {

                    progressDialog.cancel()
                    // As in the list call, a 200 response with no body makes the !! throw.
                    val studentInfo =  student.body()!!
                    // On success the returned applications replace the rows; on failure the
                    // server's message is shown.
                    if (studentInfo.status == 1) {
                        application_list.layoutManager = LinearLayoutManager(this@ApplicationActivity,RecyclerView.VERTICAL,false)
                        val adapter = ApplicationsListAdapter(studentInfo.applications,this@ApplicationActivity)
                        application_list.adapter = adapter

                    }
                    else{
                        Toast.makeText(
                                this@ApplicationActivity,
                                studentInfo.message,
                                Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
            // Network or conversion failures dismiss the dialog and show the same generic error as
            // a non-200 reply.
            override fun onFailure(call: Call<ApplicationsList>, t: Throwable) {

                progressDialog.cancel()
                Toast.makeText(
                    this@ApplicationActivity,
                    getString(R.string.contact_to_developerteam),
                    Toast.LENGTH_LONG
                ).show()

            }
        })
    }

    /**
     * The body is empty, so tapping an application row has no effect.
     */
    override fun onItemClick(item: Application, position: Int) {

    }
}
