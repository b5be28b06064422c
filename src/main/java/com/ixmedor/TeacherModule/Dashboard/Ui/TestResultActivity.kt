/*
 * Lets a teacher record one test's marks for a class. It reads the section, session and class IDs
 * from the launching intent, fetches the class's subjects into a spinner, and lists the students
 * from Teache_Constants.class_Students, each with a mark entry. Choosing a spinner item sets ID,
 * Subject_Name and Class_IDD. On submit, the title and total fields must be filled and a subject
 * chosen. Then compare_testmarks_to_Obtained_marks checks every student's mark, get_JSON_Response
 * builds a JSON array, and Save_Test_Result posts it, closing the screen when the server reports
 * status 1.
 */
package com.ixmedor.TeacherModule.Dashboard.Ui

import android.app.ProgressDialog
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.welvivo.learn.presentation.StudentsMarksListAdapter
import com.welvivo.learn.presentation.StudentsMarksUI
import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Models.Successfull
import com.ixmedor.TeacherModule.Dashboard.Adapters.StudentsTestListAdapter
import com.ixmedor.TeacherModule.Dashboard.Adapters.onStudentssClickListner
import com.ixmedor.TeacherModule.Dashboard.Models.Clases.Student
import com.ixmedor.TeacherModule.Dashboard.Models.TeacherLogin.TeacherLoginInfo
import com.ixmedor.TeacherModule.TConstatnst.Teache_Constants
import com.ixmedor.TeacherModule.TConstatnst.TeacherSavedInfo
import com.ixmedor.TeacherModule.TNetworking.TeacherAPIInterface
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.Subjests.SubjectsList

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_test_result.*

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TestResultActivity : TeacherSavedInfo(), onStudentssClickListner {
    lateinit var teacherLoginInfo: TeacherLoginInfo
    lateinit var subjectsList: SubjectsList
    /**
     * Spinner labels built as "subject (class)" in the same order as subjectsList.subjects, so one
     * spinner position indexes both lists.
     */
    var Teacher_Classes = ArrayList<String>()
    lateinit var Class_ID: String
    lateinit var Class_IDD: String
    /**
     * Subject id of the selected spinner item; submit checks isInitialized because only
     * onItemSelected assigns it.
     */
    lateinit var ID: String
    lateinit var Subject_Name: String
    private lateinit var progressDialog: ProgressDialog
    var todoList: MutableList<Student> = arrayListOf()
    lateinit var todoAdapter: StudentsMarksListAdapter
    lateinit var Section_ID: String
    lateinit var Session_ID: String
    lateinit var adapter: StudentsTestListAdapter
    /**
     * Index of the student currently being checked; the check loop compares it with the last index
     * to know every student has passed.
     */
    var Array_Index: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_result)
        Banner_Ad(this@TestResultActivity)
        back_test_result.setOnClickListener {
            finish()

        }
        // The launching intent must carry Section_ID, Session_ID and Class_ID strings; each !!
        // throws if that extra or the login info is absent.
        teacherLoginInfo = Get_TeacherLogin_Informations(this)!!
        Section_ID = intent.getStringExtra("Section_ID")!!
        Session_ID = intent.getStringExtra("Session_ID")!!
        Class_ID = intent.getStringExtra("Class_ID")!!

        // Subjects only starts an asynchronous request, so the student list is filled at once
        // without waiting for the subjects to arrive.
        Subjects()
        Load_Students()

        submit_result.setOnClickListener {
            // Checks run in order: an empty title or total first, then a missing subject
            // selection, and only then the per-student mark check.
            if (test_title.text.toString().length == 0 || total_marsk.text.toString().length == 0)
                Toast.makeText(
                    this@TestResultActivity,
                    getString(R.string.test_title_marks),
                    Toast.LENGTH_LONG
                ).show()
            else if (!::ID.isInitialized)
                Toast.makeText(
                    this@TestResultActivity,
                    getString(R.string.contact_to_developerteam),
                    Toast.LENGTH_LONG
                ).show()
            else
                compare_testmarks_to_Obtained_marks()
        }
    }


    private fun Subjects() {
        // A non-cancelable dialog blocks input until the request ends; both callbacks cancel it.
        progressDialog = ProgressDialog(this@TestResultActivity)
        progressDialog.setIndeterminate(true)
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)

        val service =
            StudentRetrofitInstanceClient.retrofitInstance?.create(TeacherAPIInterface::class.java)
        // Requests the subjects for Class_ID, identified by the teacher's barcode.
        val quotesCall = service?.Class_Subjects(
            teacherLoginInfo!!.barcode,
            "Android",
            Class_ID
        )!!



        quotesCall.enqueue(object : Callback<SubjectsList?> {
            override fun onResponse(call: Call<SubjectsList?>, response: Response<SubjectsList?>) {
                progressDialog.cancel()
                // Only a 200 code is handled; any other code just closes the dialog with no
                // message.
                if (response.code() == 200) {
                    subjectsList = response.body()!!
                    if (subjectsList.status == 1) {
                        for (i in subjectsList.subjects) {
                            // For example, subject "Math" in class "5" becomes the label "Math
                            // (5)".
                            Teacher_Classes.add(i.subject + " (" + i.`class` + ")")
                        }
                        SearchSpinner(Teacher_Classes)
                    } else Toast.makeText(
                        this@TestResultActivity,
                        subjectsList.message,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            override fun onFailure(call: Call<SubjectsList?>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(
                    this@TestResultActivity,
                    getString(R.string.contact_to_developerteam),
                    Toast.LENGTH_LONG
                ).show()

            }

        })

    }

    private fun SearchSpinner(schools: ArrayList<String>) {

        val adapter: ArrayAdapter<String> = ArrayAdapter<String>(
            this, android.R.layout.simple_spinner_item, schools
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        spinner_view!!.setAdapter(adapter)
        spinner_view.setOnItemSelectedListener(object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                //item selected
                Class_IDD = subjectsList.subjects.get(position).class_id
                ID = subjectsList.subjects.get(position).id
                Subject_Name = subjectsList.subjects.get(position).subject


            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                //nothing selected
            }
        })
    }

    fun Load_Students() {
        todoList = Teache_Constants.class_Students as MutableList<Student>
        setUpLayout()
    }

    private fun setUpLayout() {
        students_list.layoutManager = LinearLayoutManager(this)
        todoAdapter = StudentsMarksListAdapter(todoList)
        students_list.adapter = todoAdapter

        // Deleting removes the row at the given position and redraws the whole list.
        todoAdapter.setOnTodoDeleteClick(object : StudentsMarksUI.TodoListener {
            override fun onTodoDeleted(position: Int) {
                todoList.removeAt(position)
                todoAdapter.notifyDataSetChanged()
            }
        })
    }

    /**
     * Builds one JSON object per student returned by the adapter. Each object pairs the student's
     * id, name, token and obtained mark with the selected subject's ID and Subject_Name and with
     * the total typed in the form. The resulting array goes to Save_Test_Result; with no students,
     * an empty array is still sent.
     */
    fun get_JSON_Response() {
        var jsonrload = JSONArray()
        val get_Updated_Student_Marks = todoAdapter.get_Updated_Students()
        val size = get_Updated_Student_Marks.size
        if (size > 0) {
            for (i in 0 until size) {
                val jsonObject = JSONObject()

                jsonObject.put("student_id", get_Updated_Student_Marks.get(i).student_id)
                jsonObject.put("subject_id", ID)
                jsonObject.put("name", get_Updated_Student_Marks.get(i).name)
                jsonObject.put("subject", Subject_Name)
                jsonObject.put("total", total_marsk.text.toString())
                jsonObject.put("token", get_Updated_Student_Marks.get(i).token)
                jsonObject.put("obtained", get_Updated_Student_Marks.get(i).Obtained_marks)
                jsonrload.put(jsonObject)
            }
        }
        Log.e("subject_id", ID)
        Save_Test_Result(jsonrload)

    }


    /**
     * Walks the students in order and stops at the first one with an empty mark or a mark above
     * the total, showing a toast that names them. get_JSON_Response runs only when the last index
     * passes without a break. With total 50 and marks 40, 55, 30, the loop stops at the second
     * student and nothing is sent. With marks 40, 45, 30, the third check passes, Array_Index 2
     * equals size-1, and the results are submitted. An empty student list does nothing and shows
     * no message.
     */
    fun compare_testmarks_to_Obtained_marks() {
        Array_Index = 0
        val get_Updated_Student_Marks = todoAdapter.get_Updated_Students()
        val size = get_Updated_Student_Marks.size
        if (size > 0) {
            for (i in 0 until size) {
                Array_Index = i


                if (get_Updated_Student_Marks.get(i).Obtained_marks != "") {

                    // Both values are compared as integers, so "9" is below "10" numerically
                    // rather than by text order.
                    if (get_Updated_Student_Marks.get(i).Obtained_marks.toInt() > total_marsk.text.toString()
                            .toInt()
                    ) {
                        Toast.makeText(
                            this@TestResultActivity,
                            get_Updated_Student_Marks.get(i).name + " " + getString(R.string.test_marks_greatere),
                            Toast.LENGTH_SHORT
                        ).show()
                        break
                    } else if (Array_Index == get_Updated_Student_Marks.size - 1) {
                        get_JSON_Response()
                    }

                } else {
                    Toast.makeText(
                        this@TestResultActivity,
                        getString(R.string.assign_marks) + " " + get_Updated_Student_Marks.get(i).name,
                        Toast.LENGTH_SHORT
                    ).show()

                    break
                }
            }
        }
    }

    /**
     * Posts the array with the teacher's barcode. A 200 response with status 1 shows the server
     * message and closes the activity. Any other outcome shows a message and leaves the screen
     * open with the form intact, so the teacher can submit again.
     */
    private fun Save_Test_Result(jsonrload: JSONArray) {

        progressDialog = ProgressDialog(this@TestResultActivity)
        progressDialog.setIndeterminate(true)
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)



        val service =
            StudentRetrofitInstanceClient.retrofitInstance?.create(TeacherAPIInterface::class.java)
        val quotesCall = service?.Save_Test_Result(
            teacherLoginInfo!!.barcode,
            jsonrload
        )!!


        Log.e("tester", jsonrload.toString())

        quotesCall.enqueue(object : Callback<Successfull?> {
            override fun onResponse(call: Call<Successfull?>, response: Response<Successfull?>) {
                progressDialog.cancel()
                if (response.code() == 200) {
                    val itemsResponse = response.body()!!
                    if (itemsResponse.status == 1) {
                        Toast.makeText(
                            this@TestResultActivity,
                            itemsResponse.message,
                            Toast.LENGTH_LONG
                        ).show()
                        finish()
                    } else Toast.makeText(
                        this@TestResultActivity,
                        itemsResponse.message,
                        Toast.LENGTH_LONG
                    ).show()
                } else Toast.makeText(
                    this@TestResultActivity,
                    getString(R.string.contact_to_developerteam),
                    Toast.LENGTH_LONG
                ).show()
            }

            override fun onFailure(call: Call<Successfull?>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(
                    this@TestResultActivity,
                    getString(R.string.contact_to_developerteam),
                    Toast.LENGTH_LONG
                ).show()
            }
        })
    }

    /**
     * Required by onStudentssClickListner; this activity does nothing with the click.
     */
    override fun onStudentssClickListner(
        obtained_marks: EditText?,
        student: Student,
        position: Int
    ) {

    }
}
