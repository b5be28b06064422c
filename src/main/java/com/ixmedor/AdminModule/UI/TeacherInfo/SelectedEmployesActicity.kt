/*
 * The list shown is whatever Admin_Constants.employees holds when onCreate runs, not anything
 * carried in the intent. That list goes into a TeachersListAdapter. Every edit of the search box
 * builds a filtered copy and hands it to the adapter, while the full list stays as it was. A tap
 * stores the employee's id in a shared constant before the file dashboard opens.
 */
package com.ixmedor.AdminModule.UI.TeacherInfo

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.AConstants.Admin_Constants
import com.ixmedor.AdminModule.AConstants.Admin_Save_info
import com.ixmedor.AdminModule.Adapters.TeachersListAdapter
import com.ixmedor.AdminModule.Adapters.oTeacherClickListner
import com.ixmedor.AdminModule.Models.TeacherInfo.EmployeeX
import com.ixmedor.AdminModule.UI.TeacherInfo.TeacherFile.TeacherFileDashboardActivity
import com.ixmedor.R

import java.util.Locale

/**
 * Lists the employees of the group picked on TeacherInfoActivity (Admin_Constants.employees, titled
 * by the "Employee" extra). A tap opens that employee's file.
 */
class SelectedEmployesActicity : Admin_Save_info(), oTeacherClickListner {
    lateinit var employees: List<EmployeeX>
    lateinit var adapter: TeachersListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_selected_employes_acticity)
        employees = Admin_Constants.employees
        // Without an "Employee" extra the title is set to null, which shows as empty text.
        findViewById<TextView>(R.id.employee_title).text = intent.getStringExtra("Employee")
        findViewById<LinearLayout>(R.id.back_total_students).setOnClickListener {
            finish()
        }
        Banner_Ad(this)

        adapter = TeachersListAdapter(employees, this)
        findViewById<RecyclerView>(R.id.student_info_list).layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.student_info_list).adapter = adapter
        findViewById<AppCompatEditText>(R.id.search_student).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                // afterTextChanged fires after each edit, so filtering runs once per keystroke.
                // Clearing the box matches every name, because every string contains the empty
                // string.
                filter_Employees(editable.toString())
            }
        })
    }

    /**
     * Case-insensitive substring match on name, always over the whole group.
     */
    private fun filter_Employees(text: String) {
        val filtered = ArrayList<EmployeeX>()
        employees.forEach {
            // Both sides are lowercased with the device locale, so typing "ali" keeps both "Ali
            // Khan" and "Khalid".
            if (it.name.lowercase(Locale.getDefault()).contains(text.lowercase(Locale.getDefault()))) {
                filtered.add(it)
            }
        }
        adapter.filterList(filtered)
    }

    override fun oTeacherClickListner(employeeX: EmployeeX, position: Int) {
        // The teacher-file screens read the employee through this constant.
        Admin_Constants.teacher_ID = employeeX.id
        startActivity(Intent(this, TeacherFileDashboardActivity::class.java))
    }
}
