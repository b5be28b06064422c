/*
 * Shows a teacher's syllabus entries for one chosen subject between two picked dates. On creation
 * it walks every subject of every class in the stored login info into two lists, names and IDs,
 * kept at matching indexes so a spinner position maps straight to a subject ID. Each time the
 * screen resumes, the searchable spinner is refilled from the names, and choosing an item stores
 * that subject's ID and requests the syllabus. Picking either date also re-requests, but only once
 * a subject has been stored. The reply fills a RecyclerView, and tapping a row opens the update
 * screen with that entry's fields as extras and its video link in a shared constants holder.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.UI.LectureCreation

import android.app.DatePickerDialog
import android.app.DatePickerDialog.OnDateSetListener
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.toptoche.searchablespinnerlibrary.SearchableSpinner
import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.TeacherLogin.TeacherLoginInfo
import com.ixmedor.TeacherModule.TConstatnst.Teache_Constants
import com.ixmedor.TeacherModule.TConstatnst.TeacherSavedInfo
import com.ixmedor.TeacherModule.TNetworking.TeacherAPIInterface
import com.ixmedor.TeacherModule.ZamaClassRoom.Adapters.SyllabusListAdapter
import com.ixmedor.TeacherModule.ZamaClassRoom.Adapters.onSyllabusClickListner
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.Syllabus.Syllabu
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.Syllabus.TeacherSyllabus

import java.util.ArrayList
import java.util.Calendar

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements the syllabus click callback so the list adapter built in Get_Syllabus can hand tapped
 * rows back to this activity.
 */
class LecturesActicity : TeacherSavedInfo(), onSyllabusClickListner {
    private lateinit var progressDialog: ProgressDialog
    lateinit var teacherLoginInfo: TeacherLoginInfo
    /**
     * Holds subject names shown in the spinner, added in step with Subject_IDs so both lists
     * always have the same length and order.
     */
    var Teacher_Classes = ArrayList<String>()
    var Subject_IDs = ArrayList<String>()
    lateinit var Class_ID : String
    /**
     * Assigned only from a spinner selection; fetchIfReady tests whether it is initialized before
     * requesting.
     */
    lateinit var Subject_ID : String
    lateinit var Session_ID : String
    lateinit var Section_ID : String
    override fun onPostResume() {
        super.onPostResume()
           // Runs on every resume, so the spinner gets a fresh adapter over the same list each
           // time the screen comes back.
           SearchSpinner(Teacher_Classes)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lectures_acticity)
        Banner_Ad(this)
        findViewById<AppCompatButton>(R.id.create_syllbus).setOnClickListener {
            startActivity(Intent(this,CreateNewLectureActivity::class.java))
        }

        // The double-bang throws if no login info is stored, so this screen needs a logged-in
        // teacher.
        teacherLoginInfo = Get_TeacherLogin_Informations(this)!!
        // Flattens classes into one list. With two classes holding 2 and 3 subjects, positions 0–1
        // belong to the first class and 2–4 to the second, so position 3 is the second class's
        // second subject.
        for (i in 0..teacherLoginInfo.classes.size-1) {
            for (j in teacherLoginInfo.classes[i].subjects){
                Teacher_Classes.add(j.subject)
                Subject_IDs.add(j.id)
            }
        }

        var y = Calendar.getInstance()
        y.get(Calendar.YEAR)
        y.get(Calendar.MONTH)
        y.get(Calendar.DAY_OF_MONTH)
        // Opens a picker starting at today; DatePickerDialog takes zero-based months, so the raw
        // Calendar month is passed unchanged.
        findViewById<TextView>(R.id.from_date).setOnClickListener {
            val c = Calendar.getInstance()
            var mYear  = c.get(Calendar.YEAR)
            var  mMonth = c.get(Calendar.MONTH)
            var  mDay = c.get(Calendar.DAY_OF_MONTH)
            val datePickerDialog =  DatePickerDialog(
                this,
                OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                    mMonth = monthOfYear + 1;
                    mDay = dayOfMonth
                    mYear = year
                    // Builds yyyy-MM-dd text by padding month and day below 10 with a leading
                    // zero. For example, month index 2 and day 5 become mMonth 3 and the suffix
                    // "-03-05", while month index 10 and day 12 give "-11-12".
                    if (mDay < 10 && mMonth < 10) {
                        findViewById<TextView>(R.id.from_date).setText("" + year + "-" + "0"+mMonth + "-"+"0"+dayOfMonth)
                    } else if (mDay < 10) {

                        findViewById<TextView>(R.id.from_date).setText("" + year + "-" + mMonth + "-"+"0"+dayOfMonth)
                    } else if (mMonth < 10) {
                        findViewById<TextView>(R.id.from_date).setText("" + year + "-" + "0"+mMonth + "-"+dayOfMonth)
                    } else {
                        findViewById<TextView>(R.id.from_date).setText("" + year + "-" + mMonth + "-"+dayOfMonth)
                    }
                    var d = Calendar.getInstance()
                    d.set(mYear,monthOfYear,dayOfMonth)
                    // Reloads with the new range, or does nothing if no subject is chosen yet.
                    fetchIfReady()
                 }, mYear, mMonth, mDay
            )
            datePickerDialog.show()
        }

        // Same picker and formatting as the from date, but writes to too_date, which Get_Syllabus
        // sends as the end of the range.
        findViewById<TextView>(R.id.too_date).setOnClickListener {
            val c = Calendar.getInstance()
            var mYear  = c.get(Calendar.YEAR)
            var  mMonth = c.get(Calendar.MONTH)
            var  mDay = c.get(Calendar.DAY_OF_MONTH)
            val datePickerDialog =  DatePickerDialog(
                this,
                OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                    mMonth = monthOfYear + 1;
                    mDay = dayOfMonth
                    mYear = year
                    if (mDay < 10 && mMonth < 10) {
                        findViewById<TextView>(R.id.too_date).setText("" + year + "-" + "0"+mMonth + "-"+"0"+dayOfMonth)
                    } else if (mDay < 10) {

                        findViewById<TextView>(R.id.too_date).setText("" + year + "-" + mMonth + "-"+"0"+dayOfMonth)
                    } else if (mMonth < 10) {
                        findViewById<TextView>(R.id.too_date).setText("" + year + "-" + "0"+mMonth + "-"+dayOfMonth)
                    } else {
                        findViewById<TextView>(R.id.too_date).setText("" + year + "-" + mMonth + "-"+dayOfMonth)
                    }
                    var d = Calendar.getInstance()
                    d.set(mYear,monthOfYear,dayOfMonth)
                    fetchIfReady()
                }, mYear, mMonth, mDay
            )
            datePickerDialog.show()
        }
    }

    /**
     * Receives the subject-name list; the adapter's positions line up with Subject_IDs because
     * both come from the same loop.
     */
    private fun SearchSpinner(schools: ArrayList<String>)  {
        val adapter = ArrayAdapter(this,
            android.R.layout.simple_spinner_item, schools)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        findViewById<SearchableSpinner>(R.id.spinner_view).adapter = adapter
        findViewById<SearchableSpinner>(R.id.spinner_view).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                        // Maps the chosen row to its ID through the parallel list, then fetches
                        // with whatever the two date fields currently show.
                        Subject_ID = Subject_IDs[position]
                    Get_Syllabus()
                }
                override fun onNothingSelected(parent: AdapterView<*>) {}
            }
    }
    /**
     * Shows a non-cancelable loading dialog, then asynchronously requests the syllabus by barcode,
     * subject ID and both date texts. Each reply path dismisses the dialog.
     */
    private fun Get_Syllabus() {
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)
        val  service = StudentRetrofitInstanceClient.getRetrofitInstance().create(
            TeacherAPIInterface::class.java)
        // The date strings are read from the TextViews at call time, so before any pick they hold
        // the layout's initial text.
        service.Teacher_Syllabus(teacherLoginInfo.barcode,Subject_ID,findViewById<TextView>(R.id.from_date).text.toString(),findViewById<TextView>(R.id.too_date).text.toString()).enqueue(object :
            Callback<TeacherSyllabus> {
            override fun onResponse(
                call: Call<TeacherSyllabus>,
                response: Response<TeacherSyllabus>
            ) {
                // Only HTTP 200 is read; any other code just closes the dialog with no message.
                if (response.code() == 200) {
                    progressDialog.cancel()
                    val ss = response.body()!!
                    // Status 1 means the body carries a list to show; any other status shows the
                    // server's message instead.
                    if (ss.status == 1){
                        val adapter = SyllabusListAdapter(ss.syllabus,this@LecturesActicity)
                        // The layout manager and adapter are replaced on each successful reply, so
                        // the list always reflects the latest request only.
                        findViewById<RecyclerView>(R.id.syllabus_lists).layoutManager = LinearLayoutManager(this@LecturesActicity, LinearLayoutManager.VERTICAL, false)
                        findViewById<RecyclerView>(R.id.syllabus_lists).adapter = adapter

                    }else{
                        Toast.makeText(this@LecturesActicity, ss.message, Toast.LENGTH_LONG).show()
                    }
                } else {
                    progressDialog.cancel()
                }
            }
            // Network or parsing failures show one generic message rather than the error detail.
            override fun onFailure(call: Call<TeacherSyllabus>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(this@LecturesActicity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
            }
        })
    }
    // A picked date reloads the list once a subject is selected.
    private fun fetchIfReady() {
        // The isInitialized check prevents reading the lateinit before a subject is picked, which
        // would otherwise throw.
        if (::Subject_ID.isInitialized) {
            Get_Syllabus()
        }
    }

    override fun onSyllabusClickListner(syllabu: Syllabu, position: Int) {
        // The video link goes into a static holder rather than the intent, so the next screen
        // reads it from there.
        Teache_Constants.syllabus_Vidoes = syllabu.video_link
        val intent = Intent(this,UpdateSyllabusActivity::class.java)
        // Each extra carries one field of the tapped entry under a fixed string key.
        intent.putExtra("Subject_ID",syllabu.subject_id)
        intent.putExtra("Chapter_ID",syllabu.chapter_id)
        intent.putExtra("Topic_ID",syllabu.topic_id)
        intent.putExtra("Topic_Name",syllabu.topic_name)
        intent.putExtra("Syllabus_Date",syllabu.date)
        intent.putExtra("Syllabus_ID",syllabu.syllabus_id)
        intent.putExtra("Lesson",syllabu.listen)
        startActivity(intent)

    }
}
