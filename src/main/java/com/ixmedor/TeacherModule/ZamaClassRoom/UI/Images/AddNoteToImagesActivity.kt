/*
 * Lets the teacher add a caption to each picked image before the slideshow. Load_Images takes the
 * list stored in Teache_Constants.lecture_Images and shows it in a vertical list. A row click from
 * SelectedImagesListAdapter arrives in onItemClick and opens the Add_Text dialog, which writes the
 * typed text into that image and its row. The next button puts the edited list back into
 * Teache_Constants.lecture_Images and starts ImagesSlideShowActivity.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.UI.Images

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.TConstatnst.Teache_Constants
import com.ixmedor.TeacherModule.TConstatnst.TeacherSavedInfo
import com.ixmedor.TeacherModule.ZamaClassRoom.Adapters.SelectedImagesListAdapter
import com.ixmedor.TeacherModule.ZamaClassRoom.Adapters.onImagesClickListner
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.Images

import kotlinx.android.synthetic.main.activity_add_note_to_images.*

class AddNoteToImagesActivity : TeacherSavedInfo(), onImagesClickListner {

    // Replaced by the list from Teache_Constants in Load_Images. Entries are edited in place by
    // adapter position, so row positions must match indices in this list.
    var images = ArrayList<Images>()

    // The adapter passes the row's caption TextView so the dialog can update it at once. The
    // Images argument is ignored, and the position alone picks the entry.
    override fun onItemClick(images: Images, image_text: TextView,position: Int) {
        Add_Text(position,image_text)
    }

    lateinit var adapter: SelectedImagesListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_note_to_images)


        Banner_Ad(this)

        // Must run before any row click, because adapter is lateinit and Add_Text calls
        // notifyDataSetChanged on it.
        Load_Images()

        next.setOnClickListener {
            // Stored again so that the slideshow reads the captions set on this screen.
            Teache_Constants.lecture_Images = images
            startActivity(Intent(this, ImagesSlideShowActivity::class.java))
        }


        back_notes_images.setOnClickListener {
            finish()
        }

    }

    fun Load_Images() {
        images = Teache_Constants.lecture_Images

        galleryImages_list.setHasFixedSize(true)
        adapter = SelectedImagesListAdapter(images,this)
        galleryImages_list.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        galleryImages_list.adapter = adapter
    }

    private fun Add_Text(position: Int,image_text: TextView) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.add_text_to_image)
        // A transparent window background lets the add_text_to_image layout draw its own shape
        // without the default dialog frame.
        dialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val add_text_to_image = dialog.findViewById(R.id.add_text_to_image) as AppCompatButton
        val add_text = dialog.findViewById(R.id.add_text) as EditText

        add_text_to_image.setOnClickListener({
            // Empty input shows a toast and leaves the dialog open, so the stored caption keeps
            // its old value, which at first is the "Add Text Here" placeholder.
            if (add_text.text.length == 0) {
                Toast.makeText(this, getString(R.string.write_chapter_name), Toast.LENGTH_SHORT).show()
            } else {
                this.images[position].image_Text = add_text.text.toString()
                image_text.text = add_text.text.toString()
                // The row's TextView was already set above. The refresh rebinds every row from the
                // updated list so they stay in step.
                adapter.notifyDataSetChanged()
                dialog.cancel()
            }
        })
        dialog.show()

    }


}
