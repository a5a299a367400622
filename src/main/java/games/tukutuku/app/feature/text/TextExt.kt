/*
 * Sets a TextView from any Text form, resolving resources and computed text with the view's own
 * context.
 */
@file:JvmName("TextKt")

package games.tukutuku.app.feature.text

import android.widget.TextView

fun TextView.setText(text: Text) {
	when (text) {
		is Text.String -> setText(text.text)
		is Text.StringResource -> if (text.stringRes != 0) setText(text.stringRes)
		is Text.Computable -> setText(text.body(context))
	}
}
