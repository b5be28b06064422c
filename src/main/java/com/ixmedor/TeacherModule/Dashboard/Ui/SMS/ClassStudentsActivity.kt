/*
 * Lets the teacher pick which students of one class and section will receive an SMS. The full
 * roster is read from the shared Teache_Constants.class_Students and shown through
 * StudentsListAdapter, and each row click toggles that student's status and redraws the list.
 * Typing in the search box narrows the rows shown by name, while Class_Students keeps the full
 * roster. Next writes the adapter's selection back into the same shared field and passes the class
 * and section IDs on to CreateSMSActivity. That screen reads the field in its own onCreate, so the
 * field must hold the selection before it starts.
 */
package com.ixmedor.TeacherModule.Dashboard.Ui.SMS

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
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

class ClassStudentsActivity : TeacherSavedInfo(),onStudentsClickListner {

    /**
     * Full roster captured once in onCreate; filter builds a new list and never changes this one,
     * so each search starts again from every student.
     */
    lateinit var Class_Students: List<Student>
    lateinit var Class_ID: String
    lateinit var Section_ID: String
    lateinit var adapter: StudentsListAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_class_students)
        findViewById<LinearLayout>(R.id.back_class_students).setOnClickListener(View.OnClickListener {
            finish()
        })

        Class_Students = Teache_Constants.class_Students

        // Both IDs must be present in the launching Intent; a missing extra throws a
        // NullPointerException at the !! here.
        Class_ID = intent.getStringExtra("Class_ID")!!
        Section_ID = intent.getStringExtra("Section_ID")!!
        Banner_Ad(this)

        adapter = StudentsListAdapter(Class_Students,this)

        findViewById<RecyclerView>(R.id.students_list).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false)
        findViewById<RecyclerView>(R.id.students_list).adapter = adapter


        findViewById<AppCompatButton>(R.id.next).setOnClickListener(View.OnClickListener {

                // Overwrites the shared roster with the current selection before starting the next
                // screen, whose onCreate turns that list into the recipients.
                Teache_Constants.class_Students = adapter.get_Selected_Student()
                val intent  = Intent(this,CreateSMSActivity::class.java)
                intent.putExtra("Class_ID",Class_ID)
                intent.putExtra("Section_ID",Section_ID)
                startActivity(intent)

        })



        findViewById<AppCompatEditText>(R.id.editTextSearch).addTextChangedListener(object :
            TextWatcher {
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

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        }
        )




    }

    /**
     * Flips status between 0 and 1 on the clicked Student object itself; any other status value is
     * left as it is. The whole list is redrawn because position is not used.
     */
    override fun onStudentsClickListner(student: Student, position: Int) {

        if (student.status == 0){
            student.status = 1
        }else if (student.status == 1){
            student.status = 0
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Keeps students whose name contains the text, ignoring case. For example, "ali" keeps both
     * "Alina" and "Khalid", and empty text keeps everyone because every string contains the empty
     * string.
     */
    private fun filter(text: String) {
        // creating a new array list to filter our data.
        val filteredlist = ArrayList<Student>()

        // running a for loop to compare elements.
        for (item in Class_Students) {
            // checking if the entered string matched with any item of our recycler view.
            val ds = item.name.toLowerCase()
            if (ds.contains(text.toLowerCase())) {
                // if the item is matched we are
                // adding it to our filtered list.
                filteredlist.add(item)
            }
        }

        // at last we are passing that filtered
        // list to our adapter class.
        adapter.filterList(filteredlist)
    }
}
