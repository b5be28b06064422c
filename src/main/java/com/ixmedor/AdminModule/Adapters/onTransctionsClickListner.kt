/*
 * Callback that receives a Transactions Transaction item with its Int position.
 */
package com.ixmedor.AdminModule.Adapters

import com.ixmedor.AdminModule.Models.Transactions.Transaction

interface onTransctionsClickListner {
    fun onTransctionsClickListner(syllabu: Transaction, position: Int)

}
