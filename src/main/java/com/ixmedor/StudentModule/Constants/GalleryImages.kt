/*
 * Holds one gallery image path and its selection flag string.
 */
package com.ixmedor.StudentModule.Constants

class GalleryImages {

    lateinit var image_Path : String

    lateinit var selected_or_Not : String

}
