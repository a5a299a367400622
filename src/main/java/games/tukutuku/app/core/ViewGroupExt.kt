/*
 * Inflates a layout resource with this view group's context, using the group as parent but not
 * attaching by default.
 */
package games.tukutuku.app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun ViewGroup.inflate(
        @LayoutRes resource: Int,
        root: ViewGroup = this,
        attachToSelf: Boolean = false
): View =
        LayoutInflater.from(context).inflate(resource, root, attachToSelf)
