/*
 * Binds one MCQsOptions item to an editable option row with a radio button, and copies every edit
 * back into that item so the adapter's list holds the typed text. Each bind first detaches the
 * watcher added by the previous bind, so a recycled row stops writing into the item it showed
 * before. Radio taps go to onOptionClickListner with the item, its position and the button.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.Adapters

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.RadioButton

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.MCQsOptions

class OptionslistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    internal var option : EditText? = null
    private var radio_button : RadioButton?= null
    private var watcher : TextWatcher? = null


    fun initialize(mcQsOptions: MCQsOptions, action: onOptionClickListner) {
        option = itemView.findViewById(R.id.option)
        radio_button = itemView.findViewById(R.id.radio_button)
        // Removal has to come before the setText calls below; otherwise the old watcher would copy
        // this item's text into the old item.
        watcher?.let { option?.removeTextChangedListener(it) }

        // Default labels are shown as hints, anything else as entered text
        if (mcQsOptions.option == "Option 1" || mcQsOptions.option == "Option 2"||
            mcQsOptions.option == "Option 3" || mcQsOptions.option == "Option 4") {
            // Clearing the text drops anything left from a recycled row, e.g. an item holding
            // "Option 2" shows an empty field with the hint "Option 2".
            option?.setText("")
            option?.hint = mcQsOptions.option
        } else {
            option?.setText(mcQsOptions.option)

        }
        // Only status "1" checks the button; any other value unchecks it, clearing state kept by a
        // recycled row.
        radio_button?.isChecked = mcQsOptions.status == "1"

        radio_button?.setOnClickListener { action.onOptionClickListner(mcQsOptions, adapterPosition, radio_button!!)}
        val textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Copies the field's full text into the bound item on every change, so its option
                // turns from e.g. "Option 1" into whatever was typed.
                mcQsOptions.option = option?.text.toString()
            }
        }
        // Kept so the next bind can remove this exact watcher.
        watcher = textWatcher
        option?.addTextChangedListener(textWatcher)

    }



}
