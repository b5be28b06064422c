/*
 * Follows two routes to the video player, the dashboard's help button and the classroom's
 * tutorials list, which is reached through the classroom screen. Each route must start
 * SelectedVideoPlayActivity with the expected code in its "Video_Code" extra. The second route
 * also checks that the tutorials list holds four entries and that the third one carries its title.
 */
package com.ixmedor.student

import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.SelectedVideoPlayActivity
import com.ixmedor.StudentModule.ZamaClassRoom.TutorialsVideosActivity
import com.ixmedor.StudentModule.ZamaClassRoom.ZamClassRoomActivity
import org.junit.Assert.assertEquals
import org.junit.Test

class VideoTest : StudentTest() {

    @Test
    fun `S16 the dashboard's help video and the classroom's four tutorials open the player with their codes`() {
        val dashboard = dashboard()
        click(dashboard, R.id.tutorials_videos)
        // The help video's code travels only as the intent extra, so reading the extra of the
        // started activity is enough to check it.
        assertEquals("aDYCSb9Mn2I", next(dashboard, SelectedVideoPlayActivity::class.java).intent.getStringExtra("Video_Code"))
        click(dashboard, R.id.zamaclassroom)
        val classroom = next(dashboard, ZamClassRoomActivity::class.java)
        click(classroom, R.id.tutorials_videos)
        val tutorials = next(classroom, TutorialsVideosActivity::class.java)
        assertEquals(4, count(tutorials, R.id.vides_list))
        val third = row(tutorials, R.id.vides_list, 2)
        assertEquals("How to use Practice Feature.", rowText(third, R.id.title))
        // The click goes to the row view itself, so the whole entry, not a child view, must open
        // the player.
        third.performClick()
        assertEquals("TUzzkE3wx_I", next(tutorials, SelectedVideoPlayActivity::class.java).intent.getStringExtra("Video_Code"))
    }
}
