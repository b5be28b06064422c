/*
 * Pages through study notes in a ViewPager. Each page inflates a card, fills it with the note's
 * heading, text and background colour, and adds it to the container. The inflated view itself is
 * the page key: isViewFromObject compares against it, and destroyItem removes it.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.viewpager.widget.PagerAdapter

import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.StudentModule.ZamaClassRoom.Model.StudyResources.Note

class NotesSlider (var context: Context, var note : List<Note>?) : PagerAdapter() {

    lateinit var inflater: LayoutInflater

    override fun getCount(): Int {
        return note!!.size
    }

    /**
     * A view matches its key only when both are the same instance. The cast requires every key to
     * be a CardView, so the inflated layout's root must be one.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object` as CardView
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = inflater.inflate(R.layout.singel_notes_slider_view, container, false)

        val saveStudentInfo = SaveStudentInfo()

        // The note at this position shadows the list property of the same name for the rest of the
        // method.
        val note : Note? = note?.get(position)

        val notes_title = view.findViewById<TextView>(R.id.notes_title)
        val notes_description = view.findViewById<TextView>(R.id.notes_description)
        val background = view.findViewById<CardView>(R.id.background)

        notes_title.setText(note?.Notes_Heading)

        notes_description.setText(note?.Notes_Text)
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException for a string it cannot parse.
        background.setCardBackgroundColor(Color.parseColor(note?.Notes_Background_Color))

        // The adapter must attach the page itself; the returned view only serves as the key for
        // later lookups.
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Removal mirrors the addView in instantiateItem, using the view returned there as the
        // key.
        container.removeView(`object` as View)
    }

}
