/*
 * Creates a Context whose resources use a given locale, choosing the API by SDK level: Oreo and
 * above set a process-wide default LocaleList, Nougat goes through updateResourcesLegacy, which
 * keeps only the language and also sets layout direction, and Lollipop only sets the configuration
 * locale.
 */
package games.tukutuku.app.feature.locale

import android.content.Context
import android.os.Build
import android.os.LocaleList
import androidx.annotation.ChecksSdkIntAtLeast
import java.util.Locale

fun Context.newContextForLocale(locale: String): Context {
    val configuration = resources.configuration
    // Lowercasing with Locale.ROOT keeps the result independent of the device's case rules, e.g.
    // "PL" gives "pl".
    val newLocale = Locale(locale.lowercase(Locale.ROOT))

    when {
        isAtLeastSdkVersion(Build.VERSION_CODES.O) -> {
            val localeList = LocaleList(newLocale)

            LocaleList.setDefault(localeList)

            configuration.setLocales(localeList)
        }
        isAtLeastSdkVersion(Build.VERSION_CODES.N) -> {
            return updateResourcesLegacy(this, newLocale.language)
        }
        isAtLeastSdkVersion(Build.VERSION_CODES.LOLLIPOP) -> {
            configuration.setLocale(newLocale)
        }
    }

    return createConfigurationContext(configuration)
}

@Suppress("DEPRECATION")
private fun updateResourcesLegacy(context: Context, language: String): Context {
    val locale = Locale(language)
    Locale.setDefault(locale)

    val configuration = context.resources.configuration
    configuration.setLocale(locale)
    configuration.setLayoutDirection(locale)

    return context.createConfigurationContext(configuration)
}

@ChecksSdkIntAtLeast(parameter = 0)
private fun isAtLeastSdkVersion(versionCode: Int) = Build.VERSION.SDK_INT >= versionCode
