package com.ixmedor.StudentModule.Constants

class GalleryImages {

    lateinit var Image_Path : String

    lateinit var Selected_or_Not : String

}
