/*
 * Lets a teacher edit or delete one syllabus entry. onCreate reads the entry's ids, lesson text
 * and date from the launching intent. It also turns the shared syllabus_Vidoes list into editable
 * TopicVidoes rows, shown through TopicLinksListAdapter. Adapter callbacks change a row's status
 * or remove it, and the add button appends a blank row. On update, the rows are taken from the
 * adapter into New_Topic, serialised by get_JSON into jsonArray, and sent by Update_Topic with the
 * current lesson and date text. Delete goes through conformation_alert before Delete_Topic, and
 * both requests share one progressDialog field and close the screen only when the server reports
 * status 1.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.UI.LectureCreation

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.os.Bundle
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Models.Successfull
import com.ixmedor.TeacherModule.Dashboard.Models.TeacherLogin.TeacherLoginInfo
import com.ixmedor.TeacherModule.TConstatnst.Teache_Constants
import com.ixmedor.TeacherModule.TConstatnst.TeacherSavedInfo
import com.ixmedor.TeacherModule.TNetworking.TeacherAPIInterface
import com.ixmedor.TeacherModule.ZamaClassRoom.Adapters.TopicLinksListAdapter
import com.ixmedor.TeacherModule.ZamaClassRoom.Adapters.onLinkClickListner
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.Syllabus.VideoLink
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.TopicVidoes

import java.util.ArrayList
import java.util.Calendar

import kotlinx.android.synthetic.main.activity_update_syllabus.*

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements onLinkClickListner so the adapter, which is given this activity as its listener,
 * reports row taps back here.
 */
class UpdateSyllabusActivity : TeacherSavedInfo(), onLinkClickListner {
    lateinit var Subject_ID: String
    lateinit var Chapter_ID: String
    lateinit var Topic_ID: String
    lateinit var Topic_Name: String
    lateinit var Syllabus_Date: String
    lateinit var Syllabus_ID: String
    lateinit var Lessonn: String
    lateinit var videoLink: List<VideoLink>
    lateinit var topicVideo: TopicVidoes
    /**
     * Backing list handed to every adapter built here; the load loop, the add button and
     * onDeleteClickListner all change this same list.
     */
    val topicVideos:ArrayList<TopicVidoes> = ArrayList()
    lateinit var adapter: TopicLinksListAdapter
    /**
     * Filled from adapter.get_Links() just before get_JSON runs; get_JSON reads only this list,
     * not topicVideos.
     */
    var New_Topic=ArrayList<TopicVidoes>()
    /**
     * Rebuilt by get_JSON and passed by Update_Topic as the links argument, so it has to be filled
     * before that call.
     */
    var jsonArray=JSONArray()
    lateinit var teacherLoginInfo: TeacherLoginInfo
    private lateinit var progressDialog:ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_syllabus)
        // The !! makes the screen throw at start if no saved login is returned; its barcode is
        // sent with both requests.
        teacherLoginInfo = Get_TeacherLogin_Informations(this)!!
        Banner_Ad(this)
        // Each extra is required: a missing one throws at its !! before any view listener is set.
        Subject_ID=intent.getStringExtra("Subject_ID")!!
        Chapter_ID=intent.getStringExtra("Chapter_ID")!!
        Topic_ID=intent.getStringExtra("Topic_ID")!!
        Topic_Name=intent.getStringExtra("Topic_Name")!!
        Syllabus_Date=intent.getStringExtra("Syllabus_Date")!!
        Syllabus_ID=intent.getStringExtra("Syllabus_ID")!!
        Lessonn=intent.getStringExtra("Lesson")!!
        // Links come from a shared holder in Teache_Constants, not from the intent, so the rows
        // reflect whatever that holder contains when this screen starts.
        videoLink=Teache_Constants.syllabus_Vidoes
        lesson.setText(Lessonn)
        select_date.text=Syllabus_Date
        select_date.setOnClickListener {
            // The picker opens on today's date, not on the date already shown in select_date.
            val c = Calendar.getInstance()
            var year = c.get(Calendar.YEAR)
            var month = c.get(Calendar.MONTH)
            var day = c.get(Calendar.DAY_OF_MONTH)
            val datePickerDialog = DatePickerDialog(
                this,
                DatePickerDialog.OnDateSetListener { _, selectedYear, monthOfYear, dayOfMonth ->
                    month = monthOfYear+1
                    day=dayOfMonth
                    year = selectedYear
                    // Format as yyyy-MM-dd, zero-padding month and day
                    if (day < 10 && month < 10) {
                        select_date.text = year.toString()+"-"+"0"+month+"-"+"0"+day
                    } else if (day < 10) {
                        select_date.text = year.toString()+"-"+month+"-"+"0"+day
                    } else if (month < 10) {
                        select_date.text = year.toString()+"-"+"0"+month+"-"+day
                    } else {
                        select_date.text = year.toString()+"-"+month+"-"+day
                    }

                    val calendar = Calendar.getInstance()
                    calendar.set(selectedYear, monthOfYear, dayOfMonth)
                },
                year, month, day
            )
            datePickerDialog.show()
        }
        // Each VideoLink is copied into a fresh TopicVidoes, so row edits change these copies and
        // not the objects in videoLink.
        for (link in videoLink){
            topicVideo=TopicVidoes()
            topicVideo.link= link.links
            topicVideo.status = link.status
            topicVideos.add(topicVideo)
        }
        adapter= TopicLinksListAdapter(topicVideos,this)
        links_list.layoutManager= LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false)
        links_list.adapter=adapter
        add_another_link.setOnClickListener {
            // A new row starts with an empty link and status 1, the same value the YouTube choice
            // sets.
            topicVideo=TopicVidoes()
            topicVideo.link=""
            topicVideo.status = "1"
            topicVideos.add(topicVideo)
            // The adapter and layout manager are rebuilt on every add; the new adapter receives
            // the same topicVideos list, so earlier rows and their edits stay in it.
            adapter= TopicLinksListAdapter(topicVideos,this)
            links_list.layoutManager= LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false)
            links_list.adapter=adapter
        }
        update_topic.setOnClickListener {
            val name=lesson.text
            // Only an empty lesson is refused; text made of spaces passes this check.
            if(name.length==0){
                Toast.makeText(this,getString(R.string.enter_topic_name),Toast.LENGTH_LONG).show()
            }else{
                // Links are read back from the adapter and must be stored in New_Topic before
                // get_JSON, which serialises that list.
                New_Topic=adapter.get_Links()
               get_JSON()
            }
        }
        delete_topic.setOnClickListener {
            conformation_alert()
        }
        back_update_topics.setOnClickListener {
            finish()
        }
    }

    /**
     * Status values: 1 for this YouTube choice, 2 for onZamaclassClickListner, 3 for
     * onVenomClickListner; the row object is changed in place and the whole list is redrawn.
     */
    override fun onYoutubeClickListner(topicVidoes: TopicVidoes, position: Int) {
        topicVidoes.status = "1"
        adapter.notifyDataSetChanged()
    }

    override fun onZamaclassClickListner(topicVidoes: TopicVidoes, position: Int) {
        topicVidoes.status = "2"
        adapter.notifyDataSetChanged()
    }

    override fun onVenomClickListner(topicVidoes: TopicVidoes, position: Int) {
        topicVidoes.status = "3"
        adapter.notifyDataSetChanged()
    }

    override fun onDeleteClickListner(topicVidoes: TopicVidoes, position: Int) {
        // position indexes topicVideos directly, and removeAt throws if it falls outside that
        // list.
        topicVideos.removeAt(position)
        adapter.notifyDataSetChanged()
    }


    fun get_JSON() {
        // Start from an empty array for each submission
        jsonArray = JSONArray()
        // Each row becomes one object with links and status keys; with no rows the request still
        // goes out with an empty array.
        for (vidoes in New_Topic){
            var jsonObject=JSONObject()
            jsonObject.put("links",vidoes.link)
            jsonObject.put("status",vidoes.status)
            jsonArray.put(jsonObject)
        }
        Update_Topic()
    }

    private fun Update_Topic() {
        // A new dialog replaces the field on each call; the callbacks below cancel whatever dialog
        // the field holds when they run.
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)
        val ServiceGenerator = StudentRetrofitInstanceClient.getRetrofitInstance()
            .create(TeacherAPIInterface::class.java)
        // Lesson and date are read from the views at send time, so the date is either the picker's
        // formatted text or the original Syllabus_Date if the picker was never used.
        val call: Call<Successfull> =
            ServiceGenerator.Update_Syllabus(teacherLoginInfo.barcode,
                Subject_ID,Chapter_ID,lesson.text.toString(),
                Topic_ID,select_date.text.toString(),Syllabus_ID,jsonArray)
        call.enqueue(object : Callback<Successfull> {
            override fun onResponse(
                call: Call<Successfull>, response: Response<Successfull>
            ) {
                // The screen closes only on HTTP 200 with status 1. Otherwise a message is shown
                // and the teacher can try again.
                progressDialog.cancel()
                if (response.code() == 200) {
                    // A 200 response with no body throws at the !! here.
                    val successfull = response.body()!!
                    if (successfull.status == 1) {
                        Toast.makeText(this@UpdateSyllabusActivity, successfull.message, Toast.LENGTH_LONG)
                            .show()
                        finish()

                    } else {
                        Toast.makeText(this@UpdateSyllabusActivity, successfull.message, Toast.LENGTH_LONG)
                            .show()
                    }
                } else {
                    Toast.makeText(this@UpdateSyllabusActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG)
                        .show()
                }
            }

            // On a network or conversion failure the dialog closes and the screen stays open, so
            // the teacher can press update again.
            override fun onFailure(call: Call<Successfull>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(
                    this@UpdateSyllabusActivity,
                    getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG
                ).show()

            }
        })
    }
    /**
     * Same dialog and response handling as Update_Topic, but only the barcode and Syllabus_ID are
     * sent.
     */
    private fun Delete_Topic() {
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)
        val ServiceGenerator = StudentRetrofitInstanceClient.getRetrofitInstance()
            .create(TeacherAPIInterface::class.java)
        val call: Call<Successfull> =
            ServiceGenerator.Delete_Syllabus(teacherLoginInfo.barcode,
                Syllabus_ID)
        call.enqueue(object : Callback<Successfull> {
            override fun onResponse(
                call: Call<Successfull>, response: Response<Successfull>
            ) {
                progressDialog.cancel()
                if (response.code() == 200) {
                    val successfull = response.body()!!
                    // Status 1 closes the screen; any other status shows the server's message and
                    // leaves the entry on screen.
                    if (successfull.status == 1) {
                        Toast.makeText(this@UpdateSyllabusActivity, successfull.message, Toast.LENGTH_LONG)
                            .show()
                        finish()

                    } else {
                        Toast.makeText(this@UpdateSyllabusActivity, successfull.message, Toast.LENGTH_LONG)
                            .show()
                    }
                } else {
                    Toast.makeText(this@UpdateSyllabusActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG)
                        .show()
                }
            }

            override fun onFailure(call: Call<Successfull>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(
                    this@UpdateSyllabusActivity,
                    getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG
                ).show()

            }
        })
    }


    /**
     * Delete_Topic runs only from the Yes button; No, or dismissing the dialog, sends nothing.
     */
    fun conformation_alert() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Delete")
        builder.setMessage("Are you sure you want to Delete this Syllabus ?")
        builder.setPositiveButton("Yes") { _, _ ->
            Delete_Topic()
           }
        builder.setNegativeButton("No") { _, _ ->
        }
        builder.show()
    }
}
