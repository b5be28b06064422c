/*
 * Lets a teacher build a lecture entry from a lesson name, a date chosen in a picker dialog and a
 * list of link rows, then post it to the server. The RecyclerView adapter shows the shared
 * topicVideos list, and the four click callbacks change or remove its items and then refresh the
 * adapter. Saving sets New_Topic from the adapter, check_links validates it with the lesson and
 * date fields, get_JSON turns it into jsonArray, and Add_Topic sends that with the ids from
 * Teache_Constants and the teacher's barcode. That order matters, since Add_Topic reads jsonArray
 * exactly as get_JSON last left it.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.UI.LectureCreation

import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.os.Bundle
import android.util.Log
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Models.Successfull
import com.ixmedor.TeacherModule.Dashboard.Models.TeacherLogin.TeacherLoginInfo
import com.ixmedor.TeacherModule.TConstatnst.Teache_Constants
import com.ixmedor.TeacherModule.TConstatnst.TeacherSavedInfo
import com.ixmedor.TeacherModule.TNetworking.TeacherAPIInterface
import com.ixmedor.TeacherModule.ZamaClassRoom.Adapters.TopicLinksListAdapter
import com.ixmedor.TeacherModule.ZamaClassRoom.Adapters.onLinkClickListner
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.TopicVidoes

import java.util.Calendar

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The activity passes itself to each TopicLinksListAdapter it creates, so row clicks come back to
 * the onLinkClickListner overrides below.
 */
class CreateNewLectureActivity : TeacherSavedInfo(), onLinkClickListner {

    /**
     * Rebuilt from New_Topic on every save that passes validation, then read by Add_Topic when it
     * builds the request.
     */
    var jsonArray = JSONArray()
    lateinit var adapter: TopicLinksListAdapter
    /**
     * Backing list for the adapter: rows are appended here and removed by adapter position, so
     * indices must stay in step with what the adapter shows.
     */
    val topicVideos = ArrayList<TopicVidoes>()
    private lateinit var progressDialog: ProgressDialog

    lateinit var topicVideo: TopicVidoes
    /**
     * Set from adapter.get_Links() on each save; validation and serialisation read only this list,
     * not topicVideos.
     */
    var New_Topic: ArrayList<TopicVidoes> = ArrayList<TopicVidoes>()

    lateinit var teacherLoginInfo: TeacherLoginInfo
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_new_lecture)

        Banner_Ad(this)

        // The !! makes the screen throw at start if no teacher login info is returned, and
        // Add_Topic depends on it for the barcode.
        teacherLoginInfo=Get_TeacherLogin_Informations(this)!!

        val c = Calendar.getInstance()
        val year = c[Calendar.YEAR]
        val month = c[Calendar.MONTH]
        val day = c[Calendar.DAY_OF_MONTH]


        findViewById<TextView>(R.id.select_date).setOnClickListener {
            val c = Calendar.getInstance()
            var year = c[Calendar.YEAR]
            var month = c[Calendar.MONTH]
            var day = c[Calendar.DAY_OF_MONTH]

            // The picker opens on today's date, taken from a fresh Calendar at each tap.
            val dpd = DatePickerDialog(
                this,
                { view, year1, monthOfYear, dayOfMonth ->
                    // Display Selected date in textbox
                    year = year1
                    // monthOfYear is zero-based, so one is added before display.
                    month = monthOfYear + 1
                    day = dayOfMonth

                    // Pads single-digit month and day with a zero, e.g. monthOfYear 2 and
                    // dayOfMonth 5 give month 3 and text ending in -03-05, while month 11 and day
                    // 20 give -11-20.
                    if (day < 10 && month < 10) {
                        findViewById<TextView>(R.id.select_date).text =
                            "$year1-0$month-0$day"
                    } else if (day < 10) {
                        findViewById<TextView>(R.id.select_date).text =
                            "$year1-$month-0$day"
                    } else if (month < 10) {
                        findViewById<TextView>(R.id.select_date).text =
                            "$year1-0$month-$day"
                    } else {
                        findViewById<TextView>(R.id.select_date).text =
                            "$year1-$month-$day"
                    }

                    val c = Calendar.getInstance()
                    c.set(year1, monthOfYear, dayOfMonth)

                },
                year,
                month,
                day
            )
            dpd.show()
        }

        // The list starts with one empty row of status "1", so the form shows a link field on
        // first open.
        topicVideo = TopicVidoes()
        topicVideo.link = ""
        topicVideo.status = "1"

        topicVideos.add(topicVideo)

        adapter = TopicLinksListAdapter(topicVideos, this)
        findViewById<RecyclerView>(R.id.links_list).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.links_list).adapter = adapter


        findViewById<LinearLayout>(R.id.back_add_topic).setOnClickListener {
            finish()
        }

        // Appends another empty row with status "1" and attaches a new adapter over the same
        // topicVideos list.
        findViewById<AppCompatButton>(R.id.add_another_link).setOnClickListener {

            topicVideo = TopicVidoes()
            topicVideo.link = ""
            topicVideo.status = "1"

            topicVideos.add(topicVideo)

            adapter = TopicLinksListAdapter(topicVideos, this)
            findViewById<RecyclerView>(R.id.links_list).layoutManager =
                LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            findViewById<RecyclerView>(R.id.links_list).adapter = adapter
        }

        findViewById<AppCompatButton>(R.id.save_syllabus).setOnClickListener {
            New_Topic = adapter.get_Links()
            check_links()
        }


        findViewById<LinearLayout>(R.id.back_add_topic).setOnClickListener {
            finish()

        }
    }


    /**
     * Each type button stores a status code on the row: "1" from the Youtube button, "2" from
     * Zamaclass and "3" from Venom; "1" matches the default given to new rows.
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

    /**
     * position indexes topicVideos directly, and the whole list is redrawn afterwards.
     */
    override fun onDeleteClickListner(topicVidoes: TopicVidoes, position: Int) {
        topicVideos.removeAt(position)
        adapter.notifyDataSetChanged()
    }


    /**
     * Builds one object with keys "links" and "status" per row, e.g. two rows give an array of two
     * objects, then sends the request at once.
     */
    fun get_JSON() {
        jsonArray = JSONArray()
        for (vidoes in New_Topic) {
            val obj = JSONObject()
            obj.put("links", vidoes.link)
            obj.put("status", vidoes.status)
            jsonArray.put(obj)
        }
        Add_Topic()
    }

    private fun Add_Topic() {
        Log.e("Subject_ID",Teache_Constants.subject_ID)
        Log.e("Chapter_ID",Teache_Constants.chapter_ID)
        Log.e("Topic_ID",Teache_Constants.topic_ID)

        // It is not cancelable, so the screen stays blocked until onResponse or onFailure closes
        // it.
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)

        val retrofitclient = StudentRetrofitInstanceClient.getRetrofitInstance()
            .create(TeacherAPIInterface::class.java)
        // The lesson name and date are read from the views when the request is built, so edits
        // made after validation but before this point would still be sent.
        retrofitclient.Create_New_Syllabus(
            barcode = teacherLoginInfo.barcode,
            subject_id = Teache_Constants.subject_ID,
            chapter_id = Teache_Constants.chapter_ID,
            listen = findViewById<EditText>(R.id.lesson).text.toString(),
            topic_id = Teache_Constants.topic_ID,
            date = findViewById<TextView>(R.id.select_date).text.toString(),
            links = jsonArray
        ).enqueue(object : Callback<Successfull?> {
            override fun onResponse(
                call: Call<Successfull?>,
                response: Response<Successfull?>
            ) {
                // Only HTTP 200 is read here; any other code shows a generic message.
                progressDialog.cancel()
                if (response.code() == 200) {

                    // The body is asserted non-null; a 200 reply with no body would throw here.
                    val successfull = response.body()

                    // Status 1 shows the server message and closes the screen; any other status
                    // shows the message and keeps the form for correction.
                    if (successfull!!.status == 1) {
                        Toast.makeText(
                            this@CreateNewLectureActivity,
                            successfull.message,
                            Toast.LENGTH_LONG
                        ).show()
                        finish()
                    } else {
                        Toast.makeText(
                            this@CreateNewLectureActivity,
                            successfull.message,
                            Toast.LENGTH_LONG
                        ).show()
                    }

                } else {
                    Toast.makeText(this@CreateNewLectureActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                }


            }

            // On a network or parsing failure the dialog is closed and the form stays filled, so
            // the user can save again.
            override fun onFailure(call: Call<Successfull?>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(
                    this@CreateNewLectureActivity,
                    getString(R.string.contact_to_developerteam),
                    Toast.LENGTH_LONG
                ).show()
            }


        })
    }


    /**
     * Rows are checked in order and the first failure shows one toast and stops. The lesson and
     * date checks sit inside the loop, so they only run when at least one row exists; with an
     * empty list nothing is sent and no message appears.
     */
    fun check_links() {
        var i = 0
        while (i < New_Topic.size) {
            if (New_Topic[i].link.equals("")) {
                Toast.makeText(
                    this, getString(R.string.please_add_link_first),
                    Toast.LENGTH_SHORT
                ).show()
                return
            } else if (!New_Topic[i].link.contains("https://")) {
                Toast.makeText(
                    this, getString(R.string.please_add_proper_link_first),
                    Toast.LENGTH_SHORT
                ).show()
                return
            } else if (findViewById<EditText>(R.id.lesson).text.toString().isEmpty()) {
                Toast.makeText(
                    this, getString(R.string.enter_lesson_name),
                    Toast.LENGTH_SHORT
                ).show()
                return
            } else if (findViewById<TextView>(R.id.select_date).text.toString()
                    .equals("Date")
            ) {
                // Date text still equal to "Date" counts as not chosen; any value set by the
                // picker passes.
                Toast.makeText(
                    this, getString(R.string.select_date),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            i++
        }
        // Send once, after every link has passed validation
        if (New_Topic.size > 0) {
            get_JSON()
        }
    }
}
