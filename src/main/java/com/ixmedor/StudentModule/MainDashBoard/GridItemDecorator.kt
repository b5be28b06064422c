package com.ixmedor.StudentModule.MainDashBoard

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the cells of a grid of spanCount columns evenly: spacing dp between cells and at the
 * grid's edges.
 */
class GridItemDecorator(context: Context, private val spanCount: Int, spacing: Int) : RecyclerView.ItemDecoration() {

    private val spacingPx = (spacing * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        outRect.left = spacingPx - column * spacingPx / spanCount
        outRect.right = (column + 1) * spacingPx / spanCount
        if (position < spanCount) outRect.top = spacingPx
        outRect.bottom = spacingPx
    }
}
