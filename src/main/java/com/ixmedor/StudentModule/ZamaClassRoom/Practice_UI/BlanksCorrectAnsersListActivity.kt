/*
 * Shows the blanks held in Student_Constants.blanks as a vertical list through BlanksListAdapter,
 * with this activity set as the row click listener. The back bar closes the screen.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Practice_UI

import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.StudentModule.Constants.Student_Constants
import com.ixmedor.StudentModule.MainDashBoard.Models.LoginInfo.StudentLoginInfo
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.BlanksListAdapter
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.onBlankClickListner
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Blanks.Blank

class BlanksCorrectAnsersListActivity : AppCompatActivity(), onBlankClickListner {

    private lateinit var studentLoginInfo: StudentLoginInfo
    private lateinit var saveStudentInfo: SaveStudentInfo


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blanks_correct_ansers_list)

        saveStudentInfo = SaveStudentInfo()
        saveStudentInfo.Load_Banner_Ad(this)

        // The list comes from shared static state that must be filled before this screen opens, so
        // !! throws if it is still null when the activity starts.
        val bankslist= Student_Constants.blanks!!
        findViewById<RecyclerView>(R.id.true_false_lsit).layoutManager= LinearLayoutManager(this,RecyclerView.VERTICAL,false)
        // Passing this makes onItemClick the adapter's row callback.
        var adapter= BlanksListAdapter(bankslist,this)
        findViewById<RecyclerView>(R.id.true_false_lsit).adapter=adapter

        findViewById<LinearLayout>(R.id.back_tf).setOnClickListener {
            finish()
        }
    }

    override fun onItemClick(blank : Blank, position: Int) {
    }
}
