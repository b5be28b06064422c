/*
 * Shows twelve background templates in a two-column grid and lets the teacher toggle which ones to
 * use, then hands the chosen ones to NotesCreationActivity. Notes_Slides builds the templates and
 * calls Load_Slides, which creates the adapter. Clicks then flip each slide's status between "0"
 * and "1". Next copies the slides whose status is "1" into the shared Teache_Constants field
 * before starting the editor.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.UI.Notes

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.TConstatnst.Teache_Constants
import com.ixmedor.TeacherModule.TConstatnst.TeacherSavedInfo
import com.ixmedor.TeacherModule.ZamaClassRoom.Adapters.NotesSlidesListAdapter
import com.ixmedor.TeacherModule.ZamaClassRoom.Adapters.onSlideClickListner
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.Slides

import java.util.ArrayList

class SlidesSelectionActivity : TeacherSavedInfo(),onSlideClickListner {
    /**
     * Paired by index with Colors_Cells. Notes_Slides loops over Colors_Code's size, so
     * Colors_Cells needs at least as many entries.
     */
    var Colors_Code = arrayOf("#D8EEFF", "#D8EEFF", "#D7D7D7", "#DFD7FF","#DEEDE2", "#FFF5D7", "#DFF5FB", "#FAD7FF","#D8FFFE", "#FFE4E4", "#D7FFE3", "#DBDDFF")
    var Colors_Cells = arrayOf(R.drawable.oneee,R.drawable.twooo, R.drawable.threeee, R.drawable.fourrr,R.drawable.fiveee, R.drawable.six, R.drawable.seven, R.drawable.eight,
        R.drawable.nine,R.drawable.ten,R.drawable.eleven, R.drawable.twelve)
    var slides_array: ArrayList<Slides> = ArrayList<Slides>()
    lateinit var adapter : NotesSlidesListAdapter
        var Selected_Slides: ArrayList<Slides> = ArrayList<Slides>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_slides_selection)
        Banner_Ad(this)
        Notes_Slides()
        findViewById<AppCompatButton>(R.id.next).setOnClickListener {
            // Replaces slides_array with the adapter's list before filtering, so the filter works
            // on what the adapter holds.
            slides_array = adapter.Get_Selected_Notes()
            GetSlectedNotes()
        }
        findViewById<LinearLayout>(R.id.back_slides_selections).setOnClickListener {
                finish()
        }
    }

    fun Load_Slides(){
        // Two columns, so the 12 templates fill six rows.
        findViewById<RecyclerView>(R.id.slides_list).layoutManager = GridLayoutManager(this, 2, RecyclerView.VERTICAL,false)
        adapter = NotesSlidesListAdapter(slides_array, this)
        findViewById<RecyclerView>(R.id.slides_list).adapter = adapter
    }

    fun Notes_Slides()
    {
        for (i in 0..Colors_Code.size -1) {
            val slides = Slides()
            slides.background_Color = Colors_Code[i]
            slides.slide_Cell = Colors_Cells[i]
            slides.slide_Title = "Add Your Text Here"
            slides.slide_Description = "Add Your Description Here"
            slides.status = "0"
            slides_array.add(slides)
        }
        // Runs after the list is filled, which also initialises the lateinit adapter that the
        // click handlers use.
        Load_Slides()
    }

    override fun onSlideClickListner(slides: Slides, position: Int) {

        // Toggles the slide: "0" becomes "1" (selected), and a second tap turns it back to "0".
        // The whole grid is then redrawn.
        if(slides.status == "0")
        {
            slides.status = "1"
        }
        else
        {
            slides.status = "0"
        }
        adapter.notifyDataSetChanged()

    }

    fun GetSlectedNotes()
    {
         // Starts from a fresh list, so tapping Next again does not add the same slides twice.
         Selected_Slides = ArrayList<Slides>()
         for (i in 0..slides_array.size - 1)
         {
             if(slides_array[i].status == "1")
             {
                 // Each selected slide is copied into a new Slides object, so the list handed on
                 // shares no instances with slides_array.
                 val slides = Slides()
                 slides.status = slides_array[i].status
                 slides.slide_Title =slides_array[i].slide_Title
                 slides.background_Color =slides_array[i].background_Color
                 slides.slide_Cell =slides_array[i].slide_Cell
                 slides.slide_Description = slides_array[i].slide_Description
                 Selected_Slides.add(slides)
             }
         }
        // Must be set before startActivity, because NotesCreationActivity reads this field when it
        // is constructed.
        Teache_Constants.selected_Notes_Background = Selected_Slides
        startActivity(Intent(this, NotesCreationActivity::class.java))
    }

}
