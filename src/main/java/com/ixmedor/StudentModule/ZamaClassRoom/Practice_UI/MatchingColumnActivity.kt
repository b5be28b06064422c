/*
 * Opens the matching-column practice screen by inflating its layout; no data or listeners are set
 * up here.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Practice_UI

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ixmedor.R

class MatchingColumnActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_matching_column)
    }
}
