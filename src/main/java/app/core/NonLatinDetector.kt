package app.core

import com.google.android.gms.internal.measurement.gc_2
import app.core.i0
import app.core.w3_2

object NonLatinDetector : i0 {
    fun containsNonLatin(text: String): Boolean {
        for (c in text) {
            // The first letter at code 128 or above gives true; text with no such letter (ASCII
            // only, symbols, digits or an empty string) gives false.
            if (c.code >= 128 && Character.isLetter(c)) {
                return true
            }
        }
        return false
    }

    override fun zza(): Any? {
        // Reading the shared list first makes sure its holder class is initialized.
        w3_2.a
        return gc_2.b.get().l0()
    }
}
