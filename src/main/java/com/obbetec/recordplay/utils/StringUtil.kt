/*
 * Converts text to a lowercase ASCII slug by stripping accents and punctuation, then joining words
 * with the replacement.
 */
package com.obbetec.recordplay.utils

import java.text.Normalizer
import java.util.Locale

object StringUtil {
    fun slugify(word: String, replacement: String = "-") : String{
        val normalized = Normalizer.normalize(word, Normalizer.Form.NFD)
        val slug: String = "[^\\p{ASCII}]".toRegex().replace(normalized, "")
        // Hyphens are removed too, so "Café Déjà-vu!" becomes "cafe-dejavu".
        return "[^a-zA-Z0-9\\s]+".toRegex().replace(slug, "").trim().replace("\\s+".toRegex(), replacement).lowercase(Locale.ROOT)
    }
}
