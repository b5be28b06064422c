/*
 * Shows a vertical list of the audio clips held in Student_Constants.TOPIC_AUDIOS and plays
 * whichever one is tapped. The activity is itself the adapter's click listener, so each tap comes
 * back to onItemClick with the chosen Audio. That method and onDestroy share one MediaPlayer
 * field, so at most one clip plays at a time and the last one is freed when the screen closes. A
 * banner ad is loaded when the screen opens.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Practice_UI

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.StudentModule.Constants.Student_Constants
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.AudiosListAdapter
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.onAudioClickListner
import com.ixmedor.StudentModule.ZamaClassRoom.Model.StudyResources.Audio
import kotlinx.android.synthetic.main.activity_audios_list.*

class AudiosListActivity : AppCompatActivity(), onAudioClickListner {

    // Holds the single player shared by onItemClick and onDestroy; it stays null until the first
    // tap.
    var mediaPlayer: MediaPlayer? = null
    private lateinit var saveStudentInfo: SaveStudentInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_audios_list)

        saveStudentInfo= SaveStudentInfo()
        saveStudentInfo.Load_Banner_Ad(this)

        back_audio.setOnClickListener {
            finish()
        }

        audios_list.layoutManager = LinearLayoutManager( this, RecyclerView.VERTICAL, false)
        val audios = Student_Constants.TOPIC_AUDIOS
        val audiosListAdapter= AudiosListAdapter(audios, this)
        audios_list.adapter= audiosListAdapter
    }

    override fun onItemClick(audio: Audio, position: Int) {
        val selected_audio = Uri.parse(audio.Audio_Url)

        // Frees the previous clip before a new one starts, so a second tap replaces the sound
        // instead of playing over it.
        mediaPlayer?.release()
        // MediaPlayer.create returns null if the URL cannot be prepared, which is why the
        // following start() uses a safe call.
        mediaPlayer = MediaPlayer.create(this, selected_audio)
        mediaPlayer?.start() // no need to call prepare(); create() does that for you

    }

    override fun onDestroy() {
        // Releasing here stops playback and frees the player when the screen closes; nulling the
        // field means no released player is reused.
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }
}
