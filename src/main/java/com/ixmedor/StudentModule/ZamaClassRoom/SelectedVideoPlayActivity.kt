/*
 * Plays one YouTube video full-screen from the video code passed in the launching intent's
 * "Video_Code" extra. The player view is registered as a lifecycle observer, and a listener loads
 * the video once the player reports it is ready. A back control closes the screen.
 */
package com.ixmedor.StudentModule.ZamaClassRoom

import android.os.Bundle
import android.widget.LinearLayout

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.ixmedor.AdminModule.AConstants.Admin_Save_info
import com.ixmedor.R

class SelectedVideoPlayActivity : Admin_Save_info() {
    private lateinit var Video_Code:String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_selected_video_play)
        // The !! throws at startup if the extra is missing, so every caller must put "Video_Code"
        // in the intent.
        Video_Code = intent.getStringExtra("Video_Code")!!
        Banner_Ad(this)

        var youTubePlayerView:YouTubePlayerView = findViewById(R.id.youtube_player_view)
        // Observing the activity lifecycle lets the player view follow the activity's pause and
        // destroy events.
        lifecycle.addObserver(youTubePlayerView)

        youTubePlayerView.addYouTubePlayerListener(object:AbstractYouTubePlayerListener(){
            override fun onReady(youTubePlayer: YouTubePlayer) {
                // The second argument is the start time in seconds, so playback begins at the
                // start.
                youTubePlayer.loadVideo(Video_Code,0f)
            }
        })

        findViewById<LinearLayout>(R.id.back_audio).setOnClickListener{
            finish()
        }
    }
}
