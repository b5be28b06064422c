/*
 * Lets an admin choose a class, section, subject and a date range, then opens
 * StudentDailyResultCardActivity with those choices as extras. On create it reads the saved admin
 * login and requests the campus classes over Retrofit. A successful reply with status 1 fills the
 * class spinner. Choosing a class refills the section and subject spinners from that class and
 * records Class_ID, and choosing a section or subject records its ID. The two date fields are
 * filled through a date picker as zero-padded year-month-day text.
 */
package com.ixmedor.AdminModule.UI.ExamsReports

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton

import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.toptoche.searchablespinnerlibrary.SearchableSpinner
import com.ixmedor.AdminModule.AConstants.Admin_Constants
import com.ixmedor.AdminModule.AConstants.Admin_Save_info
import com.ixmedor.AdminModule.ANetwork.AdminAPIInterface
import com.ixmedor.AdminModule.Models.CampusClass.CampusClassess
import com.ixmedor.AdminModule.Models.Login.AdminLoginInfo
import com.ixmedor.R

import java.util.Calendar

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DailyTestReportsActivity : AppCompatActivity() {
    private lateinit var progressDialog: ProgressDialog
    private lateinit var adminLoginInfo: AdminLoginInfo
    private lateinit var campusClassess: CampusClassess
    private var selected_class:Int=0
    /**
     * Class names in the same order as campusClassess.classes, so spinner position i maps straight
     * to classes[i].
     */
    private val Total_Classes = ArrayList<String>()
    /**
     * Rebuilt from scratch on every class selection; the same list instance is handed to each new
     * section adapter.
     */
    private val Classess_Sections = ArrayList<String>()
    private val Class_Subjects = ArrayList<String>()
    private lateinit var Class_ID:String
    private lateinit var Section_ID:String
    private lateinit var Subject_ID:String
    private var From_Date :String? = null
    private var To_Date :String? = null

    private val adminSaveInfo = Admin_Save_info()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_daily_test_reports)
        progressDialog = ProgressDialog(this)
        // The !! throws if no admin login has been saved, so this screen needs a completed login
        // first.
        adminLoginInfo = adminSaveInfo.Get_AdminLogin_Informations(this)!!
        // Starts the asynchronous class load, keyed by the admin's barcode; the spinners stay
        // empty until it answers.
        Capmus_Classess(adminLoginInfo.barcode)
        // Class_ID, Section_ID, Subject_ID and campusClassess are lateinit and set only after
        // loading and spinner selection. Pressing this earlier does nothing.
        findViewById<AppCompatButton>(R.id.show_students).setOnClickListener {
            if (!::campusClassess.isInitialized || !::Class_ID.isInitialized ||
                !::Section_ID.isInitialized || !::Subject_ID.isInitialized) return@setOnClickListener
            val critera = Intent(this,StudentDailyResultCardActivity::class.java)
            critera.putExtra("Class_ID",Class_ID)
            critera.putExtra("Subject_ID",Subject_ID)
            critera.putExtra("Section_ID",Section_ID)
            // The dates are read as the TextViews show them, so untouched fields send whatever
            // text the layout starts with.
            critera.putExtra("From_Date",findViewById<TextView>(R.id.from_date).text.toString())
            // The key is spelled "Too_Date", and the receiving activity must read that exact name.
            critera.putExtra("Too_Date",findViewById<TextView>(R.id.too_date).text.toString())
            // The last session in the list is used as the current one
            critera.putExtra("Session_ID",campusClassess.sessions[(campusClassess.sessions.size)-1].id)
            startActivity(critera)

        }



        findViewById<TextView>(R.id.from_date).setOnClickListener {
            Select_Date(findViewById(R.id.from_date))
        }

        findViewById<TextView>(R.id.too_date).setOnClickListener {
            Select_Date(findViewById(R.id.too_date))
        }

    }

    /**
     * Binds the class names to spinner_view. The listener indexes campusClassess.classes with the
     * spinner position, which relies on Total_Classes keeping the same order.
     */
    private fun Classess(Classesss: ArrayList<String>) {

        val Arraying = ArrayAdapter(this,android.R.layout.simple_spinner_item, Classesss)
        Arraying.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        findViewById<SearchableSpinner>(R.id.spinner_view)!!.adapter = Arraying
        findViewById<SearchableSpinner>(R.id.spinner_view).setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>, view: View?, i: Int, l: Long) {
                // Both lists are cleared before refilling so the previous class's sections and
                // subjects do not linger.
                Classess_Sections.clear()
                Class_Subjects.clear()
                // The class's own ID is stored, not its display name.
                Class_ID= campusClassess.classes[i].class_id
                var count  = 0
                while (count < campusClassess.classes[i].sections.size) {
                    Classess_Sections.add(campusClassess.classes[i].sections[count].section)
                    count++
                }
                for (subject in campusClassess.classes[i].subjects) {
                    Class_Subjects.add(subject.subject)
                }
                // The position i is passed on, so the section and subject listeners index into the
                // same class chosen here.
                Subjects(Class_Subjects,i)
                Sections(Classess_Sections,i)

            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {}
        })
    }


    /**
     * Shows a non-cancelable loading dialog, then enqueues the request, and hides the dialog on
     * every outcome. On a non-200 code the dialog closes and nothing else is shown.
     */
    private fun Capmus_Classess(ebarcode :String){
        val retrofitInstance =
            StudentRetrofitInstanceClient.retrofitInstance.create(AdminAPIInterface::class.java)
        showLoading(getString(R.string.loading_please_wait))
        retrofitInstance.Campus_Classess(ebarcode, Admin_Constants.campus_ID, "YOUR_APP_KEY").enqueue(object : Callback<CampusClassess> {
            override fun onResponse(call: Call<CampusClassess>, response: Response<CampusClassess>) {
                hideLoading()
                if (response.code() == 200){
                    // The !! throws if a 200 reply has no body.
                    campusClassess = response.body()!!
                    // Only status 1 fills the spinners. Any other status shows the server's
                    // message and leaves the class list empty.
                    if (campusClassess.status == 1){
                        var count  = 0
                        while (count < campusClassess.classes.size) {
                            Total_Classes.add(campusClassess.classes[count].`class`)
                            count++
                        }
                        Classess(Total_Classes)

                    }else{
                        Toast.makeText(this@DailyTestReportsActivity,campusClassess.message,Toast.LENGTH_LONG).show()
                    }


                }
            }

            // Network or parsing failures end here with a generic toast, and the button stays
            // inert because campusClassess was never set.
            override fun onFailure(call: Call<CampusClassess>, t: Throwable) {
                hideLoading()
                Toast.makeText(this@DailyTestReportsActivity,getString(R.string.contact_to_developerteam),Toast.LENGTH_LONG).show()
            }

        })
    }

    /**
     * The isShowing check keeps a second call from replacing the message or showing the dialog
     * twice.
     */
    private fun showLoading(message: String) {
        if (!progressDialog.isShowing) {
            progressDialog.setMessage(message)
            progressDialog.setCancelable(false)
            progressDialog.show()
        }
    }

    private fun hideLoading() {
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }


    /**
     * Position is captured by the listener, so section index i always refers to the class that was
     * selected when this adapter was built.
     */
    private fun Sections(Class_Sections: ArrayList<String>,Position: Int) {
        val Arraying = ArrayAdapter(this,android.R.layout.simple_spinner_item, Class_Sections)
        Arraying.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        findViewById<SearchableSpinner>(R.id.sections_spinner)!!.adapter = Arraying
        findViewById<SearchableSpinner>(R.id.sections_spinner).setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>, view: View?, i: Int, l: Long) {
                // Stores the section_id, not the display name shown in the spinner.
                Section_ID= campusClassess.classes[Position].sections[i].section_id
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {}
        })
    }


    /**
     * Works like Sections, but stores the chosen subject's id field as Subject_ID.
     */
    private fun Subjects(Class_Subjects: ArrayList<String>,Position: Int) {
        val Arraying = ArrayAdapter(this,android.R.layout.simple_spinner_item, Class_Subjects)
        Arraying.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        findViewById<SearchableSpinner>(R.id.subject_spinner)!!.adapter = Arraying
        findViewById<SearchableSpinner>(R.id.subject_spinner).setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>, view: View?, i: Int, l: Long) {
                Subject_ID= campusClassess.classes[Position].subjects[i].id
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {}
        })
    }


    @SuppressLint("SetTextI18n")
    fun Select_Date (dateee :TextView){
        val calendar = Calendar.getInstance()
        var currentYear = calendar.get(Calendar.YEAR)
        var currentMonth = calendar.get(Calendar.MONTH)
        var currentDay = calendar.get(Calendar.DAY_OF_MONTH)
        var dialog = DatePickerDialog(this, DatePickerDialog.OnDateSetListener { datePicker,
                                                                                 year, month, day ->
            currentMonth = month+1
            currentDay= day
            currentYear=year
            // The four branches pad the month and the day independently, each to two digits, based
            // on the 1-based month held in currentMonth.
            if(currentDay<10 && currentMonth<10) {
                dateee.text = "$year-" + "0" + (month + 1).toString() + "-0" + day
            }else if(currentDay<10){
                dateee.text = "$year-" + (month + 1).toString() + "-0" + day
            }else if(currentMonth<10){
                dateee.text = "$year-" + "0" + (month + 1).toString() + "-" + day
            }else{
                dateee.text = "$year-" + (month + 1).toString() + "-" + day
            }
            var monthleft = Calendar.getInstance()
            monthleft.set(year, month, day)
        }, currentYear,currentMonth,currentDay)

        dialog.show()

    }

    companion object {
        const val TAG = 122

    }
}
