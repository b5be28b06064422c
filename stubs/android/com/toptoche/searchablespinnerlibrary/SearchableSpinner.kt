// Stand-in for the searchable spinner library's SearchableSpinner: a plain working Spinner that layouts can hold;
// the code uses only the Spinner members (adapter, selection, item-selected listener).
package com.toptoche.searchablespinnerlibrary

import android.content.Context
import android.util.AttributeSet
import android.widget.Spinner

class SearchableSpinner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    Spinner(context, attrs)
