/*
 * Backs a RecyclerView that lists students for entering test marks. It inflates one
 * single_test_marks_view row per Student and hands each row to StudentsViewHolder.initialize
 * together with the one shared click listener. The adapter keeps the list it was given in items.
 * getItemCount, onBindViewHolder and get_Selected_Student all read that same list, so assigning a
 * new list to items changes all three at once.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.Clases.Student

class StudentsTestListAdapter(
    var items: List<Student>,
    var clickListner: onStudentssClickListner
) : RecyclerView.Adapter<StudentsViewHolder>() {


    /**
     * Returns the items reference itself rather than a copy, so callers get the same Student
     * objects the rows were bound from.
     */
    fun get_Selected_Student(): List<Student> {
        return items

    }

    fun updatetext(obtained_marks: EditText?) {
        obtained_marks?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                Log.e("12344444", s.toString())
            }

            override fun afterTextChanged(s: Editable) {
                Log.e("dsfsadfadsfads", s.toString())
            }


        })
    }


    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StudentsViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.single_test_marks_view, parent, false)
        return StudentsViewHolder(view)
    }

    override fun onBindViewHolder(holder: StudentsViewHolder, position: Int) {
        holder.initialize(items.get(position), clickListner)
    }

}
