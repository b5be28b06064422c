/*
 * Shows a teacher the students' test marks for one subject on one date. On creation it reads the
 * section, session and class IDs from the intent, requests the class's subjects, and fills the
 * date field with today's date in year-month-day form. When the subjects arrive, their labels fill
 * a searchable spinner. Each selection stores the chosen subject's IDs and requests results, and
 * picking a new date repeats that request once a subject has been chosen. Results with status 1
 * are bound to a RecyclerView through setUpLayout; otherwise the list is hidden and the server's
 * message is shown.
 */
package com.ixmedor.TeacherModule.Dashboard.Ui

import android.app.DatePickerDialog
import android.app.DatePickerDialog.OnDateSetListener
import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.toptoche.searchablespinnerlibrary.SearchableSpinner
import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Adapters.ViewStudentsMarksListAdapter
import com.ixmedor.TeacherModule.Dashboard.Models.ViewTestResult.Student
import com.ixmedor.TeacherModule.Dashboard.Models.TeacherLogin.TeacherLoginInfo
import com.ixmedor.TeacherModule.Dashboard.Models.ViewTestResult.ViewResultClass
import com.ixmedor.TeacherModule.TConstatnst.TeacherSavedInfo
import com.ixmedor.TeacherModule.TNetworking.TeacherAPIInterface
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.Subjests.SubjectsList
import java.util.Calendar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ViewTestResultActivity : TeacherSavedInfo() {

    /**
     * Spinner labels, one for each entry of subjectsList.subjects and in the same order, so a
     * spinner position is also an index into that list.
     */
    var Teacher_Classes = ArrayList<String>()
    /**
     * Both network calls use this field, and each call creates a new dialog and stores it here. A
     * callback therefore cancels whichever dialog was created most recently.
     */
    private lateinit var progressDialog: ProgressDialog
    lateinit var Class_ID: String
    lateinit var Section_ID: String
    lateinit var Session_ID: String
    lateinit var teacherLoginInfo: TeacherLoginInfo
    lateinit var subjectsList: SubjectsList
    /**
     * Subject ID sent with the results request. It is set only in onItemSelected, so the date
     * picker checks isInitialized before it reloads.
     */
    lateinit var ID: String
    lateinit var c_date: String
    lateinit var Class_IDD: String
    lateinit var Subject_Name: String
    var todoList: List<Student>  = ArrayList()
    lateinit var todoAdapter: ViewStudentsMarksListAdapter
    lateinit var viewResult:ViewResultClass

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_test_result)

        findViewById<LinearLayout>(R.id.back_view_result).setOnClickListener {
            finish()
        }

        // The !! operators make onCreate throw if the stored login info comes back null or if any
        // of the three intent extras is missing.
        teacherLoginInfo = Get_TeacherLogin_Informations(this)!!
        Section_ID = intent.getStringExtra("Section_ID")!!
        Session_ID = intent.getStringExtra("Session_ID")!!
        Class_ID = intent.getStringExtra("Class_ID")!!

        // Subjects starts an asynchronous request, so the spinner and any results load happen only
        // after it answers.
        Subjects()

        val c = Calendar.getInstance()
        val year = c[Calendar.YEAR]
        val mouth = c[Calendar.MONTH]
        val day = c[Calendar.DAY_OF_MONTH]
        // Calendar months start at 0, so month index 2 becomes 3 and is written as "03", and day 5
        // is written as "05". The four branches cover which of the two parts needs a leading zero.
        // This text is later sent unchanged as the date parameter.
        if (day < 10 && mouth + 1 < 10) {
            findViewById<TextView>(R.id.select_date).text = "$year-0" + (mouth + 1) + "-0" + day
        } else if (day < 10) {
            findViewById<TextView>(R.id.select_date).setText("$year-" + (mouth + 1) + "-0" + day)
        } else if (mouth + 1 < 10) {
            findViewById<TextView>(R.id.select_date).setText("$year-0" + (mouth + 1) + "-" + day)
        } else {
            findViewById<TextView>(R.id.select_date).text = "$year-" + (mouth + 1) + "-" + day
        }



        findViewById<TextView>(R.id.select_date).setOnClickListener {
            // The picker opens on today's date each time, not on the date currently shown in the
            // field.
            val c = Calendar.getInstance()
            var year = c[Calendar.YEAR]
            var mouth = c[Calendar.MONTH]
            var day = c[Calendar.DAY_OF_MONTH]
            val datePickerDialog = DatePickerDialog(this,
                OnDateSetListener { view, pickedYear, monthOfYear, dayOfMonth ->
                    mouth = monthOfYear + 1
                    day = dayOfMonth
                    year = pickedYear
                    // At this point mouth already holds the 1-based month, so the checks compare
                    // it with 10 directly; the padding rules match the ones in onCreate.
                    if (day < 10 && mouth < 10) {
                        findViewById<TextView>(R.id.select_date).text =
                            "$year-0$mouth-0$day"
                    } else if (day < 10) {
                        findViewById<TextView>(R.id.select_date).setText("$year-$mouth-0$day")
                    } else if (mouth < 10) {
                        findViewById<TextView>(R.id.select_date).setText("$year-0$mouth-$day")
                    } else {
                        findViewById<TextView>(R.id.select_date).setText("$year-$mouth-$day")
                    }
                    val pickup_date = Calendar.getInstance()
                    pickup_date.set(year, monthOfYear, dayOfMonth)
                    // Reloads using the subject ID last set in onItemSelected, once one is set.
                    if (::ID.isInitialized) veiwResultMethod()
                }, year, mouth, day
            )
            datePickerDialog.show()
        }
    }

    /**
     * Binds the labels to the spinner. Each selection copies that subject's class ID, ID and name
     * into the fields and then loads its results for the shown date.
     */
    private fun SearchSpinner(Team_Ass_ID: ArrayList<String>) {
        val adapter =
            ArrayAdapter(this, android.R.layout.simple_spinner_item, Team_Ass_ID)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        findViewById<SearchableSpinner>(R.id.spinner_view_subjact).adapter = adapter
        findViewById<SearchableSpinner>(R.id.spinner_view_subjact).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parentView: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The position indexes subjectsList.subjects directly. This works only because
                    // Teacher_Classes was built from that same list, in the same order.
                    Class_IDD = subjectsList.subjects[position].class_id
                    ID = subjectsList.subjects[position].id
                    Subject_Name = subjectsList.subjects[position].subject
                    veiwResultMethod()
                }

                override fun onNothingSelected(parentView: AdapterView<*>) {
                }
            }
    }

    /**
     * Requests results using the login barcode, the selected subject ID and the date text exactly
     * as displayed, so the field must keep its year-month-day form. The dialog cannot be
     * cancelled, which blocks the screen until a callback cancels it.
     */
    private fun veiwResultMethod() {
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)
        val teacherAPIInterface = StudentRetrofitInstanceClient.getRetrofitInstance().create(
            TeacherAPIInterface::class.java)
        teacherAPIInterface.ViewClassResult(teacherLoginInfo.barcode,ID
            , findViewById<TextView>(R.id.select_date).text.toString(),"ZamaApp_Key").
        enqueue(object : Callback<ViewResultClass> {
            override fun onResponse(
                call: Call<ViewResultClass>,
                response: Response<ViewResultClass>
            ) {
                progressDialog.cancel()
                // Only a 200 response is processed. If that response has no body, body()!! throws.
                if (response.code() == 200) {
                    viewResult = response.body()!!
                    // A status of 1 means results are present. Any other value hides the list and
                    // shows the server's message instead.
                    if (viewResult.status==1) {

                        setUpLayout()
                        findViewById<RecyclerView>(R.id.students_lists)
                            .visibility = View.VISIBLE

                    } else {
                        findViewById<RecyclerView>(R.id.students_lists)
                            .visibility = View.GONE
                        Toast.makeText(this@ViewTestResultActivity, viewResult.message,
                            Toast.LENGTH_LONG).show()


                    }

                }
            }

            // Network and parsing failures land here and show a generic message; whatever list was
            // shown before stays visible.
            override fun onFailure(call: Call<ViewResultClass>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(
                    this@ViewTestResultActivity,
                    getString(R.string.contact_to_developerteam),
                    Toast.LENGTH_LONG
                ).show()
            }
        })
    }

    /**
     * Loads the subjects for Class_ID using the login barcode. When the status is 1, it builds one
     * label per subject and passes them to SearchSpinner.
     */
    private fun Subjects() {
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)
        val subjectsInterface = StudentRetrofitInstanceClient.getRetrofitInstance().create(
            TeacherAPIInterface::class.java)
        subjectsInterface.Class_Subjects(teacherLoginInfo.barcode,"Android",Class_ID).enqueue(
            object : Callback<SubjectsList> {
                override fun onResponse(call: Call<SubjectsList>, response: Response<SubjectsList>) {
                    progressDialog.cancel()
                    if (response.code() == 200) {
                        subjectsList = response.body()!!
                        if (subjectsList.status==1) {

                            // Each label is the subject followed by its class in parentheses; for
                            // example, subject Math with class 7 gives "Math (7)". Subjects is
                            // called only from onCreate, so this list is filled once.
                            for (Temp_Classes in subjectsList.subjects) {
                                "".also { Teacher_Classes.add(Temp_Classes.subject + " (" + Temp_Classes.`class` + ")") }
                            }
                            SearchSpinner(Teacher_Classes)



                        } else {
                            Toast.makeText(
                                this@ViewTestResultActivity,
                                subjectsList.message,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }

                override fun onFailure(call: Call<SubjectsList>, t: Throwable) {
                    progressDialog.cancel()
                    Toast.makeText(
                        this@ViewTestResultActivity,
                        getString(R.string.contact_to_developerteam),
                        Toast.LENGTH_LONG
                    ).show()
                }
            })
    }

    /**
     * Each successful load creates a new adapter over the returned students and attaches it,
     * replacing the previous one, rather than updating the existing adapter.
     */
    private fun setUpLayout() {

        findViewById<RecyclerView>(R.id.students_lists).layoutManager = LinearLayoutManager(
            this@ViewTestResultActivity)
        todoAdapter = ViewStudentsMarksListAdapter(viewResult.students as MutableList<Student>)
        findViewById<RecyclerView>(R.id.students_lists).adapter = todoAdapter
        todoAdapter.notifyDataSetChanged()

    }
}
