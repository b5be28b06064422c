/*
 * Lists the three layout kinds a recycler view can be set to use.
 */
package io.rentatec.project.sectionedrecyclerview.data

enum class RecyclerViewType {
    LINEAR_VERTICAL,
    LINEAR_HORIZONTAL,
    GRID
}
