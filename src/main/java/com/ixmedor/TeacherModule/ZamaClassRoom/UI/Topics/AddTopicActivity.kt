/*
 * Lets a teacher name a new topic, enter one or more video links, and post them to the server. The
 * link rows are kept in topicVideos and shown through TopicLinksListAdapter. The four click
 * callbacks change a row's status or remove the row. Saving goes through three steps in order:
 * check_links validates the adapter's rows, get_JSON turns them into a JSON array, and Add_Topic
 * sends that array with the teacher barcode, subject, chapter and topic name.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.UI.Topics

import android.app.ProgressDialog
import android.os.Bundle
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Models.Successfull
import com.ixmedor.TeacherModule.Dashboard.Models.TeacherLogin.TeacherLoginInfo
import com.ixmedor.TeacherModule.TConstatnst.TeacherSavedInfo
import com.ixmedor.TeacherModule.TNetworking.TeacherAPIInterface
import com.ixmedor.TeacherModule.ZamaClassRoom.Adapters.TopicLinksListAdapter
import com.ixmedor.TeacherModule.ZamaClassRoom.Adapters.onLinkClickListner
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.TopicVidoes

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_add_topic.*

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddTopicActivity : TeacherSavedInfo(), onLinkClickListner {
    private lateinit var progressDialog: ProgressDialog
    lateinit var topicVideo: TopicVidoes
    /**
     * The list backing the adapter, which starts with one empty row. The callbacks below change or
     * remove its entries in place.
     */
    val topicVideos: ArrayList<TopicVidoes> = ArrayList()
    lateinit var adapter: TopicLinksListAdapter
    /**
     * Copy of the rows taken from the adapter when Save is pressed. check_links and get_JSON both
     * read it.
     */
    var New_Topic: ArrayList<TopicVidoes> = ArrayList()
    /**
     * Filled again from New_Topic on each send, so an earlier attempt leaves no stale entries.
     */
    var jsonArray: JSONArray = JSONArray()
    lateinit var teacherLoginInfo: TeacherLoginInfo
    lateinit var Subject_ID: String
    lateinit var Chapter_ID: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_topic)
        Banner_Ad(this)
        teacherLoginInfo = Get_TeacherLogin_Informations(this)!!
        // Both intent extras are required, and the !! throws if either one is missing.
        Subject_ID = intent.getStringExtra("Subject_ID")!!
        Chapter_ID= intent.getStringExtra("Chapter_ID")!!
        topicVideo = TopicVidoes()
        topicVideo.link = ""
        topicVideo.status = "1"
        topicVideos.add(topicVideo)
        adapter = TopicLinksListAdapter(topicVideos, this)
        links_list.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        links_list.adapter = adapter
        add_another_link.setOnClickListener {
            topicVideo = TopicVidoes()
            topicVideo.link = ""
            topicVideo.status = "1"
            topicVideos.add(topicVideo)
            // Adds a new adapter and layout manager over the same topicVideos list, so rows
            // already on screen are kept.
            adapter = TopicLinksListAdapter(topicVideos, this)
            links_list.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            links_list.adapter = adapter
        }
        save_topic.setOnClickListener {
            val Topic = topic_name.text
            if (Topic.isEmpty()) {
                Toast.makeText(this, getString(R.string.enter_topic_name), Toast.LENGTH_LONG).show()
            } else {
                // The topic-name check runs first, so links are only checked once a name is given.
                New_Topic = adapter.get_Links()
                check_links()
            }
        }
        back_add_topic.setOnClickListener {
            finish()
        }
    }

    /**
     * The three type callbacks set status to "1", "2" or "3" on the clicked row. That value is
     * sent unchanged as the row's "status".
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
     * Removes the row by position from topicVideos. If the last row is deleted, Save later sends
     * nothing and shows no message.
     */
    override fun onDeleteClickListner(topicVidoes: TopicVidoes, position: Int) {
        topicVideos.removeAt(position)
        adapter.notifyDataSetChanged()
    }

    fun get_JSON() {
        jsonArray = JSONArray()
        for (i in New_Topic) {
            val jsonObject = JSONObject()
            jsonObject.put("links", i.link)
            jsonObject.put("status", i.status)
            jsonArray.put(jsonObject)
        }
        Add_Topic()
    }

    private fun Add_Topic() {
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()
        // The dialog can't be dismissed, so the screen stays blocked until onResponse or onFailure
        // cancels it.
        progressDialog.setCancelable(false)
        val postapi =
            StudentRetrofitInstanceClient.getRetrofitInstance().create(TeacherAPIInterface::class.java)
        // The topic name is read from the field again here, at send time.
        postapi.Add_Topic(teacherLoginInfo.barcode, Subject_ID, Chapter_ID, topic_name.text.toString(), jsonArray).enqueue(object : Callback<Successfull> {
            override fun onResponse(call: Call<Successfull>, response: Response<Successfull>) {
                progressDialog.cancel()
                // A 200 response with status 1 closes the screen. Any other status shows the
                // server's message and keeps the form open for another try.
                if (response.code() == 200) {
                    val successfull = response.body()!!
                    if (successfull.status == 1) {
                        Toast.makeText(this@AddTopicActivity, successfull.message, Toast.LENGTH_LONG).show()
                        finish()
                    } else {
                        Toast.makeText(this@AddTopicActivity, successfull.message, Toast.LENGTH_LONG).show()
                    }
                } else {
                    Toast.makeText(this@AddTopicActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<Successfull>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(this@AddTopicActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
            }

        })
    }

    // Every link must be filled in and use https before the topic is sent
    fun check_links() {
        var i = 0
        val size = New_Topic.size
        // An empty list skips the loop and never reaches get_JSON, so nothing is sent.
        if (size > 0) {
            do {
                if (New_Topic[i].link.isEmpty()) {
                    Toast.makeText(this, getString(R.string.please_add_link_first), Toast.LENGTH_SHORT).show()
                    return
                } else if (!New_Topic[i].link.contains("https://")) {
                    Toast.makeText(this, getString(R.string.please_add_proper_link_first), Toast.LENGTH_SHORT).show()
                    return
                }
                i++
            } while (i < size)
            // This is reached only after every row has passed both checks.
            get_JSON()
        }
    }


}
