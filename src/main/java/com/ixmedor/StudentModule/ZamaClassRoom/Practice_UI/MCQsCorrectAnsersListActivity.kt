/*
 * Shows the multiple-choice questions stored in the shared Student_Constants.MCQS list as a
 * vertical list, so that list must be filled before this screen opens. After loading a banner ad,
 * the activity hands the list straight to MCQsListAdapter and registers itself as that adapter's
 * click listener. The back button closes the screen.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Practice_UI

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.StudentModule.Constants.Student_Constants
import com.ixmedor.StudentModule.MainDashBoard.Models.LoginInfo.StudentLoginInfo
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.MCQsListAdapter
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.onMCQClickListner
import com.ixmedor.StudentModule.ZamaClassRoom.Model.MCQ.MCQ
import kotlinx.android.synthetic.main.activity_m_c_qs_correct_ansers_list.*

class MCQsCorrectAnsersListActivity : AppCompatActivity(), onMCQClickListner {
    private lateinit var studentLoginInfo: StudentLoginInfo
    private lateinit var saveStudentInfo: SaveStudentInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_m_c_qs_correct_ansers_list)
        saveStudentInfo = SaveStudentInfo()
        saveStudentInfo.Load_Banner_Ad(this)

        // The !! throws a NullPointerException as the screen opens if MCQS is still null.
        val mcqs = Student_Constants.MCQS!!
        true_false_lsit.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Passing this as the listener sends item taps to onItemClick below.
        val adapter = MCQsListAdapter(mcqs, this)
        true_false_lsit.adapter = adapter

        back_tf.setOnClickListener {
            finish()
        }
    }


    override fun onItemClick(mcq: MCQ, position: Int) {

    }

}
