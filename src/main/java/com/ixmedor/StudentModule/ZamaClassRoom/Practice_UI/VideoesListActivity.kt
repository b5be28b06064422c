/*
 * Lists the videos of the current topic, taken from Student_Constants.TOPIC_VIDEOS, which must be
 * non-null when the activity starts or the !! throws. The adapter gets the list and this activity
 * as its click listener. onItemClick opens a tapped video's link in an outside viewer only when
 * its status is "1".
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Practice_UI

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.Student_Constants
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.VideosListAdapter
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.onVideoClickListner
import com.ixmedor.StudentModule.ZamaClassRoom.Model.StudyResources.Video

class VideoesListActivity : AppCompatActivity(), onVideoClickListner {

    private lateinit var Videos_Array: List<Video>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_videoes_list)
        Videos_Array = Student_Constants.TOPIC_VIDEOS!!
        findViewById<RecyclerView>(R.id.topic_videos_lis).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Passing this registers the activity as the listener, so item taps reach onItemClick.
        val  TopicListAdapter = VideosListAdapter(Videos_Array,this)
        findViewById<RecyclerView>(R.id.topic_videos_lis).adapter = TopicListAdapter

        findViewById<LinearLayout>(R.id.back_videos).setOnClickListener {
            finish()
        }

    }

    override fun onItemClick(video: Video, position: Int) {
        // Any status other than "1" ignores the tap without feedback.
        if(video.status == "1"){
            // ACTION_VIEW lets the system choose an app for the link; if no app can handle it,
            // startActivity throws ActivityNotFoundException.
            val intent1 = Intent(Intent.ACTION_VIEW, Uri.parse(video.links))
            startActivity(intent1)
        }
    }
}
