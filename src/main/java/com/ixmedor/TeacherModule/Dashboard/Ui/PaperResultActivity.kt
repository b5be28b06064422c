/*
 * Shows the paper result screen. On creation it runs the base class setup and sets the layout. The
 * class declares fields for a student list, their result cards and a result adapter, and it
 * implements the marks-click listener type.
 */
package com.ixmedor.TeacherModule.Dashboard.Ui

import android.os.Bundle

import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Adapters.PaperResultAdapter
import com.ixmedor.TeacherModule.Dashboard.Adapters.onMarksClickListner
import com.ixmedor.TeacherModule.Dashboard.Models.Clases.ClassStudent
import com.ixmedor.TeacherModule.Dashboard.Models.ResultCard
import com.ixmedor.TeacherModule.TConstatnst.TeacherSavedInfo

class PaperResultActivity : TeacherSavedInfo() ,onMarksClickListner{

    lateinit var Students_List: List<ClassStudent>
    lateinit var Student_resultCard: ArrayList<ResultCard>
    lateinit var adapter :PaperResultAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_paper_result)

    }


}
