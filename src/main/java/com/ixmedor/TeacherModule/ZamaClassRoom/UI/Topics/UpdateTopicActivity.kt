/*
 * Lets a teacher edit or delete one topic's list of video links. onCreate reads the IDs and topic
 * name from the intent, copies the shared Teache_Constants.topic_Vidoes entries into topicVideos
 * and shows them through TopicLinksListAdapter. The adapter calls back into this activity when a
 * row's type or delete button is pressed. Saving reads the rows back from the adapter, turns them
 * into a JSON array in get_JSON and sends that with the topic name through Update_Topic. Deleting
 * goes through a confirmation dialog and then Delete_Topic, and each request closes the screen
 * only when the server answers with status 1.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.UI.Topics

import android.app.AlertDialog
import android.app.ProgressDialog
import android.os.Bundle
import android.widget.Toast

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
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.ChaptersTopics.VideoLink
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.TopicVidoes

import kotlinx.android.synthetic.main.activity_update_topic.*

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback

/**
 * Implements onLinkClickListner so that each adapter row reports its item and position back here.
 */
class UpdateTopicActivity : TeacherSavedInfo(), onLinkClickListner {

    private lateinit var progressDialog: ProgressDialog
    lateinit var teacherLoginInfo: TeacherLoginInfo
    /**
     * The list the adapter is built from. The add-link button and onDeleteClickListner change it
     * in place.
     */
    val topicVideos = ArrayList<TopicVidoes>()
    lateinit var Subject_ID: String
    lateinit var Chapter_ID: String
    lateinit var Topic_ID: String
    lateinit var Topic_Name: String
    /**
     * Read from a shared constant rather than the intent, so it must be filled before this
     * activity starts.
     */
    lateinit var videoLink: List<VideoLink>
    lateinit var topicVideo: TopicVidoes
    lateinit var adapter: TopicLinksListAdapter
    /**
     * Holds the rows returned by adapter.get_Links() on save, and get_JSON serializes this list
     * rather than topicVideos.
     */
    var New_Topic = ArrayList<TopicVidoes>()
    /**
     * Rebuilt on every save, then passed as the links argument of the update request.
     */
    var jsonArray = JSONArray()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_topic)
        teacherLoginInfo = Get_TeacherLogin_Informations(this)!!
        Banner_Ad(this)
        // Each extra is forced non-null, so the activity throws at start if any of these four keys
        // is missing.
        Subject_ID = intent.getStringExtra("Subject_ID")!!
        Chapter_ID = intent.getStringExtra("Chapter_ID")!!
        Topic_ID = intent.getStringExtra("Topic_ID")!!
        Topic_Name = intent.getStringExtra("Topic_Name")!!
        videoLink = Teache_Constants.topic_Vidoes

        topic_name.setText(Topic_Name)

        // Copies the links and status of each VideoLink into a new TopicVidoes, so edits here go
        // to topicVideos and not to the shared list.
        for (i in videoLink) {
            topicVideo = TopicVidoes()
            topicVideo.link = i.links
            topicVideo.status =  i.status
            topicVideos.add(topicVideo)
        }

        adapter = TopicLinksListAdapter(topicVideos, this)
        links_list.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        links_list.adapter = adapter


        // Appends an empty link with status "1", the same value the YouTube click sets. It then
        // rebuilds the adapter and layout manager over the grown list, so the adapter field always
        // points at the latest adapter, which get_Links and the notify calls use.
        add_another_link.setOnClickListener {
            topicVideo = TopicVidoes()
            topicVideo.link = ""
            topicVideo.status =  "1"
            topicVideos.add(topicVideo)
            adapter = TopicLinksListAdapter(topicVideos, this)
            links_list.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            links_list.adapter = adapter
        }

        update_topic.setOnClickListener {

            // Only the topic name is checked, so rows with empty links are still sent.
            if (topic_name.text.isEmpty()) {
                Toast.makeText(
                    this,
                    getString(R.string.enter_topic_name),
                    Toast.LENGTH_LONG
                )
                    .show()
            } else {
                New_Topic = adapter.get_Links()
                get_JSON()
            }
        }

        delete_topic.setOnClickListener {
            conformation_alert()
        }

        back_update_topic.setOnClickListener {
            finish()
        }

    }


    /**
     * The three type listeners set status "1", "2" or "3" on the clicked item in place and then
     * redraw every row.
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
     * Removes by the position the adapter reports. removeAt throws if that index is outside
     * topicVideos.
     */
    override fun onDeleteClickListner(topicVidoes: TopicVidoes, position: Int) {
        topicVideos.removeAt(position)
        adapter.notifyDataSetChanged()
    }

    /**
     * Turns New_Topic into a JSON array in list order. For example, two rows ("a", "1") and ("b",
     * "2") give [{"links":"a","status":"1"},{"links":"b","status":"2"}]. It then starts the update
     * request.
     */
    fun get_JSON() {
        // Starting from a new array keeps rows from an earlier failed save from being sent twice.
        jsonArray = JSONArray()
        for (i in New_Topic) {
            val jsonObject = JSONObject()
            jsonObject.put("links", i.link)
            jsonObject.put("status", i.status)
            jsonArray.put(jsonObject)
        }

        Update_Topic()

    }


    /**
     * The dialog cannot be cancelled, so a second update cannot start while this request is
     * pending. It is closed when the request ends, in onFailure or in onResponse whatever the code.
     */
    private fun Update_Topic() {

        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true;
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show();
        progressDialog.setCancelable(false);
        // Sends the current text of topic_name, not the Topic_Name extra, so a renamed topic is
        // saved under its new name.
        StudentRetrofitInstanceClient.getRetrofitInstance()
            .create(TeacherAPIInterface::class.java)
            .Update_Topic(
                teacherLoginInfo.barcode,
                Subject_ID,
                Chapter_ID,
                topic_name.text.toString(), jsonArray, Topic_ID
            )
            .enqueue(object : Callback<Successfull> {
                override fun onFailure(call: Call<Successfull>, t: Throwable) {

                    progressDialog.cancel()
                    Toast.makeText(
                        this@UpdateTopicActivity,
                        getString(R.string.contact_to_developerteam),
                        Toast.LENGTH_LONG
                    ).show()
                }

                override fun onResponse(
                    call: Call<Successfull>,
                    response: retrofit2.Response<Successfull>
                ) {

                    progressDialog.cancel()
                    // Any code other than 200 shows the generic message. On 200 the body is forced
                    // non-null, so an empty body throws.
                    if (response.code() == 200) {
                        val successfull = response.body()!!
                        if (successfull.status == 1) {

                            Toast.makeText(
                                this@UpdateTopicActivity,
                                successfull.message,
                                Toast.LENGTH_LONG
                            )
                                .show()

                            // Only status 1 leaves the screen. Any other status shows the server's
                            // message and keeps the edits for another try.
                            finish()

                        } else {
                            Toast.makeText(
                                this@UpdateTopicActivity,
                                successfull.message,
                                Toast.LENGTH_LONG
                            )
                                .show()

                        }
                    } else {
                        Toast.makeText(this@UpdateTopicActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                    }
                }
            })
    }

    /**
     * Uses the same blocking dialog and response handling as Update_Topic, but sends only the
     * barcode and Topic_ID.
     */
    private fun Delete_Topic() {

        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true;
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show();
        progressDialog.setCancelable(false);
        StudentRetrofitInstanceClient.getRetrofitInstance()
            .create(TeacherAPIInterface::class.java)
            .Delete_Topic(
                teacherLoginInfo.barcode,
                Topic_ID
            )
            .enqueue(object : Callback<Successfull> {
                override fun onFailure(call: Call<Successfull>, t: Throwable) {

                    progressDialog.cancel()
                    Toast.makeText(
                        this@UpdateTopicActivity,
                        getString(R.string.contact_to_developerteam),
                        Toast.LENGTH_LONG
                    ).show()
                }

                override fun onResponse(
                    call: Call<Successfull>,
                    response: retrofit2.Response<Successfull>
                ) {

                    progressDialog.cancel()
                    if (response.code() == 200) {
                        val successfull = response.body()!!
                        if (successfull.status == 1) {

                            Toast.makeText(
                                this@UpdateTopicActivity,
                                successfull.message,
                                Toast.LENGTH_LONG
                            )
                                .show()

                            finish()

                        } else {
                            Toast.makeText(
                                this@UpdateTopicActivity,
                                successfull.message,
                                Toast.LENGTH_LONG
                            )
                                .show()

                        }
                    } else {
                        Toast.makeText(this@UpdateTopicActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                    }
                }
            })
    }


    /**
     * Only the "Yes" button starts Delete_Topic, so no delete request leaves without this
     * confirmation.
     */
    fun conformation_alert() {

        val builder = AlertDialog.Builder(this)
        builder.setTitle("Delete")
        builder.setMessage("Are you sure you want to Delete this topic ?")
        builder.setPositiveButton("Yes") { dialogInterface, which ->

            Delete_Topic()

        }
        // The empty handler only closes the dialog and leaves the topic untouched.
        builder.setNegativeButton("No") { dialogInterface, which ->
        }
        builder.show()
    }


}
