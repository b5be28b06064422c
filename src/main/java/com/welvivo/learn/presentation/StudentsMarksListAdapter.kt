package com.welvivo.learn.presentation

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.Clases.Student

/**
 * One row a student, with a box for the marks obtained and a delete button. What is typed is kept
 * in the student's Obtained_marks ("" until typed), so get_Updated_Students hands back the same
 * list with the marks filled in; delete is passed on to the TodoListener that the screen sets.
 */
class StudentsMarksListAdapter(var items: MutableList<Student>) :
    RecyclerView.Adapter<StudentsMarksListAdapter.StudentsMarksViewHolder>(), StudentsMarksUI.TodoSaved {

    private var todoListener: StudentsMarksUI.TodoListener? = null

    init {
        // Gson leaves the field null when the server sends no marks.
        for (student in items) {
            if (student.Obtained_marks == null) student.Obtained_marks = ""
        }
    }

    fun setOnTodoDeleteClick(listener: StudentsMarksUI.TodoListener) {
        todoListener = listener
    }

    fun get_Updated_Students(): List<Student> {
        return items
    }

    override fun onTodoTitleUpdated(position: Int, title: String) {
        if (position in items.indices) items[position].Obtained_marks = title
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StudentsMarksViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.single_students_marks_view, parent, false)
        return StudentsMarksViewHolder(view)
    }

    override fun onBindViewHolder(holder: StudentsMarksViewHolder, position: Int) {
        holder.student_name.text = items[position].name
        holder.obtained_marks.setText(items[position].Obtained_marks)
    }

    inner class StudentsMarksViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val student_name: TextView = itemView.findViewById(R.id.student_name)
        val obtained_marks: EditText = itemView.findViewById(R.id.obtained_marks)

        init {
            obtained_marks.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    onTodoTitleUpdated(adapterPosition, s.toString())
                }
            })
            itemView.findViewById<Button>(R.id.delete).setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) todoListener?.onTodoDeleted(adapterPosition)
            }
        }
    }
}
