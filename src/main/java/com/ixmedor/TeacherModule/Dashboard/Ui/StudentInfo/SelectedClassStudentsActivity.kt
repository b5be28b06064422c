/*
 * Reads Teache_Constants.class_Students once, in onCreate, and keeps that reference. If the
 * constant is later replaced, the screen still shows the old list. Each edit of the search box
 * builds a filtered list from the full one and passes it to the adapter, so the full list is never
 * lost.
 */
package com.ixmedor.TeacherModule.Dashboard.Ui.StudentInfo

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Adapters.StudentInfoListAdapter
import com.ixmedor.TeacherModule.Dashboard.Adapters.onSingleStudentClickListner
import com.ixmedor.TeacherModule.Dashboard.Models.Clases.Student
import com.ixmedor.TeacherModule.TConstatnst.Teache_Constants
import com.ixmedor.TeacherModule.TConstatnst.TeacherSavedInfo

/**
 * Shows the students of the class tapped on StudentInfoActivity, which sets
 * Teache_Constants.class_Students just before starting this screen; the search box filters them
 * by name.
 */
class SelectedClassStudentsActivity : TeacherSavedInfo(), onSingleStudentClickListner {

    lateinit var Class_Students: List<Student>
    lateinit var adapter: StudentInfoListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_selected_class_students)
        findViewById<LinearLayout>(R.id.back_selected_class_students).setOnClickListener {
            finish()
        }

        Class_Students = Teache_Constants.class_Students
        adapter = StudentInfoListAdapter(Class_Students, this)
        findViewById<RecyclerView>(R.id.students_list).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.students_list).adapter = adapter

        findViewById<AppCompatEditText>(R.id.editTextSearch).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // An empty box matches every student, which restores the full list.
                filter(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
    }

    /**
     * Tapping a student leaves the screen as it is.
     */
    override fun onSingleStudentClickListner(student: Student, position: Int) {
    }

    private fun filter(text: String) {
        val filteredlist = ArrayList<Student>()
        for (item in Class_Students) {
            // Kotlin's lowercase() without arguments uses the root locale, so "sa" keeps both
            // "Sana" and "Hassan".
            if (item.name.lowercase().contains(text.lowercase())) {
                filteredlist.add(item)
            }
        }
        adapter.filterList(filteredlist)
    }
}
