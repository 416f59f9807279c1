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
import java.lang.ref.WeakReference
import java.util.WeakHashMap

internal class LoadingOverlay {
    companion object {
        /**
         * Holds one overlay per view, created on first use and reused while it is shown. Both are
         * held weakly, so a closed screen's views and overlays can be collected.
         */
        private val overlays = WeakHashMap<View, WeakReference<RelativeLayout>>()

        // Removes the overlay of this view if it is currently shown
        fun removeOverlay(view: View) {
            val overlay = overlays[view]?.get() ?: RelativeLayout(view.context)
            overlays[view] = WeakReference(overlay)

            // The view's parent must be a ViewGroup. The overlay is added as the view's sibling,
            // not as its child.
            with (view.parent as ViewGroup) {
                for (child in this) {
                    if (child == overlay) {
                        (view.parent as ViewGroup).removeView(child)
                    }
                }
            }
        }

        // Toggles the overlay: removes it if shown, otherwise adds it with a centered progress bar
        fun toggleOverlay(view: View, colorId: Int) {
            val overlay = overlays[view]?.get() ?: RelativeLayout(view.context)
            overlays[view] = WeakReference(overlay)

            var exist = false
            with (view.parent as ViewGroup) {
                for (child in this) {
                    if (child == overlay) {
                        (view.parent as ViewGroup).removeView(child)
                        exist = true
                    }
                }
            }

            if (!exist) {
                // Takes a copy of the view's layout params with its current width and height, which
                // are 0 until the view has been laid out.
                overlay.layoutParams = ViewGroup.LayoutParams(view.layoutParams)
                overlay.layoutParams.width = view.width
                overlay.layoutParams.height = view.height
                overlay.setBackgroundColor(ContextCompat.getColor(view.context, colorId))
                val progress = ProgressBar(view.context).apply {
                    layoutParams = RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                        // RelativeLayout.TRUE is the value CENTER_IN_PARENT needs to take
                        // effect.
                        addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
                    }
                }
                overlay.addView(progress)
                (view.parent as ViewGroup).addView(overlay)
            }
        }
    }

    /**
     * Does nothing once the activity is finishing or destroyed, so no view is added to or removed
     * from a closing activity.
     */
    fun hide(containerCompatActivity: AppCompatActivity, view: View) {
        if (!containerCompatActivity.isFinishing && !containerCompatActivity.isDestroyed) {
            removeOverlay(view)
        }
    }
    @JvmOverloads
    fun show(containerCompatActivity: AppCompatActivity, view: View, @ColorRes bgColorId: Int = R.color.colorPrimaryDark) {
        if (!containerCompatActivity.isFinishing && !containerCompatActivity.isDestroyed) {
            toggleOverlay(view, bgColorId)
        }
    }

}
