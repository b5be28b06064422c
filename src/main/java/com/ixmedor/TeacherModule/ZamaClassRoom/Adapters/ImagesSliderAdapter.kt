/*
 * Supplies ViewPager pages that each show one image, while a single TextView outside the pager
 * shows the caption. instantiateItem inflates and attaches a page and sets the caption,
 * destroyItem removes it, and finishUpdate resets the caption after each change.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.makeramen.roundedimageview.RoundedImageView
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.Images

class ImagesSliderAdapter (
    var context:Context,var image: List<Images>?,var image_description:TextView):PagerAdapter() {
    lateinit var inflater: LayoutInflater
    override fun getCount(): Int {
        // image must be non-null whenever the pager asks for a count, because the !! throws
        // otherwise; an empty list gives zero pages.
        return image?.size!!
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Each page root must be a LinearLayout, since the returned page object is cast to one
        // here and in destroyItem.
        return view==`object` as LinearLayout
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
      val view = inflater.inflate(R.layout.slider_image_view, container, false)

        val info = SaveStudentInfo()
        val img = image?.get(position)
        val diary_image: RoundedImageView = view.findViewById(R.id.diary_image)

        img?.selected_Image?.let {
            info.Load_Round_image(it, view.context, diary_image)
        }



        image_description.setText(img?.image_Text)

        // The page is attached before it is returned, because the pager expects instantiateItem to
        // add its own view.
        container.addView(view)

        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as LinearLayout)
    }

    override fun finishUpdate(container: ViewGroup) {
        super.finishUpdate(container)
        // The page being viewed sets the shared description last, after any neighbour pages.
        image_description.setText(image?.getOrNull((container as ViewPager).currentItem)?.image_Text)
    }

}
