package app.ui

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.iterator
import androidx.appcompat.app.AppCompatActivity
import com.mivonia.smalltime.R

internal class LoadingOverlay {
    companion object {
        /**
         * Holds one overlay per view, created on first use and reused on later calls. Entries are
         * never removed from this map.
         */
        private val overlays = HashMap<View, RelativeLayout>()

        // Removes the overlay of this view if it is currently shown
        fun attachOverlay(view: View) {
            if (!overlays.containsKey(view) || overlays[view] == null) {
                overlays[view] = RelativeLayout(view.context)
            }

            // The view's parent must be a ViewGroup. The overlay is added as the view's sibling,
            // not as its child.
            with (view.parent as ViewGroup) {
                for (child in this) {
                    if (child == overlays[view]) {
                        (view.parent as ViewGroup).removeView(child)
                    }
                }
            }
        }

        // Toggles the overlay: removes it if shown, otherwise adds it with a centered progress bar
        fun attachOverlayWithColor(view: View, colorId: Int) {
            if (!overlays.containsKey(view) || overlays[view] == null) {
                overlays[view] = RelativeLayout(view.context)
            }

            var exist = false
            with (view.parent as ViewGroup) {
                for (child in this) {
                    if (child == overlays[view]) {
                        (view.parent as ViewGroup).removeView(child)
                        exist = true
                    }
                }
            }

            if (!exist) {
                // Takes the view's current width and height, which are 0 until the view has been
                // laid out.
                overlays[view]?.layoutParams = view.layoutParams
                overlays[view]?.layoutParams?.width = view.width
                overlays[view]?.layoutParams?.height = view.height
                overlays[view]?.setBackgroundColor(ContextCompat.getColor(view.context, colorId))
                val progress = ProgressBar(view.context).apply {
                    layoutParams = RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                        // -1 is RelativeLayout.TRUE, the value CENTER_IN_PARENT needs to take
                        // effect.
                        addRule(RelativeLayout.CENTER_IN_PARENT, -1)
                    }
                }
                overlays[view]?.addView(progress)
                (view.parent as ViewGroup).addView(overlays[view])
            }
        }
    }

    /**
     * Does nothing once the activity is finishing or destroyed, so no view is added to or removed
     * from a closing activity.
     */
    fun hide(containerCompatActivity: AppCompatActivity, view: View) {
        if (!containerCompatActivity.isFinishing && !containerCompatActivity.isDestroyed) {
            attachOverlay(view)
        }
    }
    @JvmOverloads
    fun show(containerCompatActivity: AppCompatActivity, view: View, @ColorRes bgColorId: Int = R.color.colorPrimaryDark) {
        if (!containerCompatActivity.isFinishing && !containerCompatActivity.isDestroyed) {
            attachOverlayWithColor(view, bgColorId)
        }
    }

}
