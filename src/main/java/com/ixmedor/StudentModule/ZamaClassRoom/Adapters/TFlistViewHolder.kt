/*
 * Fills one true/false row with the 1-based question number, the question text and the stored
 * answer. Taps are then wired to onTFClickListner.onItemClick with the item and the current
 * adapter position.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.Model.TrueFalse.TF

class TFlistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var qustion_no: TextView? = null
    private var qustion: TextView? = null
    private var correct_anser: TextView? = null
    fun initialize(tf: TF, action: onTFClickListner) {
        qustion_no = itemView.findViewById<TextView?>(R.id.qustion_no)
        qustion = itemView.findViewById<TextView?>(R.id.qustion)
        correct_anser = itemView.findViewById<TextView?>(R.id.correct_anser)
        if (qustion_no != null) {
            // Position is the holder's position at bind time, plus one for display: the first row,
            // at position 0, shows "Question No:1".
            qustion_no!!.text = "Question No:" + (position +1)
        }
        if (qustion != null) {
            qustion!!.text = tf.question
        }
        // Only the exact string "1" shows True. Any other status value, such as "0", an empty
        // string or null, falls to False.
        if (tf.status == "1") {
            if (correct_anser != null) {
                correct_anser!!.text = "True"
            }
        } else {
            if (correct_anser != null) {
                correct_anser!!.text = "False"
            }
        }


        itemView.setOnClickListener {
            action.onItemClick(tf, adapterPosition)
        }
    }

}
