/*
 * Lists the TF items held in the shared Student_Constants.True_False field in a vertical
 * RecyclerView, with a back button that closes the screen. It makes no network request; the list
 * must be stored in that field before this screen opens. Taps on items are received but cause no
 * action.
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
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.TrueFalseListAdapter
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.onTFClickListner
import com.ixmedor.StudentModule.ZamaClassRoom.Model.TrueFalse.TF

class TrueFalseCorrectAnsersListActivity : AppCompatActivity(), onTFClickListner {
    private var saveStudentInfo: SaveStudentInfo? = null
    private var studentLoginInfo: StudentLoginInfo? = null
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_true_false_correct_ansers_list)
        saveStudentInfo = SaveStudentInfo()
        saveStudentInfo!!.Load_Banner_Ad(this)
        // The !! makes onCreate throw if True_False is still null when the screen opens.
        val tfs: List<TF> = Student_Constants.True_False!!
        findViewById<RecyclerView>(R.id.true_false_lsit).setLayoutManager(
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        )
        val adapter =
            TrueFalseListAdapter(tfs, this)
        findViewById<RecyclerView>(R.id.true_false_lsit).setAdapter(adapter)
        findViewById<LinearLayout>(R.id.back_tf).setOnClickListener { finish() }
    }

    /**
     * This activity is passed to the adapter as its listener, but taps have no effect.
     */
    override fun onItemClick(tf: TF, position: Int) {
    }
}
