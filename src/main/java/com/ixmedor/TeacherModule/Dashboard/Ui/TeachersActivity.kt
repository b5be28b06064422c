/*
 * Lets a teacher choose a teacher from a server list and a date, and then assign the class slot
 * passed in by the caller. onCreate reads the slot's day, time, subject and section from the
 * intent, loads the saved teacher login and requests the list. It also installs the back button
 * and the date picker. A tap on a list row needs a chosen date, then a confirmation dialog, and
 * then Assign_Class sends the assignment. The activity closes when the server answers with status
 * 1. Each request creates a new dialog in the shared progressDialog field, and its callbacks
 * cancel that dialog.
 */
package com.ixmedor.TeacherModule.Dashboard.Ui

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.os.Bundle
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Models.Successfull
import com.ixmedor.TeacherModule.Dashboard.Adapters.TeachersListAdapter
import com.ixmedor.TeacherModule.Dashboard.Adapters.onTeaceherClickListner
import com.ixmedor.TeacherModule.Dashboard.Models.TeacherLogin.TeacherLoginInfo
import com.ixmedor.TeacherModule.Dashboard.Models.Teachers.Teacher
import com.ixmedor.TeacherModule.Dashboard.Models.Teachers.TeachersList
import com.ixmedor.TeacherModule.TConstatnst.TeacherSavedInfo
import com.ixmedor.TeacherModule.TNetworking.TeacherAPIInterface

import java.util.Calendar

import kotlinx.android.synthetic.main.activity_teachers.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TeachersActivity : TeacherSavedInfo(), onTeaceherClickListner {
    lateinit var Class_Time: String
    lateinit var Selected_Day: String
    lateinit var Subject_ID: String
    lateinit var Section_ID: String
    private lateinit var progressDialog: ProgressDialog
    lateinit var teacherLoginInfo: TeacherLoginInfo
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_teachers)
        // These four extras are required: if any is missing, the `!!` throws a
        // NullPointerException and onCreate fails before the layout can be used.
        Class_Time = intent.getStringExtra("Class_Time")!!
        Selected_Day = intent.getStringExtra("Selected_Day")!!
        Subject_ID = intent.getStringExtra("Subject_ID")!!
        Section_ID = intent.getStringExtra("Section_ID")!!
        Banner_Ad(this)
        // This must run before Teachers(), because the request reads barcode and
        // emp_dashboard.session_id from teacherLoginInfo; if no login info is saved, the `!!`
        // throws here.
        teacherLoginInfo = Get_TeacherLogin_Informations(this)!!
        Teachers()
        back_class.setOnClickListener {
            finish()
        }

        // Only attaches the picker listener, so datee keeps its placeholder text until the user
        // picks a date, and onTeaceherClickListner relies on that.
        GetDate()
    }

    /**
     * Fetches the teachers free for Selected_Day and Class_Time in the login session and fills
     * teachers_list only when the HTTP code is 200 and status is 1; in every other case it shows a
     * toast and leaves the list empty.
     */
    private fun Teachers() {
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()
        // Set after show(), but it still takes effect: back presses cannot dismiss the dialog, so
        // only the callbacks below remove it.
        progressDialog.setCancelable(false)
        val teacherAPIInterface = StudentRetrofitInstanceClient.retrofitInstance.create(
            TeacherAPIInterface::class.java
        )
        val call: Call<TeachersList> = teacherAPIInterface.Teachers(teacherLoginInfo.barcode,teacherLoginInfo.emp_dashboard.session_id,Selected_Day,Class_Time)
        call.enqueue(object : Callback<TeachersList?> {
            override fun onResponse(call: Call<TeachersList?>, response: Response<TeachersList?>) {
                progressDialog.cancel()
                if (response.code() == 200) {
                    // A 200 response with an empty body makes this `!!` throw inside the callback.
                    val teachersList: TeachersList = response.body()!!
                    if (teachersList.status == 1) {
                        // Passing the activity as the listener sends row taps to
                        // onTeaceherClickListner.
                        val teachersListAdapter = TeachersListAdapter(teachersList.teachers, this@TeachersActivity)
                        teachers_list.layoutManager = LinearLayoutManager(this@TeachersActivity, LinearLayoutManager.VERTICAL, false)
                        teachers_list.adapter = teachersListAdapter
                    } else {
                        Toast.makeText(this@TeachersActivity, teachersList.message, Toast.LENGTH_LONG).show()
                    }
                } else {
                    Toast.makeText(this@TeachersActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                }
            }

            // Runs on network or parsing errors; the spinner is removed, but the list is not
            // retried.
            override fun onFailure(call: Call<TeachersList?>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(this@TeachersActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
            }
        })
    }

    override fun onTeaceherClickListner(teacher: Teacher, position: Int) {
        // The field still showing the R.string.datee placeholder means no date was picked yet, so
        // the assignment is blocked.
        if (datee.text.toString() == getString(R.string.datee)){
            Toast.makeText(this,getString(R.string.select_date),Toast.LENGTH_LONG).show()
        }else{
            // The tapped teacher's id becomes the class_id1 argument of Assign_Class, after the
            // user confirms.
            Conformation_Alert(teacher.id)
        }
    }

    fun GetDate(){
        val c = Calendar.getInstance()
        var year1: Int = c[Calendar.YEAR]
        var month1 = c[Calendar.MONTH]
        var day1 = c[Calendar.DAY_OF_MONTH]

        datee.setOnClickListener {
            val c = Calendar.getInstance()
            var year = c[Calendar.YEAR]
            var month = c[Calendar.MONTH]
            var day = c[Calendar.DAY_OF_MONTH]
            // A fresh Calendar is read on each click, so the picker always opens on today's date
            // and not on the date picked before.
            val datePickerDialog = DatePickerDialog(
                this,
                { view, year1, monthOfYear, dayOfMonths ->
                    month = monthOfYear + 1
                    day = dayOfMonths
                    year = year1

                    // yyyy-MM-dd with zero-padded month and day
                    if (day < 10 && month < 10) {
                        // DatePickerDialog reports zero-based months, hence the +1 above; for
                        // example, monthOfYear 2 and day 5 give month 3, and both values get a
                        // leading zero, so the text ends in "-03-05".
                        datee.setText("$year1-" + "0" + month + "-" + "0" + day)
                    } else if (day < 10) {
                        datee.setText("$year1-$month-" + "0" + day)
                    } else if (month < 10) {
                        datee.setText("$year1-" + "0" + month + "-$day")
                    } else {
                        datee.setText("$year1-$month-$day")
                    }
                    val c = Calendar.getInstance()
                    c[year1, monthOfYear] = dayOfMonths
                },
                year,
                month,
                day
            )
            datePickerDialog.show()
        }
    }

    /**
     * Sends the assignment with the slot values from the intent, the chosen id and the date text.
     * On status 1 it shows the server message and closes; otherwise it shows the message and stays
     * open, so the user can try again.
     */
    private fun Assign_Class(class_id1: String){
        // Replaces the earlier dialog in the field; the one from Teachers() was already cancelled
        // in its callback.
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)
        val teacherAPIInterface = StudentRetrofitInstanceClient.retrofitInstance.create(TeacherAPIInterface::class.java)
        // The date is sent as the text in datee, which is in yyyy-MM-dd form because only the
        // picker writes it.
        val call: Call<Successfull> = teacherAPIInterface.Assign_Class(teacherLoginInfo.barcode,Subject_ID,class_id1,Selected_Day,Section_ID,Class_Time,datee.text.toString())
        call.enqueue(object : Callback<Successfull?> {
            override fun onResponse(call: Call<Successfull?>, response: Response<Successfull?>) {
                progressDialog.cancel()
                if (response.code() == 200) {
                    val successfull: Successfull = response.body()!!
                    if (successfull.status == 1) {
                        Toast.makeText(this@TeachersActivity, successfull.message, Toast.LENGTH_LONG).show()
                        // Closing returns the user to the calling screen once the assignment is
                        // confirmed.
                        finish()
                    } else {
                        Toast.makeText(this@TeachersActivity, successfull.message, Toast.LENGTH_LONG).show()
                    }
                } else {
                    Toast.makeText(this@TeachersActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                }
            }
            override fun onFailure(call: Call<Successfull?>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(this@TeachersActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * The positive and negative buttons, both labelled yes, call Assign_Class; the neutral "no"
     * button does nothing.
     */
    fun Conformation_Alert(id: String){
        val alterLocationPermission = AlertDialog.Builder(this)
        alterLocationPermission.setTitle(getString(R.string.assign_class))
        alterLocationPermission.setMessage(getString(R.string.assign_class_confomration))
        alterLocationPermission.setPositiveButton(android.R.string.yes) { dialog, which ->
            Assign_Class(id)
        }
        // This button is labelled with R.string.yes and performs the assignment too.
        alterLocationPermission.setNegativeButton(getString(R.string.yes)) { dialog, which ->
            Assign_Class(id)
        }
        // The empty listener still closes the dialog, because AlertDialog dismisses itself after
        // any button click, so "no" just cancels.
        alterLocationPermission.setNeutralButton(getString(R.string.no))
        { dialog, which ->
        }
        alterLocationPermission.show()
    }
}
