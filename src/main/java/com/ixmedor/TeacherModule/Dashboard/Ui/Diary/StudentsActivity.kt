/*
 * Shows a class's students in a vertical list where they can be searched and selected, then opens
 * CreateDairyActivity. The students come from Teache_Constants.class_Students and are handed to
 * StudentsListAdapter. Tapping a row flips that Student's status between 0 and 1 and redraws the
 * list. Typing in the search field builds a filtered list from Class_Student and passes it to the
 * adapter. Pressing next replaces Class_Student with the adapter's selected students before the
 * next screen starts.
 */
package com.ixmedor.TeacherModule.Dashboard.Ui.Diary

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Adapters.StudentsListAdapter
import com.ixmedor.TeacherModule.Dashboard.Adapters.onStudentsClickListner
import com.ixmedor.TeacherModule.Dashboard.Models.Clases.Student
import com.ixmedor.TeacherModule.TConstatnst.Teache_Constants
import com.ixmedor.TeacherModule.TConstatnst.TeacherSavedInfo
import java.util.Locale

class StudentsActivity : TeacherSavedInfo(), onStudentsClickListner {

    /**
     * Source list for search filtering; after next is pressed it holds only the selected students,
     * so later searches match only those.
     */
    lateinit var Class_Student: List<Student>
    lateinit var adapter: StudentsListAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_students)

        Class_Student = Teache_Constants.class_Students
        Banner_Ad(this)

        adapter = StudentsListAdapter(Class_Student, this)

        findViewById<RecyclerView>(R.id.students_list).layoutManager =
            LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        findViewById<RecyclerView>(R.id.students_list).adapter = adapter

        findViewById<AppCompatButton>(R.id.next).setOnClickListener {
            Class_Student = adapter.get_Selected_Student()

                val create_sheet = Intent(this, CreateDairyActivity::class.java)
                startActivity(create_sheet)

        }

        findViewById<AppCompatEditText>(R.id.editTextSearch)
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    filter(s.toString())
                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            })



        findViewById<LinearLayout>(R.id.back_classess).setOnClickListener {
            finish()
        }

    }

    // Toggles the student's selection state
    override fun onStudentsClickListner(student: Student, position: Int) {
        // Only statuses 0 and 1 are flipped; any other value stays as it is, though the list is
        // still redrawn.
        if (student.status == 0) {
            student.status = 1
        } else if (student.status == 1) {
            student.status = 0
        }
        adapter.notifyDataSetChanged()
    }

    private fun filter(text: String) {
        val filteredList: MutableList<Student> = mutableListOf()
        for (student in Class_Student) {
            // Case-insensitive substring match in the default locale: "an" matches "Ana" and
            // "Dan", and an empty search keeps every student.
            if (student.name.lowercase(Locale.getDefault())
                    .contains(text.lowercase(Locale.getDefault()))
            ) {
                filteredList.add(student)
            }
        }

        adapter.filterList(ArrayList(filteredList))
    }

}
