/*
 * Shows a list of Slides as ViewPager pages and lets the teacher fill in empty slides.
 * instantiateItem inflates one page per slide. A slide still holding the placeholder title shows
 * only an add button. Any other slide shows its title and description. The add button opens a
 * dialog. Saving writes the text into that page's views and into the matching Slides object.
 * Get_Notes hands back that same list, so callers read the edited slides from it. note must not be
 * null, because getCount dereferences it with !!.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.Adapters

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.PagerAdapter
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.Slides
import java.util.ArrayList

class LectureNotes(var context: Context,  var note: ArrayList<Slides>?): PagerAdapter(){
    /**
     * This is reassigned on every instantiateItem call, and it is lateinit, so reading it before
     * the first page is built throws.
     */
    lateinit var inflater: LayoutInflater
    override fun getCount(): Int {
        return note!!.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // instantiateItem returns the inflated root as the page key. The layout's root must be a
        // LinearLayout, or this cast throws; destroyItem relies on the same cast.
        return view == `object` as LinearLayout
    }

    /**
     * Returns the adapter's own list, so text saved through the dialog is visible to the caller
     * here.
     */
    fun Get_Notes(): ArrayList<Slides>? {
        return note
    }


    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        inflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val item_view = inflater.inflate(R.layout.single_create_notes_view, container, false)
        val saveStudentInfo=SaveStudentInfo()

        val slides = note?.get(position)

        val notes_title = item_view.findViewById(R.id.notes_title) as TextView
        val notes_description = item_view.findViewById(R.id.notes_description) as TextView
        val img_background = item_view.findViewById(R.id.background) as LinearLayout
        val add_text = item_view.findViewById(R.id.add_text) as AppCompatImageView
        // An empty slide shows only the add button instead of its text
        if (slides?.slide_Title.equals("Add Your Text Here")) {
            notes_title.visibility = View.GONE
            notes_description.visibility = View.GONE
            add_text.visibility = View.VISIBLE
        } else {
            notes_title.visibility = View.VISIBLE
            notes_description.visibility = View.VISIBLE

            add_text.visibility = View.GONE
            notes_title.text = slides?.slide_Title
            notes_description.text = slides?.slide_Description
        }

        // The page's own views are passed in so the dialog can update them directly; the pager
        // does not rebuild a live page for this change.
        add_text.setOnClickListener {
            Add_Notes_Title_Description(position, notes_title, notes_description,add_text)
        }
        // slide_Cell is used as a drawable resource id for the page background.
        slides?.let { img_background.setBackgroundResource(it.slide_Cell) }

        // The pager expects instantiateItem to add the page to the container itself; the returned
        // view is the key later passed to isViewFromObject and destroyItem.
        container.addView(item_view)
        return item_view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) { container.removeView(`object` as LinearLayout)
    }

    private fun Add_Notes_Title_Description(position: Int, notes_title: TextView, notes_description: TextView,add_text: AppCompatImageView) {
        val dialog = Dialog(context!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside taps are ignored, so in this code the dialog closes only after
        // a successful save.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.add_notes_title_desctiption)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val save_chapter = dialog.findViewById(R.id.save_chapter) as AppCompatButton
        val add_notes_title = dialog.findViewById(R.id.notes_title) as EditText
        val add_notes_description = dialog.findViewById(R.id.notes_description) as EditText

        save_chapter.setOnClickListener {
            // Both fields must be non-empty. Whitespace still counts, so a title of " " (length 1)
            // passes.
            if (add_notes_title.text.length == 0 || add_notes_description.text.length == 0) {
                Toast.makeText(context, context.getString(R.string.write_note_title_description), Toast.LENGTH_SHORT).show()
            } else {

                add_text.visibility=View.GONE
                notes_title.visibility=View.VISIBLE
                notes_description.visibility=View.VISIBLE
                notes_title.setText(add_notes_title.text.toString())
                notes_description.setText(add_notes_description.text.toString())
                // Updating the model replaces the placeholder title, so if this page is rebuilt
                // later it takes the text branch instead of showing the add button again.
                note?.get(position)?.slide_Description=add_notes_description.text.toString()
                note?.get(position)?.slide_Title=add_notes_title.text.toString()
                // getItemPosition is not overridden here, so existing pages are kept. The view
                // updates just above are what make the new text visible on screen.
                notifyDataSetChanged()
                dialog.cancel()
            }
        }

        dialog.show()
    }


}
