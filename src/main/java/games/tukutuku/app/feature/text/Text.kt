/*
 * Describes text for a view as a plain string, a string resource id, or a function that builds the
 * string from a Context.
 */
package games.tukutuku.app.feature.text

import android.content.Context
import androidx.annotation.StringRes

sealed class Text {
	class String(val text: kotlin.String?) : Text()
	class StringResource(@StringRes val stringRes: Int) : Text()
	class Computable(val body: (Context) -> kotlin.String?) : Text()
}
