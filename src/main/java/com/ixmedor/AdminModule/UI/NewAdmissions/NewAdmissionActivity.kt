/*
 * Shows a form for choosing a date range, a session and an optional level, then opens
 * NewStudentsActivity with those choices as Intent extras. onCreate fills both date fields with
 * today's date, attaches a date picker to each field and starts one network request for the
 * sessions and levels. When that request succeeds, the two spinners are filled, each with a
 * placeholder entry first. The spinner listeners turn the selected position into an id held in
 * Selected_Session or Selected_Level. The report button checks those fields before it launches the
 * next screen.
 */
package com.ixmedor.AdminModule.UI.NewAdmissions

import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.AdminModule.AConstants.Admin_Constants
import com.ixmedor.AdminModule.AConstants.Admin_Save_info
import com.ixmedor.AdminModule.ANetwork.AdminAPIInterface
import com.ixmedor.AdminModule.Models.Login.AdminLoginInfo
import com.ixmedor.AdminModule.Models.Sessions.SeesionsLevels
import com.ixmedor.R

import java.util.Calendar

import kotlinx.android.synthetic.main.activity_new_admission.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Gets its login lookup and banner helper from Admin_Save_info.
 */
class NewAdmissionActivity : Admin_Save_info() {
    private lateinit var progressDialog: ProgressDialog
    private lateinit var seesionsLevels: SeesionsLevels
    /**
     * Label lists for the two spinners. After a successful load, index 0 is a placeholder, so
     * label i matches server item i-1.
     */
    private var Sessions_List = java.util.ArrayList<String>()
    private var Levels_List = java.util.ArrayList<String>()
    private var hit_api=true
    /**
     * An empty string means no level was chosen. It is passed on as is, because the level is never
     * validated.
     */
    private var Selected_Level=""
    /**
     * This literal is a sentinel. Position 0 in select_session and the check in show_report
     * compare against the same text, so all three must stay identical.
     */
    private var Selected_Session: String = "Select Session"
    private lateinit var adminLoginInfo: AdminLoginInfo
    private var category_id: String?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_admission)
        // Requires saved admin login info: the !! throws if the lookup returns null.
        adminLoginInfo = Get_AdminLogin_Informations(this)!!
        Banner_Ad(this)
        val c: Calendar = Calendar.getInstance()
        val currentYear = c.get(Calendar.YEAR)
        val currentMonth: Int = c.get(Calendar.MONTH)
        val currentDay: Int = c.get(Calendar.DAY_OF_MONTH)
        // Each of the four branches zero-pads the month and day on its own to build yyyy-MM-dd.
        // Calendar.MONTH counts from 0, hence the +1. For month index 2 and day 5, the first
        // branch writes year-03-05.
        if (currentDay < 10 && currentMonth+1 < 10){
            too_date.setText(currentYear.toString() + "-0" + (currentMonth + 1) + "-0" + currentDay )
            from_date.setText(currentYear.toString() + "-0" + (currentMonth + 1) + "-0" + currentDay)

        }else if (currentDay < 10){
            too_date.setText(currentYear.toString() + "-" + (currentMonth + 1) + "-0" + currentDay )
            from_date.setText(currentYear.toString() + "-" + (currentMonth + 1) + "-0" + currentDay )

        }else if (currentMonth+1 < 10){
            too_date.setText(currentYear.toString() + "-0" + (currentMonth + 1) + "-" + currentDay )
            from_date.setText(currentYear.toString() + "-0" + (currentMonth + 1) + "-" + currentDay )

        }else{
            too_date.setText(currentYear.toString() + "-" + (currentMonth + 1) + "-" + currentDay )
            from_date.setText(currentYear.toString() + "-" + (currentMonth + 1) + "-" + currentDay)

        }
        // Each click opens a picker that starts at today, not at the date already in the field.
        from_date.setOnClickListener{
            val c1: Calendar = Calendar.getInstance()
            val year: Int = c1.get(Calendar.YEAR)
            var month: Int = c1.get(Calendar.MONTH)
            var day: Int = c1.get(Calendar.DAY_OF_MONTH)
            // The outer year, month and day are read when the dialog is built. Reassigning month
            // and day inside the lambda does not change where the picker starts.
            val datePickerDialog = DatePickerDialog(
                this,
                { view, year, monthOfYear, dayOfMonth ->

                    month = monthOfYear+1
                    day = dayOfMonth
                    if (day < 10 && month < 10)
                        from_date.setText("$year-0$month-0$day")
                    else if (day < 10)
                        from_date.setText("$year-$month-0$day")
                    else if (month < 10)
                        from_date.setText("$year-0$month-$day")
                    else
                        from_date.setText("$year-$month-$day")

                    val c11: Calendar = Calendar.getInstance()
                    c11.set(year, monthOfYear, dayOfMonth)

                }, year, month, day
            )
            datePickerDialog.show()
      }
        // Works the same way as the from_date picker but writes to too_date. Nothing here makes
        // sure the end date is on or after the start date.
        too_date.setOnClickListener{
            val c1: Calendar = Calendar.getInstance()
            val year: Int = c1.get(Calendar.YEAR)
            var month: Int = c1.get(Calendar.MONTH)
            var day: Int = c1.get(Calendar.DAY_OF_MONTH)
            val datePickerDialog = DatePickerDialog(
                this,
                { view, year, monthOfYear, dayOfMonth ->
                    month = monthOfYear+1
                    day = dayOfMonth
                    if (day < 10 && month < 10)
                        too_date.setText("$year-0$month-0$day")
                    else if (day < 10)
                        too_date.setText("$year-$month-0$day")
                    else if (month < 10)
                        too_date.setText("$year-0$month-$day")
                    else
                        too_date.setText("$year-$month-$day")

                    val c12: Calendar = Calendar.getInstance()
                    c12.set(year, monthOfYear, dayOfMonth)
                    hit_api=false

                }, year, month, day
            )
            datePickerDialog.show()
        }

        // Fired once per onCreate. The spinners stay without adapters until this request succeeds.
        Seesions_Levels(adminLoginInfo.barcode)
        back_m_expences.setOnClickListener {  finish() }
        // The checks run in order and only the first failure is shown. Both date fields are
        // compared against the label string resources, not parsed as dates.
        show_report.setOnClickListener{
            if (from_date.text.toString() == getString(R.string.from_date)){
                Toast.makeText(this, getString(R.string.selec_from_date), Toast.LENGTH_SHORT).show()
            }else if (too_date.text.toString() == getString(R.string.too_date)){
                Toast.makeText(this, getString(R.string.select_too_date), Toast.LENGTH_SHORT).show()
            }else if (Selected_Session == "Select Session"){
                Toast.makeText(this, getString(R.string.select_session), Toast.LENGTH_SHORT).show()
            }else{
                // The dates are sent as the yyyy-MM-dd text shown in the fields. Selected_Session
                // carries a session id, not its label.
                var intent = Intent(this, NewStudentsActivity::class.java)
                intent.putExtra("From_Date", from_date.text.toString())
                intent.putExtra("Too_Date", too_date.text.toString())
                intent.putExtra("Selected_Session", Selected_Session)
                intent.putExtra("Selected_Level", Selected_Level)
                startActivity(intent)
            }
        }



    }
    /**
     * Called only after seesionsLevels is assigned, which the listener relies on. Because of the
     * placeholder at index 0, position sessions.size is the last session. With no sessions it is
     * 0, the placeholder.
     */
    private fun select_session(schools: java.util.ArrayList<String>) {
        val adapter = ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, schools)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        select_session.setAdapter(adapter)
        select_session.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, i: Int, l: Long) {
                // Maps position i to sessions[i-1].id. For example, position 1 gives the first
                // session's id.
                Selected_Session = if (i==0){
                    "Select Session"
                }else{
                    seesionsLevels.sessions.get(i-1).id
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        })
        // Preselect the last session in the list
        select_session.setSelection(seesionsLevels.sessions.size)
    }
    /**
     * Set up like select_session, but nothing is preselected, so Selected_Level stays empty until
     * the user picks a level.
     */
    private fun select_level(schools: java.util.ArrayList<String>) {
        val adapter = ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, schools)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        select_level.setAdapter(adapter)
        select_level.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                i: Int,
                l: Long
            ) {
                    // Position 0 clears the level, and any other position i stores
                    // education_levels[i-1].id as text.
                    Selected_Level = if (i==0){
                        ""
                    }else{
                        seesionsLevels.education_levels.get(i-1).id.toString()
                    }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }

        })
    }
    /**
     * Shows a progress dialog that cannot be cancelled, then sends the login barcode and campus ID
     * in an asynchronous Retrofit call. Every callback path closes the dialog.
     */
    private fun Seesions_Levels(barcode: String){
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loginin_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)

        StudentRetrofitInstanceClient.retrofitInstance.create(
            AdminAPIInterface::class.java).Sessions_Levels(
            barcode,
            Admin_Constants.campus_ID,
            "YOUR_API_KEY"
        ).enqueue(object : Callback<SeesionsLevels> {
            override fun onResponse(call: Call<SeesionsLevels>, response: Response<SeesionsLevels>) {
                // Only HTTP 200 is treated as success. Any other code gets the same generic toast
                // as a network failure.
                if(response.code() == 200 ){
                    progressDialog.cancel()
                    // Assumes a 200 response has a body: a null body throws here.
                    seesionsLevels = response.body()!!
                    if (seesionsLevels.status == 1){
                        // Adds to the existing lists without clearing them first. That is fine
                        // because this method runs once per onCreate.
                        Sessions_List.add("Select Session")
                        for (i in 0..seesionsLevels.sessions.size-1){
                            Sessions_List.add(seesionsLevels.sessions[i].session)
                        }
                        Levels_List.add("Select Level")
                        for (i in 0..seesionsLevels.education_levels.size-1){
                            Levels_List.add(seesionsLevels.education_levels[i].level)
                        }
                        // Must come after seesionsLevels and both lists are filled, because the
                        // adapters and listeners read them.
                        select_session(Sessions_List)
                        select_level(Levels_List)
                    }else{
                        // A status other than 1 shows the server's message and leaves both
                        // spinners empty.
                        Toast.makeText(this@NewAdmissionActivity, seesionsLevels.message, Toast.LENGTH_LONG).show()
                    }
                }else{
                    progressDialog.cancel()
                    Toast.makeText(this@NewAdmissionActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                }
            }

            // Network or parsing failures close the dialog and show a generic toast. Nothing
            // retries the request.
            override fun onFailure(call: Call<SeesionsLevels>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(this@NewAdmissionActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
            }
        })

    }
}
