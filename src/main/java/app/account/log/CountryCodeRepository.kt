/*
 * Each call builds a new list, one entry per two-letter code of Locale.getISOCountries, named in
 * the default locale's language.
 */
package app.account.log

import android.content.Context
import java.util.Locale

/** Countries by ISO code and display name; dialCode is empty. */
object CountryCodeRepository {
    class CountryModel {
        @JvmField var code: String = ""
        @JvmField var dialCode: String = ""
        @JvmField var name: String = ""
    }

    fun getCountryList(context: Context): List<CountryModel> =
        Locale.getISOCountries().map { iso ->
            CountryModel().apply {
                code = iso
                name = Locale("", iso).displayCountry
            }
        }
}
