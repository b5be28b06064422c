/*
 * Shows the assessment subjects kept in Teache_Constants.subjects as a vertical list, with this
 * activity passed to the adapter as the click listener. The back bar closes the screen.
 */
package com.ixmedor.TeacherModule.Dashboard.Ui

import android.os.Bundle
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Adapters.ClassAssessmentAdapter
import com.ixmedor.TeacherModule.Dashboard.Adapters.onClassAssClickListner
import com.ixmedor.TeacherModule.Dashboard.Models.Assesstments.Subject
import com.ixmedor.TeacherModule.Dashboard.Models.TeacherLogin.TeacherLoginInfo
import com.ixmedor.TeacherModule.TConstatnst.Teache_Constants
import com.ixmedor.TeacherModule.TConstatnst.TeacherSavedInfo

class ClassAssesstmentActivity : TeacherSavedInfo() , onClassAssClickListner {
    lateinit var teacherLoginInfo: TeacherLoginInfo
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_class_assesstment)

        Banner_Ad(this)

        teacherLoginInfo = Get_TeacherLogin_Informations(this)!!
        LoadAssessment()
        findViewById<LinearLayout>(R.id.back_class_assesstments).setOnClickListener {
            finish()
        }


    }

    fun LoadAssessment(){

        // The adapter uses the shared subjects list as it is at creation; the list is not reloaded
        // later.
        val   adapter = ClassAssessmentAdapter(Teache_Constants.subjects,this)

        findViewById<RecyclerView>(R.id.assessment_list).layoutManager = LinearLayoutManager(this,RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.assessment_list).adapter = adapter
    }

    /**
     * The body is empty, so tapping a subject row has no effect.
     */
    override fun onClassAssClickListner(subject: Subject, position: Int) {

    }
}
