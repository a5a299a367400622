/*
 * Gson helpers take the target class from a reified type argument and parse a string or a
 * JsonObject into it. On a parse failure they log the class name and rethrow the exception.
 */
package games.tukutuku.app.core

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import timber.log.Timber

inline fun <reified T : Any> Gson.fromJson(json: String): T {
    // rawType drops type arguments, so for List<Foo> Gson only sees List.
    val rawType = object : TypeToken<T>() {}.rawType
    try {
        return fromJson(json, rawType as Type)
    } catch (parseException: JsonParseException) {
        Timber.e("Couldn't parse json to: $rawType.")
        throw parseException
    }
}

inline fun <reified T : Any> Gson.fromJson(json: JsonObject): T {
    val rawType = object : TypeToken<T>() {}.rawType
    try {
        return fromJson(json, rawType as Type)
    } catch (parseException: JsonParseException) {
        Timber.e("Couldn't parse json to: $rawType.")
        throw parseException
    }
}
