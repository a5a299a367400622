package games.tukutuku.app.core

import androidx.lifecycle.SavedStateHandle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// A property kept in the SavedStateHandle under key; it reads defaultValue until it is first set.
fun <T> SavedStateHandle.byDelegate(key: String, defaultValue: T): ReadWriteProperty<Any, T> =
    object : ReadWriteProperty<Any, T> {
        override fun getValue(thisRef: Any, property: KProperty<*>): T =
            get<T>(key) ?: defaultValue

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            set(key, value)
        }
    }
