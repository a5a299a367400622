/*
 * Describes messages resolved into strings later: formatted resources, quantity plurals, and lists
 * of messages joined with a separator.
 */
package games.tukutuku.app.feature.text

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

sealed class TextMessage {

	class FormattedString(
		@StringRes val resId: Int,
		vararg val formatArgs: Any
	) : TextMessage()

	/**
	 * Its format args must be Strings or Int string resource ids; ids are turned into their text
	 * before formatting.
	 */
	class ScalarResourceString(
		@StringRes val resId: Int,
		vararg val formatArgs: Any
	) : TextMessage()

	class QuantityString(
		@PluralsRes val resId: Int,
		val quantity: Int,
		vararg val formatArgs: Any
	) : TextMessage()

	class Joined(val messages: Array<TextMessage?>, val separator: String? = null) :
		TextMessage()
}
