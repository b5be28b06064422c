/*
 * Shows either the submitted or the pending students of an exam paper in one RecyclerView, with
 * the mode picked in onCreate from the shared string Teache_Constants.submitted_Panding_Students.
 * The chosen list is taken from Teache_Constants, given to its adapter, and a search box for that
 * mode re-filters it on each edit by name first, then by roll number. Tapping a pending student
 * opens UploadPaperMarksActivity with the student's ids and list index. When that returns
 * RESULT_OK, the index is removed from Pending_Students and the current search is applied again.
 */
package com.ixmedor.TeacherModule.Dashboard.Ui.Exam

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Adapters.PendingStudentListAdapter
import com.ixmedor.TeacherModule.Dashboard.Adapters.SubmittedStudentsListAdapter
import com.ixmedor.TeacherModule.Dashboard.Adapters.onPendingStudentsClickListner
import com.ixmedor.TeacherModule.Dashboard.Adapters.onSubmittedStudentsClickListner
import com.ixmedor.TeacherModule.Dashboard.Models.Papers.PendingStudent
import com.ixmedor.TeacherModule.Dashboard.Models.Papers.SubmittedStudent
import com.ixmedor.TeacherModule.TConstatnst.Teache_Constants
import com.ixmedor.TeacherModule.TConstatnst.TeacherSavedInfo
import kotlinx.android.synthetic.main.activity_subject_students.*

class SubjectStudentsActivity : TeacherSavedInfo(), onPendingStudentsClickListner,
    onSubmittedStudentsClickListner {

    // Set only in submitted mode; its search watcher is attached after loading, so the filter
    // never reads it uninitialised.
    lateinit var Submitted_Students: List<SubmittedStudent>
    // Load_Pending_Students replaces this with the list object held in Teache_Constants, so
    // removals here also change that shared list.
    var Pending_Students: MutableList<PendingStudent> = ArrayList()
    lateinit var submitted_adapter: SubmittedStudentsListAdapter
    lateinit var pending_adapter: PendingStudentListAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subject_students)
        Banner_Ad(this)
        // A mode other than these two strings loads no list and shows no search box, leaving only
        // the back button active.
        if (Teache_Constants.submitted_Panding_Students == "Submitted") {
            Load_Submitted_Students()

            Submitted_Student_editTextSearch.visibility = View.VISIBLE
            Submitted_Student_editTextSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable) {
                    Submitted_Student_filter(s.toString())
                }
            })

        } else if (Teache_Constants.submitted_Panding_Students == "Pending") {
            Load_Pending_Students()

            pending_Student_editTextSearch.visibility = View.VISIBLE
            pending_Student_editTextSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable) {
                    Pending_Student_filter(s.toString())
                }
            })
        }


        back_subject.setOnClickListener {
            finish()
        }
    }

    fun Load_Pending_Students() {
        // The cast keeps the same list object rather than copying it.
        Pending_Students = Teache_Constants.pending_Students as MutableList<PendingStudent>
        pending_adapter = PendingStudentListAdapter(Pending_Students, this)
        students_list.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
        students_list.setAdapter(pending_adapter)
    }

    fun Load_Submitted_Students() {
        Submitted_Students = Teache_Constants.submitted_Students
        submitted_adapter = SubmittedStudentsListAdapter(Submitted_Students, this)
        students_list.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
        students_list.setAdapter(submitted_adapter)
    }

    override fun onPendingStudentsClickListner(pendingStudent: PendingStudent, position: Int) {
        var intent: Intent = Intent(this, UploadPaperMarksActivity::class.java)
        intent.putExtra("Student_ID", pendingStudent.id)
        intent.putExtra("Class_ID", pendingStudent.class_id)
        intent.putExtra("Sections_ID", pendingStudent.section_id)
        intent.putExtra("Roll_Number", pendingStudent.rollnumber)
        // The index is taken in the full Pending_Students list, not the filtered adapter position.
        // It is sent as a String and read back by onActivityResult to remove the saved student.
        // indexOf matches by equals, so of two equal entries the first is chosen.
        intent.putExtra("Selected_Student_Index", Pending_Students.indexOf(pendingStudent).toString())
        startActivityForResult(intent, REQUEST_RESULT)
    }

    // Two passes put name matches ahead of roll-number matches; the contains check keeps a student
    // matching both from appearing twice. For the search "12", a student named "B12" comes before
    // a student named "Ali" with roll "12". An empty search matches everyone in original order.
    private fun Submitted_Student_filter(txt: String) {
        val filteredStudent: ArrayList<SubmittedStudent> = ArrayList<SubmittedStudent>()

        for (String_Value in Submitted_Students) {
            if (String_Value.name.lowercase().contains(txt.lowercase())
            ) {
                filteredStudent.add(String_Value)
            }
        }

        for (String_Value in Submitted_Students) {
            if (String_Value.rollnumber.lowercase().contains(txt.lowercase())
                && !filteredStudent.contains(String_Value)
            ) {
                filteredStudent.add(String_Value)
            }
        }
        submitted_adapter.filterList(filteredStudent)
    }

    private fun Pending_Student_filter(txt: String) {
        val filteredStudent: ArrayList<PendingStudent> = ArrayList<PendingStudent>()
        for (String_Value in Pending_Students) {
            if (String_Value.name.lowercase().contains(txt.lowercase())
            ) {
                filteredStudent.add(String_Value)
            }
        }
        for (String_Value in Pending_Students) {
            if (String_Value.rollnumber.lowercase().contains(txt.lowercase())
                && !filteredStudent.contains(String_Value)
            ) {
                filteredStudent.add(String_Value)
            }
        }
        pending_adapter.filterList(filteredStudent)
    }

    // Tapping a submitted student does nothing.
    override fun onSubmittedStudentsClickListner(submittedStudent: SubmittedStudent, position: Int) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_RESULT) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // The index is valid only if Pending_Students has not changed since the
                    // launch. The !! throws when the extra is missing.
                    var index = data.getStringExtra("Selected_Student_Index")
                    Pending_Students.removeAt(index!!.toInt())
                    // The search is applied again, so the saved student leaves the list on screen.
                    Pending_Student_filter(pending_Student_editTextSearch.text.toString())
                }
            }
        }
    }

    companion object {
        /**
         * Tags the marks-upload launch so onActivityResult handles only its result.
         */
        private const val REQUEST_RESULT = 1
    }

}
