/*
 * Lists the current topic's videos and sends a tapped video's status and link to
 * MarkMyattendenceActivity. The list comes from Student_Constants.Topic_Video, and this activity
 * is handed to VideoListAdapter as its click listener.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.MyClassRoom

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.Student_Constants
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.VideoListAdapter
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.onTopicVideoClickListner
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Syallabus.TopicVideo

class VideoListActivity : AppCompatActivity() ,onTopicVideoClickListner{
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_list)

        // The shared list must be non-null when this screen opens, or the !! throws.
        var videoslist=Student_Constants.Topic_Video!!
        findViewById<LinearLayout>(R.id.back_myclass).setOnClickListener {
            finish()
        }
        findViewById<RecyclerView>(R.id.videos_list).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        var adapter=VideoListAdapter(videoslist,this)
        findViewById<RecyclerView>(R.id.videos_list).adapter =adapter
    }

    /**
     * Puts status and links under the "Status" and "URL" keys that MarkMyattendenceActivity reads
     * with !!. Both must therefore be non-null on the tapped video.
     */
    override fun onItemClick(topicVideo: TopicVideo, position: Int) {

        var intent=Intent(this,MarkMyattendenceActivity::class.java)
        intent.putExtra("Status",topicVideo.status)
        intent.putExtra("URL",topicVideo.links)
        startActivity(intent)
    }
}
