/*
 * Lets a student pick chapters and topics from subjects chosen on an earlier screen and submit
 * them as a planner entry. Dates, times, purpose, flag and subject ids arrive as intent extras.
 * The subject ids are matched against Student_Constants.class_Subjects to fill a horizontal
 * subject list. Subject clicks rebind the chapter list, chapter clicks expand topics inline, and
 * topic clicks toggle selection. The save button posts everything through Retrofit and opens
 * ZamClassRoomActivity with value 3.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Planner

import android.app.ProgressDialog
import android.os.Bundle
import android.content.Intent
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltavia.retrofitdemo.StudentAPIInterface
import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.StudentModule.Constants.Student_Constants
import com.ixmedor.StudentModule.MainDashBoard.Models.LoginInfo.StudentLoginInfo
import com.ixmedor.StudentModule.MainDashBoard.Models.Successfull
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.Planner.ChaptersTopicSelectionsListAdapter
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.Planner.SelectedSubjectsListAdapter
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.Planner.TopicSelectionListAdapter
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.Planner.onChapterClickListner
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.Planner.onChpaterClickListner
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.Planner.onTopicSelectClickListner
import com.ixmedor.StudentModule.ZamaClassRoom.Model.PlannerSubjects.Chapter
import com.ixmedor.StudentModule.ZamaClassRoom.Model.PlannerSubjects.Subject
import com.ixmedor.StudentModule.ZamaClassRoom.Model.PlannerSubjects.Topic
import com.ixmedor.StudentModule.ZamaClassRoom.ZamClassRoomActivity
import kotlinx.android.synthetic.main.activity_add_topic_to_s_planner.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The adapters built below get this activity as their listener, so the overrides are the callbacks
 * that drive every selection.
 */
class AddTopicToSPlanner  : SaveStudentInfo(), onChpaterClickListner, onChapterClickListner,onTopicSelectClickListner{
    private var subjects_adapter: SelectedSubjectsListAdapter? =null
    /**
     * Assigned only when a chapter is expanded, so it always points at the adapter of the most
     * recently expanded chapter.
     */
    private lateinit var topicSelectionListAdapter: TopicSelectionListAdapter

    private lateinit var progressDialog: ProgressDialog
    private lateinit var saveStudentInfo: SaveStudentInfo
    private lateinit var studentLoginInfo: StudentLoginInfo


    /**
     * Raw subject ids from the intent, sent to the server as they are; Selected_subjects holds the
     * matching Subject objects used for display.
     */
    private lateinit var Selected_Subjects: ArrayList<String>
    /**
     * Topic ids; the toggle in onTopicSelectClickListner keeps them free of duplicates.
     */
    private lateinit var Selected_Topics: ArrayList<String>
    /**
     * Chapter ids are added on first click and never removed.
     */
    private lateinit var Selected_Chapters: ArrayList<String>
    private lateinit var Selected_subjects: MutableList<Subject>

    private lateinit var from_date:String
    private lateinit var too_date:String
    private lateinit var purpose:String
    private lateinit var Selected_Falg:String

    private lateinit var get_time:String
    private lateinit var From_Time:String
    private lateinit var Too_Time:String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_topic_to_s_planner)

        Selected_Topics = ArrayList()
        Selected_Chapters = ArrayList()
        Selected_subjects = ArrayList()

        saveStudentInfo = SaveStudentInfo()
        saveStudentInfo.Load_Banner_Ad(this)
        // Throws here if no login info has been stored.
        studentLoginInfo = saveStudentInfo.Get_StudnetLogin_Informations(this)!!

        // Every extra read here is force-unwrapped, so a missing one throws during onCreate.
        from_date = intent.getStringExtra("from_date")!!
        too_date = intent.getStringExtra("too_date")!!
        purpose = intent.getStringExtra("purpose")!!
        Selected_Falg = intent.getStringExtra("Selected_Falg")!!

        get_time = intent.getStringExtra("get_time")!!
        From_Time = intent.getStringExtra("From_Time")!!
        Too_Time = intent.getStringExtra("Too_Time")!!

        Selected_Subjects = intent.getStringArrayListExtra("Selected_Subjects")!!

        // The result follows class_Subjects order, not intent order: class subjects [s1, s2, s3]
        // with intent ids [s3, s1] give [s1, s3].
        for (subject in Student_Constants.class_Subjects!!.subjects){
            if (Selected_Subjects.contains(subject.subject_id)){
                Selected_subjects.addAll(listOf(subject))
            }
        }

        subject_list.layoutManager = LinearLayoutManager(this,RecyclerView.HORIZONTAL,false)
        val adapter = SelectedSubjectsListAdapter(Selected_subjects,this)
        subject_list.adapter = adapter

        // Shows the first subject's chapters at start; this needs at least one matched subject, or
        // the index throws.
        filter(Selected_subjects[0].subject_id)

        // Save_New_Planner only enqueues the request, so the new activity starts without waiting
        // for the server's reply.
        save_planner.setOnClickListener {
            Save_New_Planner()
            val intent = Intent(this,ZamClassRoomActivity::class.java)
            intent.putExtra("value", 3)
            startActivity(intent)
        }
    }

    override fun onItemClick(thisstudentchapter: Subject, position: Int) {
        filter(thisstudentchapter.subject_id)
    }

    /**
     * Scans for the subject with this id and rebinds chapter_list to its chapters; an unknown id
     * leaves the list unchanged.
     */
    private fun filter(text: String) {
        for (subject in Selected_subjects){
            if (subject.subject_id == text){
                chapter_list.layoutManager = LinearLayoutManager(this,RecyclerView.VERTICAL,false)
                val adapter =
                    ChaptersTopicSelectionsListAdapter(subject.chapters, this)
                chapter_list.adapter = adapter
            }
        }
    }

    /**
     * The chapter id is recorded on every click, including the click that collapses it.
     */
    override fun onChapterClickListner(thisstudentchapter: Chapter, topic_list: RecyclerView, position: Int) {
       if (!Selected_Chapters.contains(thisstudentchapter.chapter_id)){
           Selected_Chapters.add(thisstudentchapter.chapter_id)
       }
        if (topic_list.visibility == View.VISIBLE){
            topic_list.visibility = View.GONE
        }else{
            topic_list.visibility = View.VISIBLE
            topic_list.layoutManager = LinearLayoutManager(this,RecyclerView.VERTICAL,false)
            topicSelectionListAdapter = TopicSelectionListAdapter(thisstudentchapter.topics,this)
            topic_list.adapter = topicSelectionListAdapter
        }
    }

    /**
     * Toggles membership and the model's status: first click on topic t5 adds it with status "1",
     * a second click removes it with status "0". The adapter is refreshed so it redraws from that
     * status.
     */
    override fun onTopicSelectClickListner(thisstudentchapter: Topic, position: Int) {
            if (Selected_Topics.contains(thisstudentchapter.topic_id)){
                Selected_Topics.remove(thisstudentchapter.topic_id)
                thisstudentchapter.status = "0"
            }else{
                Selected_Topics.add(thisstudentchapter.topic_id)
                thisstudentchapter.status ="1"
            }
        topicSelectionListAdapter.notifyDataSetChanged()
    }
    /**
     * Shows a blocking, non-cancelable dialog, then sends the request asynchronously; the
     * callbacks below close it.
     */
    private fun Save_New_Planner() {
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_subjects))
        progressDialog.show()
        progressDialog.setCancelable(false)
        val sapii = StudentRetrofitInstanceClient.getRetrofitInstance().create(StudentAPIInterface::class.java)
        // The lists go out as ArrayList.toString(), so ids a and b become "[a, b]" and an empty
        // list becomes "[]".
        sapii.Save_Planner(studentLoginInfo.barcode, studentLoginInfo.bio_data.id, "ZamaApp_Key",
            from_date,too_date,From_Time,Too_Time,get_time,purpose,Selected_Falg,Selected_Subjects.toString(),
            Selected_Chapters.toString(),Selected_Topics.toString()).enqueue(object : Callback<Successfull>{
            override fun onResponse(call: Call<Successfull>, response: Response<Successfull>) {
                // Any response cancels the dialog here. The body is force-unwrapped, so a
                // 200 with no body throws.
                if (response.code() == 200){
                    progressDialog.cancel()
                    val successfull = response.body()!!
                    // Both branches show the server's message; status only decides which branch
                    // runs.
                    if (successfull.status==1){
                        Toast.makeText(this@AddTopicToSPlanner, successfull.message, Toast.LENGTH_LONG).show()
                    }else{
                        Toast.makeText(this@AddTopicToSPlanner, successfull.message, Toast.LENGTH_LONG).show()
                    }
                }else{
                    // Any non-200 code shows the generic string resource instead of a server
                    // message.
                    progressDialog.cancel()
                    Toast.makeText(this@AddTopicToSPlanner, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                }
            }

            // Runs on network or response-conversion failure and shows the same generic message.
            override fun onFailure(call: Call<Successfull>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(this@AddTopicToSPlanner, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
            }

        })
    }
}
