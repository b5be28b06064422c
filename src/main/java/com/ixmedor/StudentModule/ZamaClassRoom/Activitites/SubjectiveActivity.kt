/*
 * Shows a paper's short and long questions in two vertical lists read from shared values in
 * Student_Constants, and closes when the back control is tapped. onCreate sets the layout, loads a
 * banner ad and fetches the stored login record, then fills both lists. Taps from both list
 * adapters come back to this activity.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Activitites

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.StudentModule.Constants.Student_Constants
import com.ixmedor.StudentModule.MainDashBoard.Models.LoginInfo.StudentLoginInfo
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.PaperLQListAdapter
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.PaperSQListAdapter
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.onPaperLQClickListner
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.onPaperSQClickListner
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Quiz.Lq
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Quiz.Sq
import kotlinx.android.synthetic.main.activity_subjective.*

class SubjectiveActivity : AppCompatActivity(), onPaperSQClickListner,
    onPaperLQClickListner {
    private lateinit var saveStudentInfo: SaveStudentInfo
    private lateinit var studentLoginInfo : StudentLoginInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subjective)
        saveStudentInfo = SaveStudentInfo()
        saveStudentInfo.Load_Banner_Ad(this)
        // Stored login info must exist: the !! throws if Get_StudnetLogin_Informations returns
        // null, and it does so before either list is filled.
        studentLoginInfo=saveStudentInfo.Get_StudnetLogin_Informations(this)!!
        Load_ShortQuestions()
        Load_LongQuestions()
        back_SQ.setOnClickListener(View.OnClickListener {
            finish()
            })

    }
    fun Load_ShortQuestions(){
        val shortQuestions=Student_Constants.shortQuestions
        short_questions.layoutManager= LinearLayoutManager(this@SubjectiveActivity,
            RecyclerView.VERTICAL,false)
        // If Student_Constants.shortQuestions is null, the adapter is set to null and the list
        // stays empty. Otherwise the activity passes itself as the click listener.
        short_questions.adapter=   shortQuestions?.let {
            PaperSQListAdapter(it,this)
        }
    }


    fun Load_LongQuestions(){
        val long_Questions=Student_Constants.long_Questions
        long_questions.layoutManager= LinearLayoutManager(this@SubjectiveActivity,
            RecyclerView.VERTICAL,false)
        // The same null rule as the short list applies: a null long_Questions leaves this list
        // without an adapter.
        long_questions.adapter=  long_Questions?.let { PaperLQListAdapter(it,this) }
    }

    // The Sq and Lq overloads are told apart only by the type of their first parameter.
    override fun onItemClick(sq: Sq, position: Int,attenpt_or_not:AppCompatImageView) {

    }

    override fun onItemClick(lq: Lq, position: Int,attenpt_or_not:AppCompatImageView) {
    }

    override fun CircleClicked(lq: Lq, position: Int,attenpt_or_not:AppCompatImageView) {

    }

    override fun CircleClicked(sq: Sq, position: Int,attenpt_or_not:AppCompatImageView) {

    }
}
