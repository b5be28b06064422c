/*
 * Lists teacher ratings in a vertical list. The ratings come from the shared
 * Student_Constants.selected_Teacher_Ratings, which must be filled before this screen opens. Saved
 * login info is loaded at startup, and the back button closes the screen.
 */
package com.ixmedor.StudentModule.MainDashBoard.Ui

import android.app.ProgressDialog
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.StudentModule.Constants.Student_Constants
import com.ixmedor.StudentModule.MainDashBoard.Adapters.OverallRatingListAdapter
import com.ixmedor.StudentModule.MainDashBoard.Adapters.onRatingClickListner
import com.ixmedor.StudentModule.MainDashBoard.Models.Exams.StudentExamsList
import com.ixmedor.StudentModule.MainDashBoard.Models.LoginInfo.StudentLoginInfo
import com.ixmedor.StudentModule.MainDashBoard.Models.TeacherRatings.Rating

import kotlinx.android.synthetic.main.activity_teacher_overall_rating.*

class TeacherOverallRatingActivity : AppCompatActivity(),
    onRatingClickListner {
    private var progressDialog: ProgressDialog? = null
    private lateinit var saveStudentInfo: SaveStudentInfo
    private lateinit var studentExamsList: StudentExamsList
    private lateinit var studentLoginInfo: StudentLoginInfo
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_teacher_overall_rating)

        saveStudentInfo = SaveStudentInfo()
        saveStudentInfo.Load_Banner_Ad(this)
        // The non-null assertion throws if no login info is saved, so the screen cannot open
        // without it.
        studentLoginInfo = saveStudentInfo.Get_StudnetLogin_Informations(this)!!

        var Selected_Ratings = Student_Constants.selected_Teacher_Ratings

        overall_rating_list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        var ratingListAdapter: OverallRatingListAdapter? = null
        // When the shared ratings are null the adapter stays null and the list shows nothing.
        if (Selected_Ratings != null) {
            ratingListAdapter = OverallRatingListAdapter(Selected_Ratings,this)
        }
        overall_rating_list.adapter = ratingListAdapter

        back_overall_rating.setOnClickListener {
            finish()
        }

    }

    // Tapping a rating does nothing.
    override fun onItemClick(rating: Rating, position: Int) {

    }
}
