/*
 * Lists the topics of one chapter and opens TopicLecturesActivity for the one tapped. onCreate
 * loads the stored login, reads the "Chpater_ID" extra (the key is spelled that way) and requests
 * the topic list from the API. The RecyclerView gets its layout manager and adapter only inside a
 * successful reply, so it stays empty on any other outcome. The adapter reports taps back to this
 * activity, which forwards the topic id under the "Topic_ID" key that TopicLecturesActivity reads.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Practice_UI

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltavia.retrofitdemo.StudentAPIInterface
import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.StudentModule.MainDashBoard.Models.LoginInfo.StudentLoginInfo
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.TopicListAdapter
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.onTopicClickListner
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Topics.ThisChapertsTopic
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Topics.TopicList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TopicsActivity : AppCompatActivity(), onTopicClickListner {
    private var saveStudentInfo: SaveStudentInfo? = null
    private var studentLoginInfo: StudentLoginInfo? = null
    private var progressDialog: ProgressDialog? = null
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_topics)
        saveStudentInfo = SaveStudentInfo()
        saveStudentInfo!!.Load_Banner_Ad(this)
        // The !! makes onCreate throw if no student login has been saved.
        studentLoginInfo = saveStudentInfo!!.Get_StudnetLogin_Informations(this)!!
        // If the chapter extra is missing, TopicList throws at its chapter_id!! call.
        TopicList(studentLoginInfo!!.barcode, getIntent().getStringExtra("Chpater_ID"))
        findViewById<LinearLayout>(R.id.back_topics).setOnClickListener { finish() }
    }

    /**
     * Shows a non-cancelable spinner while the request runs; each of the three reply paths below
     * cancels it.
     */
    private fun TopicList(barcode: String, chapter_id: String?) {
        progressDialog = ProgressDialog(this)
        progressDialog!!.isIndeterminate = true
        progressDialog!!.setMessage(getString(R.string.loading_topics))
        progressDialog!!.show()
        progressDialog!!.setCancelable(false)
        val sapii: StudentAPIInterface = StudentRetrofitInstanceClient.getRetrofitInstance()
            .create(StudentAPIInterface::class.java)
        sapii.TopicList(barcode, chapter_id!!).enqueue(object : Callback<TopicList?> {
            override fun onResponse(
                call: Call<TopicList?>,
                response: Response<TopicList?>
            ) {
                if (response.code() == 200) {
                    progressDialog!!.cancel()
                    // A 200 reply with an empty body throws here.
                    val list: TopicList = response.body()!!
                    if (list.status == 1) {
                        // Built only when status is 1; a 200 reply with another status shows the
                        // server's message instead.
                        findViewById<RecyclerView>(R.id.practice_topics_list).setLayoutManager(
                            LinearLayoutManager(this@TopicsActivity, LinearLayoutManager.VERTICAL, false)
                        )
                        val adapter =
                            TopicListAdapter(list.thisChapertsTopics, this@TopicsActivity)
                        findViewById<RecyclerView>(R.id.practice_topics_list).setAdapter(adapter)
                    } else {
                        Toast.makeText(this@TopicsActivity, list.message, Toast.LENGTH_LONG).show()
                    }
                } else {
                    progressDialog!!.cancel()
                    Toast.makeText(this@TopicsActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<TopicList?>, t: Throwable) {
                progressDialog!!.cancel()
                Toast.makeText(
                    this@TopicsActivity,
                    getString(R.string.contact_to_developerteam), 1
                ).show()
            }
        })
    }

    /**
     * Position is not used; the topic itself supplies the id sent on.
     */
    override fun onItemClick(thisChapertsTopic: ThisChapertsTopic, position: Int) {
        val intent = Intent(this, TopicLecturesActivity::class.java)
        intent.putExtra("Topic_ID", thisChapertsTopic.topic_id)
        startActivity(intent)
    }
}
