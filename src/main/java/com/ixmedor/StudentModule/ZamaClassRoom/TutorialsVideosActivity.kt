/*
 * Shows a fixed list of tutorial videos and opens the chosen one in the player screen. Three
 * parallel lists of titles, thumbnail drawables and video codes are combined by index into
 * TutorialsVideos items in onCreate. Those items feed a vertical RecyclerView through
 * TutorialsVideoListAdapter, with this activity passed as the click listener. A click puts the
 * selected item's code into the "Video_Code" extra that SelectedVideoPlayActivity requires.
 */
package com.ixmedor.StudentModule.ZamaClassRoom

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.AConstants.Admin_Save_info
import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.TutorialsVideoListAdapter
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.onTutorialVideoClickListner
import com.ixmedor.StudentModule.ZamaClassRoom.Model.TutorialsVideos

class TutorialsVideosActivity : Admin_Save_info() , onTutorialVideoClickListner{
    var Video_Title = mutableListOf<String>("How student will use Zama Classroom",
        "How to attend daily online Classes.", "How to use Practice Feature.", "How to attend previous class")
    var Video_Thumbnaii = mutableListOf<Int>(R.drawable.studentusezamaclassroom,R.drawable.dailyonline,
        R.drawable.practicefeature,R.drawable.previousclass)
    /**
     * Each entry pairs by position with the title and thumbnail at the same index.
     */
    var Videos_Code = mutableListOf<String>("ReupuTi1uWk","aAUcB1LhD4k","TUzzkE3wx_I","a02yoWq6GSM")
    var tutorialsVideos_list = mutableListOf<TutorialsVideos>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tutorials_videos)
        Banner_Ad(this)
        // The loop bound comes from the thumbnail list, so the title and code lists must be at
        // least as long or the indexing throws; all three hold four entries now.
        var Size = Video_Thumbnaii.size
        for (i in 0 until Size){
            var tutorialsVideos = TutorialsVideos()
            tutorialsVideos.tumbnail = Video_Thumbnaii[i]
            tutorialsVideos.video_Title = Video_Title[i]
            tutorialsVideos.video_Code = Videos_Code[i]
            tutorialsVideos_list.add(tutorialsVideos)
        }
        findViewById<RecyclerView>(R.id.vides_list).setLayoutManager(
            LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false))
        // Passing this lets the adapter report clicks back to onTutorialVideoClickListner below.
        var adapter = TutorialsVideoListAdapter(tutorialsVideos_list,this)
        findViewById<RecyclerView>(R.id.vides_list).adapter = adapter

        findViewById<LinearLayout>(R.id.back_audio).setOnClickListener{
            finish()
        }
    }

    override fun onTutorialVideoClickListner(tutorialsVideos: TutorialsVideos, position: Int) {
        var sendvideocode = Intent(this,SelectedVideoPlayActivity::class.java)
        // The code is read from tutorialsVideos_list at the given position, so that position has
        // to be an index into this list.
        sendvideocode.putExtra("Video_Code",tutorialsVideos_list[position].video_Code)
        startActivity(sendvideocode)
    }
}
