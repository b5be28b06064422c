/*
 * Binds one TopicVidoes row that holds an editable link, three source buttons and a delete button.
 * initialize fills the link and highlights the button that matches status. It hides delete on the
 * first row and forwards each button tap to onLinkClickListner with the current adapter position.
 * It also installs a TextWatcher that copies every edit back into topicVidoes.link. The watcher is
 * kept in a field so the next bind can detach it first. Without that, a recycled holder would keep
 * writing into the item it showed before.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.Adapters

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.ixmedor.R
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.TopicVidoes

public class LinklistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    internal  var link: EditText? = null
    private var youtube: TextView? = null
    private var ixmedor: TextView? = null
    private var vemo: TextView? = null
    private var delete: AppCompatButton? = null
    /**
     * Holds the watcher from the previous bind so it can be removed before the view is reused.
     */
    private var linkWatcher: TextWatcher? = null


    fun initialize(
        topicVidoes: TopicVidoes,
        action: onLinkClickListner
    ) {
        link = itemView.findViewById(R.id.link)

        youtube = itemView.findViewById(R.id.youtube)

        ixmedor = itemView.findViewById(R.id.ixmedor)

        vemo = itemView.findViewById(R.id.vemo)

        delete = itemView.findViewById(R.id.delete)

        // This must run before setText. Otherwise setText would fire the old watcher and overwrite
        // the previous item's link with this item's text.
        linkWatcher?.let { link?.removeTextChangedListener(it) }
        link?.setText(topicVidoes.link)
        // Status picks the highlighted source: "1" is youtube, "2" is ixmedor and "3" is vemo.
        // The chosen button gets custombutton with dark text, and the others get gray with white.
        if (topicVidoes.status.equals("1")){
            youtube?.setBackgroundResource(R.drawable.custombutton)
            ixmedor?.setBackgroundResource(R.drawable.gray_button)
            vemo?.setBackgroundResource(R.drawable.gray_button)
            youtube?.setTextColor(Color.parseColor("#5c5d5d"))
            ixmedor?.setTextColor(Color.parseColor("#FFFFFF"))
            vemo?.setTextColor(Color.parseColor("#FFFFFF"))
        }

        // A status other than "1", "2" or "3", such as "0" or null, matches no branch. The three
        // buttons then keep whatever styling the recycled view last had.
        if (topicVidoes.status.equals("2")){
            youtube?.setBackgroundResource(R.drawable.gray_button)
            ixmedor?.setBackgroundResource(R.drawable.custombutton)
            vemo?.setBackgroundResource(R.drawable.gray_button)
            youtube?.setTextColor(Color.parseColor("#FFFFFF"))
            ixmedor?.setTextColor(Color.parseColor("#5c5d5d"))
            vemo?.setTextColor(Color.parseColor("#FFFFFF"))
        }
        if (topicVidoes.status.equals("3")){
            youtube?.setBackgroundResource(R.drawable.gray_button)
            ixmedor?.setBackgroundResource(R.drawable.gray_button)
            vemo?.setBackgroundResource(R.drawable.custombutton)
            youtube?.setTextColor(Color.parseColor("#FFFFFF"))
            ixmedor?.setTextColor(Color.parseColor("#FFFFFF"))
            vemo?.setTextColor(Color.parseColor("#5c5d5d"))
        }

        // The row at position 0 never shows delete, so the first link cannot be removed through
        // this holder.
        if (position==0){
            delete?.visibility = View.GONE
        } else {
            delete?.visibility = View.VISIBLE
        }
        // adapterPosition is read at tap time, so the callback gets the row's current index rather
        // than the index it had when bound.
        youtube?.setOnClickListener{
            action.onYoutubeClickListner(
                topicVidoes,
                adapterPosition
                )
        }

        ixmedor?.setOnClickListener{
            action.onZamaclassClickListner(
                topicVidoes,
                adapterPosition
                )
        }

        vemo?.setOnClickListener{
            action.onVenomClickListner(
                topicVidoes,
                adapterPosition
                )
        }
        delete?.setOnClickListener{
            action.onDeleteClickListner(
                topicVidoes,
                adapterPosition
                )
        }

        linkWatcher = object: TextWatcher{
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // On every keystroke the full field text is copied into the model object, so edits
            // change topicVidoes directly without any callback.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                topicVidoes.link=link?.text.toString()
            }

        }
        // The watcher is attached only after setText, so filling the field for this bind does not
        // count as an edit.
        link?.addTextChangedListener(linkWatcher)

    }
}
