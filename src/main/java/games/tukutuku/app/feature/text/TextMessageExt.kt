/*
 * Resolves a possibly null TextMessage into a string with a Context and sets it on a TextView;
 * Joined messages are resolved recursively.
 */
@file:JvmName("TextMessageKt")

package games.tukutuku.app.feature.text

import android.content.Context
import android.widget.TextView

private fun TextMessage?.toString(context: Context): String? {
	this ?: return null
	return when (this) {
		is TextMessage.FormattedString -> {
			context.getString(resId, *formatArgs)
		}

		is TextMessage.ScalarResourceString -> {
			// For example args ("Ann", an Int string id) become "Ann" and that resource's text; an
			// arg of any other type throws IllegalArgumentException.
			val strings = formatArgs.map {
				when (it) {
					is String -> it
					is Int -> context.getString(it)
					else -> throw IllegalArgumentException("Format args must contain only Strings and Ints!")
				}
			}
			context.getString(resId, *strings.toTypedArray())
		}

		is TextMessage.QuantityString -> {
			context.resources.getQuantityString(resId, quantity, *formatArgs)
		}

		is TextMessage.Joined -> {
			val builder = StringBuilder()
			// A null entry adds nothing, and the separator goes only between entries.
			for (entry in messages) {
				// For messages [A, null, B] with separator ", " the result is "A, B"; leading
				// entries that resolve to empty strings leave the builder empty, so no separator
				// comes before the next one.
				val text = entry.toString(context) ?: continue
				if (builder.isNotEmpty()) builder.append(separator ?: "")
				builder.append(text)
			}
			builder.toString()
		}
	}
}

fun TextView.setTextMessage(message: TextMessage?) {
	// A null message sets null text, which the TextView shows as empty.
	text = message.toString(context)
}
