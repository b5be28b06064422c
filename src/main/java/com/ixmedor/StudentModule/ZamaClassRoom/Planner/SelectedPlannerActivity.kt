/*
 * Shows one study planner: a horizontal list of its subjects, a vertical list of the chosen
 * subject's chapters, a remaining-days label and a background picked from a priority flag.
 * onCreate takes the planner id, flag and day count from the launching intent and the subjects
 * from Student_Constants.Planner_subjects. It then seeds Student_Constants.reads_Topics and shows
 * the first subject's chapters. Tapping a subject calls back into onSubjectsClickListner, which
 * rebuilds the chapter list for that index. The save button posts reads_Topics through Retrofit,
 * and the asynchronous callback closes the progress dialog and shows the server's message.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Planner

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltavia.retrofitdemo.StudentAPIInterface
import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.StudentModule.Constants.Student_Constants
import com.ixmedor.StudentModule.MainDashBoard.Models.LoginInfo.StudentLoginInfo
import com.ixmedor.StudentModule.MainDashBoard.Models.Successfull
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.MyPlannerSubjectsListAdapter
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.Planner.PlannerChapterListAdapter
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.Planner.onChaptersClickListner
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.onSubjectsClickListner
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Planners.Chapter
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Planners.Subject
import com.ixmedor.StudentModule.ZamaClassRoom.ZamClassRoomActivity

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SelectedPlannerActivity : AppCompatActivity(), onSubjectsClickListner, onChaptersClickListner {

    private lateinit var saveStudentInfo: SaveStudentInfo
    private lateinit var studentLoginInfo: StudentLoginInfo
    /**
     * Held here so that Load_Chapters can index into it by the position the subject adapter
     * reports.
     */
    private var subjects: List<Subject>? = null
    private var days_remaining: TextView? = null
    private lateinit var priorty_flag: String
    private lateinit var Planner_ID: String
    /**
     * Created fresh on each Save_Topics call and cancelled by every branch of that call's
     * callback.
     */
    private lateinit var progressDialog: ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_selected_planner)

        days_remaining = findViewById(R.id.remining_day)
        // Both extras must be present, or the non-null assertions throw and the screen never
        // opens.
        Planner_ID = intent.getStringExtra("Planner_ID")!!
        priorty_flag = intent.getStringExtra("Priorty_Flag")!!
        // A missing extra defaults to 0, so the label then reads "0days".
        val Remaining_Days = intent.getIntExtra("days_remain", 0)

        saveStudentInfo = SaveStudentInfo()
        saveStudentInfo.Load_Banner_Ad(this)
        studentLoginInfo = saveStudentInfo.Get_StudnetLogin_Informations(this)!!

        days_remaining?.text = "${Remaining_Days}days"

        // Each level can arrive as a word or a digit, and both forms map to the same look: "Most
        // Important" or "0", "Important" or "1", "Normal" or "2". Any other value leaves the
        // layout's default backgrounds.
        if (priorty_flag == "Most Important") {
            findViewById<LinearLayout>(R.id.background_color).setBackgroundResource(R.drawable.most_important_color)
            findViewById<LinearLayout>(R.id.background_image).setBackgroundResource(R.drawable.most_important)
        } else if (priorty_flag == "0") {
            findViewById<LinearLayout>(R.id.background_color).setBackgroundResource(R.drawable.most_important_color)
            findViewById<LinearLayout>(R.id.background_image).setBackgroundResource(R.drawable.most_important)
        } else if (priorty_flag == "Normal") {
            findViewById<LinearLayout>(R.id.background_color).setBackgroundResource(R.drawable.half_cell)
            findViewById<LinearLayout>(R.id.background_image).setBackgroundResource(R.drawable.normal)
        } else if (priorty_flag == "2") {
            findViewById<LinearLayout>(R.id.background_color).setBackgroundResource(R.drawable.half_cell)
            findViewById<LinearLayout>(R.id.background_image).setBackgroundResource(R.drawable.normal)
        } else if (priorty_flag == "Important") {
            findViewById<LinearLayout>(R.id.background_color).setBackgroundResource(R.drawable.important_color)
            findViewById<LinearLayout>(R.id.background_image).setBackgroundResource(R.drawable.important)
        } else if (priorty_flag == "1") {
            findViewById<LinearLayout>(R.id.background_color).setBackgroundResource(R.drawable.important_color)
            findViewById<LinearLayout>(R.id.background_image).setBackgroundResource(R.drawable.important)
        }
        subjects = Student_Constants.Planner_subjects
        // The ticks start from this planner's topics already read (status 1).
        Student_Constants.reads_Topics = ArrayList(subjects!!.flatMap { it.chapters }.flatMap { it.topics }.filter { it.status == 1 }.map { it.topic_id })
        // Subjects scroll sideways, and a tap on one is routed back to this activity through
        // onSubjectsClickListner.
        findViewById<RecyclerView>(R.id.subject_list).layoutManager = LinearLayoutManager(
            this,
            RecyclerView.HORIZONTAL,
            false
        )
        val myRecyclerViewAdapter = MyPlannerSubjectsListAdapter(subjects!!, this)
        findViewById<RecyclerView>(R.id.subject_list).adapter = myRecyclerViewAdapter
        // Shows the first subject's chapters at start, so Planner_subjects is expected to hold at
        // least one subject.
        Load_Chapters(0)

        findViewById<Button>(R.id.save_topics).setOnClickListener {
            // Save_Topics only enqueues the request, so ZamClassRoomActivity starts before the
            // server replies. The reply's toast and finish() then run against this activity while
            // the new one is already showing.
            Save_Topics()
            val intent = Intent(this, ZamClassRoomActivity::class.java)
            // The extra "value" is set to 3 for ZamClassRoomActivity to read.
            intent.putExtra("value", 3)
            startActivity(intent)
        }
    }

    override fun onSubjectsClickListner(thisstudentchapter: Subject, position: Int) {
        Load_Chapters(position)
    }

    /**
     * Takes a subject index, not a chapter index, despite the parameter name. It installs a new
     * layout manager and adapter on every call, so the chapter list is fully replaced rather than
     * updated.
     */
    private fun Load_Chapters(selected_chapter: Int) {
        findViewById<RecyclerView>(R.id.chapter_list).layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val myRecyclerViewAdapter =
            PlannerChapterListAdapter(subjects!![selected_chapter].chapters, this)
        findViewById<RecyclerView>(R.id.chapter_list).adapter = myRecyclerViewAdapter
    }

    override fun onChaptersClickListner(
        thisstudentchapter: Chapter,
        topic_list: RecyclerView,
        position: Int
    ) {

    }

    private fun Save_Topics() {

        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()
        // Not cancelable, so the back key cannot dismiss the dialog while the request is pending.
        progressDialog.setCancelable(false)

        val sapii =
            StudentRetrofitInstanceClient.getRetrofitInstance()
                .create(StudentAPIInterface::class.java)
        val callRetrofit = sapii.Save_Readable_Topics(
            studentLoginInfo.barcode,
            "ZamaApp_Key",
            Planner_ID,
            Student_Constants.reads_Topics.toString()
        )
        callRetrofit.enqueue(object : Callback<Successfull?> {
            override fun onResponse(call: Call<Successfull?>, response: Response<Successfull?>) {
                // A 200 reply is handled below. Other codes close the dialog and show a generic
                // message.
                if (response.code() == 200) {
                    progressDialog.cancel()
                    val successfull: Successfull? = response.body()
                    // Status 1 means the save succeeded: the server's message is shown and this
                    // screen finishes. Any other status shows the message but keeps the screen
                    // open.
                    if (successfull!!.status == 1) {
                        Toast.makeText(
                            this@SelectedPlannerActivity,
                            successfull.message,
                            Toast.LENGTH_LONG
                        ).show()
                        finish()
                    } else {
                        Toast.makeText(
                            this@SelectedPlannerActivity,
                            successfull.message,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } else {
                    progressDialog.cancel()
                    Toast.makeText(
                        this@SelectedPlannerActivity,
                        getString(R.string.contact_to_developerteam),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            // Network errors and unreadable replies land here and get the same generic message as
            // a non-200 code.
            override fun onFailure(call: Call<Successfull?>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(
                    this@SelectedPlannerActivity,
                    getString(R.string.contact_to_developerteam),
                    Toast.LENGTH_LONG
                ).show()
            }
        })
    }
}
